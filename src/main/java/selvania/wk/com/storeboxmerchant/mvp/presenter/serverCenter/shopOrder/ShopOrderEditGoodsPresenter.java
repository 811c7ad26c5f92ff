/*
 * Drives the add-or-edit goods screen: it loads an item's details and then the shop's attribute
 * groups, loads and creates categories, deletes item images, turns remote images into image beans,
 * and submits the edited item. Every request rebuilds the inherited params and paramsBody maps
 * from scratch (clear, defaultParams, then shop_id from shared preferences) and sends them through
 * the Retrofit MovieService with toSubscribe, so one request must be fully built before the next
 * starts building. Results go back to the ShopOrderEditGoodsView, and most failures reach the same
 * view method as false or null. A remote image is downloaded to a file and uploaded, and that file
 * is deleted when upImageResult runs.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.shopOrder;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.IOUtil;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.CommonUploadImageEntity;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.GoodsImageEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.ModifyManagementGroupEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.ShopFoodInfoEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.ShopFoodInfoResult;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.ShopOrderClassifyEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.shopOrder.ShopOrderEditGoodsView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.DownloadService;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

/**
 * 功能描述:编辑商品Presenter
 */
public class ShopOrderEditGoodsPresenter extends BasePresenter<ShopOrderEditGoodsView> {
    /**
     * Retrofit interface created from the shared AppClient instance; every request in this
     * presenter goes through it.
     */
    private MovieService movieService = AppClient.retrofit().create(MovieService.class);

    public ShopOrderEditGoodsPresenter(ShopOrderEditGoodsView mvpView, Context context) {
        super(mvpView, context);
    }

