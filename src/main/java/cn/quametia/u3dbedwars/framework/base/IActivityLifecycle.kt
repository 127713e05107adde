package cn.quametia.u3dbedwars.framework.base

/**
 * Activity生命周期接口
 */
interface IActivityLifecycle {

    /**
     * Activity刚被创建就调用本方法
     */
    fun onActivityPreCreate()

    /**
     * onActivityInit之前调用
     */
    fun onActivityInitPre()

    /**
     * onActivityRelease之前调用
     */
    fun onActivityReleasePre()

    /**
     * 初始化参数
     */
    fun onActivityInit()

    /**
     * 绘制界面
     */
    fun onActivityReady()

    /**
     * 启动生命周期（页面可见）
     */
    fun onActivityStart()

    /**
     * 页面开始响应事件
     */
    fun onActivityResume()

    /**
     * 暂停生命周期（页面不可见）
     */
    fun onActivityPause()

    /**
     * 页面停止响应事件
     */
    fun onActivityStop()

    /**
     * 释放资源
     */
    fun onActivityRelease()

}
