/*
 * Runs the money-making screen: a list of business modules loaded by MarketingPresenter and shown
 * through MakeBusinessAdapter. setupViews registers with EventBus, reads the group id and prepares
 * the title bar and list. The presenter answers through setActiveList. A tap on a module reaches
 * onItemClick, which picks the next screen from the item's tags string. The list reloads on
 * refresh, on the retry button, when the fragment is shown again and, under the isFirst rule, on
 * resume. Unread-message events turn the small message badge on or off.
 */
package selvania.wk.com.storeboxmerchant.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.im.MessageNoteActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.ApplyForCardActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.EmployeeCardActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.MarketActiveActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.NewPrepayCardServiceActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.RobPassengerFlowActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.TableStickActivity;
import selvania.wk.com.storeboxmerchant.adapter.BusinessActiveAdapter;
import selvania.wk.com.storeboxmerchant.adapter.MakeBusinessAdapter;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.MakeBusinessEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.HxUnreadMsgCountEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpFragment;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.MarketingView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.MarketingPresenter;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class MarketingFragment extends MvpFragment<MarketingPresenter> implements MarketingView, View.OnClickListener,BusinessActiveAdapter.ModuleClickListener{

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rely_msg)
    RelativeLayout relyMsg;
    @BindView(R.id.iv_workbean_msg)
    ImageView iv_workbean_msg;//消息提示的小图标
    @BindView(R.id.active_list)
    XRecyclerView activityList;
    @BindView(R.id.btn_refresh_list)
    TextView refreshBtn;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;

    private MakeBusinessAdapter businessAdapter;
    private String mGroupId;
    /**
     * Starts true, so the first onResume does not reload. Only the tags 7 branch of onItemClick
     * changes it.
     */
    boolean isFirst =true;

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_marketing;
    }

    @Override
    protected void setupViews(View view) {
        // Registration here is undone only in onDestroy, so events still arrive while the fragment
        // is hidden.
        EventBus.getDefault().register(this);
        // Read once per view setup; the tags 7 branch compares this value, so a later change to
        // the stored group id is not seen until the views are set up again.
        mGroupId = SharePreferenceUtil.getString(getActivity(), "group_id");
        initView();
        initRecyclerView();
    }

    @Override
    protected void requestNetworkData() {
        // The presenter may not exist yet when this runs, so the load is skipped in that case.
        if (mvpPresenter!=null){
            mvpPresenter.getMakeBusiness(true);
        }
    }

    public void initView() {
        //默认设置为显示信息
        relyMsg.setVisibility(View.VISIBLE);
        //默认设置返回按钮不可见
        btnBack.setVisibility(View.INVISIBLE);
        //设置title为赚钱界面
        title.setText("赚钱");
    }

    /**
     * Pull-to-refresh and load-more are both off, so the list changes only when this fragment asks
     * the presenter for data.
     */
    public void initRecyclerView() {
        //实例化适配器
        businessAdapter = new MakeBusinessAdapter(this,getActivity());
        //实例化线性管理布局器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        //RecyclerView设置布局管理器
        activityList.setLayoutManager(linearLayoutManager);
        //设置是否可以下拉刷新为false
        activityList.setPullRefreshEnabled(false);
        //设置是否可以加载更多为false
        activityList.setLoadingMoreEnabled(false);
        //设置没有数据时的页面
        activityList.setEmptyView(noDataLayout);
        // 适配器给RecyclerView设置适配器
        activityList.setAdapter(businessAdapter);
    }

    @Override
    protected void setListener() {
        // The retry button is hidden by default and is only shown once listeners are set.
        refreshBtn.setVisibility(View.VISIBLE);
        refreshBtn.setOnClickListener(this);
        relyMsg.setOnClickListener(this);
    }

    @Override
    protected MarketingPresenter createPresenter() {
        return new MarketingPresenter(this,getContext());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh_list:
                // The placeholder is hidden at once, and setActiveList shows it again if the
                // reload returns nothing and the list is still empty.
                mvpPresenter.getMakeBusiness(true);
                noDataLayout.setVisibility(View.GONE);
                break;
            case R.id.rely_msg:
                toActivity(MessageNoteActivity.class);
                break;
        }
    }

    @Override
    public void setActiveList(MakeBusinessEntity makeBusinessEntity) {
        // A null result keeps any list already shown. Only an empty adapter falls back to the
        // no-data layout, so a failed reload does not wipe earlier data.
        if (makeBusinessEntity!=null){
            noDataLayout.setVisibility(View.GONE);
            activityList.setVisibility(View.VISIBLE);
            businessAdapter.setActiveList(makeBusinessEntity.getData());
        } else{
            if (businessAdapter.getActiveList().size() == 0) {
                activityList.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setReduceExistStatus(ErrmsgEntity errmsgEntity) {

    }

    @Override
    public void onItemClick(MakeBusinessEntity.DataBean.ListBean listBean) {
        //服务大项的跳转
        String tags = listBean.getTags();
        // Tags 7 to 10 open fixed screens or the presenter check; any other tag opens the item's
        // jump link in MarketActiveActivity.
        switch (tags) {
            case "7":
                // With isfirst 1, isFirst goes false so that the next onResume reloads the list.
                // The card-apply screen opens for group id 1 or 1000, and the employee-card screen
                // opens for any other group.
                if (1==(listBean.getIsfirst())) {
                    isFirst = false;
                    if (mGroupId.equals("1") || mGroupId.equals("1000")) {
                        toActivity(ApplyForCardActivity.class);
                    } else {
                        //企业员工
                        toActivity(EmployeeCardActivity.class);
                    }
                }else{
                    isFirst = true;
                    // Any other isfirst value puts isFirst back to true, which stops reloads on
                    // resume.
                    toActivity(NewPrepayCardServiceActivity.class);
                }
                break;
            case "8":
                // Opens no screen here; the presenter's answer decides what follows.
                mvpPresenter.getKeManStatus();
                break;
            case "9": //桌贴
                toActivity(TableStickActivity.class);
                break;
            case "10":
                toActivity(RobPassengerFlowActivity.class);
                break;
            default:
                // An item with no link opens nothing and only shows a toast.
                if (!TextUtils.isEmpty(listBean.getJump_link())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("market_title", listBean.getName());
                    bundle.putString("market_url", listBean.getJump_link());
                    toActivity(MarketActiveActivity.class, bundle);
                } else {
                    showToast("跳转链接为空");
                }
                break;
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        requestNetworkData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            // Reloads each time the fragment becomes visible again, passing false where the other
            // reloads pass true.
            mvpPresenter.getMakeBusiness(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only after a tags 7 tap with isfirst 1; for example, returning from
        // ApplyForCardActivity refreshes the list.
        if (!isFirst) {
            mvpPresenter.getMakeBusiness(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(HxUnreadMsgCountEvent event) {
        // A count of 0 or below hides the badge, and any positive count shows it.
        if (event.getCount() > 0) {
            iv_workbean_msg.setVisibility(View.VISIBLE);
        } else {
            iv_workbean_msg.setVisibility(View.GONE);
        }
    }
}
