/*
 * Runs a verification-code button as a countdown. Each onTick disables the view and shows the
 * remaining seconds on a gray background. onFinish re-enables it with message on an orange
 * background. setMessage only matters if called before the timer finishes.
 */
package selvania.wk.com.storeboxmerchant.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import selvania.wk.com.storeboxmerchant.R;

public class TimeCountUtils extends CountDownTimer {
    private TextView btn_get_auth_code;
    private Context context;
    private String message = "发送验证码";

    /**
     * With this constructor the view and context stay null, so onTick and onFinish throw; driving
     * a view needs the four-argument form.
     */
    public TimeCountUtils(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);

    }

    public TimeCountUtils(long millisInFuture, long countDownInterval, TextView btn_get_auth_code, Context context) {
        super(millisInFuture, countDownInterval);
        this.btn_get_auth_code = btn_get_auth_code;
        this.context = context;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void onFinish() {//计时完毕时触发
        btn_get_auth_code.setEnabled(true);
        btn_get_auth_code.setClickable(true);
        btn_get_auth_code.setText(message);
        btn_get_auth_code.setTextColor(Color.WHITE);
        btn_get_auth_code.setBackground(context.getResources().getDrawable(R.drawable.shape_orange_cornor_10px));

    }

    @Override
    public void onTick(long millisUntilFinished) {//计时过程显示
        btn_get_auth_code.setEnabled(false);
        btn_get_auth_code.setClickable(false);
        // Integer division drops the fraction: 59400 ms shows "59秒".
        btn_get_auth_code.setText(String.format("%d秒", millisUntilFinished / 1000));
        btn_get_auth_code.setBackground(context.getResources().getDrawable(R.drawable.shape_gray_popup));
        btn_get_auth_code.setTextColor(Color.WHITE);

    }




}
