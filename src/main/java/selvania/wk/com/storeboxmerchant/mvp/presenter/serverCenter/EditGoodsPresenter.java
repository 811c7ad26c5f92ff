/*
 * Drives the merchant's goods-editing screen: each public method fills the inherited params map,
 * sends one request, and reports the outcome to the EditGoodsView. Most requests go through the
 * Retrofit MovieService, and file uploads go through a direct xUtils post. Every Retrofit call
 * first clears params and paramsBody and reapplies defaultParams, because those maps are fields
 * shared by all requests of the presenter. The request body is built by returnParamsBody, or by
 * returnParamsNoEncryp for url uploads, and is run by toSubscribe with a ProgressSubscriber. Image
 * handling runs download, then upload, then local delete: saveImage fetches a remote image and
 * upLoadImage packs it into the imgbyte field. A successful upload removes the downloaded file and
 * passes an UpImageEntity to the view. The shop id is read from saved preferences on each call,
 * not kept in the presenter.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.IOUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.CommonUploadImageEntity;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.entity.UpImageEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.GoodsClassifyEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.GoodsClassifyResult;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.GoodsImageEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.GoodsResult;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.NotSaleGoodsEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.SearchCommodityEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.SearchCommodityResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.EditGoodsView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.DownloadService;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

/**
 * Goods operation in the Presenter
 */
public class EditGoodsPresenter extends BasePresenter<EditGoodsView> {
    /**
     * Retrofit proxy for the server endpoints, created for this presenter from
     * AppClient.retrofit().
     */
    private MovieService movieService = AppClient.retrofit().create(MovieService.class);

    public EditGoodsPresenter(EditGoodsView mvpView, Context context) {
        super(mvpView, context);
    }

