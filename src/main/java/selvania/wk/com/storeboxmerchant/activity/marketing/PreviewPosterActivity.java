/*
 * A full-screen poster preview where the user pages through posters, toggles each one's selection
 * up to a limit, and returns the selection to the calling screen. openActivity passes the two
 * lists through static fields, and initData copies them into instance lists and clears the
 * statics. setupViews builds the pager, and each page change or select tap goes through
 * changeSelect, which refreshes the select icon and the confirm button. Tapping a poster slides
 * the top and bottom bars out or back in and hides or shows the status bar. Every exit goes
 * through finish, which returns the selection and whether confirm was pressed.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.ImagePagerAdapter;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;
import selvania.wk.com.storeboxmerchant.entity.marketing.NewZhuoTieSetEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.PosterNewEntity;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.MyViewPager;

public class PreviewPosterActivity extends BaseActivity {

    private static String MAX_SELECT_COUNT = "max_select_count";

    // Lists handed over from openActivity to initData
    private static List<PosterNewEntity.DataBean> tempImages;
    private static List<PosterNewEntity.DataBean> tempSelectImages;
    private static String SELECTED = "selected";
    private static String IMAGES = "images";
    private static String IS_CONFIRM = "is_confirm";
    private static String POSITION = "position";
    /**
     * The same value is the request code in openActivity and the result code in finish.
     */
    private static int RESULT_CODE = 0x12;

    @BindView(R.id.vp_image)
    MyViewPager vpImage;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.tv_indicator)
    TextView tvIndicator;

    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;

    @BindView(R.id.tv_select)
    TextView tvSelect;

    @BindView(R.id.rl_bottom_bar)
    RelativeLayout rlBottomBar;

    private BitmapDrawable mSelectDrawable;

    private BitmapDrawable mUnSelectDrawable;

    private ImagePagerAdapter adapter;
    /**
     * True while the bars are shown. Each tap on a poster flips it through hideBar or showBar.
     */
    private boolean isShowBar = true;
    private List<PosterNewEntity.DataBean> mImages = new ArrayList<>();
    private List<PosterNewEntity.DataBean> mSelectImages = new ArrayList<>();
    /**
     * Read from the Intent in initData. It defaults to 0 when the extra is missing, and then no
     * poster can be newly selected.
     */
    private int mMaxCount;
    /**
     * Set only by the confirm button, so the caller can tell a confirm from a back exit, both of
     * which return the selection.
     */
    private boolean isConfirm = false;

    /**
     * The lists go into statics rather than the Intent, and only the limit and the start page
     * travel as extras. The caller gets the result in onActivityResult under request code 0x12.
     */
    public static void openActivity(Activity context, List<PosterNewEntity.DataBean> images,
                                    List<PosterNewEntity.DataBean> selectImages, int maxCount, int position,
                                    NewZhuoTieSetEntity.ListBean mListBeanData) {
        tempImages = images;
        tempSelectImages = selectImages;
        Intent intent = new Intent(context, PreviewPosterActivity.class);
        intent.putExtra(MAX_SELECT_COUNT, maxCount);
        intent.putExtra(POSITION, position);
        context.startActivityForResult(intent, RESULT_CODE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        // A recreated screen takes its lists back from the saved state.
        if (savedInstanceState != null) {
            tempImages = (List<PosterNewEntity.DataBean>) savedInstanceState.getSerializable(IMAGES);
            tempSelectImages = (List<PosterNewEntity.DataBean>) savedInstanceState.getSerializable(SELECTED);
        }
        // The statics are restored before super.onCreate, so they are filled before any setup that
        // the base class runs from there.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the working lists, including selection changes made on this screen, so a recreated
        // screen resumes them. Both fields are ArrayLists, so the cast holds.
        outState.putSerializable(IMAGES, (Serializable) mImages);
        outState.putSerializable(SELECTED, (Serializable) mSelectImages);
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_preview_poster);
        // Binding happens before changeSelect on purpose. Setting a click listener makes a view
        // clickable, so if the binding ran later it would undo the non-clickable state that
        // changeSelect gives an empty selection.
        ButterKnife.bind(this);
        initData();
        initView();
        initViewPager();
        // The indicator and the icon start for page 0, which requires at least one image. If
        // POSITION is not 0, setCurrentItem fires onPageSelected and redoes both. For example,
        // position 3 of 5 shows "4/5".
        tvIndicator.setText("1/" + mImages.size());
        changeSelect(mImages.get(0));
        vpImage.setCurrentItem(getIntent().getIntExtra(POSITION, 0));
    }

    private void initViewPager() {
        adapter = new ImagePagerAdapter(this, mImages);
        vpImage.setAdapter(adapter);
        // A tap on any poster toggles both bars.
        adapter.setOnItemClickListener(new ImagePagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, PosterNewEntity.DataBean filePath) {
                if (isShowBar) {
                    hideBar();
                } else {
                    showBar();
                }
            }
        });
        vpImage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The indicator is one-based: page index 2 of 5 reads "3/5".
                tvIndicator.setText((position + 1) + "/" + mImages.size());
                changeSelect(mImages.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTopBar.getLayoutParams();
        // The window lays content out behind the status bar, so this margin keeps the top bar
        // below it.
        layoutParams.topMargin = getStatusBarHeight(this);
        rlTopBar.setLayoutParams(layoutParams);
    }

    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // Looks up the platform's status bar height dimension. The result is 0 if the resource is
        // not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        return statusBarHeight;
    }

    private void setStatusBarVisible(boolean isVisible) {
        if (isVisible) {
            // LAYOUT_FULLSCREEN is set in both branches so the layout does not jump when the
            // status bar comes and goes. Adding FULLSCREEN hides the status bar itself.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    private void showBar() {
        isShowBar = true;
        setStatusBarVisible(true);
        // The status bar is shown first, and the bars slide back 100 ms later, each from its
        // current offset to 0 over 300 ms.
        rlTopBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                // rlTopBar is null once the binding has been cleared, and the delayed task may run
                // after that.
                if (rlTopBar != null) {
                    ObjectAnimator topAnim = ObjectAnimator.ofFloat(rlTopBar, "translationY",
                            rlTopBar.getTranslationY(), 0).setDuration(300);
                    topAnim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            if (rlTopBar != null) {
                                // Made visible when the slide starts, because hideBar left the top
                                // bar GONE.
                                rlTopBar.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    topAnim.start();
                    ObjectAnimator bottomAnim = ObjectAnimator.ofFloat(rlBottomBar, "translationY",
                            rlBottomBar.getTranslationY(), 0).setDuration(300);
                    bottomAnim.start();
                }
            }
        }, 100);
    }

    private void hideBar() {
        isShowBar = false;
        // The top bar slides up by its own height. For example, a 120 px bar moves from 0 to -120
        // over 300 ms. The bottom bar slides down by its own height but stays visible.
        ObjectAnimator topAnim = ObjectAnimator.ofFloat(rlTopBar,
                "translationY", 0, -rlTopBar.getHeight()).setDuration(300);
        topAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (rlTopBar != null) {
                    // Only after the slide ends is the top bar set GONE, and the status bar is
                    // hidden 5 ms later.
                    rlTopBar.setVisibility(View.GONE);
                    rlTopBar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setStatusBarVisible(false);
                        }
                    }, 5);
                }
            }
        });
        topAnim.start();
        ObjectAnimator bottomAnim = ObjectAnimator.ofFloat(rlBottomBar, "translationY",
                0, rlBottomBar.getHeight()).setDuration(300);
        bottomAnim.start();
    }

    @Override
    protected void setListener() {

    }

    private void initData() {
        // Precondition: the statics are non-null, from openActivity or from the saved state. They
        // are cleared so a later open cannot pick up stale lists. addAll copies references, so the
        // DataBean objects are the ones the caller passed.
        mImages.addAll(tempImages);
        tempImages = null;
        mSelectImages.addAll(tempSelectImages);
        tempSelectImages = null;
        mMaxCount = getIntent().getIntExtra(MAX_SELECT_COUNT, 0);
        Resources mResources = getResources();
        Bitmap bmpSelect = BitmapFactory.decodeResource(mResources, R.mipmap.icon_image_select);
        mSelectDrawable = new BitmapDrawable(mResources, bmpSelect);
        // Bounds are set by hand because setCompoundDrawables draws a drawable with the bounds it
        // already has.
        mSelectDrawable.setBounds(0, 0, bmpSelect.getWidth(), bmpSelect.getHeight());
        Bitmap bmpUnSelect = BitmapFactory.decodeResource(mResources, R.mipmap.icon_image_un_select);
        mUnSelectDrawable = new BitmapDrawable(mResources, bmpUnSelect);
        mUnSelectDrawable.setBounds(0, 0, bmpUnSelect.getWidth(), bmpUnSelect.getHeight());
    }

    @OnClick({R.id.btn_back, R.id.tv_confirm, R.id.tv_select})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_confirm:
                // The flag is set before finish so the result carries true.
                isConfirm = true;
                finish();
                break;
            case R.id.tv_select:
                clickSelect();
                break;
        }
    }

    private void clickSelect() {
        int currentIndex = vpImage.getCurrentItem();
        // Guards against the current page index being past the end of the list.
        if (mImages != null && mImages.size() > currentIndex) {
            PosterNewEntity.DataBean path = mImages.get(currentIndex);
            // contains and remove match by DataBean equals. A deselect clears the item's check
            // flag and sets is_choose to "0", and a select sets them to true and "1".
            if (mSelectImages.contains(path)) {
                mSelectImages.remove(path);
                mImages.get(currentIndex).setCheck(false);
                mImages.get(currentIndex).setIs_choose("0");
                changeSelect(path);
            } else {
                // The limit counts the current selection. With mMaxCount 3 and three already
                // chosen, a fourth tap shows a toast naming the limit and changes nothing.
                if (mSelectImages.size() < mMaxCount) {
                    mImages.get(currentIndex).setCheck(true);
                    mImages.get(currentIndex).setIs_choose("1");
                    mSelectImages.add(path);
                    changeSelect(path);
                } else {
                    ToastUtil.show(mContext, "最多选取" + mMaxCount + "张海报");
                }
            }
        }
    }

    private void changeSelect(PosterNewEntity.DataBean path) {
        // The icon shows whether the poster on screen is in the selection, and the confirm count
        // is refreshed each time.
        tvSelect.setCompoundDrawables(mSelectImages.contains(path) ? mSelectDrawable : mUnSelectDrawable, null, null,
                null);
        setSelectImageCount(mSelectImages.size());
    }

    private void setSelectImageCount(int selectCount) {
        // With an empty selection, confirm is dimmed to alpha 130 and made unclickable. With two
        // selected it reads "完成(2)" at full alpha.
        if (selectCount == 0) {
            setTextClickStatus(false, "完成", 130);
        } else {
            setTextClickStatus(true, "完成(" + selectCount + ")", 255);
        }
    }

    private void setTextClickStatus(boolean isClickable, String text, int alpha) {
        tvConfirm.setClickable(isClickable);
        tvConfirm.setText(text);
        tvConfirm.getBackground().setAlpha(alpha);
    }

    @Override
    public void finish() {
        // The back button, confirm and any other close all pass through here. The result code is
        // always 0x12, with isConfirm and the selection as extras.
        Intent intent = new Intent();
        intent.putExtra(IS_CONFIRM, isConfirm);
        intent.putExtra(SELECTED, (Serializable) mSelectImages);
        setResult(RESULT_CODE, intent);
        super.finish();
    }
}
