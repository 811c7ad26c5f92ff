// Stand-in for TakePhoto's TakePhotoActivity (com.jph.takephoto, not served): the app only names the class (a log tag).
package com.jph.takephoto.app;

import android.app.Activity;

/**
 * Empty; the real activity wraps TakePhoto.
 */
public class TakePhotoActivity extends Activity {
}
