/*
 * Event choosing a top-level user page by Int code: 1 for login, 2 for register and 3 for find
 * password, each built by its matching static factory.
 */
package cn.quametia.blockmango.user.event

import cn.quametia.u3dbedwars.framework.power.event.BaseEvent

class UserPageEvent(
    val page: Int
) : BaseEvent() {

/**
 * The codes are plain Ints, so the constructor also accepts values outside these three.
 */
companion object {
    const val PAGE_LOGIN = 1
    const val PAGE_REGISTER = 2
    const val PAGE_FIND_PASSWORD = 3

    @JvmStatic
    fun loginPageEvent(): UserPageEvent {
        return UserPageEvent(PAGE_LOGIN)
    }

    @JvmStatic
    fun registerPageEvent(): UserPageEvent {
        return UserPageEvent(PAGE_REGISTER)
    }

    @JvmStatic
    fun findPasswordEvent(): UserPageEvent {
        return UserPageEvent(PAGE_FIND_PASSWORD)
    }
}

}
