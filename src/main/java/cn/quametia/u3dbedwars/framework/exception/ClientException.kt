package cn.quametia.u3dbedwars.framework.exception

/**
 * 客户端异常
 */
class ClientException (s: String):Throwable(s)
