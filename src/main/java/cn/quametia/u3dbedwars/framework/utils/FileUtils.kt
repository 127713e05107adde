package cn.quametia.u3dbedwars.framework.utils

import cn.quametia.u3dbedwars.framework.base.BaseApp
import java.io.File

/**
 * Where the app keeps its own files, and the welcome background image that the game resources
 * bring (copied out of the resource archive so the start screens can show it).
 */
object FileUtils {
    /** Path of the background image inside the game resources and under [sdcardFilePath]. */
    const val RES_BG_IMAGE_NAME = "/welcome_bg.png"

    /** The app's external files folder, null while there is none. */
    @JvmStatic
    val sdcardFilePath: String?
        get() = BaseApp.app?.getExternalFilesDir(null)?.absolutePath

    /** The copied background image, or null when the game resources brought none yet. */
    @JvmStatic
    fun getGameBGResFilePath(): String? {
        val path = (sdcardFilePath ?: return null) + RES_BG_IMAGE_NAME
        return if (File(path).isFile) path else null
    }

    /** Copies [from] to [to] when [from] exists; false when there was nothing to copy. */
    @JvmStatic
    fun copyFile2OtherPath(from: String, to: String): Boolean {
        val source = File(from)
        if (!source.isFile) return false
        source.copyTo(File(to), overwrite = true)
        return true
    }

    /**
     * Writes [words] one a line to [tempName] in [dirPath], then moves it over [fileName], so a
     * reader never sees a half-written list.
     */
    @JvmStatic
    fun createAndWriteSensitiveToFile(words: List<String>, dirPath: String, tempName: String, fileName: String) {
        val dir = File(dirPath)
        if (!dir.exists()) dir.mkdirs()
        val temp = File(dir, tempName)
        temp.writeText(words.joinToString("\n"), Charsets.UTF_8)
        val target = File(dir, fileName)
        if (target.exists()) target.delete()
        if (!temp.renameTo(target)) {
            temp.copyTo(target, true)
            temp.delete()
        }
    }
}
