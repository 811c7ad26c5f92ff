/*
 * Screen for setting up the direct connection. It binds views, sets the title, and asks the
 * presenter's initData to load the current status. Clicks on four views go through one onClick
 * switch: they call the presenter's AskOpening or confirm, open the dial dialog, or finish the
 * activity. The presenter writes status and tip text through setState and setTipInfo. It also
 * reaches the confirm, tip, phone, label and arrow views through the getters to change them
 * directly.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.WeiChatToLineView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.WeiChatToLinePresenter;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

public class WeiChatToLineActivity extends MvpActivity<WeiChatToLinePresenter> implements WeiChatToLineView, View.OnClickListener {


    @BindView(R.id.btn_back)     LinearLayout btnBack;
    @BindView(R.id.title)        TextView     title;
    @BindView(R.id.rl_weiChatToLine) RelativeLayout rlWeiChatToLine;
    @BindView(R.id.tv_tipInfo)   TextView     tvTipInfo;
    @BindView(R.id.tv_tel)       TextView     tvTel;
    @BindView(R.id.tv_confirm)   TextView     tvConfirm;
    @BindView(R.id.tv_state)     TextView     tvState;
    @BindView(R.id.tv_weiChantToLine)     TextView     tvWeiChantToLine;
    @BindView(R.id.iv_weiChantArrow)     ImageView     ivWeiChantArrow;
    /**
     * Set to this in setupViews and used as the context for the call dialog.
     */
    private Context mContext;



    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_wei_chat_to_line);
        ButterKnife.bind(this);
        mContext=this;
        title.setText("微信直连");
        ////数据初始化
        mvpPresenter.initData();
    }

    @Override
    protected void setListener() {
        // Every registered view routes to the single onClick below, which chooses the action by
        // view id.
        rlWeiChatToLine.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        tvTel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ids that match no case fall through and do nothing.
        switch (view.getId()) {
            case R.id.rl_weiChatToLine://开通申请
                mvpPresenter.AskOpening();
                break;
            case R.id.tv_confirm://确定
                mvpPresenter.confirm();
                break;
            case R.id.tv_tel://电话
                callTel();
                break;
            case R.id.btn_back://返回
                finishActivity(this);
                break;

        }
    }

    private void callTel() {
        // Opens a confirmation dialog showing the service number and working hours. Only the OK
        // callback dials, with the same number shown in the title, and cancel does nothing.
        CommonDialog.createDialog(mContext, true, false,
                true, true, true, false, true)
                .setTitle("是否确定拨打客服电话4000000000\n服务时间：工作日9:00-18:00")
                .setOnDealListener(new CommonDialog.OnDealClickListener() {

                    @Override
                    public void onOkCallback() {
                        toDial("4000000000");

                    }

                    @Override
                    public void onCancelCallback() {

                    }
                }).show();
    }

    @Override
    public void setSuccess(String msg) {

    }

    @Override
    public void setState(String state) {
        // A null state leaves the current text unchanged, so a missing value never blanks the
        // label.
        if (state != null) {
            tvState.setText(state);
        }
    }

    @Override
    public void setTipInfo(String info) {
        // The concatenation means a null info shows as the text "null" and not as an empty label.
        tvTipInfo.setText("" + info);
    }

    @Override
    public TextView getConfirm() {
        return tvConfirm;
    }

    @Override
    public TextView getTipInfo() {
        return tvTipInfo;
    }

    @Override
    public TextView getTel() {
        return tvTel;
    }

    @Override
    public TextView getWeiChantToLine() {
        return tvWeiChantToLine;
    }

    @Override
    public ImageView getArrow() {
        return ivWeiChantArrow;
    }

    @Override
    protected WeiChatToLinePresenter createPresenter() {
        return new WeiChatToLinePresenter(this, this);
    }

}
