/*
 * Lets a merchant fill in or correct company and legal-representative details, add five document
 * images, and then move forward or back. Setup reads the record from the intent extras and shows
 * it. Each image slot sets photoType and opens a picker popup, and the permission callbacks then
 * start the TakePhoto camera flow, the TakePhoto album flow, or a crop screen for the two ID card
 * sides. Picked files go to the presenter's upLoadImage, and setImages stores the returned path in
 * infoEntity and displays it. Going back saves the fields that pass checks as JSON in preferences
 * and opens ManageInfoActivity; the next-step button relies on the presenter's check and opens
 * EditAccountInfoActivity.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.wgd.gdcp.gdcplibrary.GDCompress;
import com.wgd.gdcp.gdcplibrary.GDCompressImageListener;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;
import com.zhy.m.permission.ShowRequestPermissionRationale;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.merchant.EditMerchantInfoEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.EditMerchantInfoView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.EditMerchantInfoPresenter;
import selvania.wk.com.storeboxmerchant.photoLibrary.CheckImageUtils;
import selvania.wk.com.storeboxmerchant.utils.GlideRoundTransform;
import selvania.wk.com.storeboxmerchant.utils.IdcardValidator;
import selvania.wk.com.storeboxmerchant.utils.JsonUtil;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.inputFilter.NameLengthFilter;
import selvania.wk.com.storeboxmerchant.utils.inputFilter.TextualTypeFilter;
import selvania.wk.com.storeboxmerchant.views.TouchEditText;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.DatePickDialog;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.OnLongTimeLisener;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.OnSureLisener;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.bean.DateType;

/**
 * The activity is also its own popup click listener, its own TakePhoto result listener and its own
 * TakePhoto invoke listener; photoType and infoEntity are the state these callbacks share.
 */
