/*
 * Prepares WebView data directories on Android 9 and later. A non-default process gets a
 * per-process directory suffix. The lock file in that directory is then probed, and it is replaced
 * with an empty one if another holder has it or it cannot be opened. handleWebviewDir must run
 * before any WebView is created in the process, because the suffix cannot be set after that.
 */
package cn.quametia.u3dbedwars.framework.utils.exceptionhook;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public class WebviewExpectionHook {

    public static void handleWebviewDir(Application application) {
        // Application.getProcessName and WebView.setDataDirectorySuffix exist only from API 28.
        if (Build.VERSION.SDK_INT < 28) {
            return;
        }
        try {
            String suffix = "";
            String processName = Application.getProcessName();
            if (!TextUtils.equals(application.getPackageName(), processName)) {//判断不等于默认进程名称
                // An empty process name falls back to the package name, so the suffix is never
                // empty in this branch.
                if (TextUtils.isEmpty(processName))
                    processName = application.getPackageName();
                WebView.setDataDirectorySuffix(processName);
                // The suffix mirrors the directory WebView uses, e.g. process "pkg:remote" gives
                // "app_webview_pkg:remote".
                suffix = "_" + processName;
            }
            tryLockOrRecreateFile(application.getApplicationContext(), suffix);
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * @param suffix "_" followed by the name passed to WebView.setDataDirectorySuffix, or empty for the main process
     */
    private static void tryLockOrRecreateFile(final Context context, final String suffix) {
        String dataDir = context.getDataDir().getAbsolutePath();
        final String path = dataDir + "/app_webview" + suffix + "/webview_data.lock";
        final File file = new File(path);
        if (!file.exists()) return;

        try (RandomAccessFile accessFile = new RandomAccessFile(file, "rw")) {
            FileChannel channel = accessFile.getChannel();
            // A null lock means another holder has it, so the file is deleted and recreated empty.
            FileLock fileLock = channel.tryLock();
            if (fileLock != null) {
                fileLock.close();
            } else {
                createFile(file, file.delete());
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
            // On any failure the file is deleted if present, and createFile recreates it only if
            // that delete succeeded.
            createFile(file, file.exists() ? file.delete() : false);
        }
    }

    private static void createFile(File file, boolean delete) {
        try {
            // Recreate only after a successful delete, and only if the file has not reappeared
            // meanwhile.
            if (delete && !file.exists()) {
                file.createNewFile();
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

}
