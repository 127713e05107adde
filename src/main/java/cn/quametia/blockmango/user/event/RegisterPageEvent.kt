/*
 * Event naming which registration step to show by Int page code; the two static factories build
 * the account-entry and role-creation events.
 */
package cn.quametia.blockmango.user.event

import cn.quametia.u3dbedwars.framework.power.event.BaseEvent

class RegisterPageEvent(
    val page: Int
) : BaseEvent() {

    companion object {
    /**
     * 输入账号
     */
    const val PAGE_ACCOUNT = 1
    /**
     * 输入昵称
     */
    const val PAGE_MAKE_ROLE = 2

    @JvmStatic
    fun registerPageEvent(): RegisterPageEvent {
        return RegisterPageEvent(PAGE_ACCOUNT)
    }

    @JvmStatic
    fun makeRolePageEvent(): RegisterPageEvent {
        return RegisterPageEvent(PAGE_MAKE_ROLE)
    }
}

}
