/*
 * Drives the screen that manages table-sticker QR codes: it lists codes page by page, adds and
 * renames codes, binds third-party ordering addresses, submits an application, creates a sticker
 * QR link, and saves a sticker image to the gallery. Every request follows the same path: clear
 * and refill the inherited params and paramsBody maps, send them through a MovieService call, then
 * decrypt the EncryptionEntity reply and read its errcode and errmsg. The result goes back through
 * a callback on mvpView. Because all requests refill the same two maps, a request's parameters are
 * built fully before its toSubscribe call.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.activity.marketing.TableStickBindingActivity;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.TableStickBingEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.TableStickBingResult;
import selvania.wk.com.storeboxmerchant.entity.merchant.CreateStickQrEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.TableStickBindingView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.DownloadService;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class TableStickBindingPresenter extends BasePresenter<TableStickBindingView> {

    /**
     * Retrofit-backed API used by every request method; created once in the constructor.
     */
    MovieService movieService;
    /**
     * Kept separately from the inherited context because the download callbacks cast it to
     * TableStickBindingActivity to reach runOnUiThread, so the presenter must be built with that
     * activity.
     */
    private Context mContext;
    /**
     * Counts network failures of editMealQrUrl across calls; the retry decision in its error
     * handler reads this value.
     */
    private int mCount;
    /**
     * Set to the local path of the last downloaded sticker image.
     */
    private String imageFilePath;

    public TableStickBindingPresenter(TableStickBindingView view, Context context) {
        super(view, context);
        this.mContext = context;
        // Builds the service from AppClient's Retrofit instance, so any request method can be
        // called right after construction.
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * 服务贴二维码列表请求
     *
     * @param p
     */
    public void requestTableStickBindingList(final int p) {
        // Clearing both maps first keeps keys from an earlier request, such as qr_name or
        // chang_str, out of this one; defaultParams then adds the common fields before the
        // page-specific ones.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("p", p);
        // The shop id is read from saved preferences on each call, so a shop switch is picked up
        // on the next request without building a new presenter.
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        LogUtils.i("Shang", "服务贴二维码列表请求参数--》" + params.toString());
        toSubscribe(movieService.qrCodeList(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                // The decrypted text is only logged and checked for errcode; the typed result
                // below is built from the encrypted entity by returnEntity.
                String returnDescryption = new EncryptionUtil().decryptall(encryptionEntity);

                LogUtils.i("Shang", "二维码列表数据--》" + returnDescryption);

                try {
                    JSONObject jsonObject = new JSONObject(returnDescryption);
                    int errcode = jsonObject.getInt("errcode");
                    // An errcode of 51000 is reported to the view as an empty list with a blank
                    // message, before any attempt to map the reply to TableStickBingResult.
                    if (errcode == 51000) {
                        mvpView.emptyListData("");
                    } else {
                        TableStickBingResult result = returnEntity(encryptionEntity, TableStickBingResult.class);
                        if (result != null) {

                            TableStickBingEntity entity = result.getData();
                            if (entity != null) {
                                // Only the first page treats a null or empty list as "no data";
                                // for p of 2 or more the entity is passed on as-is, even with an
                                // empty list, so the view decides how to append it.
                                if (p == 1) {
                                    if (entity.getList() == null || entity.getList().size() == 0) {
                                        mvpView.emptyListData("");
                                    } else {
                                        mvpView.setTableStickBingEntity(entity);
                                    }
                                } else {
                                    mvpView.setTableStickBingEntity(entity);
                                }
                            }
                        } else {
                            // When returnEntity yields null, the server's errmsg is shown as the
                            // empty-list message; optString returns an empty string if the key is
                            // absent.
                            mvpView.emptyListData(jsonObject.optString("errmsg"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // A network failure reuses the empty-list callback with a fixed retry message, so
                // the view shows the same empty state as for a real empty reply.
                mvpView.emptyListData("网络异常，稍后请重试");
            }
        }));
    }

    /**
     * 添加服务贴二维码
     *
     * @param codeNum
     * @param codeName
     */
    public void addQrCode(String codeNum, String codeName) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // code_num and qr_name are sent exactly as given; this method adds no checks for empty or
        // duplicate values.
        params.put("code_num", codeNum);
        params.put("qr_name", codeName);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        LogUtils.i("Shang", "添加服务贴二维码请求参数--》" + params.toString());
        toSubscribe(movieService.addQrCode(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                String returnDescryption = new EncryptionUtil().decryptall(encryptionEntity);

                LogUtils.i("Shang", "添加服务贴二维码数据--》" + returnDescryption);

                try {
                    JSONObject jsonObject = new JSONObject(returnDescryption);
                    int errcode = jsonObject.getInt("errcode");
                    String errmsg = jsonObject.getString("errmsg");

                    // Success is errcode 200 only. Any other code, for example 400, calls
                    // addQrCodeIsSucceed(false, errmsg) with the server text.
                    mvpView.addQrCodeIsSucceed(errcode == 200, errmsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                mvpView.addQrCodeIsSucceed(false, "网络异常，稍后请重试");
            }
        }));
    }

    /**
     * 修改二维码名称
     *
     * @param bean
     */
    public void editQrCode(TableStickBingEntity.ListBean bean, int position) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // The id and new name are both taken from the bean, so the caller sets the new name on the
        // bean before calling.
        params.put("id", bean.getId());
        params.put("qr_name", bean.getName());
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        LogUtils.i("Shang", "修改二维码名称请求参数--》" + params.toString());
        toSubscribe(movieService.editQrCode(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                String returnDescryption = new EncryptionUtil().decryptall(encryptionEntity);

                LogUtils.i("Shang", "修改二维码名称数据--》" + returnDescryption);

                try {
                    JSONObject jsonObject = new JSONObject(returnDescryption);
                    int errcode = jsonObject.getInt("errcode");
                    String errmsg = jsonObject.getString("errmsg");

                    // The same bean and list position are handed back on success, failure and
                    // network error, so the view can update or restore that row.
                    mvpView.editCodeIsSucceed(errcode == 200, errmsg, bean, position);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                mvpView.editCodeIsSucceed(false, "网络异常，稍后请重试", bean, position);
            }
        }));
    }

    /**
     * 绑定第三方点餐地址接口
     */
    public void editMealQrUrl(List<TableStickBingEntity.ListBean> list) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // The list is serialised by change2Json; if serialising fails, that helper returns null
        // and null is put under chang_str.
        params.put("chang_str", change2Json(list));
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        LogUtils.i("Shang", "绑定第三方点餐地址接口请求参数--》" + params.toString());
        toSubscribe(movieService.editMealQrUrl(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                String returnDescryption = new EncryptionUtil().decryptall(encryptionEntity);

                LogUtils.i("Shang", "绑定第三方点餐地址接口数据--》" + returnDescryption);

                try {
                    JSONObject jsonObject = new JSONObject(returnDescryption);
                    int errcode = jsonObject.getInt("errcode");
                    String errmsg = jsonObject.getString("errmsg");

                    mvpView.editMealQrUrl(errcode == 200, errmsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // Network failures retry once. The counter goes 0 to 1 on the first failure, and
                // since 1 < 2 the same list is resent. The second failure makes it 2, so a toast
                // is shown instead of another retry.
                mCount++;
                if (mCount < 2) {
                    // The retry rebuilds params from the same list, because the maps may have been
                    // refilled by another request in the meantime.
                    editMealQrUrl(list);
                } else {
                    mvpView.showToast("网络异常，稍后请重试");
                }
            }
        }));
    }

    /**
     * Builds a JSON array of {id, meal_qr_url} objects, skipping beans whose meal_qr_url is null
     * or empty. For example, three beans with one blank address give a two-element array. An empty
     * list gives "[]", and on JSONException the method returns null.
     */
    private String change2Json(List<TableStickBingEntity.ListBean> list) {
        String str = null;
        JSONArray jsonObjects = new JSONArray();
        try {
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).getMeal_qr_url())) {
                    JSONObject json = new JSONObject();
                    json.put("id", list.get(i).getId());
                    json.put("meal_qr_url", list.get(i).getMeal_qr_url());
                    jsonObjects.put(json);
                }
            }
            str = jsonObjects.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 申请接口
     */
    public void apply_log() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // apply_type is always sent as "1"; the method has no other parameters.
        params.put("apply_type", "1");
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        LogUtils.i("Shang", "申请接口请求参数--》" + params.toString());
        toSubscribe(movieService.apply_log(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                String returnDescryption = new EncryptionUtil().decryptall(encryptionEntity);

                LogUtils.i("Shang", "申请接口数据--》" + returnDescryption);

                try {
                    JSONObject jsonObject = new JSONObject(returnDescryption);
                    int errcode = jsonObject.getInt("errcode");
                    String errmsg = jsonObject.getString("errmsg");

                    // The view gets a success flag (errcode 200) and the server message.
                    mvpView.setApplyLog(errcode == 200, errmsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                mvpView.setApplyLog(false, "网络异常，稍后请重试");
            }
        }));
    }

    /**
     * 获取桌贴图片并保存到相册
     */
    public void createStickImg(String qrCodeNum) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("qr_code_num", qrCodeNum);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        LogUtils.i("Shang", "获取桌贴URL请求参数--》" + params.toString());
        toSubscribe(movieService.createStickImg(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                String returnDescryption = new EncryptionUtil().decryptall(encryptionEntity);

                LogUtils.i("Shang", "获取桌贴URL返回数据--》" + returnDescryption);

                try {
                    JSONObject jsonObject = new JSONObject(returnDescryption);
                    int errcode = jsonObject.getInt("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    // On errcode 200 the data field is a relative path. It is appended to a fixed
                    // base address and the result is passed to saveImage. If data is empty nothing
                    // happens: no download and no toast.
                    if (errcode == 200) {
                        String data = jsonObject.getString("data");
                        if (!TextUtils.isEmpty(data)) {
                            LogUtils.i("Shang", "图片地址：-》" + "http://admin.shop-service.example/" + data);
                            saveImage("http://admin.shop-service.example/" + data);
                        }

                    } else {
                        // Any non-200 errcode shows the server errmsg as a toast.
                        mvpView.showToast(errmsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                mvpView.showToast("网络异常，稍后请重试");
            }
        }));
    }

    /**
     * Downloads one image URL with DownloadService, then copies the file into the system gallery
     * and asks the media scanner to index it. An empty URL shows a toast and returns before any
     * download starts.
     */
    public void saveImage(String imageUrl) {
        LogUtils.i("Shang", "-->" + imageUrl);
        if (TextUtils.isEmpty(imageUrl)) {
            ToastUtil.show(context, "图片地址不能为空！");
            return;
        }
        List<String> urlList = new ArrayList<>();
        urlList.add(imageUrl);
        new DownloadService(urlList, new DownloadService.DownloadStateListener() {
            @Override
            public void onFinish(final List<String> imagePath) {

                // Only the first path is used, because exactly one URL was queued in urlList.
                TableStickBindingPresenter.this.imageFilePath = imagePath.get(0);

                ((TableStickBindingActivity) mContext).runOnUiThread(new Runnable() {
                    public void run() {
                        ToastUtil.show(mContext, "图片保存成功");
                        try {
                            long time = System.currentTimeMillis();
                            // The gallery title is "E" followed by the current millisecond time
                            // multiplied by 1000, so a time of 1500 gives the title "E1500000".
                            long curTime = time * 1000;
                            // insertImage adds a gallery entry from the downloaded file path with
                            // no description; FileNotFoundException is only printed, and the scan
                            // broadcast still goes out.
                            MediaStore.Images.Media.insertImage(context.getContentResolver(), imagePath.get(0), "E" + curTime, null);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        // 最后通知图库更新
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imagePath.get(0))));
                    }
                });
            }

            @Override
            public void onFailed(Exception e) {
                e.printStackTrace();
                ((TableStickBindingActivity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(mContext, "图片保存失败");
                    }
                });
                // On failure the progress dialog is closed after posting the failure toast; the
                // success path above does not call closeProgress.
                closeProgress();
            }
        }).startDownload();
    }

    /**
     * 生成桌贴二维码链接
     */
    public void createStickQr() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        LogUtils.i("Shang", "生成桌贴二维码请求参数--》" + params.toString());
        toSubscribe(movieService.createStickQr(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                String returnDescryption = new EncryptionUtil().decryptall(encryptionEntity);

                LogUtils.i("Shang", "生成桌贴二维码数据--》" + returnDescryption);

                // returnErrmsgEntity maps the encrypted reply; when it returns null, no view
                // callback or toast follows.
                CreateStickQrEntity result = returnErrmsgEntity(encryptionEntity, CreateStickQrEntity.class);
                if (result != null) {

                    CreateStickQrEntity.DataBean entity = result.getData();
                    // The view gets the entity only when it has a non-empty qr_code; otherwise the
                    // server errmsg is shown as a toast.
                    if (entity != null && !TextUtils.isEmpty(entity.getQr_code())) {
                        mvpView.setCreateStickQr(entity);
                    } else {
                        mvpView.showToast(result.getErrmsg());
                    }
                }
            }
        }, context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // A network failure here only shows a toast; unlike editMealQrUrl, nothing is
                // retried.
                mvpView.showToast("网络异常，稍后请重试");
            }
        }));
    }

}
