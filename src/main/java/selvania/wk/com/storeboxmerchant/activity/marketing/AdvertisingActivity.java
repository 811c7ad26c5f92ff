/*
 * Loads an ad poster for the activeId extra as soon as the views exist. It shows the poster's
 * name, start and end dates and image, lets the user pick an end date, then asks the presenter to
 * replace the screensaver image with it. The presenter answers through setAdImage with the fetched
 * entity and through replaceSuccess, which closes the page. One click listener serves the back
 * button, the end-date field and the replace button, switching on view id.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Calendar;
import java.util.Locale;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.marketing.AdvertisingEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.AdvertisingView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.AdvertisingPresenter;

/**
 * 投放到屏保广告：显示活动海报（extra activeId），选择投放结束日期后更换屏保主题
 */
public class AdvertisingActivity extends MvpActivity<AdvertisingPresenter> implements AdvertisingView, View.OnClickListener {
    private ImageView ivAdImage;
    private TextView tvPosterName;
    private TextView tvStartDate;
    private TextView tvEndDate;
    private String activeId;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_advertising_put);
        ((TextView) findViewById(R.id.title)).setText("屏保广告");
        ivAdImage = (ImageView) findViewById(R.id.iv_ad_image);
        tvPosterName = (TextView) findViewById(R.id.tv_poster_name);
        tvStartDate = (TextView) findViewById(R.id.tv_ad_start_date);
        tvEndDate = (TextView) findViewById(R.id.tv_ad_end_date);
        activeId = getIntent().getStringExtra("activeId");
        // Requested during setupViews; a missing extra gives a null activeId, which is passed on
        // unchanged.
        mvpPresenter.getAdImage(activeId);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        findViewById(R.id.btn_replace).setOnClickListener(this);
    }

    @Override
    protected AdvertisingPresenter createPresenter() {
        return new AdvertisingPresenter(this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.tv_ad_end_date:
                // The picker opens on today's date, not on the end date currently shown.
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // DatePicker months are zero-based, hence month + 1. The result is
                        // zero-padded year-month-day, so month index 0 day 5 becomes -01-05.
                        tvEndDate.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.btn_replace:
                // The end date may already have been filled by setAdImage, so a loaded date passes
                // this check without opening the picker.
                if (tvEndDate.getText().length() == 0) {
                    showToast("请选择投放结束日期");
                } else {
                    mvpPresenter.replaceImage(activeId, tvEndDate.getText().toString());
                }
                break;
        }
    }

    @Override
    public void setAdImage(AdvertisingEntity result) {
        tvPosterName.setText(result.getPoster_name());
        tvStartDate.setText(result.getAd_start_date());
        tvEndDate.setText(result.getAd_end_date());
        // The image address is a fixed host prefix plus the entity's set path, loaded by Glide
        // into ivAdImage.
        Glide.with(this).load("http://admin.merchant.example" + result.getSet_path()).into(ivAdImage);
    }

    @Override
    public void replaceSuccess() {
        showToast("投放成功");
        finishActivity(this);
    }
}
