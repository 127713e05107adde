// Stand-in for PRDownloader (com.downloader): bytes written so far and the total (not served / native library cannot load on the JVM).
package com.downloader;

public class Progress {
    public final long currentBytes;
    /** Total size in bytes, or -1 when the server did not say. */
    public final long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public String toString() {
        return "Progress{currentBytes=" + currentBytes + ", totalBytes=" + totalBytes + "}";
    }
}
