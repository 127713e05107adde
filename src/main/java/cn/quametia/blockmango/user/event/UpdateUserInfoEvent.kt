/*
 * Event holding uid as text; the Long constructor turns the id into a string and leaves password
 * empty.
 */
package cn.quametia.blockmango.user.event

import cn.quametia.u3dbedwars.framework.power.event.BaseEvent

class UpdateUserInfoEvent(val uid: String, val password: String = "") : BaseEvent() {
    constructor(uid: Long) : this(uid = "$uid", password = "")
}