    /**
     * 提交编辑商品
     *
     * @param isOnline           是否上架
     */
    public void submitEditGoods(ShopFoodInfoEntity shopFoodInfoEntity, String isOnline, ArrayList<String> stringList) {
        // A null entity sends nothing, and the view gets no editResult callback at all.
        if (shopFoodInfoEntity == null) return;
        // params and paramsBody are shared inherited maps, so they are emptied first to keep keys
        // from an earlier request, such as img_rel_id from delGoodsPic, out of this submission.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("food_name", shopFoodInfoEntity.getFood_name());
        params.put("food_desc", shopFoodInfoEntity.getFood_desc());
        params.put("food_price", shopFoodInfoEntity.getFood_price());
        // Categories go as one '#'-delimited string built by getCatIds.
        params.put("food_cat", getCatIds(shopFoodInfoEntity.getCat_list()));
        params.put("food_tag", shopFoodInfoEntity.getFood_tag());
        params.put("is_discount", shopFoodInfoEntity.getIs_discount());
        // Only the first image in the entity's list is sent, as both its image id and its origin
        // URL.
        params.put("food_img_id", shopFoodInfoEntity.getImgList().get(0).getFood_img_id());
        params.put("food_img", shopFoodInfoEntity.getImgList().get(0).getOrigin());
        params.put("is_online", isOnline);
        params.put("specs", shopFoodInfoEntity.getSpecs());
        params.put("is_vip", shopFoodInfoEntity.getIs_vip());
        params.put("is_gallery", shopFoodInfoEntity.getIs_gallery());
        // An entity with an empty or null id sends food_id "0" instead.
        if (!TextUtils.isEmpty(shopFoodInfoEntity.getId())) {
            params.put("food_id", shopFoodInfoEntity.getId());
        } else {
            params.put("food_id", "0");
        }
        // The spec string is sent only when specs is 1, while vip_price and discount_fee below are
        // sent only when specs is 0 and their own flag is 1; for example an item with specs 1 and
        // is_vip 1 sends spes_str but no vip_price.
        if (!TextUtils.isEmpty(shopFoodInfoEntity.getSpes_str()) && 1 == shopFoodInfoEntity.getSpecs()) {
            params.put("spes_str", shopFoodInfoEntity.getSpes_str());
        }
        if (!TextUtils.isEmpty(shopFoodInfoEntity.getVip_price()) && shopFoodInfoEntity.getSpecs() == 0 && 1 == shopFoodInfoEntity.getIs_vip()) {
            params.put("vip_price", shopFoodInfoEntity.getVip_price());
        }
        if (!TextUtils.isEmpty(shopFoodInfoEntity.getDiscount_fee()) && shopFoodInfoEntity.getSpecs() == 0 && 1 == shopFoodInfoEntity.getIs_discount()) {
            params.put("discount_fee", shopFoodInfoEntity.getDiscount_fee());
        }
        //是否有属性
        if (shopFoodInfoEntity.getHas_attribute() != 0) {
            params.put("attribute_id", stringList);
        }

        LogUtils.i("Shang", "添加或编辑商品提交参数-》" + params.toString());
        // SpellParams and returnParamsBody turn the filled maps into the request arguments at this
        // point, so every put must come before this call.
        toSubscribe(movieService.saveShopOrderFoodInfo(SpellParams(),
                returnParamsBody(params,paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity entity) {
                        // The encrypted response is decrypted to a JSON string and errcode and
                        // errmsg are read with optInt and optString, which give 0 and "" when the
                        // keys are absent.
                        String s = new  EncryptionUtil().decryptall(entity);
                        LogUtils.i("Shang", "添加或编辑商品返回-》" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int errCode = jsonObject.optInt("errcode");
                            String errMsg = jsonObject.optString("errmsg");
                            // 200 reports success and 55001 reports failure without a toast; any
                            // other code, including 0 for a missing errcode, only shows errmsg as
                            // a toast and never calls editResult.
                            if (200 == errCode) {
                                mvpView.editResult(true);
                            } else if (55001 == errCode) {
                                mvpView.editResult(false);
                            } else {
                                ToastUtil.show(context, errMsg);
                            }
                        } catch (JSONException e) {
                            // Text that is not valid JSON is only printed, and the view gets no
                            // editResult.
                            e.printStackTrace();
                        }
                    }
                }, context, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        // A network failure reports the same false result as errcode 55001.
                        mvpView.editResult(false);
                    }
                }));
    }

    /**
     * 获取分类id
     */
    private String getCatIds(List<ShopFoodInfoEntity.CatListBean> beanList) {
        // Builds '#'-wrapped ids: ids "3" and "7" give "#3#7#"; entries with empty ids are
        // skipped, so a list holding only empty ids gives "#".
        String classifyIds = "#";
        // An empty list returns "" rather than the "#" seed.
        if (beanList.size() == 0) return "";
        for (int i = 0; i < beanList.size(); i++) {
            if (!TextUtils.isEmpty(beanList.get(i).getId())) {
                classifyIds = classifyIds + beanList.get(i).getId() + "#";
            }
        }
        return classifyIds;
    }

    /**
     * 获取商品分类
     */
    public void getClassifyList() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(
                movieService.getShopOrderCats(SpellParams(), returnParamsBody(params,paramsBody)),
                        new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                            @Override
                            public void onNext(EncryptionEntity entity) {
                                // The view gets the category list only when both the parsed entity
                                // and its data are non-null; a response without data leaves the
                                // view untouched, while a network failure sends null.
                                ShopOrderClassifyEntity classifyEntity = returnErrmsgEntity(entity, ShopOrderClassifyEntity.class);
                                if (classifyEntity != null && classifyEntity.getData() != null) {
                                    mvpView.setClassifyList(classifyEntity.getData());
                                }
                            }
                        }, context, new ProgressSubscriber.NetWorkFail() {
                            @Override
                            public void onError(Throwable e) {
                                mvpView.setClassifyList(null);
                            }
                        }));
    }

    /**
     * 新增商品分类
     */
    public void addClassify(String claName) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // The new category's name goes with the shop id; nothing else is sent.
        params.put("cat_name", claName);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(
                movieService.saveShopOrderCat(SpellParams(), returnParamsBody(params,paramsBody)),
                        new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                            @Override
                            public void onNext(EncryptionEntity entity) {
                                String s = new EncryptionUtil().decryptall(entity);
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    int errCode = jsonObject.optInt("errcode");
                                    String errMsg = jsonObject.optString("errmsg");
                                    // On 200 the view gets true with the "data" object, which
                                    // optJSONObject returns as null if it is absent or not an
                                    // object; other codes only toast errmsg.
                                    if (200 == errCode) {
                                        JSONObject dataObject = jsonObject.optJSONObject("data");
                                        mvpView.addClaResult(true, dataObject);
                                    } else {
                                        ToastUtil.show(context, errMsg);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, context, new ProgressSubscriber.NetWorkFail() {
                            @Override
                            public void onError(Throwable e) {
                                // A network failure reports false with no data object.
                                mvpView.addClaResult(false, null);
                            }
                        }));
    }

    /**
     * 删除商品图片
     *
     * @param foodId    商品id
     * @param imgRelId  图片关联id
     */
    public void delGoodsPic(String foodId, String imgRelId) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("food_id", foodId);
        params.put("img_rel_id", imgRelId);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(
                movieService.delShopOrderFoodImage(SpellParams(), returnParamsBody(params,paramsBody)),
                        new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                            @Override
                            public void onNext(EncryptionEntity entity) {
                                // Whatever the errcode, the server's errmsg is shown as a toast;
                                // the view is not notified, and a network failure triggers nothing
                                // here.
                                ErrmsgEntity errmsgEntity = returnErrmsgEntity(entity, ErrmsgEntity.class);
                                if (errmsgEntity != null) {
                                    ToastUtil.show(context, errmsgEntity.getErrmsg());
                                }
                            }
                        }, context, new ProgressSubscriber.NetWorkFail() {
                            @Override
                            public void onError(Throwable e) {
                            }
                        }));
    }

    /**
     * Builds one image bean from the first entry the map's key iterator yields, with small, middle
     * and origin all set to that entry's pic_url and food_img_id "0"; a null or empty map does
     * nothing.
     */
    public void upLoadImages(Map<String, GoodsImageEntity.ListBean> images) {
        if (images != null && images.size() > 0) {
            Iterator<String> iterator = images.keySet().iterator();
            if (iterator.hasNext()) {
                String key = iterator.next();
                GoodsImageEntity.ListBean imageBean = images.get(key);
                ShopFoodInfoEntity.ImgListBean imgsBean = new ShopFoodInfoEntity.ImgListBean();
                imgsBean.setSmall(imageBean.getPic_url());
                imgsBean.setMiddle(imageBean.getPic_url());
                imgsBean.setOrigin(imageBean.getPic_url());
                imgsBean.setFood_img_id("0");
                mvpView.setImages(imgsBean);
            }
        }
    }

    /**
     * Local path of the file last downloaded by saveImage, read by delImageFile once the upload
     * result arrives.
     */
    private String imageFilePath;

    /**
     * Downloads one remote image with DownloadService and then uploads the local copy with
     * commonUploadImage; an empty address only shows a toast.
     */
    public void saveImage(String image) {
        if (TextUtils.isEmpty(image)) {
            ToastUtil.show(context, "图片地址不能为空！");
            return;
        }
        List<String> list = new ArrayList<>();
        list.add(image);
        DownloadService downloadService = new DownloadService(list, new DownloadService.DownloadStateListener() {
            @Override
            public void onFinish(List<String> pathList) {
                // The finished callback posts its work to the main looper, so imageFilePath is set
                // and the upload starts on the main thread.
                Handler handler = new Handler(context.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The path is stored before the upload starts so that upImageResult can
                        // delete this same file afterwards.
                        imageFilePath = pathList.get(0);
                        commonUploadImage(pathList.get(0));
                    }
                });
            }

            @Override
            public void onFailed(Exception e) {
                e.printStackTrace();
                // On a failed download the progress is closed and no upload is tried.
                closeProgress();
            }
        });
        downloadService.startDownload();
    }

    /**
     * Returns false when no path is stored, otherwise the result of deleting that file or
     * directory.
     */
    private boolean delImageFile() {
        if (!TextUtils.isEmpty(imageFilePath)) {
            return IOUtil.deleteFileOrDir(new File(imageFilePath));
        }
        return false;
    }

    @Override
    protected void upImageResult(CommonUploadImageEntity entity) {
        // The base handling runs first, then the file downloaded by saveImage is removed and the
        // three uploaded sizes go to the view as one bean with food_img_id "0".
        super.upImageResult(entity);
        delImageFile();
        ShopFoodInfoEntity.ImgListBean image = new ShopFoodInfoEntity.ImgListBean();
        image.setSmall(entity.getData().getSmall());
        image.setOrigin(entity.getData().getOrigin());
        image.setMiddle(entity.getData().getMiddle());
        image.setFood_img_id("0");
        mvpView.setImages(image);
    }

    /**
     * 获取商品详情
     */
    public void getFoodsInfo(String foodsId) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("food_id", foodsId);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(
                movieService.getShopOrderFoodInfo(SpellParams(), returnParamsBody(params,paramsBody)),
                        new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                            @Override
                            public void onNext(EncryptionEntity entity) {
                                // The view gets the item data only for errcode 200; any other code
                                // or a response that does not parse leaves it untouched.
                                ShopFoodInfoResult shopFoodInfoResult = returnEntity(entity, ShopFoodInfoResult.class);
                                if (shopFoodInfoResult != null) {
                                    if (shopFoodInfoResult.getErrcode() == 200) {
                                        mvpView.setFoodsInfo(shopFoodInfoResult.getData());
                                    }
                                }
                            // getList starts only after this response arrives, on success and on
                            // failure alike, so it rebuilds the shared params map after the detail
                            // request has already been sent, and the attribute groups always load
                            // after the details.
                            getList();
                            }
                        }, context, new ProgressSubscriber.NetWorkFail() {
                            @Override
                            public void onError(Throwable e) {
                                mvpView.setFoodsInfo(null);

                            getList();
                            }
                        }));
    }

    /**
     * 获取商品属性组列表
     */
    public void getList() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        LogUtils.d("Shang","获取属性组列表接口参数::"+params.toString());
        toSubscribe(
                movieService.getList(SpellParams(),returnParamsBody(params,paramsBody)),
                        new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                            @Override
                            public void onNext(EncryptionEntity entity) {
                                LogUtils.i("Shang", "获取属性组列表接口返回->" + new EncryptionUtil().decryptall(entity));
                                // The response is decrypted once for the log above and parsed
                                // again by returnLoginEntity into a list, which reaches the view
                                // only when non-null.
                                List<ModifyManagementGroupEntity> managementGroupEntities =
                                        returnLoginEntity(entity, ModifyManagementGroupEntity.class);
                                if (managementGroupEntities != null) {
                                    mvpView.getManagementGroupList(managementGroupEntities);
                                }
                            }
                        }, context, true));

    }

}
