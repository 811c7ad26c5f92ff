/*
 * Goes from the start screen through login to the account settings under the 我的 tab, then covers
 * changing the password and logging out. The password tests check that a wrong old password shows
 * the backend's reply, while input that fails local checks never reaches the alterPwd call. The
 * logout test puts the old ticket back afterwards and confirms that the next launch asks the
 * backend for the login status instead of trusting the stored ticket.
 */
package selvania.wk.com.storeboxmerchant.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.Screens;
import selvania.wk.com.storeboxmerchant.activity.LoginActivity;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.StartActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.MerchantManageActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.ModifyPwdActivity;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/** Change the login password, log out: Main > 我的 > 账户设置 (MerchantManageActivity). */
public class AccountSettingTest extends AppTestBase {

    /**
     * The start screen's enter button is the way into login; follow supplies the started
     * LoginActivity.
     */
    private static LoginActivity launch() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.btn_enter).performClick();
        return follow(start, LoginActivity.class);
    }

    private static MainActivity login(LoginActivity login, String password) {
        // Both permissions are granted before the login click.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        type(login, R.id.et_username, "boss1");
        type(login, R.id.et_password, password);
        login.findViewById(R.id.btn_login).performClick();
        return follow(login, MainActivity.class);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Clicks a bottom tab as a finger does; the workbench's order list has its own main_bottom_tab. */
    static void clickTab(MainActivity main, int position) {
        // The TabLayout is taken by position, as the second child of layout_content's parent,
        // because another view also uses the main_bottom_tab id. The click goes to the custom
        // view's parent, and the wait confirms the selection actually moved.
        TabLayout tabs = (TabLayout) ((ViewGroup) main.findViewById(R.id.layout_content).getParent()).getChildAt(1);
        ((View) tabs.getTabAt(position).getCustomView().getParent()).performClick();
        waitFor("tab " + position, () -> tabs.getSelectedTabPosition() == position);
    }

    /** Main > 我的 > 账户设置 */
    private MerchantManageActivity accountSettings() {
        MainActivity main = login(launch(), "boss1pass");
        // Clicks tabs 1 to 4 in turn and ends on tab 4. The wait for the store name then confirms
        // that the 我的 page has its data.
        for (int i = 1; i < 5; i++) {
            clickTab(main, i);
        }
        waitFor("store card", () -> Screens.texts(main).contains("小王便利店"));
        main.findViewById(R.id.rely_setting).performClick();
        MerchantManageActivity manage = follow(main, MerchantManageActivity.class);
        assertTrue(Screens.texts(manage).contains("账户设置"));
        return manage;
    }

    private static void submit(ModifyPwdActivity modify, String old, String pwd, String rePwd) {
        type(modify, R.id.et_oldPwd, old);
        type(modify, R.id.et_newPwd, pwd);
        type(modify, R.id.et_newRePwd, rePwd);
        // The toast is reset just before submitting, so each toast() after submit() reads only
        // that attempt's message.
        ShadowToast.reset();
        modify.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void changedPasswordLogsIn() {
        MerchantManageActivity manage = accountSettings();
        manage.findViewById(R.id.set_change_password_setting).performClick();
        ModifyPwdActivity modify = follow(manage, ModifyPwdActivity.class);
        submit(modify, "boss1pass", "newpass88", "newpass88");
        assertEquals("修改成功", toast());
        // After a successful change the app returns to login. The new password must then reach
        // Main.
        login(follow(modify, LoginActivity.class), "newpass88"); // follow fails unless Main opens
    }

    @Test
    public void wrongOldPasswordShowsTheServersMessageAndBadNewOnesAreNotSent() {
        MerchantManageActivity manage = accountSettings();
        manage.findViewById(R.id.set_change_password_setting).performClick();
        ModifyPwdActivity modify = follow(manage, ModifyPwdActivity.class);
        submit(modify, "notmine1", "newpass88", "newpass88");
        assertEquals("原密码错误", toast());

        // Calls are cleared so the final assertion covers only the three submits below. Each fails
        // a local rule: an empty old password, new passwords that differ, and 12345678, which is
        // digits only.
        backend.calls.clear();
        submit(modify, "", "newpass88", "newpass88");
        assertEquals("旧密码不能为空", toast());
        submit(modify, "boss1pass", "newpass88", "newpass89");
        assertEquals("两次输入的新密码不一致", toast());
        submit(modify, "boss1pass", "12345678", "12345678");
        assertEquals("密码应为6-16位数字、字母的组合", toast());
        assertFalse(backend.calls.contains("MerchantApp/Account/alterPwd"));
    }

    @Test
    public void logoutAfterConfirmEndsTheTicket() {
        MerchantManageActivity manage = accountSettings();
        // The ticket is read before logout so it can be restored afterwards.
        String ticket = SharePreferenceUtil.getString(manage, "ticket");
        manage.findViewById(R.id.set_log_out).performClick();
        ShadowToast.reset();
        assertEquals("确定要退出吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals("退出成功", toast());
        follow(manage, LoginActivity.class);

        // a copy of the old ticket no longer logs in: the start screen falls back to login
        SharePreferenceUtil.putString(manage, "ticket", ticket);
        SharePreferenceUtil.putBoolean(manage, "is_first_launch", true);
        backend.calls.clear();
        launch();
        // The call list is the failure message, so a missing status check shows which calls were
        // made instead.
        assertTrue(backend.calls.toString(), backend.calls.contains("MerchantApp/Account/loginStatus"));
    }
}
