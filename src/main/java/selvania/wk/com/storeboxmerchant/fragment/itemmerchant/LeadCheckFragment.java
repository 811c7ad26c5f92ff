/*
 * Lets the merchant pick a start date and an end date and type an email address, and sends that
 * input on when the send button is tapped. The presenter reads the input back through
 * getStartTime, getEndTime and getEmail. setListener attaches handlers to the fields that
 * setupViews fills, so it relies on setupViews having run first. Each date field opens its own
 * date picker, preset to today, and writes the chosen date into itself as yyyy-MM-dd. Nothing is
 * loaded from the network when the screen opens.
 */
package selvania.wk.com.storeboxmerchant.fragment.itemmerchant;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.mvp.MvpFragment;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.LeadCheckView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.LeadCheckPresenter;

/**
 * 导出对账单：选择起止日期、填写邮箱，把账单发送到邮箱（与 OnTimeSendFragment 共用布局）
 */
public class LeadCheckFragment extends MvpFragment<LeadCheckPresenter> implements LeadCheckView, View.OnClickListener {
    private TextView tvStartTime;
    private TextView tvEndTime;
    private EditText etEmail;
    private TextView btnAffirm;

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_lead_check;
    }

    @Override
    protected void setupViews(View view) {
        tvStartTime = (TextView) view.findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) view.findViewById(R.id.tv_end_time);
        etEmail = (EditText) view.findViewById(R.id.et_email);
        ((TextView) view.findViewById(R.id.tv_char2)).setText("账单时间");
        ((TextView) view.findViewById(R.id.tv_char3)).setText("账单将以邮件形式发送到以上邮箱");
        btnAffirm = (TextView) view.findViewById(R.id.btn_affirm);
        btnAffirm.setText("发送");
    }

    @Override
    protected void setListener() {
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        btnAffirm.setOnClickListener(this);
    }

    @Override
    protected LeadCheckPresenter createPresenter() {
        return new LeadCheckPresenter(this, getContext());
    }

    @Override
    protected void requestNetworkData() {
    }

    @Override
    public void onClick(View v) {
        // The send button is checked first. Every other click that reaches this method comes from
        // one of the two date fields, so the cast below treats the view as a TextView.
        if (v.getId() == R.id.btn_affirm) {
            mvpPresenter.leadCheck();
            return;
        }
        // Declared final so the anonymous date listener can write into whichever date field was
        // tapped.
        final TextView target = (TextView) v;
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months start at zero, so one is added. For example, picking the third
                // month gives month 2, which is written as 03, and day 5 is written as 05.
                target.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public String getStartTime() {
        // The value is only trimmed. Neither this method nor getEndTime checks the format or
        // whether the start comes before the end.
        return tvStartTime.getText().toString().trim();
    }

    @Override
    public String getEndTime() {
        return tvEndTime.getText().toString().trim();
    }

    @Override
    public String getEmail() {
        return etEmail.getText().toString().trim();
    }
}
