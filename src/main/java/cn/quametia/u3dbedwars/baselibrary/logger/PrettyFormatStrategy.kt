package cn.quametia.u3dbedwars.baselibrary.logger

import android.util.Log

/**
 * [FormatStrategy] that frames each entry in a box and writes it with android.util.Log.
 *
 * The box can hold the calling thread's name ([Builder.showThreadInfo]) and the last
 * [Builder.methodCount] frames of the caller's stack. Lines longer than logcat accepts are split.
 * The tag is the builder's tag, followed by "-" and the entry's tag when that one is set and
 * different.
 */
class PrettyFormatStrategy private constructor(builder: Builder) : FormatStrategy {

    private val methodCount = builder.methodCount
    private val showThreadInfo = builder.showThreadInfo
    private val tag = builder.tag

    override fun log(priority: Int, tag: String?, message: String) {
        val fullTag = tagFor(tag)
        write(priority, fullTag, TOP)
        var hasHeader = false
        if (showThreadInfo) {
            write(priority, fullTag, "$SIDE Thread: ${Thread.currentThread().name}")
            hasHeader = true
        }
        val frames = callerFrames()
        frames.forEachIndexed { i, frame ->
            val indent = "  ".repeat(i)
            write(
                priority, fullTag,
                "$SIDE $indent${frame.className.substringAfterLast('.')}.${frame.methodName} " +
                        "(${frame.fileName}:${frame.lineNumber})"
            )
            hasHeader = true
        }
        if (hasHeader) {
            write(priority, fullTag, MIDDLE)
        }
        message.split('\n').forEach { line ->
            chunk(line).forEach { write(priority, fullTag, "$SIDE $it") }
        }
        write(priority, fullTag, BOTTOM)
    }

    private fun tagFor(entryTag: String?): String {
        return if (entryTag.isNullOrEmpty() || entryTag == tag) tag else "$tag-$entryTag"
    }

    /**
     * The innermost [methodCount] frames outside this package, innermost last.
     */
    private fun callerFrames(): List<StackTraceElement> {
        if (methodCount <= 0) {
            return emptyList()
        }
        val ownPackage = PrettyFormatStrategy::class.java.`package`?.name ?: ""
        val frames = Thread.currentThread().stackTrace.filter {
            !it.className.startsWith(ownPackage) &&
                    it.className != Thread::class.java.name &&
                    !it.className.startsWith("dalvik.system.VMStack")
        }
        return frames.take(methodCount).reversed()
    }

    private fun write(priority: Int, tag: String, line: String) {
        Log.println(priority, tag, line)
    }

    class Builder internal constructor() {
        internal var methodCount = 2
        internal var showThreadInfo = true
        internal var tag = "PRETTY_LOGGER"

        /**
         * How many caller stack frames are shown; 0 shows none. Defaults to 2.
         */
        fun methodCount(count: Int): Builder {
            methodCount = maxOf(0, count)
            return this
        }

        /**
         * Whether the calling thread's name is shown. Defaults to true.
         */
        fun showThreadInfo(show: Boolean): Builder {
            showThreadInfo = show
            return this
        }

        /**
         * The logcat tag of every entry.
         */
        fun tag(tag: String): Builder {
            this.tag = tag
            return this
        }

        fun build(): PrettyFormatStrategy {
            return PrettyFormatStrategy(this)
        }
    }

    companion object {
        /**
         * logcat drops the rest of an entry past about 4 KB; stay under it.
         */
        private const val MAX_BYTES = 4000
        private const val SIDE = "│"
        private const val TOP = "┌──────────────────────────────────────────────────────────"
        private const val MIDDLE = "├──────────────────────────────────────────────────────────"
        private const val BOTTOM = "└──────────────────────────────────────────────────────────"

        @JvmStatic
        fun newBuilder(): Builder {
            return Builder()
        }

        /**
         * Splits a line into pieces of at most [MAX_BYTES] UTF-8 bytes, never inside a
         * character.
         */
        private fun chunk(line: String): List<String> {
            if (line.length * 3 <= MAX_BYTES) {
                return listOf(line)
            }
            val result = ArrayList<String>()
            var start = 0
            var bytes = 0
            var i = 0
            while (i < line.length) {
                val cp = line.codePointAt(i)
                val size = when {
                    cp < 0x80 -> 1
                    cp < 0x800 -> 2
                    cp < 0x10000 -> 3
                    else -> 4
                }
                if (bytes + size > MAX_BYTES) {
                    result.add(line.substring(start, i))
                    start = i
                    bytes = 0
                }
                bytes += size
                i += Character.charCount(cp)
            }
            result.add(line.substring(start))
            return result
        }
    }
}
