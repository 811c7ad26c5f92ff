/*
 * Submits a store's phone, location and business hours to the server, and lets the user pick an
 * hour and minute for a time field. saveStoreInfo copies fields from a StoreInfoEntity.DataBean,
 * adds the saved shop_id to the inherited request parameters, sends them through MovieService and
 * reports plain success or failure to the view. showDatePickDialog stands apart: it reads and
 * writes only the text of the TextView it is given.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.StoreInfoEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.EditStoreInfoView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.DatePickDialog;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.OnSureLisener;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.bean.DateType;

/**
 * 门店信息社设置实现类
 */

public class EditStoreInfoPresenter extends BasePresenter<EditStoreInfoView> {
    /**
     * Retrofit implementation of the MovieService endpoint interface, created once per presenter
     * from the shared AppClient client.
     */
    private MovieService movieService = AppClient.retrofit().create(MovieService.class);

    public EditStoreInfoPresenter(EditStoreInfoView editStoreInfoView, Context context) {
        super(editStoreInfoView, context);
    }

    public void saveStoreInfo(StoreInfoEntity.DataBean dataBean){
        // The parameter collections are inherited and reused by every request of this presenter,
        // so they are cleared first to keep keys from an earlier call out; defaultParams then adds
        // the base entries before the store fields.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_phone",dataBean.getShop_phone());
        params.put("longitude",dataBean.getLongitude());
        params.put("latitude",dataBean.getLatitude());
        params.put("geocoder_address",dataBean.getGeocoder_address());
        params.put("address",dataBean.getAddress());
        params.put("business_start_time",dataBean.getBusiness_start_time());
        params.put("business_end_time",dataBean.getBusiness_end_time());
        // shop_id comes from shared preferences, not from the bean, so it must have been saved
        // before this call.
        params.put("shop_id", SharePreferenceUtil.getSaveString(context,"shop_id"));
        LogUtils.i("Shang","提交门店信息参数->"+params.toString());
        toSubscribe(movieService.saveStoreInfo(SpellParams(),returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        ErrmsgEntity errmsgEntity = returnErrmsgEntity(encryptionEntity, ErrmsgEntity.class);
                        // A null parsed result reaches neither setResult branch, so the view hears
                        // nothing; only errcode 200 counts as success.
                        if (errmsgEntity!=null){
                            if (errmsgEntity.getErrcode()==200){
                                mvpView.setResult(true);
                            }else {
                                mvpView.setResult(false);
                            }
                        }
                    }
                },context,true));
    }

    /**
     * 选择时间
     * @param tvTime
     */
    public void showDatePickDialog(TextView tvTime){
        DatePickDialog datePickDialog = new DatePickDialog(context);
        datePickDialog.setTitle("请选择时间");
        datePickDialog.setType(DateType.TYPE_HM24);
        // An empty field opens the picker at the current time; otherwise the existing text seeds
        // it.
        if (TextUtils.isEmpty(tvTime.getText())){
            datePickDialog.setStartDate(new Date());
        }else {
            SimpleDateFormat sdf=new SimpleDateFormat("HH:mm");
            try {
                datePickDialog.setStartDate(sdf.parse(tvTime.getText().toString()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        datePickDialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // HH is 24-hour, so a pick of 2:05 in the afternoon shows as "14:05", which parses
                // back the next time the dialog opens.
                SimpleDateFormat sdf=new SimpleDateFormat("HH:mm");
                String time = sdf.format(date);
                tvTime.setText(time);
            }
        });
        datePickDialog.show();
    }
}
