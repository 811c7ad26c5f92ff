/*
 * Drives the shop-fan detail screen: it loads one member's details, lists the red packets or
 * coupons that can be sent to that member, saves member info and tags, and sends a chosen red
 * packet or coupon. Every request first clears the shared params and paramsBody maps inherited
 * from BasePresenter, refills them with defaultParams() and its own keys, sends them through a
 * MovieService Retrofit interface, and decodes the EncryptionEntity reply with one of the base
 * class's return helpers. loadData keeps the returned detail entity in a field. The click
 * callbacks of both send lists read the order id from that field, so loadData must have succeeded
 * before an item is clicked.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.shopfans;

import android.content.Context;
import android.util.Log;

import java.util.List;

import selvania.wk.com.storeboxmerchant.adapter.ShopFansDeailsSendRedAdapter;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.shopfans.FansCouponEntity;
import selvania.wk.com.storeboxmerchant.entity.shopfans.ShopFansDetailsEntity;
import selvania.wk.com.storeboxmerchant.entity.shopfans.ShopFansDetailsRedListEntity;
import selvania.wk.com.storeboxmerchant.entity.shopfans.ShopFansDetailsRedListResult;
import selvania.wk.com.storeboxmerchant.entity.shopfans.ShopFansDetailsResult;
import selvania.wk.com.storeboxmerchant.entity.shopfans.SuccessInfoEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.shopfans.ShopFansDetailsView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class ShopFansDetailsPresenter extends BasePresenter<ShopFansDetailsView> {
    /**
     * Created once in the constructor from AppClient's Retrofit instance and reused by every
     * request in this presenter.
     */
    MovieService movieService;
    /**
     * Null until a loadData reply parses. Replaced on each later successful loadData, so send
     * clicks always use the most recently loaded member's order id and openid.
     */
    private ShopFansDetailsEntity shopFansDetailsEntity;

    public ShopFansDetailsPresenter(ShopFansDetailsView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }


    /**
     * Opens the progress indicator only if the view is not already showing one. It is closed when
     * the reply parses to a non-null result or when the network call fails.
     */
    public void loadData(final int type) {
        if (!mvpView.isShowProgress()) {
            showProgress();
        }
        // params and paramsBody are shared by every request of this presenter, so they are emptied
        // first; otherwise keys left by an earlier call, such as order_id or tags, would be sent
        // as well.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("member_id", mvpView.getMemberId());
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        // Only type 2 adds origin=1 to the request; for example type 1 sends just member_id and
        // shop_id on top of the default parameters.
        if (type == 2) {
            params.put("origin", 1);
        }
        // SpellParams() and returnParamsBody(params, paramsBody) turn the maps filled above into
        // the request arguments, so all puts must be done before this call.
        toSubscribe(movieService.shopFansDetails(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        ShopFansDetailsResult shopFansDetailsResult = returnEntity(encryptionEntity, ShopFansDetailsResult.class);
                        if (shopFansDetailsResult != null) {
                            closeProgress();
                            Log.i("店粉详情数据", "" + shopFansDetailsResult.toString());
                            // Keeping the entity here is what lets the send callbacks in
                            // loadRedData and loadCouponData find the order id and openid later.
                            shopFansDetailsEntity = shopFansDetailsResult.getData();
                            // The order id is handed to the view before the full detail data.
                            mvpView.setOrderId(shopFansDetailsEntity.getOrder_id());
                            mvpView.setShopFansDetailsData(shopFansDetailsEntity);
                        }
                    }
                }, context /* 上下文必传 */, false, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        // Ends the progress indicator on a network failure so it does not stay on
                        // screen.
                        closeProgress();
                    }
                }));
    }

    /*获取店粉详情手动红包列表*/
    public void loadRedData(String orderid) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("member_id", mvpView.getMemberId());
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        // Selects which order's manual red-packet list the server returns.
        params.put("order_id", orderid);
        Log.i("保存店粉标签数据参数", "" + params.toString());
        toSubscribe(movieService.shopFansDetailsRedList(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        ShopFansDetailsRedListResult shopFansDetailsRedListResult = returnEntity(encryptionEntity, ShopFansDetailsRedListResult.class);
                        if (shopFansDetailsRedListResult != null) {
                            Log.i("店粉详情-手动红包列表数据", "" + shopFansDetailsRedListResult.toString());
                            // The adapter below is built fresh on each reply and its click
                            // callback reads shopFansDetailsEntity when the item is clicked, not
                            // now, so it uses whatever loadData stored last.
                            ShopFansDetailsRedListEntity shopFansDetailsRedListEntity = shopFansDetailsRedListResult.getData();
                            List<ShopFansDetailsRedListEntity.ListBean> readlist = shopFansDetailsRedListEntity.getList();
                            /*创建recycleview*/
                            mvpView.getSendRedRecyclerView().setAdapter(new ShopFansDeailsSendRedAdapter(context, readlist, new ShopFansDeailsSendRedAdapter.OnSendRedClickLisenter() {
                                @Override
                                public void onItemOnClick(String redId) {
                                    /*发送红包*/
                                    sendRed(redId, shopFansDetailsEntity.getOrder_id(), shopFansDetailsEntity.getOpenid());
                                }
                            }));
                        }
                    }
                }, context /* 上下文必传 */));
    }

    /*优惠券列表*/
    public void loadCouponData(final int source, float money) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("member_id", mvpView.getMemberId());
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        // source is sent here and also captured by the click callback, so a coupon is later sent
        // with the same source its list was loaded with.
        params.put("source", source);
        params.put("money", money);
        Log.i("保存店粉标签数据参数", "" + params.toString());
        toSubscribe(movieService.fansGetCouponList(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        // returnLoginEntity yields a list of coupons rather than a single result
                        // object, and its size is read straight away.
                        List<FansCouponEntity> fansCouponEntityList = returnLoginEntity(encryptionEntity, FansCouponEntity.class);
                        Log.i("店粉详情-手动红包列表数据", "" + fansCouponEntityList.size());
                        // The view gets the coupon list first, then the shared send-list
                        // RecyclerView is given a coupon adapter, replacing any red-packet adapter
                        // set by loadRedData.
                        mvpView.shopFansCouponData(fansCouponEntityList);
                        // Uses the adapter constructor with a trailing 0; clicks here go to
                        // sendCoupon instead of sendRed, with the clicked item's id as coupon_id.
                        mvpView.getSendRedRecyclerView().setAdapter(new ShopFansDeailsSendRedAdapter(context, fansCouponEntityList, new ShopFansDeailsSendRedAdapter.OnSendRedClickLisenter() {
                            @Override
                            public void onItemOnClick(String redId) {
                                /*发送优惠券*/
                                sendCoupon(redId, shopFansDetailsEntity.getOrder_id(), source);
                            }
                        }, 0));

                    }
                }, context /* 上下文必传 */));
    }

    /*保存用户信息*/
    public void saveMemberInfo(String memberNme, String birthday, String mobile, String invoice, String remark, List<String> labels) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("member_id", mvpView.getMemberId());
        params.put("member_name", memberNme);
        params.put("member_birthday", birthday);
        params.put("member_phone", mobile);
        params.put("member_invoice", invoice);
        params.put("member_remark", remark);
        // The label list is put into the map as a List, not joined into a string.
        params.put("member_tags", labels);
        Log.i("数据-保存店粉参数", "" + params.toString());
        toSubscribe(movieService.saveMemberInfo(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        // returnErrmsgEntity gives errcode and errmsg; a null result makes the
                        // reply do nothing on screen.
                        SuccessInfoEntity successInfoEntity = returnErrmsgEntity(encryptionEntity, SuccessInfoEntity.class);
                        if (successInfoEntity != null) {
                            Log.i("保存店粉数据", "" + successInfoEntity.toString());
                            // errcode 200 is treated as success: the view is notified and a
                            // "saved" toast shown; any other code shows the server's errmsg.
                            if (200 == successInfoEntity.getErrcode()){
                                mvpView.saveMemberInfoSuccess();
                                mvpView.showToast("保存成功");
                            }else {
                                mvpView.showToast(successInfoEntity.getErrmsg());
                            }
                        }
                    }
                }, context));
    }

    /*保存店粉标签*/
    public void saveMemberLabel(List<String> tags) {
        // Sends the whole tag list for the member in one request under the key tags.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("member_id", mvpView.getMemberId());
        params.put("tags", tags);
        Log.i("数据-保存店粉标签参数", "" + params.toString());
        toSubscribe(movieService.saveShopFansLabel(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        SuccessInfoEntity successInfoEntity = returnErrmsgEntity(encryptionEntity, SuccessInfoEntity.class);
                        // Any non-null parsed reply calls saveMemberLabelSuccess; errcode is not
                        // examined here.
                        if (successInfoEntity != null) {
                            Log.i("保存店粉标签数据", "" + successInfoEntity.toString());
                            mvpView.saveMemberLabelSuccess();
                        }
                    }
                }, context /* 上下文必传 */, false));
    }

    /*添加自定义标签*/
    public void addCustomLabel(final String label) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("member_id", mvpView.getMemberId());
        // The new label text goes out under title.
        params.put("title", label);
        Log.i("添加自定义标签数据参数", "" + params.toString());
        toSubscribe(movieService.addCustomLabel(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        SuccessInfoEntity successInfoEntity = returnErrmsgEntity(encryptionEntity, SuccessInfoEntity.class);
                        if (successInfoEntity != null) {
                            Log.i("添加自定义标签数据", "" + successInfoEntity.toString());
                            if (200 == successInfoEntity.getErrcode()) {
                                mvpView.showToast("添加成功");
                                // The label captured from the argument is passed back, so the view
                                // adds exactly the text that was submitted.
                                mvpView.addCustomLabelSuccess(label);
                            } else {
                                mvpView.showToast(successInfoEntity.getErrmsg());
                            }
                        }
                    }
                }, context));
    }

    /*发送红包*/
    private void sendRed(String redId, String orderId, String openId) {
        // Called only from the red-packet list's click callback, with the order id and openid from
        // the stored detail entity.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("member_id", mvpView.getMemberId());
        params.put("red_id", redId);
        params.put("order_id", orderId);
        // openid is sent only by this request, not by sendCoupon.
        params.put("openid", openId);
        Log.i("发送手动优惠卷数据参数", "" + params.toString());
        toSubscribe(movieService.shopFansSendRed(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        // Same outcome rule as saveMemberInfo: errcode 200 shows "sent", anything
                        // else shows the server's errmsg.
                        SuccessInfoEntity successInfoEntity = returnErrmsgEntity(encryptionEntity, SuccessInfoEntity.class);
                        if (successInfoEntity != null) {
                            Log.i("发送手动优惠卷数据", "" + successInfoEntity.toString());
                            if (200 == successInfoEntity.getErrcode()) {
                                mvpView.showToast("发送成功");
                            } else {
                                mvpView.showToast(successInfoEntity.getErrmsg());
                            }
                        }
                    }
                }, context));
    }

    /*发送优惠券*/
    private void sendCoupon(String redId, String orderId, int source) {
        // Called only from the coupon list's click callback; the clicked id is sent as coupon_id,
        // together with the order id from the stored detail entity and the list's source.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("member_id", mvpView.getMemberId());
        params.put("coupon_id", redId);
        params.put("order_id", orderId);
        params.put("source", source);
        Log.i("发送手动红包数据参数", "" + params.toString());
        toSubscribe(movieService.sendCoupon(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        // Same outcome rule as sendRed: errcode 200 shows "sent", anything else
                        // shows the server's errmsg.
                        SuccessInfoEntity successInfoEntity = returnErrmsgEntity(encryptionEntity, SuccessInfoEntity.class);
                        if (successInfoEntity != null) {
                            Log.i("发送手动红包数据", "" + successInfoEntity.toString());
                            if (200 == successInfoEntity.getErrcode()) {
                                mvpView.showToast("发送成功");
                            } else {
                                mvpView.showToast(successInfoEntity.getErrmsg());
                            }
                        }
                    }
                }, context));
    }
}
