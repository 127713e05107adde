// Stand-in for ARouter (com.alibaba.android.arouter): a plain path -> provider-class registry.
// The real library finds routes by scanning dex files, which cannot work on the JVM; here init
// reads the route index ROUTE_INDEX (the program's provider classes, one a line, each with its
// @Route path) instead of the index the real annotation processor generates.
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Providers are created lazily, once per implementation class, and init(context) is called once
 * with the context passed to navigation or else the Application given to init.
 */
public final class ARouter {

    private static final ARouter INSTANCE = new ARouter();
    private static final Object LOCK = new Object();
    /** path -> implementation, in registration order. */
    private static final Map<String, Class<? extends IProvider>> ROUTES = new LinkedHashMap<>();
    /** implementation -> its single instance. */
    private static final Map<Class<?>, IProvider> INSTANCES = new HashMap<>();
    private static volatile Context appContext;
    private static volatile boolean debuggable;
    private static volatile boolean logEnabled;

    private ARouter() {
    }

    /** The route index on the class path: provider class names, one a line. */
    public static final String ROUTE_INDEX = "META-INF/arouter/providers";

    public static void init(Application application) {
        if (application == null) throw new IllegalArgumentException("application must not be null");
        appContext = application;
        try {
            java.util.Enumeration<java.net.URL> urls = ARouter.class.getClassLoader().getResources(ROUTE_INDEX);
            while (urls.hasMoreElements()) {
                try (java.io.BufferedReader in = new java.io.BufferedReader(
                        new java.io.InputStreamReader(urls.nextElement().openStream(), "UTF-8"))) {
                    String line;
                    while ((line = in.readLine()) != null) {
                        line = line.trim();
                        if (line.isEmpty() || line.startsWith("#")) continue;
                        Class<?> c = Class.forName(line);
                        com.alibaba.android.arouter.facade.annotation.Route route =
                                c.getAnnotation(com.alibaba.android.arouter.facade.annotation.Route.class);
                        if (route == null) throw new IllegalStateException(line + " has no @Route");
                        register(route.path(), c.asSubclass(IProvider.class));
                    }
                }
            }
        } catch (java.io.IOException | ClassNotFoundException e) {
            throw new IllegalStateException("cannot read the route index", e);
        }
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public static synchronized void openLog() {
        logEnabled = true;
    }

    public static synchronized void openDebug() {
        debuggable = true;
    }

    public static boolean debuggable() {
        return debuggable;
    }

    /** Registers impl under path, replacing any earlier registration of that path. */
    public static void register(String path, Class<? extends IProvider> impl) {
        if (path == null || impl == null) throw new IllegalArgumentException("path and impl are required");
        synchronized (LOCK) {
            ROUTES.put(path, impl);
        }
    }

    public Postcard build(String path) {
        if (path == null || path.isEmpty()) throw new IllegalArgumentException("path must not be empty");
        return new Postcard(path, null);
    }

    public Postcard build(Uri uri) {
        if (uri == null) throw new IllegalArgumentException("uri must not be null");
        String path = uri.getPath();
        if (path == null || path.isEmpty()) throw new IllegalArgumentException("uri has no path: " + uri);
        return new Postcard(path, uri);
    }

    /**
     * The single instance of the first registered implementation of service (an interface or
     * class), or null when none is registered.
     */
    public <T> T navigation(Class<? extends T> service) {
        if (service == null) return null;
        Class<? extends IProvider> impl = null;
        synchronized (LOCK) {
            for (Class<? extends IProvider> c : ROUTES.values()) {
                if (service.isAssignableFrom(c)) {
                    impl = c;
                    break;
                }
            }
        }
        if (impl == null) return null;
        @SuppressWarnings("unchecked")
        T t = (T) provider(impl, null);
        return t;
    }

    /** The instance registered under postcard's path, or null when none is. */
    public Object navigation(Context context, Postcard postcard) {
        Class<? extends IProvider> impl;
        synchronized (LOCK) {
            impl = ROUTES.get(postcard.getPath());
        }
        return impl == null ? null : provider(impl, context);
    }

    private static IProvider provider(Class<? extends IProvider> impl, Context context) {
        synchronized (LOCK) {
            IProvider p = INSTANCES.get(impl);
            if (p != null) return p;
            Context ctx = context != null ? context : appContext;
            if (ctx == null) {
                throw new IllegalStateException("ARouter.init(application) must be called before creating " + impl.getName());
            }
            try {
                java.lang.reflect.Constructor<? extends IProvider> ctor = impl.getDeclaredConstructor();
                ctor.setAccessible(true);
                p = ctor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + impl.getName(), e);
            }
            p.init(ctx);
            INSTANCES.put(impl, p);
            if (logEnabled) android.util.Log.i("ARouter", "created provider " + impl.getName());
            return p;
        }
    }
}
