/*
 * Requests a shop's promotion list, checks whether a promotion has matching shop fans, and fetches
 * the shop's poster list for a GeneralizeActiveView. Each of the three methods rebuilds the
 * inherited params maps, adds the stored shop_id, and passes a MovieService call to toSubscribe
 * with a ProgressSubscriber whose onNext handles the result. The promotion list is only logged,
 * the fan check records success in the numCheck field, and the poster list goes to the view
 * through ResultUpdateUI.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.shopfans;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.GeneralizeEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.GeneralizeResult;
import selvania.wk.com.storeboxmerchant.entity.marketing.PosterEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.PosterResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.shopfans.GeneralizeActiveView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class GeneralizeActivePresenter extends BasePresenter<GeneralizeActiveView> {

    private MovieService movieService;
    /**
     * false at construction. checkShopFansNum's callback sets it to true on errcode 200, and
     * nothing in this class sets it back to false.
     */
    boolean numCheck = false;

    public GeneralizeActivePresenter(GeneralizeActiveView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    public void requesDate(int page) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));

        // A page below 1 is clamped to 1: 0 or -3 sends p="1", while 4 sends p="4". p is sent as a
        // String here, but checkShopFansNum sends the int 1.
        if (page < 1) {
            params.put("p", "" + 1);
        } else {
            params.put("p", "" + page);
        }
        Log.i("活动列表参数数据", params.toString());

        toSubscribe(movieService.activeListDate(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        // The parsed promotion data is only logged; no view method is called with
                        // it.
                        GeneralizeResult generalizeResult = returnEntity(encryptionEntity, GeneralizeResult.class);
                        if (generalizeResult != null) {
                            GeneralizeEntity generalizeEntity = generalizeResult.getData();
                            if (generalizeEntity != null) {
                                Log.i("活动数据", generalizeEntity.toString());
                            }
                        }
                    }
                }, context, false, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        closeProgress();
                    }
                }));
    }
    /**
     * Unlike the GalleryPresenter check, this sends no topfield and calls setNoShopFans without a
     * message. A 200 code only sets numCheck; the fan list is not inspected.
     */
    public boolean checkShopFansNum(final String promotion_id) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("search", mvpView.getSearchWord());
        params.put("flag", mvpView.getShoptype());
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("promotion_id", promotion_id);
        params.put("orderfield", "lasttime");
        params.put("ordertype", "desc");
        params.put("p", 1);

        toSubscribe(movieService.shopFansActiveList(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        // errcode defaults to 0, so a response that fails to parse as JSON falls
                        // to the final else and shows an empty errmsg.
                        String result = new EncryptionUtil().decryptall(encryptionEntity);
                        String errmsg = "";
                        int errcode = 0;
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            errcode = jsonObject.getInt("errcode");
                            errmsg = jsonObject.getString("errmsg");
                            Log.i("符合条件的店粉数据", "Errcode=" + errcode + ",Errmsg=" + errmsg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (200 == errcode) {
                            // Only 200 touches numCheck; every other code leaves it as it was.
                            numCheck = true;
                        } else if (401 == errcode || 402 == errcode || 403 == errcode || 404 == errcode || 407 == errcode) {
                            // Codes 401, 402, 403, 404 and 407 show the message and redirect to
                            // login.
                            mvpView.showToast(errmsg);
                            mvpView.toLoginMotion();
                        } else if (58700 == errcode) {
                            mvpView.setNoShopFans();
                        } else {
                            mvpView.showToast(errmsg);
                        }
                    }
                }, context));
        return numCheck;

    }

    public void getPosterList(int page)   {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        // This request uses the key page, while the other two requests send p.
        params.put("page", String.valueOf(page));

        toSubscribe(movieService.getPosterList(SpellParams(), returnParamsBody(params, paramsBody)),
        new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                PosterResult posterResult = returnEntity(encryptionEntity,PosterResult.class);
                if(posterResult!=null){
                    PosterEntity posterEntity = posterResult.getData();

                    // Only a non-null PosterEntity reaches ResultUpdateUI; a null result or null
                    // data produces no view call.
                    if(posterEntity!=null){
                        Log.d("测试数据",posterEntity.toString());
                        mvpView.ResultUpdateUI(posterEntity);

                    }
                }
            }
        },context));

    }
}
