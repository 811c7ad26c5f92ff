/*
 * Presenter that loads the shop's prepaid-card list, records a card share and sends a card to
 * fans, each through one encrypted request built from the inherited params and paramsBody maps.
 * Every public method follows the same order: clear both maps, call defaultParams, add its own
 * keys, then pass SpellParams() and returnParamsBody(params, paramsBody) to the MovieService call
 * and subscribe with a ProgressSubscriber. The maps are shared fields of the presenter, so the
 * clear at the start of each method is what keeps the keys of an earlier request out of the next
 * one. Results reach the screen only through the PrepayCardListView callbacks inside each onNext.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.PrepayCardResult;
import selvania.wk.com.storeboxmerchant.entity.marketing.ShareResultEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.PrepayCardListView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class PrepayCardListPresenter extends BasePresenter<PrepayCardListView> {
    /**
     * Retrofit-generated client, built once in the constructor and reused by each request of this
     * presenter.
     */
    private MovieService movieService;

    public PrepayCardListPresenter(PrepayCardListView prepayListView, Context context) {
        super(prepayListView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * 功能:获取充值卡列表
     *
     * @param status
     * @param page
     */
    public void getPrepayCardList(int status, int page) {
        // Both maps are shared presenter state. Clearing them first drops keys such as share_title
        // left by an earlier shareStatistics call, and defaultParams has to come after the clears
        // or its entries would be wiped.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("status", status);
        params.put("page", page);
        // The shop comes from saved preferences, not from the caller, so the list follows the shop
        // stored for the current login.
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.getPrepayCardList(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity entity) {
                        PrepayCardResult result = returnEntity(entity, PrepayCardResult.class);
                        if (result != null) {
                            // Errcode 200 passes the card data on. Any other code, for example
                            // 500, first shows the server's errmsg through setNoData and then
                            // still calls setCardList(null).
                            if (result.getErrcode() == 200) {
                                mvpView.setCardList(result.getData());
                            } else {
                                mvpView.setNoData(result.getErrmsg());
                                mvpView.setCardList(null);
                            }
                        } else {
                            // A null parse result skips setNoData and only passes null to
                            // setCardList, so no message text reaches the view.
                            mvpView.setCardList(null);
                        }
                    }
                }, context));
    }

    /**
     * 功能:分享得统计
     * @param activityId
     * @param shareTitle
     * @param shareLink
     * @param shareRemark
     * @param pages
     * @param shareChannel
     */
    public void shareStatistics(String activityId,String shareTitle,String shareLink,String shareRemark,String pages,int shareChannel){
        params.clear();
        paramsBody.clear();
        defaultParams();
        // share_module is fixed to cards, and the caller's pages argument is what fills
        // share_image_url.
        params.put("share_module","cards");
        params.put("activity_id",activityId);
        params.put("share_title",shareTitle);
        params.put("share_link",shareLink);
        params.put("share_remark",shareRemark);
        params.put("share_image_url",pages);
        params.put("share_channel",shareChannel);
        params.put("shop_id",SharePreferenceUtil.getSaveString(context,"shop_id"));
        toSubscribe(movieService.shareStatistics(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity entity) {
                        ShareResultEntity result = returnErrmsgEntity(entity, ShareResultEntity.class);
                        if (result!=null){
                            // Only errcode 200 gives feedback; a failed or unparsed share produces
                            // no message at all.
                            if (result.getErrcode()==200){
                                mvpView.showToast("分享成功");
                            }
                        }
                    }
                }, context));
    }

    /**
     * Unlike the other requests here, the shop id is taken from the caller instead of from
     * preferences.
     */
    public void sendToFans(String shopId,String cardId){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("card_id",cardId);
        params.put("shop_id",shopId);
        toSubscribe(movieService.sendMemberCardInfo(SpellParams(),returnParamsBody(params,paramsBody)),
                new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity entity) {
                        // The response is decrypted and read as raw JSON instead of through a
                        // result class. Its errmsg is shown whatever the errcode is, so success
                        // and failure both end in a toast.
                        String data = new EncryptionUtil().decryptall(entity);
                        try {
                            JSONObject jsonData = new JSONObject(data);
                            String errmsg = jsonData.getString("errmsg");
                            mvpView.showToast(errmsg);
                        } catch (JSONException e) {
                            // If the decrypted text is not JSON or has no errmsg key, getString
                            // throws JSONException and the method only prints the trace; no toast
                            // appears.
                            e.printStackTrace();
                        }
                    }
                },context));
    }
}