    /**
     * The interface for adding and editing the goods
     *
     * @param goodsStatus        Online status at the time of editing
     * @param pic_id             Image ID
     * @param bar_code           Goods bar code
     */
    public void submitEditGoods(NotSaleGoodsEntity.ListBean notSaleGoodsEntity, String goodsStatus, String pic_id, String bar_code) {
        // Without an entity there is nothing to send, so the method returns before the shared maps
        // are reset.
        if (notSaleGoodsEntity == null) return;

        // params and paramsBody are shared by every request of this presenter. Clearing them and
        // reapplying defaultParams keeps keys from an earlier call out of this one, such as an id
        // left by a previous edit, which would otherwise be sent with a new goods.
        params.clear();
        paramsBody.clear();
        defaultParams();

        // An image is required: an empty id or the value "#" both count as no image and stop with
        // a toast, after the maps were already reset.
        if (TextUtils.isEmpty(pic_id) ||pic_id.equals("#")) {
            mvpView.showToast("请添加商品图片");
            return;
        }
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("goods_name", notSaleGoodsEntity.getGoods_name());     // Product name
        params.put("goods_status", goodsStatus);                              // Online or not
        params.put("name", "大鱼大肉");     // Fixed name value
        params.put("goods_name", notSaleGoodsEntity.getGoods_name());    // Product name
        params.put("goods_describe", notSaleGoodsEntity.getGoods_describe());    // Product description
        params.put("goods_price", notSaleGoodsEntity.getGoods_price());       // Commodity price
        params.put("lunch_box_price", notSaleGoodsEntity.getLunch_box_price());   // Package fee
        params.put("cat_ids", notSaleGoodsEntity.getCat_ids());  // Goods classification IDs
        params.put("goods_tag", notSaleGoodsEntity.getGoods_tag());     // Commodity label
        params.put("is_discount", notSaleGoodsEntity.getIs_discount());    // Whether the discount price applies
        params.put("discount_price", notSaleGoodsEntity.getDiscount_price());// The discount price
        params.put("pic_ids", pic_id);    // Commodity image ids
        if (!TextUtils.isEmpty(notSaleGoodsEntity.getId())) {
            params.put("id", notSaleGoodsEntity.getId());           // Goods id, only sent when editing an existing goods
        }
        // An empty bar code is left out of the request rather than sent as an empty value.
        if (!TextUtils.isEmpty(bar_code)) {
            params.put("bar_code", bar_code);           // Commodity bar code
        }
        // The request parameters come from SpellParams and the body from returnParamsBody over the
        // filled params; the ProgressSubscriber is built with the presenter's context.
        toSubscribe(movieService.goodsEdit(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        // returnErrmsgEntity decodes the encrypted reply; when it yields null the
                        // view gets no callback at all.
                        ErrmsgEntity editGooddata = returnErrmsgEntity(encryptionEntity, ErrmsgEntity.class);
                        if (null != editGooddata) {
                            // errcode 1 is success. 55001 is reported to the view as a failed edit
                            // without a toast. Any other code shows the server's errmsg and does
                            // not call editResult.
                            if (1 == editGooddata.getErrcode()) {
                                mvpView.editResult(true);
                            } else if (55001 == editGooddata.getErrcode()) {
                                mvpView.editResult(false);
                            } else {
                                ToastUtil.show(context, editGooddata.getErrmsg());
                            }
                        }
                    }
                }, context, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        // A network failure is reported as a failed edit, the same as errcode
                        // 55001.
                        mvpView.editResult(false);
                    }
                }));
    }

    /**
     * Get a list of items (classification)
     */
    public void getClassifyList() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // The shop id is the only key added to the defaults for this request.
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.getClassifyList(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        // If either the decoded result or its data is null, the view is not
                        // called, whereas a network failure calls setClassifyList with null, so
                        // the view must accept null.
                        GoodsClassifyResult goodsClassifyEntityResult = returnEntity(encryptionEntity, GoodsClassifyResult.class);
                        if (null != goodsClassifyEntityResult) {
                            GoodsClassifyEntity goodsClassifyEntity = goodsClassifyEntityResult.getData();
                            if (null != goodsClassifyEntity) {
                                mvpView.setClassifyList(goodsClassifyEntity);
                            }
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
     * Add a classification
     */
    public void addClassify(String name) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // The new category's name and the shop id are the only keys added to the defaults.
        params.put("name", name);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.classifyEdit(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        // The reply is decrypted by hand instead of through returnErrmsgEntity so
                        // that the raw data object can be handed to the view with the result.
                        String jsonDecrypt = new EncryptionUtil().decryptall(encryptionEntity);
                        try {
                            JSONObject jsonObject = new JSONObject(jsonDecrypt);
                            // optInt yields 0 when errcode is absent, so such a reply falls to the
                            // toast branch; optJSONObject gives null when data is missing.
                            int errCode = jsonObject.optInt("errcode");
                            String errmsg = jsonObject.optString("errmsg");
                            if (1 == errCode) {
                                mvpView.addClaResult(true, jsonObject.optJSONObject("data"));
                            } else {
                                ToastUtil.show(context, errmsg);
                            }
                        } catch (JSONException e) {
                            // A decrypted body that is not valid JSON is only logged, and the view
                            // receives no addClaResult call.
                            e.printStackTrace();
                        }
                    }
                }, context, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        mvpView.addClaResult(false, null);
                    }
                }));
    }

    /**
     * delete a picture
     */
    public void delGoodsPic(String id) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // The id of the image to delete is sent as id, alongside the shop id.
        params.put("id", id);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.delGoodsPic(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        ErrmsgEntity delGoodsPicEntity = returnErrmsgEntity(encryptionEntity, ErrmsgEntity.class);
                        if (null != delGoodsPicEntity) {
                            // The server's errmsg is shown whatever the errcode, so success and
                            // failure both surface only as a toast and the view gets no callback.
                            ToastUtil.show(context, delGoodsPicEntity.getErrmsg());
                        }
                    }
                }, context, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    /**
     * Changes the shelf status of a goods
     */
    public void shelveGoods(String id, String status) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("id", id);
        // status is sent unchanged as goods_status; its value is not checked here.
        params.put("goods_status", status);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.shelveGoods(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        ErrmsgEntity shelveGoodsEntity = returnErrmsgEntity(encryptionEntity, ErrmsgEntity.class);
                        if (null != shelveGoodsEntity) {
                            // Only errcode 1 notifies the view. Other codes show errmsg, and a
                            // null entity or a network error produce no callback, so shelveResult
                            // is only ever called with true.
                            if (1 == shelveGoodsEntity.getErrcode()) {
                                mvpView.shelveResult(true);
                            } else {
                                ToastUtil.show(context, shelveGoodsEntity.getErrmsg());
                            }
                        }
                    }
                }, context, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    /*****Upload picture*********************************/

    /**
     * Uploads a local image file
     */
    public void upLoadImage(String imagePath) {
        // LinkedHashMap keeps insertion order, so phone is packed before thumbnail in the imgbyte
        // string.
        Map<String, String> maps = new LinkedHashMap<>();
        // The result of pic2Base64 for the file is carried under the key phone, and thumbnail is
        // sent as an empty value.
        String phone = pic2Base64(imagePath);
        maps.put("phone", phone);
        maps.put("thumbnail", "");
        imageUpLoad(maps, getExt(imagePath));

    }

    /**
     * Posts the packed image fields with xUtils rather than the Retrofit service, so the shared
     * params, defaultParams and body building do not apply. The ticket, app version, device id and
     * system name are added by hand instead.
     */
    public void imageUpLoad(Map<String, String> maps, String ext) {

        // Joined as "key@value@@" for every entry
        String imagebyte = "";
        // Entries are appended in map order; with phone P and an empty thumbnail this builds
        // "phone@P@@thumbnail@@@".
        for (String mapKey : maps.keySet()) {
            String mapValue = maps.get(mapKey);
            String keyValue = mapKey + "@" + mapValue + "@@";
            imagebyte += keyValue;
        }
        // The upload endpoint is fixed here rather than taken from the Retrofit configuration.
        RequestParams requestParams = new RequestParams("https://admin.example/MerchantApp/Goodspic/saveImagesTo");
        requestParams.addParameter("ticket", SharePreferenceUtil.getString(context, "ticket"));
        requestParams.addParameter("version", StoreApplication.getInstance().getVersionName());
        requestParams.addParameter("deviceid", StoreApplication.getInstance().getDeviceId_2());
        requestParams.addParameter("system", "android");
        requestParams.addParameter("ext", ext);
        // Dropping the last two characters removes the trailing separator pair:
        // "phone@P@@thumbnail@@@" becomes "phone@P@@thumbnail@", leaving one @ after the empty
        // thumbnail value.
        requestParams.addParameter("imgbyte", imagebyte.substring(0, imagebyte.length() - 2));
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // getJSONObject and getString throw when a key is missing, so a reply without
                    // data, goods_pic_id or small goes to the catch branch and the view gets null.
                    JSONObject jsonObject = object.getJSONObject("data");
                    String goods_pic_id = jsonObject.getString("goods_pic_id");
                    String small = jsonObject.getString("small");
                    // The downloaded file is deleted only after the reply parsed; the boolean
                    // result is ignored.
                    delImageFile();
                    // The small path from the reply is prefixed with the image host to form the
                    // address passed to the view.
                    UpImageEntity upImageEntityE = new UpImageEntity("http://admin.example/" + small, goods_pic_id, true);
                    mvpView.setImages(upImageEntityE);

                } catch (JSONException e) {
                    mvpView.setImages(null);
                    mvpView.showToast("结果解析失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.show(context, "网络请求失败");
                // Errors and cancellation both hand null to setImages, so the view must treat null
                // as a failed upload.
                mvpView.setImages(null);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                mvpView.setImages(null);
            }

            @Override
            public void onFinished() {
                Log.i("Photo-", "---onFinished");
                // xUtils calls onFinished after success, error or cancel, so the progress view
                // closes in each case.
                mvpView.closeProgress();
            }

        });
    }

    /**
     * Uploads the given images by their url
     */
    public void upLoadImages(Map<String, GoodsImageEntity.ListBean> images) {
        // A null or empty map does nothing. Each value must be non-null, since getPic_url is
        // called on it. Each entry starts its own request, so the view gets one setImages call per
        // successful image.
        if (images != null && images.size() > 0) {
            for (Object imageKey : images.keySet()) {
                String cPicId = images.get(imageKey).getPic_url();
                upDataImages(cPicId);
            }
        }
    }

    public void upDataImages(String path) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // pic_url is the only key added to the defaults.
        params.put("pic_url", path);
        Log.i("Shang", "外卖商品运营图片参数->" + params.toString());
        // returnParamsNoEncryp builds the body and the reply type is CommonUploadImageEntity, so
        // this path, unlike the others, does no EncryptionEntity decoding.
        toSubscribe(movieService.gallerySaveImages(SpellParams(), returnParamsNoEncryp(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<CommonUploadImageEntity>() {
                    @Override
                    public void onNext(CommonUploadImageEntity commonGoodsEntity) {
                        if (commonGoodsEntity != null) {
                            try {
                                // A null getData() throws inside the try and ends in
                                // setImages(null) with a parse-failure toast.
                                UpImageEntity upImageEntityE = new UpImageEntity("http://admin.example/" + commonGoodsEntity.getData().getSmall(), commonGoodsEntity.getData().getGoods_pic_id(), true);
                                mvpView.setImages(upImageEntityE);
                            } catch (Exception e) {
                                mvpView.setImages(null);
                                mvpView.showToast("结果解析失败");
                                e.printStackTrace();
                            }
                        }
                    }
                }, context, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    /**
     * Path of the last downloaded image, set by saveImage and read by delImageFile after a
     * successful upload.
     */
    private String imageFilePath;

    /**
     * Download file picture
     */
    public void saveImage(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            ToastUtil.show(context, "图片地址不能为空！");
            return;
        }
        List<String> strings = new ArrayList<>();
        strings.add(imageUrl);

        // DownloadService gets a one-element list. onFinish uploads the first downloaded file and
        // records its path; the xUtils post completes later in its callback, where delImageFile
        // reads that path.
        new DownloadService(strings, new DownloadService.DownloadStateListener() {
            @Override
            public void onFinish(List<String> downloadedFileList) {
                upLoadImage(downloadedFileList.get(0));
                imageFilePath = downloadedFileList.get(0);
            }

            @Override
            public void onFailed(Exception e) {
                e.printStackTrace();
                // A failed download closes the progress view itself, because no upload runs whose
                // onFinished would close it.
                closeProgress();

            }

        }).startDownload();
    }

    /**
     * Delete file
     */
    private boolean delImageFile() {
        // With no recorded path nothing is deleted and false is returned; otherwise the result of
        // IOUtil.deleteFileOrDir is returned.
        if (!TextUtils.isEmpty(imageFilePath)) {
            return IOUtil.deleteFileOrDir(new File(imageFilePath));
        }
        return false;
    }

    /**
     * Scan interface, inquire out goods
     */
    public void queryCommodity(String barCode) {
        String shop_id = SharePreferenceUtil.getSaveString(context, "shop_id");
        params.clear();
        paramsBody.clear();
        defaultParams();
        // bar_code and shop_id are the only keys added to the defaults.
        params.put("bar_code", barCode);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.getQueryCommodityList(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    // Holds the list from the latest reply; it lives in this listener, not in the
                    // presenter.
                    private List<NotSaleGoodsEntity.ListBean> mList;

                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        GoodsResult mData = returnEntity(encryptionEntity, GoodsResult.class);
                        if (mData != null) {
                            NotSaleGoodsEntity data = mData.getData();
                            if (data != null) {
                                mList = data.getList();
                                // A non-empty list goes to addScanResault and a null or empty list
                                // to haveNoScanResault. A null result or null data gives no
                                // callback, and network errors are ignored.
                                if (mList != null && mList.size() > 0) {
                                    mvpView.addScanResault(mList);
                                } else {
                                    mvpView.haveNoScanResault();
                                }
                            }
                        }
                    }
                }, context, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    /**
     * Scan common barcode
     */
    public void queryCommonBank(String barCode) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("bar_code", barCode);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.getQueryCommodity(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    // These fields keep the last reply's code, data and message, and are local to
                    // this listener.
                    private int mErrcode;
                    private SearchCommodityEntity mData;
                    private String mErrmsg;

                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        SearchCommodityResult searchCommodityCommonResult = returnEntity(encryptionEntity, SearchCommodityResult.class);
                        if (searchCommodityCommonResult != null) {
                            mErrcode = searchCommodityCommonResult.getErrcode();
                            // errcode 200 is success here, unlike the errcode 1 checked by the
                            // other endpoints. A success whose errmsg equals the server's fixed
                            // empty-data text is still treated as no match.
                            if (200 == (mErrcode)) {
                                mData = searchCommodityCommonResult.getData();
                                mErrmsg = searchCommodityCommonResult.getErrmsg();
                                if ("数据为空".equals(mErrmsg)) {
                                    Toast.makeText(context, "暂无对应的商品", Toast.LENGTH_SHORT).show();
                                    mvpView.havaNoRequest();
                                } else {
                                    // mData is passed as it came, and may be null if the reply
                                    // carried no data.
                                    mvpView.addRequest(mData);
                                }


                            } else if (55000 == mErrcode) {
                                // errcode 55000 gets its own toast; as on every other failure
                                // path, the view is told there is no result.
                                Toast.makeText(context, "门店id不能为空", Toast.LENGTH_SHORT).show();
                                mvpView.havaNoRequest();
                            } else {
                                Toast.makeText(context, "暂无对应的商品", Toast.LENGTH_SHORT).show();
                                mvpView.havaNoRequest();
                            }

                        } else {
                            // A reply that could not be decoded is shown to the user as no
                            // matching goods.
                            Toast.makeText(context, "暂无对应的商品", Toast.LENGTH_SHORT).show();
                            mvpView.havaNoRequest();
                        }
                    }
                }, context, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

}
