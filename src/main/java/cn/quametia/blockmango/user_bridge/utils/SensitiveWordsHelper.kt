/*
 * Keeps a process-wide list of blocked words and checks or masks text against it. initSensitive
 * must run first: it stores the context and queues a job on an IO pool that reads words.txt from
 * the app's "resources" directory. That job clears and refills the data under the instance lock.
 * Lines of two or more characters that start or end with '*' go, without the asterisks, into one
 * of three sets chosen by where the '*' sits; every other line becomes a path in a character trie.
 * isHasSensitive and replaceSensitive look up trie matches from every start position, then use the
 * characters next to each match and those sets to decide whether it counts.
 */
package cn.quametia.blockmango.user_bridge.utils

import android.content.Context
import android.text.TextUtils
import android.util.ArrayMap
import cn.quametia.blockmango.user_bridge.services.OnJudgeListener
import cn.quametia.u3dbedwars.framework.power.Power
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.util.HashMap
import java.util.LinkedList
import java.util.Locale
import java.util.regex.Pattern

class SensitiveWordsHelper {

    private var applicationContext: Context? = null
    private var isInit: Boolean = false
    /**
     * A trie match of a word in this set is not flagged when a non-separator comes before it and
     * it ends at a separator or at the end of the text.
     */
    private val sensitiveWhiteWorldPre: MutableSet<String> = hashSetOf()// 半句屏蔽，*在前
    /**
     * A trie match of a word in this set is not flagged when it starts at a separator or the text
     * start and a non-separator follows it.
     */
    private val sensitiveWhiteWorldLast: MutableSet<String> = hashSetOf() // 半句屏蔽，*在后
    /**
     * A trie match of a word in this set is not flagged when non-separators sit on both sides of
     * it.
     */
    private val sensitiveWhiteWorldMid: MutableSet<String> = hashSetOf() // 半句屏蔽，*在两边

    private val sensitiveBlackWorld: SensitiveBlack = SensitiveBlack()

