/*
 * Shows a paged list of shake entries, falls back to a web page when no entries come back, and
 * offers a help popup with an image. setupViews binds views, builds the list and help view, then
 * calls onRefresh for page 1. The presenter answers through setShakeList, which replaces or
 * appends rows depending on currentPage. The help content view is inflated once, and its
 * PopupWindow is created on the first tap of the help button. A failed image load or a tap on the
 * content closes it.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.StringSignature;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.UUID;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.ShakeAdapter;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.ShakeEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.ShakeListView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.ShakeListPresenter;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

public class ShakeListActivity extends MvpActivity<ShakeListPresenter> implements ShakeListView, View.OnClickListener, XRecyclerView.LoadingListener {
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    ImageButton tvRight;
    @BindView(R.id.shake_list)
    XRecyclerView shakeList;
    @BindView(R.id.shake_generalize_webView)
    ProgressWebView shakeWebView;
    private ShakeAdapter shakeAdapter;
    /**
     * currentPage is the page last requested; pageNum is the total from the last non-empty answer.
     * pageNum starts at 0, so a load-more before any such answer moves currentPage to 2 and ends
     * with the toast.
     */
    private int currentPage, pageNum;
    private View noticeView;
    private PopupWindow noticePopWindow;

    @Override
    protected void onCreateBefore() {
    }

    @Override
    protected ShakeListPresenter createPresenter() {
        return new ShakeListPresenter(this, this);
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_shake_list);
        ButterKnife.bind(this);
        initView();
        onRefresh();
    }

    private void initView() {
        title.setText("摇一摇");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setImageResource(R.mipmap.red_ask_icon);
        shakeList.setLayoutManager(new LinearLayoutManager(this));
        shakeList.setArrowImageView(R.drawable.iconfont_downgrey);
        shakeList.setLoadingListener(this);
        // The adapter is created once and kept; refreshes swap its data rather than the adapter.
        shakeAdapter = new ShakeAdapter(this);
        shakeList.setAdapter(shakeAdapter);

        // The help view is built as the screen opens, so its image starts loading before the help
        // button is ever tapped.
        initNoticeWindow();
    }

    private void initNoticeWindow() {
        noticeView = LayoutInflater.from(this).inflate(R.layout.layout_shake_explain_pop, null, false);
        AutoUtils.autoSize(noticeView);
        ProgressBar imageProgress = (ProgressBar) noticeView.findViewById(R.id.image_progress);
        ImageView helpImage = (ImageView) noticeView.findViewById(R.id.iv_help_image);
        // A random UUID signature gives every load a new cache key, so the image is fetched again
        // each time rather than reused from Glide's cache.
        Glide.with(this).load("http://admin.example/Public/merchant/images/merchantapp/opt1.jpg")
                .asBitmap().signature(new StringSignature(UUID.randomUUID().toString()))
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        // The spinner hides either way. On failure the popup is closed, though it
                        // may still be null if help was never tapped. Returning false leaves
                        // Glide's default handling in place.
                        imageProgress.setVisibility(View.GONE);
                        PopwindowUtils.closePopWindow(noticePopWindow);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        imageProgress.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(helpImage);

        // A tap anywhere on the popup content closes it.
        noticeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopwindowUtils.closePopWindow(noticePopWindow);
            }
        });
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_right:
                showPopWindow();
                break;
        }
    }

    private void initWebView() {
        String userAgent = shakeWebView.getSettings().getUserAgentString();
        // The page receives the default user agent followed by ShopMerClient/ and the app's
        // version name.
        shakeWebView.getSettings().setUserAgentString(userAgent + "ShopMerClient/" + StoreApplication.getInstance().getVersionName());
        shakeWebView.loadUrl("http://admin.example/MerchantApp/Down/start.html");
        shakeWebView.setJavaScriptCanWork();
        shakeWebView.setHorizontalScrollBarEnabled(false);
        shakeWebView.setVerticalScrollBarEnabled(false);
        shakeWebView.setProgressbarEnable(true);
    }

    @Override
    public void setShakeList(ShakeEntity shakeEntity) {
        // Both indicators stop first, whatever the answer holds.
        shakeList.refreshComplete();
        shakeList.loadMoreComplete();
        if (shakeEntity != null && shakeEntity.getList() != null && shakeEntity.getList().size() > 0) {
            // The total is taken only from non-empty answers, so an empty one keeps the previous
            // limit.
            pageNum = shakeEntity.getPages();
            // Page 1 replaces the rows, so a refresh discards pages loaded earlier; later pages
            // are appended.
            if (currentPage == 1) {
                shakeAdapter.setDataList(shakeEntity.getList());
            } else {
                shakeAdapter.addDataList(shakeEntity.getList());
            }
            shakeList.setVisibility(View.VISIBLE);
            shakeWebView.setVisibility(View.GONE);
        } else {
            // An empty answer, even for a later page, clears the rows and swaps the list for the
            // web page. initWebView reloads that page each time this happens.
            shakeAdapter.setDataList(null);
            shakeList.setVisibility(View.GONE);
            shakeWebView.setVisibility(View.VISIBLE);
            initWebView();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts at page 1, which makes setShakeList replace rather than append.
        currentPage = 1;
        mvpPresenter.getShakeList(currentPage);
    }

    @Override
    public void onLoadMore() {
        currentPage = currentPage + 1;
        // For example, with pageNum 3 and currentPage 3, currentPage becomes 4 and 3 >= 4 fails,
        // so the toast shows. currentPage stays at 4 until the next refresh.
        if (pageNum >= currentPage) {
            mvpPresenter.getShakeList(currentPage);
        } else {
            shakeList.refreshComplete();
            shakeList.loadMoreComplete();
            ToastUtil.show(this, "数据已全部加载");
        }
    }

    private void showPopWindow() {
        // The window is built on first use and reused afterwards, wrapping the view inflated in
        // initNoticeWindow.
        if (noticePopWindow == null) {
            noticePopWindow = PopwindowUtils.getInstance(this, noticeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // The isShowing check keeps a second tap from showing the window again; it is anchored to
        // the title view.
        if (!noticePopWindow.isShowing()) {
            PopwindowUtils.showPopWindow(noticePopWindow, title);
        }
    }
}
