/*
 * Shows the activity_check_stand layout; the other two hooks it overrides from BaseActivity are
 * left empty.
 */
package selvania.wk.com.storeboxmerchant.activity.checkstand;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;

public class CheckStandActivity extends BaseActivity {
    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_check_stand);
    }

    @Override
    protected void setListener() {

    }


}
