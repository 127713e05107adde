// Stand-in for PRDownloader (com.downloader): progress callback (not served / native library cannot load on the JVM).
package com.downloader;

/** Called on the main thread while bytes arrive. */
public interface OnProgressListener {
    void onProgress(Progress progress);
}
