/*
 * Shows the merchant's posters as a swipeable gallery. ResultUpdateUI receives one page of posters
 * at a time. While pageNum is below pages, it adds that page to loadData and asks the presenter
 * for the next page. When the last page arrives, it builds one GalleryFragment per poster and
 * gives them to the ViewPager. The arrow buttons and swipes share itemPosition, and onPageSelected
 * uses it to hide an arrow at either end. The search parameters from the launching intent go into
 * every fragment. Back returns result 1000, and a 200/200 result from a started activity is passed
 * on as 200.
 */
package selvania.wk.com.storeboxmerchant.activity.shopfans;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.ActiveWebActivity;
import selvania.wk.com.storeboxmerchant.adapter.ViewPagerAdapter;
import selvania.wk.com.storeboxmerchant.entity.marketing.PosterEntity;
import selvania.wk.com.storeboxmerchant.fragment.GalleryFragment;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.shopfans.GeneralizeActiveView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.shopfans.GeneralizeActivePresenter;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;
import selvania.wk.com.storeboxmerchant.views.CustomViewPager;

public class GeneralizeActiveActivity extends MvpActivity<GeneralizeActivePresenter> implements GeneralizeActiveView, View.OnClickListener {


    @BindView(R.id.btn_back)
    LinearLayout btnBack;        //返回
    @BindView(R.id.title)
    TextView title;          //标题

    @BindView(R.id.viewpager)
    CustomViewPager viewpager;    // Viewpager
    @BindView(R.id.iv_arrowLeft)
    ImageView ivArrowLeft;
    @BindView(R.id.iv_arrowRight)
    ImageView ivArrowRight;

    private FragmentManager fm;
    private ArrayList<Fragment> list;//传递实例的集合

    private Context mContext;
    private List<PosterEntity.ListBean> publicityData;//海报的集合
    private ViewPagerAdapter viewPagerAdapter;

    private CommonDialog commonDialog;
    /**
     * Created in setupViews on the main thread. Background work posts message 1 to it so the
     * dialog is dismissed and the screen finished on that thread.
     */
    private Handler handler;
    /**
     * Collects the posters of every page received so far. The fragments are built from it only
     * after the last page.
     */
    private List<PosterEntity.ListBean> loadData;

    //存放获取的总页数
    private int pageNum = 1;
    /**
     * pages is the total page count from the latest response. itemPosition is the pager page now
     * shown, starting at 0.
     */
    private int pages, itemPosition = 0;

    //跳转下一页的时候必须传递的参数
    private int shoptype;
    private String searchWord, topField;

