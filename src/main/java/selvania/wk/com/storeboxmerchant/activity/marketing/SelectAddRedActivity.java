/*
 * Lets the user pick one of two kinds of red packet, opens the matching editor screen, and passes
 * the promotion id it returns back to whoever started this screen. A tap on either option shows
 * its check image and starts the editor with request code 300. When that editor answers with
 * result code 200, the promotionID extra is copied into a new result with code 200 and this screen
 * finishes. Leaving by the on-screen back button or the back key returns code 1000 with an empty
 * intent instead.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.SelectAddRedView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.SelectAddRedPresenter;

//添加红包选择界面


public class SelectAddRedActivity extends MvpActivity<SelectAddRedPresenter> implements SelectAddRedView, View.OnClickListener {
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    ImageButton tvRight;
    @BindView(R.id.img_select_ordinary)
    ImageView imgSelectOrdinary;
    @BindView(R.id.fl_ordinary)
    FrameLayout flOrdinary;
    @BindView(R.id.img_select_stagger)
    ImageView imgSelectStagger;
    @BindView(R.id.fl_stagger)
    FrameLayout flStagger;

    @Override
    protected SelectAddRedPresenter createPresenter() {
        return new SelectAddRedPresenter(this, this);
    }

    @Override
    protected void onCreateBefore() {
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_select_add_red);
        // Binding must follow setContentView, because the lookups search the inflated layout, and
        // initView needs the fields filled.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        // Both check marks start hidden. Each appears only when its option is tapped, and nothing
        // hides it again when the user comes back from the editor.
        imgSelectOrdinary.setVisibility(View.GONE);
        imgSelectStagger.setVisibility(View.GONE);
        title.setText("添加红包");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.red_ask_icon));

    }

    @Override
    protected void setListener() {

        btnBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        flOrdinary.setOnClickListener(this);
        flStagger.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:  //返回按钮
                Intent data = new Intent();
                // Result 1000 with an empty intent tells the caller nothing was chosen. The back
                // key below sends the same code, so both ways out look the same to the caller.
                setResult(1000, data);
                finish();
                break;
            case R.id.tv_right: //帮助信息
                toActivity(RedDescribeActivity.class);
                break;
            case R.id.fl_ordinary://普通红包
                imgSelectOrdinary.setVisibility(View.VISIBLE);
                // Both editors share request code 300, so onActivityResult cannot tell which one
                // answered; it only forwards the id they return.
                toActivityForResult(OrdinaryActivity.class, null, 300);
                break;
            case R.id.fl_stagger: //交错红包
                imgSelectStagger.setVisibility(View.VISIBLE);
                toActivityForResult(StaggerActivity.class, null, 300);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an editor result of 200 is forwarded; any other result leaves this screen open.
        // data is read without a null check, so an editor setting 200 has to supply an intent.
        if (requestCode == 300 && resultCode == 200) {
            String promotionID = data.getStringExtra("promotionID");
            Bundle bundle = new Bundle();
            bundle.putString("promotionID", promotionID);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(200, intent);
            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true after handling the back key here skips the default back handling, so the
        // caller always receives code 1000.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent data = new Intent();
            setResult(1000, data);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
