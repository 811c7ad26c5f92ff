/*
 * Shows a summary of a configured KeManAct activity for the merchant to confirm before it is
 * saved. setupViews binds views, hides the back button and reads the activity info and store list
 * from the intent; these fill the rule text, dates, a grid of store names and a poster preview,
 * and setPosterInfo also rewrites the entity's start and end times as second counts. Confirming
 * passes the entity to the presenter without image paths, setImages resends it with the paths it
 * receives, and setOpenSuccess opens KeManActOrderActivity.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.StoreMessageEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.KeManActInfoEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.KeManActConfirmView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.KeManActConfirmPresenter;
import selvania.wk.com.storeboxmerchant.utils.DateUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/**
 * 标题：确认可满返活动信息
 * 详述：KeManActConfirmActivity
 */

public class KeManActConfirmActivity extends MvpActivity<KeManActConfirmPresenter>
        implements View.OnClickListener, KeManActConfirmView {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_keman_order_quantity)
    TextView tvOrderQuantity;
    @BindView(R.id.tv_discount_notice)
    TextView tvDiscountNotice;
    @BindView(R.id.grid_store_list)
    GridView gridStoreList;
    @BindView(R.id.tv_act_start_time)
    TextView tvActStartTime;
    @BindView(R.id.tv_act_end_time)
    TextView tvActEndTime;
    @BindView(R.id.btn_cancel_act_set_modify)
    Button btnCancelActSetModify;
    @BindView(R.id.btn_act_set_confirm)
    Button btnActSetConfirm;
    @BindView(R.id.rl_keman_poster)
    RelativeLayout rlKemanPoster;
    @BindView(R.id.tv_poster_quantity)
    TextView tvPosterQuantity;
    @BindView(R.id.tv_poster_quantity_small)
    TextView tvPosterQuantitySmall;
    @BindView(R.id.tv_poster_time)
    TextView tvPosterTime;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_store_info)
    TextView tvStoreInfo;

    private KeManActInfoEntity actSetInfo;
    private List<StoreMessageEntity> shopInfoList;

    @Override
    protected KeManActConfirmPresenter createPresenter() {
        return new KeManActConfirmPresenter(this, this);
    }


    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_confirm_keman_act_info);
        ButterKnife.bind(this);
        initViews();
        // getIntentData must run after bind and initViews, since it writes into the bound views.
        getIntentData();
    }

    private void initViews() {
        title.setText("确认活动信息");
        btnBack.setVisibility(View.GONE);
    }

    private void getIntentData() {
        // Both extras are read by key; if act_info is absent nothing is filled and actSetInfo
        // stays null.
        actSetInfo = (KeManActInfoEntity) getIntent().getSerializableExtra("act_info");
        shopInfoList = (List<StoreMessageEntity>) getIntent().getSerializableExtra("shop_list");
        if (actSetInfo != null) {
            tvOrderQuantity.setText(String.format("满%d单后返现其中最低单的消费金额至消费者", actSetInfo.getAchieve_number_back()));
            tvActStartTime.setText(DateUtils.getStrDate(actSetInfo.getActivity_start_time(), "yyyy/MM/dd 00:00"));
            tvActEndTime.setText(DateUtils.getStrDate(actSetInfo.getActivity_end_time(), "yyyy/MM/dd 00:00"));
            // The grid adapter wraps the same list later used for the poster addresses.
            gridStoreList.setAdapter(new JoinStoreAdapter(shopInfoList));
            // setPosterInfo reads the start and end TextViews, so it must follow the two setText
            // calls above.
            setPosterInfo(actSetInfo,shopInfoList);
        }
    }

    /**
     * @desc 设置海报信息
     */
    private void setPosterInfo(KeManActInfoEntity actSetInfo,List<StoreMessageEntity> shopInfoList) {
        // For a threshold of exactly 10 the small quantity view is shown and the large one hidden,
        // with no text set on either; any other value, e.g. 5, is written as "5" into the large
        // view.
        if (actSetInfo.getAchieve_number_back() == 10) {
            tvPosterQuantitySmall.setVisibility(View.VISIBLE);
            tvPosterQuantity.setVisibility(View.GONE);
        } else {
            tvPosterQuantity.setText(String.valueOf(actSetInfo.getAchieve_number_back()));
        }
        // The poster period joins the two displayed date strings with a tilde.
        tvPosterTime.setText(tvActStartTime.getText().toString() + "~" + tvActEndTime.getText().toString());
        //设置时间为秒值
        long longStartTime = DateUtils.getLongData(tvActStartTime.getText().toString(), "yyyy/MM/dd HH:mm");
        long longEndTime = DateUtils.getLongData(tvActEndTime.getText().toString(), "yyyy/MM/dd HH:mm");
        actSetInfo.setActivity_start_time(String.valueOf(longStartTime / 1000));
        actSetInfo.setActivity_end_time(String.valueOf(longEndTime / 1000));
        //设置商家名
        tvMerchantName.setText(SharePreferenceUtil.getString(mContext,"merchant_name"));
        //设置消费地址
        StringBuilder addres = new StringBuilder();
        // Only the first two stores get an address line; with three or more the loop appends the
        // more-details text at index 2 and stops, so three stores give two address lines followed
        // by that text.
        for(int i=0;i<shopInfoList.size();i++){
            if(i>=2){//只取前两个参与门店
                addres.append("更多详情请到门店咨询");
                break;
            }
            addres.append("消费地址：");
            addres.append(shopInfoList.get(i).getAddress());
            addres.append("\n");
        }
        tvStoreInfo.setText(addres);
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        btnActSetConfirm.setOnClickListener(this);
        btnCancelActSetModify.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_cancel_act_set_modify:
                onBackPressed();
                break;
            case R.id.btn_act_set_confirm:
                // The confirm button sends the entity with no image paths.
                mvpPresenter.confirmActInfo(actSetInfo, null);
                break;
        }
    }

    @Override
    public void setImages(String paths) {
        // Resends the same entity, this time with the given paths.
        mvpPresenter.confirmActInfo(actSetInfo, paths);

    }

    @Override
    public void setOpenSuccess() {
        Bundle args = new Bundle();
        args.putBoolean("need_show_dialog",true);
        toActivity(KeManActOrderActivity.class, args);
        showToast("保存成功");
    }

    /**
     * Fills the store grid with one name label per store.
     */
    class JoinStoreAdapter extends BaseAdapter {
        private List<StoreMessageEntity> storeList;

        public JoinStoreAdapter(List<StoreMessageEntity> storeList) {
            this.storeList = storeList;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the grid shows no cells.
            return storeList == null ? 0 : storeList.size();
        }

        @Override
        public Object getItem(int position) {
            return storeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new TextView is built on every call and convertView is ignored; long names are cut
            // in the middle to fit the eight-em width, and the padding values are in pixels.
            TextView tvStore = new TextView(KeManActConfirmActivity.this);
            tvStore.setMaxEms(8);
            tvStore.setTextSize(15f);
            tvStore.setPadding(0, 10, 0, 10);
            tvStore.setTextColor(getResources().getColor(R.color.font));
            tvStore.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            tvStore.setText(storeList.get(position).getName());
            return tvStore;
        }
    }

}
