/*
 * A screen that lists shop-fan types and forwards the chosen one to PushListFansActivity.
 * setupViews binds the views and calls initView, which sets the title, gives the list a vertical
 * layout, reads shopway, searchWord and promotionID from the extras and asks the presenter for
 * types. ResultUpdateUI receives the loaded types and builds the adapter. A tap on a type comes
 * back through itemSelectListener, which opens the next screen with request code 200. A result of
 * 200 from that screen is passed upward as 200, while the back button and the back key return
 * 1000.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.PushShopFansTypeAdapter;
import selvania.wk.com.storeboxmerchant.entity.shopfans.ShopFansDataEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.PushShopFansTypeView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.PushShopFansTypePresenter;

/**
 * 选择店粉类型
 */
public class PushShopFansTypeActivity extends MvpActivity<PushShopFansTypePresenter> implements PushShopFansTypeView, View.OnClickListener, PushShopFansTypeAdapter.MonitorListener {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * The fixed value sent to the presenter's getShopType call.
     */
    private String source = "0";
    private int shopway;
    private String searchWord;
    private String promotionID;
    private List<ShopFansDataEntity.DataBean> shopTypeList;
    private Context mContext;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_push_shop_fans_type);
        ButterKnife.bind(this);
        mContext = this;
        initView();
    }

    public void initView() {
        title.setText("选择店粉类型");
        initRecyclerview();
        getInIntent();
        mvpPresenter.getShopType(source);
    }

    public void getInIntent() {
        // Precondition: the Intent carries extras, or getInt fails on null. A missing shopway
        // reads as 0 and missing strings as null.
        Bundle extras = getIntent().getExtras();
        shopway = extras.getInt("shopway");
        searchWord = extras.getString("searchWord");
        promotionID = extras.getString("promotionID");
    }

    @Override
    protected void setListener() {
        // Only the back button is wired here. Item taps arrive through the adapter's
        // MonitorListener, which this activity implements.
        btnBack.setOnClickListener(this);
    }

    @Override
    protected PushShopFansTypePresenter createPresenter() {
        return new PushShopFansTypePresenter(this, this);
    }

    public void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                Intent intent = new Intent();
                setResult(1000, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void itemSelectListener(int shoptype) {
        Bundle bundle = new Bundle();
        bundle.putInt("shoptype", shoptype);
        bundle.putInt("shopway", shopway);
        bundle.putString("searchWord", searchWord);
        bundle.putString("promotionID", promotionID);
        toActivityForResult(PushListFansActivity.class, bundle, 200);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 200 result for request 200 closes this screen too. Any other result, such as the
        // next screen's back, leaves the list open.
        if (200 == requestCode && 200 == resultCode) {
            Intent intent = new Intent();
            setResult(200, intent);
            finish();
        }
    }

    @Override
    public void ResultUpdateUI(ShopFansDataEntity shopFansDataEntity) {
        // A new adapter is built on each result, with this activity as its listener.
        shopTypeList = shopFansDataEntity.getData();
        PushShopFansTypeAdapter pushShopFansTypeAdapter = new PushShopFansTypeAdapter(this, mContext, shopTypeList);
        recyclerview.setAdapter(pushShopFansTypeAdapter);
    }

    @Override
    protected void onCreateBefore() {

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so that it returns 1000 like the back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            setResult(1000, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
