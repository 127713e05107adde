package cn.quametia.blockmango.user.http.entity

/**
 * Gateway for the image-code check, sent as JSON in the message of codes 1029/1032.
 */
class VerifyHostInfo {
    var gatewayUrl: String = ""
    var userId: Long = 0
}
