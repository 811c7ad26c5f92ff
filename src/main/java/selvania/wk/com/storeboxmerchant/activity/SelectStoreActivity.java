/*
 * Lists the merchant's stores and selects or switches the current one. If the Intent carries
 * "listStoreMessage", the screen works in select mode over that list. Otherwise it works in switch
 * mode and asks the presenter to load the stores, and selecteFinish installs the list it receives.
 * Tapping a store asks the presenter to save that store and then to switch to its id, and
 * updataStoreSuccess ends the flow based on flag and selectFlag.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.merchant.AddStoreActivity;
import selvania.wk.com.storeboxmerchant.adapter.SelecteStoreAdapter;
import selvania.wk.com.storeboxmerchant.entity.StoreMessageEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.ShopEditEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.UpDateHeadImg;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.SelectStoreView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.SelectStorePresenter;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class SelectStoreActivity extends MvpActivity<SelectStorePresenter> implements   SelectStoreView,View.OnClickListener{
    @BindView(R.id.xrv_dataList)
    RecyclerView xrvDataList;
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    private int flag =-1; // 1：“切换门店”页面  0："选择门店"页面
    private List<StoreMessageEntity> listStoreMessage;
    private Context mContext;
    /**
     * Set by the listener of the adapter that was tapped: 100 for a list given to selecteFinish
     * and 200 for the Intent list. updataStoreSuccess treats any value other than 100 as the
     * select path.
     */
    private int selectFlag;


    @Override
    protected void onCreateBefore() {
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_select_store);
        ButterKnife.bind(this);
        tv_cancel.setText("添加门店");
        // The button is shown only when the "isMy" extra is nonzero. An absent extra counts as 0,
        // which hides the button.
        tv_cancel.setVisibility(getIntent().getIntExtra("isMy", 0)==0?View.GONE:View.VISIBLE);
        mContext = this;
        // The layout manager is set before loadData can attach an adapter. getInIntent runs first
        // because loadData picks its mode from listStoreMessage.
        initRecyclerview();
        getInIntent();
        loadData();
    }

    //初始化传入数据
    public void getInIntent(){
        // The extra must be a serialized List of StoreMessageEntity. The raw cast does not check
        // element types, so a wrong element only fails when a click reads it.
        listStoreMessage = (List) this.getIntent().getSerializableExtra("listStoreMessage");
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.tv_cancel:
                toActivity(AddStoreActivity.class);
                break;
        }
    }

    @Override
    protected SelectStorePresenter createPresenter() {
        return new SelectStorePresenter(this, this);
    }

    @Override
    public RecyclerView getARecyclerView() {
        return xrvDataList;
    }

    @Override
    public void selecteFinish(final List<StoreMessageEntity> list) {
        // list must not be null, because toString is called on it first.
        Log.i("切换门店数据",list.toString());
        SelecteStoreAdapter adapter = new SelecteStoreAdapter(this, list, new SelecteStoreAdapter.itemOnClickLisenter() {
            @Override
            public void onClick(int position) {
                //保存
                selectFlag = 100;
                mvpPresenter.saveStoreInfo(list,position);
                // 切换
                mvpPresenter.selectStoreUpdata(list.get(position).getId(),position);
            }
        });
        xrvDataList.setAdapter(adapter);
    }



    private void loadData() {
        if (listStoreMessage != null){
            title.setText("选择门店");
            flag = 0;
            Log.i("门店数据--来自登陆界面",listStoreMessage.toString());
            xrvDataList.setAdapter(new SelecteStoreAdapter(mContext, listStoreMessage, new SelecteStoreAdapter.itemOnClickLisenter() {
                @Override
                public void onClick(int position) {
                    //保存
                    selectFlag = 200;
                    mvpPresenter.saveStoreInfo(listStoreMessage, position);
                    //切换
                    mvpPresenter.selectStoreUpdata(listStoreMessage.get(position).getId(), position);
                }
            }));
        }else{
            title.setText("切换门店");
            flag =1 ;
            mvpPresenter.loadData();
        }

    }

    @Override
    public void updataStoreSuccess(int storeId,int position) {
        // With selectFlag 100, only switch mode (flag 1) reacts: it shows a toast, posts
        // UpDateHeadImg and closes the screen. In select mode nothing happens.
        if (selectFlag == 100) {
            if (1 == flag) {//切换门店 的--切换
                ToastUtil.show(mContext, "切换成功");
                EventBus.getDefault().post(new UpDateHeadImg());
                finishActivity(this);
            }
        } else {//登陆 的--选择
            // Stores -1001 under "shopSelectMark", opens MainActivity and closes this screen.
            SharePreferenceUtil.putSaveInt(mContext, "shopSelectMark", -1001);
            ToastUtil.show(mContext, "选择完成");
            toActivity(MainActivity.class);
            finishActivity(this);
        }
    }


    private void initRecyclerview() {
        LinearLayoutManager laod = new LinearLayoutManager(this);
        laod.setOrientation(OrientationHelper.VERTICAL);
        xrvDataList.setLayoutManager(laod);
    }

    /**
     * Uses greenrobot EventBus naming, so while this activity is registered it is called on the
     * main thread for each posted ShopEditEvent. It reloads through the presenter whatever the
     * current mode.
     */
    public void onEventMainThread(ShopEditEvent event) {
        mvpPresenter.loadData();
    }

}
