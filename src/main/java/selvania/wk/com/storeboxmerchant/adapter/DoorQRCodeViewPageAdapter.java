/*
 * Pages through a store's QR codes, one page per list entry, each showing the merchant and shop
 * names read through SharePreferenceUtil, plus the entry's remark, number and image loaded with
 * Glide. instantiateItem builds and attaches a page, destroyItem detaches it, and setPrimaryItem
 * passes the current page and its position to the BtnSave callback given to the constructor.
 * Returning POSITION_NONE from getItemPosition makes every page rebuild on notifyDataSetChanged.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.merchant.DoorQRCodeEntity;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/**
 * 门店二维码viewpage
 */
public class DoorQRCodeViewPageAdapter extends PagerAdapter {

    /**
     * The constructor's list is kept as given; getCount and each page read it, and getCodeList
     * returns that same object.
     */
    List<DoorQRCodeEntity.ListBean> codeList;
    private Context mContext;
    /**
     * The page last made primary; it is replaced on every setPrimaryItem call.
     */
    private View mCurrentView;

    public List<DoorQRCodeEntity.ListBean> getCodeList() {
        return codeList;
    }

    public DoorQRCodeViewPageAdapter(Context mContext, List<DoorQRCodeEntity.ListBean> codeList,BtnSave btnSaveImage) {
        this.codeList = codeList;
        this.mContext = mContext;
        this.btnSaveImage = btnSaveImage;
    }

    public interface BtnSave{
        void  btnSaveImage(View mCurrentView,int position);
    }
    /**
     * Must be non-null, because setPrimaryItem calls it directly with no check.
     */
    BtnSave btnSaveImage;

    @Override
    public int getCount() {
        return codeList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent and added to the container below; the view itself is the key
        // object, which isViewFromObject compares by identity.
        View v = View.inflate(mContext, R.layout.item_door_qrcode_viewpager, null);
        AutoUtils.autoSize(v);
        TextView tv_company_name = (TextView) v.findViewById(R.id.tv_companyName);
        TextView tv_company = (TextView) v.findViewById(R.id.tv_company);
        TextView tv_note_name = (TextView) v.findViewById(R.id.tv_note_name);
        tv_company_name.setText(SharePreferenceUtil.getString(mContext, "merchant_name"));
        tv_company.setText(SharePreferenceUtil.getSaveString(mContext, "shopname"));
        tv_note_name.setText(codeList.get(position).getQr_remarks());
        ImageView iv_QRcode = (ImageView) v.findViewById(R.id.iv_qrcode);
        TextView tv_QRCode = (TextView) v.findViewById(R.id.tv_QRCode);
        tv_QRCode.setText(codeList.get(position).getCodenum());
        Log.d("数据",codeList.toString());
        // If the image fails to load, Glide shows the s_state_pic_icon image in its place.
        Glide.with(mContext).load(codeList.get(position).getCodeurl()).error(R.mipmap.s_state_pic_icon).into(iv_QRcode);
        // The page must be in the container before it is returned, since destroyItem later removes
        // this same view from it.
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object any) {
        container.removeView((View) any);
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object any) {
        mCurrentView = (View) any;
        // Forwards the page now in front together with its position to the callback.
        btnSaveImage.btnSaveImage(mCurrentView,position);
    }
    /**
     * Reporting every page as gone makes the pager destroy and rebuild them all on
     * notifyDataSetChanged, so changes to codeList or the saved names show up.
     */
    @Override
    public int getItemPosition(Object object) {
        //重写此方法，刷新页面回掉次方法
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // A page matches its key only when they are the same object, which holds because
        // instantiateItem returns the page view itself.
        return arg0 == arg1;
    }
}
