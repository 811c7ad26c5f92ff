// Stand-in for GDCompress's GDCompressImageListener (com.wgd.gdcp.gdcplibrary, not served): told on the worker thread when a compression ends.
package com.wgd.gdcp.gdcplibrary;

public interface GDCompressImageListener {
    void OnSuccess(String fileName);

    void OnError(int error, String msg);
}
