/*
 * Routes results for permission request code 2 to MapsAddressActivity: a grant calls
 * requestLocationSuccess and a denial calls requestLocationFailed, while any other request code is
 * ignored by both.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import com.zhy.m.permission.PermissionProxy;

public class MapsAddressActivity$$PermissionProxy implements PermissionProxy<MapsAddressActivity> {

    @Override
    public void grant(MapsAddressActivity o, int requestCode) {
        if(requestCode == 2){
            o.requestLocationSuccess();
        }
    }


    @Override
    public boolean needShowRationale(int requestCode) {
        // Both the case for code 2 and the fallthrough return false, so no request code ever asks
        // for a rationale and rationale() stays empty.
        switch (requestCode){
            case 2:
                return false;
        }
        return false;
    }

    @Override
    public void rationale(MapsAddressActivity o, int requestCode) {
    }

    @Override
    public void denied(MapsAddressActivity o, int requestCode) {
        if(requestCode == 2){
            o.requestLocationFailed();
        }
    }


}
