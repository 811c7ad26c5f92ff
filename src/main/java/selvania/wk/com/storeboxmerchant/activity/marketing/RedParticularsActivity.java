/*
 * Shows the details of one marketing red packet and lets the merchant stop or restart it and
 * switch its issuing between manual and automatic. setupViews inflates the layout, binds the
 * views, reads the packet id from the launching intent and asks the presenter for details. The
 * presenter answers through ResultUpdateUI, which fills every view and seeds the status, type and
 * sendType strings and their boolean marks. A button click flips a mark, updates the matching
 * string and sends a request, and the reply arrives in ResultRefreshUI, which either closes the
 * screen or redraws the issue controls. Four helpers choose the packet image and the issue button
 * from the type and sendType pair.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.marketing.RedParticularsEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.RedParticularsView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.RedParticularsPresenter;

/**
 * 营销红包详情
 */

public class RedParticularsActivity extends MvpActivity<RedParticularsPresenter> implements RedParticularsView, View.OnClickListener {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_image)
    FrameLayout rlImage;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_percentage)
    TextView tvPercentage;
    @BindView(R.id.tv_usable_time)
    TextView tvUsableTime;
    @BindView(R.id.tv_usable_data)
    TextView tvUsableData;
    @BindView(R.id.tv_usable_time_section)
    TextView tvUsableTimeSection;
    @BindView(R.id.tv_validity_data)
    TextView tvValidityData;
    @BindView(R.id.tv_back_money)
    TextView tvBackMoney;
    @BindView(R.id.tv_consumption)
    TextView tvConsumption;
    @BindView(R.id.tv_redsum)
    TextView tvRedsum;
    @BindView(R.id.btn_stop_use_red)
    Button btnStopUseRed;
    @BindView(R.id.btn_set_issue)
    Button btnSetIssue;
    @BindView(R.id.tv_sendNums)
    TextView tvSendNums;
    @BindView(R.id.tv_sendFee)
    TextView tvSendFee;
    @BindView(R.id.tv_sumday)
    TextView tvSumday;
    @BindView(R.id.tv_useNums)
    TextView tvUseNums;
    @BindView(R.id.tv_useFee)
    TextView tvUseFee;
    @BindView(R.id.tv_clientNums)
    TextView tvClientNums;
    @BindView(R.id.tv_totalFee)
    TextView tvTotalFee;
    @BindView(R.id.rl_usable_data_theme)
    RelativeLayout rlUsableDataTheme;
    @BindView(R.id.rl_usable_time_theme)
    RelativeLayout rlUsableTimeTheme;
    @BindView(R.id.view_theme1)
    View viewTheme1;
    @BindView(R.id.view_theme2)
    View viewTheme2;
    /**
     * Toggle flags mirroring the string fields below; Java initialises all three to false, and
     * ResultUpdateUI resets them from each loaded record.
     */
    private boolean typeMark, statusMark, sendTypeMark = false;
    /**
     * Stays "0" until details arrive; "0" matches no branch in the drawing helpers, so they draw
     * nothing for it.
     */
    private String type = "0";
    private String status = "0";//1.开启 2.关闭
    private String sendType = "0";//1.手动 2.自动
    /**
     * Read from the intent extra "redId" and passed unchanged to every presenter request.
     */
    private String redId;
    /**
     * The activity itself, used for the resource lookups in the drawing methods.
     */
    private Context mContext;


    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected RedParticularsPresenter createPresenter() {
        // The activity is passed twice; because it implements RedParticularsView, it can receive
        // the presenter's callbacks.
        return new RedParticularsPresenter(this, this);
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_red_particulars);
        // Binding must follow setContentView because the lookups search the inflated layout, and
        // it must precede initView, which writes to title.
        ButterKnife.bind(this);
        mContext = this;
        initView();
    }

    public void initView() {
        title.setText("红包详情");
        getInIntent();
        // getInIntent has to run first so that the request carries the id rather than null.
        mvpPresenter.requesReddetails(redId);
    }

    public void getInIntent() {
        // getSerializableExtra returns null when the extra is missing, and the cast throws
        // ClassCastException if the extra holds something other than a String.
        redId = (String) getIntent().getSerializableExtra("redId");
    }

    @Override
    protected void setListener() {
        // Uses the bound button fields, so binding must already have happened when this runs.
        btnBack.setOnClickListener(this);
        btnStopUseRed.setOnClickListener(this);
        btnSetIssue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back://返回
                finishActivity(this);

                break;
            case R.id.btn_stop_use_red://停发或启用红包
                // The flag is true after loading an active packet (status "1"), so the first click
                // sets status to "2" and the next click sets it back to "1". The field changes
                // before the server replies.
                statusMark = !statusMark;
                if (statusMark) {
                    status = "1";
                } else {
                    status = "2";
                }
                mvpPresenter.redOpenOrShop(redId, status);

                break;
            case R.id.btn_set_issue://设置或取消自动发放
                // sendType is switched locally before the request, and ResultRefreshUI later draws
                // the issue controls from this new value.
                sendTypeMark = !sendTypeMark;
                if (sendTypeMark) {
                    sendType = "2";
                } else {
                    sendType = "1";
                }
                Log.d("数据发放方式 1:手动,2:自动", sendType);
                mvpPresenter.redprovide(redId, sendType);

                break;
        }
    }

    @Override
    public void ResultRefreshUI(int state) {
        // State 1 closes the screen. State 2 redraws only the packet image and the issue button,
        // through the Update helpers chosen by the current status. Any other state, or a status
        // other than "1" or "2", changes nothing.
        if (1 == state) {
            finishActivity(this);
        } else if (2 == state) {
            Log.d("手动自动数据", sendType);
            if ("1".equals(status)) {
                UpdateRedSendType();
            } else if ("2".equals(status)) {
                UpdateRedNoSendType();
            }
        }
    }

    @Override
    public void ResultUpdateUI(RedParticularsEntity redParticularsEntity) {
        // These three fields must be set before the drawing helpers below run, because those
        // helpers read type and sendType rather than the record.
        status = redParticularsEntity.getStatus();
        type = redParticularsEntity.getType();
        sendType = redParticularsEntity.getSendtype();
        // An active packet ("1") hides the usable date and time rows and their dividers; any other
        // status, including unknown values, shows them.
        if ("1".equals(status)) {
            statusMark = true;
            rlUsableDataTheme.setVisibility(View.GONE);
            rlUsableTimeTheme.setVisibility(View.GONE);
            viewTheme1.setVisibility(View.GONE);
            viewTheme2.setVisibility(View.GONE);
        } else {
            statusMark = false;
            rlUsableDataTheme.setVisibility(View.VISIBLE);
            rlUsableTimeTheme.setVisibility(View.VISIBLE);
            viewTheme1.setVisibility(View.VISIBLE);
            viewTheme2.setVisibility(View.VISIBLE);
        }
        // Each mark is true only for the exact string "1".
        if ("1".equals(type)) {
            typeMark = true;
        } else {
            typeMark = false;
        }
        if ("1".equals(sendType)) {
            sendTypeMark = true;
        } else {
            sendTypeMark = false;
        }
        // Unlike the visibility branch above, styling covers only "1" (red stop button, bright
        // colours) and "2" (green start button, muted colours); any other status keeps the
        // layout's defaults.
        if ("1".equals(status)) {
            btnStopUseRed.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red));
            btnStopUseRed.setText("停发红包");
            tvStoreName.setTextColor(mContext.getResources().getColor(R.color.font470301));
            tvPercentage.setTextColor(mContext.getResources().getColor(R.color.fontff807b));
            tvUsableTime.setTextColor(mContext.getResources().getColor(R.color.font651710));
            setRedSendType();//红包使用状态
        } else if ("2".equals(status)) {
            btnStopUseRed.setBackground(mContext.getResources().getDrawable(R.drawable.shape_green));
            btnStopUseRed.setText("启用红包");
            tvStoreName.setTextColor(mContext.getResources().getColor(R.color.font3b3b3b));
            tvPercentage.setTextColor(mContext.getResources().getColor(R.color.font_gray_deep));
            tvUsableTime.setTextColor(mContext.getResources().getColor(R.color.font_gray));
            setRedNoSendType();//红包使用状态
        }
        tvStoreName.setText(redParticularsEntity.getName());
        // A fixed fee of "0" means a rate range is shown, so startrate 5 and endrate 20 give
        // "5%~20%"; any other fee is shown as an amount, such as "￥ 8".
        if ("0".equals(redParticularsEntity.getFixedfee())) {
            tvPercentage.setText(redParticularsEntity.getStartrate() + "%~" + redParticularsEntity.getEndrate() + "%");
        } else {
            tvPercentage.setText("￥ " + redParticularsEntity.getFixedfee());
        }
        // The day count appears twice: inside this label and on its own in tvValidityData below.
        tvUsableTime.setText("有效期" + redParticularsEntity.getDays() + "天");
        tvSendNums.setText(redParticularsEntity.getSendNums());
        tvSendFee.setText(redParticularsEntity.getSendFee());
        tvSumday.setText(redParticularsEntity.getDay());
        tvUseNums.setText(redParticularsEntity.getUseNums());
        tvUseFee.setText(redParticularsEntity.getUseFee());
        tvClientNums.setText(redParticularsEntity.getClientNums());
        tvTotalFee.setText(redParticularsEntity.getTotalFee());
        tvUsableData.setText(redParticularsEntity.getDatestr());
        tvUsableTimeSection.setText(redParticularsEntity.getStarttime() + " - " + redParticularsEntity.getEndtime());
        tvValidityData.setText(redParticularsEntity.getDays());
        tvBackMoney.setText(redParticularsEntity.getFixedfee());
        tvConsumption.setText(redParticularsEntity.getCostfee());
        //红包总量
        if ("0".equals(redParticularsEntity.getTotal())) {
            // A total of "0" is shown as unlimited rather than as zero.
            tvRedsum.setText("无限");
        } else {
            tvRedsum.setText(redParticularsEntity.getTotal());
        }
    }

    //红包使用状态,红包发放类型
    public void setRedSendType() {
        // Draws the image and issue button for an active packet. Manual sendType "1" offers to set
        // automatic issuing with a green button, and automatic "2" offers to cancel it with a red
        // one. Type picks which image set is used, and a type or sendType outside "1" and "2"
        // leaves both views untouched.
        if ("1".equals(type) && "1".equals(sendType)) {//手动
            rlImage.setBackground(mContext.getResources().getDrawable(R.mipmap.red_normalsd_icon));
            btnSetIssue.setBackground(mContext.getResources().getDrawable(R.drawable.shape_green));
            btnSetIssue.setText("设置自动发放");
        } else if ("1".equals(type) && "2".equals(sendType)) {//自动
            rlImage.setBackground(mContext.getResources().getDrawable(R.mipmap.red_normalzd_icon));
            btnSetIssue.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red));
            btnSetIssue.setText("取消自动发放");
        } else if ("2".equals(type) && "1".equals(sendType)) {//手动
            rlImage.setBackground(mContext.getResources().getDrawable(R.mipmap.red_cuofengzd_icon));
            btnSetIssue.setBackground(mContext.getResources().getDrawable(R.drawable.shape_green));
            btnSetIssue.setText("设置自动发放");
        } else if ("2".equals(type) && "2".equals(sendType)) {//自动
            rlImage.setBackground(mContext.getResources().getDrawable(R.mipmap.red_cuofengsd_icon));
            btnSetIssue.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red));
            btnSetIssue.setText("取消自动发放");
        }
    }

    //启用发放红包类型
    public void UpdateRedSendType() {
        // For the same type and sendType, this draws the reverse of setRedSendType: sendType "1"
        // gets the red cancel button, "2" gets the green set button, and the image is swapped to
        // match. It is reached only from ResultRefreshUI, when status is "1".
        if ("1".equals(type) && "1".equals(sendType)) {//手动
            rlImage.setBackground(mContext.getResources().getDrawable(R.mipmap.red_normalzd_icon));
            btnSetIssue.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red));
            btnSetIssue.setText("取消自动发放");
        } else if ("1".equals(type) && "2".equals(sendType)) {//自动
            rlImage.setBackground(mContext.getResources().getDrawable(R.mipmap.red_normalsd_icon));
            btnSetIssue.setBackground(mContext.getResources().getDrawable(R.drawable.shape_green));
            btnSetIssue.setText("设置自动发放");
        } else if ("2".equals(type) && "1".equals(sendType)) {//手动
            rlImage.setBackground(mContext.getResources().getDrawable(R.mipmap.red_cuofengsd_icon));
            btnSetIssue.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red));
            btnSetIssue.setText("取消自动发放");
        } else if ("2".equals(type) && "2".equals(sendType)) {//自动
            rlImage.setBackground(mContext.getResources().getDrawable(R.mipmap.red_cuofengzd_icon));
            btnSetIssue.setBackground(mContext.getResources().getDrawable(R.drawable.shape_green));
            btnSetIssue.setText("设置自动发放");
        }
    }

    //红包使用状态,红包发放类型
    public void setRedNoSendType() {
        // Uses the same button rules as setRedSendType but the image set for a stopped packet
        // (status "2"); it is called from ResultUpdateUI.
        if ("1".equals(type) && "1".equals(sendType)) {//手动
            rlImage.setBackground(mContext.getResources().getDrawable(R.mipmap.red_guoshisd_icon));
            btnSetIssue.setBackground(mContext.getResources().getDrawable(R.drawable.shape_green));
            btnSetIssue.setText("设置自动发放");
        } else if ("1".equals(type) && "2".equals(sendType)) {//自动
            rlImage.setBackground(mContext.getResources().getDrawable(R.mipmap.red_guoshizd_icon));
            btnSetIssue.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red));
            btnSetIssue.setText("取消自动发放");
        } else if ("2".equals(type) && "1".equals(sendType)) {//手动
            rlImage.setBackground(mContext.getResources().getDrawable(R.mipmap.red_cfguoshisd_icon));
            btnSetIssue.setBackground(mContext.getResources().getDrawable(R.drawable.shape_green));
            btnSetIssue.setText("设置自动发放");
        } else if ("2".equals(type) && "2".equals(sendType)) {//自动
            rlImage.setBackground(mContext.getResources().getDrawable(R.mipmap.red_cfguoshizd_icon));
            btnSetIssue.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red));
            btnSetIssue.setText("取消自动发放");
        }
    }

    //停发红包
    public void UpdateRedNoSendType() {
        // The reverse of setRedNoSendType for a stopped packet, just as UpdateRedSendType is for
        // an active one: sendType "1" gets the red cancel button, "2" gets the green set button,
        // and the image is swapped accordingly.
        if ("1".equals(type) && "1".equals(sendType)) {//手动
            rlImage.setBackground(mContext.getResources().getDrawable(R.mipmap.red_guoshizd_icon));
            btnSetIssue.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red));
            btnSetIssue.setText("取消自动发放");
        } else if ("1".equals(type) && "2".equals(sendType)) {//自动
            rlImage.setBackground(mContext.getResources().getDrawable(R.mipmap.red_guoshisd_icon));
            btnSetIssue.setBackground(mContext.getResources().getDrawable(R.drawable.shape_green));
            btnSetIssue.setText("设置自动发放");
        } else if ("2".equals(type) && "1".equals(sendType)) {//手动
            rlImage.setBackground(mContext.getResources().getDrawable(R.mipmap.red_cfguoshizd_icon));
            btnSetIssue.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red));
            btnSetIssue.setText("取消自动发放");
        } else if ("2".equals(type) && "2".equals(sendType)) {//自动
            rlImage.setBackground(mContext.getResources().getDrawable(R.mipmap.red_cfguoshisd_icon));
            btnSetIssue.setBackground(mContext.getResources().getDrawable(R.drawable.shape_green));
            btnSetIssue.setText("设置自动发放");
        }
    }
}
