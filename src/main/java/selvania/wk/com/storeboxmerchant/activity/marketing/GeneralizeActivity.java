/*
 * Shows a paged three-column grid of promotion records and lets the user open, rename or flag each
 * one. Page numbers flow from onRefresh and onLoadMore into the presenter's requesDate. Results
 * arrive through the GeneralizeView callback ResultUpdateUI, which replaces or extends the list
 * depending on pageNum and the numpage counter. Tapping a record's module opens a popup whose
 * rename and mark actions reuse the promotionID and generalizeMark fields stored by
 * setOnModuleClickListener. The popup views are built by initPopwindow during setupViews, and
 * setListener needs them to exist.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.GeneralizeAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.GeneralizeEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.GeneralizeView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.GeneralizePresenter;
import selvania.wk.com.storeboxmerchant.utils.NetUtil;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class GeneralizeActivity extends MvpActivity<GeneralizePresenter> implements GeneralizeView, View.OnClickListener, XRecyclerView.LoadingListener, GeneralizeAdapter.ModuleClickListener {
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    ImageButton tvRight;

    GeneralizeAdapter mAdapter;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.rl_stamp)
    RelativeLayout rlStamp;


    private Context mContext;
    private Intent intent=null;
    /**
     * Counts every result delivered to ResultUpdateUI; only the first delivery takes the
     * unconditional adapter-creation branch.
     */
    private int numpage=0;


    /**
     * loadData holds the latest page as received; publicityData is the list the adapter shows, and
     * later pages are appended to it in place.
     */
    private List<GeneralizeEntity.ListBean> loadData, publicityData;
    /**
     * pages is the total page count from the last result; pageNum is the page most recently
     * requested, reset to 1 on refresh.
     */
    private int pages, pageNum;
    private PopupWindow windowGuide,windowItem;
    private ImageView imageHint;
    private TextView tvRename,tvSetMark;
    private EditText reName;
    private View viewInflaterGuide,viewInflaterItem;
    /**
     * Record picked in the module popup, kept so that the rename and mark actions, which run later
     * from other callbacks, know which record they target.
     */
    private String promotionID,mPromoting;
    /**
     * Promotion flag for the picked record, seeded from mPromoting and toggled before each mark
     * request.
     */
    private boolean generalizeMark;

    @Override
    protected GeneralizePresenter createPresenter() {
        return new GeneralizePresenter(this, this);
    }


    @Override
    protected void onCreateBefore() {
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_generalize);
        ButterKnife.bind(this);
        mContext = this;
        initView();

    }

    public void initView() {
        title.setText("历史数据(宣传推广)");
        tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.red_ask_icon));
        initPopwindow();
        initRecyclerview();

        // When the stored startNum counter is 0, it is raised to 1 after a 100 ms delay; any other
        // stored value is left unchanged here.
        if (SharePreferenceUtil.getInt(getApplicationContext(), "startNum") == 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SharePreferenceUtil.putInt(getApplicationContext(), "startNum",
                            SharePreferenceUtil.getInt(getApplicationContext(), "startNum") + 1);
                            Log.i("启动次数",SharePreferenceUtil.getInt(getApplicationContext(),"startNum")+"");
                }
            }, 100);
        }

        // Starts from page 1 with an empty buffer; onResume later calls onRefresh, which requests
        // page 1 again.
        pageNum = 1;
        loadData = new ArrayList<>();
        mvpPresenter.requesDate(pageNum);
    }

    public void initRecyclerview(){
        // Looks up the same view ButterKnife already bound, then sets up a 3-column grid, the pull
        // arrow and the spacing decoration defined below.
        recyclerview = (XRecyclerView) findViewById(R.id.recyclerview);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerview.setLayoutManager(manager);
        recyclerview.setRefreshProgressStyle(22);
        recyclerview.setLoadingMoreProgressStyle(7);
        recyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);

        SpacesItemDecoration decoration = new SpacesItemDecoration(20);
        recyclerview.addItemDecoration(decoration);
    }



    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        recyclerview.setLoadingListener(this);

        // These views belong to the popup layouts inflated by initPopwindow, so that method must
        // have run first, or these calls fail on null fields.
        imageHint.setOnClickListener(this);
        tvRename.setOnClickListener(this);
        tvSetMark.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.tv_right:
                // Shows the guide popup full-screen over rlStamp; the close image inside it
                // dismisses it again.
                PopwindowUtils.getInstance(this,rlStamp,windowGuide,viewInflaterGuide, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                break;
            case R.id.image_hint:
                PopwindowUtils.finishPopupWindow();
                break;
            case R.id.tv_rename:
                PopwindowUtils.finishPopupWindow();
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setCancelable(false);
                // A fresh EditText is made for each dialog; the positive button reads it, trims
                // the text and sends it with the currently stored promotionID.
                reName = new EditText(mContext);
                reName.setEms(3);
                reName.setHint("请输入标题");
                AlertDialog.Builder reNameBuilder = builder.setView(reName).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mvpPresenter.reName(reName.getText().toString().trim(),promotionID);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                AlertDialog alertDialog = reNameBuilder.create();
                alertDialog.show();
                break;
            case R.id.tv_set_mark:
                PopwindowUtils.finishPopupWindow();
                // Flips the flag set in setOnModuleClickListener: a record whose mPromoting is "1"
                // starts true and is sent as false, with third argument "0".
                generalizeMark=!generalizeMark;

                mvpPresenter.alterMark(promotionID,generalizeMark,"0");

                break;
        }
    }

    @Override
    public void ResultUpdateUI(GeneralizeEntity result) {
        // Example: the first delivery (numpage 1) always installs a new adapter. A later delivery
        // with pageNum 1, as after a refresh, also replaces the list. With pageNum 3, the page is
        // appended to publicityData and the adapter is notified.
        pages = result.getPages();
        loadData = result.getList();
        numpage=numpage+1;
        if (numpage == 1) {
            Log.d("页数", "" + numpage);
            publicityData = loadData;
            mAdapter = new GeneralizeAdapter(this, publicityData, this);
            recyclerview.setAdapter(mAdapter);
            recyclerview.setRefreshing(false);
            recyclerview.refreshComplete();
            recyclerview.loadMoreComplete();

        } else {
            if(1==pageNum){
                publicityData = loadData;
                mAdapter = new GeneralizeAdapter(this, publicityData, this);
                recyclerview.setAdapter(mAdapter);
                recyclerview.setRefreshing(false);
                recyclerview.refreshComplete();
                recyclerview.loadMoreComplete();
            }else{
                if (publicityData != null) {
                    publicityData.addAll(loadData);
                    mAdapter.notifyDataSetChanged();
                    recyclerview.refreshComplete();
                    recyclerview.loadMoreComplete();
                } else {
                    // With no list to append to, pageNum is stepped back, so the next load-more
                    // asks for the same page again.
                    pageNum=pageNum-1;
                }
            }
        }
    }


    @Override
    public void popupUI(){
        // Confirmation dialog; on confirm it repeats the mark request for the stored record and
        // flag, this time with third argument "1".
        AlertDialog.Builder builder=new AlertDialog.Builder(mContext);
        builder.setMessage("是否确定将此条活动设置为已推广状态？").setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mvpPresenter.alterMark(promotionID,generalizeMark,"1");
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog hint = builder.create();
        hint.show();
    }

    @Override
    public void setOnAddModuleClickListener() {
        toActivity(CreationActivity.class);
    }

    @Override
    public void setOnModuleClickListener(String promotionID,String mPromoting) {
        Log.i("活动id",promotionID+",是否推送isPromoting:"+mPromoting);
        this.promotionID=promotionID;
        this.mPromoting=mPromoting;

        // Opens the action popup, then sets the flag and label. "1" means the record is promoted,
        // so the action offered is to cancel it; any other value, null included, offers to set it.
        PopwindowUtils.getInstance(this,rlStamp,windowItem,viewInflaterItem, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        if("1".equals(mPromoting)){
            generalizeMark=true;
            tvSetMark.setText("取消推广");
        }else{
            generalizeMark=false;
            tvSetMark.setText("设置推广");
        }

    }

    @Override
    public void setOnItemClickListener(String promoteType, String promotionID) {
            // Maps promoteType "1" to "5" onto a detail screen, passing promotionID as an extra;
            // any other type, null included, does nothing.
            if("1".equals(promoteType)){
                intent=new Intent(mContext,ArticleActivity.class);
                intent.putExtra("promotionID",promotionID);
                startActivity(intent);
            }else if("2".equals(promoteType)){
                intent=new Intent(mContext,PhotographActivity.class);
                intent.putExtra("promotionID",promotionID);
                startActivity(intent);
            }else if("3".equals(promoteType)){
                intent=new Intent(mContext,BoutiqueActivity.class);
                intent.putExtra("promotionID",promotionID);
                startActivity(intent);
            }else if("4".equals(promoteType)){
                intent=new Intent(mContext,ActiveActivity.class);
                intent.putExtra("promotionID",promotionID);
                startActivity(intent);
            }else if("5".equals(promoteType)){
                intent=new Intent(mContext,InterlinkageActivity.class);
                intent.putExtra("promotionID",promotionID);
                startActivity(intent);
            }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 every time the activity resumes, including right after initView's
        // own first request.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // When offline, the refresh and load indicators are stopped and a toast is shown instead
        // of a request; pageNum keeps its old value.
        if (NetUtil.hasNetwork(mContext)) {
            pageNum = 1;
            mvpPresenter.requesDate(pageNum);
        } else {
            recyclerview.refreshComplete();
            recyclerview.loadMoreComplete();
            ToastUtil.show(mContext, "请检查网络连接");
        }
    }

    @Override
    public void onLoadMore() {
        // pageNum advances before the check. With pages 3 and pageNum 2, page 3 is requested. The
        // next call raises pageNum to 4, which exceeds pages, so it only stops the footer and
        // shows the all-loaded toast. pageNum keeps rising on further calls until a refresh resets
        // it.
        pageNum++;
        if (pages >= pageNum) {
            mvpPresenter.requesDate(pageNum);
        } else {
            recyclerview.refreshComplete();
            recyclerview.loadMoreComplete();
            ToastUtil.show(mContext, "数据已全部加载");
        }
    }

    /**
     * Adds a fixed 60 px bottom gap and a left gap of space to every cell; the cell at child
     * position 0 also gets a top offset of -10, pulling it up.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration{
            private int space;
        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = 60;
            outRect.left = space;

            if(parent.getChildPosition(view)==0){
                outRect.top = -10;
            }
        }
    }


    public void initPopwindow(){
        LayoutInflater inflaterGuide = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Both popup layouts are inflated once without a parent and scaled by AutoUtils; the same
        // view objects are reused every time a popup is shown later.
        viewInflaterGuide = inflaterGuide.inflate(R.layout.popwindowlayout_guide, null);
        viewInflaterItem = inflaterGuide.inflate(R.layout.popwindowlayout_btn_select, null);
        AutoUtils.autoSize(viewInflaterGuide);
        AutoUtils.autoSize(viewInflaterItem);

        //关闭
        imageHint= (ImageView) viewInflaterGuide.findViewById(R.id.image_hint);
        //重命名
        tvRename= (TextView) viewInflaterItem.findViewById(R.id.tv_rename);
        //设置推广
        tvSetMark= (TextView) viewInflaterItem.findViewById(R.id.tv_set_mark);
    }

}
