/*
 * Runs the printer settings screen, which shows the connected printer name, a master print switch,
 * per-kind switches, and copy counters for four kinds of receipt, and sends changes to
 * PrintSettingPresenter. setupViews binds the views, fills in the printer name and asks the
 * presenter for the current settings; requsteGetSettingSuccess then sets the switches, counters
 * and stored preferences from the reply. Each switch toggle shows a loading animation and calls
 * the presenter with a request code (PRINT, TAKEOUT, MAKECOLLECTION or SHOPORDER). The presenter
 * answers through modifySettingSuccess or modifySettingFail with that same code, so the right
 * switch is settled. Save, the back button and the back key send all four counts with code 0,
 * whose callbacks write preferences and finish the screen.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.entity.PrinterFreshBean;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrintInfoEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrinterSelectEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.BlutoothPrintLineFailEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.PrintStateBean;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.PrintSettingView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.PrintSettingPresenter;
import selvania.wk.com.storeboxmerchant.utils.DoubleClickUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.SwitchView;

/**
 * Acts both as the presenter's PrintSettingView and as the single click listener for the buttons
 * and counter icons; onClick tells them apart by view id.
 */
public class PrintSettingActivity extends MvpActivity<PrintSettingPresenter> implements PrintSettingView, View.OnClickListener {
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_print)
    Button btnPrint;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.tv_printNameState)
    TextView tvPrintNameState;
    @BindView(R.id.rv_printList)
    ListView rvPrintList;
    @BindView(R.id.rl_current_printer)
    RelativeLayout mCurrentPrinter;
    @BindView(R.id.tv_current_printer_name)
    TextView mTvCurrentPrinterName;
    @BindView(R.id.tv_setting)
    TextView mTvSetting;
    @BindView(R.id.sv_open)
    SwitchView svOpen;
    @BindView(R.id.i_loadPush)
    ImageView iLoadPush;
    @BindView(R.id.sv_takeOutSwitch)
    SwitchView svTakeOutSwitch;
    /**
     * initData relabels this view 保存 and makes it visible. A click sends the current counts with
     * code 0, the same as the back button.
     */
    @BindView(R.id.tv_cancel)
    public TextView mTvSave;
    @BindView(R.id.iv_takeOutSwitch)
    ImageView ivTakeOutSwitch;
    @BindView(R.id.sv_MakeCollectionsSwitch)
    SwitchView svMakeCollectionsSwitch;
    @BindView(R.id.iv_MakeCollectionsSwitch)
    ImageView ivMakeCollectionsSwitch;
    @BindView(R.id.sv_shop_order_switch)
    SwitchView sv_shop_order_switch;
    @BindView(R.id.iv_shop_order_switch)
    ImageView iv_shop_order_switch;
    @BindView(R.id.ed_zhang)
    EditText ed_zhang;
    @BindView(R.id.iv_shop_order_count_add)
    ImageView iv_shop_order_count_add;
    @BindView(R.id.tv_shop_order_count)
    TextView tv_shop_order_count;
    @BindView(R.id.iv_shop_order_count_sign)
    ImageView iv_shop_order_count_sign;
    @BindView(R.id.rl_shop_order_count_zhang)
    RelativeLayout rl_shop_order_count_zhang;
    @BindView(R.id.rl_print_shop_order_count)
    RelativeLayout rl_print_shop_order_count;

    @BindView(R.id.ed_zhang_customer)
    EditText ed_zhang_customer;
    @BindView(R.id.iv_shop_order_count_add_customer)
    ImageView iv_shop_order_count_add_customer;
    @BindView(R.id.tv_shop_order_count_customer)
    TextView tv_shop_order_count_customer;
    @BindView(R.id.iv_shop_order_count_sign_customer)
    ImageView iv_shop_order_count_sign_customer;

    @BindView(R.id.rl_shop_order_count_zhang_customer)
    RelativeLayout rl_shop_order_count_zhang_customer;
    @BindView(R.id.rl_print_customer_count)
    RelativeLayout rl_print_customer_count;

    @BindView(R.id.iv_takeOut_count_add)
    ImageView mIvTakeOutCountAdd;
    @BindView(R.id.iv_takeOut_count_sign)
    ImageView mIvTakeOutCountSign;
    @BindView(R.id.tv_takeOut_count)
    TextView mTvTakeOutCount;
    @BindView(R.id.tv_gathering_count)
    TextView mTvGatherCount;
    @BindView(R.id.iv_gathering_add)
    ImageView mIvGatheringAdd;
    @BindView(R.id.iv_gathering_sign)
    ImageView mIvGatheringSub;
    @BindView(R.id.rl_print_shop_order)
    RelativeLayout mRlPrintShopOrder;
    @BindView(R.id.rl_printTakeOut)
    RelativeLayout mPrintTakeOut;
    @BindView(R.id.rl_printMakeCollections)
    RelativeLayout mRlPrintMakeCollections;
    @BindView(R.id.rl_noPrint)
    RelativeLayout rlNoPrint;
    @BindView(R.id.iv_loadSearch)
    ImageView ivLoadSearch;
    @BindView(R.id.tv_allReady)
    TextView tvAllReady;
    /**
     * Set to this in setupViews and used for preferences and toasts.
     */
    private Context mContext;
    /**
     * State strings sent to the presenter for the per-kind switches.
     */
    private final String OFF = "close";
    private final String ON = "open";
    /**
     * Request codes passed to the presenter and echoed back to modifySettingSuccess and
     * modifySettingFail, which use them to pick the switch to settle. Code 0, sent by save and
     * back, falls to their default branches, and both of those finish the activity.
     */
    private final int PRINT = 100;
    private final int TAKEOUT = 200;
    private final int MAKECOLLECTION = 300;
    private final int SHOPORDER = 400;

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        // Layout and binding must come first. Every later step here touches bound fields, which
        // are null before ButterKnife.bind.
        setContentView(R.layout.activity_print_setting);
        ButterKnife.bind(this);
        mContext = this;
        title.setText("打印机设置");

        // The application's printer line name reads "0" when none is set, in which case the hint
        // string is shown instead.
        if (!"0".equals(StoreApplication.getInstance().getPrinterLineName())) {
            mTvCurrentPrinterName.setText(StoreApplication.getInstance().getPrinterLineName());
        } else {
            mTvCurrentPrinterName.setText(getText(R.string.current_printer_hint));
        }
        // initData must follow the name lookup above because it overwrites mTvCurrentPrinterName.
        // It also starts the settings request whose reply fills the switches and counters.
        initData();
        printerStateUpdata();
    }

    /**
     * Each toggle sends the master state as "1" or "0" under code PRINT. The four counts go as
     * displayed, in the order mTvTakeOutCount, mTvGatherCount, tv_shop_order_count,
     * tv_shop_order_count_customer.
     */
    private void printerStateUpdata() {
        svOpen.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // printerStateNew is set before the reply arrives. modifySettingSuccess reads it
                // back from the switch, while modifySettingFail leaves it as set here.
                printerStateNew = "1";
                // Shows and starts the loading drawable; the view's background must be an
                // AnimationDrawable or the cast throws. Both PRINT callbacks stop and hide it.
                iLoadPush.setVisibility(View.VISIBLE);
                ((AnimationDrawable) iLoadPush.getBackground()).start();
                mvpPresenter.modifyPrintNew(printerStateNew, mTvTakeOutCount.getText().toString(), mTvGatherCount.getText().toString(), tv_shop_order_count.getText().toString(), tv_shop_order_count_customer.getText().toString(), PRINT);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                printerStateNew = "0";
                iLoadPush.setVisibility(View.VISIBLE);
                ((AnimationDrawable) iLoadPush.getBackground()).start();
                mvpPresenter.modifyPrintNew(printerStateNew, mTvTakeOutCount.getText().toString(), mTvGatherCount.getText().toString(), tv_shop_order_count.getText().toString(), tv_shop_order_count_customer.getText().toString(), PRINT);
            }
        });
    }

    /**
     * Sends the take-out state as ON or OFF, with the other kinds' current strings, under code
     * TAKEOUT. takeOutState itself only changes when the callback arrives.
     */
    private void takeOutStateUpdata() {
        svTakeOutSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                ivTakeOutSwitch.setVisibility(View.VISIBLE);
                ((AnimationDrawable) ivTakeOutSwitch.getBackground()).start();
                // makeCollectionState comes from the last settings reply. mShopOrderState stays
                // null until a SHOPORDER callback has run.
                mvpPresenter.modifyPrint(printerState, ON, makeCollectionState, mShopOrderState, tv_shop_order_count.getText().toString(), tv_shop_order_count_customer.getText().toString(), TAKEOUT);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                ivTakeOutSwitch.setVisibility(View.VISIBLE);
                ((AnimationDrawable) ivTakeOutSwitch.getBackground()).start();
                mvpPresenter.modifyPrint(printerState, OFF, makeCollectionState, mShopOrderState, tv_shop_order_count.getText().toString(), tv_shop_order_count_customer.getText().toString(), TAKEOUT);
            }
        });
    }

    /**
     * Same pattern for the collection switch, under code MAKECOLLECTION.
     */
    private void makeCollectionUpdata() {
        svMakeCollectionsSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                ivMakeCollectionsSwitch.setVisibility(View.VISIBLE);
                ((AnimationDrawable) ivMakeCollectionsSwitch.getBackground()).start();
                mvpPresenter.modifyPrint(printerState, takeOutState, ON, mShopOrderState, tv_shop_order_count.getText().toString(), tv_shop_order_count_customer.getText().toString(), MAKECOLLECTION);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                ivMakeCollectionsSwitch.setVisibility(View.VISIBLE);
                ((AnimationDrawable) ivMakeCollectionsSwitch.getBackground()).start();
                mvpPresenter.modifyPrint(printerState, takeOutState, OFF, mShopOrderState, tv_shop_order_count.getText().toString(), tv_shop_order_count_customer.getText().toString(), MAKECOLLECTION);
            }
        });
    }

    /**
     * Same pattern for the in-store order switch, under code SHOPORDER. It sends the literals
     * "open" and "close", which equal ON and OFF.
     */
    private void printerShopOrderUpdata() {
        sv_shop_order_switch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                iv_shop_order_switch.setVisibility(View.VISIBLE);
                ((AnimationDrawable) ivMakeCollectionsSwitch.getBackground()).start();
                mvpPresenter.modifyPrint(printerState, takeOutState, makeCollectionState, "open", tv_shop_order_count.getText().toString(), tv_shop_order_count_customer.getText().toString(), SHOPORDER);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                iv_shop_order_switch.setVisibility(View.VISIBLE);
                ((AnimationDrawable) iv_shop_order_switch.getBackground()).start();
                mvpPresenter.modifyPrint(printerState, takeOutState, makeCollectionState, "close", tv_shop_order_count.getText().toString(), tv_shop_order_count_customer.getText().toString(), SHOPORDER);
            }
        });
    }

    /**
     * Counts parsed from the last settings reply, which the default save branch writes to
     * preferences. mPrintCount is also re-read from tv_shop_order_count on every successful
     * modify.
     */
    private int mPrintCount;
    private int mPrintCustomerCount;
    private int printTakeOutCount;
    private int printMoneyCount;

    /**
     * Labels and shows the save view and starts the settings request. It then names the connected
     * printer from the JSON stored under printer_connected_success, falling back to the hint when
     * that value is empty.
     */
    private void initData() {
        mTvSave.setText("保存");
        mTvSave.setVisibility(View.VISIBLE);
        mvpPresenter.requestPrintInfoNew();
        String connectedPrintName = SharePreferenceUtil.getString(this, "printer_connected_success");
        if (!TextUtils.isEmpty(connectedPrintName)) {
            // Only reached for a non-empty stored value; a cleared entry goes to the hint branch
            // instead of to Gson.
            PrinterSelectEntity fromJson = new Gson().fromJson(connectedPrintName, PrinterSelectEntity.class);
            mTvCurrentPrinterName.setText(fromJson.name);
        } else {
            mTvCurrentPrinterName.setText(getText(R.string.current_printer_hint));
        }
    }

    /**
     * Registers every click that onClick handles. The two EditTexts get touch listeners instead,
     * which swap them for the counter rows.
     */
    @Override
    protected void setListener() {
        mTvSave.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        btnPrint.setOnClickListener(this);
        tvAllReady.setOnClickListener(this);
        mTvSetting.setOnClickListener(this);
        iv_shop_order_count_add.setOnClickListener(this);
        iv_shop_order_count_sign.setOnClickListener(this);
        mIvGatheringAdd.setOnClickListener(this);
        mIvGatheringSub.setOnClickListener(this);
        mIvTakeOutCountAdd.setOnClickListener(this);
        mIvTakeOutCountSign.setOnClickListener(this);

        // Any touch on ed_zhang hides it, shows the counter row and copies its trimmed text into
        // tv_shop_order_count. Returning true consumes the event, so the EditText's own touch
        // handling never runs. For example, if ed_zhang holds "3", the row shows 3 and the next
        // plus tap shows 4. The counter clicks and modifySettingSuccess call Integer.parseInt on
        // that view, which throws on text that is not a whole number.
        ed_zhang.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ed_zhang.setVisibility(View.GONE);
                rl_shop_order_count_zhang.setVisibility(View.VISIBLE);
                tv_shop_order_count.setText(ed_zhang.getText().toString().trim());
                return true;
            }
        });
        iv_shop_order_count_add_customer.setOnClickListener(this);
        iv_shop_order_count_sign_customer.setOnClickListener(this);
        // Same swap for the customer copy count, feeding tv_shop_order_count_customer.
        ed_zhang_customer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ed_zhang_customer.setVisibility(View.GONE);
                rl_shop_order_count_zhang_customer.setVisibility(View.VISIBLE);
                tv_shop_order_count_customer.setText(ed_zhang_customer.getText().toString().trim());
                return true;
            }
        });
    }

    /**
     * Master printer state as sent to the server, "1" for on and "0" for off. It starts at "1" and
     * is overwritten by the settings reply and by PRINT toggles.
     */
    String printerStateNew = "1";

    @Override
    public void onClick(View v) {
        // Each counter case keeps its count between 0 and 10. The plus icon is hidden at 10 and
        // the minus icon at 0, so the limits show on screen.
        switch (v.getId()) {
            case R.id.btn_back:
                // Back sends the master state and all four trimmed counts with code 0. The
                // activity closes in the default branch of whichever callback answers, not here.
                mvpPresenter.modifyPrintNew(printerStateNew, mTvTakeOutCount.getText().toString().trim(), mTvGatherCount.getText().toString().trim(), tv_shop_order_count.getText().toString().trim(), tv_shop_order_count_customer.getText().toString().trim(), 0);
                break;
            case R.id.iv_gathering_add:
                // Example: at 9 a tap makes the count 10 and hides the plus icon; at 10 a tap only
                // hides it again. Integer.parseInt throws if the text is not a whole number.
                int gatherCount = Integer.parseInt(mTvGatherCount.getText().toString().trim());
                if (gatherCount >= 10) {
                    gatherAddorSignVisible(View.INVISIBLE, View.VISIBLE);
                } else {
                    gatherAddorSignVisible(View.VISIBLE, View.VISIBLE);
                    gatherCount++;
                    mTvGatherCount.setText(String.valueOf(gatherCount));
                    if (gatherCount == 10) {
                        gatherAddorSignVisible(View.INVISIBLE, View.VISIBLE);
                    }
                }
                break;
            case R.id.iv_gathering_sign:
                // Mirror of the add case: at 1 a tap makes the count 0 and hides the minus icon,
                // and at 0 the value stays and only the minus icon is hidden.
                int gatherCountSub = Integer.parseInt(mTvGatherCount.getText().toString().trim());
                if (gatherCountSub <= 0) {
                    gatherAddorSignVisible(View.VISIBLE, View.INVISIBLE);
                } else {
                    gatherAddorSignVisible(View.VISIBLE, View.VISIBLE);
                    gatherCountSub--;
                    mTvGatherCount.setText(String.valueOf(gatherCountSub));
                    if (gatherCountSub == 0) {
                        gatherAddorSignVisible(View.VISIBLE, View.INVISIBLE);
                    }
                }
                break;
            case R.id.iv_takeOut_count_sign:
                // Take-out counter, with the same 0 to 10 rule as the counter above.
                int takeOutCountSub = Integer.parseInt(mTvTakeOutCount.getText().toString().trim());
                if (takeOutCountSub <= 0) {
                    takeOutAddorSignVisible(View.VISIBLE, View.INVISIBLE);
                } else {
                    takeOutAddorSignVisible(View.VISIBLE, View.VISIBLE);
                    takeOutCountSub--;
                    mTvTakeOutCount.setText(String.valueOf(takeOutCountSub));
                    if (takeOutCountSub == 0) {
                        takeOutAddorSignVisible(View.VISIBLE, View.INVISIBLE);
                    }
                }
                break;
            case R.id.iv_takeOut_count_add:
                int takeOutCountAdd = Integer.parseInt(mTvTakeOutCount.getText().toString().trim());
                if (takeOutCountAdd >= 10) {
                    takeOutAddorSignVisible(View.INVISIBLE, View.VISIBLE);
                } else {
                    takeOutAddorSignVisible(View.VISIBLE, View.VISIBLE);
                    takeOutCountAdd++;
                    mTvTakeOutCount.setText(String.valueOf(takeOutCountAdd));
                    if (takeOutCountAdd == 10) {
                        takeOutAddorSignVisible(View.INVISIBLE, View.VISIBLE);
                    }
                }
                break;
            case R.id.tv_setting:
                // Opens PrinterSelectActivity only when DoubleClickUtils.isFastClick() returns
                // true. It passes the stored printer JSON under printer_name, or an empty extra
                // when none is stored.
                if (DoubleClickUtils.isFastClick()) {
                    Intent intent = new Intent(this, PrinterSelectActivity.class);
                    String connectedPrintName = SharePreferenceUtil.getString(this, "printer_connected_success");
                    if (!TextUtils.isEmpty(connectedPrintName)) {
                        intent.putExtra("printer_name", connectedPrintName);
                    } else {
                        intent.putExtra("printer_name", "");
                    }
                    startActivity(intent);
                }
                break;
            case R.id.tv_cancel:
                // Save does exactly what the back button does: it sends everything with code 0 and
                // lets the callback finish the screen.
                mvpPresenter.modifyPrintNew(printerStateNew, mTvTakeOutCount.getText().toString().trim(), mTvGatherCount.getText().toString().trim(), tv_shop_order_count.getText().toString().trim(), tv_shop_order_count_customer.getText().toString().trim(), 0);
                break;
            case R.id.iv_shop_order_count_sign:
                // In-store order counter, with the same limits. The displayed value is what save
                // and the modify callbacks read.
                int shopOrderCountSign = Integer.parseInt(tv_shop_order_count.getText().toString().trim());
                if (shopOrderCountSign <= 0) {
                    shopAddOrSignVisible(View.VISIBLE, View.INVISIBLE);
                } else {
                    shopAddOrSignVisible(View.VISIBLE, View.VISIBLE);
                    shopOrderCountSign--;
                    tv_shop_order_count.setText(String.valueOf(shopOrderCountSign));
                    if (shopOrderCountSign == 0) {
                        shopAddOrSignVisible(View.VISIBLE, View.INVISIBLE);
                    }
                }
                break;
            case R.id.iv_shop_order_count_add:
                int shopOrderCountAdd = Integer.parseInt(tv_shop_order_count.getText().toString().trim());
                if (shopOrderCountAdd >= 10) {
                    shopAddOrSignVisible(View.INVISIBLE, View.VISIBLE);
                } else {
                    shopAddOrSignVisible(View.VISIBLE, View.VISIBLE);
                    shopOrderCountAdd++;
                    tv_shop_order_count.setText(String.valueOf(shopOrderCountAdd));
                    if (shopOrderCountAdd == 10) {
                        shopAddOrSignVisible(View.INVISIBLE, View.VISIBLE);
                    }
                }
                break;
            case R.id.iv_shop_order_count_add_customer:
                // Customer copy counter, with the same limits, feeding
                // tv_shop_order_count_customer.
                int shopOrderCountAdd_customer = Integer.parseInt(tv_shop_order_count_customer.getText().toString().trim());
                if (shopOrderCountAdd_customer >= 10) {
                    shopCustomerAddOrSignVisible(View.INVISIBLE, View.VISIBLE);
                } else {
                    shopCustomerAddOrSignVisible(View.VISIBLE, View.VISIBLE);
                    shopOrderCountAdd_customer++;
                    tv_shop_order_count_customer.setText(String.valueOf(shopOrderCountAdd_customer));
                    if (shopOrderCountAdd_customer == 10) {
                        shopCustomerAddOrSignVisible(View.INVISIBLE, View.VISIBLE);
                    }
                }
                break;
            case R.id.iv_shop_order_count_sign_customer:
                int shopOrderCountSign_customer = Integer.parseInt(tv_shop_order_count_customer.getText().toString().trim());
                if (shopOrderCountSign_customer <= 0) {
                    shopCustomerAddOrSignVisible(View.VISIBLE, View.INVISIBLE);
                } else {
                    shopCustomerAddOrSignVisible(View.VISIBLE, View.VISIBLE);
                    shopOrderCountSign_customer--;
                    tv_shop_order_count_customer.setText(String.valueOf(shopOrderCountSign_customer));
                    if (shopOrderCountSign_customer == 0) {
                        shopCustomerAddOrSignVisible(View.VISIBLE, View.INVISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed and routed through the save request, so leaving waits
        // on the presenter's callback. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mvpPresenter.modifyPrintNew(printerStateNew, mTvTakeOutCount.getText().toString().trim(), mTvGatherCount.getText().toString().trim(), tv_shop_order_count.getText().toString().trim(), tv_shop_order_count_customer.getText().toString().trim(), 0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * EventBus delivers onEventMainThread methods on the main thread, so views can be set
     * directly. This one shows the event's message as the printer name.
     */
    public void onEventMainThread(PrintStateBean printStateBean) {
        mTvCurrentPrinterName.setText(printStateBean.getMsg());
    }

    /**
     * When the event reports fresh, the name falls back to the hint and the stored printer JSON is
     * emptied. initData and the setting click then treat no printer as connected.
     */
    public void onEventMainThread(PrinterFreshBean fresh) {
        if (fresh.isFresh()) {
            mTvCurrentPrinterName.setText(getText(R.string.current_printer_hint));
            SharePreferenceUtil.putString(this, "printer_connected_success", "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void requsteGetSettingFail(String msg) {
    }

    /**
     * Receives the request code that started the change. The first statement parses
     * tv_shop_order_count for every code, so a non-numeric value there throws before any case
     * runs.
     */
    @Override
    public void modifySettingSuccess(String message, int printerState) {
        mPrintCount = Integer.parseInt(tv_shop_order_count.getText().toString());

        switch (printerState) {
            case PRINT:
                ((AnimationDrawable) iLoadPush.getBackground()).stop();
                iLoadPush.setVisibility(View.GONE);
                // printerState becomes ON after any successful PRINT change, whichever way the
                // switch went.
                this.printerState = ON;
                // The switch moves only now, after the server accepted the change: toggleSwitch
                // gets the negation of isOpened, and printerStateNew is then read back from
                // isOpened. The settings are fetched again so the rest of the screen follows the
                // new master state.
                svOpen.toggleSwitch(!svOpen.isOpened());
                if (svOpen.isOpened()) {
                    printerStateNew = "1";
                } else {
                    printerStateNew = "0";
                }
                Log.e("---11 ----", printerStateNew);
                mvpPresenter.requestPrintInfoNew();
                break;
            case TAKEOUT:
                ((AnimationDrawable) ivTakeOutSwitch.getBackground()).stop();
                ivTakeOutSwitch.setVisibility(View.GONE);
                this.takeOutState = ON;
                // The resulting switch state is stored as "on" or "off" under takeOutPrintState.
                svTakeOutSwitch.toggleSwitch(!svTakeOutSwitch.isOpened());
                if (svTakeOutSwitch.isOpened()) {

                    SharePreferenceUtil.putString(mContext, "takeOutPrintState", "on");
                } else {
                    SharePreferenceUtil.putString(mContext, "takeOutPrintState", "off");
                }
                break;
            case MAKECOLLECTION:
                ((AnimationDrawable) ivMakeCollectionsSwitch.getBackground()).stop();
                ivMakeCollectionsSwitch.setVisibility(View.GONE);
                this.makeCollectionState = ON;
                // The resulting switch state is stored as "on" or "off" under
                // makeCollectionsPrintState.
                svMakeCollectionsSwitch.toggleSwitch(!svMakeCollectionsSwitch.isOpened());
                if (svMakeCollectionsSwitch.isOpened()) {
                    SharePreferenceUtil.putString(mContext, "makeCollectionsPrintState", "on");
                } else {
                    SharePreferenceUtil.putString(mContext, "makeCollectionsPrintState", "off");
                }
                break;
            case SHOPORDER:
                ((AnimationDrawable) iv_shop_order_switch.getBackground()).stop();
                iv_shop_order_switch.setVisibility(View.GONE);
                this.mShopOrderState = ON;
                sv_shop_order_switch.toggleSwitch(!sv_shop_order_switch.isOpened());
                // When open, both shop-order copy-count rows are shown; when closed, they are
                // hidden and "off" is recorded.
                if (sv_shop_order_switch.isOpened()) {
                    SharePreferenceUtil.putString(mContext, "shopOrderPrintState", "on");
                    rl_print_shop_order_count.setVisibility(View.VISIBLE);
                    rl_print_customer_count.setVisibility(View.VISIBLE);
                } else {
                    SharePreferenceUtil.putString(mContext, "shopOrderPrintState", "off");
                    rl_print_shop_order_count.setVisibility(View.GONE);
                    rl_print_customer_count.setVisibility(View.GONE);
                }
                break;

            default:
                // Code 0 from save or back. mPrintCount comes from the screen, read at the top of
                // this method, while the other three counts are the values from the last settings
                // reply. All four are written before the activity finishes.
                SharePreferenceUtil.putInt(mContext, "shopOrderPrintCount", mPrintCount);
                SharePreferenceUtil.putInt(mContext, "shopOrderCustomerPrintCount", mPrintCustomerCount);
                SharePreferenceUtil.putInt(mContext, "takeOutPrintState", printTakeOutCount);
                SharePreferenceUtil.putInt(mContext, "makeCollectionsPrintState", printMoneyCount);
                finishActivity(this);
                break;
        }
    }

    /**
     * Undoes a rejected change by stopping and hiding that kind's animation, setting its state
     * string to OFF and passing the current isOpened to toggleSwitch. Code 0 still finishes the
     * activity, so a failed save also leaves the screen.
     */
    @Override
    public void modifySettingFail(String message, int printerState) {
        switch (printerState) {
            case PRINT:
                ((AnimationDrawable) iLoadPush.getBackground()).stop();
                iLoadPush.setVisibility(View.GONE);
                this.printerState = OFF;
                svOpen.toggleSwitch(svOpen.isOpened());
                break;
            case TAKEOUT:
                ((AnimationDrawable) ivTakeOutSwitch.getBackground()).stop();
                ivTakeOutSwitch.setVisibility(View.GONE);
                this.takeOutState = OFF;
                svTakeOutSwitch.toggleSwitch(svTakeOutSwitch.isOpened());
                break;
            case MAKECOLLECTION:
                ((AnimationDrawable) ivMakeCollectionsSwitch.getBackground()).stop();
                ivMakeCollectionsSwitch.setVisibility(View.GONE);
                this.makeCollectionState = OFF;
                svMakeCollectionsSwitch.toggleSwitch(svMakeCollectionsSwitch.isOpened());
                break;
            case SHOPORDER:
                ((AnimationDrawable) iv_shop_order_switch.getBackground()).stop();
                iv_shop_order_switch.setVisibility(View.GONE);
                this.mShopOrderState = OFF;
                sv_shop_order_switch.toggleSwitch(sv_shop_order_switch.isOpened());
                break;
            default:
                finishActivity(this);
                break;
        }
    }

    /**
     * Per-kind state strings (ON or OFF) sent with every per-kind toggle. printerState and
     * makeCollectionState are set by the settings reply, but takeOutState and mShopOrderState only
     * by the modify callbacks, so those two are null before then.
     */
    private String printerState;
    private String takeOutState;
    private String makeCollectionState;
    private String mShopOrderState;


    /**
     * Applies one visibility value to five rows: the current-printer row, the collection and
     * take-out rows, and both shop-order count rows.
     */
    public void setVisibleState(int printerStateUpdata) {
        mCurrentPrinter.setVisibility(printerStateUpdata);
        mRlPrintMakeCollections.setVisibility(printerStateUpdata);
        mPrintTakeOut.setVisibility(printerStateUpdata);
        rl_print_customer_count.setVisibility(printerStateUpdata);
        rl_print_shop_order_count.setVisibility(printerStateUpdata);
    }

    /**
     * Applies the server's settings. A printer_status of "1" opens the master and collection
     * switches, shows the per-kind switches and rows, and records collections as on; any other
     * value closes and hides them. A null bean only shows a toast.
     */
    @Override
    public void requsteGetSettingSuccess(PrintInfoEntity.DataBean printInfoEntity) {
        if (printInfoEntity != null) {
            if ("1".equals(printInfoEntity.getPrinter_status())) {
                svOpen.setOpened(true);
                this.printerState = ON;
                this.printerStateNew = "1";
                svMakeCollectionsSwitch.setVisibility(View.VISIBLE);
                svTakeOutSwitch.setVisibility(View.VISIBLE);
                sv_shop_order_switch.setVisibility(View.VISIBLE);
                svMakeCollectionsSwitch.setOpened(true);
                this.makeCollectionState = ON;
                SharePreferenceUtil.putString(mContext, "makeCollectionsPrintState", "on");
                setVisibleState(View.VISIBLE);
            } else {
                svOpen.setOpened(false);
                this.printerState = OFF;
                this.printerStateNew = "0";
                svMakeCollectionsSwitch.setVisibility(View.GONE);
                svTakeOutSwitch.setVisibility(View.GONE);
                sv_shop_order_switch.setVisibility(View.GONE);
                svMakeCollectionsSwitch.setOpened(false);
                this.makeCollectionState = OFF;
                SharePreferenceUtil.putString(mContext, "makeCollectionsPrintState", "off");
                setVisibleState(View.GONE);
            }
            // The four counts arrive as strings. Each Integer.parseInt throws on non-numeric text,
            // which leaves the screen only partly filled.
            mPrintCount = Integer.parseInt(printInfoEntity.getInstore_num());
            mPrintCustomerCount = Integer.parseInt(printInfoEntity.getCoustom_instore_num());
            printTakeOutCount = Integer.parseInt(printInfoEntity.getWaimai_num());
            printMoneyCount = Integer.parseInt(printInfoEntity.getMoney_num());

            // Each shop-order count goes both to its EditText and to its counter TextView, so the
            // touch swap shows the same number.
            ed_zhang.setText(String.valueOf(mPrintCount));
            tv_shop_order_count.setText(String.valueOf(mPrintCount));
            ed_zhang_customer.setText(String.valueOf(mPrintCustomerCount));
            tv_shop_order_count_customer.setText(String.valueOf(mPrintCustomerCount));
            mTvTakeOutCount.setText(String.valueOf(printTakeOutCount));
            mTvGatherCount.setText(String.valueOf(printMoneyCount));

            // Sets the plus and minus icons from each loaded value using the same rule as the
            // clicks: 0 or less hides minus, and 10 or more hides plus. For example, an
            // instore_num of "10" leaves only the minus icon visible.
            if (mPrintCount <= 0) {
                shopAddOrSignVisible(View.VISIBLE, View.INVISIBLE);
            } else if (mPrintCount >= 10) {
                shopAddOrSignVisible(View.INVISIBLE, View.VISIBLE);
            } else {
                shopAddOrSignVisible(View.VISIBLE, View.VISIBLE);
            }
            if (mPrintCustomerCount <= 0) {
                shopCustomerAddOrSignVisible(View.VISIBLE, View.INVISIBLE);
            } else if (mPrintCustomerCount >= 10) {
                shopCustomerAddOrSignVisible(View.INVISIBLE, View.VISIBLE);
            } else {
                shopCustomerAddOrSignVisible(View.VISIBLE, View.VISIBLE);
            }
            if (printTakeOutCount <= 0) {
                takeOutAddorSignVisible(View.VISIBLE, View.INVISIBLE);
            } else if (printTakeOutCount >= 10) {
                takeOutAddorSignVisible(View.INVISIBLE, View.VISIBLE);
            } else {
                takeOutAddorSignVisible(View.VISIBLE, View.VISIBLE);
            }
            if (printMoneyCount <= 0) {
                gatherAddorSignVisible(View.VISIBLE, View.INVISIBLE);
            } else if (printMoneyCount >= 10) {
                gatherAddorSignVisible(View.INVISIBLE, View.VISIBLE);
            } else {
                gatherAddorSignVisible(View.VISIBLE, View.VISIBLE);
            }
            // Every successful reply saves these counts and the parsed printer_status to
            // preferences.
            SharePreferenceUtil.putInt(mContext, "shopOrderPrintCount", mPrintCount);
            SharePreferenceUtil.putInt(mContext, "shopOrderCustomerPrintCount", mPrintCustomerCount);
            SharePreferenceUtil.putInt(mContext, "takeOutPrintState", printTakeOutCount);
            SharePreferenceUtil.putInt(mContext, "makeCollectionsPrintState", printMoneyCount);
            SharePreferenceUtil.putInt(mContext, "printer_status", Integer.parseInt(printInfoEntity.getPrinter_status()));
        } else {
            showToast("服务器错误");
        }
    }

    /**
     * Sets the visibility of one counter's plus and minus icons, in that order; the three methods
     * below do the same for the other counters.
     */
    private void shopAddOrSignVisible(int addVisable, int signVisaible) {
        iv_shop_order_count_add.setVisibility(addVisable);
        iv_shop_order_count_sign.setVisibility(signVisaible);
    }

    private void shopCustomerAddOrSignVisible(int addVisable, int signVisaible) {
        iv_shop_order_count_add_customer.setVisibility(addVisable);
        iv_shop_order_count_sign_customer.setVisibility(signVisaible);
    }

    private void gatherAddorSignVisible(int addVisable, int signVisaible) {
        mIvGatheringAdd.setVisibility(addVisable);
        mIvGatheringSub.setVisibility(signVisaible);
    }

    private void takeOutAddorSignVisible(int addVisable, int signVisaible) {
        mIvTakeOutCountAdd.setVisibility(addVisable);
        mIvTakeOutCountSign.setVisibility(signVisaible);
    }

    /**
     * Builds the presenter, passing this activity twice. The activity implements PrintSettingView,
     * whose callbacks are the requste and modify methods above.
     */
    @Override
    protected PrintSettingPresenter createPresenter() {
        return new PrintSettingPresenter(this, this);
    }

    /**
     * Shows the event's message as a toast, delivered on the main thread.
     */
    public void onEventMainThread(BlutoothPrintLineFailEvent event){
        ToastUtil.show(mContext,event.getMsg());
    }
}
