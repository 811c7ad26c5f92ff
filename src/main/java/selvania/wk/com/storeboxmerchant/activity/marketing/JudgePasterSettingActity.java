/*
 * Shows a screen whose only actions are closing it via iv_close and dialing the number shown in
 * tv_iphone; setupViews inflates the layout and then binds the annotated field and click handler.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;

/**
 * 详述：判断性优惠券
 */

public class JudgePasterSettingActity extends BaseActivity{

    @BindView(R.id.tv_iphone)
    TextView tv_iphone;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_judge_paster_setting);
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.iv_close,R.id.tv_iphone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finishActivity(this);
                break;
            case R.id.tv_iphone:
                // Surrounding whitespace is trimmed so only the number text reaches toDial.
                toDial(tv_iphone.getText().toString().trim());
                break;
        }
    }
}
