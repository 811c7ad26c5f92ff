/*
 * Drives a store QR-code screen: it loads the shop's QR codes into a ViewPager with one dot per
 * page, keeps the dots and the remark button in step with the current page, edits remarks, binds
 * new codes and saves the current card as a PNG. loadQRCode fills doorQRCodeEntity and builds
 * doorAdapter, and the adapter's callback leaves the card view in rl. setShopQrRemark, getNote,
 * the page listener and cutSaveImage all read this state, so they rely on a successful load first.
 * lastPosition tracks which dot to turn off on the next page change.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.DoorQRCodeViewPageAdapter;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.DoorQRCodeEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.DoorQRCodeResult;
import selvania.wk.com.storeboxmerchant.entity.merchant.SetRemarkResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.DoorStroeQRCodeView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.utils.ViewUtil;

public class DoorStroeQRCodePresenter extends BasePresenter<DoorStroeQRCodeView> {
    private MovieService movieService;
    private View rl = null;// 适配器回调传入的布局，用于截屏保存
    /**
     * The last decoded QR data; setShopQrRemark looks up the current page's qr_id in its list.
     */
    DoorQRCodeEntity doorQRCodeEntity;
    /**
     * Built anew on each non-empty load; getNote, the page listener and a successful remark update
     * read its code list.
     */
    DoorQRCodeViewPageAdapter doorAdapter;
    /**
     * 上一页的索引值
     */
    protected int lastPosition = 0;


    public DoorStroeQRCodePresenter(DoorStroeQRCodeView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * Uses the shopid argument, while the remark and bind requests read shop_id from preferences.
     */
    public void loadQRCode(final String shopid) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", shopid);
        Log.i("参数数据", params.toString());
        toSubscribe(movieService.doorStroeQRCodeView(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        // A response that cannot be decoded changes nothing on screen.
                        DoorQRCodeResult qrCodeResult = returnEntity(encryptionEntity, DoorQRCodeResult.class);
                        if (qrCodeResult != null) {
                            doorQRCodeEntity = qrCodeResult.getData();
                            // A null entity, a null list and an empty list reach the same branch.
                            if(doorQRCodeEntity==null||doorQRCodeEntity.getList()==null||doorQRCodeEntity.getList().size()==0){

                                // With no codes, the pager, dots and both buttons are hidden and
                                // only the empty view is shown, so none of the page-based actions
                                // can be triggered.
                                mvpView.getViewPager().setVisibility(View.GONE);
                                mvpView.getPointGroup().setVisibility(View.GONE);
                                mvpView.getSaveBtn().setVisibility(View.GONE);
                                mvpView.getSetNoteBtn().setVisibility(View.GONE);

                                mvpView.getNoData().setVisibility(View.VISIBLE);
                                mvpView.getCodeOperaLayout().setVisibility(View.GONE);
                                Log.w("警告","数据为空！");
                            }else {
                                // With codes present, each control hidden by the empty branch is
                                // shown again, because a later reload can follow an empty one.
                                mvpView.getCodeOperaLayout().setVisibility(View.VISIBLE);
                                mvpView.getNoData().setVisibility(View.GONE);
                                mvpView.getViewPager().setVisibility(View.VISIBLE);
                                mvpView.getPointGroup().setVisibility(View.VISIBLE);
                                mvpView.getSetNoteBtn().setVisibility(View.VISIBLE);
                                mvpView.getSaveBtn().setVisibility(View.VISIBLE);

                                // Each load replaces the adapter, and its callback stores the view
                                // it reports in rl, which cutSaveImage later captures.
                                doorAdapter = new DoorQRCodeViewPageAdapter(context, doorQRCodeEntity.getList(), new DoorQRCodeViewPageAdapter.BtnSave() {
                                    @Override
                                    public void btnSaveImage(View view, int position) {
                                        rl = view;
                                    }
                                });
                                mvpView.getViewPager().setAdapter(doorAdapter);

                                // The dots are rebuilt from the same list as the adapter, so dot i
                                // matches page i.
                                indicator(doorQRCodeEntity.getList());
                            }




                        }
                    }
                }, context));
        // Called after toSubscribe returns, outside the response listener, so every call resets
        // the pager to page 0 and installs a fresh page listener, whatever the response holds.
        setViewPager();
    }

    public void cutSaveImage() {
        if (rl != null) {
            // ViewUtil.getViewBp turns the stored view into a bitmap; bit_save also needs the view
            // itself for its size.
            Bitmap bb = ViewUtil.getViewBp(rl);
            bit_save(bb, rl);
        } else {
            ToastUtil.show(context, "未获取到视图控件");
        }
    }

    public void setTitle() {
        mvpView.getATitle().setText("门店二维码");
    }

    /**
     * The listener replaces any earlier one on each load.
     */
    private void setViewPager() {
        mvpView.getViewPager().setCurrentItem(0);
        mvpView.getViewPager().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * 页面移动完成后进行回调
             */
            @Override
            public void onPageSelected(int position) {

                // 在页面移动完成后，设置圆点，选中这一页。
                // 获得当前索引值对应的圆点对象。
                mvpView.getPointGroup().getChildAt(position).setEnabled(true);
                // Example: moving from page 0 to page 2 makes dot 2 enabled with indecator_bg_no,
                // and the lines below turn dot 0 back to indecator_bg_is and disabled.
                mvpView.getPointGroup().getChildAt(position).setBackgroundResource(R.drawable.indecator_bg_no);
                // 获得上一页对应的索引值
                mvpView.getPointGroup().getChildAt(lastPosition).setEnabled(false);
                mvpView.getPointGroup().getChildAt(lastPosition).setBackgroundResource(R.drawable.indecator_bg_is);

                // Remembered so the next selection can turn this dot off again; every dot other
                // than the current one is already off.
                lastPosition = position;

                // 判断一下，如果该界面上的备注信息为空则设置按钮显示“添加备注名”，不显示空的，如果不为空则设置为“修改备注名”
                if (TextUtils.isEmpty(doorAdapter.getCodeList().get(position).getQr_remarks())) {
                    mvpView.getSetNoteBtn().setText("添加备注名");
                } else {
                    mvpView.getSetNoteBtn().setText("修改备注名");
                }

            }

            /**
             * 界面滚动时进行回调
             *
             * @param position             当前页的索引值
             * @param positionOffset       当前页平移的百分比
             * @param positionOffsetPixels 当前页平移的像素
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            /**
             * 页面滚动状态发生变化时进行回调
             */
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Writes the view's bitmap under the external storage root, adds it to the media gallery, asks
     * the scanner to scan the folder, and tells the view on success. It returns early with a toast
     * when storage is not mounted.
     */
    private void bit_save(Bitmap bitmap, View vv) {

        String sdCardPath = getSDCardPath();
        if (sdCardPath == null) {
            ToastUtil.show(context, "未检测到存储卡");
            return;
        }
        // The folder is fixed below the storage root and is created by mkdirs further down when it
        // is missing.
        String savePath = sdCardPath + "/AndyDemo/ScreenImage"; // 设置路径和名称

        Calendar calendar = Calendar.getInstance(); // 这里可以采用系统当前时间来定义名称

        // The name joins the year, Calendar.MONTH (which is zero-based), day, hour, minute and
        // second with no separators or padding.
        String filename = calendar.get(Calendar.YEAR) + "" + calendar.get(Calendar.MONTH)
                + "" + calendar.get(Calendar.DAY_OF_MONTH) + "" + calendar.get(Calendar.HOUR_OF_DAY)
                + "" + calendar.get(Calendar.MINUTE) + "" + calendar.get(Calendar.SECOND);
        Log.d("数据", filename);

        // 获取屏幕
        Display display = mvpView.getCurrentActivity().getWindowManager().getDefaultDisplay();
        // 获得屏幕宽高
        int w = display.getWidth();
        int h = display.getHeight();

        // 创建一个bitmap代表整个屏幕
        Bitmap barCodeBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        int width = vv.getWidth();
        int height = vv.getHeight();

        // The saved image is the view bitmap cropped from its top-left corner to the view's
        // current width and height; its size comes from vv, not from the screen.
        Bitmap overlay = Bitmap.createBitmap(bitmap, 0, 0, width, height);
        // 获取屏幕窗口对象
        View decorView = mvpView.getCurrentActivity().getWindow().getDecorView();
        // 设置可以获取绘制缓存
        decorView.setDrawingCacheEnabled(true);
        // 获取屏幕内的缓存
        decorView.getDrawingCache();
        try {
            File dirFile = new File(savePath);
            String path = savePath + "/" + filename + ".png";
            File myCaptureFile = new File(path);

            if (!dirFile.exists()) { // 判断文件夹是否存在，如果不存在就创建，否则不创建
                dirFile.mkdirs();
            }
            // If a file with this name already exists, it is kept and then overwritten by the
            // stream below.
            if (!myCaptureFile.exists()) {
                myCaptureFile.createNewFile();
            }

            FileOutputStream fos = new FileOutputStream(myCaptureFile);
            // PNG is lossless, so the quality argument 90 has no effect for this format.
            overlay.compress(Bitmap.CompressFormat.PNG, 90, fos); // 把位图的压缩信息写入到一个指定的输出流中
            fos.flush();
            fos.close();

            try {
                // A gallery copy is inserted with savePath as its title. A FileNotFoundException
                // here is only printed and does not stop the broadcast or the success callback.
                MediaStore.Images.Media.insertImage(context.getContentResolver(), myCaptureFile.getAbsolutePath(), savePath, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // The scan broadcast carries a file URI for the save folder.
            Uri uri = Uri.parse("file://" + dirFile);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            context.sendBroadcast(intent);
            // Reached only after the PNG is written and closed; an IOException from the folder,
            // file or stream skips it and is only printed, with no message to the user.
            mvpView.saveImageSuccess();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取SDCard的根目录
     */
    private String getSDCardPath() {
        // Only the MEDIA_MOUNTED state counts as available; read-only or other states give null,
        // and bit_save then stops.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        File sdDir = sdCardExist ? Environment.getExternalStorageDirectory() : null;
        // When storage is not mounted, sdDir is null and null is returned.
        return sdDir == null ? null : sdDir.toString();
    }

    /**
     * Rebuilds one 20 by 20 pixel dot per QR entry, each with a 20-pixel right margin. For
     * example, three codes give three dots with the first one selected.
     */
    private void indicator(List<DoorQRCodeEntity.ListBean> mDatas) {
        // 添加指示小圆点前，判断当前容器中是否存在指示小圆点，如果存在，移除所有的小圆点。
        if (mvpView.getPointGroup().getChildCount() > 0) {
            mvpView.getPointGroup().removeAllViews();
        }

        // 根据界面数据的角标数创建指示小圆点。
        for (int i = 0; i < mDatas.size(); i++) {
            // 创建一个ImageView对象。
            ImageView iv = new ImageView(mvpView.getCurrentActivity());
            // 设置ImageView的宽和高。
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    20, 20);
            // 设置ImageView之间的间隔。
            params.rightMargin = 20;
            iv.setLayoutParams(params);
            // Every dot starts in the unselected look; index 0 is switched to the selected look
            // just below.
            iv.setBackgroundResource(R.drawable.indecator_bg_is);

            // 设置默认的第一个圆点为选中状态。
            if (i == 0) {
                iv.setBackgroundResource(R.drawable.indecator_bg_no);
                iv.setEnabled(true);
            } else {
                iv.setEnabled(false);
            }

            // 添加ImageView到容器当中。
            mvpView.getPointGroup().addView(iv);
        }
    }

    /**
     * Saves a remark for the QR code on the current page, then updates the adapter's copy so the
     * pager and getNote show it without a reload.
     */
    public void setShopQrRemark(String note) {
        params.clear();
        paramsBody.clear();
        defaultParams();

        // The page index is read when the request is built and kept as final, so the reply updates
        // that entry even if the user has swiped since.
        final int position = mvpView.getViewPager().getCurrentItem();

        final String remark = note;
        // 获得当前页所对应的二维码id
        DoorQRCodeEntity.ListBean data =  doorQRCodeEntity.getList().get(position);
        // Relies on doorQRCodeEntity from the last successful load and on position being inside
        // its list.
        params.put("qr_id", data.getId());
        params.put("qr_remarks", remark);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));

        toSubscribe(movieService.shopQrRemarksSetting(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                SetRemarkResult setRemarkResult = returnErrmsgEntity(encryptionEntity, SetRemarkResult.class);

                if (setRemarkResult != null) {

                    // Only errcode 200 touches the adapter; other codes just show errmsg, and a
                    // reply that cannot be decoded is ignored.
                    if (200 == setRemarkResult.getErrcode()) {
                        mvpView.setNoteSuccess();
                       doorAdapter.getCodeList().get(position).setQr_remarks(remark);
                        doorAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.show(context, setRemarkResult.getErrmsg());
                    }
                }
            }
        }, context));

    }

    public String getNote() {
        int position = mvpView.getViewPager().getCurrentItem();
        // Reads the adapter's list, so it returns remarks already updated by setShopQrRemark;
        // doorAdapter must have been built by a non-empty load.
        return doorAdapter.getCodeList().get(position).getQr_remarks();
    }

    /**
     * 绑定当前主体的二维码
     */
    public void addShopQr(String qrNum) {
        // Binds a scanned code to the saved shop and, on success, reloads the whole list so the
        // new code gets a page and a dot.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("qr_code", qrNum);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.addShopQr(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        ErrmsgEntity errmsgEntity = returnErrmsgEntity(encryptionEntity,ErrmsgEntity.class);
                        if(errmsgEntity != null){
                            if(errmsgEntity.getErrcode()==200){
                                // The reload rebuilds the adapter and dots and resets the pager to
                                // page 0, and it uses the shop_id from preferences.
                                loadQRCode(SharePreferenceUtil.getSaveString(context,"shop_id"));
                            }else {
                                ToastUtil.show(context,errmsgEntity.getErrmsg());
                            }
                        }
                    }
                },context));
    }
}
