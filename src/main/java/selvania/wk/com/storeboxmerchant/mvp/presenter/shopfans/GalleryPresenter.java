/*
 * Checks whether any shop fans match a promotion's filters and tells a GalleryView whether there
 * are recipients. checkShopFansNum builds the request from the view's search word, fan type and
 * top field plus the stored shop_id, fixed to page 1 in descending lasttime order. The callback
 * decrypts the raw response and reads errcode and errmsg from its JSON, then routes on errcode. On
 * success it parses the full entity to test the list; a set of auth codes sends the user to login;
 * 58700 means no matching fans.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.shopfans;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.shopfans.GalleryEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.GalleryView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class GalleryPresenter extends BasePresenter<GalleryView> {

    private MovieService movieService;


    public GalleryPresenter(GalleryView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    public void checkShopFansNum(final String promotion_id) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // The view's filter values are read when the request is built, not when the response
        // arrives.
        params.put("search", mvpView.getSearchWord());
        params.put("flag", mvpView.getShoptype());
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("promotion_id", promotion_id);
        params.put("orderfield", "lasttime");
        params.put("ordertype", "desc");
        params.put("topfield", mvpView.getTopField());
        // Only page 1 is requested, since the check only needs to know whether the list is
        // non-empty.
        params.put("p", 1);
        Log.i("发送活动检查店粉数量参数数据", params.toString());

        toSubscribe(movieService.shopFansActiveList(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        // The response is decrypted and read as JSON first, so non-200 codes are
                        // routed without building a GalleryEntity.
                        String result = new EncryptionUtil().decryptall(encryptionEntity);
                        String errmsg = "";
                        // errcode starts at 0, so a result that fails to parse as JSON falls to
                        // the final else and shows errmsg while it is still empty.
                        int errcode = 0;
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            errcode = jsonObject.getInt("errcode");
                            errmsg = jsonObject.getString("errmsg");
                            Log.i("符合条件的店粉数据", "Errcode=" + errcode + ",Errmsg=" + errmsg + ",data=" + jsonObject.getString("data"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (200 == errcode) {
                            // On success the typed entity is parsed. A non-empty list calls
                            // setHaveShopFans; a null or empty list calls setNoShopFans with the
                            // server message.
                            GalleryEntity galleryEntity = returnErrmsgEntity(encryptionEntity, GalleryEntity.class);
                            Log.i("可发送店粉数据-实体类解析", galleryEntity.toString());
                            if (galleryEntity.getData().getList() != null && galleryEntity.getData().getList().size() > 0) {
                                mvpView.setHaveShopFans();
                            } else {
                                mvpView.setNoShopFans(galleryEntity.getErrmsg());
                            }
                        } else if (401 == errcode || 402 == errcode || 403 == errcode || 404 == errcode || 407 == errcode) {
                            mvpView.showToast(errmsg);
                            mvpView.toLoginMotion();
                        } else if (58700 == errcode) {
                            // 58700 is also reported as no matching fans, passing errmsg to the
                            // view.
                            mvpView.setNoShopFans(errmsg);
                        } else {
                            mvpView.showToast(errmsg);
                        }
                    }
                }, context));
    }
}
