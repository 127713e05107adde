package cn.quametia.u3dbedwars.framework.utils

import java.io.File

/**
 * Merges folders: every file of the source goes into the target at the same relative path,
 * replacing what is there. The target comes first, as its caller gives them.
 */
object FileMergeUtils {
    @JvmStatic
    fun mergeDirectories(target: File, source: File) {
        source.walkTopDown().filter { it.isFile }.forEach { file ->
            val dest = File(target, file.relativeTo(source).path)
            dest.parentFile?.mkdirs()
            file.copyTo(dest, overwrite = true)
        }
    }
}
