package selvania.wk.com.storeboxmerchant.activity.workbench;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.Anticlockwise;
import selvania.wk.com.storeboxmerchant.views.CircleImageView;
import selvania.wk.com.storeboxmerchant.views.tagLayout.FlowTagLayout;

public class NewOutActivity$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.activity.workbench.NewOutActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.activity.workbench.NewOutActivity> implements Unbinder {
    protected T target;

    private View viewBtnRefuse;

    private View viewBtnAgree;

    private View viewBtnSq;

    private View viewIvEdLike;

    private View viewTvPhone;

    private View viewRelyIvOpen;

    private View viewBtnBack;

    private View viewBtnWmInvoice;

    private View viewIvPhone;

    private View viewIvEditShopFansInfo;

    private View viewRelyIvOpen2;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tvOrderType = finder.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
      target.tvDiningTable = finder.findRequiredViewAsType(source, R.id.tv_dining_table, "field 'tvDiningTable'", RelativeLayout.class);
      target.mDishNamesrecyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview_dish_names_number_inventory, "field 'mDishNamesrecyclerview'", RecyclerView.class);
      target.tvLunchBox = finder.findRequiredViewAsType(source, R.id.tv_lunch_box, "field 'tvLunchBox'", TextView.class);
      target.tvLunchBoxMoney = finder.findRequiredViewAsType(source, R.id.tv_lunch_box_money, "field 'tvLunchBoxMoney'", TextView.class);
      target.relyLunchBox = finder.findRequiredViewAsType(source, R.id.rely_lunch_box, "field 'relyLunchBox'", RelativeLayout.class);
      target.tvTextWmShippingFee = finder.findRequiredViewAsType(source, R.id.tv_text_wm_shipping_fee, "field 'tvTextWmShippingFee'", TextView.class);
      target.tvWmShippingFee = finder.findRequiredViewAsType(source, R.id.tv_wm_shipping_fee, "field 'tvWmShippingFee'", TextView.class);
      target.relyShippingFee = finder.findRequiredViewAsType(source, R.id.rely_shipping_fee, "field 'relyShippingFee'", RelativeLayout.class);
      target.tvTitleTextTime = finder.findRequiredViewAsType(source, R.id.tv_title_text_time, "field 'tvTitleTextTime'", TextView.class);
      target.tvTitleTime = finder.findRequiredViewAsType(source, R.id.tv_title_time, "field 'tvTitleTime'", TextView.class);
      target.relyRequiredTime = finder.findRequiredViewAsType(source, R.id.rely_required_time, "field 'relyRequiredTime'", RelativeLayout.class);
      target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
      target.relyAddress = finder.findRequiredViewAsType(source, R.id.rely_address, "field 'relyAddress'", RelativeLayout.class);
      target.tvTextRemarkInvoice = finder.findRequiredViewAsType(source, R.id.tv_text_remark_invoice, "field 'tvTextRemarkInvoice'", TextView.class);
      target.tvRemarkInvoice = finder.findRequiredViewAsType(source, R.id.tv_remark_invoice, "field 'tvRemarkInvoice'", TextView.class);
      target.rlRemarkInvoice = finder.findRequiredViewAsType(source, R.id.rl_remark_invoice, "field 'rlRemarkInvoice'", RelativeLayout.class);
      target.tvOrderNumber = finder.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
      target.rlOrderNumber = finder.findRequiredViewAsType(source, R.id.rl_order_number, "field 'rlOrderNumber'", RelativeLayout.class);
      target.tvCreateTime = finder.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
      target.rlCreateTime = finder.findRequiredViewAsType(source, R.id.rl_create_time, "field 'rlCreateTime'", RelativeLayout.class);
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", Anticlockwise.class);
      target.tvTimeReminder = finder.findRequiredViewAsType(source, R.id.tv_time_reminder, "field 'tvTimeReminder'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onClick'");
      target.btnRefuse = finder.castView(view, R.id.btn_refuse, "field 'btnRefuse'");
      viewBtnRefuse = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onClick'");
      target.btnAgree = finder.castView(view, R.id.btn_agree, "field 'btnAgree'");
      viewBtnAgree = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.relyMode = finder.findRequiredViewAsType(source, R.id.rely_mode, "field 'relyMode'", LinearLayout.class);
      target.lilyUnfinished = finder.findRequiredViewAsType(source, R.id.lily_unfinished, "field 'lilyUnfinished'", LinearLayout.class);
      target.tvBillMoney = finder.findRequiredViewAsType(source, R.id.tv_bill_money, "field 'tvBillMoney'", TextView.class);
      target.tvAccounts = finder.findRequiredViewAsType(source, R.id.tv_accounts, "field 'tvAccounts'", TextView.class);
      target.tvCardDiscountCard = finder.findRequiredViewAsType(source, R.id.tv_card_discount_card, "field 'tvCardDiscountCard'", TextView.class);
      target.discountCardLayout = finder.findRequiredViewAsType(source, R.id.discount_card_layout, "field 'discountCardLayout'", RelativeLayout.class);
      target.lilyReceived = finder.findRequiredViewAsType(source, R.id.lily_received, "field 'lilyReceived'", RelativeLayout.class);
      target.tvRefundMoney1 = finder.findRequiredViewAsType(source, R.id.tv_refund_money_1, "field 'tvRefundMoney1'", TextView.class);
      target.relyRefund = finder.findRequiredViewAsType(source, R.id.rely_refund, "field 'relyRefund'", RelativeLayout.class);
      target.tvDining = finder.findRequiredViewAsType(source, R.id.tv_dining, "field 'tvDining'", TextView.class);
      target.relyDiningNumber = finder.findRequiredViewAsType(source, R.id.rely_dining_number, "field 'relyDiningNumber'", RelativeLayout.class);
      target.tvRemarkText = finder.findRequiredViewAsType(source, R.id.tv_remark_text, "field 'tvRemarkText'", TextView.class);
      target.relyRemarkUnderway = finder.findRequiredViewAsType(source, R.id.rely_remark_underway, "field 'relyRemarkUnderway'", RelativeLayout.class);
      target.ivPhoto = finder.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
      target.tvClientType = finder.findRequiredViewAsType(source, R.id.tv_client_type, "field 'tvClientType'", TextView.class);
      target.tvMemberName = finder.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
      target.tv_wx_describe = finder.findRequiredViewAsType(source, R.id.tv_wx_describe, "field 'tv_wx_describe'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_sq, "field 'btnSq' and method 'onClick'");
      target.btnSq = finder.castView(view, R.id.btn_sq, "field 'btnSq'");
      viewBtnSq = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.tvValue = finder.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
      target.tvSumMonetary = finder.findRequiredViewAsType(source, R.id.tv_sum_monetary, "field 'tvSumMonetary'", TextView.class);
      target.tvNumberConsumption = finder.findRequiredViewAsType(source, R.id.tv_number_consumption, "field 'tvNumberConsumption'", TextView.class);
      target.tvTimeDifferenceNumber = finder.findRequiredViewAsType(source, R.id.tv_time_difference_number, "field 'tvTimeDifferenceNumber'", TextView.class);
      target.relyConsumptionNumber = finder.findRequiredViewAsType(source, R.id.rely_consumption_number, "field 'relyConsumptionNumber'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.iv_ed_like, "field 'ivEdLike' and method 'onClick'");
      target.ivEdLike = finder.castView(view, R.id.iv_ed_like, "field 'ivEdLike'");
      viewIvEdLike = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.flowtaglayoutLike = finder.findRequiredViewAsType(source, R.id.flowtaglayout_like, "field 'flowtaglayoutLike'", FlowTagLayout.class);
      target.relyLike = finder.findRequiredViewAsType(source, R.id.rely_like, "field 'relyLike'", RelativeLayout.class);
      target.scrollview = finder.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
      target.tvSexAndBirthday = finder.findRequiredViewAsType(source, R.id.tv_sexAndBirthday, "field 'tvSexAndBirthday'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
      target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
      viewTvPhone = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.rely_iv_open, "field 'relyIvOpen' and method 'onClick'");
      target.relyIvOpen = finder.castView(view, R.id.rely_iv_open, "field 'relyIvOpen'");
      viewRelyIvOpen = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.tvMyInvoice = finder.findRequiredViewAsType(source, R.id.tv_my_invoice, "field 'tvMyInvoice'", TextView.class);
      target.tvMyRemark = finder.findRequiredViewAsType(source, R.id.tv_my_remark, "field 'tvMyRemark'", TextView.class);
      target.relyMyRemark = finder.findRequiredViewAsType(source, R.id.rely_my_remark, "field 'relyMyRemark'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
      viewBtnBack = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_wm_invoice, "method 'onClick'");
      viewBtnWmInvoice = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_phone, "method 'onClick'");
      viewIvPhone = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_editshopfansinfo, "method 'onClick'");
      viewIvEditShopFansInfo = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.rely_iv_open_2, "method 'onClick'");
      viewRelyIvOpen2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.tvOrderType = null;
      target.tvDiningTable = null;
      target.mDishNamesrecyclerview = null;
      target.tvLunchBox = null;
      target.tvLunchBoxMoney = null;
      target.relyLunchBox = null;
      target.tvTextWmShippingFee = null;
      target.tvWmShippingFee = null;
      target.relyShippingFee = null;
      target.tvTitleTextTime = null;
      target.tvTitleTime = null;
      target.relyRequiredTime = null;
      target.tvAddress = null;
      target.relyAddress = null;
      target.tvTextRemarkInvoice = null;
      target.tvRemarkInvoice = null;
      target.rlRemarkInvoice = null;
      target.tvOrderNumber = null;
      target.rlOrderNumber = null;
      target.tvCreateTime = null;
      target.rlCreateTime = null;
      target.tvTime = null;
      target.tvTimeReminder = null;
      target.btnRefuse = null;
      target.btnAgree = null;
      target.relyMode = null;
      target.lilyUnfinished = null;
      target.tvBillMoney = null;
      target.tvAccounts = null;
      target.tvCardDiscountCard = null;
      target.discountCardLayout = null;
      target.lilyReceived = null;
      target.tvRefundMoney1 = null;
      target.relyRefund = null;
      target.tvDining = null;
      target.relyDiningNumber = null;
      target.tvRemarkText = null;
      target.relyRemarkUnderway = null;
      target.ivPhoto = null;
      target.tvClientType = null;
      target.tvMemberName = null;
      target.tv_wx_describe = null;
      target.btnSq = null;
      target.tvValue = null;
      target.tvSumMonetary = null;
      target.tvNumberConsumption = null;
      target.tvTimeDifferenceNumber = null;
      target.relyConsumptionNumber = null;
      target.ivEdLike = null;
      target.flowtaglayoutLike = null;
      target.relyLike = null;
      target.scrollview = null;
      target.tvSexAndBirthday = null;
      target.tvPhone = null;
      target.relyIvOpen = null;
      target.tvMyInvoice = null;
      target.tvMyRemark = null;
      target.relyMyRemark = null;

      viewBtnRefuse.setOnClickListener(null);
      viewBtnRefuse = null;
      viewBtnAgree.setOnClickListener(null);
      viewBtnAgree = null;
      viewBtnSq.setOnClickListener(null);
      viewBtnSq = null;
      viewIvEdLike.setOnClickListener(null);
      viewIvEdLike = null;
      viewTvPhone.setOnClickListener(null);
      viewTvPhone = null;
      viewRelyIvOpen.setOnClickListener(null);
      viewRelyIvOpen = null;
      viewBtnBack.setOnClickListener(null);
      viewBtnBack = null;
      viewBtnWmInvoice.setOnClickListener(null);
      viewBtnWmInvoice = null;
      viewIvPhone.setOnClickListener(null);
      viewIvPhone = null;
      viewIvEditShopFansInfo.setOnClickListener(null);
      viewIvEditShopFansInfo = null;
      viewRelyIvOpen2.setOnClickListener(null);
      viewRelyIvOpen2 = null;

      this.target = null;
    }
  }
}
