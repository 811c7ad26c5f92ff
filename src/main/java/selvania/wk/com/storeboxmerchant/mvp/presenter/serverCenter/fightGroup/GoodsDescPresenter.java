/*
 * Uploads one local image for goods details. upLoadImage packs the file's data into a single
 * "imgbyte" string, sends it with the file extension through saveImages, and reports the returned
 * image address or a failure to GoodsDescView. The MovieService proxy is built once in the
 * constructor and reused for every upload, while the shared params maps are reset on each call.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.fightGroup;

import android.content.Context;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.IMGEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.fightGroup.GoodsDescView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.StringUtil;

public class GoodsDescPresenter extends BasePresenter<GoodsDescView>
{
    private final String TAG = getClass().getName();
    private MovieService movieService;

    public GoodsDescPresenter(GoodsDescView baseView, Context context)
    {
        super(baseView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * 上传商品详情图片
     *
     * @param filepath
     */
    public void upLoadImage(final String filepath)
    {
        LogUtils.e(TAG, "图片地址-》" + filepath);
        // An empty or null path stops here with a toast, so no request is sent.
        if (TextUtils.isEmpty(filepath))
        {
            mvpView.showToast("图片文件路径为空");
            return;
        }
        String img = "";
        String phone = pic2Base64(filepath);
        String thumbnail = "";
        // LinkedHashMap keeps insertion order, so "phone" always comes before "thumbnail" in the
        // joined string.
        Map<String, String> maps = new LinkedHashMap<>();
        maps.put("phone", phone);
        maps.put("thumbnail", thumbnail);
        Set<String> keSet = maps.keySet();
        // Each entry becomes key@value@@. If pic2Base64 returned "AAA", the loop yields
        // "phone@AAA@@thumbnail@@@", and the substring below trims the last two characters to give
        // "phone@AAA@@thumbnail@".
        for (String key : keSet)
        {
            String value = maps.get(key);
            value = key + "@" + value + "@@";
            img += value;
        }
        // Clearing before defaultParams drops keys left by an earlier request, and adding ext and
        // imgbyte after it keeps them from being wiped.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("ext", getExt(filepath));
        params.put("imgbyte", img.substring(0, img.length() - 2));
        LogUtils.e(TAG, "ext->" + getExt(filepath));
        LogUtils.e(TAG, "imgbyte->" + img.substring(0, img.length() - 2));
        toSubscribe(movieService.saveImages(SpellParams(), returnParamsNoEncryp(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<IMGEntity>()
        {
            @Override
            public void onNext(IMGEntity t)
            {
                if (t != null)
                {
                    if (t.getErrcode() == 200)
                    {
                        // Only errcode 200 counts as success, and a null response does nothing.
                        // The source file is deleted only after the view has the new address.
                        mvpView.onAddImageSuc(t.getData().getImgArr().getPhone());
                        // 本地删除原图片
                        StringUtil.delImageFile(filepath);
                    }
                    else
                    {
                        closeProgress();
                        mvpView.onAddImageFailuer("上传失败");
                    }
                }
            }
        }, context, true, new ProgressSubscriber.NetWorkFail()
        {
            // A network error reports the same failure text as a non-200 code and also closes the
            // progress dialog.
            @Override
            public void onError(Throwable e)
            {
                e.printStackTrace();
                mvpView.onAddImageFailuer("上传失败");
                closeProgress();
            }
        }));
    }
}
