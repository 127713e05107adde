/*
 * Validates account names, passwords and nicknames for user forms, each check returning 0 on
 * success or the string resource id of the first rule that failed, so callers can show that
 * message directly. The check and realTimeCheck variants differ in whether the sensitive-word
 * service is consulted. The file also encrypts passwords through RSAUtils and masks email
 * addresses for display.
 */
package cn.quametia.blockmango.user.utils

import android.text.TextUtils
import cn.quametia.blockmango.user_bridge.services.CheckSensitiveWordsImpl
import cn.quametia.u3dbedwars.framework.utils.rsa.RSAUtils
import cn.quametia.u3dbedwars.user.R
import java.util.Locale
import java.util.regex.Pattern

object AccountUtils {
    val checkSensitiveWordsService = CheckSensitiveWordsImpl()

    /**
     * Rules run in order and the first match wins: "123456" passes the length rule but hits
     * user_account_num_error, while "Google_1" fails the reserved-prefix rule in
     * checkAccountFormat and gets user_account_error.
     */
    fun checkAccount(account: String?): Int {
        return when {
            account.isNullOrEmpty() -> R.string.user_account_empty
            account.length < 6 -> R.string.user_account_length_error
            Pattern.compile("[0-9]*").matcher(account).matches() -> R.string.user_account_num_error
            !checkAccountFormat(account) -> R.string.user_account_error
            sensitiveWordValid(account) -> R.string.user_account_sensitive_word_error
            else -> 0
        }
    }

    /**
     * Same order as checkAccount but without the sensitive-word lookup.
     */
    fun realTimeCheckAccount(account: String?): Int {
        return when {
            account.isNullOrEmpty() -> R.string.user_account_empty
            account.length < 6 -> R.string.user_account_length_error
            Pattern.compile("[0-9]*").matcher(account).matches() -> R.string.user_account_num_error
            !checkAccountFormat(account) -> R.string.user_account_error
            else -> 0
        }
    }

    fun checkRegisterPassword(password: String?, confirmPassword: String?): Int {
        return when {
            password.isNullOrEmpty() -> R.string.user_password_empty
            password.length < 6 -> R.string.user_password_less_6
            !Pattern.matches(PATTERN_PASSWORD, password) -> R.string.user_account_error_226
            password != confirmPassword -> R.string.user_password_not_compare
            else -> 0
        }
    }

    fun realTimeCheckRegisterPassword(password: String?, confirmPassword: String?): Int {
        return when {
            password.isNullOrEmpty() -> R.string.user_password_empty
            password.length < 6 -> R.string.user_password_less_6
            !Pattern.matches(PATTERN_PASSWORD, password) -> R.string.user_account_error_226
            password != confirmPassword -> R.string.user_password_not_compare
            else -> 0
        }
    }

    /**
     * Reports user_the_same_pwd only after every other rule passes, so a format or mismatch error
     * takes priority over reusing oldPassword.
     */
    fun realTimeCheckRegisterPassword(
        oldPassword: String,
        password: String?,
        confirmPassword: String?
    ): Int {
        val wrongId =
            realTimeCheckRegisterPassword(password, confirmPassword)
        var msgResId = wrongId
        if (wrongId == 0) {
            if (oldPassword == password)
                msgResId = R.string.user_the_same_pwd
        }
        return msgResId
    }

    // Names starting with third-party login prefixes are reserved
    private fun checkAccountFormat(account: String): Boolean {
        // Lowercasing makes the prefix test case-insensitive, while ACCOUNT_EXPRESSION is still
        // matched against the original text.
        val nameLower = account.lowercase(Locale.getDefault())
        return if (nameLower.startsWith("facebook")
            || nameLower.startsWith("google")
            || nameLower.startsWith("twitter")
            || nameLower.startsWith("quicksdk")
        ) {
            false
        } else {
            Pattern.matches(ACCOUNT_EXPRESSION, account)
        }
    }

    /**
     * True means the service flagged the text, which callers treat as an error.
     */
    private fun sensitiveWordValid(account: String) =
        checkSensitiveWordsService.checkSensitive(account)

    fun checkNickName(nickName: String?) = when {
        nickName.isNullOrEmpty() -> R.string.user_account_nick_name_empty
        nickName.length < 6 -> R.string.user_account_nickname_less_6
        sensitiveWordValid(nickName) -> R.string.user_account_sensitive_word_error
        else -> 0
    }

    /**
     * Falls back to the unencrypted password when encryption throws or yields an empty result.
     */
    fun signaturePassword(password: String?): String? {
        var inputEncry = ""
        try {
            inputEncry = RSAUtils.encrypt(
                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCLzlsA+3wXCAph80r/xs1bWhVrsJSOQmSBTA0GaBpVIzXqFBaibDmYA3WJDM9rcQ7KpYSyrJ02iFlsN43RnizrHfS+xPtdwuxBQ2Clow5cYPZucqQYL9HIlbBLoighH2eGQqGlVadL7r384iKTz9mmckSUa8hhJzS+WwUAqVO3DwIDAQAB",
                password
            )
        } catch (e: Exception) {
            e.printStackTrace()
            inputEncry = ""
        }
        return if (!TextUtils.isEmpty(inputEncry)) inputEncry else password
    }

    fun getMaskEmail(email: String): String {
        if (email.isEmpty()) return email
        val split = email.split("@")
        if (split.size == 1) return email
        val accountPrefix = split[0]
        if (accountPrefix.isEmpty()) return email
        val length = 4
        val length1 = accountPrefix.length.coerceAtMost(length)
        val maskAccount = accountPrefix.substring(0, length1)
        return "$maskAccount****@${split[1]}"
    }

    /**
     * Six to sixteen letters, digits or underscores; the lookahead rejects names made only of
     * digits.
     */
    private const val ACCOUNT_EXPRESSION = "^(?!\\d+\$)[a-zA-Z0-9_]{6,16}$"
    const val PASSWORD_MIN_LENGTH = 6
    /**
     * Six to sixteen characters of any kind, containing at least one letter and at least one
     * digit.
     */
    const val PATTERN_PASSWORD = "^(?=.*[a-zA-Z])(?=.*\\d).{6,16}$"
}
