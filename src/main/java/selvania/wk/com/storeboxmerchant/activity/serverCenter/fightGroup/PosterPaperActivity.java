/*
 * Shows an enlarged poster for an activity, built from the CreatePosterPaperBean passed in the
 * intent. The user can save either the whole poster or just its mini-program code. setupViews
 * fills in names, prices and three Glide-loaded images, and clicks go through onClick either to
 * close the screen or to a confirmation dialog. Saving the poster hands the poster container to
 * the presenter and then asks it to cut and save an image; saving the code passes the code URL
 * instead. The presenter answers through onSavePicSuc, which closes the screen, or
 * onSavePicFailure, which only shows a toast.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup.CreatePosterPaperBean;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.fightGroup.PosterPaperView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.fightGroup.PosterPaperPresenter;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CircleImageView;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

//生成海报后的图片放大弹出框
public class PosterPaperActivity  extends MvpActivity<PosterPaperPresenter> implements PosterPaperView, View.OnClickListener {
    LinearLayout linearLayoutContaint;
    ImageView imageClose,imageIcon;
    TextView mTvDownPic,mTvDownCode;

    public static final String BEAN = "bean";
    String codeUrl, photoUrl;

    @Override
    protected PosterPaperPresenter createPresenter() {
        return new PosterPaperPresenter(this,this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.pop_create_big_pic_layout);
        // The intent must carry extras holding the bean under BEAN, because initDate reads the
        // bean's fields directly.
        CreatePosterPaperBean bean = getIntent().getExtras().getParcelable(BEAN);
        initDate(bean);
    }

    private void initDate(CreatePosterPaperBean bean) {
        // Both URLs are kept because the poster dialog checks them before saving, and the code
        // dialog sends codeUrl.
        codeUrl = bean.qrcode_url;
        photoUrl = bean.photo;
        linearLayoutContaint = findViewById(R.id.pop_ceate_poster_ll);
        imageClose = findViewById(R.id.pop_create_close_iv);
        imageClose.setOnClickListener(this);
        mTvDownPic = findViewById(R.id.pop_posterpaper_down_tv);
        mTvDownPic.setOnClickListener(this);
        mTvDownCode = findViewById(R.id.pop_posterpaper_down_code_tv);
        mTvDownCode.setOnClickListener(this);
        imageIcon = findViewById(R.id.pop_create_icon_iv);
        CircleImageView shopIcon = findViewById(R.id.pop_create_shop_icon_iv);
        ImageView codeIcon = findViewById(R.id.pop_create_code_iv);

        TextView goodsName = findViewById(R.id.pop_create_goods_name);
        goodsName.setText(TextUtils.isEmpty(bean.name) ? "" : bean.name);
        TextView disccountPrice = findViewById(R.id.pop_create_discute_price);
        // Prices get a ¥ prefix only when present: discount_price "9.9" shows "¥9.9", while an
        // empty value shows nothing. The shop name falls back to "--" instead.
        disccountPrice.setText(TextUtils.isEmpty(bean.discount_price) ? "" : "¥" + bean.discount_price);
        TextView oldPrice = findViewById(R.id.pop_create_old_price);
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oldPrice.setText(TextUtils.isEmpty(bean.origin_price) ? "" : "¥" + bean.origin_price);

        TextView shopName = findViewById(R.id.pop_create_shop_name_tv);
        shopName.setText(TextUtils.isEmpty(bean.merchant_name) ? "--" : bean.merchant_name);
        TextView supportShop = findViewById(R.id.pop_create_support_shop_tv);
        supportShop.setText("适用门店：" + (TextUtils.isEmpty(bean.shop_name) ? "" : bean.shop_name));
        // Each image falls back to a local placeholder when loading fails, so the poster still
        // renders without its network images.
        Glide.with(this).load(bean.photo).error(R.mipmap.fang_default_icon).into(imageIcon);
        Glide.with(this).load(bean.qrcode_url).error(R.mipmap.fang_default_icon).into(codeIcon);
        Glide.with(this).load(bean.shop_photo).error(R.mipmap.dianpu).into(shopIcon);
    }
    @Override
    public void finish() {
        super.finish();
        // Every close path, including the one after a successful save, ends with the fade_out exit
        // animation.
        overridePendingTransition(0, R.anim.fade_out);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_create_close_iv: //关闭本界面的放大图
                finish();
                break;
            case R.id.pop_posterpaper_down_tv: //下载活动海报
                // The container is handed over before the dialog appears, so the presenter already
                // has it when OK triggers cutSaveImage.
                mvpPresenter.view = linearLayoutContaint;
                showCutScreenDialog();  //截屏上海报
                break;
            case R.id.pop_posterpaper_down_code_tv: //下载小程序码
                showSavePicDialog(codeUrl);  //下载小程序码
                break;
        }
    }
    private void showCutScreenDialog() {
        CommonDialog.createDialog(this, true, true, true, true, "确定")
                .setMessage("下载活动海报到手机，分享至朋友及朋友圈让更多的人知道您的活动，带来更高的收益。")
                .setOnDealListener(new CommonDialog.OnDealClickListener() {
                    @Override
                    public void onOkCallback() {
                        // Both the photo URL and the code URL must be non-empty. If either is
                        // empty, failure is reported locally without reaching the presenter.
                        if(!TextUtils.isEmpty(photoUrl) && !TextUtils.isEmpty(codeUrl)){
                            mvpPresenter.cutSaveImage();
                        }else {
                            onSavePicFailure("下载活动海报失败");
                        }
                    }
                    @Override
                    public void onCancelCallback() {

                    }
                }).setTitle("活动海报下载").show();
    }
    private void showSavePicDialog(String url) {
        CommonDialog.createDialog(this, true, true, true, true, "确定")
                .setMessage("下载小程序码您可以自由搭配文案或图片推广。")
                .setOnDealListener(new CommonDialog.OnDealClickListener() {
                    // The presenter also receives this activity along with the code image URL.
                    @Override
                    public void onOkCallback() {
                        //传入图片的url
                        mvpPresenter.savePosterImage(url,PosterPaperActivity.this);
                    }
                    @Override
                    public void onCancelCallback() {

                    }
                }).setTitle("小程序码下载").show();
    }
    @Override
    public void onSavePicSuc(String sucMess) {
        ToastUtil.show(PosterPaperActivity.this, sucMess);
        // A successful save closes the screen, while a failure leaves it open so the user can try
        // again.
        PosterPaperActivity.this.finish();
    }
    @Override
    public void onSavePicFailure(String errorMes) {
        ToastUtil.show(PosterPaperActivity.this, errorMes);
    }
    /**
     * Returns this screen for the presenter to use as its activity.
     */
    @Override
    public Activity getCurrentActivity() {
        return PosterPaperActivity.this;
    }
}
