/*
 * Callback contract through which uncaught throwables are handed to a single handler method.
 */
package cn.quametia.u3dbedwars.framework.utils.anrhook;

public interface UnExpectExceptionCatcher {
    // 当没有catch住的异常发生时，回调这个接口。
    void onException(Throwable throwable);
}
