/*
 * Shows the merchant's store-fan commission screen, which has a header of totals, a paged list
 * with two ranking tabs, and a popup for sharing or saving an invitation image. The presenter
 * calls back setAscriptionInfoEntity, which fills the header and stores mUrl for the popup image,
 * and setCommissionStaffListEntity, which fills the list. mIsRecently and pageNum are shared by
 * the tab clicks, onRefresh and onLoadMore when they build a list request, and the response
 * handler reads them to decide between replacing and appending rows. Saving the image first goes
 * through the storage permission on request code 2, and only a grant reaches the presenter's
 * saveImage.
 */
package selvania.wk.com.storeboxmerchant.activity.commission;

import android.Manifest;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.StringSignature;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;
import com.zhy.m.permission.ShowRequestPermissionRationale;

import java.util.UUID;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.NewCommissionStaffAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.commission.AscriptionInfoEntity;
import selvania.wk.com.storeboxmerchant.entity.commission.CommissionStaffListEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.commission.CommissionStaffView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.commission.CommissionStaffPresenter;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;
import selvania.wk.com.storeboxmerchant.wxapi.WechatShareManager;

public class StorePowderCommissionActivity extends MvpActivity<CommissionStaffPresenter> implements CommissionStaffView, XRecyclerView.LoadingListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_store_powder_commission)
    TextView tvStorePowderCommission;
    @BindView(R.id.tv_clear_store_powder_commission)
    TextView tvClearStorePowderCommission;
    @BindView(R.id.tv_my_store_powder_commission)
    TextView tvMyStorePowderCommission;
    @BindView(R.id.tv_recent_concern)
    TextView tvRecentConcern;
    @BindView(R.id.tv_recent_concern_selected)
    TextView tvRecentConcernSelected;
    @BindView(R.id.tv_contribution)
    TextView tvContribution;
    @BindView(R.id.tv_contribution_selected)
    TextView tvContributionSelected;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.tv_right)
    ImageButton tvRight;
    /**
     * This adapter is replaced by a new instance each time a response for page 1 arrives.
     */
    private NewCommissionStaffAdapter mAdapter;
    private static final int REQUEST_CODE_SDCARD = 2;
    /**
     * Holds the list mode, 1 for the recent tab and 2 for the contribution tab, and it is sent
     * with every list request.
     */
    private int mIsRecently = 1;
    /**
     * This is a 1-based page number, which setValue and onRefresh both reset to 1.
     */
    private int pageNum = 1;
    /**
     * Copied from the response count, and onLoadMore treats it as the number of the last page.
     */
    private int pages;
    private WechatShareManager mShareManager;
    private IWXAPI wxApi;
    private String mUrl;
    /**
     * Both Glide callbacks in setImage write this value, and the share buttons read it when
     * clicked.
     */
    private WechatShareManager.ShareContentPicture mShareContentPicture;
    View popWindowView;
    PopupWindow mSharePopWindow;
    ImageView activeImage;
    ImageButton btnClose;
    TextView btnShareGroup;
    TextView btnShareFriends;
    TextView btnSave;
    ProgressBar imageProgress;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_store_powder_commission);
        // Binding must come after setContentView and before the fields are used below, or title
        // and tvRight would still be null.
        ButterKnife.bind(this);
        title.setText("总归属店粉佣金");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setBackground(ContextCompat.getDrawable(this, R.mipmap.red_ask_icon));
        initSharePopWindow();
        initRecyclce();
        initWx();
        // Only the header info is requested here, and the list is requested from onRefresh,
        // onLoadMore and the tab clicks.
        mvpPresenter.ascriptionInfo();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected CommissionStaffPresenter createPresenter() {
        return new CommissionStaffPresenter(this, this);
    }

    @Override
    public void setAscriptionInfoEntity(AscriptionInfoEntity.DataBean data) {
        // The popup image stays empty while mUrl is empty, because showPopWindow checks it before
        // calling setImage.
        mUrl = data.getTranslate_url();
        tvStorePowderCommission.setText(data.getTotal_fee());
        tvClearStorePowderCommission.setText("已结算:" + data.getComplete_fee());
        tvMyStorePowderCommission.setText(data.getMy_users());
    }

    @Override
    public void setCommissionStaffListEntity(CommissionStaffListEntity dataBean) {
        if (dataBean != null) {
            pages = dataBean.getCount();
            if (dataBean.getList() != null) {
                // Pages after the first are appended to the current adapter, while page 1 builds a
                // fresh adapter so that rows from the other tab disappear.
                if (1 != pageNum) {
                    if (dataBean.getList() != null) {
                        mAdapter.addData(dataBean.getList());
                        stopRefresh();
                    } else {
                        pageNum--;
                    }
                } else {
                    mAdapter = new NewCommissionStaffAdapter();
                    recyclerview.setAdapter(mAdapter);
                    mAdapter.addData(dataBean.getList());
                    // Maps the mode to an adapter type, for example mIsRecently 2 after a tap on
                    // the contribution tab gives type 3.
                    mAdapter.setmType(mIsRecently == 1 ? 2 : 3);
                    stopRefresh();
                }
            }
        }
    }

    /**
     * 初始化微信控件
     */
    private void initWx() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        mShareManager = WechatShareManager.getInstance(StorePowderCommissionActivity.this);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclce() {
        mAdapter = new NewCommissionStaffAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setRefreshProgressStyle(22);
        recyclerview.setLoadingMoreProgressStyle(7);
        recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        // This activity is the loading listener, so pull-to-refresh reaches onRefresh and
        // scrolling to the end reaches onLoadMore.
        recyclerview.setLoadingListener(this);
        recyclerview.setAdapter(mAdapter);
    }

    /**
     * 初始化PopupWindow
     */
    private void initSharePopWindow() {
        ViewGroup content = (ViewGroup) this.getWindow().getDecorView();
        // The decor view is passed only to resolve the root layout params, because attachToRoot is
        // false and the popup attaches the view later.
        popWindowView = LayoutInflater.from(this).inflate(R.layout.window_commission_share, content, false);
        AutoUtils.autoSize(popWindowView);
        btnShareGroup = (TextView) popWindowView.findViewById(R.id.share_group);
        btnShareFriends = (TextView) popWindowView.findViewById(R.id.share_friends);
        btnSave = (TextView) popWindowView.findViewById(R.id.share_save);
        btnClose = (ImageButton) popWindowView.findViewById(R.id.btn_share_close);
        activeImage = (ImageView) popWindowView.findViewById(R.id.complete_image_show);
        imageProgress = (ProgressBar) popWindowView.findViewById(R.id.share_image_progress);
        // The listeners read mShareManager, mShareContentPicture and mSharePopWindow when clicked,
        // so those fields may still be unset at this point.
        setPopWindowOnClick();
    }

    /**
     * PopupWindow点击事件
     */
    private void setPopWindowOnClick() {
        btnShareGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group button passes 1 and the friends button passes 0, each with whatever
                // picture is held at click time, which is null until a load in setImage completes.
                mShareManager.shareByWebchat(mShareContentPicture, 1);
            }
        });
        btnShareFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareManager.shareByWebchat(mShareContentPicture, 0);
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests storage directly when no rationale is due, and otherwise whyNeedSdCard,
                // the rationale handler for code 2, makes the same request.
                if (!MPermissions.shouldShowRequestPermissionRationale(StorePowderCommissionActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_SDCARD)) {
                    MPermissions.requestPermissions(StorePowderCommissionActivity.this, REQUEST_CODE_SDCARD, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopwindowUtils.closePopWindow(mSharePopWindow);
            }
        });
    }

    /**
     * 展示PopupWindow
     */
    private void showPopWindow() {
        // The popup window is created once, fills the screen and is reused on later openings.
        if (mSharePopWindow == null) {
            mSharePopWindow = PopwindowUtils.getInstance(this, popWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        PopwindowUtils.showPopWindow(mSharePopWindow, title);
        // Every opening reloads the image, and nothing is loaded while mUrl is empty.
        if (!TextUtils.isEmpty(mUrl)) setImage();
    }

    /**
     * PopupWindow中展示图片
     */
    private void setImage() {
        // The progress bar stays visible until one of the callbacks below hides it, and the random
        // UUID signature below gives each load a new cache key so the image is fetched again.
        imageProgress.setVisibility(View.VISIBLE);
        //加载网络图片的URL
        Glide.with(this).load(mUrl).asBitmap().signature(new StringSignature(UUID.randomUUID().toString())).listener(new RequestListener<String, Bitmap>() {
            @Override
            public boolean onException(Exception e, String imageUrl, Target<Bitmap> target, boolean isFirstResource) {
                imageProgress.setVisibility(View.GONE);
                LogUtils.i("Commission", "imageUrl:" + imageUrl);
                // Returning false leaves Glide's default handling in place, and the second
                // callback likewise lets Glide put the bitmap into activeImage.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, String imageUrl, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                mShareContentPicture = (WechatShareManager.ShareContentPicture) mShareManager.getShareContentPicture(resource);
                imageProgress.setVisibility(View.GONE);
                return false;
            }
        }).into(activeImage);
        //获取bitmap的方法
        Glide.with(this).load(mUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            // This second load has no random signature and also sets the share picture, so the
            // load that finishes last decides which bitmap is used.
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                mShareContentPicture = (WechatShareManager.ShareContentPicture) mShareManager.getShareContentPicture(resource);
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.lily_recent_concern, R.id.lily_contribution, R.id.tv_right, R.id.tv_invitation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.lily_recent_concern:
                //最近关注
                if (1 != mIsRecently) {
                    // setValue runs before the request so that the request carries page 1 and the
                    // new mode, and a tap on the tab that is already active sends nothing.
                    setValue(1, View.VISIBLE, View.INVISIBLE);
                    setColor(R.color.font_ff7f18, R.color.font);
                    mvpPresenter.ascriptionList(pageNum, mIsRecently);
                }
                break;
            case R.id.lily_contribution:
                //贡献排行
                if (2 != mIsRecently) {
                    setValue(2, View.INVISIBLE, View.VISIBLE);
                    setColor(R.color.font, R.color.font_ff7f18);
                    mvpPresenter.ascriptionList(pageNum, mIsRecently);
                }
                break;
            //店粉邀请
            case R.id.tv_invitation:
                showPopWindow();
                break;
            case R.id.tv_right:
                // Both callbacks are empty, so the dialog only shows the explanation text.
                CommonDialog.createDialog(this, true, true, false, true)
                        .setTitle("归属店粉佣金")
                        .setMessage("顾客通过您的引导首次关注“店立方优选”商城公众号，即成为您的永久归属店粉。您可永久获得归属店粉每笔“店立方优选”商城订单金额的10%作为佣金。\n")
                        .setOnEventListener(new CommonDialog.OnEventClickListener() {
                            @Override
                            public void onOkCallback() {
                            }

                            @Override
                            public void onCustomCallback() {
                            }
                        })
                        .show()
                ;
                break;
        }
    }

    private void setColor(int recentColor, int contributionColor) {
        // The selected tab is drawn in font_ff7f18 and the other tab in font.
        tvRecentConcern.setTextColor(ContextCompat.getColor(this, recentColor));
        tvContribution.setTextColor(ContextCompat.getColor(this, contributionColor));
    }

    private void setValue(int currentRequestCode, int recentVisibility, int contributionVisibility) {
        // The page is reset along with the mode so that the next response goes through the page-1
        // branch and replaces the list.
        mIsRecently = currentRequestCode;
        pageNum = 1;
        tvRecentConcernSelected.setVisibility(recentVisibility);
        tvContributionSelected.setVisibility(contributionVisibility);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // MPermissions dispatches the result through the permission proxy, which calls
        // requestSdcardSuccess or requestSdcardFailed for code 2.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @ShowRequestPermissionRationale(REQUEST_CODE_SDCARD)
    public void whyNeedSdCard() {
        MPermissions.requestPermissions(this, REQUEST_CODE_SDCARD, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @PermissionGrant(REQUEST_CODE_SDCARD)
    public void requestSdcardSuccess() {
        // Saves from mUrl, which is null if the header info has not arrived yet.
        mvpPresenter.saveImage(mUrl);
    }

    @PermissionDenied(REQUEST_CODE_SDCARD)
    public void requestSdcardFailed() {
        ToastUtil.show(this, "请手动打开读写权限");
    }

    /**
     * XRecyclerView 刷新和加载
     */

    @Override
    public void onRefresh() {
        // Page 1 makes the response handler build a new adapter rather than append to the current
        // one.
        pageNum = 1;
        mvpPresenter.ascriptionList(pageNum, mIsRecently);
    }

    @Override
    public void onLoadMore() {
        // The counter is advanced before the check, so with pages 3 a call at page 2 requests page
        // 3, and the next call, at page 4, stops instead.
        pageNum++;
        if (Integer.valueOf(pages) >= pageNum) {
            mvpPresenter.ascriptionList(pageNum, mIsRecently);
        } else {
            stopRefresh();
            ToastUtil.show(this, "数据已全部加载");
        }
    }

    private void stopRefresh() {
        // Both indicators are cleared because the callers cannot tell whether a refresh or a
        // load-more is in progress.
        recyclerview.setRefreshing(false);
        recyclerview.refreshComplete();
        recyclerview.loadMoreComplete();
    }
}
