/*
 * Routes permission results for AddressActivity by request code. Code 2 calls
 * requestLocationSuccess when granted and requestLocationFailed when denied, and any other code
 * does nothing.
 */
package selvania.wk.com.storeboxmerchant.activity;

import com.zhy.m.permission.PermissionProxy;

public class AddressActivity$$PermissionProxy implements PermissionProxy<AddressActivity> {


    @Override
    public void grant(AddressActivity source, int requestCode) {
        switch(requestCode)
        {
            case 2:
                source.requestLocationSuccess();
                break;

        }
    }

    @Override
    public void denied(AddressActivity source, int requestCode) {
        switch(requestCode)
        {
            case 2:
                source.requestLocationFailed();
                break;

        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        // Always false for every request code, so the rationale switch below has no case to run.
        return false;
    }

    @Override
    public void rationale(AddressActivity source, int requestCode) {
        switch(requestCode)
        {
        }
    }

}
