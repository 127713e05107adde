// Stand-in for PRDownloader (com.downloader): callback for the end of a download (not served / native library cannot load on the JVM).
package com.downloader;

/** Both methods are called on the main thread. */
public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
