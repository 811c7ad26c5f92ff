/*
 * Empties a directory tree depth-first. Files and subdirectories are deleted, but the root passed
 * in is kept.
 */
package selvania.wk.com.storeboxmerchant.utils.webViewOpenPhoto;

import java.io.File;

/**
 * 临时照片文件的清理
 */
public class PhotoUtil {

    /**
     * 删除目录下的所有文件（含子目录中的），目录本身保留
     */
    public static void deleteAllFiles(File root) {
        File[] files = root.listFiles();
        // listFiles returns null when root is not a readable directory, so nothing is done.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // The subdirectory is emptied first because File.delete only removes a directory
                // once it is empty.
                deleteAllFiles(file);
            }
            file.delete();
        }
    }
}
