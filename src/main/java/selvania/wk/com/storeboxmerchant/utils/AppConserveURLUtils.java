/*
 * Lists the device's storage volumes with their total and free space in megabytes. getAllEx calls
 * StorageManager's hidden getVolumePaths through reflection, drops every path whose lower-cased
 * text contains "usb", and measures each remaining path with StatFs, wrapping the numbers in an
 * Exinfo. Reflection failures are printed, and whatever entries were gathered up to that point are
 * returned.
 */
package selvania.wk.com.storeboxmerchant.utils;

import android.content.Context;
import android.os.StatFs;
import android.os.storage.StorageManager;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppConserveURLUtils {
    /**
     * Holds one volume: its path, its total size in MB (allsize) and its available size in MB
     * (_size), both whole numbers after integer division.
     */
    public static class Exinfo {
        private String path;
        private long allsize;
        private long _size;

        public Exinfo(String path, long all, long size) {
            this.path = path;
            this.allsize = all;
            this._size = size;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public long getAllsize() {
            return allsize;
        }

        public void setAllsize(long allsize) {
            this.allsize = allsize;
        }

        public long get_size() {
            return _size;
        }

        public void set_size(long _size) {
            this._size = _size;
        }

        @Override
        public String toString() {
            return "Exinfo [path=" + path + ", allsize=" + allsize + ", _size=" + _size + "]";
        }

    }

    /**
     * Returns an empty list if getVolumePaths cannot be found or invoked; an
     * IllegalArgumentException inside the loop stops it and keeps the entries already added.
     */
    public static List<Exinfo> getAllEx(Context mContext) {
        List<Exinfo> list = new ArrayList<>();
        StorageManager sManager = (StorageManager) mContext.getSystemService(Context.STORAGE_SERVICE);
        try {
            // getVolumePaths is hidden API, reached through reflection
            Method getVolumePaths = StorageManager.class.getMethod("getVolumePaths");
            getVolumePaths.setAccessible(true);
            Object result = getVolumePaths.invoke(sManager);
            for (int num = 0; num < ((String[]) result).length; num++) {
                // The match ignores case, so paths such as "/mnt/USB_1" and "/storage/usbotg" are
                // both skipped.
                if (!((String[]) result)[num].toLowerCase().contains("usb".toLowerCase())) {
                    File externalFilePath = new File(((String[]) result)[num]);
                    StatFs info = new StatFs(externalFilePath.getPath());
                    long availCount = info.getAvailableBlocks();
                    long blockSize = info.getBlockSize();
                    // Block count and block size are stored in long variables first, so the
                    // product is computed in 64 bits and does not overflow int on large volumes.
                    long availSize = availCount * blockSize;
                    long Msize = 1024 * 1024;
                    long allCount = info.getBlockCount();
                    long all = blockSize * allCount;
                    // Example: 4096-byte blocks with 262144 available gives 1073741824 bytes /
                    // 1048576 = 1024 MB; any remainder under 1 MB is dropped.
                    Exinfo _Exinfo = new Exinfo(externalFilePath.getPath(), all / Msize, availSize / Msize);
                    list.add(_Exinfo);
                }
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return list;
    }
}
