/*
 * Shows one order's rider and buyer on an AMap map with the rider's name and phone, and lets the
 * user go back or call the rider. Once views are bound and the map is obtained, the order id from
 * the launch extras goes to the presenter, which reports back through setRiderInfo. That callback
 * places both markers, fills the text and stores the phone number for the call button. Create,
 * resume, pause, save-state and destroy events are forwarded to the map view.
 */
package selvania.wk.com.storeboxmerchant.activity.workbench;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.workbench.RiderLocEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.workbench.RiderLocationView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.workbench.RiderLocationPresenter;

public class RiderLocationActivity extends MvpActivity<RiderLocationPresenter> implements RiderLocationView, View.OnClickListener {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;

    AMap mAMap;
    @BindView(R.id.map_rider_location)
    MapView mapView;
    @BindView(R.id.tv_rider_name)
    TextView tvRiderName;
    @BindView(R.id.tv_rider_phone_number)
    TextView tvRiderPhoneNumber;
    @BindView(R.id.btn_call_rider)
    TextView btnCallRider;

    String riderPhoneNumber;

    @Override
    protected RiderLocationPresenter createPresenter() {

        return new RiderLocationPresenter(this,this);
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_rider_location);
        // Binding must come before initAMap, which dereferences mapView.
        ButterKnife.bind(this);
        initViews();
        initAMap();
        Bundle bundle = getIntent().getExtras();
        // Without extras no request is made and the map stays empty; a bundle lacking order_id
        // still sends a request, with a null id.
        if (bundle!=null){
            String orderId = bundle.getString("order_id");
            mvpPresenter.getRiderLocation(orderId);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is dereferenced right after super.onCreate, so it must already be bound by then;
        // the saved state is handed on so the map can restore itself.
        mapView.onCreate(savedInstanceState);
    }

    private void initViews() {
        title.setText("骑手位置");
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        btnCallRider.setOnClickListener(this);
    }


    /**
     * 初始化AMap对象
     */
    private void initAMap() {
        // Guarded so repeated calls keep the first map instance.
        if (mAMap == null) {
            mAMap = mapView.getMap();
        }
    }

    /**
     * 往地图上添加Marker
     */
    private void addMarker(LatLng riderPosition,LatLng buyerPosition) {
        // 获取骑手位置标记
        MarkerOptions riderMarker = new MarkerOptions();
        riderMarker.position(riderPosition);
        riderMarker.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.w_rider_icon)));
        // 获取买家位置标记
        MarkerOptions buyerMarker = new MarkerOptions();
        buyerMarker.position(buyerPosition);
        buyerMarker.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.w_buyer_icon)));
        ArrayList<MarkerOptions> markerOptions = new ArrayList<>();
        markerOptions.add(riderMarker);
        markerOptions.add(buyerMarker);

        // The true flag has AMap move the camera so both markers are in view.
        mAMap.addMarkers(markerOptions, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_back:

                onBackPressed();
                break;
            case R.id.btn_call_rider:

                // riderPhoneNumber is null until setRiderInfo has run, so a tap before the data
                // arrives passes null to toDial.
                toDial(riderPhoneNumber);
                break;
        }
    }

    /**
     * Coordinates arrive as strings; Double.valueOf throws if any of the four is null or not a
     * number, before any marker or text is set.
     */
    @Override
    public void setRiderInfo(RiderLocEntity riderInfo) {
        //添加标记
        addMarker(new LatLng(
                Double.valueOf(riderInfo.getLatitude()),
                Double.valueOf(riderInfo.getLongitude())),
                new LatLng(
                Double.valueOf(riderInfo.getReceiver_latitude()),
                Double.valueOf(riderInfo.getReceiver_longitude())
        ));
        tvRiderName.setText("姓名："+ riderInfo.getCarrierName());
        tvRiderPhoneNumber.setText("电话："+riderInfo.getCarrierPhone());
        // Kept so the call button dials the most recently reported number.
        riderPhoneNumber = riderInfo.getCarrierPhone();
    }
}
