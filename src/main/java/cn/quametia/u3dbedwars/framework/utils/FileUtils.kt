package cn.quametia.u3dbedwars.framework.utils

import android.content.Context
import cn.quametia.u3dbedwars.framework.base.BaseApp
import java.io.File

/**
 * File helpers: the sensitive-word list the game engine reads and the game's background picture.
 */
object FileUtils {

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

    /**
     * The background picture the game resources bring (resources/Media/Setting/bg.png), or null
     * while it is not downloaded.
     */
    @JvmStatic
    fun getGameBGResFilePath(): String? {
        val dir = BaseApp.app?.getDir("resources", Context.MODE_PRIVATE) ?: return null
        val file = File(dir, "Media/Setting/bg.png")
        return if (file.exists()) file.path else null
    }
}
