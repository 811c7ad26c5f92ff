// Stand-in for TakePhoto's InvokeListener (com.jph.takephoto, not served): the host checks permissions before a TakePhoto call runs.
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
