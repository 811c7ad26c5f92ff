/*
 * Shows a merchant's commission page. onResume calls the presenter's commissionList on every
 * resume, and setMyCommissionEntity, the MyCommissionView callback, takes a MyCommissionEntity,
 * stores it, fills the summary figures, toggles sections and loads the top list into the
 * RecyclerView. The yesterday and total tabs flip mCornerMark, and setValue redraws the four
 * breakdown figures from the stored entity. The invite action opens a share popup whose poster
 * bitmap, loaded with Glide, is handed to WechatShareManager. Saving the poster goes through a
 * storage permission request whose outcome arrives in the permission callbacks at the end.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;
import com.zhy.m.permission.ShowRequestPermissionRationale;

import java.util.UUID;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.TableStickActivity;
import selvania.wk.com.storeboxmerchant.adapter.MyCommissionStaffAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.merchant.MyCommissionEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.MyCommissionView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.MyCommissionPresenter;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;
import selvania.wk.com.storeboxmerchant.wxapi.WechatShareManager;

/**
 * 我的佣金
 */

public class MyCommissionActivity extends MvpActivity<MyCommissionPresenter> implements MyCommissionView {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_not_open)
    TextView tvNotOpen;
    @BindView(R.id.rely_not_open)
    RelativeLayout relyNotOpen;
    @BindView(R.id.tv_yesterday)
    TextView tvYesterday;
    @BindView(R.id.tv_text_yesterday)
    TextView tvTextYesterday;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_text_sum)
    TextView tvTextSum;
    @BindView(R.id.tv_yesterday_progress)
    TextView tvYesterdayProgress;
    @BindView(R.id.tv_sum_progress)
    TextView tvSumProgress;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_table_stick)
    TextView tvTableStick;
    @BindView(R.id.tv_show_boss_line)
    TextView tvShowBossLine;
    @BindView(R.id.tv_staff)
    TextView tvStaff;
    @BindView(R.id.tv_award)
    TextView tvAward;
    @BindView(R.id.lily_show_boss)
    LinearLayout lilyShowBoss;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.rely_today)
    RelativeLayout relyToday;
    @BindView(R.id.tv_headcount)
    TextView tvHeadcount;
    @BindView(R.id.iv_hint)
    ImageView ivHint;
    @BindView(R.id.rely_headcount)
    RelativeLayout relyHeadcount;
    @BindView(R.id.lily_attention)
    LinearLayout lilyAttention;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.lily_contribution)
    LinearLayout lilyContribution;
    @BindView(R.id.lily_details)
    LinearLayout lilyDetails;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    /**
     * Built once in initRecyclce and refilled by setMyCommissionEntity only when the top list has
     * entries.
     */
    private MyCommissionStaffAdapter mAdapter;

    private IWXAPI wxApi;
    private WechatShareManager mShareManager;
    /**
     * Created lazily by showPopWindow on the first invite and reused after that; closed by the
     * popup's close button.
     */
    PopupWindow mSharePopWindow;
    /**
     * Inflated once in initSharePopWindow and used as the content of every showing of
     * mSharePopWindow.
     */
    View popWindowView;
    private int mCornerMark = 1;// 1为昨日 2为总佣金
    /**
     * Reread from the group_id preference on every data update; only the value "1" shows the
     * boss-only rows.
     */
    private String mGroup;

    TextView btnShareGroup, btnShareFriends, btnSave;
    ImageButton btnClose;
    ImageView activeImage;
    ProgressBar imageProgress;      //图片加载进度
    /**
     * Null until a poster bitmap arrives in setImage; the share buttons pass whatever is held when
     * they are tapped.
     */
    private WechatShareManager.ShareContentPicture mShareContentPicture;//分享对象
    /**
     * Null until setMyCommissionEntity runs; setValue, showPopWindow, setImage and
     * requestSdcardSuccess all dereference it, so they depend on that call having happened first.
     */
    private MyCommissionEntity mCommissionEntity;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_my_commission);
        ButterKnife.bind(this);
        title.setText("我的佣金");
        // Html.fromHtml turns the font tag into a colored span, so only the words inside it take
        // that color.
        Spanned t = Html.fromHtml("开通<font color='#fd7e18'>服务贴</font>，领取您的流量佣金哦！");
        tvNotOpen.setText(t);

        // The popup listeners use mShareManager, which initWx assigns afterwards; this works
        // because they read it only when tapped.
        initSharePopWindow();
        initRecyclce();
        initWx();
    }

    /**
     * 分享界面
     */
    private void initSharePopWindow() {
        // Inflating against the decor view with attachToRoot false gives the popup layout its
        // layout params without adding it to the window.
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        popWindowView = LayoutInflater.from(this).inflate(R.layout.window_commission_share, decorView, false);
        AutoUtils.autoSize(popWindowView);
        btnShareGroup = (TextView) popWindowView.findViewById(R.id.share_group);
        btnShareFriends = (TextView) popWindowView.findViewById(R.id.share_friends);
        btnSave = (TextView) popWindowView.findViewById(R.id.share_save);
        btnClose = (ImageButton) popWindowView.findViewById(R.id.btn_share_close);
        activeImage = (ImageView) popWindowView.findViewById(R.id.complete_image_show);
        imageProgress = (ProgressBar) popWindowView.findViewById(R.id.share_image_progress);
        setPopWindowOnClick();
    }

    /**
     * 分享监听
     */
    private void setPopWindowOnClick() {
        // The two share buttons differ only in the second argument to shareByWebchat: 1 for
        // btnShareGroup, 0 for btnShareFriends.
        btnShareGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // When this returns false, the permission is requested here directly. When it
                // returns true, the request is left to the rationale path, which the proxy routes
                // to whyNeedSdCard for code 2.
                if (!MPermissions.shouldShowRequestPermissionRationale(MyCommissionActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE", REQUEST_CODE_SDCARD)) {
                    MPermissions.requestPermissions(MyCommissionActivity.this, REQUEST_CODE_SDCARD, "android.permission.WRITE_EXTERNAL_STORAGE");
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
     * 初始化列表
     */
    private void initRecyclce() {
        mAdapter = new MyCommissionStaffAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(manager);
        recyclerview.setHasFixedSize(true);
        // Nested scrolling is off and auto-measure is on, so the list sizes itself to all its rows
        // inside scrollView and the outer NestedScrollView does all of the scrolling.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAdapter);
    }

    //微信分享
    private void initWx() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        mShareManager = WechatShareManager.getInstance(this);
    }

    @Override
    protected MyCommissionPresenter createPresenter() {
        return new MyCommissionPresenter(this, this);
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void setMyCommissionEntity(MyCommissionEntity commissionEntity) {
        // Reading group_id on each call means a changed preference takes effect on the next data
        // update.
        mGroup = SharePreferenceUtil.getString(this, "group_id");
        mCommissionEntity = commissionEntity;
        //通知
        relyNotOpen.setVisibility(1 == commissionEntity.getShow_tip() ?
                View.VISIBLE : View.GONE);
        // Only the exact string "1" shows the boss row and its divider; null or any other value
        // hides both.
        lilyShowBoss.setVisibility("1".equals(mGroup) ?
                View.VISIBLE : View.GONE);
        tvShowBossLine.setVisibility("1".equals(mGroup) ?
                View.VISIBLE : View.GONE);
        // Both counts zero, e.g. add_user 0 and total_user 0, shows the prompt and hides the
        // attention, contribution and hint views; any nonzero count, say add_user 0 and total_user
        // 3, does the reverse.
        if (0 == commissionEntity.getAdd_user() && 0 == commissionEntity.getTotal_user()) {
            tvPrompt.setVisibility(View.VISIBLE);
            lilyAttention.setVisibility(View.GONE);
            lilyContribution.setVisibility(View.GONE);
            ivHint.setVisibility(View.GONE);
        } else {
            tvPrompt.setVisibility(View.GONE);
            ivHint.setVisibility(View.VISIBLE);
            lilyAttention.setVisibility(View.VISIBLE);
            lilyContribution.setVisibility(View.VISIBLE);
        }
        //昨日佣金 总佣金
        tvYesterday.setText(commissionEntity.getYesterday_fee());
        tvSum.setText(commissionEntity.getTotal_fee());
        // setValue runs after mCommissionEntity is set and uses the current mCornerMark, so a
        // refresh keeps whichever tab was selected.
        setValue();
        // The count is turned into text first, because passing an int straight to setText would be
        // read as a string resource id.
        tvToday.setText(String.valueOf(commissionEntity.getAdd_user()) + "");
        tvHeadcount.setText(String.valueOf(commissionEntity.getTotal_user() + ""));
        // A null or empty top list shows emptyView but does not call setData, so the adapter keeps
        // any rows it had before.
        if (null != commissionEntity.getToplist() && commissionEntity.getToplist().size() > 0) {
            emptyView.setVisibility(View.GONE);
            mAdapter.setData(commissionEntity.getToplist());
        } else
            emptyView.setVisibility(View.VISIBLE);

        // Made visible only after every field above has been filled.
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * A single handler serves all ten bound views and dispatches on the view id; tv_focus_user is
     * bound but has no case, so its taps pass through the switch without effect.
     */
    @OnClick({R.id.btn_back,
            R.id.tv_not_open,
            R.id.rely_staff,
            R.id.iv_close,
            R.id.iv_hint,
            R.id.rely_yesterday,
            R.id.rely_sum,
            R.id.tv_into_commission,
            R.id.tv_focus_user,
            R.id.tv_invitation})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.btn_back:
                finishActivity(this);
                break;
            //关闭通知
            case R.id.iv_close:
                relyNotOpen.setVisibility(View.GONE);
                break;
            //说明
            case R.id.iv_hint:
                // Only the OK text and the message are configured, and both callbacks are empty,
                // so tapping does nothing beyond what CommonDialog itself does.
                CommonDialog.createDialog(this, false, true, false, true).setTextOk("确定")
                        .setMessage("邀请用户扫描二维码关注“示例商城”，您可获得该用户在优选商场终身消费订单金额的10%分佣，邀请越多，佣金越多哦！")
                        .setOnEventListener(new CommonDialog.OnEventClickListener() {
                            @Override
                            public void onCustomCallback() {
                            }

                            @Override
                            public void onOkCallback() {
                            }
                        }).show();
                break;
            //查看详情
            case R.id.rely_staff:
                // isYesterday carries mCornerMark, so the value 1 or 2, not a boolean, tells
                // CommissionStaffActivity which tab was active.
                Bundle bundle = new Bundle();
                bundle.putInt("isYesterday", mCornerMark);
                toActivity(CommissionStaffActivity.class, bundle);
                break;
            //昨日
            case R.id.rely_yesterday:
                // The guard skips the recolor on repeat taps of the active tab. With mCornerMark
                // at 2, a tap sets it to 1, highlights the yesterday figure and bar, greys the
                // total ones, then setValue shows the day fees.
                if (mCornerMark != 1) {
                    mCornerMark = 1;
                    tvYesterday.setTextColor(getResources().getColor(R.color.font));
                    tvTextYesterday.setTextColor(getResources().getColor(R.color.c_6));
                    tvYesterdayProgress.setBackgroundColor(getResources().getColor(R.color.c_ff7f18));
                    tvSum.setTextColor(getResources().getColor(R.color.c_6));
                    tvTextSum.setTextColor(getResources().getColor(R.color.c_9));
                    tvSumProgress.setBackgroundColor(getResources().getColor(R.color.c_6));
                    setValue();
                }
                break;
            //总
            case R.id.rely_sum:
                // Mirror of the yesterday case: from 1, a tap sets 2, swaps the highlight colors
                // and setValue shows the total fees.
                if (mCornerMark != 2) {
                    mCornerMark = 2;
                    tvYesterday.setTextColor(getResources().getColor(R.color.c_6));
                    tvTextYesterday.setTextColor(getResources().getColor(R.color.c_9));
                    tvYesterdayProgress.setBackgroundColor(getResources().getColor(R.color.c_6));
                    tvSum.setTextColor(getResources().getColor(R.color.font));
                    tvTextSum.setTextColor(getResources().getColor(R.color.c_6));
                    tvSumProgress.setBackgroundColor(getResources().getColor(R.color.c_ff7f18));
                    setValue();
                }
                break;
            case R.id.tv_into_commission:
                toActivity(CommissionActivity.class);
                break;
            //邀请用户
            case R.id.tv_invitation:
                showPopWindow();
                break;
            //开通服务贴
            case R.id.tv_not_open:
                toActivity(TableStickActivity.class);
                break;
        }
    }

    /**
     * 设值
     */
    private void setValue() {
        // Each of the four figures picks its day or total getter from mCornerMark; any value other
        // than 1 counts as total.
        tvAttention.setText(
                mCornerMark == 1 ? mCommissionEntity.getDay_follow_fee()
                        : mCommissionEntity.getTotal_follow_fee());
        tvTableStick.setText(
                mCornerMark == 1 ? mCommissionEntity.getDay_stick_fee()
                        : mCommissionEntity.getTotal_stick_fee());
        tvStaff.setText(
                mCornerMark == 1 ? mCommissionEntity.getDay_clerk_fee()
                        : mCommissionEntity.getTotal_clerk_fee());
        tvAward.setText(
                mCornerMark == 1 ? mCommissionEntity.getDay_award_fee()
                        : mCommissionEntity.getTotal_award_fee());
    }

    /**
     * 显示分享popWindow
     */
    private void showPopWindow() {
        // The PopupWindow is built on the first invite only and then reused, so popWindowView
        // stays inside a single window.
        if (mSharePopWindow == null) {
            mSharePopWindow = PopwindowUtils.getInstance(this, popWindowView, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
        }
        // title serves only as the anchor view for showing the popup.
        PopwindowUtils.showPopWindow(mSharePopWindow, title);
        // The poster is loaded again on every opening while qr_url is non-empty; with an empty
        // qr_url no load starts and mShareContentPicture keeps whatever it already held.
        if (!TextUtils.isEmpty(mCommissionEntity.getQr_url()))
            setImage();//获取二维码图片
    }

    /**
     * 获取二维码shareImage
     */
    private void setImage() {
        //用于显示
        // 使用Glide获取网络图片
        imageProgress.setVisibility(View.VISIBLE);
        // A new random signature on each request gives it a distinct cache key, so Glide fetches
        // the poster again instead of reusing a cached copy.
        Glide.with(this)
                .load(mCommissionEntity.getPoster_url())
                .asBitmap()
                .signature(new StringSignature(UUID.randomUUID().toString()))
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        imageProgress.setVisibility(View.GONE);
                        LogUtils.i("Commission", "imageUrl:" + model);
                        // Returning false leaves the failure to Glide's default handling for
                        // activeImage, after the progress bar is hidden.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // The bitmap from this display load also builds the share object.
                        mShareContentPicture = (WechatShareManager.ShareContentPicture) mShareManager.getShareContentPicture(bitmap);
                        imageProgress.setVisibility(View.GONE);
                        // Returning false lets Glide still set the bitmap into activeImage.
                        return false;
                    }
                })
                .into(activeImage);//根据 widget宽高 加载图片
        // This second load goes into a SimpleTarget that is not sized to activeImage. When it
        // arrives it overwrites mShareContentPicture with its own bitmap.
        Glide.with(this)
                .load(mCommissionEntity.getPoster_url())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        //用于分享
                        mShareContentPicture = (WechatShareManager.ShareContentPicture) mShareManager.getShareContentPicture(resource);
                    }
                });
    }

    @Override
    protected void onResume() {
        // The presenter is asked for data after super.onResume on every resume, not only on the
        // first start.
        super.onResume();
        //调用数据
        mvpPresenter.commissionList();
    }

    /**
     * 权限申请
     */
    private static final int REQUEST_CODE_SDCARD = 2;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions dispatches by request code through the proxy: for code 2, a grant calls
        // requestSdcardSuccess and a denial calls requestSdcardFailed.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @ShowRequestPermissionRationale(REQUEST_CODE_SDCARD)
    public void whyNeedSdCard() {
        // Requests the permission straight away instead of showing an explanation first.
        MPermissions.requestPermissions(MyCommissionActivity.this, REQUEST_CODE_SDCARD, "android.permission.WRITE_EXTERNAL_STORAGE");

    }

    /**
     * 申请成功
     */
    @PermissionGrant(REQUEST_CODE_SDCARD)
    public void requestSdcardSuccess() {
        // Depends on mCommissionEntity being set; the save uses the poster URL rather than the
        // bitmap already shown in the popup.
        mvpPresenter.saveImage(mCommissionEntity.getPoster_url());
    }

    /**
     * 申请失败
     */
    @PermissionDenied(REQUEST_CODE_SDCARD)
    public void requestSdcardFailed() {
        // Only shows a toast; nothing is retried here.
        ToastUtil.show(this, "请手动打开读写权限");
    }
}
