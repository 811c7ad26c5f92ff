/*
 * Lets the user pick a place from a map and returns it to the calling screen. Once location
 * permission is granted, a one-shot location fix records the city and a centre point, then starts
 * a nearby place search. Moving the camera, a keyword search, pull-to-refresh and load-more all go
 * through doSearchQuery, sharing mCurrentPage, latlng and locationCity. Results arrive in
 * onPoiSearched, which replaces the list on page 0 and appends on later pages. Tapping a result
 * sends its snippet, area name and coordinates back through setResultAd and closes the screen.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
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

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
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

public class AddressActivity extends BaseActivity implements LocationSource, AMapLocationListener,
        PoiSearch.OnPoiSearchListener, PoiItemAdapter.ModuleClickListener, ActivityCompat.OnRequestPermissionsResultCallback, XRecyclerView.LoadingListener {


    /**
     * Extra keys under which setResultAd hands the chosen place back to the calling activity.
     */
    public static final String ADD_NAME = "adName";
    public static final String ADD_SNIPPET = "snippet";
    public static final String ADD_POINT = "addPoint";

    TextView btnBack;
    MapView mapView;
    ImageView btnSearch;
    EditText editSearch;
    XRecyclerView addressList;


    /**
     * Taken from mapView once in init; the camera listener, setUpMap and doSearchQuery all use it,
     * so init must run first in onCreate.
     */
    private AMap aMap;
    // 权限请求码:
    private static final int REQUEST_CODE_LOCATE = 2;
    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    // 声明定位回调监听器
    private LocationSource.OnLocationChangedListener mListener = null;
    //位置点
    private LatLng latlng;


    private PoiItemAdapter poiAdapter;
    /**
     * Page index for the place query. 0 means a fresh search, which shows the progress dialog and
     * makes onPoiSearched clear the list before adding results.
     */
    private int mCurrentPage = 0;

    /**
     * City from the last location fix; only onLocationChanged sets it, and every place query is
     * limited to it.
     */
    private String locationCity;


    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_select);

        init();

        mapView.onCreate(savedInstanceState);// 此方法必须重写

        initRecycle();

        // Each time the camera settles, its target becomes the new search centre and a nearby
        // search (empty keyword) restarts at page 0.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                latlng = cameraPosition.target;
                if (latlng != null) {
                    mCurrentPage = 0;
                    doSearchQuery("");
                }
            }
        });
    }



    /**
     * This activity is both the adapter's item-click listener and the list's refresh and load-more
     * listener.
     */
    private void initRecycle() {
        addressList = (XRecyclerView) findViewById(R.id.address_list);
        addressList.setLayoutManager(new LinearLayoutManager(this));

        addressList.setRefreshProgressStyle(22);
        addressList.setLoadingMoreProgressStyle(7);

        addressList.setArrowImageView(R.drawable.iconfont_downgrey);
        poiAdapter = new PoiItemAdapter(this, this);
        addressList.setAdapter(poiAdapter);
        addressList.setLoadingListener(this);

    }


    @Override
    protected void setupViews() {

    }

    @Override
    protected void setListener() {

    }

    /**
     * 初始化
     *
     */
    private void init() {
        btnBack = (TextView) findViewById(R.id.btn_back);
        mapView = (MapView) findViewById(R.id.map);
        btnSearch = (ImageView) findViewById(R.id.btn_search_location);
        editSearch = (EditText) findViewById(R.id.location_search_edit);

        // The permission request sits inside the null check, so it is made once per init, and only
        // when shouldShowRequestPermissionRationale returns false.
        if (aMap == null) {
            aMap = mapView.getMap();
            // 新版本权限处理
            if (!MPermissions.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION, REQUEST_CODE_LOCATE)) {
                MPermissions.requestPermissions(this, REQUEST_CODE_LOCATE,
                        Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity(AddressActivity.this);
            }
        });


        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box only shows a prompt, because an empty keyword would switch
                // doSearchQuery to a nearby search.
                if (TextUtils.isEmpty(editSearch.getText())) {
                    ToastUtil.show(AddressActivity.this, "请输入搜索关键字");
                } else {
                    mCurrentPage = 0;
                    doSearchQuery(editSearch.getText().toString());
                }
            }
        });

        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(editSearch.getText())) {
                        ToastUtil.show(AddressActivity.this, "请输入搜索关键字");
                    } else {
                        mCurrentPage = 0;
                        doSearchQuery(editSearch.getText().toString());
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search starts.
                return false;
            }
        });
    }


    /*定位*/
    private void setUpMap() {
        //初始化定位
        if (mLocationClient == null) {
            // The client is built only once here; later calls only reapply the marker style and UI
            // settings below.
            mLocationClient = new AMapLocationClient(getApplicationContext());
            //初始化定位参数
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //单次定位
            mLocationOption.setOnceLocation(true);
            // Together with the one-shot option above, the client reports a single fix to
            // onLocationChanged and then stops.
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();//启动定位
        }


        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Zero alpha makes the accuracy circle invisible, leaving only the location marker.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(0.0f);// 设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle);
        // With this activity as the location source, the map calls activate and deactivate below.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        // This second call overrides the first, so the built-in location button ends up hidden.
        uiSettings.setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        uiSettings.setLogoPosition(2);// 设置高德logo位置
    }


    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();// 此方法必须重写

    }


    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Drops the listener and destroys the location client while the screen is paused.
        deactivate();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // The client is already null if deactivate ran on pause, hence the check.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes that arrive after deactivate, when mListener is null, are ignored.
        if (mListener != null && amapLocation != null) {
            // City and point are stored before the error check, so they change even on a failed
            // fix.
            locationCity = amapLocation.getCity();
            latlng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                // A good fix shows the marker, zooms to level 20, clears map overlays and starts a
                // nearby search from page 0 around the fix.
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                aMap.moveCamera(CameraUpdateFactory.zoomTo(20));
                aMap.clear();
                mCurrentPage = 0;
                doSearchQuery("");
            } else {
                // On an error code the one-shot fix is started again; the code and its info are
                // only logged.
                mLocationClient.startLocation();
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.i("定位", "---" + errText);
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // deactivate() releases the client when the screen pauses, so it is built again here, as
        // setUpMap builds it, when the map activates location after that.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            mLocationClient.setLocationListener(this);
            mLocationOption.setOnceLocation(true);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            mLocationClient.setLocationOption(mLocationOption);
        }
        // Runs for both a freshly built client and one kept from setUpMap.
        mLocationClient.startLocation();

    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // Nulling the client lets activate and onDestroy tell that it is gone.
        mLocationClient = null;
    }

    /**
     * Builds a 20-per-page query for page mCurrentPage in locationCity and runs it asynchronously,
     * with results delivered to onPoiSearched. For example, onLoadMore raising mCurrentPage from 0
     * to 1 asks for the next page and skips the progress dialog.
     */
    protected void doSearchQuery(String searchFont) {
        // Only first-page searches show the progress dialog.
        if (mCurrentPage == 0) {
            showProgress();
        }
        aMap.setOnMapClickListener(null);// 进行poi搜索时清除掉地图点击事件
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        PoiSearch.Query query = new PoiSearch.Query(searchFont, "", locationCity);
        query.setPageSize(20);
        query.setPageNum(mCurrentPage);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        if (TextUtils.isEmpty(searchFont)) {
            // latlng is read here, so a nearby search needs a prior fix or camera move.
            LatLonPoint point = new LatLonPoint(latlng.latitude, latlng.longitude);
            // 1000 is the radius in metres around the point, and true sorts results by distance.
            poiSearch.setBound(new PoiSearch.SearchBound(point, 1000, true));
        } else {
            // A keyword search has no bound, so it covers the whole query city.
            poiSearch.setBound(null);
        }

        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // The dialog and the list's refresh and load indicators are closed before the result
        // check, so they stop on failure too.
        closeProgress();//关闭进度条
        stopRefresh();
        // A failed search (no network, for example) leaves the list as it was.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null) {
            return;
        }
        ArrayList<PoiItem> pois = result.getPois();
        // Page 0 replaces the list and later pages append. The null check covers an adapter that
        // has no list yet.
        if (mCurrentPage == 0 && poiAdapter.getPoiList() != null) {
            poiAdapter.getPoiList().clear();//刷新时清空集合
        }
        poiAdapter.addData(pois);
    }

    @Override
    public void onPoiItemSearched(PoiItem result, int rCode) {
        // Only closes the progress dialog; this activity never starts a single-item search.
        closeProgress();
    }

    @Override
    public void onItemClick(PoiItem info) {
        // Hands the tapped place's snippet, area name and coordinates back to the caller.
        setResultAd(info.getSnippet(), info.getAdName(), info.getLatLonPoint());
    }


    /**
     * 向前一个activity返回所选地址
     *
     * @param snippet 地址
     */
    private void setResultAd(String snippet, String adName, LatLonPoint latLonPoint) {
        // RESULT_OK plus the three extras, then finish, so the caller receives them in its
        // onActivityResult.
        Intent data = new Intent();
        data.putExtra(ADD_SNIPPET, snippet);
        data.putExtra(ADD_NAME, adName);
        data.putExtra(ADD_POINT, latLonPoint);
        this.setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 定位成功
     */
    @PermissionGrant(REQUEST_CODE_LOCATE)
    public void requestLocationSuccess() {
        // Reached through the permission proxy when request code 2 is granted. setUpMap builds the
        // client only once, so a second call here only reapplies settings.
        setUpMap();
    }

    /**
     * 定位失败
     */
    @PermissionDenied(REQUEST_CODE_LOCATE)
    public void requestLocationFailed() {
        // Reached through the permission proxy when request code 2 is denied.
        Toast.makeText(this, "没有定位权限，无法获取位置信息", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; an empty array counts as denied and shows the same
        // message as requestLocationFailed.
        if (grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            setUpMap();
        } else {
            Toast.makeText(this, "没有定位权限，无法获取位置信息", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 0 with the box's keyword, or with an empty one for a
        // nearby search.
        mCurrentPage = 0;
        doSearchQuery(TextUtils.isEmpty(editSearch.getText().toString()) ? "" : editSearch.getText().toString());
    }

    @Override
    public void onLoadMore() {
        // Advanced before searching so the query asks for the next page, which onPoiSearched then
        // appends rather than replaces.
        mCurrentPage++;
        doSearchQuery(TextUtils.isEmpty(editSearch.getText().toString()) ? "" : editSearch.getText().toString());
    }


    private void stopRefresh() {
        // All three indicators are reset because the same result callback ends refreshes,
        // load-mores and plain searches.
        addressList.setRefreshing(false);
        addressList.refreshComplete();
        addressList.loadMoreComplete();
    }
}
