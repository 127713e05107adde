/*
 * Rewrites an OkHttp URL onto another server's scheme, host and port, keeping path and query, and
 * picks a fallback between a primary and a backup host.
 */
package cn.quametia.u3dbedwars.framework.power.remote.utils;

import android.text.TextUtils;

import okhttp3.HttpUrl;

public class HttpUrlUtils {
    public static HttpUrl switchHost(HttpUrl httpUrl, String host) {
        if (host != null && host.length() >= 1) {
            String formatHost;
            if (host.startsWith("http")) {
                formatHost = host;
            } else {
                // A host without a scheme is parsed as plain http; a host that fails to parse
                // leaves the URL unchanged.
                formatHost = "http://" + host;
            }
            HttpUrl hostUrl = HttpUrl.parse(formatHost);
            if (hostUrl == null) {
                return httpUrl;
            }

            String base = httpUrl.scheme() + "://" + httpUrl.host();
            String newBase = hostUrl.scheme() + "://" + hostUrl.host();

            // Ports are ignored here, so a URL with the same scheme and host but another port is
            // returned unchanged.
            if (base.equalsIgnoreCase(newBase)) {
                return httpUrl;
            }

            httpUrl = httpUrl.newBuilder()
                    .scheme(hostUrl.scheme())
                    .host(hostUrl.host())
                    .port(hostUrl.port())
                    .build();

            return httpUrl;
        } else {
            return httpUrl;
        }
    }

    public static HttpUrl switchHost(HttpUrl httpUrl, String defaultHost, String defaultHostBackup) {
        String formatHost = httpUrl.toString();
        // The backup wins unless the URL string already contains it; contains matches any
        // substring, not just the host.
        if (!TextUtils.isEmpty(defaultHostBackup) && !httpUrl.toString().contains(defaultHostBackup)) {
            formatHost = defaultHostBackup;
        } else if (!TextUtils.isEmpty(defaultHost) && !httpUrl.toString().contains(defaultHost)) {
            formatHost = defaultHost;
        }

        return switchHost(httpUrl, formatHost);
    }
}
