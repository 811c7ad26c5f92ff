/*
 * Shows a pull-to-refresh list of push messages and opens a tapped message's link in
 * MessageListWebDetailsActivity. The presenter loads the list and hands it back through
 * setDataList. Row taps arrive through judgeModifyReadState, which stores the row and its holder,
 * then either asks the presenter to change the read state or calls skipToActivity directly;
 * beginReadMessageDetails(int) is the other way into skipToActivity. onResume later marks the
 * stored row read and redraws its icon, and the shared intent field blocks a second launch until
 * onResume clears it.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.MessageListAdapter;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.entity.MessageListEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.MessageListView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.MessageListPresenter;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class MessageListActivity extends MvpActivity<MessageListPresenter> implements MessageListView, View.OnClickListener, XRecyclerView.LoadingListener {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;

    @BindView(R.id.rl_noData)
    RelativeLayout rlNoData;

    private Context mContext;

    Intent intent = null;

    /**
     * Holds the most recently set-up instance; it is assigned in setupViews and is not cleared
     * anywhere in this class.
     */
    public static MessageListActivity messageListActivity;

    /**
     * position and holder describe the last tapped row, and are set in judgeModifyReadState.
     */
    private int position;
    private MessageListAdapter.MessageListHolder holder;
    /**
     * The list last given to setDataList; it stays null until the presenter delivers one.
     */
    private List<MessageListEntity.ListBean> data;

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_message_list);

        ButterKnife.bind(this);

        title.setText("消息通知");

        messageListActivity = this;

        mContext = this;

        // Resets this application-wide value to 0 each time this screen is built.
        StoreApplication.getInstance().setFirstIntoOrderList(0);

        initRecyclerView();

        // Runs after initRecyclerView, so the list already has its layout manager and loading
        // listener when loading starts.
        mvpPresenter.loadData();
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(MessageListActivity.this);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // data is only set after the presenter delivers a list, and holder after a row is tapped
        // (judgeModifyReadState). Only a tapped row that is still inside the current list is
        // marked read.
        if (holder != null && data != null && position < data.size()) {
            // The row is marked read only locally, with no new fetch; for example, tapping row 3
            // and coming back sets data[3].is_read to "1".
            data.get(position).setIs_read(String.valueOf(1));

            // Push type "1" gets the system-message icon; "2" and every other value, including
            // null, get the activity-message icon.
            if ("1".equals(data.get(position).getPushInfo().getPush_type())) {
                Glide.with(mContext).load(R.mipmap.m_systemmessage_icon).into(holder.image);
            } else if ("2".equals(data.get(position).getPushInfo().getPush_type())) {
                Glide.with(mContext).load(R.mipmap.m_activemessage_icon).into(holder.image);
            } else {
                Glide.with(mContext).load(R.mipmap.m_activemessage_icon).into(holder.image);
            }
        }
        // Clearing intent lets skipToActivity start the details screen again after the user
        // returns here.
        intent = null;
    }

    @Override
    protected MessageListPresenter createPresenter() {
        return new MessageListPresenter(this, this);
    }

    @Override
    public void beginReadMessageDetails() {

    }

    //下拉刷新
    @Override
    public void onRefresh() {
        mvpPresenter.onRefresh();
    }

    //上拉加载
    @Override
    public void onLoadMore() {
        mvpPresenter.onLoadMore();
    }

    /*初始化recyclerview*/
    public void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        xrecyclerview.setLayoutManager(linearLayoutManager);

        xrecyclerview.setLoadingListener(this);

        xrecyclerview.setRefreshProgressStyle(22);

        xrecyclerview.setLoadingMoreProgressStyle(7);

        xrecyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);
    }

    @Override
    public void beginReadMessageDetails(int position) {
        // Opens the details screen without touching the read state.
        skipToActivity(position);
    }

    @Override
    public void judgeModifyReadState(int position, MessageListAdapter.MessageListHolder holder) {

        //保存一下当前item的位置
        this.position = position;
        // Keeping holder here is what lets onResume redraw this row's icon later. data must
        // already be set by setDataList, since the checks below index into it.
        this.holder = holder;

        //判断当前的跳转连接是否为空
        if (data.get(position).getPushInfo().getWeb_url() != null) {

            //判断当前的阅读状态,未读(0),已读(1)
            if ("0".equals(data.get(position).getIs_read())) {

                //将阅读状态设置为已读
                mvpPresenter.modifyReadState(position);
            } else {

                //直接跳转进行查看
                skipToActivity(position);
            }
        } else {

            //直接跳转进行查看
            skipToActivity(position);
        }


    }

    @Override
    public XRecyclerView getXRecyclerView() {
        return xrecyclerview;
    }

    @Override
    public RelativeLayout getNoData() {
        return rlNoData;
    }

    @Override
    public void setDataList(List<MessageListEntity.ListBean> data) {
        // The list reference is stored as given, and the position lookups in judgeModifyReadState,
        // onResume and skipToActivity all read it.
        this.data = data;
    }

    /**
     * 跳转到界面
     *
     * @param position
     */
    private void skipToActivity(int position) {
        if (data.get(position).getGo_url() != null && !"".equals(data.get(position).getGo_url())) {//防止没有连接时出现崩溃

            // While intent is non-null, further taps are ignored; onResume resets it, so one
            // details screen is launched per return to this list.
            if (intent == null) {
                // Only url and title are passed, so the details screen gets no state or message_id
                // and does not ask to change the read state itself.
                intent = new Intent(mContext, MessageListWebDetailsActivity.class);
                intent.putExtra("url", data.get(position).getGo_url());
                intent.putExtra("title", data.get(position).getPushInfo().getTitle());
                mContext.startActivity(intent);
            }

        } else {
            // A null or empty go_url only logs a warning and shows a toast; nothing is opened.
            Log.w("Go_url", "Go_url值为空！");
            ToastUtil.show(mContext, "服务器错误");
        }
    }
}
