/*
 * Defines the int codes for event kinds, from 100 for a normal event up to 103 for logout.
 */
package cn.quametia.u3dbedwars.report.platform.kiensis.info;

public interface GarenaEventConst {

    /**
     * Each following code is one greater than the one before it.
     */
    int EVENT_NORMAL = 100;

    /**
     * 登录注册事件
     */
    int EVENT_ACCOUNT = 101;

    /**
     * 玩家交易事件
     */
    int EVENT_EXCHANGE = 102;

    /**
     * 玩家登出
     */
    int EVENT_LOGOUT = 103;

}
