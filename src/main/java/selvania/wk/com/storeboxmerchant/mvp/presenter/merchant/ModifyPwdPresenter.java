/*
 * Changes the account password and toggles the visibility of the three password fields. submit
 * first runs checkInput, which shows toasts for empty, mismatched or badly formed input. It then
 * repeats the emptiness checks through the view's modifyFail. Finally it hashes all three
 * passwords and posts them. After a confirmed success, it stores the view's new password text in
 * preferences under account_password. closeOrOpenPwd keeps one boolean per field, chosen by a flag
 * string, that records whether that field is currently shown as plain text.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;
import android.text.InputType;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.SuccessEntity;
import selvania.wk.com.storeboxmerchant.entity.SuccessResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.ModifyPwdView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.MD5Util;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class ModifyPwdPresenter extends BasePresenter<ModifyPwdView> {

    /**
     * true means the field is shown as plain text; false, the starting state, means the field is
     * masked.
     */
    boolean newPwd = false;

    boolean rePwd = false;

    boolean oldPwd = false;

    private MovieService movieService = AppClient.retrofit().create(MovieService.class);
    String newPwds;
    String reNewPwds;
    String oldPwds;

    public ModifyPwdPresenter(ModifyPwdView mvpView, Context context) {
        super(mvpView, context);
    }

    public void submit() {
        // checkInput returns true only when every check passes, so the empty-field branches below
        // run only if the view returns different text from what checkInput saw.
        if (checkInput()) {
            if (mvpView.getOldPwd().isEmpty()) {
                mvpView.modifyFail("旧密码不能为空！");
            } else if (mvpView.getNewPwd().isEmpty()) {
                mvpView.modifyFail("新密码不能为空！");
            } else if (mvpView.getAginNewPwd().isEmpty()) {
                mvpView.modifyFail("确认密码不能为空！");
            } else {
                setParparams();
                toSubscribe(movieService.modifyAcountPwd(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity entity) {
                        SuccessResult result = returnEntity(entity, SuccessResult.class);
                        if (result != null) {
                            Log.i("修改密码-数据", result.toString());
                            // Both errcode 200 and data.result "success" are needed; a 200 with
                            // null data produces no message.
                            if (200 == result.getErrcode()) {
                                SuccessEntity data = result.getData();
                                if (data != null && !"".equals(data)) {
                                    if ("success".equals(data.getResult())) {
                                        mvpView.modifySuccess("修改成功");
                                        SharePreferenceUtil.putString(context,"account_password",mvpView.getNewPwd());//将新密码设置到sp中
                                    } else {
                                        mvpView.modifyFail("修改失败");
                                    }
                                }
                            } else {
                                mvpView.showToast(result.getErrmsg());
                            }
                        }
                    }
                }, context));
            }

        }
    }

    /**
     * "rePwd" and "oldPwd" select those fields; any other flag, including null, toggles the
     * new-password state. Each call flips the field between the masked and the visible password
     * input types and swaps the icon to match.
     */
    public void closeOrOpenPwd(EditText editText, ImageView imageView, String flag) {

        if ("rePwd".equals(flag)) {
            if (rePwd) {
                rePwd = false;
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                imageView.setBackgroundResource(R.mipmap.s_repass_dark_icon);
            } else {
                rePwd = true;
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                imageView.setBackgroundResource(R.mipmap.s_repass_clearly_icon);
            }
            // Moves the caret to the end of the text after the input type changes.
            editText.setSelection(editText.length());
        } else if ("oldPwd".equals(flag)) {
            if (oldPwd) {
                oldPwd = false;
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                imageView.setBackgroundResource(R.mipmap.s_repass_dark_icon);
            } else {
                oldPwd = true;
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                imageView.setBackgroundResource(R.mipmap.s_repass_clearly_icon);
            }
            editText.setSelection(editText.length());
        } else {
            if (newPwd) {
                newPwd = false;
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                imageView.setBackgroundResource(R.mipmap.s_repass_dark_icon);
            } else {
                newPwd = true;
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                imageView.setBackgroundResource(R.mipmap.s_repass_clearly_icon);
            }
            editText.setSelection(editText.length());
        }

    }


    /*
    * 输入内容合法性检查
    * */

    private boolean checkInput() {
        oldPwds = mvpView.getOldPwd().toString().trim();
        newPwds = mvpView.getNewPwd().toString().trim();
        reNewPwds = mvpView.getAginNewPwd().toString().trim();
        // Anchored pattern allowing 6 to 16 ASCII letters or digits; the lookahead rejects
        // all-digit input. For example, "123456" fails, "abc123" and "abcdef" pass, and "ab1"
        // fails on length.
        Pattern p = Pattern.compile("^(?![0-9]+$)[0-9A-Za-z]{6,16}$");
        Matcher matcher = p.matcher(newPwds);
        Matcher matcher2 = p.matcher(reNewPwds);
        // The checks run in order and only the first failure is toasted; a mismatch is reported
        // before the format is checked.
        if ("".equals(oldPwds)) {
            Toast.makeText(context, "旧密码不能为空", Toast.LENGTH_SHORT).show();

        } else if ("".equals(newPwds)) {
            Toast.makeText(context, "新密码不能为空", Toast.LENGTH_SHORT).show();

        } else if ("".equals(reNewPwds)) {
            Toast.makeText(context, "确认新密码不能为空", Toast.LENGTH_SHORT).show();

        } else if (!newPwds.equals(reNewPwds)) {
            Toast.makeText(context, "两次输入的新密码不一致", Toast.LENGTH_SHORT).show();

        } else if (matcher.find() && matcher2.find()) {
            return true;
        } else {
            Toast.makeText(context, "密码应为6-16位数字、字母的组合", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    //参数设置（修改密码）
    private void setParparams() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // Each value is trimmed, passed through getSHA, then through getMD5; unlike the other
        // requests here, no shop_id is added.
        params.put("old_password", MD5Util.getMD5(MD5Util.getSHA(mvpView.getOldPwd().toString().trim())));
        params.put("new_password1", MD5Util.getMD5(MD5Util.getSHA(mvpView.getNewPwd().toString().trim())));
        params.put("new_password2", MD5Util.getMD5(MD5Util.getSHA(mvpView.getAginNewPwd().toString().trim())));
    }
}
