/*
 * Routes permission results for AddImagesActivity by request code. Code 2 goes to the storage
 * handlers for success, failure and rationale, and code 3 goes to the camera handlers for success
 * and failure. Only code 2 reports that a rationale should be shown; any other code returns false.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import com.zhy.m.permission.PermissionProxy;

public class AddImagesActivity$$PermissionProxy implements PermissionProxy<AddImagesActivity> {
	@Override
	public void grant(AddImagesActivity source, int requestCode) {
		switch (requestCode) {

			case 2:
				source.requestSdcardSuccess();
				break;
			case 3:
				source.requestCallPhoneSuccess();
				break;

		}
	}

	@Override
	public void denied(AddImagesActivity source, int requestCode) {
		switch (requestCode) {

			case 2:
				source.requestSdcardFailed();
				break;
			case 3:
				source.requestCallPhoneFailed();
				break;

		}
	}

	@Override
	public void rationale(AddImagesActivity source, int requestCode) {
		switch (requestCode) {

			case 2:
				source.whyNeedSdCard();
				break;

		}
	}

	@Override
	public boolean needShowRationale(int requestCode){
		switch (requestCode) {

			case 2:
				return true;

		}
		return false;
	}
}
