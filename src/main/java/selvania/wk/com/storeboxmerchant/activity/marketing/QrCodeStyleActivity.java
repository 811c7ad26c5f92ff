/*
 * Lets the user pick a QR-code sticker style. setupViews builds a two-column grid backed by
 * QrCodeStyleAdapter and asks the presenter for the sticker templates. Those come back through
 * setTableStickStyleEntity and are handed to the adapter. Tapping OK sends the id of the adapter's
 * selected item to the presenter's setDefault, and the screen closes when setQrCodeIsSucceed is
 * called back; cancel and back close it directly.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.QrCodeStyleAdapter;
import selvania.wk.com.storeboxmerchant.entity.marketing.TableStickStyleEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.QrCodeStyleView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.QrCodeStylePresent;
import selvania.wk.com.storeboxmerchant.utils.AndroidWorkaround;

/**
 * Description:选择二维码贴纸
 */

public class QrCodeStyleActivity extends MvpActivity<QrCodeStylePresent> implements QrCodeStyleView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    ImageButton tvRight;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    private QrCodeStyleAdapter mAdapter;

    @Override
    protected QrCodeStylePresent createPresenter() {
        return new QrCodeStylePresent(this, this);
    }

    @Override
    protected void setupViews() {
        // The translucent navigation flag is only added on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_qr_code_style);
        // Binding has to follow setContentView so the annotated views can be found; until then the
        // fields are null.
        ButterKnife.bind(this);
        // The root layout is handed to the workaround helper only when the device reports a
        // navigation bar.
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            View contentView = findViewById(R.id.lily_style_qr);
            AndroidWorkaround.assistActivity(contentView);
        }
        tvCancel.setVisibility(View.VISIBLE);
        title.setText("电子服务贴样式");
        initRecyrlerView();
        // The request is made after the adapter exists, because its callback writes into mAdapter.
        mvpPresenter.getStickTemplate();
    }

    private void initRecyrlerView() {
        // Two items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerview.setLayoutManager(layoutManager);
        mAdapter = new QrCodeStyleAdapter();
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok, R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finishActivity(this);
                break;
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.tv_ok:
                // -1 means nothing is selected, and then the tap does nothing. With position 1
                // selected, the id of the second template in the adapter's list is sent.
                if (mAdapter.getmSelectedPos() != -1) {
                    mvpPresenter.setDefault(mAdapter.getmList().get(mAdapter.getmSelectedPos()).getId());
                }
                break;
        }
    }

    @Override
    public void setTableStickStyleEntity(TableStickStyleEntity tableStickStyleEntity) {
        // Passes the data list from the response to the adapter.
        mAdapter.addData(tableStickStyleEntity.getData());
    }

    @Override
    public void setQrCodeIsSucceed(boolean mIsSucceed) {
        // Closes the screen whether mIsSucceed is true or false.
        finishActivity(this);
    }
}