    companion object {
        const val SENSITIVE_PATH = "/Media/Setting/"
        const val SENSITIVE_FILE_NAME = "words.txt"
        const val SENSITIVE_WAISTCOAT_FILE_NAME = "tempWords.txt"

        @Volatile
        private var instance: SensitiveWordsHelper? = null

        // Double-checked locking: @Volatile makes the instance written inside the lock visible to
        // threads that skip the lock.
        fun getInstance(): SensitiveWordsHelper {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null)
                        instance = SensitiveWordsHelper()
                }
            }
            return instance!!
        }
    }

    /**
     * Builds "<resources dir>/Media/Setting/words.txt"; getDir with mode 0 creates the directory
     * if it is missing.
     */
    private fun oldEnginePath(): String {
        return StringBuilder()
                .append(applicationContext?.getDir("resources", 0)?.path)
                .append(SENSITIVE_PATH)
                .append(SENSITIVE_FILE_NAME)
                .toString()
    }

    fun isInit(): Boolean {
        return isInit
    }

    // 记得 App 一启动就调这个方法
    fun initSensitive(context: Context) {
        // The flag is set before the asynchronous load finishes, so true does not mean the words
        // are available yet.
        isInit = true
        applicationContext = context
        initSensitiveContent()
    }

    // 假如需要用户自定义添加屏蔽文字，则调用这个方法
    @Synchronized
    fun addWorld(vararg worlds: String?) {
        for (w in worlds) {
            if (w == null) continue
            val world = w.lowercase(Locale.getDefault())
            if (addWhiteFail(world)) {
                sensitiveBlackWorld.addWorld(world)
            }
        }
    }

    @Synchronized
    fun printNode() {
        printIt(sensitiveBlackWorld.root, "")
    }

    /**
     * Depth-first walk that prints each stored word, with str holding the characters on the path
     * from the root.
     */
    private fun printIt(node: Node, str: String) {
        if (node.isWorld) println(str)
        for ((k, v) in node.map!!) {
            printIt(v, str + k)
        }
    }

    @Synchronized
    fun nodeCount(): Int {
        val list: LinkedList<Node> = LinkedList()
        list.add(sensitiveBlackWorld.root)
        var k = 0
        while (list.isNotEmpty()) {
            k++
            val poll = list.poll()
            if (poll != null && poll.map != null) list.addAll(poll.map!!.values)
        }
        return k
    }

    // 判断文字内容是否包括屏蔽词
    fun findIt(world: String?): Boolean {
        return isContainSWords(world)
    }


    // 添加半句屏蔽词，不是半句屏蔽词则返回 true
    private fun addWhiteFail(world: String?): Boolean {
        if (world == null || world.length < 2) {
            return true
        }
        when {
            world[0] == '*' && world[world.length - 1] == '*' -> {
                // 半句屏蔽，*在两边
                val w = world.substring(1, world.length -1)
                sensitiveWhiteWorldMid.add(w)
            }
            world[0] == '*' -> {
                // 半句屏蔽，*在前
                val w = world.substring(1)
                sensitiveWhiteWorldPre.add(w)
            }
            world[world.length - 1] == '*' -> {
                // 半句屏蔽，*在后
                val w = world.substring(0, world.length - 1)
                sensitiveWhiteWorldLast.add(w)
            }
            else -> {
                // 不是半句屏蔽词
                return true
            }
        }
        return false
    }

    @Synchronized
    private fun isHasSensitive(world: String?): Boolean {
        if (world == null || world.isEmpty()) return false
        val cs = world.toCharArray()
        val queue: LinkedList<String> = LinkedList()
        for (i in cs.indices) {
            var node1: Node? = sensitiveBlackWorld.root
            val builder = StringBuilder()
            var j = i
            // The walk stops when the next lowercased character has no child or the text runs out.
            while (node1 != null && j < cs.size) {
                val c = Character.toLowerCase(cs[j])
                node1 = node1.map!![c]
                builder.append(c)
                if (node1 != null && node1.isWorld) {
                    queue.add(builder.toString())
                }
                j++
            }
            var isSensitive = false
            while (queue.isNotEmpty()) {
                val word = queue.pollLast()
                if (word == null || word.isEmpty()) continue
                val j = i + word.length - 1
                // j is the index of the match's last character. With "ab" in the trie, "abc" takes
                // the first branch, "xab" the second, "xabc" the third and "ab!" the fourth.
                isSensitive = when {
                    (i == 0 || isSeparate(cs[i - 1])) && j != cs.size - 1 && !isSeparate(cs[j + 1]) -> {
                        !sensitiveWhiteWorldLast.contains(word)
                    }
                    (j == cs.size - 1 || isSeparate(cs[j + 1])) && i != 0 && !isSeparate(cs[i - 1]) -> {
                        !sensitiveWhiteWorldPre.contains(word)
                    }
                    i != 0 && !isSeparate(cs[i - 1]) && j != cs.size - 1 && !isSeparate(cs[j + 1]) -> {
                        !sensitiveWhiteWorldMid.contains(word)
                    }
                    (i == 0 || isSeparate(cs[i - 1])) && (j == cs.size - 1 || isSeparate(cs[j + 1])) -> {
                        true
                    }
                    else -> {
                        false
                    }
                }
                if (isSensitive) return true
            }
        }
        return false
    }

    // 返回去除生硬词的结果
    @Synchronized
    fun replaceSensitive(world: String?): String {
        if (world == null || world.isEmpty()) return ""
        val builder = StringBuilder()
        val cs = world.toCharArray()
        val queue: LinkedList<String> = LinkedList()
        var i = 0
        while (i < cs.size) {
            var node1: Node? = sensitiveBlackWorld.root
            val muBuilder = StringBuilder()
            var j = i
            while (node1 != null && j < cs.size) {
                val c = Character.toLowerCase(cs[j])
                node1 = node1.map!![c]
                muBuilder.append(c)
                if (node1 != null && node1.isWorld) {
                    queue.add(muBuilder.toString())
                }
                j++
            }
            var isBlack = false
            while (queue.isNotEmpty()) {
                val word = queue.pollLast()
                if (word == null || word.isEmpty()) continue
                logIt("blackWorld = $word")
                val j = i + word.length - 1
                logIt(" i = $i, j = $j")
                logIt(" = ${(i == 0 || isSeparate(cs[i - 1]))}")
                logIt(" = ${(j == cs.size - 1 || isSeparate(cs[j + 1]))}")
                isBlack = when {
                    (i == 0 || isSeparate(cs[i - 1])) && j != cs.size - 1 && !isSeparate(cs[j + 1]) -> {
                        !sensitiveWhiteWorldLast.contains(word)
                    }
                    (j == cs.size - 1 || isSeparate(cs[j + 1])) && i != 0 && !isSeparate(cs[i - 1]) -> {
                        !sensitiveWhiteWorldPre.contains(word)
                    }
                    i != 0 && !isSeparate(cs[i - 1]) && j != cs.size - 1 && !isSeparate(cs[j + 1]) -> {
                        !sensitiveWhiteWorldMid.contains(word)
                    }
                    else -> {
                        (i == 0 || isSeparate(cs[i - 1])) && (j == cs.size - 1 || isSeparate(cs[j + 1]))
                    }
                }
                logIt("isBlack = $isBlack")
                if (isBlack) {
                    // Clearing the queue ends the inner loop, so only the longest flagged match at
                    // i is masked.
                    queue.clear()
                    for (t in word.indices) {
                        builder.append('*')
                    }
                    // Sets i to the match's last index so that the i++ below resumes right after
                    // the match.
                    i = j
                }
            }
            // Characters outside any flagged match are copied with their original case.
            if (!isBlack) builder.append(cs[i])
            i++
        }
        return builder.toString()
    }

    private fun initSensitiveContent() {
        // The context check runs on the calling thread before the job is queued.
        applicationContext ?: throw RuntimeException("must call initSensitive(context: Context) first")
        val pool = Power.threadPool.ioPool
        pool.execute {
            try {
                val w = File(oldEnginePath())
                // Files of two bytes or fewer are ignored, which keeps whatever words are already
                // loaded.
                if (w.exists() && w.length() > 2) {
                    val inputStream = FileInputStream(w)
                    val reader = InputStreamReader(inputStream, StandardCharsets.UTF_8)
                    val bufferedReader = BufferedReader(reader)
                    // The clear and the refill happen under the same lock as the @Synchronized
                    // readers, so those readers never see a half-loaded list.
                    synchronized(this@SensitiveWordsHelper) {
                        clearSensitive()
                        var line: String?
                        while (true) {
                            line = bufferedReader.readLine() ?: break
                            if (line.isNotEmpty()) {
                                val world = line.lowercase(Locale.getDefault())
                                if (addWhiteFail(world)) {
                                    sensitiveBlackWorld.addWorld(world)
                                }
                            }
                        }
                    }
                    bufferedReader.close()
                    reader.close()
                    inputStream.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Removes all of the root's children and so the whole trie, while the root node itself stays.
     */
    private fun clearSensitive() {
        sensitiveBlackWorld.root.map!!.clear()
        sensitiveWhiteWorldPre.clear()
        sensitiveWhiteWorldMid.clear()
        sensitiveWhiteWorldLast.clear()
    }

    /**
     * 检测文本
     *
     * @param content  内容
     * @param listener 验证结果回调
     */
    fun judge(content: String?, listener: OnJudgeListener) {
        // Empty text passes. Otherwise the raw text is checked first, then the text with the regEx
        // characters removed. A word written with punctuation or spaces between its characters is
        // therefore caught in the second check.
        if (TextUtils.isEmpty(content)) {
            //顺利通过
            listener.onPass()
        } else {
            if (isContainSWords(content)) {
                //拒绝通过
                listener.onReject()
            } else {
                // If filtering throws, the result is null, and TextUtils.isEmpty treats null as
                // empty, so the text passes.
                val clearResult = filterSpecialSign(content)
                if (TextUtils.isEmpty(clearResult)) {
                    //顺利通过
                    listener.onPass()
                } else if (isContainSWords(clearResult)) {
                    //拒绝通过
                    listener.onReject()
                } else {
                    //顺利通过
                    listener.onPass()
                }
            }
        }
    }

    /**
     * 同步判断文本
     *
     * @param content 过滤的内容
     * @return true 通过 false 不通过
     */
    fun synJudge(content: String?): Boolean {
        // Follows the same steps as judge, but returns true where judge calls onPass.
        if (TextUtils.isEmpty(content)) {
            //顺利通过
            return true
        }
        if (isContainSWords(content)) {
            //拒绝通过
            return false
        }
        val clearResult = filterSpecialSign(content)
        return if (TextUtils.isEmpty(clearResult)) {
            //顺利通过
            true
        } else {
            !isContainSWords(clearResult)
            //拒绝通过
        }
    }


    /**
     * 判断文本是否包含禁词
     *
     * @param content 内容
     * @return 是否包含敏感词 如果包含则不允许发送 否则允许发送
     */
    private fun isContainSWords(content: String?): Boolean {
        // Null content counts as having no blocked word.
        return content != null && isHasSensitive(content)
    }


    /**
     * 过滤特殊符号
     *
     * @param content 内容
     * @return 被过滤的字符串
     */
    private fun filterSpecialSign(content: String?): String? {
        // Removes every character in regEx, then trims characters up to ' ' from both ends. Any
        // exception, including the one from null content at the !!, is printed and gives null.
        return try {
            val p = Pattern.compile(regEx)
            val m = p.matcher(content!!)
            val sb = StringBuffer()
            while (m.find()) {
                m.appendReplacement(sb, "")
            }
            m.appendTail(sb)
            // trim()
            val s = sb.toString()
            var startIndex = 0
            var endIndex = s.length - 1
            var firstFillSpace = true
            // The loop first advances startIndex past leading blank characters. After it finds a
            // non-blank one, it moves endIndex back until it finds another. For example, "\tXY\t"
            // gives indices 1 to 2, which yields "XY".
            loop@ while (startIndex <= endIndex) {
                var compStr: Boolean = s[if (firstFillSpace) startIndex else endIndex] <= ' '
                if (firstFillSpace) {
                    if (!compStr) {
                        firstFillSpace = false
                    } else {
                        startIndex++
                        firstFillSpace = true
                    }
                } else {
                    if (!compStr) {
                        break@loop
                    } else {
                        endIndex--
                        firstFillSpace = false
                    }
                }
            }
            return s.substring(startIndex, endIndex + 1)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The separators are space, tab, newline, the ASCII and full-width '!' and '?', ',' and '，',
     * '.' and '。'; null is not a separator.
     */
    private fun isSeparate(c: Char?): Boolean {
        return c == ' ' || c == '\t' || c == '\n' || c == '!' || c == '?' || c == '？' || c == '！' || c == ',' || c == '，' || c == '.' || c == '。'
    }

    /**
     * A character trie whose root has one child per first character of the stored words.
     */
    class SensitiveBlack {
        var root = Node(true) // 根节点

        /**
         * Creates missing nodes along the word's characters and marks the last node. Adding the
         * same word again only marks it again, and null or empty words are ignored. Characters are
         * stored as given, so callers lowercase them first.
         */
        fun addWorld(world: String?) {
            if (world == null || world.isEmpty()) return
            var node = root
            for (c in world.toCharArray()) {
                var node1 = node.map!![c]
                if (node1 == null) {
                    node1 = Node()
                    node.map!![c] = node1
                }
                node = node1
            }
            node.isWorld = true
        }
    }

    /**
     * The root uses a HashMap and other nodes use Android's ArrayMap. The init block always
     * assigns map, which is why the callers use !!.
     */
    class Node @JvmOverloads constructor(headNode: Boolean = false) {
        /**
         * True when the path from the root to this node spells a complete stored word.
         */
        var isWorld = false // 是否敏感词
        var map: MutableMap<Char, Node>? // 下一个节点，树形结构

        init {
            map = if (headNode) HashMap() else ArrayMap()
        }
    }

    private fun logIt(msg: String) {
    }

    /**
     * Besides the listed ASCII and full-width punctuation and the space, the class covers all
     * ASCII letters and digits, so filterSpecialSign removes those as well.
     */
    private val regEx =
            "[\n`~!@#\$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。， 、？a-zA-Z0-9]"
}
