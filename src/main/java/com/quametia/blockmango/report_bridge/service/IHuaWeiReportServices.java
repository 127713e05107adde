/*
 * An ARouter provider contract for sending events identified by an id and a label, with or without
 * extra key-value data, plus saveMemoryEvent.
 */
package com.quametia.blockmango.report_bridge.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Map;

public interface IHuaWeiReportServices extends IProvider {

    void onEvent(Context context, String id, String label);

    void onEvent(Context context, String id, String label, Map<String, Object> kvs);

    void saveMemoryEvent();
}
