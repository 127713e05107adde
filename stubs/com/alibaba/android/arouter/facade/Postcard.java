// Stand-in for ARouter (com.alibaba.android.arouter): a pending lookup of the provider registered
// under a path (not served / native library cannot load on the JVM).
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {
    private final String path;
    private final Uri uri;

    public Postcard(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }

    /** The provider registered under this path, or null when none is. */
    public Object navigation() {
        return navigation(null);
    }

    /** Same as {@link #navigation()}; context is passed to init when the provider is created. */
    public Object navigation(Context context) {
        return ARouter.getInstance().navigation(context, this);
    }

    @Override
    public String toString() {
        return "Postcard{path=" + path + ", uri=" + uri + "}";
    }
}
