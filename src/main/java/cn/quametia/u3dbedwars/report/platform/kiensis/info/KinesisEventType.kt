package cn.quametia.u3dbedwars.report.platform.kiensis.info

import cn.quametia.u3dbedwars.framework.power.event.BaseEvent

import com.quametia.blockmango.report_bridge.bean.ExchangeReportInfo

/**
 * 亚马逊事件上传的
 */
class KinesisEventType(
    val eventKey: String,
    val eventTypeKey: String,//动作类型
    // 来源
    val eventGarenaType: Int = 100,
    //交易key 没有则为null
    val eventParamKey: String? = null,
    //交易列表数据 没有则为null
    val payInfoList: List<ExchangeReportInfo>? = null
) : BaseEvent()
