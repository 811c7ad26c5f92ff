/*
 * Backs the account and settlement editing screen: it uploads a single photo, checks settlement
 * and bank input taken straight from the view's widgets, copies that input into the shared
 * DataBean and posts the whole merchant record. Every request reuses the base presenter's params
 * and paramsBody maps. Each method clears them, refills them with defaultParams and then adds its
 * own keys. Results go back to the view through setImage, saveSuccess, setBankList or showToast.
 * Both check methods stop at the first failed rule, marking the widget and showing a toast, and
 * reach submitMerchantInfo only when every rule passes.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.LinkedHashMap;
import java.util.Map;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.IMGEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.BankListEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.EditMerchantInfoEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.EditAccountInfoView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.IdcardValidator;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class EditAccountInfoPresenter extends BasePresenter<EditAccountInfoView> {
    /**
     * Built in the constructor from AppClient.homeRetrofit; the upload, save and bank list
     * requests in this class all go through it.
     */
    private MovieService movieService;
    /**
     * Kept for the SharePreferenceUtil calls in submitMerchantInfo, which read the saved account
     * and clear the cached draft.
     */
    private Context mContext;

    public EditAccountInfoPresenter(EditAccountInfoView view, Context mContext) {
        super(view, mContext);
        this.mContext = mContext;
        movieService = AppClient.homeRetrofit().create(MovieService.class);
    }

    /**
     * 上传图片
     *
     * @param fileName 图片地址
     */
    public void upLoadImage(String fileName) {
        LogUtils.i("Shang", "图片地址-》" + fileName);
        // A null or empty path shows a toast and returns before any request is built.
        if (TextUtils.isEmpty(fileName)) {
            mvpView.showToast("图片文件路径为空");
            return;
        }
        // Each map entry is rendered as key@value@@, and the LinkedHashMap keeps phone before
        // thumbnail. With a Base64 body of ABC the loop builds phone@ABC@@thumbnail@@@.
        String strImgByte = "";
        Map<String, String> imgMap = new LinkedHashMap<>();
        imgMap.put("phone", pic2Base64(fileName));
        // The thumbnail is sent as an empty value, but its key still goes into the string.
        imgMap.put("thumbnail", "");//缩略图，保持上传空
        for (String key : imgMap.keySet()) {
            String Img = key + "@" + imgMap.get(key) + "@@";
            strImgByte += Img;
        }
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("ext", getExt(fileName));
        // Cutting the last two characters drops the trailing @@, so phone@ABC@@thumbnail@@@
        // becomes phone@ABC@@thumbnail@. The map always has two entries, so the string is long
        // enough to cut.
        params.put("imgbyte", strImgByte.substring(0, strImgByte.length() - 2));
        LogUtils.i("Shang", "ext->" + getExt(fileName));
        LogUtils.i("Shang", "imgbyte->" + strImgByte.substring(0, strImgByte.length() - 2));
        // The upload is sent through returnParamsNoEncryp, and its reply is read directly as an
        // IMGEntity. The save and bank list requests use returnParamsBody and get encrypted
        // replies.
        toSubscribe(movieService.saveImages(SpellParams(), returnParamsNoEncryp(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<IMGEntity>() {
            @Override
            public void onNext(IMGEntity imgEntity) {
                // A null reply is ignored without any message to the user.
                if (imgEntity != null) {
                    if (imgEntity.getErrcode() == 200) {
                        mvpView.showToast("上传成功");
                        // Hands the view the value the server returns under imgArr.phone; setImage
                        // then decides which field it fills.
                        mvpView.setImage(imgEntity.getData().getImgArr().getPhone());
                    } else {
                        // On a non-200 code, and in onError below, the progress display is closed
                        // explicitly before the failure is shown.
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
     * Checks only the bank and branch fields. Every other field of dataBean is submitted exactly
     * as the caller left it.
     */
    public void checkMerchantInfo(EditMerchantInfoEntity.DataBean dataBean, EditText edit_bank, TextView address) {
        if (isTextEmpty(edit_bank)) {
            edit_bank.setError("请输入开户银行");
            mvpView.showToast("请输入开户银行");
        } else if (isTextEmpty(address)) {
            address.setError("请输入开户支行");
            mvpView.showToast("请输入开户支行");
        } else {
            // The bank field's text is stored as card_no. Values are stored untrimmed, even though
            // isTextEmpty trims them for the check.
            dataBean.setCard_no(edit_bank.getText().toString());
            dataBean.setSub_bank(address.getText().toString());

            submitMerchantInfo(dataBean);
        }
    }

    /**
     * Rules run in a fixed order and stop at the first failure. The photo rules read URLs that
     * must already be set on dataBean, for example by earlier uploads, before this is called.
     */
    public void checkPersonInfo(EditMerchantInfoEntity.DataBean dataBean, EditText et_settlement_name, EditText edit_id,
                                EditText edit_bank, TextView address, TextView AccountOpeningTime, TextView setterExpireTime) {
        if (isTextEmpty(et_settlement_name)) {
            et_settlement_name.setError("请输入结算人姓名");
            mvpView.showToast("请输入结算人姓名");
        } else if (et_settlement_name.getText().toString().length() < 2 || et_settlement_name.getText().toString().length() > 5) {
            et_settlement_name.setError("结算人姓名2~5个汉字");
            mvpView.showToast("结算人姓名2~5个汉字");
        } else if (isTextEmpty(edit_id)) {
            edit_id.setError("请输入结算人身份证号");
            mvpView.showToast("请输入结算人身份证号");
        } else if (!IdcardValidator.isValidatedAllIdcard(edit_id.getText().toString().trim())) {
            // An invalid ID shows only a ToastUtil message; unlike the other rules, no error is
            // set on the field.
            ToastUtil.show(context, "身份证格式有误");
        } else if (TextUtils.isEmpty(dataBean.getCertif_photo_front())) {
            mvpView.showToast("请上传身份证正面照片");
            return;
        } else if (TextUtils.isEmpty(dataBean.getCertif_photo_back())) {
            mvpView.showToast("请上传身份证反面照片");
            return;
        } else if (TextUtils.isEmpty(dataBean.getCertif_photo_hand())) {
            mvpView.showToast("请上传身份证手持照片");
            return;
        } else if (TextUtils.isEmpty(dataBean.getShop_interior_environment())) {
            mvpView.showToast("请上传内景照片");
            return;
        } else if (TextUtils.isEmpty(dataBean.getPhoto_url())) {
            mvpView.showToast("请上传门头照片");
            return;
        } else if (isTextEmpty(edit_bank)) {
            edit_bank.setError("请输入开户银行");
            mvpView.showToast("请输入开户银行");
        } else if (isTextEmpty(address)) {
            address.setError("请输入开户支行");
            mvpView.showToast("请输入开户支行");
        } else if (isTextEmpty(AccountOpeningTime)) {
            AccountOpeningTime.setError("请选择身份证开始日期");
            mvpView.showToast("请选择身份证开始日期");
        } else if (isTextEmpty(setterExpireTime)) {
            setterExpireTime.setError("请选择身份证结束日期");
            mvpView.showToast("请选择身份证结束日期");
        } else {
            // The settlement name is written to both card_name and settlement_name.
            dataBean.setCard_name(et_settlement_name.getText().toString());
            dataBean.setSettlement_name(et_settlement_name.getText().toString());
            dataBean.setCard_no(edit_bank.getText().toString());
            dataBean.setSub_bank(address.getText().toString());
            dataBean.setCertif_id(edit_id.getText().toString());
            dataBean.setCertif_start_date(AccountOpeningTime.getText().toString());
            dataBean.setCertif_end_date(setterExpireTime.getText().toString());
            submitMerchantInfo(dataBean);
        }

    }

    /**
     * Copies the bean's fields into params and posts them. The reply arrives encrypted and is
     * decrypted before its errcode is read.
     */
    public void submitMerchantInfo(EditMerchantInfoEntity.DataBean dataBean) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("company_type_id", dataBean.getCompany_type_id());//机构性质 1-企业，2-个人
        params.put("name", dataBean.getName());//入住主体名称
        params.put("card_name", dataBean.getCard_name());//开户人姓名
        params.put("email", dataBean.getEmail());//邮箱
        params.put("address", dataBean.getAddress());//注册地址
        params.put("unified_code", dataBean.getUnified_code());//统一信用代码
        params.put("company_license", dataBean.getCompany_license());//营业执照
        params.put("settlement_name", dataBean.getSettlement_name());//结算人员名称
        params.put("certif_id", dataBean.getCertif_id());
        params.put("certif_photo_front", dataBean.getCertif_photo_front());
        params.put("certif_photo_back", dataBean.getCertif_photo_back());
        params.put("certif_photo_hand", dataBean.getCertif_photo_hand());
        params.put("card_no", dataBean.getCard_no());//结算卡卡号
        params.put("issins_code", dataBean.getIssins_code());//结算卡银行编号
        params.put("prov_id", dataBean.getProv_id());//结算卡银行所在省份编号
        params.put("city_id", dataBean.getCity_id());//结算卡银行所在市编号
        params.put("sub_bank", dataBean.getSub_bank());//开户支行地址（详细）
        params.put("open_photo_permits", dataBean.getOpen_photo_permits());//开户许可证图片 /个体工商户专用
        params.put("reject_type", dataBean.getReject_type());//结算卡默认消息方式
        // company_type_id must not be null here, because equals is called on it. card_type is only
        // sent when the value is "2".
        if (dataBean.getCompany_type_id().equals("2")) {
            params.put("card_type", dataBean.getCard_type());//银行卡类型
        }
        params.put("certif_start_date", dataBean.getCertif_start_date());//证件开始日期
        params.put("certif_end_date", dataBean.getCertif_end_date());//证件结束日期
        params.put("management_start_date", dataBean.getManagement_start_date());//经营起始日期
        params.put("business_term", dataBean.getBusiness_term());//经营期限
        params.put("link_certif", dataBean.getLink_certif());//法人即联系人证件号
        params.put("link_wechat_number", dataBean.getLink_wechat_number());//商家微信号
        params.put("shop_interior_environment", dataBean.getShop_interior_environment());//商家内景照片
        params.put("photo_url", dataBean.getPhoto_url());//商家门头照片
        toSubscribe(movieService.saveMerchantInfo(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                EncryptionUtil encryptionUtil = new EncryptionUtil();
                String decrypt = encryptionUtil.decryptall(encryptionEntity);
                // The decrypted text is parsed as JSON; errcode and errmsg are read from the
                // resulting object.
                JSONObject object = JSON.parseObject(decrypt);

                // getInteger returns an Integer that is unboxed for the comparison with 200, so a
                // reply without errcode would fail here.
                if (object.getInteger("errcode") == 200) {
                    // After a successful save, writes an empty string to the cached draft key,
                    // which is EditMerchantInfoEntity followed by the saved account. Then it tells
                    // the view the save succeeded.
                    SharePreferenceUtil.putString(mContext, "EditMerchantInfoEntity" + SharePreferenceUtil.getSaveString(mContext,
                            "account"), "");
                    mvpView.saveSuccess();
                } else {
                    mvpView.showToast(object.getString("errmsg"));
                }
            }
        }, context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable throwable) {
                // A network failure here only prints the stack trace and, unlike the upload, does
                // not call closeProgress.
                ThrowableExtension.printStackTrace(throwable);
            }
        }));

    }


    /**
     * Trims before testing, so a field holding only spaces counts as empty.
     */
    public boolean isTextEmpty(TextView textView) {
        return TextUtils.isEmpty(textView.getText().toString().trim());
    }

    /**
     * 获取银行列表
     */
    public void getBankList() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        toSubscribe(movieService.getBankList(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                // returnErrmsgEntity turns the encrypted reply into a BankListEntity; a null
                // result is ignored.
                BankListEntity bankListEntity = returnErrmsgEntity(encryptionEntity, BankListEntity.class);
                if (bankListEntity != null) {
                    if (200 == bankListEntity.getErrcode()) {
                        mvpView.setBankList(bankListEntity.getData());
                    } else {
                        mvpView.showToast(bankListEntity.getErrmsg());
                    }
                }
            }
        }, context));
    }


}
