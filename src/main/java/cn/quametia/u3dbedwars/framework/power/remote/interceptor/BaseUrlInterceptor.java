/*
 * Adds configured headers to each outgoing OkHttp request, optionally moves it onto server domains
 * saved in shared preferences, and retries once on a backup host when the first attempt fails.
 * intercept builds the request, doRequest sends it while catching IO errors into a ResponseWrap,
 * and reportHttpError turns failed or non-200 attempts into event maps. The server and
 * backupServer fields are shared across calls and updated under the instance lock.
 */
package cn.quametia.u3dbedwars.framework.power.remote.interceptor;

import android.text.TextUtils;
import android.util.Log;

import cn.quametia.u3dbedwars.framework.entity.AppInfo;
import cn.quametia.u3dbedwars.framework.power.remote.utils.HttpUrlUtils;
import cn.quametia.u3dbedwars.framework.utils.SharedUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseUrlInterceptor implements Interceptor {
    /**
     * Event name under which each failed attempt is reported.
     */
    public static String TOKEN_HTTPS_COUNT = "token.https.count";
    private String server;
    private String backupServer;
    private Map<String, String> extraHeader;
    /**
     * When true, intercept may replace server and backupServer with the domains saved in shared
     * preferences.
     */
    private boolean shouldSwitchToUpdatedDomain;

    public BaseUrlInterceptor(String server, String backupServer, boolean newDomain) {
        this(server, backupServer, null, newDomain);
    }

    public BaseUrlInterceptor(String server, String backupServer, Map<String, String> extraHeader, boolean newDomain) {
        this.server = server;
        this.backupServer = backupServer;
        this.extraHeader = extraHeader;
        shouldSwitchToUpdatedDomain = newDomain;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();
        Request.Builder requestBuilder = originRequest.newBuilder();
        // 拿出header
        if (extraHeader != null) {
            for (String key : extraHeader.keySet()) {
                // addHeader keeps any header of the same name already on the request, and the
                // string concatenation turns a null map value into the text "null".
                requestBuilder.addHeader(key, "" + extraHeader.get(key));
            }
        }
        String urlString = originRequest.url().toString();
        InterceptorFilter.INSTANCE.filterUrl(urlString,requestBuilder);

        Request newRequest = requestBuilder.build();
        String currentServer = server;
        String currentBackupServer = backupServer;
        // Saved domains, once present, overwrite both fields, so the switch also holds for later
        // requests on this instance.
        if (shouldSwitchToUpdatedDomain) {
            String httpsDn = SharedUtils.INSTANCE.getString("temp.returned.httpsdn", "");
            String httpDn = SharedUtils.INSTANCE.getString("temp.returned.httpdn", "");

            // intercept can run on several threads at once; the lock keeps the field update and
            // the local snapshot consistent, and later steps read only the snapshot.
            synchronized (this) {
                if (!TextUtils.isEmpty(httpsDn) || !TextUtils.isEmpty(httpDn)) {
                    server = httpsDn;
                    backupServer = httpDn;
                }

                // Fills an empty side from the other: saved https domain empty and http domain "h"
                // gives server "" and backupServer "h", then server becomes "h".
                if (TextUtils.isEmpty(server)) {
                    server = backupServer;
                } else if (TextUtils.isEmpty(backupServer)) {
                    backupServer = server;
                }
                currentServer = server;
                currentBackupServer = backupServer;
            }
            // An empty currentServer is a prefix of every URL, so no host switch happens then.
            if (!urlString.startsWith(currentServer)) {
                HttpUrl httpUrl = HttpUrlUtils.switchHost(newRequest.url(), currentServer);
                newRequest = requestBuilder.url(httpUrl).build();
            }
        }

        // 发送请求
        ResponseWrap wrap = doRequest(chain, newRequest);
        Log.e("debug_net", "intercept " + newRequest.url());

        if (wrap.response != null && wrap.response.isSuccessful()) {
            return wrap.response;
        }

        // Prefers backupServer unless the URL already contains it, then server; if the URL
        // contains both or both are empty, the URL comes back unchanged.
        Request switchedRequest = requestBuilder.url(HttpUrlUtils.switchHost(newRequest.url(), currentServer, currentBackupServer)).build();

        // retry only when the fallback host actually changed the url
        if (!newRequest.url().toString().equals(switchedRequest.url().toString())) {
            // The failed response is closed before the retry so its connection is released.
            if (wrap.response != null) {
                wrap.response.close();
            }
            wrap = doRequest(chain, switchedRequest);
        }

        if (wrap.response != null) {
            return wrap.response;
        } else {
            // Reached when the last attempt gave no response; a plain IOException covers the case
            // with no stored exception.
            throw wrap.ioException != null ? wrap.ioException : new IOException();
        }
    }

    /**
     * Never throws: an IOException is stored in the wrap so intercept can still try the backup
     * host, and each attempt is reported first.
     */
    private ResponseWrap doRequest(Chain chain, Request request) {
        Response response = null;
        ResponseWrap wrap = new ResponseWrap();
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            wrap.setIoException(e);
        }
        reportHttpError(request, response, wrap.ioException);
        wrap.setResponse(response);
        return wrap;
    }

    /**
     * Without a response the event carries the exception's message, host and URL, or only a fixed
     * message; any status other than 200, including other 2xx codes, is reported with its code.
     */
    private void reportHttpError(Request request, Response response, IOException e) {
        if (response == null) {
            Map<String, String> eventMap;
            if (e != null) {
                eventMap = new HashMap<>(4);
                eventMap.put("message", e.getMessage());
                eventMap.put("host", request.url().host());
                eventMap.put("url", request.url().toString());
            } else {
                eventMap = new HashMap<>(2);
                eventMap.put("message", "no ioException and response");
            }
            eventMap.put("ip_address", AppInfo.INSTANCE.getIpAddress());
            onEvent(TOKEN_HTTPS_COUNT, eventMap);
            return;
        }

        if (response.code() != 200) {
            Map<String, String> eventMap = new HashMap<>(5);
            eventMap.put("message", response.message());
            eventMap.put("host", response.request().url().host());
            eventMap.put("url", response.request().url().toString());
            eventMap.put("ip_address", AppInfo.INSTANCE.getIpAddress());
            eventMap.put("http_code", String.valueOf(response.code()));
            onEvent(TOKEN_HTTPS_COUNT, eventMap);
        }
    }

    private void onEvent(String event, Map<String, String> eventMap) {

    }

    /**
     * Tries each given host in order while the current wrap is unsuccessful and returns the first
     * successful wrap; otherwise the wrap passed in comes back.
     */
    private ResponseWrap switchOtherHost(Chain chain, Request newRequest, Request.Builder requestBuilder, ResponseWrap wrap, String[] hosts) {
        if (hosts != null && (wrap.response == null || !wrap.response.isSuccessful())) {
            for (String host : hosts) {
                HttpUrl httpUrl = HttpUrlUtils.switchHost(newRequest.url(), host);
                newRequest = requestBuilder.url(httpUrl).build();
                ResponseWrap hostWrap = doRequest(chain, newRequest);
                if (hostWrap.response != null && hostWrap.response.isSuccessful()) {
                    wrap = hostWrap;
                    return wrap;
                }
            }
            return wrap;
        }
        return wrap;
    }

    /**
     * Holds the response and any IOException from a single attempt.
     */
    private static class ResponseWrap {
        private Response response;
        private IOException ioException;

        public Response getResponse() {
            return this.response;
        }

        public void setResponse(Response response) {
            this.response = response;
        }

        public Exception getIoException() {
            return ioException;
        }

        public void setIoException(IOException ioException) {
            this.ioException = ioException;
        }
    }
}
