package cn.quametia.blockmango.user.http.entity

/**
 * Body of the safe-control report: the device and the email the user gave.
 */
class UserDeviceReport {
    var deviceId: String = ""
    var email: String = ""
}
