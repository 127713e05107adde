package com.quametia.blockmango.report_bridge.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Map;

/**
 * ARouter provider for event reporting. Events can be submitted together, and the submission
 * limits can be changed at runtime.
 */
public interface IKinesisService extends IProvider {

    /**
     * 触发事件
     *
     * @param kvs 事件内容
     */
    void onEvent(Context context, Map<Object, Object> kvs);

    /**
     * 提交当前已存在事件
     *
     */
    void onSubmitAllRecords(Context context);

    /**
     * 检查事件开关打开否
     *
     * @return 打开：true； false：关闭
     */
    boolean getEventEnable();

    /**
     * 动态设置提交事件上限
     *
     * @param limitNum 上限个数
     * @param limitSec 时间间隔
     */
    void setLimit(int limitNum, int limitSec);
}
