/*
 * Lets the user pick a limited number of poster templates and returns the picks to the caller.
 * Setup reads from the Intent how many posters are already used and an optional style detail,
 * builds the adapter with the resulting limit, and asks the presenter for posters. The presenter
 * answers through setPosterNewEntity, which pre-checks posters whose IDs appear in the style's
 * banner list, or through setEmptyNewEntity. Adapter selection events and preview results keep the
 * complete button in step, and completion returns the selection with RESULT_OK.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.shopOrder.PosterAdapter;
import selvania.wk.com.storeboxmerchant.entity.marketing.NewZhuoTieSetEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.PosterNewEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.PosterView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.PosterPresenter;

/**
 * 选择个性海报
 */
public class PosterActivity extends MvpActivity<PosterPresenter> implements PosterView, PosterAdapter.OnImageSelectListener, PosterAdapter.OnItemClickListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_preview)
    TextView tvPreview;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.rely_complete)
    RelativeLayout relyComplete;
    @BindView(R.id.rely_recyclerview)
    RelativeLayout relyRecyclerview;
    @BindView(R.id.iv_noData)
    ImageView ivNoData;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.btn_refresh_list)
    TextView btnRefreshList;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    private PosterAdapter mAdapter;

    /**
     * onActivityResult handles only results that carry this code.
     */
    private static int RESULT_CODE = 0x00000012;
    /**
     * Remaining selection slots: set in initIntent, raised in setPosterNewEntity, and passed to
     * both the adapter and the preview screen.
     */
    private int mMaxCount = 0;
    private NewZhuoTieSetEntity.ListBean mZhuotieSetInfo;//样式详情对象
    private List<String> mBannerListId = new ArrayList<>();//已选中海报的ID集合
    /**
     * Set when a loaded poster matches a banner ID from the style detail; returned to the caller
     * as the "contain" extra.
     */
    private boolean isContain;//列表中是否有已选中的海报
    private static String SELECTED = "selected";
    private static String IS_CONFIRM = "is_confirm";

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_poster);
        // Binding comes first because every later step touches bound views; initIntent runs before
        // initRecyclerView because the adapter's limit is taken from mMaxCount.
        ButterKnife.bind(this);
        //接受传入的数据
        initIntent();
        //初始化RecyclerView
        initRecyclerView();
        //初始化布局
        relyRecyclerview.setVisibility(View.GONE);
        //获取数据
        mvpPresenter.getPostList();
    }

    @Override
    protected PosterPresenter createPresenter() {
        return new PosterPresenter(this, this);
    }

    @Override
    protected void setListener() {
    }

    /**
     * 接受传入的数据
     */
    private void initIntent() {
        Intent intent = getIntent();
        int poster = intent.getIntExtra("poster", 0);
        mZhuotieSetInfo = (NewZhuoTieSetEntity.ListBean) intent.getSerializableExtra("zhuotieSetInfo");
        // Three slots minus those already used: with poster = 1 the limit is 2, and a missing
        // extra gives 3.
        mMaxCount = 3 - poster;
    }

    /**
     * 初始化RecyclerView
     */
    public void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PosterAdapter(mMaxCount);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(mAdapter);
        noDataText.setText("您还没有个性海报，请先去制作海报");
        ivNoData.setImageResource(R.mipmap.poster_nil_icon);
        ivNoData.setPadding(30, 0, 0, 0);
        mAdapter.setOnImageSelectListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_preview, R.id.rely_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.tv_preview:
                // Previews only the current selection, starting at its first item.
                toPreviewActivity(mAdapter.getmSelectImages(), 0);
                break;
            case R.id.rely_complete:
                // Returns the flag and the adapter's current selection directly, without going
                // through the preview screen.
                Intent intent = new Intent();
                intent.putExtra("contain", isContain);
                intent.putExtra(SELECTED, (Serializable) mAdapter.getmSelectImages());
                setResult(RESULT_OK, intent);
                finishActivity(this);
                break;
        }
    }

    @Override
    public void setPosterNewEntity(List<PosterNewEntity.DataBean> list) {
        emptyView.setVisibility(View.GONE);
        relyRecyclerview.setVisibility(View.VISIBLE);
        title.setText("选择海报模板");
        mAdapter.addData(list);
        if (mZhuotieSetInfo != null && mZhuotieSetInfo.getBanner_list() != null && mZhuotieSetInfo.getBanner_list().size() > 0) {
            for (int i = 0; i < mZhuotieSetInfo.getBanner_list().size(); i++) {
                mBannerListId.add(mZhuotieSetInfo.getBanner_list().get(i).getId());
            }
            for (int i = 0; i < list.size(); i++) {
                if (mBannerListId.contains(list.get(i).getId())) {
                    isContain = true;
                    mAdapter.getmImageList().get(i).setIs_choose("1");
                    mAdapter.getmImageList().get(i).setCheck(true);
                    // Each matched poster is checked and the limit rises by one, so posters chosen
                    // earlier don't consume free slots: a limit of 2 with two matches becomes 4.
                    mAdapter.setmMaxCount(++mMaxCount);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
        // The label counts the style detail's banner IDs, not the matched posters; with no IDs the
        // button is greyed and disabled.
        if (mBannerListId.size() < 1) {
            setTextClickStatus(Color.parseColor("#666666"), false, 130, "完成");
        } else {
            setTextClickStatus(Color.parseColor("#FFFFFF"), true, 255, "完成(" + mBannerListId.size() + ")");
        }
    }

    /**
     * 更新完成/预览状态
     */
    private void setTextClickStatus(int color, boolean bool, int alpha, String str) {
        // Grey with alpha 130 marks the disabled state and white with alpha 255 the enabled one,
        // on the drawable's 0–255 alpha scale; preview and complete always share one clickable
        // state.
        tvPreview.setTextColor(color);
        tvPreview.setClickable(bool);
        relyComplete.setClickable(bool);
        tvComplete.getBackground().setAlpha(alpha);
        tvComplete.setText(str);
    }

    @Override
    public void setEmptyNewEntity() {
        title.setText("个性海报");
        emptyView.setVisibility(View.VISIBLE);
        relyRecyclerview.setVisibility(View.GONE);
    }

    @Override
    public void OnImageSelect(PosterNewEntity.DataBean dataBean, boolean isSelected, int count) {
        // count is the selection size after the change: a new pick always enables the button,
        // while removing the last pick (count 0) greys it out again.
        if (isSelected) {
            setTextClickStatus(Color.parseColor("#FFFFFF"), true, 255, "完成(" + count + ")");
        } else {
            if (1 > count) {
                setTextClickStatus(Color.parseColor("#666666"), false, 130, "完成");
            } else {
                setTextClickStatus(Color.parseColor("#FFFFFF"), true, 255, "完成(" + count + ")");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CODE && data != null) {
            List<PosterNewEntity.DataBean> list = (List<PosterNewEntity.DataBean>) data.getSerializableExtra(SELECTED);
            boolean isconfirm = data.getBooleanExtra(IS_CONFIRM, false);
            // The preview screen either confirms a final choice, which also finishes this screen,
            // or hands back an edited selection to show here.
            if (isconfirm) {
                confirm(list);
            } else {
                notifyAdapter(list);
            }
        }
    }

    /**
     * 刷新Adapter
     */
    private void notifyAdapter(List<PosterNewEntity.DataBean> list) {
        // The adapter's selection is emptied first so that it is rebuilt only from the returned
        // list.
        mAdapter.getmSelectImages().clear();
        // An empty list unchecks every item and disables completion; otherwise the adapter takes
        // the returned items as its selection.
        if (list.size() == 0) {
            setTextClickStatus(Color.parseColor("#666666"), false, 130, "完成");
            for (int i = 0; i < mAdapter.getmImageList().size(); i++) {
                mAdapter.getmImageList().get(i).setCheck(false);
                mAdapter.getmImageList().get(i).setIs_choose("0");
            }
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.setSelectedImages(list);
            setTextClickStatus(Color.parseColor("#FFFFFF"), true, 255, "完成(" + list.size() + ")");
        }
    }

    /**
     * 最终确认选择的图片
     */
    private void confirm(List<PosterNewEntity.DataBean> list) {
        if (null == mAdapter) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("contain", isContain);
        // Unlike the complete button, this returns the list from the preview screen rather than
        // the adapter's selection.
        intent.putExtra(SELECTED, (Serializable) list);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void OnItemClick(PosterNewEntity.DataBean data, int position) {
        // Tapping an item previews the whole list from that position, not only the selection.
        toPreviewActivity(mAdapter.getmImageList(), position);
    }

    /**
     * 跳转到PreviewPosterActivity
     */
    private void toPreviewActivity(List<PosterNewEntity.DataBean> images, int position) {
        if (images == null || images.isEmpty()) {
            return;
        }
        // Along with the list to show, the preview receives the adapter's selection, the remaining
        // limit and the style detail.
        PreviewPosterActivity.openActivity(this, images, mAdapter.getmSelectImages(), mMaxCount, position, mZhuotieSetInfo);
    }
}
