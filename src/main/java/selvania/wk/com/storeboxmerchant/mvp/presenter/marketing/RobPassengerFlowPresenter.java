/*
 * Loads and changes voucher data for the marketing screens: the list of shops with vouchers, a
 * paged voucher list, one voucher's details, and ending a voucher. Every public method follows the
 * same steps. It clears and refills the params and paramsBody maps inherited from BasePresenter,
 * sends them through one MovieService call via toSubscribe, decrypts the EncryptionEntity reply,
 * and hands either data or an error message to the RobPassengerFlowView. Because the two maps are
 * shared presenter fields, each method rebuilds them from scratch before building its request. A
 * failed request sends the fixed network-error text through the same view callback that a server
 * error uses.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;
import android.util.Log;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.RobPassengerFlowEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.RobPassengerFlowResult;
import selvania.wk.com.storeboxmerchant.entity.marketing.ShopListResult;
import selvania.wk.com.storeboxmerchant.entity.marketing.VoucherResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.RobPassengerFlowView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class RobPassengerFlowPresenter extends BasePresenter<RobPassengerFlowView> {
    /**
     * Retrofit proxy for the app's API, created once in the constructor from AppClient.retrofit()
     * and used by every request below.
     */
    private MovieService movieService;
    public RobPassengerFlowPresenter(RobPassengerFlowView movieO, Context context) {
        super(movieO, context);
        this.movieService = AppClient.retrofit().create(MovieService.class);
    }
    public void getShopVoucher(){
        // Clearing both maps first keeps keys from the previous request out of this one.
        // defaultParams is called after the clear, so whatever it adds is not wiped.
        params.clear();
        paramsBody.clear();
        defaultParams();
        // The shop comes from the shop_id saved in shared preferences, not from a method argument.
        params.put("shop_id", SharePreferenceUtil.getSaveString(context,"shop_id"));
        LogUtils.i("Shang","代金券门店列表请求参数："+params.toString());
        toSubscribe(movieService.getShopVoucher(SpellParams(),returnParamsBody(params,paramsBody)),new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                // The reply is decrypted to text for logging and for the error path; the typed
                // result below is parsed separately from the same entity.
                String s = new EncryptionUtil().decryptall(encryptionEntity);
                Log.i("Shang", "代金券门店列表接口数据:-" + s);
                ShopListResult shopListResult = returnErrmsgEntity(encryptionEntity,ShopListResult.class);
                if(null != shopListResult){
                    // Only errcode 200 with a non-null data list reaches setShopListEntityList.
                    if(200 == shopListResult.getErrcode()){
                        List<ShopListResult.DataBean> listBeans = shopListResult.getData();
                        if(null != listBeans)
                        mvpView.setShopListEntityList(listBeans);
                    }
                }else {
                    try {
                        // When the typed parse gives null, the message is taken from the errmsg
                        // key of the decrypted JSON. A missing key, or text that is not JSON,
                        // throws JSONException, which is only printed, and the view gets no
                        // callback.
                        JSONObject json = new JSONObject(s);
                        String errmsg = json.getString("errmsg");
                        mvpView.errorShopListEntityList(errmsg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        },context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                mvpView.errorShopListEntityList("网络异常，稍后请重试");
            }
        }));
    }
    /**
     * page is final because the reply callback reads it to tell an empty first page from an empty
     * later page. choose_shop_id is sent as given, alongside the shop_id saved in preferences.
     */
    public void getVoucherList(final int page, String choose_shop_id){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("page", page);
        params.put("choose_shop_id",choose_shop_id);
        params.put("shop_id",SharePreferenceUtil.getSaveString(context,"shop_id"));
        LogUtils.i("Shang","代金券列表请求参数："+params.toString());
        toSubscribe(movieService.getVoucherList(SpellParams(),returnParamsBody(params,paramsBody)),new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                String s = new EncryptionUtil().decryptall(encryptionEntity);
                Log.i("Shang", "代金券列表接口数据:-" + s);
                RobPassengerFlowResult robMemberListResult = returnErrmsgEntity(encryptionEntity,RobPassengerFlowResult.class);
                if(null != robMemberListResult){
                    if(200 == robMemberListResult.getErrcode()){
                        RobPassengerFlowEntity robPassengerFlowEntity = robMemberListResult.getData();
                        if(null != robPassengerFlowEntity){
                            // An empty list counts as "no data at all" only on page 1. On page 2
                            // or later an empty list is passed on normally, so the view can treat
                            // it as the end of paging. A null list counts as empty.
                            if(page == 1 && (robPassengerFlowEntity.getList() == null || robPassengerFlowEntity.getList().size() == 0)){
                                mvpView.emptyListData(robPassengerFlowEntity);
                            }else {
                                mvpView.setRobPassengerFlowEntity(robPassengerFlowEntity);
                            }
                        }

                    }else {
                        // The raw JSON is read only when the typed result parsed and its errcode
                        // is not 200. For example, errcode 500 sends that reply's errmsg to
                        // errorRobPassengerFlowEntity.
                        try {
                            JSONObject json = new JSONObject(s);
                            String errmsg = json.getString("errmsg");
                            mvpView.errorRobPassengerFlowEntity(errmsg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        },context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                mvpView.errorRobPassengerFlowEntity("网络异常，稍后请重试");
            }
        }));

    }
    /**
     * shop_id is final so both the success and failure callbacks can pass it back to
     * isModifySuccessfully, telling the view which shop the request was for.
     */
    public void endVoucher(String voucher_id, final String shop_id){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("voucher_id", voucher_id);
        params.put("shop_id", shop_id);
        LogUtils.i("Shang","结束代金券活动请求参数："+params.toString());
        toSubscribe(movieService.endVoucher(SpellParams(),returnParamsBody(params,paramsBody)),new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                String s = new EncryptionUtil().decryptall(encryptionEntity);
                LogUtils.i("Shang", "结束代金券活动接口数据:-" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // errcode is read as text and compared with "200"; Android's JSONObject
                    // coerces a numeric 200 to "200". Any other code still calls
                    // isModifySuccessfully, with false and the server's errmsg.
                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    boolean isSuccessful = false;
                    if("200".equals( errcode)){
                        isSuccessful = true ;
                    }
                    mvpView.isModifySuccessfully(isSuccessful, errmsg, shop_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        },context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                mvpView.isModifySuccessfully(false, "网络异常，稍后请重试", shop_id);
            }
        }));
    }
    public void getVoucherInfo(String voucher_id, String shop_id){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("voucher_id", voucher_id);
        params.put("shop_id", shop_id);
        LogUtils.i("Shang","代金券数据请求参数："+params.toString());
        toSubscribe(movieService.getVoucherInfo(SpellParams(),returnParamsBody(params,paramsBody)),new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                String s = new EncryptionUtil().decryptall(encryptionEntity);
                LogUtils.i("Shang", "代金券数据接口数据:-" + s);
                VoucherResult voucherResult = returnErrmsgEntity(encryptionEntity,VoucherResult.class);
                // Success needs both a parsed result and errcode 200, and the data bean is passed
                // on even if it is null. Anything else, including a null parse, falls to the
                // raw-JSON errmsg path.
                if(null != voucherResult && 200 == voucherResult.getErrcode()){
                    VoucherResult.DataBean dataBeans = voucherResult.getData();
                    mvpView.getVoucherResultDataBean(dataBeans);
                }else {
                    try {
                        JSONObject json = new JSONObject(s);
                        String errmsg = json.getString("errmsg");
                        mvpView.getErrVoucherResultDataBean(errmsg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        },context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                mvpView.getErrVoucherResultDataBean("网络异常，稍后请重试");
            }
        }));
    }
}
