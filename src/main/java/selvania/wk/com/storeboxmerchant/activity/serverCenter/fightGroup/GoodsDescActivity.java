/*
 * Edits an ordered list of description items (text, picture or video) and, on save, posts the list
 * over EventBus and closes. initData reads the ISLIST flag and, when it is set, converts each
 * DescToJsonBean from the intent into a GoodsDescBean by its meta_type, then binds the list to
 * GoodsDescAdapter. New items come from a bottom popup. Text is appended at once. Picture and
 * camera choices request permissions, and the grant callbacks start TakePhoto; the chosen image is
 * uploaded through the presenter and appended in onAddImageSuc. Video takes an address from a
 * dialog. Every edit mutates the shared list and republishes it with updateAdapter, and
 * setAddLayoutVisivle switches between the empty-state add button and the list container by the
 * list's size.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.GoodsDescAdapter;
import selvania.wk.com.storeboxmerchant.adapter.SupportStoreAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup.DescToJsonBean;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup.GoodsDescBean;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.fightGroup.GoodsDescView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.fightGroup.GoodsDescPresenter;
import selvania.wk.com.storeboxmerchant.photoLibrary.CheckImageUtils;
import selvania.wk.com.storeboxmerchant.utils.DoubleClickUtils;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

public class GoodsDescActivity extends MvpActivity<GoodsDescPresenter> implements GoodsDescView, View.OnClickListener, TakePhoto.TakeResultListener, InvokeListener {
    /**
     * 标题栏左侧返回图标
     */
    @BindView(R.id.btn_back)
    public LinearLayout mLLBack;
    /**
     * 标题栏中间的标题
     */
    @BindView(R.id.title)
    public TextView mTvTitle;
    /**
     * 标题栏的保存按钮
     */
    @BindView(R.id.tv_cancel)
    public TextView mTvSave;
    /**
     * 最开始只有一个添加商品图文描述按钮的线性布局
     */
    @BindView(R.id.goods_desc_add_ll)
    public LinearLayout mLlFirstAdd;

    /**
     * 用户添加了商品图文描述之后显示的布局，内部有一个recyclerview用于显示图文
     */
    @BindView(R.id.goods_desc_add_rl)
    public RelativeLayout mRlContainer;

    @BindView(R.id.goods_desc_content_rl)
    public RecyclerView mRlData;

    /**
     * 添加图文按钮
     */
    @BindView(R.id.goods_desc_bottom_rl)
    public LinearLayout mRlDescBottom;
    /**
     * Created lazily on first show from classifyWindowView, which initData inflates beforehand.
     */
    PopupWindow mClassifyWindow;
    private View classifyWindowView;
    /**
     * The one list every edit mutates; each change is followed by adapter.updateAdapter so the
     * screen matches it.
     */
    public List<GoodsDescBean> list = new ArrayList<>();
    List<DescToJsonBean> jsonBeans = new ArrayList<>();
    /**
     * True when the caller passes existing items in the intent; overwritten in initData from the
     * ISLIST extra.
     */
    private boolean isCreate = true;
    public GoodsDescAdapter adapter;
    private TakePhoto takePhoto;
    /**
     * 当前条目的类型
     */
    private int currentItemType;
    private CheckImageUtils mCheckImageUtil;
    /**
     * Intent extra keys. ISLIST holds a boolean, and ARRAY_LIST holds a parcelable list of
     * DescToJsonBean that is read only when ISLIST is true.
     */
    public static final String ISLIST = "islist";
    public static final String ARRAY_LIST = "list";
    /**
     * These codes must match the PermissionGrant and PermissionDenied annotations and the proxy's
     * switch: 3 for the camera, 2 for storage.
     */
    private static final int REQUEST_CODE_CAMERA = 3;
    private static final int REQUEST_CODE_SDCARD = 2;


    @Override
    protected GoodsDescPresenter createPresenter() {
        return new GoodsDescPresenter(this, this);
    }

    @Override
    protected void setupViews() {
        // The layout must be set before ButterKnife.bind, and binding must finish before initData,
        // which uses the bound views.
        setContentView(R.layout.activity_goods_desc_layout);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Inflates the add-type popup once. The activity is the click listener for every option, so
     * choices arrive in onClick.
     */
    private void initClassifyPopWindow() {
        ViewGroup mViewGroup = (ViewGroup) getWindow().getDecorView();
        // Inflated against the decor view with attachToRoot false, so layout params resolve
        // without the view being added to the window.
        classifyWindowView = LayoutInflater.from(GoodsDescActivity.this).inflate(R.layout.pop_goods_desc_type_layout, mViewGroup, false);
        AutoUtils.autoSize(classifyWindowView);
        LinearLayout text = ((LinearLayout) classifyWindowView.findViewById(R.id.pop_goods_desc_text));
        LinearLayout pic = ((LinearLayout) classifyWindowView.findViewById(R.id.pop_goods_desc_pic));
        LinearLayout camera = ((LinearLayout) classifyWindowView.findViewById(R.id.pop_goods_desc_camera));
        LinearLayout video = ((LinearLayout) classifyWindowView.findViewById(R.id.pop_goods_desc_video));
        TextView cancle = ((TextView) classifyWindowView.findViewById(R.id.pop_goods_desc_cancle_tv));
        camera.setOnClickListener(this);
        pic.setOnClickListener(this);
        text.setOnClickListener(this);
        video.setOnClickListener(this);
        cancle.setOnClickListener(this);

    }

    private void initData() {
        mTvTitle.setText("商品图文描述");
        mTvSave.setVisibility(View.VISIBLE);
        mTvSave.setText("保存");
        initClassifyPopWindow();
        // getExtras is read directly, so the starting intent must carry extras that include
        // ISLIST.
        isCreate = getIntent().getExtras().getBoolean(ISLIST);
        if (isCreate) {
            mLlFirstAdd.setVisibility(View.GONE);
            mRlContainer.setVisibility(View.VISIBLE);
            // Replaces the empty default list, so ARRAY_LIST must be present whenever ISLIST is
            // true.
            jsonBeans = getIntent().getParcelableArrayListExtra(ARRAY_LIST);
            for (int i = 0; i < jsonBeans.size(); i++) {
                GoodsDescBean bean = new GoodsDescBean();
                // Maps meta_type to an item type, puts content in the matching field and empty
                // strings in the other two. For example, meta_type "image" with content "a.jpg"
                // becomes a picture item with picUrl "a.jpg".
                if (TextUtils.equals("text", jsonBeans.get(i).meta_type)) {
                    bean.textDesc = jsonBeans.get(i).content;
                    bean.itemType = GoodsDescAdapter.ITEM_TYPE_TEXT;
                    bean.vidioUrl = "";
                    bean.picUrl = "";
                } else if (TextUtils.equals("image", jsonBeans.get(i).meta_type)) {
                    bean.picUrl = jsonBeans.get(i).content;
                    bean.itemType = GoodsDescAdapter.ITEM_TYPE_PIC;
                    bean.vidioUrl = "";
                    bean.textDesc = "";
                } else if (TextUtils.equals("video", jsonBeans.get(i).meta_type)) {
                    bean.vidioUrl = jsonBeans.get(i).content;
                    bean.itemType = GoodsDescAdapter.ITEM_TYPE_VEDIO;
                    bean.picUrl = "";
                    bean.textDesc = "";
                }
                // A bean whose meta_type matches none of the three is still added, with its fields
                // at their defaults.
                list.add(bean);
            }
        } else {
            mLlFirstAdd.setVisibility(View.VISIBLE);
            mRlContainer.setVisibility(View.GONE);
        }
        // The adapter is built over this same list instance, and later edits to list are what
        // updateAdapter republishes.
        adapter = new GoodsDescAdapter(list, this);
        mRlData.setLayoutManager(new LinearLayoutManager(this));
        mRlData.setAdapter(adapter);
        adapter.setOnItemClickListener(new SupportStoreAdapter.OnItemClicklistener() {
            @Override
            public void onItemClick(int position, int resId) {

                // A tap on the player finds the view holder at that position and starts its player
                // view.
                if (resId == R.id.item_desc_vv) {
                    JzvdStd jzvdStd = (JzvdStd) mRlData.findViewHolderForAdapterPosition(position).itemView.findViewById(resId);
                    jzvdStd.startVideo();
                } else if (resId == R.id.item_text_move_up_ll || resId == R.id.item_pic_move_up_ll || resId == R.id.item_video_move_up_ll) {
                    //上移
                    adapter.notifyItemMoved(position, position - 1);
                    // The adapter is told of the move first, then the backing list is swapped to
                    // match. For example, moving up at position 2 swaps items 1 and 2.
                    Collections.swap(list, position - 1, position);
                    adapter.updateAdapter(list);


                } else if (resId == R.id.item_text_delete_ll || resId == R.id.item_pic_delete_ll || resId == R.id.item_video_delete_ll) {
                    //删除
                    list.remove(position);
                    // After removal, visibility follows the new size: deleting the last item
                    // brings the first add button back.
                    adapter.updateAdapter(list);
                    if (list.size() > 0) {
                        mLlFirstAdd.setVisibility(View.GONE);
                        mRlContainer.setVisibility(View.VISIBLE);
                    } else {
                        mLlFirstAdd.setVisibility(View.VISIBLE);
                        mRlContainer.setVisibility(View.GONE);
                    }


                }
            }
        });

        adapter.setOnTextChangeListener(new GoodsDescAdapter.onTextChangeListener() {
            @Override
            public void onTextChanged(int position, String text) {
                // Text edits are written straight into the bean at that position, so list holds
                // the current text when save posts it.
                list.get(position).textDesc = (text);
                adapter.updateAdapter(list);

            }
        });
    }


    @OnClick({R.id.btn_back, R.id.goods_desc_add_ll, R.id.goods_desc_bottom_rl, R.id.tv_cancel})
    public void onClickView(View view) {
        // Proceeds only when DoubleClickUtils.isFastClick returns true; otherwise the click is
        // dropped. onClick uses the same guard.
        if (!DoubleClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_cancel:

                // Saving an empty list shows a toast and keeps the screen open.
                if (list != null && list.size() == 0) {
                    ToastUtil.show(this, "请添加商品图文描述");
                    return;
                }
                // Posts the adapter's list on the default EventBus, for whatever subscriber
                // receives that type, then closes the screen.
                EventBus.getDefault().post(adapter.getList());
                finish();
                break;

            // The first add button and the bottom add bar both open the same type popup.
            case R.id.goods_desc_add_ll:
            case R.id.goods_desc_bottom_rl:
                //添加图文
                showClassifyPopWindow();
                break;
            default:
                break;
        }

    }

    private void showClassifyPopWindow() {
        // Built on first use, then reused on later shows.
        if (mClassifyWindow == null) {
            mClassifyWindow = PopwindowUtils.getInstance(this, classifyWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        }
        // Shown from the bottom, with the title view passed as the anchor.
        PopwindowUtils.showBottomPop(mClassifyWindow, mTvTitle);
    }


    /**
     * Reached through the permission proxy when code 2 is denied; it only shows a toast.
     */
    @PermissionDenied(REQUEST_CODE_SDCARD)
    public void requestSdcardFailed() {
        Toast.makeText(this, "sd卡没法访问!", Toast.LENGTH_SHORT).show();
    }

    @PermissionDenied(REQUEST_CODE_CAMERA)
    public void requestCallPhoneFailed() {
        Toast.makeText(this, "相机打开失败!", Toast.LENGTH_SHORT).show();

    }

    /**
     * Camera grant: starts TakePhoto through CheckImageUtils with cropping on. The picked image
     * arrives in takeSuccess.
     */
    @PermissionGrant(value = REQUEST_CODE_CAMERA)
    public void requestCallPhoneSuccess() {
        mCheckImageUtil = new CheckImageUtils();
        mCheckImageUtil.isSetCrop = true;
        mCheckImageUtil.takePhotoWithCrop(getTakePhoto(), 128);
    }

    /**
     * Storage grant follows the same path as the camera grant, with its own argument to
     * takePhotoWithCrop.
     */
    @PermissionGrant(value = REQUEST_CODE_SDCARD)
    public void requestSdcardSuccess() {
        mCheckImageUtil = new CheckImageUtils();
        mCheckImageUtil.isSetCrop = true;
        mCheckImageUtil.takePhotoWithCrop(getTakePhoto(), 129);

    }

    /**
     * Lazily wraps a TakePhotoImpl in TakePhotoInvocationHandler, so calls pass through invoke for
     * permission checks. The one instance is reused so that activity results reach the same object
     * that started the pick.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));

        }
        return takePhoto;
    }

    /**
     * 将返回结果交给TakePhoto处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to TakePhoto first, so captured or picked images reach takeSuccess, then to
        // the superclass.
        try {
            getTakePhoto().onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {

        }
    }

    /**
     * Holds the dialog's input field, looked up again on each confirm.
     */
    EditText editText = null;

    /**
     * Handles the popup's choices. The popup is dismissed before any branch runs.
     */
    @Override
    public void onClick(View v) {
        if (!DoubleClickUtils.isFastClick()) {
            return;
        }
        if (mClassifyWindow != null)
            mClassifyWindow.dismiss();
        /**
         * 商品图文描述类型:1,文本;2,图片;3,视频
         */
        switch (v.getId()) {
            case R.id.pop_goods_desc_text:
                //文本
                currentItemType = GoodsDescAdapter.ITEM_TYPE_TEXT;
                // A text item is appended empty at once; the user fills it in through the list's
                // text box.
                GoodsDescBean goodsDescBean1 = new GoodsDescBean();
                goodsDescBean1.itemType = GoodsDescAdapter.ITEM_TYPE_TEXT;
                list.add(goodsDescBean1);
                setAddLayoutVisivle();
                adapter.updateAdapter(list);
                break;
            case R.id.pop_goods_desc_pic:
                //图片

                currentItemType = GoodsDescAdapter.ITEM_TYPE_PIC;
                // Storage permission is requested only when no rationale is due. If one is due,
                // this branch does nothing.
                if (!MPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_SDCARD)) {
                    MPermissions.requestPermissions(this, REQUEST_CODE_SDCARD, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.pop_goods_desc_camera:
                //相机
                currentItemType = GoodsDescAdapter.ITEM_TYPE_PIC;
                if (!MPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA, REQUEST_CODE_CAMERA)) {
                    // Camera use also needs external storage, so both permissions are asked for
                    // under code 3.
                    MPermissions.requestPermissions(this, REQUEST_CODE_CAMERA, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.pop_goods_desc_video:
                currentItemType = GoodsDescAdapter.ITEM_TYPE_VEDIO;
                CommonDialog
                        .createDialogEditText(this, true, false, true, true, "添加")
                        .setTitle("添加视频")
                        .setOnDealListener(new CommonDialog.OnDealClickListener() {
                            @Override
                            public void onOkCallback() {

                                // The field is read from CommonDialog's static confirmDialog,
                                // which must be the dialog just shown.
                                editText = (EditText) CommonDialog.confirmDialog.findViewById(R.id.et_message);
                                if (TextUtils.isEmpty(editText.getText().toString())) {
                                    ToastUtil.show(GoodsDescActivity.this, "视频地址不能为空");
                                    return;
                                } else {
                                    String inputText = editText.getText().toString();
                                    Log.e("---------------", inputText);
                                    if (!TextUtils.isEmpty(inputText)) {

                                        if (!URLUtil.isHttpUrl(editText.getText().toString()) && !URLUtil.isHttpsUrl(editText.getText().toString())) {
                                            ToastUtil.show(GoodsDescActivity.this, "请输入正确的网络地址");
                                        } else {
                                            // An address containing the first host but not the
                                            // second is rejected with a toast. Every other
                                            // accepted address is appended as a video item.
                                            if (inputText.contains("wxsnsdy.tc.qq.com") && !inputText.contains("v.qq.com")) {
                                                ToastUtil.show(GoodsDescActivity.this, "请输入腾讯视频地址");
                                            } else {
                                                GoodsDescBean goodsDescBean = new GoodsDescBean();
                                                goodsDescBean.vidioUrl = inputText;
                                                goodsDescBean.itemType = GoodsDescAdapter.ITEM_TYPE_VEDIO;
                                                list.add(goodsDescBean);
                                                setAddLayoutVisivle();
                                                adapter.updateAdapter(list);
                                            }
                                        }
                                    }
                                }


                            }

                            @Override
                            public void onCancelCallback() {
                            }
                        })
                        .show();
                break;
            case R.id.pop_goods_desc_cancle_tv:
                // Cancel adds nothing; it only reapplies the layout for the current list size.
                setAddLayoutVisivle();
                break;
            default:
                break;
        }

    }

    /**
     * 拍照或选图成功后上传图片，优先使用压缩后的路径
     *
     * @param result
     */
    @Override
    public void takeSuccess(TResult result) {
        // Uploads the compressed path when there is one, otherwise the original. The outcome
        // returns in onAddImageSuc or onAddImageFailuer.
        if (TextUtils.isEmpty(result.getImage().getCompressPath())) {
            mvpPresenter.upLoadImage(result.getImage().getOriginalPath());
        } else {
            mvpPresenter.upLoadImage(result.getImage().getCompressPath());
        }

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Asks PermissionManager whether the TakePhoto method about to run has its permissions,
        // and returns that answer to the invocation handler.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        return type;
    }

    @Override
    public void takeCancel() {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void onAddImageSuc(String iconUrl) {
        ToastUtil.show(this, "上传成功");
        GoodsDescBean goodsDescBean = new GoodsDescBean();
        goodsDescBean.itemType = GoodsDescAdapter.ITEM_TYPE_PIC;
        // The returned path is appended to a fixed base address to form the picture URL. The new
        // picture item goes to the end of the list.
        goodsDescBean.picUrl = "http://admin.merchant-host.example/" + iconUrl;
        list.add(goodsDescBean);
        setAddLayoutVisivle();
        adapter.updateAdapter(list);
    }

    /**
     * Shows the list container when list has items, and otherwise the first add button. For
     * example, size 0 shows the add button.
     */
    public void setAddLayoutVisivle() {
        boolean isShow = (list != null) & (list.size() > 0);
        if (isShow) {
            mLlFirstAdd.setVisibility(View.GONE);
            mRlContainer.setVisibility(View.VISIBLE);
        } else {
            mLlFirstAdd.setVisibility(View.VISIBLE);
            mRlContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAddImageFailuer(String msg) {
        // A failed upload only shows the message; list stays unchanged.
        ToastUtil.show(this, msg);

    }

    @Override
    protected void setListener() {

    }


}
