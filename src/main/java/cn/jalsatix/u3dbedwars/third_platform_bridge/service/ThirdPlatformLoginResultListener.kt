/*
 * Receives a login outcome: success with user data and a token, or failure with a code and
 * message.
 */
package cn.jalsatix.u3dbedwars.third_platform_bridge.service

interface ThirdPlatformLoginResultListener {
    fun loginSuccess(
        userId: String,
        userName: String,
        token: String,
        thirdPlatformType: Int
    )

    fun loginFailed(code: Int, msg: String, thirdPlatformType: Int)
}
