/*
 * Shows a staff member's code card and lets the user save it to the gallery, edit it or open
 * previews. setupViews builds the screen and asks the presenter for the card; setStaffCode, from
 * the view interface, fills in the name, loads the avatar and code images and keeps the card for
 * the edit screen. Saving captures the llCropSave layout as an image file and registers it with
 * the media store. showGetStrategy opens the preview screen with a URL supplied through the view
 * interface.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileNotFoundException;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.marketing.ClerkCardEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.StaffPasterCodeView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.StaffPasterCodePresenter;
import selvania.wk.com.storeboxmerchant.utils.CutImageUtils;

public class StaffPasterCodeActivity extends MvpActivity<StaffPasterCodePresenter> implements StaffPasterCodeView, View.OnClickListener{

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_cancel)
    TextView btnSaveToAlbum;
    @BindView(R.id.iv_staff_avatar)
    ImageView ivStaffAvatar;
    @BindView(R.id.tv_staff_name)
    TextView tvStaffName;
    @BindView(R.id.iv_staff_code_iamge)
    ImageView ivStaffCodeIamge;
    @BindView(R.id.btn_edit_code_info)
    TextView btnEditCodeInfo;
    @BindView(R.id.btn_show_code_detail)
    TextView btnShowCodeDetail;
    @BindView(R.id.btn_staff_data)
    TextView btnStaffData;
    @BindView(R.id.ll_crop_save)
    LinearLayout llCropSave;

    /**
     * Card from the latest setStaffCode call; null until then, so pressing edit earlier passes a
     * null card to CreateStaffCodeActivity.
     */
    private ClerkCardEntity data;

    @Override
    protected StaffPasterCodePresenter createPresenter() {
        return new StaffPasterCodePresenter(this, this);
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_staff_code);
        ButterKnife.bind(this);
        title.setText("员工码");
        btnSaveToAlbum.setText("保存到相册");
        // Views must be bound before the card request, because setStaffCode writes into
        // tvStaffName and the two image views.
        mvpPresenter.getStaffCardInfo();
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        btnEditCodeInfo.setOnClickListener(this);
        btnSaveToAlbum.setOnClickListener(this);
        btnShowCodeDetail.setOnClickListener(this);
        btnStaffData.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_edit_code_info:
                Bundle bundle1 = new Bundle();
                // The card travels as a Serializable under staff_card, so ClerkCardEntity has to
                // remain serializable.
                bundle1.putSerializable("staff_card",data);
                toActivity(CreateStaffCodeActivity.class, bundle1);
                break;
            case R.id.tv_cancel:
                showProgress();
                // The capture runs 500 ms later on a Handler tied to the thread handling the
                // click, after showProgress has been called.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // 将布局截图保存为图片文件
                        String out_path = CutImageUtils.saveImage(StaffPasterCodeActivity.this, llCropSave,false);
                        // The progress indicator is closed whether the capture succeeds or fails.
                        if(!TextUtils.isEmpty(out_path)){
                            showToast("保存成功");
                            closeProgress();
                            // Copies the saved file into the system image store; a missing file is
                            // only logged, and the scan broadcast below is still sent.
                            try {
                                //保存文件到系统的图库里
                                File file = new File(out_path);
                                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            //发送广播
                            StaffPasterCodeActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + out_path)));
                        } else {
                            closeProgress();
                        }
                    }
                }, 500);
                break;
            case R.id.btn_show_code_detail:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("previewType",1);
                // previewType 1 opens the preview without a URL, unlike showGetStrategy, which
                // uses type 2 with a URL.
                toActivity(ApplyMealActivity.class, bundle2);
                break;
            case R.id.btn_staff_data:
                mvpPresenter.getStaffData();
                break;
        }
    }

    @Override
    public void setStaffCode(ClerkCardEntity data) {
        this.data = data;
        // Name and clerk number are joined with three spaces, so a name A and number 08 display as
        // "A   08".
        tvStaffName.setText(data.getStick_name()+"   "+data.getClerk_num());
        // Both image paths from the card are appended to the same fixed server address before
        // Glide loads them.
        Glide.with(this).load("http://admin.selvania.example/"+data.getStick_img_url()).into(ivStaffAvatar);
        Glide.with(this).load("http://admin.selvania.example/"+data.getQr_code_url()).into(ivStaffCodeIamge);
    }

    @Override
    public void showGetStrategy(String data) {
        Bundle bundle2 = new Bundle();
        // Passes the received string as previewUrl with previewType 2 to ApplyMealActivity.
        bundle2.putString("previewUrl", data);
        bundle2.putInt("previewType",2);
        toActivity(ApplyMealActivity.class, bundle2);
    }
}
