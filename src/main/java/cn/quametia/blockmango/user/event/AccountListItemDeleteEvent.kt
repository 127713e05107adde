/*
 * BaseEvent carrying one UserRecord, for an account-list entry being deleted.
 */
package cn.quametia.blockmango.user.event

import cn.quametia.blockmango.user.db.entity.UserRecord
import cn.quametia.u3dbedwars.framework.power.event.BaseEvent

class AccountListItemDeleteEvent(val userRecord: UserRecord) : BaseEvent()
