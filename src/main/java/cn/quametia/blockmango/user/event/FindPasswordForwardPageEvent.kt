package cn.quametia.blockmango.user.event

import android.os.Bundle
import cn.quametia.u3dbedwars.framework.power.event.BaseEvent

//找回密码跳转对应页面
class FindPasswordForwardPageEvent(val pageType: Int, val bundle:Bundle? = null) : BaseEvent()
