package cn.quametia.u3dbedwars.http.entity

/**
 * The app version the server offers and the rules for forcing an update (version codes).
 */
data class LatestVersion(
    val newVersionCode: Int = 0,
    val smallerThanVersion: Int = 0,
    val forceUpdateMinVersionCode: Int = 0,
    val forceUpdateMaxVersionCode: Int = 0,
    /** Version names that must update. */
    val needTobeForceUpdateVersions: List<String>? = null,
    private val content: String? = null
) {
    /**
     * The update notes; for an html view ([html] true) line breaks become <br>.
     */
    fun getContent(html: Boolean): String? {
        return if (html) content?.replace("\n", "<br>") else content
    }
}
