// Stand-in for GDCompress (com.wgd.gdcp.gdcplibrary, not served): compresses a photo to a JPEG on a worker thread.
package com.wgd.gdcp.gdcplibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Starts at once: scales the longest side down to at most MAX_SIDE, lowers the JPEG quality until
 * the file is under MAX_BYTES, writes it to outPath (which may be the source path) and calls back.
 */
public class GDCompress {
    private static final int MAX_SIDE = 1280;
    private static final int MAX_BYTES = 300 * 1024;

    public GDCompress(Context context, final String srcPath, final String outPath, final GDCompressImageListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                compress(srcPath, outPath, listener);
            }
        }, "GDCompress").start();
    }

    private static void compress(String srcPath, String outPath, GDCompressImageListener listener) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            listener.OnError(1, "cannot decode " + srcPath);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() > MAX_BYTES && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        bitmap.recycle();
        try (OutputStream out = new FileOutputStream(outPath)) {
            bytes.writeTo(out);
        } catch (IOException e) {
            listener.OnError(2, e.toString());
            return;
        }
        listener.OnSuccess(outPath);
    }
}
