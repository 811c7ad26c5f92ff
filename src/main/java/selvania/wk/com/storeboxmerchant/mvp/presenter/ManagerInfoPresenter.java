/*
 * Checks the merchant-info edit form field by field and stops at the first failure. Each failure
 * marks the field with `setError` and shows the same text as a toast through the view. When `type`
 * is 3, the contact-person name and ID-card checks are skipped; the shop name, email and address
 * checks always run. `isTextEmpty` is the shared emptiness test that the field checks build on.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.ManagerInfoView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.utils.IdcardValidator;
import selvania.wk.com.storeboxmerchant.utils.StringUtil;

public class ManagerInfoPresenter extends BasePresenter<ManagerInfoView> {

    private MovieService movieService;

    public ManagerInfoPresenter(ManagerInfoView mvpView, Context context) {
        super(mvpView, context);
        // Built from `AppClient.retrofit()`, whereas the region presenter builds its service from
        // `homeRetrofit()`.
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * 验证正则
     */
    public boolean isNumeric(String value) {
        // `matches()` needs the whole string to be digits, and `*` allows zero of them: "123"
        // gives true, "12a" gives false, and "" gives true.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(value);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * 判断是否输入框为空
     */
    public boolean isTextEmpty(EditText text) {
        // The trimmed test also catches whitespace-only input: "  " is not empty, but it trims to
        // "" and so counts as empty.
        return (TextUtils.isEmpty(text.getText().toString()) || TextUtils.isEmpty(text.getText().toString().trim()) ? true : false);
    }

    /**
     * 修改商户信息校验
     */
    public boolean checkEditInfoIsOk(int type, EditText shop_name_et, EditText legal_person_et, EditText uuf_et, EditText account_et, EditText address_et, EditText phone_et) {

        if (isTextEmpty(shop_name_et)) {
            shop_name_et.setError("\u8bf7\u8f93\u5165\u5546\u6237\u540d\u79f0");
            mvpView.showToast("\u8bf7\u8f93\u5165\u5546\u6237\u540d\u79f0");
            return false;
        }
        // The length is taken after trimming, so leading or trailing spaces do not help a short
        // name reach the minimum.
        if (shop_name_et.getText().toString().trim().length() < 5) {
            shop_name_et.setError("\u5546\u6237\u540d\u79f0\u4e0d\u5c0f\u4e8e5\u4f4d");
            mvpView.showToast("\u5546\u6237\u540d\u79f0\u4e0d\u5c0f\u4e8e5\u4f4d");
            return false;
        }

        //类型3不校验联系人信息
        if (type != 3) {
            // `length()` counts the raw, untrimmed text, unlike the shop-name check: "ab " has
            // length 3 and passes the range test.
            if (isTextEmpty(legal_person_et) || legal_person_et.length() < 2 || legal_person_et.length() > 4) {
                legal_person_et.setError("2~4\u4f4d\u7684\u6c49\u5b57");
                mvpView.showToast("2~4\u4f4d\u7684\u6c49\u5b57");
                return false;
            }
        }

        if (type != 3) {
            // The empty check runs before ID validation, so a blank field gets the "enter" message
            // rather than the "invalid" one.
            if (isTextEmpty(uuf_et)) {
                uuf_et.setError("\u8bf7\u8f93\u5165\u8054\u7cfb\u4eba\u8eab\u4efd\u8bc1\u53f7");
                mvpView.showToast("\u8bf7\u8f93\u5165\u8054\u7cfb\u4eba\u8eab\u4efd\u8bc1\u53f7");
                return false;
            }
        }

        if (type != 3) {
            // The trimmed text is passed to the validator, so surrounding spaces do not make a
            // correct number fail.
            if (!IdcardValidator.isValidatedAllIdcard(uuf_et.getText().toString().trim())) {
                uuf_et.setError("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u8054\u7cfb\u4eba\u8eab\u4efd\u8bc1\u53f7");
                mvpView.showToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u8054\u7cfb\u4eba\u8eab\u4efd\u8bc1\u53f7");
                return false;
            }
        }

        if (isTextEmpty(account_et)) {
            account_et.setError("\u8bf7\u8f93\u5165\u90ae\u7bb1");
            mvpView.showToast("\u8bf7\u8f93\u5165\u90ae\u7bb1");
            return false;
        }
        // Unlike the ID check, the email text goes to `isEmail` untrimmed, so any surrounding
        // spaces reach the validator.
        if (!StringUtil.isEmail(account_et.getText().toString())) {
            account_et.setError("\u90ae\u7bb1\u683c\u5f0f\u4e0d\u6b63\u786e");
            mvpView.showToast("\u90ae\u7bb1\u683c\u5f0f\u4e0d\u6b63\u786e");
            return false;
        }
        if (isTextEmpty(address_et)) {
            address_et.setError("\u8bf7\u8f93\u5165\u901a\u8baf\u5730\u5740");
            mvpView.showToast("\u8bf7\u8f93\u5165\u901a\u8baf\u5730\u5740");
            return false;
        }

        // Reached only when every applicable check has passed in the order above.
        return true;
    }

}
