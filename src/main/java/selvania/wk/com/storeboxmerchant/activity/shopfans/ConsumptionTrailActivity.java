/*
 * Shows one member's consumption history: the member id comes from the launching intent, summary
 * data goes into a header row, and the list itself lives in an XRecyclerView driven by the
 * presenter. setupViews binds views, stores the context, reads the id and builds the header before
 * calling loadData, so the presenter's setters and getMemberId find their targets ready.
 * Pull-to-refresh and load-more are forwarded unchanged to the presenter, which reaches the list
 * and the line layout through the getters here.
 */
package selvania.wk.com.storeboxmerchant.activity.shopfans;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.shopfans.ConsumptionTrailView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.shopfans.ConsumptionTrailPresenter;

public class ConsumptionTrailActivity extends MvpActivity<ConsumptionTrailPresenter> implements ConsumptionTrailView, View.OnClickListener, XRecyclerView.LoadingListener {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_line)
    RelativeLayout rlLine;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;

    TextView tvNewConsumption;   //最新消费
    TextView tvTotalConsumption; //累计消费
    TextView tvConsumptionNum;   //累计消费次数
    ImageView ivHeadImg;         //会员头像
    TextView tvName;             //会员名称
    ImageView ivSex;             //性别

    private String memberId;

    private Context mContext;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_consumption_trail);
        ButterKnife.bind(this);
        // mContext must be set before initRecyclerview and the setters, which inflate views and
        // load images through it.
        mContext = this;
        getInIntent();
        title.setText("消费轨迹");
        initRecyclerview();
        mvpPresenter.loadData();
    }

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
    }

    @Override
    protected ConsumptionTrailPresenter createPresenter() {
        return new ConsumptionTrailPresenter(this, this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(ConsumptionTrailActivity.this);
                break;
        }
    }

    @Override
    public XRecyclerView getXRecyclerView() {
        return xRecyclerView;
    }

    @Override
    public String getMemberId() {
        return memberId;
    }

    @Override
    public void setHeadImg(String headImg) {
        // If the image fails to load, Glide shows the default head icon instead.
        Glide.with(mContext).load(headImg).error(R.mipmap.s_perfect_information_head_icon).into(ivHeadImg);
    }

    @Override
    public void setMemberName(String memberName) {
        tvName.setText(memberName);
    }

    @Override
    public void setSex(String memberSex) {
        // "1" and "2" pick a boy or girl icon as the background; any other value, null included,
        // hides the icon.
        if ("1".equals(memberSex)) {
            ivSex.setBackground(mContext.getResources().getDrawable(R.mipmap.sex_boy));
        } else if ("2".equals(memberSex)) {
            ivSex.setBackground(mContext.getResources().getDrawable(R.mipmap.sex_girl));
        } else {
            ivSex.setVisibility(View.GONE);
        }
    }

    @Override
    public void setNewConsumption(String newConsumption) {
        tvNewConsumption.setText(newConsumption);
    }

    @Override
    public void setTotalConsumption(String totalConsumption) {
        tvTotalConsumption.setText(totalConsumption);
    }

    @Override
    public void setConsumptionNum(String consumptionNum) {
        tvConsumptionNum.setText(consumptionNum);
    }

    @Override
    public RelativeLayout getLine() {
        return rlLine;
    }

    private void initRecyclerview() {
        // The summary views live in this header, not in the activity layout, so they are looked up
        // on the header and cannot be bound by ButterKnife.
        View header = LayoutInflater.from(mContext).inflate(R.layout.layout_consumption_trail, null);
        AutoUtils.autoSize(header);
        tvNewConsumption = (TextView) header.findViewById(R.id.tv_newConsumption);
        tvTotalConsumption = (TextView) header.findViewById(R.id.tv_totalConsumption);
        tvConsumptionNum = (TextView) header.findViewById(R.id.tv_consumptionNum);
        ivHeadImg = (ImageView) header.findViewById(R.id.iv_headImg);
        tvName = (TextView) header.findViewById(R.id.tv_name);
        ivSex = (ImageView) header.findViewById(R.id.iv_sex);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        xRecyclerView.setLoadingListener(this);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(7);
        xRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        // Added as a header so the summary scrolls together with the records below it.
        xRecyclerView.addHeaderView(header);
    }

    private void getInIntent() {
        Bundle extras = getIntent().getExtras();
        // Requires the intent to carry extras; the id is null if the key is absent, and
        // getMemberId hands it out as-is.
        memberId = extras.getString("member_id");
        Log.i("上个界面传来的数据", "memberId = " + memberId);
    }

    @Override
    public void onRefresh() {
        // Both loading callbacks only delegate; this activity keeps no paging state of its own.
        mvpPresenter.onRefresh();
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.onLoadMore();
    }
}
