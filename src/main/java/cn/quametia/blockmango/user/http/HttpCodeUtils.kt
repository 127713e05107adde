/*
 * Turns numeric server error codes into text the user can read, using string resources from the
 * given Context. Codes in filterCode always give an empty string and no toast. Account codes are
 * looked up in getAccountHttpCodeText first. Any other code falls back to
 * HttpUtils.getHttpErrorMsg, which one entry point returns and the other shows as a toast.
 * handleResponse works on whole responses instead of codes and uses the application context from
 * BaseApp.app.
 */
package cn.quametia.blockmango.user.http

import android.content.Context
import cn.quametia.u3dbedwars.framework.base.BaseApp
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.framework.utils.HttpUtils
import cn.quametia.u3dbedwars.user.R

object HttpCodeUtils {

    //不需要显示的code
    val filterCode: List<Int> = listOf(
        17,
        20,
    )

    /**
     * Account codes come back as text for the caller to show; other codes are toasted at once with
     * the generic message. For example, code 17 gives "" with no toast, 101 gives the
     * account-exists text, and an unmapped code such as 999 gives a toast and then "".
     */
    fun getErrorTextOrToast(context: Context, code: Int): String {
        if (filterCode.contains(code)) return ""
        var errorText = getAccountHttpCodeText(context, code)
        // An empty result here means the code has no account-specific text, so the generic message
        // is shown instead.
        if (errorText.isEmpty()) {
            val httpErrorMsg = HttpUtils.getHttpErrorMsg(context, code)
            Power.dialog.showToast(httpErrorMsg)
        }
        // This is still empty in the toast case, so callers cannot tell a filtered code from one
        // already toasted.
        return errorText
    }

    /**
     * Has the same lookup order as getErrorTextOrToast but never shows a toast: the generic
     * message is returned instead.
     */
    fun getHttpCodeErrorText(
        context: Context,
        code: Int
    ): String {
        // Filtered codes are checked before any lookup, so they are silenced even if a string is
        // mapped for them later.
        if (filterCode.contains(code)) return ""
        var errorText = getAccountHttpCodeText(context, code)
        if (errorText.isNotEmpty()) return errorText
        return HttpUtils.getHttpErrorMsg(context, code)
    }


    /**
     * Only the codes listed below have text. Codes 102 and 108 share one string, and any other
     * code leaves the empty default. Both callers treat that empty default as "fall back to the
     * generic message".
     */
    fun getAccountHttpCodeText(context: Context, code: Int): String {
        var errorText = ""
        when (code) {
            101 -> errorText =
                context.getString(R.string.user_account_exits)
            102,
            108 -> errorText =
                context.getString(R.string.user_account_error_102_108)

            107 -> errorText =
                context.getString(R.string.user_code_error)
            1003 -> errorText =
                context.getString(R.string.user_nickname_error_1003)
            7020 -> errorText =
                context.getString(R.string.user_nickname_error_7020)
            111 -> errorText =
                context.getString(R.string.user_email_pattern_error)
            112 -> errorText =
                context.getString(R.string.user_email_not_exist)
            113 -> errorText =
                context.getString(R.string.user_email_has_bind)
            114 -> errorText =
                context.getString(R.string.user_email_user_has_bind)
            115 -> errorText =
                context.getString(R.string.user_email_never_bind_email)
            125 -> errorText =
                context.getString(R.string.user_error_bind_125)
            105 -> errorText =
                context.getString(R.string.user_send_code_failed)//发送验证码失败
            1031 -> errorText =
                context.getString(R.string.user_change_password_used_password_tip) //已经使用过的密码
            116 -> errorText =
                context.getString(R.string.user_change_password_email_not_bind)//邮箱未被绑定

            1013 -> errorText =
                context.getString(R.string.user_account_error_1013)
            1014 -> errorText =
                context.getString(R.string.user_account_error_1014)

            1036 -> errorText = context.getString(R.string.user_account_error_1036)
            126 -> errorText = context.getString(R.string.user_account_error_126)
            226 -> errorText = context.getString(R.string.user_account_error_226)

            else -> {}
        }
        return errorText
    }

    /**
     * A null response, or any variant other than NetworkError and UnknownError, does nothing. The
     * caller has to handle server error bodies itself.
     */
    fun handleResponse(response: NetworkResponse<*, ErrorResponse>?) {
        if (response is NetworkResponse.NetworkError) {
            // No toast is shown while BaseApp.app is null, because its getString supplies the
            // message.
            BaseApp.app?.run {
                Power.dialog.showToast(
                    getString(R.string.common_connect_server_no_connect)
                )
            }
        } else if (response is NetworkResponse.UnknownError) {
            BaseApp.app?.run {
                Power.dialog.showToast(
                    getString(R.string.common_error_tip_runtime)
                )
            }
        }
    }
}
