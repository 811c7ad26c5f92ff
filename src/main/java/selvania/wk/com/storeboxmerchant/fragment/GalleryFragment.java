/*
 * Shows one poster card and starts the push flow for it. newInstance packs six values into the
 * arguments bundle, and onCreate reads them back into fields. setupViews binds the views, sets the
 * title, loads the image with Glide and wires the button. A press asks the presenter whether the
 * promotion still has shop fans it can send to. The presenter replies through setNoShopFans, which
 * shows a dialog, or setHaveShopFans, which opens the fan list for a result. The GalleryView
 * getters hand the stored search word, shop type and top field back to the presenter.
 */
package selvania.wk.com.storeboxmerchant.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.PushListFansActivity;
import selvania.wk.com.storeboxmerchant.activity.shopfans.GeneralizeActiveActivity;
import selvania.wk.com.storeboxmerchant.base.AppManager;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;
import selvania.wk.com.storeboxmerchant.mvp.MvpFragment;
import selvania.wk.com.storeboxmerchant.mvp.engine.GalleryView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.shopfans.GalleryPresenter;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

public class GalleryFragment extends MvpFragment<GalleryPresenter> implements GalleryView {

    Context mContext;
    private String searchWord, promotionID, topField;
    private static final String FILENAME = "filename";
    private static final String IMAGE = "image";
    private static final String SHOPTYPE = "shoptype";
    private static final String SEARCHWORD = "searchWord";
    private static final String PROMOTIONID = "promotionID";
    private static final String TOPFIELD = "topfield";
    private int shoptype;
    private String filename;
    private String image;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_image)
    TextView btnImage;
    private Handler handler;
    private CommonDialog commonDialog;

    /**
     * Putting the values in the arguments bundle, not in fields, lets them be read again in
     * onCreate when the system re-creates the fragment.
     */
    public static GalleryFragment newInstance(String filename, String image, String promotionID,int shoptype, String searchWord, String topField) {
        GalleryFragment galleryFragment = new GalleryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(FILENAME, filename);
        bundle.putString(IMAGE, image);
        bundle.putInt(SHOPTYPE,shoptype);
        bundle.putString(SEARCHWORD,searchWord);
        bundle.putString(PROMOTIONID,promotionID);
        bundle.putString(TOPFIELD,topField);
        galleryFragment.setArguments(bundle);
        return galleryFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is cached here; it is null if the fragment is not attached at
        // creation.
        mContext = getActivity();
        Bundle bundle = getArguments();
        filename = bundle.getString(FILENAME);
        image = bundle.getString(IMAGE);
        // A missing shop type reads as 0.
        shoptype = bundle.getInt(SHOPTYPE,0);
        searchWord = bundle.getString(SEARCHWORD);
        promotionID = bundle.getString(PROMOTIONID);
        topField = bundle.getString(TOPFIELD);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.item_fancy_cover_flow;
    }

    @Override
    protected void setupViews(View view) {
        ButterKnife.bind(this, view);
        // promotionID comes from the arguments, so the check runs against the promotion this card
        // was built for.
        btnImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //检查该推广是否还有可发送的店粉
                mvpPresenter.checkShopFansNum(promotionID);

            }
        });
        tvTitle.setText(filename);
        // The load2 image shows while loading, and the white color shows if the load fails, so the
        // card is never left blank.
        Glide.with(getContext())
                .load(image).placeholder(R.mipmap.load2).error(R.color.white).into(ivImage);
        // This handler runs on the thread that calls setupViews, normally the main thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // For message 1 it closes the dialog made in setNoShopFans, then finishes the
                // generalize activity if one is still recorded. Other message codes are ignored.
                if (msg.what == 1) {
                    commonDialog.dismiss();
                    if (GeneralizeActiveActivity.generalizeActiveActivity !=null){
                        AppManager.getInstance().finishActivity(GeneralizeActiveActivity.generalizeActiveActivity);
                    }
                }
            }
        };
    }

    @Override
    protected void requestNetworkData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected GalleryPresenter createPresenter() {
        // The presenter gets this fragment as its view and the context for its requests.
        return new GalleryPresenter(this, getContext());
    }

    @Override
    public String getSearchWord() {
        return searchWord;
    }

    @Override
    public void setNoShopFans(String numberShop) {
        Log.i("无发送店粉数据", "" + numberShop);
        commonDialog = CommonDialog.createTitleDialog(getContext(), true);
        commonDialog.setTitleMediate("店粉已接收过此海报\n或今天已接收过其他海报");
        commonDialog.show();
    }

    @Override
    public void setHaveShopFans() {
        Bundle bundle = new Bundle();
        bundle.putInt("shopway",2);
        bundle.putInt("shoptype",shoptype);
        bundle.putString("promotionID",promotionID);
        bundle.putString("searchWord",searchWord);
        bundle.putString("topfield",topField);
        ((BaseActivity) getActivity()).toActivityForResult(PushListFansActivity.class,bundle, 200);
    }
    @Override
    public String getShoptype() {
        // The int is turned into a string, so a missing shop type comes back as "0".
        return shoptype+"";
    }

    @Override
    public String getTopField() {
        return topField;
    }
}
