/*
 * Appends debug text to a file in a log folder on external storage, creating the folder on first
 * use. Each call opens the file in append mode, writes one UTF-8 line and closes it. If the folder
 * can't be made, the call returns without writing, and I/O errors are only printed.
 */
package selvania.wk.com.storeboxmerchant.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * 调试日志文件：追加写入外部存储的应用日志目录
 */
public class IOUtils {
    private static final String LOG_DIR = "storeboxmerchant/log";

    /**
     * 在文件末尾追加一行
     */
    public static void write_Add(String fileName, String content) {
        File dir = new File(Environment.getExternalStorageDirectory(), LOG_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        Writer writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(new File(dir, fileName), true), "UTF-8");
            writer.write(content + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
