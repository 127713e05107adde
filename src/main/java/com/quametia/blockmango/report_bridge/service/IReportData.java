/*
 * A reporting contract: init with a Context, then event overloads that take a name alone or with a
 * label, a condition and key, or a parameter map. It also covers a game event, error reports, and
 * pause and resume lifecycle hooks.
 */
package com.quametia.blockmango.report_bridge.service;

import android.content.Context;

import java.util.Map;

public interface IReportData {

    void init(Context context);

    void onEvent(String event);

    void onEvent(String event, String label);

    void onEvent(String event,String condition, String key);

    void onEvent(String event,String label, Map<Object,Object> params);

    void onEventGame(Context context, String event, Map<Object, Object> params);

    void onError(Context context, Throwable throwable);

    void onPause(Context context);

    void onResume(Context context);

}