    /**
     * Set in setupViews and used by the handler and dialog callbacks to finish this screen.
     */
    public static GeneralizeActiveActivity generalizeActiveActivity;
    /**
     * Set when the user leaves to create a poster. onResume uses it to reload the list once on
     * return.
     */
    private boolean flag = false;

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_generalize_active);
        ButterKnife.bind(this);
        generalizeActiveActivity = this;
        this.mContext = this;
        title.setText("发送个性海报");

        getInIntent();
        // The pager starts on page 0, so there is nothing to the left.
        ivArrowLeft.setVisibility(View.INVISIBLE);
        list = new ArrayList<Fragment>();
        loadData = new ArrayList<>();
        // This progress indicator is closed in ResultUpdateUI only once the page being handled
        // equals the total page count.
        showProgress();
        mvpPresenter.getPosterList(pageNum);//获取海报列表

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    commonDialog.dismiss();
                    finishActivity(generalizeActiveActivity);
                }
            }
        };
        //初始化Fragment管理者对象
        fm = getSupportFragmentManager();
        //上一个页面和下一个页面可以显示的距离
        viewpager.setPageMargin(108);
        //实现监听器
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps itemPosition in step with swipes, so the arrow clicks step from the page
                // actually shown.
                itemPosition = position;

                new Handler().postDelayed(new Thread() {
                    @Override
                    public void run() {
                        super.run();
                    }
                }, 1000);
                if (position != 0) {
                    ivArrowLeft.setVisibility(View.VISIBLE);
                } else {
                    ivArrowLeft.setVisibility(View.INVISIBLE);
                }
                // With 3 posters, selecting position 2 gives 2 + 1 == 3, so the right arrow is
                // hidden on the last page.
                if (position + 1 == loadData.size()) {
                    ivArrowRight.setVisibility(View.INVISIBLE);
                } else {
                    ivArrowRight.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    //获取跳转的参数
    public void getInIntent() {
        // Reads the keys searchWord, shoptype and topfield. Bundle.getInt gives 0 when shoptype is
        // absent.
        final Bundle bundle = getIntent().getExtras();
        searchWord = bundle.getString("searchWord");
        shoptype = bundle.getInt("shoptype");
        topField = bundle.getString("topfield");
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        ivArrowLeft.setOnClickListener(this);
        ivArrowRight.setOnClickListener(this);
    }

    @Override
    protected GeneralizeActivePresenter createPresenter() {
        return new GeneralizeActivePresenter(this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // Result 1000 tells the caller the user backed out. The hardware back key in
                // onKeyDown does the same.
                setResult(1000, new Intent());
                finish();
                break;
            case R.id.iv_arrowLeft:
                // The arrows are hidden at the ends, which keeps this index between 0 and the last
                // page.
                itemPosition--;
                viewpager.setCurrentItem(itemPosition);
                break;
            case R.id.iv_arrowRight:
                itemPosition++;
                viewpager.setCurrentItem(itemPosition);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When an activity started with request code 200 finishes with 200, this screen reports
        // 200 to its own caller and closes as well.
        if (200 == requestCode && 200 == resultCode) {
            setResult(200, new Intent());
            finish();
        }
    }

    @Override
    public void ResultUpdateUI(PosterEntity publicitys) {
        // Trace with pages = 3. Page 1: 1 < 3, so pageNum becomes 2, page 2 is requested and page
        // 1 is added. Page 2: pageNum becomes 3, page 3 is requested and page 2 is added. Page 3:
        // 3 == 3, so progress closes, page 3 is added and the fragments are built.
        pages = publicitys.getPages();
        if (pageNum == pages) {
            closeProgress();
        }
        publicityData = publicitys.getList();
        // A page with no posters hides the right arrow and offers to create a poster. Cancel
        // closes the screen.
        if (publicityData.size() == 0) {
            ivArrowRight.setVisibility(View.GONE);
            CommonDialog.createDialog(mContext, true, false, true, true, "去创建").setTitle("暂无可发放的个性海报").setOnDealListener(new CommonDialog.OnDealClickListener() {
                @Override
                public void onCancelCallback() {
                    finishActivity(generalizeActiveActivity);
                }

                @Override
                public void onOkCallback() {
                    Intent intent = new Intent(GeneralizeActiveActivity.this, ActiveWebActivity.class);
                    intent.putExtra("editType", 2);
                    intent.putExtra("webTitle", "创建个性海报");
                    startActivity(intent);
                    // onResume sees this flag after the creation screen returns and requests page
                    // 1 again.
                    flag = true;
                }
            }).show();

        } else {
            if (pageNum < pages) {
                pageNum++;
                mvpPresenter.getPosterList(pageNum);//获取海报列表
                loadData.addAll(publicityData);
            } else {
                if (pageNum == pages) {
                    loadData.addAll(publicityData);
                }
                // Each accumulated poster becomes one fragment carrying its name, thumbnail, id
                // and the search parameters.
                for (int i = 0; i < loadData.size(); i++) {
                    list.add(GalleryFragment.newInstance(loadData.get(i).getPoster_name(), loadData.get(i).getThume_pic(), loadData.get(i).getId(), shoptype, searchWord, topField));
                }
                // With a single poster there is no next page, so the right arrow is removed.
                if (list.size() == 1) {
                    ivArrowRight.setVisibility(View.GONE);
                }
                viewPagerAdapter = new ViewPagerAdapter(fm, list);
                Log.i("活动列表集合长度数据", list.size() + "");
                viewpager.setAdapter(viewPagerAdapter);
            }
        }
    }

    @Override
    public String getSearchWord() {
        return searchWord;
    }

    @Override
    public void setNoShopFans() {
        ivArrowRight.setVisibility(View.GONE);
        commonDialog = CommonDialog.createTitleDialog(mContext, true);
        commonDialog.setTitle("暂无符合条件的店粉");
        commonDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(800);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                handler.sendEmptyMessage(1);
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag means a reload happens once per return from poster creation, not on
        // every resume.
        if (flag) {
            mvpPresenter.getPosterList(1);//获取海报列表
            flag = false;
        }
    }

    @Override
    public String getShoptype() {
        // The presenter receives shoptype as a decimal string, for example 3 becomes "3".
        return shoptype + "";
    }

    // 设置返回拦截(物理返回)
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the caller always gets result 1000, the same as the on-screen
        // back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1000, new Intent());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
