// Stand-in for PRDownloader (com.downloader): one download, run on a background thread with HttpURLConnection (not served / native library cannot load on the JVM).
package com.downloader;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Bytes go to a partial file next to the target and it is renamed to dirPath/fileName when
 * complete. With PRDownloaderConfig.setDatabaseEnabled(true), a partial file left by an earlier
 * attempt for the same URL is resumed with a Range request. Progress, completion and errors are
 * reported on the main thread.
 */
public class DownloadRequest {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final Map<Integer, DownloadRequest> RUNNING = new ConcurrentHashMap<>();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "PRDownloader");
        t.setDaemon(true);
        return t;
    });
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final int downloadId;
    private OnProgressListener onProgressListener;
    private volatile boolean cancelled;

    DownloadRequest(DownloadRequestBuilder b) {
        this.url = b.url;
        this.dirPath = b.dirPath;
        this.fileName = b.fileName;
        // Ids here come from a counter, so every request gets a new one. PRDownloader derives the
        // id from url, dirPath and fileName, so the same download gets the same id.
        this.downloadId = NEXT_ID.getAndIncrement();
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public String getDirPath() {
        return dirPath;
    }

    public String getFileName() {
        return fileName;
    }

    public int getDownloadId() {
        return downloadId;
    }

    /** Starts the download on a background thread and returns its id. */
    public int start(OnDownloadListener listener) {
        if (listener == null) throw new NullPointerException("listener");
        RUNNING.put(downloadId, this);
        EXECUTOR.execute(() -> {
            try {
                run(listener);
            } finally {
                RUNNING.remove(downloadId);
            }
        });
        return downloadId;
    }

    public void cancel() {
        cancelled = true;
    }

    static void cancel(int downloadId) {
        DownloadRequest r = RUNNING.get(downloadId);
        if (r != null) r.cancel();
    }

    static void cancelAll() {
        for (DownloadRequest r : RUNNING.values()) r.cancel();
    }

    private void run(OnDownloadListener listener) {
        PRDownloaderConfig config = PRDownloader.config();
        if (url == null || dirPath == null || fileName == null) {
            fail(listener, Error.connection(new IllegalArgumentException(
                    "url, dirPath and fileName are required")));
            return;
        }
        File dir = new File(dirPath);
        File target = new File(dir, fileName);
        File partial = new File(dir, fileName + "." + Integer.toHexString(url.hashCode()) + ".temp");
        HttpURLConnection conn = null;
        try {
            if (!dir.isDirectory() && !dir.mkdirs() && !dir.isDirectory()) {
                throw new IOException("cannot create directory " + dir);
            }
            long existing = 0;
            if (config.isDatabaseEnabled() && partial.isFile()) {
                existing = partial.length();
            } else if (partial.exists() && !partial.delete()) {
                throw new IOException("cannot delete " + partial);
            }

            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(config.getConnectTimeout());
            conn.setReadTimeout(config.getReadTimeout());
            conn.setInstanceFollowRedirects(true);
            if (config.getUserAgent() != null) conn.setRequestProperty("User-Agent", config.getUserAgent());
            if (existing > 0) conn.setRequestProperty("Range", "bytes=" + existing + "-");

            int code = conn.getResponseCode();
            if (code >= 400) {
                fail(listener, Error.server(code, readError(conn)));
                return;
            }
            boolean append = existing > 0 && code == HttpURLConnection.HTTP_PARTIAL;
            if (!append) existing = 0;
            long length = conn.getContentLengthLong();
            long total = length >= 0 ? existing + length : -1;

            long written = existing;
            long lastReport = 0;
            try (InputStream in = conn.getInputStream();
                 OutputStream out = new FileOutputStream(partial, append)) {
                byte[] buf = new byte[16 * 1024];
                int n;
                while ((n = in.read(buf)) != -1) {
                    if (cancelled) return;
                    out.write(buf, 0, n);
                    written += n;
                    long now = SystemClock.uptimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        progress(written, total);
                    }
                }
            }
            if (cancelled) return;
            if (total >= 0 && written != total) {
                throw new IOException("connection closed after " + written + " of " + total + " bytes");
            }
            if (target.exists() && !target.delete()) throw new IOException("cannot replace " + target);
            if (!partial.renameTo(target)) throw new IOException("cannot rename to " + target);
            progress(written, total >= 0 ? total : written);
            onMain(() -> {
                if (!cancelled) listener.onDownloadComplete();
            });
        } catch (IOException | RuntimeException e) {
            if (!config.isDatabaseEnabled()) {
                //noinspection ResultOfMethodCallIgnored
                partial.delete();
            }
            fail(listener, Error.connection(e));
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    private void progress(long current, long total) {
        OnProgressListener l = onProgressListener;
        if (l == null) return;
        Progress p = new Progress(current, total);
        onMain(() -> {
            if (!cancelled) l.onProgress(p);
        });
    }

    private void fail(OnDownloadListener listener, Error error) {
        if (cancelled) return;
        onMain(() -> {
            if (!cancelled) listener.onError(error);
        });
    }

    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static String readError(HttpURLConnection conn) {
        try (InputStream es = conn.getErrorStream()) {
            if (es == null) return conn.getResponseMessage();
            StringBuilder sb = new StringBuilder();
            byte[] buf = new byte[4096];
            int n;
            java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
            while ((n = es.read(buf)) != -1 && bos.size() < 64 * 1024) bos.write(buf, 0, n);
            sb.append(new String(bos.toByteArray(), StandardCharsets.UTF_8));
            return sb.toString();
        } catch (IOException e) {
            return e.toString();
        }
    }
}
