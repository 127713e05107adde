/*
 * Sensitive-word service that hands each call to the SensitiveWordsHelper singleton, and only
 * after checking that it is initialized. Before initialization each method falls back to its own
 * default result.
 */
package cn.quametia.blockmango.user_bridge.services

import cn.quametia.blockmango.user_bridge.utils.SensitiveWordsHelper

class CheckSensitiveWordsImpl: ICheckSensitiveWordsService {
    override fun replaceSensitive(word: String?): String {
        return if (SensitiveWordsHelper.getInstance().isInit()) {
            SensitiveWordsHelper.getInstance().replaceSensitive(word)
        } else {
            // Before initialization, text passes through unchanged and null becomes an empty
            // string.
            word?: ""
        }
    }

    /**
     * If the helper is not initialized, this returns without calling the listener, so none of its
     * callbacks fire.
     */
    override fun checkSensitiveWithCallback(content: String?, listener: OnJudgeListener) {
        if (SensitiveWordsHelper.getInstance().isInit()) {
            SensitiveWordsHelper.getInstance().judge(content, listener)
        }
    }

    override fun checkSensitive(content: String?): Boolean {
        return if (SensitiveWordsHelper.getInstance().isInit()) {
            // Returns the inverse of synJudge; before initialization it reports false.
            !SensitiveWordsHelper.getInstance().synJudge(content)
        } else {
            false
        }
    }

}
