/*
 * Shows the group-buy entry screen, where the merchant must tick an agreement box before the join
 * button leads to creating a group. setupViews inflates the layout, binds the views, then runs
 * initData. initData sets the title and reads the saved group id; a value of "2" hides the
 * agreement link, the join button and the unticked box. onClickView swaps the ticked and unticked
 * images, tracks the tick in isClickimage and enables join to match. Join then opens
 * CreateGroupActivity in create mode and closes this screen.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.fightGroup.FightGroupDefaultView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.fightGroup.FightGroupDefaultPresenter;
import selvania.wk.com.storeboxmerchant.utils.DoubleClickUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class FightGroupDefaultActivity extends MvpActivity<FightGroupDefaultPresenter> implements FightGroupDefaultView {

    /**
     * initData overwrites this with the value stored under group_id, so "1" is only seen before
     * setupViews runs.
     */
    private String groupId = "1";

    @BindView(R.id.fight_group_join_btn)
    public Button mBtnJoin;

    @BindView(R.id.fight_group_agreement_iv)
    public ImageView mIvAgreement;

    @BindView(R.id.fight_group_agreement_select_iv)
    public ImageView mIvAgreementSel;

    @BindView(R.id.title)
    public TextView mTvTitle;

    @BindView(R.id.btn_back)
    public LinearLayout mLLBack;

    @BindView(R.id.fight_group_agreement_tv)
    public TextView mTvUserAgreement;

    /**
     * True only while the ticked image shows; join checks it as well as relying on the button's
     * enabled state.
     */
    private boolean isClickimage;


    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_fight_group_default_layout);
        // Binding must follow setContentView, since views are found in the inflated layout, and
        // precede initData, which uses them.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void setListener() {

    }

    public void initData() {
        mTvTitle.setText("拼团");
        groupId = SharePreferenceUtil.getString(this, "group_id");
        // TextUtils.equals treats a null stored value as not equal to "2", so the controls then
        // stay visible.
        if (TextUtils.equals("2", groupId)) {
            mTvUserAgreement.setVisibility(View.INVISIBLE);
            mBtnJoin.setVisibility(View.INVISIBLE);
            mIvAgreement.setVisibility(View.INVISIBLE);
        }
        // The button starts disabled for every group id because the agreement starts unticked.
        mBtnJoin.setEnabled(false);
    }

    @Override
    public void showToast(String toast) {

    }

    @Override
    protected FightGroupDefaultPresenter createPresenter() {
        return new FightGroupDefaultPresenter(this, this);
    }

    @Override
    public void toLoginMotion() {

    }

    @OnClick({R.id.fight_group_agreement_iv, R.id.fight_group_agreement_select_iv, R.id.fight_group_join_btn, R.id.fight_group_agreement_tv, R.id.btn_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            // Tapping the ticked image unticks: the flag and button go false together, and the
            // images swap back.
            case R.id.fight_group_agreement_select_iv:
                isClickimage = false;
                mBtnJoin.setEnabled(false);
                mIvAgreementSel.setVisibility(View.GONE);
                mIvAgreement.setVisibility(View.VISIBLE);
                break;
            case R.id.fight_group_agreement_iv:
                isClickimage = true;
                mBtnJoin.setEnabled(true);
                mIvAgreementSel.setVisibility(View.VISIBLE);
                mIvAgreement.setVisibility(View.GONE);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.fight_group_agreement_tv:
                toActivity(GroupAgrementActivity.class);
                break;
            case R.id.fight_group_join_btn:
                // Join proceeds only when isFastClick returns true; otherwise the tap is dropped
                // with no toast.
                if (!DoubleClickUtils.isFastClick()) {
                    return;
                }
                // Example: tick the box and tap join, and the bundle carries ACTIVITY_ID "-1" and
                // ACTIVITY_TYPE "create", CreateGroupActivity opens, and finish removes this
                // screen.
                if (isClickimage) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ACTIVITY_ID", "-1");
                    bundle.putString("ACTIVITY_TYPE", "create");
                    toActivity(CreateGroupActivity.class, bundle);
                    finish();
                } else {
                    // The toast asks the user to tick the agreement before joining.
                    ToastUtil.show(this, "请勾选云小铺拼团活动协议");
                }
                break;

        }
    }
}
