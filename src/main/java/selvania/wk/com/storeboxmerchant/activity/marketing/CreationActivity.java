/*
 * Shows a menu of promotion-template kinds and forwards the merchant to the chosen one. setupViews
 * inflates the layout, binds the views and sets the title, and setListener then routes the back
 * button and all five tiles to onClick. Picking a tile opens its activity and finishes this one.
 * Leaving by the back button or the back key also finishes the GeneralizeActiveActivity instance
 * held in that class's static field, when one is set.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.shopfans.GeneralizeActiveActivity;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;

public class CreationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_img_article)
    RelativeLayout rlImgArticle;
    @BindView(R.id.rl_img_photograph)
    RelativeLayout rlImgPhotograph;
    @BindView(R.id.rl_img_interlinkage)
    RelativeLayout rlImgInterlinkage;
    @BindView(R.id.rl_img_Boutique)
    RelativeLayout rlImgBoutique;
    @BindView(R.id.rl_img_Active)
    RelativeLayout rlImgActive;


    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_creation);
        ButterKnife.bind(this);
        title.setText("创建宣传模板");

    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        rlImgArticle.setOnClickListener(this);
        rlImgPhotograph.setOnClickListener(this);
        rlImgInterlinkage.setOnClickListener(this);
        rlImgBoutique.setOnClickListener(this);
        rlImgActive.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                // The static reference can be null, so it is checked before being finished.
                if (GeneralizeActiveActivity.generalizeActiveActivity != null) {
                    finishActivity(GeneralizeActiveActivity.generalizeActiveActivity);
                }
                break;
            case R.id.rl_img_article:
                // Each of the five tiles starts its screen first and then finishes this menu, in
                // that order.
                toActivity(ArticleActivity.class);
                finishActivity(this);
                break;
            case R.id.rl_img_photograph:
                toActivity(PhotographActivity.class);
                finishActivity(this);
                break;
            case R.id.rl_img_interlinkage:
                toActivity(InterlinkageActivity.class);
                finishActivity(this);
                break;
            case R.id.rl_img_Boutique:
                toActivity(BoutiqueActivity.class);
                finishActivity(this);
                break;
            case R.id.rl_img_Active:
                toActivity(ActiveActivity.class);
                finishActivity(this);
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key repeats the back-button path: this screen is finished, and so is the static
        // GeneralizeActiveActivity when it is set.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity(this);
            if (GeneralizeActiveActivity.generalizeActiveActivity != null) {
                finishActivity(GeneralizeActiveActivity.generalizeActiveActivity);
            }
            // Returns false without passing the back key to super.onKeyDown, so the base handling
            // for that key is skipped.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
