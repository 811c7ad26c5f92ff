/*
 * Lets the user pick an address on a map. Once location permission is granted, a one-shot
 * high-accuracy fix sets the search centre and city, and a 1000 m nearby POI search fills the
 * list; a typed keyword searches the current city instead. Each time the map stops moving, the
 * nearby search reruns around the new centre, and pull-to-refresh or load-more reruns the current
 * query at page 0 or the next page. Nonzero longitude/latitude extras replace the device fix as
 * the centre and get a marker. Picking a list item returns its snippet, adName and point as the
 * result and closes the screen.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.PoiItemAdapter;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

/**
 * 地址更改界面
 */
public class MapsAddressActivity extends BaseActivity implements
        PoiSearch.OnPoiSearchListener, PoiItemAdapter.ModuleClickListener,
        AMapLocationListener, LocationSource, XRecyclerView.LoadingListener{
    /**
     * Keyword source: when empty, refresh and load-more fall back to the nearby search.
     */
    @BindView(R.id.location_search_edit)
    EditText editSearch;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.address_list)
    XRecyclerView addressList;

    /**
     * Obtained once in init; every later map call relies on it being set there.
     */
    private AMap aMap;

    /**
     * Keys under which setResultAd stores the picked item in the result intent.
     */
    public static final String ADD_SNIPPET = "snippet";
    public static final String ADD_NAME = "adName";
    public static final String ADD_POINT = "addPoint";
    /**
     * Current search centre, set by the camera listener and by each location fix; the nearby
     * search reads it and so needs it non-null.
     */
    private LatLng latlng;
    private PoiItemAdapter poiAdapter;
    /**
     * City from the last fix, used to limit keyword searches; null until the first fix arrives.
     */
    private String locationCity;
    /**
     * The map's location-layer callback; non-null only between activate and deactivate, and fixes
     * are ignored while it is null.
     */
    private OnLocationChangedListener mListener;
    /**
     * Created by setUpMap or activate, destroyed and set to null by deactivate.
     */
    private AMapLocationClient mLocationClient;

    /**
     * Page 0 shows the progress dialog and replaces the list; higher pages append to it.
     */
    private int mCurrentPage; //Poi搜索页数

    /**
     * Shared by requestPermissions and the grant/deny annotations so the permission proxy can
     * match results to this screen.
     */
    private static final int REQUEST_CODE_LOCATE = 2;
    /**
     * Taken from the starting intent; 0 means no position was passed in.
     */
    private double mLongitude;
    private double mLatitude;

    @Override
    protected void setupViews() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_select);
        // Binding must follow setContentView, since the views must exist before the fields can be
        // filled.
        ButterKnife.bind(this);
        ivIcon.setBackgroundResource(R.mipmap.gao_zuobiao);
        tvText.setVisibility(View.GONE);
        initIntent();
        // init must run before the camera listener below, because it is what sets aMap.
        init();
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        initRecycle();
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Whenever the camera settles, its centre becomes the search centre and a page-0
                // nearby search replaces the list.
                latlng = cameraPosition.target;
                if(MapsAddressActivity.this.latlng != null){
                    mCurrentPage = 0;
                    doSearchQuery("");
                }
            }

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }
        });
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        // Guard keeps a repeated call from fetching the map or asking for permission again.
        if (aMap == null) {
            aMap = mapView.getMap();
            // 无需展示权限说明时直接请求定位权限
            if(!MPermissions.shouldShowRequestPermissionRationale(MapsAddressActivity.this,
                    Manifest.permission.ACCESS_FINE_LOCATION, REQUEST_CODE_LOCATE)){
                // When a rationale would be due, nothing is requested here, so the location setup
                // waits for another path.
                MPermissions.requestPermissions(MapsAddressActivity.this, REQUEST_CODE_LOCATE, Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search; an empty field shows a
                // toast instead.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    if(TextUtils.isEmpty(editSearch.getText())) {
                        ToastUtil.show(MapsAddressActivity.this, "请输入搜索关键字");
                    } else {
                        mCurrentPage = 0;
                        doSearchQuery(editSearch.getText().toString());
                    }
                }
                // Returning false leaves the event unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
    }

    private void initIntent() {
        Intent intent = getIntent();
        // A missing extra reads as 0, which later code takes as no position given.
        mLongitude = intent.getDoubleExtra("longitude", 0);
        mLatitude = intent.getDoubleExtra("latitude", 0);
    }

    private void initRecycle() {
        addressList.setLayoutManager(new LinearLayoutManager(this));
        addressList.setRefreshProgressStyle(22);
        addressList.setLoadingMoreProgressStyle(7);
        addressList.setArrowImageView(R.drawable.iconfont_downgrey);
        // The activity serves as both context and the item-click listener, so taps land in
        // onItemClick.
        poiAdapter = new PoiItemAdapter(this, this);
        addressList.setAdapter(poiAdapter);
        // Pull-down and scroll-to-end events arrive in onRefresh and onLoadMore.
        addressList.setLoadingListener(this);
    }

    @PermissionGrant(REQUEST_CODE_LOCATE)
    public void requestLocationSuccess(){
        // setUpMap starts location only when no client exists, so reaching it both here and from
        // onRequestPermissionsResult starts at most one client.
        setUpMap();
    }

    @PermissionDenied(REQUEST_CODE_LOCATE)
    public void requestLocationFailed(){
        Toast.makeText(MapsAddressActivity.this, "没有定位权限，无法获取位置信息", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, as a single permission is requested.
        if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            setUpMap();
        } else {
            Toast.makeText(MapsAddressActivity.this, "没有定位权限，无法获取位置信息", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // Client is built and started only once; later calls only restyle the map.
        if (mLocationClient == null){
            createLocationClient();
            // 启动定位
            mLocationClient.startLocation();
        }
        // Registering this activity as the location source lets the map call activate and
        // deactivate.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // If either coordinate is 0, the device position shows the custom dot icon; otherwise the
        // accuracy circle is drawn fully transparent with zero width, as argb with alpha 0 is
        // invisible.
        if (0 == mLongitude || 0 == mLatitude){
            // 自定义定位蓝点图标
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                    fromResource(R.drawable.gao_weizhi));
            // 自定义精度范围的圆形填充颜色
            myLocationStyle.radiusFillColor(android.R.color.transparent);
            // 自定义精度范围的圆形边框颜色
            myLocationStyle.strokeColor(android.R.color.transparent);
        }else {
            // 设置圆形的边框颜色
            myLocationStyle.strokeColor(Color.argb(0,0, 0, 0));
            // 设置圆形的填充颜色
            myLocationStyle.radiusFillColor(Color.argb(0,0, 0, 0));
            // 设置圆形的边框粗细
            myLocationStyle.strokeWidth(0);
        }
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
        // 获取到 UiSettings 对象
        UiSettings mUiSettings = aMap.getUiSettings();


        // 控制是否显示缩放按钮
        mUiSettings.setZoomControlsEnabled(false);
        // 控制是否显示定位按钮
        mUiSettings.setMyLocationButtonEnabled(true);
        // 最终隐藏定位按钮
        mUiSettings.setMyLocationButtonEnabled(false);

        // 控制指南针是否显示
        mUiSettings.setCompassEnabled(true);

        // 设置 Logo 的位置
        mUiSettings.setLogoPosition(2);
    }

    //这里是添加一些标记
    public void drawMarkers() {
        // The marker image comes from a layout drawn into a bitmap, placed at the passed-in
        // coordinates.
        View view = View.inflate(this, R.layout.layout_mark, null );
        Bitmap bm = convertViewToBitmap(view);

        // Anchor (0.5, 1.0) puts the bottom centre of the image on the point, so the pin's tip
        // marks the spot.
        Marker marker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 1.0f)
                .position(new LatLng(mLatitude,mLongitude))
                .icon(BitmapDescriptorFactory.fromBitmap(bm)));
        marker.showInfoWindow();
    }

    //view转bitmap
    public static Bitmap convertViewToBitmap(View view){
        // A size of 0 with UNSPECIFIED lets the view take its natural size.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        //测量使得view指定大小
        view.measure(w, h);
        //调用layout方法布局后，可以得到view的尺寸大小
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // measure and layout must come first, or the drawing cache would have no size.
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery(String keyWord) {
        // Later pages skip the dialog, since the list footer shows their progress.
        if(mCurrentPage == 0) {
            showProgress();// 显示进度框
        }
        aMap.setOnMapClickListener(null);// 进行poi搜索时清除掉地图点击事件
        // Empty type string; keyword searches are limited to the city of the last fix.
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", locationCity);
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(mCurrentPage);// 设置查询页码

        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // An empty keyword means a nearby search within a 1000 m circle around latlng; a keyword
        // search uses no bound.
        if(TextUtils.isEmpty(keyWord)) {
            // 设置周边搜索的中心点以及区域
            LatLonPoint lp = new LatLonPoint(latlng.latitude,latlng.longitude);
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 1000, true));
        } else {
            poiSearch.setBound(null);
        }
        // Results arrive later in onPoiSearched on this listener.
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    @OnClick({R.id.btn_back,R.id.btn_search_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.btn_search_location:
                // Same empty check as the keyboard search, so both paths behave alike.
                if(TextUtils.isEmpty(editSearch.getText())) {
                    ToastUtil.show(this, "请输入搜索关键字");
                } else {
                    mCurrentPage = 0;
                    doSearchQuery(editSearch.getText().toString());
                }
                break;
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Spinners are closed before the result is checked, so a failed search still stops the
        // dialog and the list's refresh state.
        closeProgress();
        stopRefresh();
        // On failure the list keeps its previous items.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null) {
            return;
        }
        ArrayList<PoiItem> poiItems = result.getPois();// 取得当前页的poiitem数据，页数从0开始
        // Page 0 clears then adds; for example, a refresh with 20 hits shows 20 rows, and a
        // load-more for page 1 adds the next 20, giving 40.
        if(mCurrentPage == 0) {
            if(poiAdapter.getPoiList() != null) {
                poiAdapter.getPoiList().clear();
            }
        }
        poiAdapter.addData(poiItems);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
        closeProgress();
    }

    @Override
    public void onItemClick(PoiItem poiItem) {
        // Choosing an item ends the screen with that item as the result.
        setResultAd(poiItem.getSnippet(), poiItem.getAdName(), poiItem.getLatLonPoint());
    }

    private void setResultAd(String snippet, String adName, LatLonPoint addPoint) {
        Intent intent = new Intent();
        intent.putExtra(ADD_SNIPPET, snippet);
        intent.putExtra(ADD_NAME, adName);
        // The point is put as a Parcelable extra under ADD_POINT.
        intent.putExtra(ADD_POINT, addPoint);
        setResult(RESULT_OK, intent);
        finishActivity(this);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes arriving after deactivate, or with no location, are dropped.
        if (mListener == null || aMapLocation == null){
            return;
        }
        // The city is stored before the error check, so a failed fix can still set it.
        locationCity = aMapLocation.getCity();

        // Only longitude decides the centre here: with extras lon 116.4 and lat 39.9, latlng
        // becomes (39.9, 116.4) whatever the fix says.
        if (0 == mLongitude){
            latlng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        }else {
            latlng = new LatLng(mLatitude, mLongitude);
        }
        if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS){
            mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点

            // Zoom 20 applies first; when both extras are set, the camera is then moved to the
            // passed point at zoom 15 and marked.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(20));

            if (0 != mLatitude && 0 != mLongitude){
                CameraPosition cameraPosition = new CameraPosition(new LatLng(mLatitude, mLongitude), 
                        15, 0, 30);
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                // 给传入位置的地点打上标记
                drawMarkers();
            }
            aMap.setMaxZoomLevel(20); // 限制地图最大显示级别(设置可视范围的缩放等级最大值)

            // The first nearby search starts here, once a fix has succeeded.
            mCurrentPage = 0;
            doSearchQuery("");// 默认查询关键字为空
        }else {
            // 重新定位
            mLocationClient.startLocation();
            String errText = "定位失败," + aMapLocation.getErrorCode()+ ": " + aMapLocation.getErrorInfo();
            Log.i("定位", "---" + errText);
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // setUpMap creates the client before setting the location source; after deactivate() the
        // client is built again here.
        mListener = onLocationChangedListener;
        // The map's callback is stored first so the coming fix passes onLocationChanged's null
        // check.
        if (mLocationClient == null) {
            createLocationClient();
        }
        // 启动定位，结果通过监听返回
        mLocationClient.startLocation();
    }

    /**
     * Builds the single-fix, high-accuracy location client that reports to this screen.
     */
    private void createLocationClient() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // 设置定位监听
        mLocationClient.setLocationListener(this);
        // 设置为单次定位
        mLocationOption.setOnceLocation(true);
        // 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
    }

    @Override
    public void deactivate() {
        // Clearing the listener makes any late fix ignored; nulling the client makes activate
        // build a new one.
        mListener = null;
        if (mLocationClient != null){
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    public void onRefresh() {
        // Restarts at page 0 with the current text, or a nearby search when it is empty.
        mCurrentPage = 0;
        doSearchQuery(TextUtils.isEmpty(editSearch.getText().toString()) ? "" : editSearch.getText().toString());
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page of the same query; from page 0 this asks for page 1, items 21 to
        // 40.
        mCurrentPage++;
        doSearchQuery(TextUtils.isEmpty(editSearch.getText().toString()) ? "" : editSearch.getText().toString());
    }

    /**
     * 停止刷新显示
     */
    private void stopRefresh(){
        // Both header and footer states are ended, as the caller does not know whether a refresh
        // or a load-more started the search.
        addressList.setRefreshing(false);
        addressList.refreshComplete();
        addressList.loadMoreComplete();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs each lifecycle event forwarded to it.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Location stops whenever the screen is paused, and its client is released.
        deactivate();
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
        // The client is usually already null after onPause, hence the check.
        if (mLocationClient != null){
            mLocationClient.onDestroy();// 销毁定位客户端，同时销毁本地定位服务。
        }
    }

}
