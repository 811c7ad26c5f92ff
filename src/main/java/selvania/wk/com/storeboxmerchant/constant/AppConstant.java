/*
 * Groups shared values: two mutable time strings that start empty, and folder paths built off one
 * root directory on external storage.
 */
package selvania.wk.com.storeboxmerchant.constant;

import android.os.Environment;

public class AppConstant {

	public static String START_TIME = "";
	public static String END_TIME = "";

	//图片存放目录
	public static final String APP_ROOT_PATH = Environment.getExternalStorageDirectory() // 存储卡内部
			.getAbsolutePath() + "/DianLiFang/";

	/**
	 * Every subfolder path ends in a slash, so a file name can be appended directly.
	 */
	public static final String SAVE_POSTER_PATH = APP_ROOT_PATH + "poster/";

	public static final String SAVE_QR_CODE_PATH = APP_ROOT_PATH + "qrCode/";

	public static final String SAVE_CUT_IMAGE_PATH = APP_ROOT_PATH + "cutImg/";

	public static final String SAVE_RECORD_FILE_PATH = APP_ROOT_PATH + "record/";
}
