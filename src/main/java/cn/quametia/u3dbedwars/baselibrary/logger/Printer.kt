/*
 * Each level method passes its priority, an optional throwable, the raw message and the args to
 * log. log formats the text once and hands it to every adapter that accepts the priority and this
 * printer's tag. json and xml indent their input and log it through d, or through e when it does
 * not parse. The adapter list is fetched through a function on each call, so adapters added later
 * still get entries from existing printers.
 */
package cn.quametia.u3dbedwars.baselibrary.logger

import android.util.Log
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.StringReader
import java.io.StringWriter
import java.util.IllegalFormatException
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerException
import javax.xml.transform.TransformerFactory
import javax.xml.transform.stream.StreamResult
import javax.xml.transform.stream.StreamSource

/**
 * Formats entries for one tag and hands them to the given adapters; got from [Logger.t].
 *
 * A message with args is formatted with String.format; a message without args is kept as is.
 */
class Printer internal constructor(
    private val tag: String?,
    private val adapters: () -> List<LogAdapter>
) {

    fun d(message: String, vararg args: Any?) {
        log(Log.DEBUG, null, message, args)
    }

    /**
     * Logs any object at debug level; arrays and collections show their elements.
     */
    fun d(obj: Any?) {
        // The object is turned into text first and sent with no args, so a "%" inside it is never
        // read as a format specifier.
        log(Log.DEBUG, null, toText(obj), EMPTY)
    }

    fun e(message: String, vararg args: Any?) {
        log(Log.ERROR, null, message, args)
    }

    /**
     * The throwable's stack trace, when given, follows the message.
     */
    fun e(throwable: Throwable?, message: String, vararg args: Any?) {
        log(Log.ERROR, throwable, message, args)
    }

    fun w(message: String, vararg args: Any?) {
        log(Log.WARN, null, message, args)
    }

    fun i(message: String, vararg args: Any?) {
        log(Log.INFO, null, message, args)
    }

    fun v(message: String, vararg args: Any?) {
        log(Log.VERBOSE, null, message, args)
    }

    fun wtf(message: String, vararg args: Any?) {
        log(Log.ASSERT, null, message, args)
    }

    /**
     * Logs a JSON object or array indented at debug level; anything else is logged as an error.
     */
    fun json(json: String?) {
        // Surrounding whitespace is trimmed so the first character decides between object and
        // array; e.g. "  [1,2]" is logged as an array.
        val text = json?.trim()
        if (text.isNullOrEmpty()) {
            d("Empty/Null json content")
            return
        }
        try {
            when {
                text.startsWith("{") -> d(JSONObject(text).toString(JSON_INDENT))
                text.startsWith("[") -> d(JSONArray(text).toString(JSON_INDENT))
                else -> e("Invalid Json: %s", text)
            }
        } catch (ex: JSONException) {
            // Text that starts like JSON but fails to parse is logged at error level, with the
            // exception's trace after it.
            e(ex, "Invalid Json: %s", text)
        }
    }

    /**
     * Logs an XML document indented at debug level; malformed XML is logged as an error.
     */
    fun xml(xml: String?) {
        if (xml.isNullOrBlank()) {
            d("Empty/Null xml content")
            return
        }
        try {
            val transformer = TransformerFactory.newInstance().newTransformer()
            transformer.setOutputProperty(OutputKeys.INDENT, "yes")
            // Sets two spaces of indent per nesting level through the xml.apache.org output
            // property, since INDENT alone does not fix the width.
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2")
            val writer = StringWriter()
            transformer.transform(StreamSource(StringReader(xml)), StreamResult(writer))
            // A line break goes after the first '>', which closes the XML declaration the
            // transformer writes by default, so the root element starts on its own line.
            d(writer.toString().replaceFirst(">", ">\n").trimEnd())
        } catch (ex: TransformerException) {
            e(ex, "Invalid xml: %s", xml)
        }
    }

    private fun log(priority: Int, throwable: Throwable?, message: String, args: Array<out Any?>) {
        val targets = adapters()
        // With no adapters, the method returns before formatting, so the formatting cost is paid
        // only when something can be written.
        if (targets.isEmpty()) {
            return
        }
        var text = format(message, args)
        if (throwable != null) {
            val trace = Log.getStackTraceString(throwable)
            // E.g. message "load" with an exception gives "load : " and then the trace; an empty
            // message gives the trace alone.
            text = if (text.isEmpty()) trace else "$text : $trace"
        }
        if (text.isEmpty()) {
            // Adapters never receive an empty string.
            text = "Empty/NULL log message"
        }
        targets.forEach {
            // Each adapter is asked on its own, so one entry can reach some adapters and not
            // others.
            if (it.isLoggable(priority, tag)) {
                it.log(priority, tag, text)
            }
        }
    }

    private companion object {
        const val JSON_INDENT = 2
        /**
         * Shared empty args array, so d(obj) and other calls without args skip String.format.
         */
        val EMPTY = arrayOf<Any?>()

        fun format(message: String, args: Array<out Any?>): String {
            if (args.isEmpty()) {
                return message
            }
            return try {
                // E.g. "%d items" with args 3 gives "3 items".
                String.format(message, *args)
            } catch (ex: IllegalFormatException) {
                // When specifiers and args don't match, the raw message is kept and the args
                // appended, e.g. "%d" with "x" gives "%d [x]".
                message + " " + args.joinToString(prefix = "[", postfix = "]") { toText(it) }
            }
        }

        fun toText(obj: Any?): String {
            return when (obj) {
                // Object arrays are printed deeply, so nested arrays show their elements instead
                // of a type and hash. Each primitive array type needs its own branch because they
                // share no common type.
                null -> "null"
                is Array<*> -> obj.contentDeepToString()
                is BooleanArray -> obj.contentToString()
                is ByteArray -> obj.contentToString()
                is CharArray -> obj.contentToString()
                is ShortArray -> obj.contentToString()
                is IntArray -> obj.contentToString()
                is LongArray -> obj.contentToString()
                is FloatArray -> obj.contentToString()
                is DoubleArray -> obj.contentToString()
                else -> obj.toString()
            }
        }
    }
}
