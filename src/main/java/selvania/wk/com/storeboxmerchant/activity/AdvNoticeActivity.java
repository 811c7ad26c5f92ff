/*
 * Shows a full-screen advert image loaded from the imgUrl extra and spins it when the screen
 * opens. Tapping the image opens AdvNoticeWapActivity with the linkUrl extra and closes this
 * screen, and the close button only closes it. getIntentData must run before the image load and
 * click setup, since both read the values it stores.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import selvania.wk.com.storeboxmerchant.R;

/**
 * 广告页面
 */
public class AdvNoticeActivity extends Activity {

    @BindView(R.id.iv_advNotice)
    ImageView ivAdvNotice;
    @BindView(R.id.iv_close)
    ImageView ivClose;


    private Context mContext;
    String imgUrl;
    String linkUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Comes after the no-title request, which Android accepts only before content is set.
        setContentView(R.layout.activity_adv_notice);
        ButterKnife.bind(this);

        mContext = this;

        getIntentData();
        // The default icon is shown if the image fails to load.
        Glide.with(this).load(imgUrl).error(R.mipmap.fang_default_icon).into(ivAdvNotice);


        ivAdvNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AdvNoticeWapActivity.class);
                intent.putExtra("linkUrl", linkUrl);
                startActivity(intent);

                // Finishing after startActivity means pressing back on the web page skips the
                // advert.
                finishAct();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAct();
            }
        });


        // One full turn about the view's centre in 500 ms, repeated once, so it spins twice over
        // about a second. Fill-after false returns the image to its normal pose.
        RotateAnimation rotateAnimation = new RotateAnimation(0,360, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        rotateAnimation.setDuration(500);
        rotateAnimation.setRepeatCount(1);
        rotateAnimation.setFillAfter(false);
        rotateAnimation.setStartOffset(0);
        ivAdvNotice.startAnimation(rotateAnimation);

    }


    private void finishAct(){
        this.finish();
    }


    private void getIntentData() {
        Intent intent = this.getIntent();
        if (intent != null) {
            imgUrl = intent.getStringExtra("imgUrl");
            // Both fields stay null when an extra is absent, and the log prints them either way.
            linkUrl = intent.getStringExtra("linkUrl");

            Log.i("来自上个界面传来的数据", "imgUrl= " + imgUrl + "  ,linkUrl= " + linkUrl);
        }
    }
}
