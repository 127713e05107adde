/*
 * Streams input through an MD5 MessageDigest 8 KiB at a time, so a file of any size hashes in
 * fixed memory; the File overload opens a stream that the InputStream overload then closes.
 */
package cn.quametia.u3dbedwars.framework.utils

import java.io.File
import java.io.InputStream
import java.security.MessageDigest

/**
 * MD5 of files, as lower-case hex.
 */
object MD5Util {
    @JvmStatic
    fun getFileMD5String(file: File): String = getFileMD5String(file.inputStream())

    /** Reads [input] to its end and closes it. */
    @JvmStatic
    fun getFileMD5String(input: InputStream): String {
        val digest = MessageDigest.getInstance("MD5")
        input.use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        // Sixteen digest bytes give 32 hex digits; a negative byte prints as unsigned, so -1 gives
        // ff.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
