/*
 * Extracts a whole ZIP archive into a directory with zip4j. It checks that the archive exists
 * first and rethrows zip4j's ZipException as IOException.
 */
package cn.quametia.u3dbedwars.framework.utils

import java.io.File
import java.io.IOException
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.exception.ZipException

object ZipUtils {
    @Throws(IOException::class)
    fun unzip(zipFilePath: String, outputDirPath: String) {
        val zipFile = File(zipFilePath)
        if (!zipFile.exists()) {
            throw IOException("ZIP file does not exist: $zipFilePath")
        }

        try {
            // 使用 zip4j 解压
            val zip = ZipFile(zipFile)

            // 确保输出目录存在
            val outputDir = File(outputDirPath)
            if (!outputDir.exists()) {
                outputDir.mkdirs()
            }

            // 解压文件
            zip.extractAll(outputDirPath)
        } catch (e: ZipException) {
            // Keeps the ZipException as the cause so its stack trace survives, while callers
            // handle a single IOException type.
            throw IOException("Error unzipping file: ${e.message}", e)
        }
    }
}
