/*
 * Lists payment error codes, each pairing a numeric code with a resMsg value and optional message
 * text.
 */
package cn.quametia.blockmango.googlepay.http

/**
 * 支付错误码
 */
enum class PayErrorCode constructor(val code: Int, val resMsg: Int, val msg: String = "") {
    /**
     * No message is passed here, so msg defaults to an empty string.
     */
    PAY_CODE_5003(5003, -1),

    //没有返回数据
    PAY_CODE_NOT_RESPONSE_DATA(601, -1, "response body is empty"),

    // 网络错误
    PAY_CODE_NETWORK_ERROR(701, -1),

    //未知异常
    PAY_CODE_UNKNOWN_ERROR(801, -1, "unknown error"),

    //商品信息异常
    PAY_CODE_EMPTY_PRODUCT(901, -1, "product is empty")
}
