package cn.jalsatix.u3dbedwars.third_platform_bridge

/**
 * Router paths of the third-party sign-in module.
 */
class Constant {
    companion object {
        const val THIRD_PLATFORM_LOGIN_SERVICE = "/third_platform/service"
    }
}
