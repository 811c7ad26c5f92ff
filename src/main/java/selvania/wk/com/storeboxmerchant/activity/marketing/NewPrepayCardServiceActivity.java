/*
 * Shows the shared prepaid card screen. Two tabs switch between an active-card list fragment and a
 * stopped-card list fragment: every tagged fragment is hidden, and the chosen one is found or
 * created and shown in one transaction. The title bar's right text opens a popup menu of query,
 * statistics and add-card entries, and the right icon opens an explanatory dialog. setupViews
 * binds views and reads group_id before building the popup; setListener then wires the popup items
 * and the tab listener. EventBus events either store the latest PrepayCardEntity for the add-card
 * Bundle, or force a tab and pass a fragment-specific event on.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import selvania.wk.com.storeboxmerchant.adapter.DialogAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;
import selvania.wk.com.storeboxmerchant.base.BaseFragment;
import selvania.wk.com.storeboxmerchant.entity.marketing.PrepayCardEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.AddStoreEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.AddStoreFragmentEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.ModifyCardEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.ModifyFragmentEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.StopCardEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.StopStoreFragmentEvent;
import selvania.wk.com.storeboxmerchant.fragment.PrepayCardListFragment;
import selvania.wk.com.storeboxmerchant.fragment.StopPrepayCardListFragment;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.NewPrepayCardServiceView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.NewPrepayCardServicePresenter;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class NewPrepayCardServiceActivity extends MvpActivity<NewPrepayCardServicePresenter> implements NewPrepayCardServiceView, View.OnClickListener {

    /*tab页*/
    private List<String> fragTags;
    /**
     * These tags are used both to look up existing fragments and to decide which fragment class to
     * create. showFragment compares against literal copies of these values, so they must change
     * together.
     */
    private final String FRAG_ING = "ing";
    private final String FRAG_STOP = "stop";
    /**
     * The fragment currently shown. switchTabSelect treats null as nothing shown yet, so the first
     * call with position 0 passes even though mCurrPosition starts at 0.
     */
    private BaseFragment<BasePresenter<BaseAppView>> fragment;
    private FragmentManager mFragmentManager;
    private int mCurrPosition = 0;
    /*右上角浮窗*/
    private TextView tv_query;
    private TextView tv_statistics;
    private TextView tvChannelStatis;
    private TextView tvRemainRecord;
    private TextView tvAddRefillCard;
    private View choisePopWiew;
    private PopupWindow mPopupWindow;
    private String groupId;
    /**
     * The last PrepayCardEntity received over EventBus. It stays null until one arrives, and the
     * add-card branch treats null as an empty card.
     */
    private PrepayCardEntity mPrepayCardEntity;
    private AlertDialog mTitleDialog;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.prepay_card_tab)
    TabLayout prepayCardTab;
    @BindView(R.id.prepay_card_layout)
    LinearLayout prepayCardLayout;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_new_prepay_card_service_activity);
        ButterKnife.bind(this);
        title.setText("共享储值卡");
        // This must be read before initChoisePopWindow, which sets the add-card entry's visibility
        // from it.
        groupId = SharePreferenceUtil.getString(BaseActivity.mContext, "group_id");
        initChoisePopWindow();
        initViewPage();
    }

    public void initViewPage() {
        initTab();
        // With mCurrPosition at 0 and fragment still null, this call passes the guard and shows
        // the active list.
        switchTabSelect(0);
    }

    private void initTab() {
        List<String> title = new ArrayList<>();
        // Index i of fragTags matches tab i, so switchTabSelect can map a tab position straight to
        // a tag.
        fragTags = new ArrayList<>();
        fragTags.add(FRAG_ING);
        fragTags.add(FRAG_STOP);
        title.add("充值中");
        title.add("已终止");

        mFragmentManager = getSupportFragmentManager();
        for (int i = 0; i < title.size(); i++) {
            prepayCardTab.addTab(prepayCardTab.newTab().setText(title.get(i)));
        }
    }

    public void switchTabSelect(int position) {
        // Reselecting the shown tab does nothing. For example, position 1 while mCurrPosition is 1
        // and a fragment exists returns here.
        if (position == mCurrPosition && fragment != null) return;
        mCurrPosition = position;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Every tagged fragment is hidden before the chosen one is shown, so only one list is
        // visible at a time.
        hideFragments(transaction);
        showFragment(fragTags.get(position), transaction);
    }

    private void showFragment(String tag, FragmentTransaction transaction) {
        // A fragment already registered under the tag is reused, so it is not added a second time.
        fragment = (BaseFragment) mFragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            if ("ing".equals(tag)) {
                fragment = new PrepayCardListFragment();
            } else if ("stop".equals(tag)) {
                fragment = new StopPrepayCardListFragment();
            }
            // A newly built fragment is not yet added. It is added to fragment_content under its
            // tag so later lookups find it.
            if (!fragment.isAdded()) {
                transaction.add(R.id.fragment_content, fragment, tag);
            }
        }
        transaction.show(fragment);
        // commitAllowingStateLoss does not throw if the activity state is already saved, but the
        // change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction transaction) {
        for (String tag : fragTags) {
            BaseFragment fragment = (BaseFragment) mFragmentManager.findFragmentByTag(tag);
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
    }

    private void initChoisePopWindow() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The popup content is inflated without a parent and kept for the activity's life;
        // showPopWindow wraps this same view in its PopupWindow.
        choisePopWiew = inflater.inflate(R.layout.pop_query_statistics, null);
        AutoUtils.autoSize(choisePopWiew);
        choisePopWiew.setFocusable(true);
        choisePopWiew.setFocusableInTouchMode(true);
        tv_query = (TextView) choisePopWiew.findViewById(R.id.tv_query);
        tv_statistics = (TextView) choisePopWiew.findViewById(R.id.tv_statistics);
        tvChannelStatis = (TextView) choisePopWiew.findViewById(R.id.tv_channel_statistics);
        tvRemainRecord = (TextView) choisePopWiew.findViewById(R.id.tv_remain_adjustment_record);
        tvAddRefillCard = (TextView) choisePopWiew.findViewById(R.id.tv_add_refill_card);
        tv_right.setVisibility(View.VISIBLE);
        // Only group ids "1" and "1000" see the add-card entry; every other value hides it.
        if (!groupId.equals("1") && !groupId.equals("1000")) {
            tvAddRefillCard.setVisibility(View.GONE);
        } else {
            tvAddRefillCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setListener() {
        tv_query.setOnClickListener(this);
        tv_statistics.setOnClickListener(this);
        tvChannelStatis.setOnClickListener(this);
        tvRemainRecord.setOnClickListener(this);
        tvAddRefillCard.setOnClickListener(this);
        prepayCardTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switchTabSelect(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected NewPrepayCardServicePresenter createPresenter() {
        return new NewPrepayCardServicePresenter(this, this);
    }

    /**
     * Clicks on back, right text and right icon arrive here through the view binder's debounced
     * listeners.
     */
    @OnClick({R.id.btn_back, R.id.tv_right, R.id.iv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.tv_right:
                showPopWindow();
                break;
            case R.id.iv_title_right:
                showTitleDialog();
                break;
        }
    }

    private void showTitleDialog() {
        // The dialog is built on first use and kept, so later calls only show it again.
        if (mTitleDialog == null) {
            View dialogLayout = getLayoutInflater().inflate(R.layout.layout_title_dialog, null, false);
            AutoUtils.autoSize(dialogLayout);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.LodingDialog);
            builder.setView(dialogLayout);
            RecyclerView listView = (RecyclerView) dialogLayout.findViewById(R.id.listview);
            TextView title = (TextView) dialogLayout.findViewById(R.id.tv_title);
            Button btn = (Button) dialogLayout.findViewById(R.id.bt_ok);
            title.setText("付款自动提示储值卡优惠，无需人工解释引导。快速回流资金，拉新留存一步搞定!");
            List<String> list = new ArrayList<>();
            list.add("1、确定储值卡额度与优惠");
            list.add("2、设置储值卡规则");
            list.add("3、推送至店粉");
            list.add("4、分享海报引导推广");
            listView.setLayoutManager(new LinearLayoutManager(this));
            DialogAdapter dialogAdapter = new DialogAdapter();
            dialogAdapter.setmList(list);
            listView.setAdapter(dialogAdapter);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mTitleDialog is assigned before the dialog is shown, so it is set by the
                    // time this button can be clicked.
                    mTitleDialog.dismiss();
                }
            });
            mTitleDialog = builder.create();
        }
        mTitleDialog.show();
    }

    private void showPopWindow() {
        // The PopupWindow is created on first open and reused, always around the same
        // choisePopWiew.
        if (mPopupWindow == null) {
            mPopupWindow = PopwindowUtils.getInstance(this, choisePopWiew, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        PopwindowUtils.showAsDropDown(mPopupWindow, tv_right);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_query://客户充值查询
                // Each menu item closes the popup before starting its screen.
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                toActivity(CustomerRechargeQueryActivity.class);
                break;
            case R.id.tv_statistics://充值统计
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                toActivity(PrepayCardStatisticsActivity.class);
                break;
            case R.id.tv_channel_statistics://渠道统计
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                toActivity(CardChannelStatisActivity.class);
                break;
            case R.id.tv_remain_adjustment_record://储值卡余额调整记录
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                toActivity(CardRemainRecordActivity.class);
                break;
            case R.id.tv_add_refill_card://添加储值卡
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                Bundle bundle = new Bundle();
                // Bundle rules: no entity, chargeNum 0 or chargeType 0 sets isNull. chargeType 2
                // sets isDiscount. Any other type leaves the bundle empty; for example, chargeNum
                // 5 with chargeType 1 sends no flags.
                if (mPrepayCardEntity == null || mPrepayCardEntity.getChargeNum() == 0 || mPrepayCardEntity.getChargeType() == 0) {
                    bundle.putBoolean("isNull", true);
                } else {
                    if (2 == mPrepayCardEntity.getChargeType()) {
                        bundle.putBoolean("isDiscount", true);
                    }
                }
                toActivity(AddCardActivity.class, bundle);
                break;
        }
    }

    /**
     * Stores the latest entity for the add-card branch. With greenrobot EventBus,
     * onEventMainThread handlers are delivered on the main thread.
     */
    public void onEventMainThread(PrepayCardEntity prepayCardEntity) {
        this.mPrepayCardEntity = prepayCardEntity;
    }

    public void onEventMainThread(AddStoreEvent event) {
        // Switches to the active tab, then posts AddStoreFragmentEvent to pass the change on to
        // the fragments. If select already fired onTabSelected, the second switchTabSelect returns
        // at its guard.
        prepayCardTab.getTabAt(0).select();
        switchTabSelect(0);
        EventBus.getDefault().post(new AddStoreFragmentEvent());
    }

    public void onEventMainThread(StopCardEvent event) {
        // Same pattern for a stopped card: it moves to the stopped tab, index 1, and then posts
        // StopStoreFragmentEvent.
        prepayCardTab.getTabAt(1).select();
        switchTabSelect(1);
        EventBus.getDefault().post(new StopStoreFragmentEvent());
    }

    public void onEventMainThread(ModifyCardEvent event) {
        // A modified card also returns to the active tab before ModifyFragmentEvent is posted.
        prepayCardTab.getTabAt(0).select();
        switchTabSelect(0);
        EventBus.getDefault().post(new ModifyFragmentEvent());
    }
}
