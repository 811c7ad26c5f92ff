/*
 * Shows a pull-to-refresh list of GroupListBean rows loaded through GroupListPresenter, and turns
 * row, header and popup clicks into moves to the create, edit, detail, poster and write-off
 * screens. setupViews binds the views, builds the adapter and the write-off popup view, then asks
 * for the list; onGetActivityListSuc or onGetActivityListFailure ends each request and stops the
 * refresh spinner. The list is asked for again on pull, in onNewIntent and on three EventBus
 * strings. Clicks arrive by two paths: bound header views go to onViewClicked and popup buttons to
 * onClick. setListener uses the adapter and popup views made in setupViews, so it has to run after
 * it.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.ScanQRTableStickActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.GroupHasBeenWrittenOffActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.GroupWriteOffActivity;
import selvania.wk.com.storeboxmerchant.adapter.GroupListAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup.CreatePosterPaperBean;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup.GroupListBean;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.fightGroup.GroupListView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.fightGroup.GroupListPresenter;
import selvania.wk.com.storeboxmerchant.utils.DoubleClickUtils;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/**
 * Acts as the presenter's view and as the click listener for the buttons of all three popups.
 */
public class GroupListActivity extends MvpActivity<GroupListPresenter>implements GroupListView , View.OnClickListener{

    @BindView(R.id.group_list_rl)
    public RecyclerView mRvGroupList;
    @BindView(R.id.group_list_check_out_btn)
    public Button mBtnChckout;

    @BindView(R.id.iv_title_right)
    public ImageButton imbQuestion;

    @BindView(R.id.btn_back)
    public LinearLayout mLLBack ;
    @BindView(R.id.tv_cancel)
    public TextView mTvSave;
    @BindView(R.id.group_list_sr)
    public SwipeRefreshLayout mSrRefresh;

    @BindView(R.id.title)
    public TextView mTvTitle;

