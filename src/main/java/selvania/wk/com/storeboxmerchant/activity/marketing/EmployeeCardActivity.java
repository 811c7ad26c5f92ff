/*
 * Shows the shared stored-value card screen, which has only a titled header and a back button that
 * finishes the activity. The back click is wired through @OnClick, which is why setListener is
 * empty.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;

public class EmployeeCardActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_employee_card);
        ButterKnife.bind(this);
        title.setText("共享储值卡");
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        finishActivity(this);
    }

    @Override
    protected void setListener() {

    }
}