public class EditMerchantInfoActivity extends MvpActivity<EditMerchantInfoPresenter>
		implements EditMerchantInfoView, View.OnClickListener, TakePhoto.TakeResultListener, InvokeListener {

	/**
	 * These request codes must match the ones the permission proxy handles: 3 routes to the camera
	 * callbacks, and 2 routes to the SD card callbacks and the rationale.
	 */
	private static final int REQUEST_CODE_CAMERA = 3;
	private static final int REQUEST_CODE_SDCARD = 2;
	@BindView(R.id.btn_back)
	LinearLayout			btnBack;
	@BindView(R.id.title)
	TextView				title;
	@BindView(R.id.et_social_credit_code)
	EditText				etSocialCreditCode;
	@BindView(R.id.iv_business_license)
	ImageView				ivBusinessLicense;
	@BindView(R.id.iv_open_licence)
	ImageView				ivOpenLicence;
	@BindView(R.id.rl_open_licence)
	RelativeLayout			rlOpenLicence;
	@BindView(R.id.et_legal_name)
	EditText				etLegalName;
	@BindView(R.id.et_id_card_number)
	EditText				etIdCardNumber;
	@BindView(R.id.iv_id_card_front)
	ImageView				ivIdCardFront;
	@BindView(R.id.iv_id_card_reverse)
	ImageView				ivIdCardReverse;
	@BindView(R.id.iv_id_card_hand)
	ImageView				ivIdCardHand;
	@BindView(R.id.btn_pre_step)
	Button					btnPreStep;
	@BindView(R.id.btn_next_step)
	Button					btnNextStep;
	@BindView(R.id.activity_withdraw_setting)
	LinearLayout			activityWithdrawSetting;
	/**
	 * Read from the "hasWrongInfo" extra. When true, the stored record is shown with its flagged
	 * field titles in red; the value is passed on to the next screen either way.
	 */
	private boolean			hasWrong;

	/**
	 * The record being edited. It is read from the intent and changed in place by setImages and
	 * isBack, and every method that uses it assumes it is non-null.
	 */
	private EditMerchantInfoEntity.DataBean infoEntity;

	private CheckImageUtils	mCheckImageUtil;
	private PopupWindow		mPhotoPopWindow;
	private View			mPhotoWindowView;
	@BindView(R.id.tv_social_credit_title)
	TextView				tvSocialCreditTitle;
	@BindView(R.id.tv_business_license_title)
	TextView				tvBusinessLicenseTitle;
	@BindView(R.id.tv_open_licence_title)
	TextView				tvOpenLicenceTitle;
	@BindView(R.id.tv_legal_name_title)
	TextView				tvLegalNameTitle;
	@BindView(R.id.tv_id_card_title)
	TextView				tvIdCardTitle;
	@BindView(R.id.et_business_license_start_data) //营业执照注册时间
			TextView et_business_license_start_data;
	@BindView(R.id.et_deadline)
	TouchEditText	et_deadline;
	@BindView(R.id.et_id_card_number_start_data)
	TextView		et_id_card_number_start_data;
	@BindView(R.id.et_id_card_number_end_data)
	TextView		et_id_card_number_end_data;
	private TakePhoto takePhoto;
	/**
	 * Records which image slot the current pick is for, using the numbering in the comment above
	 * setupViews. It must be set before the popup opens, because the permission, take and upload
	 * callbacks all read it later; a value of 0 matches no slot in setImages.
	 */
	private int       photoType;
	@BindView(R.id.tv_id_card_front_title)
	TextView tvIdCardFront;
	@BindView(R.id.tv_id_card_reverse_title)
	TextView tvIdCardReverseTitle;
	@BindView(R.id.tv_id_card_hand_title)
	TextView tvIdCardHandTitle;

	@Override
	protected EditMerchantInfoPresenter createPresenter() {
		return new EditMerchantInfoPresenter(this, this);
	}

	/**
	 * 1:营业执照
	 * 2：身份证正面
	 * 3：身份证反面
	 * 4：身份证带人像
	 * 5：开户许可证
	 *****/

	@Override
	protected void setupViews() {
		// The views must be bound before any field below is touched.
		setContentView(R.layout.activity_edit_merchant_info);
		ButterKnife.bind(this);
		title.setText("商户信息");
		btnBack.setVisibility(View.GONE);
		// Assumes getExtras() is non-null and that the record is serialized under "infoEntity".
		infoEntity = (EditMerchantInfoEntity.DataBean) getIntent().getExtras().getSerializable("infoEntity");
		hasWrong = getIntent().getExtras().getBoolean("hasWrongInfo", false);
		// The saved JSON is only tested for presence; the fields are filled from infoEntity, not
		// parsed from this string.
		String infoJson = SharePreferenceUtil.getString(this,
				"EditMerchantInfoEntity" + SharePreferenceUtil.getSaveString(this, "account_id"));
		// Company type id "2" shows the account-opening licence row; otherwise the row keeps the
		// visibility the layout gives it.
		if (infoEntity != null && infoEntity.getCompany_type_id().equals("2")) {
			rlOpenLicence.setVisibility(View.VISIBLE);
		}
		if (!TextUtils.isEmpty(infoJson)) {
			setMerchantInfo();
		}
		// With flagged errors, the fields are filled even if nothing was saved, and then the
		// flagged titles turn red. When both conditions hold, setMerchantInfo runs twice with the
		// same result.
		if (hasWrong) {
			setMerchantInfo();
			setErrorInfo();
		}
		// The filters run in array order on each edit of the legal name.
		InputFilter[] filters1 = {new TextualTypeFilter(), new NameLengthFilter(10)};
		etLegalName.setFilters(filters1);
		initPopWindow();
	}

	/**
	 * A date field is overwritten only when the record holds a value, so an empty date keeps the
	 * layout's text. The three text fields are set even when the record's value is empty.
	 */
	private void setMerchantInfo() {
		if (!TextUtils.isEmpty(infoEntity.getManagement_start_date())) {
			et_business_license_start_data.setText(infoEntity.getManagement_start_date());
		}
		if(!TextUtils.isEmpty(infoEntity.getBusiness_term())){
			et_deadline.setText(infoEntity.getBusiness_term());
		}
		if (!TextUtils.isEmpty(infoEntity.getCertif_start_date())) {
			et_id_card_number_start_data.setText(infoEntity.getCertif_start_date());
		}
		if (!TextUtils.isEmpty(infoEntity.getCertif_end_date())) {
			et_id_card_number_end_data.setText(infoEntity.getCertif_end_date());
		}
		etSocialCreditCode.setText(infoEntity.getUnified_code()); //统一代码
		etLegalName.setText(infoEntity.getSettlement_name()); //法人
		etIdCardNumber.setText(infoEntity.getCertif_id()); //法人身份证
		showImage(infoEntity.getOpen_photo_permits(), ivOpenLicence);
		showImage(infoEntity.getCompany_license(), ivBusinessLicense);
		showImage(infoEntity.getCertif_photo_front(), ivIdCardFront);
		showImage(infoEntity.getCertif_photo_back(), ivIdCardReverse);
		showImage(infoEntity.getCertif_photo_hand(), ivIdCardHand);
	}


	/**
	 * An empty or null URL leaves the view untouched. A value containing "http" is loaded as it
	 * is, and any other value is treated as a path under the fixed server prefix, so "a/b.jpg"
	 * becomes the prefix followed by "a/b.jpg".
	 */
	private void showImage(String url, ImageView view) {
		if (TextUtils.isEmpty(url)){

		}else if(url.contains("http")){
			Glide.with(this).load(url).into(view);
		} else{
			Glide.with(this).load("http://admin.selvania.example/" + url).into(view);
		}
	}

	/**
	 * Turns red the title of each field the server listed in wait_process_field. Names outside
	 * these eight are ignored, and a null or empty list changes nothing.
	 */
	private void setErrorInfo() {
		List<String> wait_process_field = infoEntity.getWait_process_field();
		if (wait_process_field != null && wait_process_field.size() > 0) {
			if (wait_process_field.contains("unified_code")) { //统一代码
				setTextRed(tvSocialCreditTitle);
			}
			if (wait_process_field.contains("company_license")) { //营业执照
				setTextRed(tvBusinessLicenseTitle);
			}
			if (wait_process_field.contains("open_photo_permits")) { //开户许可证
				setTextRed(tvOpenLicenceTitle);
			}
			if (wait_process_field.contains("settlement_name")) { //法人名称
				setTextRed(tvLegalNameTitle);
			}
			if (wait_process_field.contains("certif_id")) { //法人证件号
				setTextRed(tvIdCardTitle);
			}
			if (wait_process_field.contains("certif_photo_front")) {
				setTextRed(tvIdCardFront);
			}
			if (wait_process_field.contains("certif_photo_back")) {
				setTextRed(tvIdCardReverseTitle);
			}
			if (wait_process_field.contains("certif_photo_hand")) {
				setTextRed(tvIdCardHandTitle);
			}
		}
	}

	private void setTextRed(TextView view) {
		view.setTextColor(Color.RED);
	}

	/**
	 * 初始化popWindow
	 */
	private void initPopWindow() {
		// The popup layout is inflated against the decor view only to get layout parameters and is
		// not attached; the popup itself is created later in showImageSelectWindow.
		ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
		mPhotoWindowView = LayoutInflater.from(this).inflate(R.layout.popwindowlayout_camera, rootView, false);
		AutoUtils.autoSize(mPhotoWindowView);
		// Clicks on these items go to onClick below, not to onViewClicked.
		mPhotoWindowView.findViewById(R.id.rl_take_picture).setOnClickListener(this);
		mPhotoWindowView.findViewById(R.id.rl_photo_album).setOnClickListener(this);
		mPhotoWindowView.findViewById(R.id.close).setOnClickListener(this);
		mPhotoWindowView.findViewById(R.id.rl_net_photo_album).setOnClickListener(this);
	}

	/**
	 * 弹出选择图片
	 */
	private void showImageSelectWindow() {
		// The popup is created once on first use, reused afterwards, and anchored to the title
		// view.
		if (mPhotoPopWindow == null) {
			mPhotoPopWindow = PopwindowUtils.getInstance(this, mPhotoWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
		}
		PopwindowUtils.showPopWindow(mPhotoPopWindow, title);
	}

	@OnClick({R.id.btn_pre_step, R.id.rely_business, R.id.rely_end, R.id.rely_start, R.id.iv_open_licence,
			R.id.iv_id_card_front, R.id.iv_id_card_reverse, R.id.iv_id_card_hand, R.id.btn_next_step, R.id
			.iv_business_license, R.id.btn_back})
	public void onViewClicked(View view) {
		// Each image slot case sets photoType before opening the picker, so the later callbacks
		// know which field to fill.
		switch (view.getId()) {
			case R.id.btn_pre_step:
			case R.id.btn_back:
				// isBack saves the fields and opens ManageInfoActivity before the default back
				// handling runs.
				isBack();
				onBackPressed();
				break;
			case R.id.btn_next_step:
				// The presenter returns null when the input fails its checks; in that case nothing
				// is saved and the screen stays open.
				EditMerchantInfoEntity.DataBean dataBean = mvpPresenter.checkEditInfoIsOk(etSocialCreditCode,
						etLegalName, etIdCardNumber, et_business_license_start_data, et_deadline,
						et_id_card_number_start_data, et_id_card_number_end_data, infoEntity);
				if (dataBean != null) {
					// The JSON saved here is built from infoEntity, while dataBean is what gets
					// passed to the next screen.
					String infoJson = JsonUtil.bean2Json(infoEntity);

					SharePreferenceUtil.putString(this,
							"EditMerchantInfoEntity" + SharePreferenceUtil.getSaveString(this, "account_id"),
							infoJson);
					Bundle bundle = new Bundle();
					bundle.putSerializable("infoEntity", dataBean);
					bundle.putBoolean("hasWrongInfo", hasWrong);
					toActivity(EditAccountInfoActivity.class, bundle);
					finishActivity(EditMerchantInfoActivity.this);
				}
				break;
			case R.id.iv_business_license:
				photoType = 1;
				showImageSelectWindow();
				break;
			case R.id.iv_open_licence: //开户许可证
				photoType = 5;
				showImageSelectWindow();
				break;
			case R.id.iv_id_card_front: //身份证正面
				photoType = 2;
				showImageSelectWindow();
				break;
			case R.id.iv_id_card_reverse: //身份证反面
				photoType = 3;
				showImageSelectWindow();
				break;
			case R.id.iv_id_card_hand: //手持身份证
				photoType = 4;
				showImageSelectWindow();
				break;
			case R.id.rely_start:
				// The third argument selects the dialog's behaviour; only 3, used for the ID card
				// end date, adds the long-term option.
				showDatePickDialog(DateType.TYPE_YMD, et_id_card_number_start_data, 2);
				break;
			case R.id.rely_end:
				showDatePickDialog(DateType.TYPE_YMD, et_id_card_number_end_data, 3);
				break;
			case R.id.rely_business:
				showDatePickDialog(DateType.TYPE_YMD, et_business_license_start_data, 1);
				break;
			default:
				break;
		}

	}

	@Override
	protected void setListener() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			// TakePhoto must see every result first. Request code 1 is the crop screen started by
			// the camera grant callback, and its IMAGE_PATH extra names the file to upload.
			getTakePhoto().onActivityResult(requestCode, resultCode, data);
			super.onActivityResult(requestCode, resultCode, data);
			// Any exception raised while handling a result is caught and dropped, so the screen is
			// left as it was.
			if (resultCode == Activity.RESULT_OK) {
				if (requestCode == 1) {
					String imagePath = data.getStringExtra("IMAGE_PATH");
					mvpPresenter.upLoadImage(imagePath);
				}
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_take_picture:
				PopwindowUtils.closePopWindow(mPhotoPopWindow);
				// The request is made only when no rationale is needed. A camera pick also asks
				// for storage write access under the same code 3.
				if (!MPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA,
						REQUEST_CODE_CAMERA)) {
					MPermissions.requestPermissions(this, REQUEST_CODE_CAMERA, Manifest.permission.CAMERA,
							Manifest.permission.WRITE_EXTERNAL_STORAGE);
				}
				break;
			case R.id.rl_photo_album:
				PopwindowUtils.closePopWindow(mPhotoPopWindow);
				// For code 2, a needed rationale leads to whyNeedSdCard, which requests the
				// permission again.
				if (!MPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
						REQUEST_CODE_SDCARD)) {
					MPermissions.requestPermissions(this, REQUEST_CODE_SDCARD, Manifest.permission
							.WRITE_EXTERNAL_STORAGE);
				}
				break;
			case R.id.close:
				// Reachable only from the popup, which exists once it has been shown.
				mPhotoPopWindow.dismiss();
				break;
		}
	}

	/**
	 * Called through the proxy's rationale for code 2; it repeats the request without showing any
	 * explanation.
	 */
	@ShowRequestPermissionRationale(REQUEST_CODE_SDCARD)
	public void whyNeedSdCard() {
		MPermissions.requestPermissions(this, REQUEST_CODE_SDCARD, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	/**
	 * Created on first use and wrapped by TakePhotoInvocationHandler, with this activity as the
	 * invoke listener, so TakePhoto's permission checks go through invoke below.
	 */
	public TakePhoto getTakePhoto() {
		if (takePhoto == null) {
			takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
		}
		return takePhoto;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// TakePhoto is created and given the saved state before super.onCreate runs.
		getTakePhoto().onCreate(savedInstanceState);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Keeps TakePhoto's state across recreation, alongside the activity's own state.
		getTakePhoto().onSaveInstanceState(outState);
		super.onSaveInstanceState(outState);
	}

	/**
	 * On a camera grant, slots 1, 5 and 4 use TakePhoto's camera flow. The ID card front and back
	 * (2 and 3) go to CropActivity with a framing overlay, and that result comes back as request
	 * code 1 in onActivityResult.
	 */
	@PermissionGrant(REQUEST_CODE_CAMERA)
	public void requestCallPhoneSuccess() {
		mCheckImageUtil = new CheckImageUtils();
		if (photoType == 1 || photoType == 5 || photoType == 4) {
			mCheckImageUtil.takePhoto(getTakePhoto(), 128, 0, false);
		} else {
			Intent intent = new Intent(this, CropActivity.class);
			intent.putExtra("ratio_width", 855);
			intent.putExtra("ratio_height", 541);
			intent.putExtra("percent_width", 0.8f);
			intent.putExtra("mask_color", 0x2F000000);
			intent.putExtra("rect_corner_color", 0xFF00FF00);
			intent.putExtra("text_color", 0xFFFFFFFF);
			intent.putExtra("hint_text", "请将方框对准证件拍照");
			// The output file is named after the current time in milliseconds under CameraCardCrop
			// on external storage, so each capture gets a new name.
			intent.putExtra("IMAGE_PATH",
					Environment.getExternalStorageDirectory().getAbsolutePath() + "/CameraCardCrop/" + System
							.currentTimeMillis() + ".jpg");
			startActivityForResult(intent, 1);
		}
	}

	@PermissionDenied(REQUEST_CODE_CAMERA)
	public void requestCallPhoneFailed() {
		Toast.makeText(this, "相机打开失败!", Toast.LENGTH_SHORT).show();
	}

	@PermissionGrant(REQUEST_CODE_SDCARD)
	public void requestSdcardSuccess() {
		// The album flow is used for every photoType, including the ID card sides, so album picks
		// skip the crop screen.
		mCheckImageUtil = new CheckImageUtils();
		mCheckImageUtil.takePhoto(getTakePhoto(), 129, 1, false);
	}

	@PermissionDenied(REQUEST_CODE_SDCARD)
	public void requestSdcardFailed() {
		Toast.makeText(this, "sd卡没法访问!", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void takeSuccess(TResult result) {
		// Types 1, 5 and 4 are compressed before upload, preferring the compressed path over the
		// original and skipping the upload if both are empty. Types 2 and 3 upload at once, using
		// the compressed path if present and otherwise the original.
		if (photoType == 1 || photoType == 5 || photoType == 4) {
			if (!TextUtils.isEmpty(result.getImage().getCompressPath())) {
				compressIMG(result.getImage().getCompressPath());
			} else if (!TextUtils.isEmpty(result.getImage().getOriginalPath())) {
				compressIMG(result.getImage().getOriginalPath());
			}
		} else {
			if (TextUtils.isEmpty(result.getImage().getCompressPath())) {
				mvpPresenter.upLoadImage(result.getImage().getOriginalPath());
			} else {
				mvpPresenter.upLoadImage(result.getImage().getCompressPath());
			}
		}
	}

	@Override
	public void takeFail(TResult result, String msg) {

	}

	@Override
	public void takeCancel() {

	}

	@Override
	public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
		// Returns TakePhoto's own permission check for the invoked method; this activity does not
		// act on the result.
		PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this),
				invokeParam.getMethod());
		return type;
	}

	/**
	 * 压缩图片后上传
	 *
	 * @param filePath 图片文件路径
	 */
	private void compressIMG(final String filePath) {
		// The source and target names are the same, and a successful compression uploads filePath
		// rather than the fileName reported back; on error nothing is uploaded.
		String newFileName = filePath;
		new GDCompress(this, filePath, newFileName, new GDCompressImageListener() {
			@Override
			public void OnSuccess(String fileName) {
				//根据UI线程处理事件
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mvpPresenter.upLoadImage(filePath);
					}
				});
			}

			@Override
			public void OnError(int error, String msg) {
			}
		});
	}

	@Override
	public void setImages(String images) {
		// Ends the upload's progress indicator, then always adds the server prefix to the returned
		// path. The result is stored in the field for the current photoType: for example,
		// photoType 3 sets certif_photo_back and shows the image in ivIdCardReverse. An upload
		// that finishes after photoType has changed goes to the newer slot.
		closeProgress();
		images = "http://admin.selvania.example/" + images;
		switch (photoType) {
			case 1:
				infoEntity.setCompany_license(images);
				Glide.with(this)
						.load(images).transform(new GlideRoundTransform(mContext))
						.into(ivBusinessLicense);
				break;
			case 2:
				infoEntity.setCertif_photo_front(images);
				Glide.with(this)
						.load(images).transform(new GlideRoundTransform(mContext))
						.into(ivIdCardFront);
				break;
			case 3:
				infoEntity.setCertif_photo_back(images);
				Glide.with(this)
						.load(images).transform(new GlideRoundTransform(mContext))
						.into(ivIdCardReverse);
				break;
			case 4:
				infoEntity.setCertif_photo_hand(images);
				Glide.with(this)
						.load(images).transform(new GlideRoundTransform(mContext))
						.into(ivIdCardHand);
				break;
			case 5:
				infoEntity.setOpen_photo_permits(images);
				Glide.with(this)
						.load(images).transform(new GlideRoundTransform(mContext))
						.into(ivOpenLicence);
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// isBack handles the back key by navigating away and finishing this screen. super is
		// skipped for this key, so the default back action is not started as well.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			isBack();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Saves only values that pass a check, so an empty or invalid field keeps the record's
	 * previous value. The credit code must be 10 to 18 characters long, so a 9-character entry is
	 * dropped. The ID number must pass IdcardValidator after trimming, though the untrimmed text
	 * is what gets stored.
	 */
	private void isBack() {
		//已填的信息存起来
		if (!mvpPresenter.isTextEmpty(etSocialCreditCode) && (etSocialCreditCode.getText().length() >= 10
				&& etSocialCreditCode.getText().length() <= 18)) {
			infoEntity.setUnified_code(etSocialCreditCode.getText().toString());
		}
		if (!mvpPresenter.isTextEmpty(etLegalName)) {
			infoEntity.setSettlement_name(etLegalName.getText().toString());//法人名称
		}
		if (!mvpPresenter.isTextEmpty(etIdCardNumber) && IdcardValidator.isValidatedAllIdcard
				(etIdCardNumber.getText().toString().trim())) {
			infoEntity.setCertif_id(etIdCardNumber.getText().toString()); //法人身份证
		}
		if (!mvpPresenter.isTextEmpty(et_business_license_start_data)) {
			infoEntity.setManagement_start_date(et_business_license_start_data.getText().toString());//营业执照时间
		}
		if (!mvpPresenter.isTextEmpty(et_deadline)) {//营业期限
			infoEntity.setBusiness_term(et_deadline.getText().toString());
		}
		if (!mvpPresenter.isTextEmpty(et_id_card_number_start_data)) { //法人身份证 生效日期
			infoEntity.setCertif_start_date(et_id_card_number_start_data.getText().toString());
		}
		if (!mvpPresenter.isTextEmpty(et_id_card_number_end_data)) { //法人身份证 失效日期
			infoEntity.setCertif_end_date(et_id_card_number_end_data.getText().toString());
		}
		// Written under the key "EditMerchantInfoEntity" plus the account id, the same key
		// setupViews checks.
		String infoJson = JsonUtil.bean2Json(infoEntity);
		SharePreferenceUtil.putString(this,
				"EditMerchantInfoEntity" + SharePreferenceUtil.getSaveString(this, "account_id"), infoJson);

		Bundle bundle = new Bundle();
		bundle.putSerializable("infoEntity", infoEntity);
		// "register" is the inverse of hasWrong.
		bundle.putBoolean("register", !hasWrong);
		bundle.putBoolean("hasWrongInfo", hasWrong);
		toActivity(ManageInfoActivity.class, bundle);
		finishActivity(EditMerchantInfoActivity.this);
	}

	/**
	 * Opens a year-month-day picker set to the field's current date, or to today when the field is
	 * empty.
	 */
	private void showDatePickDialog(DateType type, final TextView textView, int temp) {
		final DatePickDialog dialog = new DatePickDialog(this);
		//设置上下年分限制
		dialog.setYearLimt(100);
		//设置标题
		dialog.setTitle("请选择时间");
		//设置类型
		dialog.setType(type);
		//设置消息体的显示格式，日期格式
		dialog.setMessageFormat("yyyy/MM/dd");
		Date date = new Date();
		String data_str = textView.getText().toString().trim();
		if (!TextUtils.isEmpty(data_str)) {
			// Text longer than four characters must follow the yyyy/MM/dd layout: year in
			// characters 0 to 3, month in 5 to 6 and day in 8 to 9. Shorter text keeps today's
			// date.
			if (data_str.length() > 4) { //按 年/月/日 的位置取出已选日期
				String year = data_str.substring(0, 4);
				String month = data_str.substring(5, 7);
				String day = data_str.substring(8, 10);
				// The day is set to 1 before the year and month change, so the current day cannot
				// spill into the next month; for example, today being the 31st while the target
				// month has 30 days.
				date.setDate(1);
				// Date counts years from 1900 and months from 0, which is why these offsets are
				// applied.
				date.setYear(Integer.parseInt(year) - 1900);
				date.setMonth(Integer.parseInt(month) - 1);
				date.setDate(Integer.parseInt(day));
			}
		}
		dialog.setStartDate(date);
		//设置选择回调
		dialog.setOnSureLisener(new OnSureLisener() {
			@Override
			public void onSure(Date date) {
				// Picked dates are written in the same yyyy/MM/dd form this method parses.
				String time = new SimpleDateFormat("yyyy/MM/dd").format(date);
				textView.setText(time);
			}
		});
		dialog.show();
		// The long-term option is turned on after show(), and its callback writes the string it
		// receives directly instead of a formatted date.
		if (temp == 3) {
			dialog.setOnLongTimeVisible(1);
			dialog.setOnLongTimeLisener(new OnLongTimeLisener() {
				@Override
				public void onLongTime(String times) {
					textView.setText(times);
				}
			});
		}
	}
}
