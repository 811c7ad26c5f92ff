/*
 * Saves poster images into the device gallery in two ways. cutSaveImage renders the
 * caller-supplied view to a bitmap, crops it to the view's measured size, writes it as a PNG under
 * external storage, and registers it with MediaStore. savePosterImage downloads an image URL with
 * FileDownloader into AppConstant.SAVE_POSTER_PATH and registers the finished file the same way.
 * Both paths end with a media-scanner broadcast and report through onSavePicSuc or
 * onSavePicFailure on PosterPaperView.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.fightGroup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import selvania.wk.com.storeboxmerchant.constant.AppConstant;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.fightGroup.PosterPaperView;
import selvania.wk.com.storeboxmerchant.utils.MD5Util;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.utils.ViewUtil;

public class PosterPaperPresenter extends BasePresenter<PosterPaperView>
{
    /**
     * The screen must assign this before calling cutSaveImage. While it is null, the capture shows
     * a toast and saves nothing.
     */
    public View view;

    public PosterPaperPresenter(PosterPaperView baseView, Context context)
    {
        super(baseView, context);
    }

    /**
     * 生成当前视图并进行截图
     */
    public void cutSaveImage()
    {
        if (view != null)
        {
            // ViewUtil.getViewBp supplies the bitmap that bit_save then crops and writes.
            Bitmap bitmap = ViewUtil.getViewBp(view);
            bit_save(bitmap, view);
        }
        else
        {
            ToastUtil.show(context, "未获取到视图控件");
        }
    }

    /**
     * 获取sdcard路径
     */
    private String getSDCardPath()
    {
        File sdcardDir = null;
        // When storage is not mounted sdcardDir stays null and null is returned.
        boolean sdcardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdcardExist)
        {
            sdcardDir = Environment.getExternalStorageDirectory();
        }
        return sdcardDir == null ? null : sdcardDir.toString();
    }

    private String getFilePath()
    {
        // Builds the same directory and timestamp file name that bit_save composes inline.
        String file_path = getSDCardPath() + "/AndyDemo/ScreenImage";
        Calendar cal = Calendar.getInstance();
        // Year, month, day, hour, minute and second are joined as plain integers with no
        // separators or zero padding. Calendar.MONTH is zero-based.
        String cDate = cal.get(Calendar.YEAR) + "" + cal.get(Calendar.MONTH) + cal.get(Calendar.DAY_OF_MONTH) + cal.get(Calendar.HOUR_OF_DAY) + cal.get(Calendar.MINUTE) + cal.get(Calendar.SECOND);
        Log.d("数据", cDate);
        return file_path + "/" + cDate + ".png";
    }

    /**
     * 保存图片到指定路径
     *
     * @param bit  要保存的图片
     * @param view 要截取生成bitmap的视图
     */
    private void bit_save(Bitmap bit, View view)
    {
        String sdcardPath = getSDCardPath();
        // Without mounted external storage there is nowhere to write, so the failure callback
        // fires before any bitmap work.
        if (sdcardPath == null)
        {
            mvpView.onSavePicFailure("下载海报失败");
            return;
        }
        String file_path = sdcardPath + "/AndyDemo/ScreenImage";
        Calendar cal = Calendar.getInstance();
        String cDate = cal.get(Calendar.YEAR) + "" + cal.get(Calendar.MONTH) + cal.get(Calendar.DAY_OF_MONTH) + cal.get(Calendar.HOUR_OF_DAY) + cal.get(Calendar.MINUTE) + cal.get(Calendar.SECOND);
        Log.d("数据", cDate);
        Display display = mvpView.getCurrentActivity().getWindowManager().getDefaultDisplay();
        Bitmap screenBmp = Bitmap.createBitmap(display.getWidth(), display.getHeight(), Bitmap.Config.ARGB_8888);

        // Crops from the top-left corner to the view's measured width and height. The view must
        // already be measured, because createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(bit, 0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        View cv = mvpView.getCurrentActivity().getWindow().getDecorView();
        cv.setDrawingCacheEnabled(true);
        cv.getDrawingCache();
        try
        {
            File file_paths = new File(file_path);
            String file_name = file_path + "/" + cDate + ".png";
            File file = new File(file_name);
            // The directories are created before the file. If a file with the same timestamp name
            // already exists, createNewFile is skipped and the stream below overwrites it.
            if (!file_paths.exists())
            {
                file_paths.mkdirs();
            }
            if (!file.exists())
            {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
            try
            {
                // Inserts the written PNG into the MediaStore image collection, with the directory
                // path as its title.
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file_path, null);
            }
            catch (FileNotFoundException e)
            {
                mvpView.onSavePicFailure("下载海报失败");
                e.printStackTrace();
            }
            // The scan broadcast lets the gallery index the new file by its file URI.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            mvpView.onSavePicSuc("下载海报成功");
        }
        catch (FileNotFoundException e)
        {
            mvpView.onSavePicFailure("下载海报失败");
            e.printStackTrace();
        }
        catch (IOException e)
        {
            // Errors while creating or writing the file report the same failure text as a missing
            // file.
            mvpView.onSavePicFailure("下载海报失败");
            e.printStackTrace();
        }
    }

    /**
     * 保存图片到手机
     *
     * @param imgPath
     * @param context
     */
    public void savePosterImage(final String imgPath, final Context context)
    {
        // An empty or null URL only shows a toast, and no download starts.
        if (TextUtils.isEmpty(imgPath))
        {
            ToastUtil.show(context, "图片地址不能为空！");
            return;
        }
        // The file name comes from MD5Util.getMD5 of the URL, so downloading the same URL again
        // targets the same file.
        final String savePath = AppConstant.SAVE_POSTER_PATH + MD5Util.getMD5(imgPath) + ".jpg";
        // With false, setPath treats savePath as a file rather than a directory. Progress
        // callbacks are capped at 300, and speed updates come at least 400 ms apart. Only
        // completed is overridden, so other download events get the listener's default handling
        // and send no view callback.
        FileDownloader.getImpl().create(imgPath).setPath(savePath, false).setCallbackProgressTimes(300).setMinIntervalUpdateSpeed(400)
                .setListener(new FileDownloadSampleListener()
                {
                    @Override
                    protected void completed(BaseDownloadTask task)
                    {
                        super.completed(task);
                        try
                        {
                            // This runs only once the download has finished. A null pointer or a
                            // missing file here is reported to the view as a failure.
                            MediaStore.Images.Media.insertImage(context.getContentResolver(), savePath, null, null);
                            mvpView.onSavePicSuc("下载活动码成功");
                        }
                        catch (NullPointerException e)
                        {
                            mvpView.onSavePicFailure("下载活动码失败");
                        }
                        catch (FileNotFoundException e)
                        {
                            mvpView.onSavePicFailure("下载活动码失败");
                            e.printStackTrace();
                        }
                        // 最后通知图库更新
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + savePath)));
                    }
                }).start();
    }

}
