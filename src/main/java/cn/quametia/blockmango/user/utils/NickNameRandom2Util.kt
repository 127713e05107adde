/*
 * Produces a random nickname and hands it to a callback. It tries the remote service first and
 * builds one locally if the call fails or returns nothing. Local names join a random left part and
 * right part from per-language asset lists, then add four digits. The lists are read once per
 * language on the IO dispatcher and kept in concurrent maps. The loading jobs are cached by
 * language too, so overlapping requests wait on the same read instead of opening the file again.
 */
package cn.quametia.blockmango.user.utils

import android.content.Context
import cn.quametia.blockmango.user.http.TempApiService
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.framework.utils.CommonHelper
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object NickNameRandom2Util {

    private const val defaultLeftFile = "rdm_first_name.txt"
    private const val defaultRightFile = "rdm_second_name.txt"

    /**
     * MainScope uses the main dispatcher, so callbacks started from here run on the main thread.
     */
    private val scope = MainScope()

    /**
     * Holds only the newest pending local request; each new request cancels it, so only the latest
     * callback fires.
     */
    private var lastJob: Job? = null

    /**
     * Language codes not listed here fall back to the default files. "id" and "in" share one file,
     * and so do "vi" and "vn".
     */
    private val leftNameMapFile = hashMapOf(
            "th" to "th_left.txt",
            "pt" to "pt-br_left.txt",
            "es" to "es_left.txt",
            "ru" to "ru_left.txt",
            "id" to "id_left.txt",
            "in" to "id_left.txt",
            "vi" to "vn_left.txt",
            "vn" to "vn_left.txt"
    )

    private val rightNameMapFile = hashMapOf(
            "th" to "th_right.txt",
            "pt" to "pt-br_right.txt",
            "es" to "es_right.txt",
            "ru" to "ru_right.txt",
            "id" to "id_right.txt",
            "in" to "id_right.txt",
            "vi" to "vn_right.txt",
            "vn" to "vn_right.txt"
    )

    /**
     * Once a language has entries in both of these maps, getNickName answers at once without
     * launching anything.
     */
    private val leftNameMap = ConcurrentHashMap<String, List<String>>()

    private val rightNameMap = ConcurrentHashMap<String, List<String>>()

    /**
     * A finished job stays cached, so joining it later returns at once.
     */
    private val leftNameJobMap = ConcurrentHashMap<String, Job>()

    private val rightNameJobMap = ConcurrentHashMap<String, Job>()

    private val additionNumber = 0..9

    @JvmStatic
    fun getNickNameRemote(context: Context, callback: NickNameCallback) {
        scope.launch {
            // A null or empty name from a successful call is treated like a failed call and falls
            // through to local generation.
            when (val result = TempApiService.getRandomNickName()) {
                is NetworkResponse.Success -> {
                    val nickName = result.body.data
                    if (nickName == null || nickName.isEmpty()) {
                        getNickName(context, callback)
                    } else {
                        callback.onSuccess(nickName)
                    }
                }
                else -> getNickName(context, callback)
            }
        }
    }

    @JvmStatic
    fun getNickName(context: Context, callback: NickNameCallback) {
        // Fast path: the callback runs at once on the caller's thread and no coroutine is started.
        getNickName(context)?.apply {
            callback.onSuccess(this)
            return
        }

        val time = System.currentTimeMillis()
        lastJob?.cancel()
        lastJob = scope.launch {
            val language = CommonHelper.getUserLanguage(context) ?: "en"
            // Launched in scope, not as a child of lastJob, so cancelling the request does not
            // stop the file read.
            val leftNameJob = leftNameJobMap[language] ?: scope.launch(Dispatchers.IO) {
                leftNameMap[language] = readRandomNameFile(context, leftNameMapFile[language]
                        ?: defaultLeftFile)
            }.also { leftNameJobMap[language] = it }

            val rightNameJob = rightNameJobMap[language] ?: scope.launch(Dispatchers.IO) {
                rightNameMap[language] = readRandomNameFile(context, rightNameMapFile[language]
                        ?: defaultRightFile)
            }.also { rightNameJobMap[language] = it }
            leftNameJob.join()
            rightNameJob.join()

            // Both loads have finished here, so this reads the lists they stored; "nick_name" is
            // used only if either list is absent.
            val nickName = getNickName(context) ?: "nick_name"
            Power.logger.e("NickName", "nickname = $nickName ,use time : ${System.currentTimeMillis() - time}")
            callback.onSuccess(nickName)
        }
    }

    @JvmStatic
    fun releaseNicknameCallback() {
        lastJob?.cancel()
        lastJob = null
        // The loaded name lists stay cached, so languages already read still take the fast path.
        leftNameJobMap.clear()
        rightNameJobMap.clear()
    }

    /**
     * Example: right part "Stone" (5 chars) is under 8, and left part "Blue" makes 9 ≤ 15, giving
     * "BlueStone" plus four digits, such as "BlueStone0427". A left part of one character is never
     * prepended.
     */
    private fun getNickName(context: Context): String? {
        val language = CommonHelper.getUserLanguage(context) ?: "en"
        val leftList = leftNameMap[language] ?: return null
        val rightList = rightNameMap[language] ?: return null
        var rightName = if (rightList.isEmpty()) "name" else rightList.random()
        if (rightName.length < 8) {
            val leftName = if (leftList.isEmpty()) "nick" else leftList.random()
            if (leftName.length > 1 && leftName.length + rightName.length <= 15) {
                rightName = leftName + rightName
            }
        }
        // A joined name can reach 15 characters; cutting it to 12 keeps the full result at 16
        // characters or fewer.
        if (rightName.length >= 13) {
            rightName = rightName.substring(0, 12)
        }
        var number = ""
        // Each pass adds one digit from 0–9, so leading zeros are kept, as in "0042".
        for (i in 0..3) {
            number += additionNumber.random()
        }
        return "$rightName$number"
    }

    /**
     * Returns the non-empty lines in order. If the asset is missing or reading fails, it returns
     * what was read so far, possibly empty, and getNickName then uses "name" or "nick".
     */
    private fun readRandomNameFile(context: Context, file: String): List<String> {
        val result = ArrayList<String>()
        try {
            val inputStream = context.assets.open(file)
            val reader = BufferedReader(InputStreamReader(inputStream))
            var name: String?
            while (reader.readLine().also { name = it } != null) {
                if (name != null && name?.isNotEmpty() == true) {
                    result.add(name!!)
                }
            }
            inputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