    private GroupListAdapter adapter;
    /**
     * The adapter is built on this list, and it is swapped for the presenter's list whenever a
     * result arrives. Row clicks read from this field, so it must stay in step with what
     * the adapter shows.
     */
    private List<GroupListBean> list  =new ArrayList<>();
    /**
     * Made from mPhotoWindowView by the first showPopWindow call and reused after that; its
     * buttons can only be pressed once it exists.
     */
    private PopupWindow mPhotoPopWindow;
    private View mPhotoWindowView;
    private TextView mWindowTitle;
    private TextView mEnterCode, mScanCode, mCancel;
    /**
     * initAfterPopWindow sets this back to null whenever it inflates a new closeView, so the next
     * show wraps the new view.
     */
    private PopupWindow closePop;
    private View closeView;
    private PopupWindow auditorPop;
    private View auditorView;
    /**
     * Set only when the audit-failure popup is opened, and read by that popup's modify button, so
     * it always names the row whose popup was last opened.
     */
    String activityId;
    @Override
    protected GroupListPresenter createPresenter() {
        return new GroupListPresenter(this,this);
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_group_list_layout);
        ButterKnife.bind(this);
        initData();
        initPopWindow();
        mvpPresenter.getActivityList();
    }

    private void initData(){
        // A stored group_id of "2" hides the create button; INVISIBLE keeps its layout space. Any
        // other value, including a missing one, shows it.
        String value =  SharePreferenceUtil.getString(mContext, "group_id");
        if (TextUtils.equals(value,"2")){
            mTvSave.setVisibility(View.INVISIBLE);
        }else{
            mTvSave.setVisibility(View.VISIBLE);
        }
        mTvSave.setText("创建拼团");
        mTvTitle.setText("拼团");
        imbQuestion.setVisibility(View.VISIBLE);
        adapter = new GroupListAdapter(list,this);
        mRvGroupList.setLayoutManager(new LinearLayoutManager(this));
        mRvGroupList.setAdapter(adapter);
        mSrRefresh.setColorSchemeResources(R.color.orange, R.color.refund_red);
        // Pulling only starts a new request; both result callbacks stop the spinner, so a failure
        // does not leave it spinning.
        mSrRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mvpPresenter.getActivityList();
            }
        });
    }

    private void initPopWindow(){
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        // Inflating against the decor view with attachToRoot false resolves the root's layout
        // params without adding the view; a PopupWindow hosts it later.
        mPhotoWindowView = LayoutInflater.from(this).inflate(R.layout.popwindowlayout_camera, decorView, false);
        AutoUtils.autoSize(mPhotoWindowView);
        mWindowTitle = (TextView) mPhotoWindowView.findViewById(R.id.rl_take_picture);
        mEnterCode = (TextView) mPhotoWindowView.findViewById(R.id.rl_photo_album);
        LinearLayout scanCode = (LinearLayout) mPhotoWindowView.findViewById(R.id.rl_net_photo_album);
        // Makes the scan option row visible so the popup offers both ways to write off a code.
        scanCode.setVisibility(View.VISIBLE);
        mScanCode = (TextView) mPhotoWindowView.findViewById(R.id.tv_select_poster);
        mCancel = (TextView) mPhotoWindowView.findViewById(R.id.close);

        mWindowTitle.setTextColor(Color.parseColor("#ff7f18"));
        mWindowTitle.setText("请选择核销方式");
        mEnterCode.setText("输入顾客核销码");
        mScanCode.setText("扫描顾客核销二维码");
        mCancel.setText("取消");
    }
    /**
     * Each call inflates a new view and drops the previous closePop, so the popup is rebuilt
     * from this closeView and shows this bean's reason text.
     */
    private void initAfterPopWindow(GroupListBean mChildBean) {
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        closeView = LayoutInflater.from(this).inflate(R.layout.pop_after_publish_layout, decorView, false);
        closePop = null;
        AutoUtils.autoSize(closeView);
        // The click goes to onClick, which dismisses closePop; closePop exists by then because
        // showClosePopwindow runs right after this method.
        closeView.findViewById(R.id.pop_after_publish_close_btn).setOnClickListener(this);
        TextView mTvStatus = (TextView) closeView.findViewById(R.id.pop_waiting_status_tv);
        TextView mTvReason = (TextView) closeView.findViewById(R.id.pop_waiting_reason_tv);
        mTvStatus.setText("平台关闭");
        mTvReason.setText(mChildBean.examine_reason);
    }

    /**
     * Same popup rebuilding as initAfterPopWindow. The reason text shown is the one from this
     * bean.
     */
    private void initAuditorFailPopwindow(GroupListBean mChildBean) {
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        auditorView = LayoutInflater.from(this).inflate(R.layout.pop_auditor_fail_layout, decorView, false);
        auditorPop = null;
        AutoUtils.autoSize(auditorView);
        // Both buttons are handled in onClick; the modify button uses activityId, which is set
        // just before this method runs.
        auditorView.findViewById(R.id.pop_auditor_close_btn).setOnClickListener(this);
        auditorView.findViewById(R.id.pop_auditor_modify_btn).setOnClickListener(this);
        TextView mTvReason = (TextView) auditorView.findViewById(R.id.pop_auditor_reason_tv);
        mTvReason.setText(mChildBean.examine_reason);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mvpPresenter.getActivityList();
    }

    private void showClosePopwindow(){
        // Lazy creation; a non-null window is shown again as it is, without being rebuilt.
        if ( closePop==null) {
            closePop = PopwindowUtils.getInstance(this, closeView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        PopwindowUtils.showPopWindow(closePop, mTvTitle);
    }

    private void showAuditorPopwindow(){
        if ( auditorPop==null) {
            auditorPop = PopwindowUtils.getInstance(this, auditorView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        PopwindowUtils.showPopWindow(auditorPop, mTvTitle);
    }

    @Override
    protected void setListener() {
        mEnterCode.setOnClickListener(this);
        mScanCode.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        adapter.setOnItemClickListener(new GroupListAdapter.OnItemClicklistener() {
            @Override
            public void onItemClick(int position,int viewId) {

                // The bean is read before the fast-click check, so the position must be a valid
                // index even for clicks that are then ignored.
                GroupListBean bean =list.get(position);
                Bundle bundle = new Bundle();
                // Goes on only when isFastClick returns true; otherwise the click is dropped.
                if (!DoubleClickUtils.isFastClick()) {
                    return;
                }
                switch (viewId){
                    case R.id.item_group_create_big_pic_btn:
                        mvpPresenter.createPosterPaper(bean.id);
                        break;
                    case R.id.item_group_question_iv:
                        // Status "5" shows the closure popup with the bean's reason; any other
                        // status shows the audit-failure popup, which offers an edit of this row.
                        if (TextUtils.equals(bean.activity_status,"5")){
                            initAfterPopWindow(bean);
                            showClosePopwindow();
                        }else{
                            activityId = bean.id;
                            initAuditorFailPopwindow(bean);
                            showAuditorPopwindow();
                        }
                        break;
                    // No break: this case falls through, so both detail buttons open
                    // NewGroupDetailActivity with the same four extras.
                    case R.id.item_group_create_to_detail_btn:

                    case R.id.item_group_group_detail_btn:
                        bundle.putString("url",bean.activity_url);
                        bundle.putString("ACTIVITY_ID",bean.id);
                        bundle.putString("activity_status",bean.activity_status);
                        bundle.putString("activity_create_id",bean.creator_group_id);
                        toActivity(NewGroupDetailActivity.class,bundle);
                        break;
                    // Sends the same extras as the detail buttons, so this button opens the same
                    // detail screen.
                    case R.id.item_group_create_down_load_code_btn:
                        bundle.putString("url",bean.activity_url);
                        bundle.putString("ACTIVITY_ID",bean.id);
                        bundle.putString("activity_status",bean.activity_status);
                        bundle.putString("activity_create_id",bean.creator_group_id);
                        toActivity(NewGroupDetailActivity.class,bundle);
                        break;
                    // ACTIVITY_TYPE tells CreateGroupActivity how to open: "again" and "edit" pass
                    // the row id, while the header's create button sends "create" with id "-1".
                    case R.id.item_group_create_activity_again_btn:
                        bundle.putString("ACTIVITY_ID",bean.id);
                        bundle.putString("ACTIVITY_TYPE","again");
                        toActivity(CreateGroupActivity.class,bundle);
                        break;
                    case R.id.item_group_group_edit_btn:
                        bundle.putString("ACTIVITY_ID",bean.id);
                        bundle.putString("ACTIVITY_TYPE","edit");
                        toActivity(CreateGroupActivity.class,bundle);
                        break;
                    case R.id.item_group_write_ll:
                        bundle.putString("ACTIVITY_ID",bean.id);
                        toActivity(GroupHasBeenWrittenOffActivity.class,bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // rl_photo_album is the view held in mEnterCode, so this is the enter-code option;
            // tv_select_poster below is the scan option held in mScanCode.
            case R.id.rl_photo_album:
                mPhotoPopWindow.dismiss();
                toActivity(GroupWriteOffActivity.class);
                break;
            case R.id.tv_select_poster:
                Bundle bundle = new Bundle();
                bundle.putInt("flag",3);
                toActivity(ScanQRTableStickActivity.class,bundle);
                mPhotoPopWindow.dismiss();
                break;
            case R.id.close:
                mPhotoPopWindow.dismiss();
                break;
            case R.id.pop_after_publish_close_btn:
                closePop.dismiss();
                break;
            case R.id.pop_auditor_close_btn:
                auditorPop.dismiss();
                break;
            case R.id.pop_auditor_modify_btn:
                // Edits the row saved in activityId when its audit-failure popup was opened.
                auditorPop.dismiss();
                Bundle b = new Bundle();
                b.putString("ACTIVITY_ID",activityId);
                b.putString("ACTIVITY_TYPE","edit");
                toActivity(CreateGroupActivity.class,b);
                break;
        }
    }


    @OnClick({R.id.tv_cancel, R.id.btn_back, R.id.group_list_check_out_btn, R.id.iv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Of the four header actions, only creating is guarded against fast repeats.
                if (!DoubleClickUtils.isFastClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("ACTIVITY_ID","-1");
                bundle.putString("ACTIVITY_TYPE","create");
                toActivity(CreateGroupActivity.class,bundle);
                break;
            case R.id.btn_back:
                // Posts its own name before finishing; onEventMainThread here reloads on three
                // other strings only, so this activity does not react to its own event.
                EventBus.getDefault().post("GroupListActivity");
                finish();
                break;
            case R.id.group_list_check_out_btn:
                showPopWindow();
                break;
            case R.id.iv_title_right:
                // Shows the explanation text from R.string.pintuan_shuoming; both callbacks are
                // empty, so the dialog has no other effect.
                CommonDialog.createDialog(this,false,true,false,true,"确定")
                        .setMessage(getString(R.string.pintuan_shuoming))
                        .setOnEventListener(new CommonDialog.OnEventClickListener() {
                            @Override
                            public void onCustomCallback() {

                            }

                            @Override
                            public void onOkCallback() {

                            }
                        })
                        .show();
                break;
        }
    }

    private void showPopWindow() {
        // Built on the first tap and reused after that, because the view it wraps is inflated only
        // once, in initPopWindow.
        if (mPhotoPopWindow==null) {
            mPhotoPopWindow = PopwindowUtils.getInstance(this, mPhotoWindowView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
        PopwindowUtils.showPopWindow(mPhotoPopWindow, mTvTitle);
    }

    @Override
    public void onGetActivityListSuc(List<GroupListBean> list) {
        // An empty result is shown too, so a list that becomes empty clears the old rows.
        this.list = list;
        adapter.updateAdapter(this.list);
        // mSrRefresh is null once the bindings are cleared, so a result arriving after that skips
        // the spinner.
        if(mSrRefresh!=null&&mSrRefresh.isRefreshing()){
            mSrRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onGetActivityListFailure(String msg, int errorCode) {
        ToastUtil.show(this,msg);
        if(mSrRefresh!=null&&mSrRefresh.isRefreshing()){
            mSrRefresh.setRefreshing(false);
        }
    }

    String codeUrl;
    @Override
    public void onCreatePosterPaperSuc(CreatePosterPaperBean bean) {
        // The whole bean is passed as a Parcelable, so PosterPaperActivity gets every field and
        // not just the QR code link.
        codeUrl = bean.qrcode_url;
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean",bean);
        toActivity(PosterPaperActivity.class,bundle);
        overridePendingTransition(R.anim.fade_in,0);
    }

    @Override
    public void onCreatePosterPaperFailure(String msg, int errorCode) {
        ToastUtil.show(this,msg);
    }


    /**
     * Named after greenrobot EventBus's main-thread convention; if the activity is registered,
     * posts of these three screen names reload the list, and any other string is ignored.
     */
    public void onEventMainThread(String str) {
        if (TextUtils.equals(str,"NewGroupDetailActivity") ||TextUtils.equals(str,"GroupWriteOffActivity")||TextUtils.equals(str,"ScanQRTableStickActivity") ){
            mvpPresenter.getActivityList();
        }
    }

    @Override
    public Activity getCurrentActivity() {
        // Returns this activity to callers that need an Activity rather than the GroupListView
        // interface.
        return this;
    }
}
