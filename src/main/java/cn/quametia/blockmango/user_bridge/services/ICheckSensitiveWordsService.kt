/*
 * Contract for sensitive-word handling: replace words with asterisks, check with a callback, or
 * check synchronously and get a Boolean.
 */
package cn.quametia.blockmango.user_bridge.services

interface ICheckSensitiveWordsService {
    /**
     * 敏感词替换成***
     */
    fun replaceSensitive(word: String?):String

    /**
     * 检查敏感词，结果通过回调返回
     */
    fun checkSensitiveWithCallback(content: String?, listener: OnJudgeListener)

    fun checkSensitive(content: String?): Boolean

}
