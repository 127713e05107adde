/*
 * Holds the shared-storage key strings for the last chosen region and the sensitive-word version.
 */
package cn.quametia.blockmango.user.storage

class UserSharedStorageKeys {
    companion object {
        /**
         * 上一次设置的区域Key
         */
        val LAST_REGION = "user.last.region"

        /**
         * 敏感词版本
         */
        val SENSITIVE_WORD_VERSION = "user.sensitive_word_version"
    }
}
