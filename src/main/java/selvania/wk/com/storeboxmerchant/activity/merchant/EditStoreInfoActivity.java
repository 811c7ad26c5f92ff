/*
 * Edits a store's opening and closing times, phone number, map address and street address. Editing
 * starts from the StoreInfoEntity.DataBean in the "store_info" extra, or from a new bean if that
 * extra is absent. Times are picked through the presenter's dialog, and the map address comes back
 * from MapsAddressActivity into onActivityResult with its coordinates. Saving copies the view text
 * into the bean and hands it to the presenter. The presenter answers through setResult, where
 * success posts an UpDateHeadImg event and closes the screen, and failure shows a toast.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.LatLonPoint;

import de.greenrobot.event.EventBus;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.merchant.StoreInfoEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.UpDateHeadImg;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.EditStoreInfoView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.EditStoreInfoPresenter;

public class EditStoreInfoActivity extends MvpActivity<EditStoreInfoPresenter> implements EditStoreInfoView, View.OnClickListener {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_store_open_time)
    TextView tvStoreOpenTime;
    @BindView(R.id.tv_store_close_time)
    TextView tvStoreCloseTime;
    @BindView(R.id.et_store_phone)
    EditText etStorePhone;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.et_street_door_address)
    EditText etStreetDoorAddress;
    @BindView(R.id.btn_save_store_info)
    TextView btnSaveStoreInfo;

    /**
     * Extra keys read from the address result in onActivityResult.
     */
    public static final String ADD_POINT = "addPoint";
    public static final String ADD_NAME = "adName";
    public static final String ADD_SNIPPET = "snippet";

    /**
     * The bean is edited in place and sent on save; after getIntentData it is never null.
     */
    private StoreInfoEntity.DataBean storeInfo;

    public static final int REQUEST_ADDRESS = 1211;
    @Override
    protected EditStoreInfoPresenter createPresenter() {
        return new EditStoreInfoPresenter(this, this);
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_edit_store_info);
        ButterKnife.bind(this);
        getIntentData();
        title.setText("修改信息");
    }

    private void getIntentData() {
        storeInfo = (StoreInfoEntity.DataBean) getIntent().getSerializableExtra("store_info");
        if (storeInfo != null) {
            // Empty times show a placeholder hint, which is not saved as the time if the user does
            // not pick one.
            if(TextUtils.isEmpty(storeInfo.getBusiness_start_time())){
                tvStoreOpenTime.setHint("开始时间");
            }else{
                tvStoreOpenTime.setText(storeInfo.getBusiness_start_time());
            }
            if(TextUtils.isEmpty(storeInfo.getBusiness_end_time())){
                tvStoreCloseTime.setHint("结束时间");
            }else{
                tvStoreCloseTime.setText(storeInfo.getBusiness_end_time());
            }

            tvStoreAddress.setText(storeInfo.getGeocoder_address());
            etStorePhone.setText(storeInfo.getShop_phone());
            etStreetDoorAddress.setText(storeInfo.getAddress());
        }else{
            // A fresh bean lets the click handlers set fields without null checks.
            storeInfo=new StoreInfoEntity.DataBean();
        }
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        btnSaveStoreInfo.setOnClickListener(this);
        tvStoreAddress.setOnClickListener(this);
        tvStoreOpenTime.setOnClickListener(this);
        tvStoreCloseTime.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_store_open_time:
                mvpPresenter.showDatePickDialog(tvStoreOpenTime);
                break;
            case R.id.tv_store_close_time:
                mvpPresenter.showDatePickDialog(tvStoreCloseTime);
                break;
            case R.id.tv_store_address:
                Bundle databundle = new Bundle();
                // Coordinates are forwarded only when both are non-zero, but the bundle is passed
                // whenever latitude is non-zero. For example, latitude 30.5 with longitude 0.0
                // passes an empty bundle.
                if(0.0!= storeInfo.getLatitude()&&0.0!=storeInfo.getLongitude()) {
                    databundle.putDouble("longitude", storeInfo.getLongitude());
                    databundle.putDouble("latitude", storeInfo.getLatitude());
                }
                toActivityForResult(MapsAddressActivity.class, 0.0==storeInfo.getLatitude()?null:databundle, REQUEST_ADDRESS);
                break;
            case R.id.btn_save_store_info:
                // Every field is copied from the views on save; placeholder hints are not part of
                // the text.
                storeInfo.setBusiness_start_time(tvStoreOpenTime.getText().toString());
                storeInfo.setBusiness_end_time(tvStoreCloseTime.getText().toString());
                storeInfo.setShop_phone(etStorePhone.getText().toString());
                storeInfo.setAddress(etStreetDoorAddress.getText().toString());
                mvpPresenter.saveStoreInfo(storeInfo);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK) {
            LatLonPoint addPoint = data.getParcelableExtra(ADD_POINT);
            // The displayed text and the stored geocoder address are both the name directly
            // followed by the snippet, with no separator; "A" and "B" give "AB".
            tvStoreAddress.setText(String.format("%s%s", data.getStringExtra(ADD_NAME), data.getStringExtra(ADD_SNIPPET)));
            // The picked point overwrites both coordinates, so the next map open starts from it.
            storeInfo.setLatitude(addPoint.getLatitude());
            storeInfo.setLongitude(addPoint.getLongitude());
            storeInfo.setGeocoder_address(data.getStringExtra(ADD_NAME)+data.getStringExtra(ADD_SNIPPET));
        }
    }


    @Override
    public void setResult(boolean resultFlag) {
        if(resultFlag){
            EventBus.getDefault().post(new UpDateHeadImg());
            finishActivity(this);
        }else{
            showToast("保存失败");
        }
    }
}
