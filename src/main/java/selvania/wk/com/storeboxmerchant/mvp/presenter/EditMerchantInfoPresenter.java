/*
 * Backs the merchant details screen: it uploads one photo and validates licence, legal-person and
 * ID input from the view's widgets. Checked values are written into the caller's DataBean, which
 * is returned instead of being submitted. Requests go through the scan Retrofit client and reuse
 * the base presenter's params maps, which are cleared and refilled before the upload. The upload
 * builds its image string and handles its reply the same way as in the account presenter, except
 * that the result goes to setImages.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.LinkedHashMap;
import java.util.Map;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.IMGEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.EditMerchantInfoEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.EditMerchantInfoView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.IdcardValidator;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class EditMerchantInfoPresenter extends BasePresenter<EditMerchantInfoView> {
    private MovieService movieService;

    public EditMerchantInfoPresenter(EditMerchantInfoView view, Context context) {
        super(view, context);
        // The service here is created from AppClient.scanRetrofit, not homeRetrofit.
        movieService = AppClient.scanRetrofit().create(MovieService.class);
    }

    /**
     * 上传图片
     *
     * @param fileName 图片地址
     */
    public void upLoadImage(String fileName) {
        LogUtils.i("Shang", "图片地址-》" + fileName);
        if (TextUtils.isEmpty(fileName)) {
            mvpView.showToast("图片文件路径为空");
            return;
        }
        String strImgByte = "";
        Map<String, String> imgMap = new LinkedHashMap<>();
        imgMap.put("phone", pic2Base64(fileName));
        imgMap.put("thumbnail", "");//缩略图，保持上传空
        for (String key : imgMap.keySet()) {
            String Img = key + "@" + imgMap.get(key) + "@@";
            strImgByte += Img;
        }
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("ext", getExt(fileName));
        // The string holds the phone and empty thumbnail entries, so after the trailing @@ is cut
        // it ends in thumbnail@.
        params.put("imgbyte", strImgByte.substring(0, strImgByte.length() - 2));
        LogUtils.i("Shang", "ext->" + getExt(fileName));
        LogUtils.i("Shang", "imgbyte->" + strImgByte.substring(0, strImgByte.length() - 2));
        toSubscribe(movieService.saveImages(SpellParams(), returnParamsNoEncryp(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<IMGEntity>() {
            @Override
            public void onNext(IMGEntity imgEntity) {
                if (imgEntity != null) {
                    if (imgEntity.getErrcode() == 200) {
                        mvpView.showToast("上传成功");
                        // The returned imgArr.phone value goes to the view's setImages, which
                        // decides where the image belongs.
                        mvpView.setImages(imgEntity.getData().getImgArr().getPhone());
                    } else {
                        closeProgress();
                        mvpView.showToast("上传失败");
                    }
                }
            }
        }, context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable throwable) {
                ThrowableExtension.printStackTrace(throwable);
                closeProgress();
            }
        }));
    }

    /**
     * 检测资料完整性
     */
    public EditMerchantInfoEntity.DataBean checkEditInfoIsOk(EditText edit_creditCode, EditText et_name, EditText edit_id, TextView address,
                                                             EditText edit_term, TextView fourth, TextView fivth, EditMerchantInfoEntity.DataBean dataBean) {
        if (isTextEmpty(edit_creditCode)) {
            edit_creditCode.setError("请输入统一社会信用代码");
            mvpView.showToast("请输入统一社会信用代码");
            return null;
        } else if ((edit_creditCode.getText().length() < 10)|| (edit_creditCode.getText().length() > 18)){
            edit_creditCode.setError("请输入正确的统一社会信息代码");
            mvpView.showToast("请输入正确的统一社会信息代码");
            return null;
        } else if (TextUtils.isEmpty(dataBean.getCompany_license())) {
            mvpView.showToast("请上传营业执照");
            return null;
        } else if (dataBean.getCompany_type_id().equals("2")&&TextUtils.isEmpty(dataBean.getOpen_photo_permits())) {
            mvpView.showToast("请上传开户许可证");
            return null;
        } else if (isTextEmpty(et_name)) {
            et_name.setError("请输入法人姓名");
            mvpView.showToast("请输入法人姓名");
            return null;
        } else if (et_name.getText().toString().length() < 2 || et_name.getText().toString().length() > 5) {
            et_name.setError("法人姓名2~5个汉字");
            mvpView.showToast("法人姓名2~5个汉字");
            return null;
        } else if (isTextEmpty(edit_id)) {
            edit_id.setError("请输入法人身份证号");
            mvpView.showToast("请输入法人身份证号");
            return null;
        } else if (!IdcardValidator.isValidatedAllIdcard(edit_id.getText().toString().trim())) {
            // ID format errors show only a ToastUtil message and set no field error.
            ToastUtil.show(context, "身份证格式有误");
            return null;
        } else if (isTextEmpty(address)) {
            // The address widget holds the business start date, as both the message and the setter
            // below show.
            address.setError("请选择经营起始日期");
            mvpView.showToast("请选择经营起始日期");
            return null;
        } else if (isTextEmpty(edit_term)) {
            edit_term.setError("请输入经营期限");
            mvpView.showToast("请输入经营期限");
            return null;
        } else if (isTextEmpty(fourth)) {
            fourth.setError("请选择身份证开始日期");
            mvpView.showToast("请选择身份证开始日期");
            return null;
        } else if (isTextEmpty(fivth)) {
            fivth.setError("请选择身份证结束日期");
            mvpView.showToast("请选择身份证结束日期");
            return null;
        } else if (TextUtils.isEmpty(dataBean.getCertif_photo_front())) {
            mvpView.showToast("请上传身份证正面照片");
            return null;
        } else if (TextUtils.isEmpty(dataBean.getCertif_photo_back())) {
            mvpView.showToast("请上传身份证反面照片");
            return null;
        } else if (TextUtils.isEmpty(dataBean.getCertif_photo_hand())) {
            mvpView.showToast("请上传身份证手持照片");
            return null;
        } else {
            // The legal person's name is stored as settlement_name. Values are stored untrimmed.
            dataBean.setSettlement_name(et_name.getText().toString());//结算人姓名
            dataBean.setUnified_code(edit_creditCode.getText().toString());//统一信用代码
            dataBean.setCertif_id(edit_id.getText().toString());//证件
            dataBean.setManagement_start_date(address.getText().toString());//经营起始日期
            dataBean.setBusiness_term(edit_term.getText().toString());//经营期限
            dataBean.setCertif_start_date(fourth.getText().toString());//证件开始日期
            dataBean.setCertif_end_date(fivth.getText().toString());//证件结束日期
            return dataBean;
        }
    }



    public boolean isTextEmpty(TextView textView) {
        // The trimmed test alone would also catch empty text; either way, a field holding only
        // whitespace counts as empty.
        return TextUtils.isEmpty(textView.getText().toString()) || TextUtils.isEmpty(textView.getText().toString().trim());
    }



}
