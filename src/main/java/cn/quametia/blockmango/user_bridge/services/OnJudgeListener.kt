/*
 * Callback with three outcomes of an asynchronous sensitive-word check.
 */
package cn.quametia.blockmango.user_bridge.services

interface OnJudgeListener {
    /**
     * 通过
     */
    fun onPass()

    /**
     * 拒绝
     */
    fun onReject()

    /**
     * 错误
     */
    fun onError()
}
