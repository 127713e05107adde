/*
 * Brings the unpacked game resources up to the version the game service reports, driving this
 * task's share of the welcome progress bar. The check's callback stores the returned signature and
 * timestamp in the caller's observable fields, removes stale asset folders, then either ends the
 * task or enters updateGameRes. That path reuses a matching cached zip or downloads one with
 * PRDownloader, verifies its MD5, unpacks into a temporary folder, checks per-file sums, merges,
 * swaps the folder in and writes res_version.txt. File work runs on the IO pool and dialogs on the
 * main thread; download failures retry, while unpack failures end in a dialog that kills the
 * process.
 */
package cn.quametia.u3dbedwars.ui.welcome.task

import android.app.Activity
import android.content.Intent
import android.os.Process
import android.text.TextUtils
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.databinding.ObservableField
import cn.quametia.u3dbedwars.R
import cn.quametia.u3dbedwars.framework.base.BaseApp
import cn.quametia.u3dbedwars.framework.base.dialog.AlertDialog
import cn.quametia.u3dbedwars.framework.base.dialog.MessageDialog
import cn.quametia.u3dbedwars.framework.entity.AppInfo
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.utils.FileMergeUtils
import cn.quametia.u3dbedwars.framework.utils.MD5Util
import cn.quametia.u3dbedwars.framework.utils.SystemHelper
import cn.quametia.u3dbedwars.framework.utils.ZipUtils
import cn.quametia.u3dbedwars.service.ServiceManager
import cn.quametia.u3dbedwars.ui.MainActivity
import cn.quametia.u3dbedwars.ui.welcome.WelcomeFragment
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.quametia.blockmango.report_bridge.manager.ReportServiceManager
import org.apache.commons.io.FileUtils
import java.io.File
import java.io.FileInputStream
import java.util.HashMap

class CheckGameResVersionTask(
    welcomeFragment: WelcomeFragment,
    startProgress: Int,
    endProgress: Int,
    private val signature: ObservableField<String>,
    private val timestamp: ObservableField<Long>
): AbsInitProgressTask(welcomeFragment, startProgress, endProgress) {

    companion object {
        /**
         * Number of automatic retries downloadFail schedules before it asks the user instead.
         */
        private const val MAX_RETRY_TIMES = 3
        private const val TAG = "CheckGameResVersionTask"
    }

    /**
     * Kept between updateTaskMessage calls so the status text repeats the last estimate while no
     * new speed can be computed.
     */
    private var timeLeft = "0s"
    private var speedString = "0B"

    /**
     * downloadFail can call this again, so a retry reruns the whole check, including the folder
     * cleanup.
     */
    protected override fun startTask() {
        setProgress(0)
        setStatusTip(R.string.app_system_update_game_res_tips)
        ReportServiceManager.report("check_system_game_update")

        val activity = activity

        // Nothing is started when the activity is null; both callbacks below need it for strings
        // and dialogs.
        if (activity != null) {
            ServiceManager.gameService?.checkGameResUpdate(activity, callback = { hasNew: Boolean, resUrl: String, engineVer: Long,
                                                                              remoteResVer: Long, sign: String, ts: Long, md5: String ->

                //清理旧的资源文件夹
                cleanOlsAppGameRes(engineVer)

                signature.set(sign)
                timestamp.set(ts)

                ReportServiceManager.report("check_system_game_update_success", hasNew)

                if (hasNew) {

                    // Progress 10 marks the finished check; download progress then restarts from
                    // 5, as computed in download.
                    setProgress(10)
                    setStatusTip(R.string.app_system_update_game_res_tips_2)
                    updateGameRes(resUrl, engineVer, remoteResVer, md5)

                } else {

                    Log.d(TAG, "No need to update game resources.")
                    finishTask()
                }
            }, error = { code: Int, _: String ->

                ReportServiceManager.report("check_system_game_update_error", code)
                val text = String.format(activity.getString(R.string.app_system_update_game_res_fail_tips), code)
                setStatusTip(text)
                showNetworkLostDialog()
            })
        }
    }

    protected override fun endTask() {
        ReportServiceManager.report("check_system_game_update_end")
        setProgress(100)
    }

    /**
     * Deletes folders in the external cache whose names begin with assets_ followed by the engine
     * version, keeping the one the device uses as its resource folder. Any failure is reported and
     * swallowed, so a cleanup problem does not stop the version check.
     */
    private fun cleanOlsAppGameRes(engineVer: Long) {
        setProgress(5)
        setStatusTip(R.string.app_system_removing_useless_res)
        ReportServiceManager.report("check_system_removing_useless_res_start")

        try {
            BaseApp.app?.externalCacheDir?.let { externalCache ->
                val assetsDirs = externalCache.listFiles { file ->
                    file.isDirectory && file.name.startsWith("assets_$engineVer")
                }

                assetsDirs?.forEach { dir ->
                    if (dir.name != SystemHelper.getDeviceInfo(BaseApp.app).gameResFileName) {
                        FileUtils.deleteQuietly(dir)
                    }
                    Log.d(TAG, "cleanOlsAppGameRes cleaning.... ${dir.path}")
                    // Reported for every matching folder, including the kept one, so the report
                    // lists matches rather than deletions.
                    ReportServiceManager.report("check_system_removing_useless_res_success", dir.path)
                }
            }

            Log.d(TAG, "cleanOlsAppGameRes successful")
            ReportServiceManager.report("check_system_removing_useless_res_end")

        } catch (throwable: Throwable) {

            ReportServiceManager.report("check_system_removing_useless_res_error", throwable.message ?: "")
            Log.d(TAG, "cleanOlsAppGameRes failed: ${throwable.message}")
        }
    }

    /**
     * Runs on the IO pool because hashing and unpacking read whole files. A cached zip is used
     * only when its hash matches md5; when md5 is empty, verifyZipMd5 accepts any existing file.
     */
    private fun updateGameRes(resUrl: String, engineVer: Long, remoteResVer: Long, md5: String) {
        Power.threadPool.ioPool.execute {

            val unzipDir = prepareUnzipDirectory(engineVer)
            val zipFile = prepareDownloadFile(engineVer, remoteResVer)

            if (zipFile.exists() && verifyZipMd5(zipFile.absolutePath, md5)) {
                ReportServiceManager.report("check_system_download_cache_exist")
                processExistingFile(zipFile, unzipDir, engineVer, remoteResVer)

            } else {
                ReportServiceManager.report("check_system_download_cache_not_exist")
                processDownload(resUrl, engineVer, remoteResVer, zipFile, unzipDir, md5)
            }
        }
    }

    private fun prepareUnzipDirectory(engineVer: Long): File {
        // The destination is the external cache folder named by the device's gameResFileName,
        // created on first use so later steps have a target.
        val unzipDir = File(BaseApp.app?.externalCacheDir, SystemHelper.getDeviceInfo(BaseApp.app).gameResFileName)

        if (!unzipDir.exists()) {

            unzipDir.mkdirs()
        }

        return unzipDir
    }

    private fun prepareDownloadFile(engineVer: Long, remoteResVer: Long): File {
        // Names the cache file by both versions, e.g. engine 5 and resources 12 give 5_12.zip, so
        // a zip left from an earlier run is reused only for the same pair.
        return File(BaseApp.app?.externalCacheDir, "${engineVer}_${remoteResVer}.zip")
    }

    private fun processExistingFile(zipFile: File, unzipDir: File, engineVer: Long, remoteResVer: Long) {
        // unzipDownloadFile handles its own exceptions by cleaning up and showing the failure
        // dialog.
        Power.safe.safeRun {
            setStatusTip(R.string.app_system_unzip_game_res_tips)
            unzipDownloadFile(zipFile.absolutePath, unzipDir.absolutePath, engineVer, remoteResVer)
        }
    }

    private fun processDownload(resUrl: String, engineVer: Long, remoteResVer: Long, zipFile: File, unzipDir: File, md5: String) {

        download(resUrl, engineVer, remoteResVer, zipFile, unzipDir, md5)
    }

    private fun promptForNetworkAndDownload(resUrl: String, engineVer: Long, remoteResVer: Long, zipFile: File, unzipDir: File) {
        ReportServiceManager.report("check_system_download_game_res_display")
        Power.threadPool.postMainThread {
            activity?.let { activity ->
                val dialog = createNetworkDialog(activity, object : AlertDialog.OnConfirmListener {
                    override fun onConfirm(dialog: AlertDialog) {

                        download(resUrl, engineVer, remoteResVer, zipFile, unzipDir)
                        ReportServiceManager.report("check_system_download_game_res_confirm")
                    }
                })
                dialog.setOnCancelListener {
                    ReportServiceManager.report("check_system_download_game_res_cancel")
                }
                dialog.show()
            }
        }
    }

    /**
     * Builds a dialog that cannot be dismissed by back press or an outside touch; its cancel
     * button kills the platform process through Power.safe.
     */
    private fun createNetworkDialog(activity: Activity, onConfirmListener: AlertDialog.OnConfirmListener): AlertDialog {
        return AlertDialog.builder(activity)
            .setTitle(R.string.app_system_tips_title)
            .setMessage(R.string.app_system_network_tips)
            .setOnConfirmListener(onConfirmListener)
            .setOnCancelListener(object : AlertDialog.OnCancelListener {
                override fun onCancel(dialog: AlertDialog) {
                    Power.safe.safeRun { Power.safe.killPlatformProcess(activity) }
                }
            })
            .build()
            .apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
    }

    /**
     * md5 defaults to an empty string, which the verification in downloadComplete treats as a
     * pass. The status tip is set on the calling thread, while the downloader itself is started
     * from the main thread.
     */
    private fun download(resUrl: String, engineVer: Long, remoteResVer: Long, zipFile: File, unzipDir: File, md5: String = "") {
        setStatusTip(R.string.app_system_download_game_res_tips)
        ReportServiceManager.report("check_system_download_game_res_enqueue")

        Power.threadPool.postMainThread {
            ReportServiceManager.report("check_system_download_game_res_start")

            val parentPath = zipFile.parentFile
            val name = zipFile.name

            // Removes any partial or mismatched zip first so the downloader writes a fresh file
            // under the same name.
            if (zipFile.exists()) {
                zipFile.delete()
            }

            PRDownloader.download(resUrl, parentPath?.absolutePath, name)
                .build()
                .setOnProgressListener { progress ->
                    Power.threadPool.postMainThread {
                        Power.safe.safeRun {
                            // Maps the download onto 5 to 80 of this task's bar: half the bytes
                            // gives 0.5 * 75 = 37, plus 5 = 42; unzipping then moves it to 80.
                            val currentProgress = (progress.currentBytes.toFloat() / progress.totalBytes * 75).toInt() + 5
                            updateTaskMessage(progress.currentBytes, progress.totalBytes)
                            setProgress(currentProgress)
                        }
                    }

                    Power.safe.safeRun {
                        val curProgress = (progress.currentBytes.toFloat() / progress.totalBytes * 100).toInt()

                        // The gap must exceed 10 points, so starting from 0 the first report is at
                        // 11% and the next at 22% or more.
                        if (curProgress - lastReportDownloadProgress > 10) { //每隔10%，上报一次
                            lastReportDownloadProgress = curProgress
                            val param = HashMap<String, Any>()
                            param["downloading"] = curProgress.toString()
                            ReportServiceManager.report("check_system_download_game_res_progress", param)
                        }
                    }
                }
                .start(object : OnDownloadListener {

                    // downloadComplete moves verification and unpacking onto the IO pool.
                    override fun onDownloadComplete() {
                        ReportServiceManager.report("check_system_download_game_res_end")
                        downloadComplete(zipFile, unzipDir, engineVer, remoteResVer, md5)
                    }

                    // downloadFail chooses between the network-lost dialog, a delayed retry and
                    // the retry/restart dialog; the report below is sent whatever it chooses.
                    override fun onError(error: com.downloader.Error?) {
                        downloadFail()
                        Power.safe.safeRun {
                            val param = HashMap<String, Any>()
                            // Null error fields fall back to 0, empty text or false, so every key
                            // is present in the report.
                            param["error_code"] = (error?.responseCode ?: 0).toString()
                            param["server_error"] = error?.serverErrorMessage ?: ""
                            param["conn_error"] = error?.connectionException?.message ?: ""
                            param["is_conn_error"] = (error?.isConnectionError ?: false).toString()
                            param["is_server_error"] = (error?.isServerError ?: false).toString()
                            ReportServiceManager.report("check_system_download_game_res_error", param)
                        }
                    }
                })
        }
    }

    /**
     * On a hash mismatch the zip is deleted so a retry cannot reuse it, and the failure dialog is
     * shown instead of retrying.
     */
    internal fun downloadComplete(zipFile: File, unzipDir: File, engineVer: Long, remoteResVer: Long, md5: String) {
        Power.threadPool.ioPool.execute {

            Power.safe.safeRun {
                if (verifyZipMd5(zipFile.absolutePath, md5)) {
                    setStatusTip(R.string.app_system_unzip_game_res_tips)
                    unzipDownloadFile(zipFile.absolutePath, unzipDir.absolutePath, engineVer, remoteResVer)

                } else {
                    FileUtils.deleteQuietly(zipFile)

                    showUnZipFailDialog(Throwable("${zipFile.name} MD5 not match."))
                }
            }
        }
    }

    /**
     * Highest download percent reported so far; the progress listener in download compares against
     * it.
     */
    internal var lastReportDownloadProgress = 0
    /**
     * lastTime and lastTimeBytes hold the previous sample that updateTaskMessage uses to compute
     * speed; 0 means no sample yet.
     */
    private var lastTime = 0L
    private var lastTimeBytes = 0L
    /**
     * Counts automatic retries; it goes back to 0 only when the user picks retry in the dialog
     * shown after MAX_RETRY_TIMES failures.
     */
    internal var retryTimes = 0

    internal fun downloadFail() {

        Power.threadPool.postMainThread {
            // If the network-lost dialog was shown, it takes over and no retry is scheduled from
            // here.
            if (showNetworkLostDialog()) {
                return@postMainThread
            }

            // After three automatic retries the user chooses: retry resets the counter and reruns
            // startTask from the update check, while the cancel button starts MainActivity again
            // and finishes the current one.
            if (retryTimes >= MAX_RETRY_TIMES) {

                activity?.let { activity ->
                    val dialog = AlertDialog.builder(activity)
                        .setMessage(Power.res.getString(R.string.app_system_download_network_error))
                        .setConfirmBtnText(Power.res.getString(R.string.app_system_download_retry))
                        .setOnConfirmListener(object : AlertDialog.OnConfirmListener {

                            override fun onConfirm(dialog: AlertDialog) {
                                retryTimes = 0
                                startTask()
                            }
                        })
                        .setCancelBtnText(Power.res.getString(R.string.app_system_download_restrat_app))
                        .setOnCancelListener(object : AlertDialog.OnCancelListener {

                            override fun onCancel(dialog: AlertDialog) {
                                activity.startActivity(Intent(activity, MainActivity::class.java))
                                activity.finish()
                            }
                        })
                        .build()
                        .apply {

                            setCancelable(false)
                            setCanceledOnTouchOutside(false)
                            show()
                        }
                }

            } else {

                // The delay is retryDownloadGameResTimes seconds from remote config, e.g. 3 gives
                // 3000 ms. The counter grows when the retry runs, so three retries happen before
                // the dialog.
                Power.threadPool.postDelayedMainThread(AppInfo.remoteConfig.retryDownloadGameResTimes * 1000){
                    startTask()
                    retryTimes++
                }
            }
        }
    }

    /**
     * An empty md5 counts as a match without reading the file. Any exception, such as a missing
     * file, gives false, which makes updateGameRes download again and makes downloadComplete show
     * the failure dialog.
     */
    internal fun verifyZipMd5(zipFilePath: String, md5: String): Boolean {
        try {
            ReportServiceManager.report("check_system_verify_game_res_start")

            if (!TextUtils.isEmpty(md5)) {
                ReportServiceManager.report("check_system_verify_game_res_end")
                return md5 == MD5Util.getFileMD5String(FileInputStream(zipFilePath))
            }

            ReportServiceManager.report("check_system_verify_game_res_end")
            return true

        } catch (e: Throwable) {
            Log.d(TAG, "Verify zip md5 failed: ${e.message}")
            reportEvent("check_system_verify_game_res_error", e)
            return false
        }
    }

    /**
     * The steps run in a fixed order: unpack into a clean temporary folder, check each listed
     * file's MD5, merge, swap the temporary folder into place, then write the version. So
     * res_version.txt is written only after all earlier steps succeed. Each step rethrows, and any
     * exception deletes the zip and the temporary folder and shows the failure dialog; finishTask
     * is reached only on success.
     */
    internal fun unzipDownloadFile(zipFilePath: String, unZipDirPath: String, engineVer: Long, remoteResVer: Long) {

        Log.d(TAG, "Starting file unzip process")
        ReportServiceManager.report("check_system_unzip_game_res_start")

        val zipFile = File(zipFilePath)
        val unzipDir = File(unZipDirPath)

        // Declared outside try so unZipFail can delete a partly filled temporary folder.
        var tmpUnZipDir: File? = null

        try {

            tmpUnZipDir = prepareTemporaryDirectory(engineVer)
            unzipFile(zipFile, tmpUnZipDir)
            checkFileMD5(tmpUnZipDir)
            mergeDirectories(unzipDir, tmpUnZipDir)
            cleanup(zipFile, unzipDir, tmpUnZipDir, engineVer)
            writeVersionInfo(unzipDir, remoteResVer)

            Log.d(TAG, "File unzip process completed successfully")
            ReportServiceManager.report("check_system_unzip_game_res_end")
            finishTask()
        } catch (e: Exception) {

            Log.e("demo", "Error during file unzip process: ${e.message}")
            unZipFail(e, zipFile, tmpUnZipDir)
            ReportServiceManager.report("check_system_unzip_game_res_error", e.message ?: "other error")
            ReportServiceManager.report("check_system_unzip_game_res_error", mutableMapOf("error_msg" to e.message))
        }
    }

    private fun prepareTemporaryDirectory(engineVer: Long): File {
        // Named assets_<engineVer>_tmp, e.g. assets_5_tmp, and emptied first so files from an
        // interrupted run cannot pass the checks.
        val tmpUnZipDir = File(BaseApp.app?.externalCacheDir, "assets_${engineVer}_tmp")
        FileUtils.deleteQuietly(tmpUnZipDir) // 确保临时目录是干净的
        tmpUnZipDir.mkdirs()
        return tmpUnZipDir
    }

    private fun unzipFile(zipFile: File, destinationDir: File) {
        try {

            ZipUtils.unzip(zipFile.absolutePath, destinationDir.absolutePath)
            setProgress(80)

        } catch (e: Throwable) {
            Log.d(TAG, "Merge directories failed: ${e.message}")
            reportEvent("check_system_unzip_game_res_err", e)
            throw e
        }

        // Copies the background image from the unpacked resources to sdcardFilePath plus
        // RES_BG_IMAGE_NAME; a failed copy aborts the whole unpack.
        try {
            val sdBgImgFullName = cn.quametia.u3dbedwars.framework.utils.FileUtils.sdcardFilePath
            if(sdBgImgFullName != null){
                val resBgImgFullName = sdBgImgFullName + cn.quametia.u3dbedwars.framework.utils.FileUtils.RES_BG_IMAGE_NAME
                if(resBgImgFullName != null){
                    cn.quametia.u3dbedwars.framework.utils.FileUtils.copyFile2OtherPath(destinationDir.absolutePath + cn.quametia.u3dbedwars.framework.utils.FileUtils.RES_BG_IMAGE_NAME, resBgImgFullName)
                }
            }
        } catch (e:Throwable){
            Log.d(TAG, "Merge directories failed: ${e.message}")
            reportEvent("check_system_unzip_game_res_copy_err", e)
            throw e
        }

        Log.d(TAG, "Unzip completed")
    }

    private fun checkFileMD5(destinationDir: File) {
        try {
            // checksums.md5 must sit in the package root. Each line is split on the asterisk into
            // a hash and a path relative to that root, and the hash has its spaces removed; lines
            // that do not give exactly two parts are skipped. A missing list file makes readLines
            // throw, which fails the unpack.
            val md5File = File(destinationDir, "checksums.md5")
            val tmpUnZipDirPath = destinationDir.absolutePath
            val dir = HashMap<String, String>()

            FileUtils.readLines(md5File, Charsets.UTF_8).forEach { line ->
                var parts = line.split("*")
                if (parts.size == 2) {
                    dir[tmpUnZipDirPath + File.separator + parts[1]] = parts[0].replace(" ", "")
                }
            }

            browseFiles(destinationDir, dir)
            setProgress(85)
            Log.d(TAG, "Check File MD5 Success.")
        } catch (e: Throwable) {
            Log.d(TAG, "Check File MD5 failed: ${e.message}")
            reportEvent("check_system_check_md5_game_res_err", e)
            throw e
        }
    }

    /**
     * Walks the tree depth first and compares only files whose absolute path has an entry; files
     * without an entry pass unchecked. The first mismatch throws and stops the walk.
     */
    private fun browseFiles(folder: File, dir: HashMap<String, String>) {

        if (folder.isDirectory) {
            folder.listFiles()?.forEach { file ->
                browseFiles(file, dir)
            }

        } else {
            val md5 = dir[folder.absolutePath]

            if (md5 != null) {
                if (md5 != MD5Util.getFileMD5String(folder)) {
                    throw Exception("MD5 not match for file ${folder.absolutePath}")
                }
            }
        }
    }

    private fun mergeDirectories(targetDir: File, sourceDir: File) {
        try {
            // cleanup later replaces unzipDir with the temporary folder, so the final content is
            // whatever that folder holds after this call.
            FileMergeUtils.mergeDirectories(targetDir, sourceDir)
            setProgress(90)
            Log.d(TAG, "Merge directories successful")

        } catch (e: Throwable) {

            Log.d(TAG, "Merge directories failed: ${e.message}")
            reportEvent("check_system_merge_game_res_err", e)
            throw e
        }
    }

    private fun writeVersionInfo(directory: File, version: Long) {
        try {
            val info = File(directory, "res_version.txt")

            // An existing version file that cannot be deleted fails the step rather than leaving
            // the old number in place.
            if (info.exists() && !info.delete()) {
                throw RuntimeException("file delete error")
            }

            // Writes the version as decimal text, e.g. 12 becomes the file content 12.
            FileUtils.write(info, version.toString(), Charsets.UTF_8)
            setProgress(100)
            Log.d(TAG, "Version info written successfully")

        } catch (e: Throwable) {

            Log.d(TAG, "Writing version info failed: ${e.message}")
            reportEvent("check_system_write_ver_game_res_err", e)
            throw e
        }
    }

    private fun cleanup(zipFile: File, unZipDir: File, tmpUnZipDir: File, engineVer: Long) {
        try {
            // The old folder is removed first so the rename has a free target; a failed rename
            // throws and sends the unpack to the failure path.
            FileUtils.deleteQuietly(unZipDir)
            if (!tmpUnZipDir.renameTo(unZipDir)) {
                throw RuntimeException()
            }
            FileUtils.deleteQuietly(zipFile)
            setProgress(95)

            // Runs after the rename, so the temporary folder, whose name also starts with assets_,
            // no longer exists under that name.
            cleanOldEngineAssets(engineVer)
            setProgress(99)

            Log.d(TAG, "Cleanup successful")

        } catch (e: Throwable) {

            Log.d(TAG, "Cleanup failed: ${e.message}")
            reportEvent("check_system_cleanup_game_res_err", e)
            throw e
        }
    }

    /**
     * Deletes every assets_ folder in the external cache except the device's current resource
     * folder, whatever its engine version; failures are only logged.
     */
    private fun cleanOldEngineAssets(engineVer:  Long){
        try {

            BaseApp.app?.externalCacheDir?.let { externalCache ->
                val dirs = externalCache.listFiles()
                dirs?.forEach { dir ->
                    if (dir.isDirectory && dir.name.startsWith("assets_") && dir.name != SystemHelper.getDeviceInfo(BaseApp.app).gameResFileName) {
                        FileUtils.deleteQuietly(dir)
                    }
                }
            }
            Log.d(TAG, "cleanOldEngineAssets successful")

        } catch (e: Throwable) {
            Log.d(TAG, "cleanOldEngineAssets failed: ${e.message}")
        }
    }

    private fun reportEvent(event: String, t: Throwable) {
        ReportServiceManager.report(event) {
            put("msg", "${t.message}")
        }
    }

    /**
     * The zip is deleted as well, so the next run downloads again rather than unpacking the same
     * file.
     */
    private fun unZipFail(t: Throwable, zipFile: File?, tmpUnZipDir: File?) {
        FileUtils.deleteQuietly(zipFile)
        FileUtils.deleteQuietly(tmpUnZipDir)
        showUnZipFailDialog(t)
    }

    /**
     * The dialog cannot be dismissed; confirming finishes all activities in the task and kills the
     * process, so the app exits after any unpack or hash failure.
     */
    internal fun showUnZipFailDialog(t: Throwable) {
        Power.threadPool.postMainThread {
            activity?.let { activity ->

                MessageDialog.builder(activity)
                    .setTitle(R.string.app_system_tips_title)
                    .setMessage((BaseApp.app?.getString(R.string.app_system_unzip_fail_tips_new)?:"")+':'+t.message)
                    .setOnConfirmListener(object : MessageDialog.OnConfirmListener {
                        override fun onConfirm(dialog: MessageDialog) {
                            ActivityCompat.finishAffinity(activity)
                            Power.safe.safeRun { Process.killProcess(Process.myPid()) }
                        }
                    })
                    .build()
                    .apply {
                        setCancelable(false)
                        setCanceledOnTouchOutside(false)
                        show()
                    }
            }
        }
    }

    /**
     * Throttled to one refresh per second. The first call only records a baseline; later calls
     * compute speed as bytes per second over the interval. E.g. 2,000,000 bytes in 1000 ms gives
     * 2,000,000 B/s, shown as 1 MB/s, and 10,000,000 bytes left then give 5 seconds.
     */
    internal fun updateTaskMessage(currentBytes: Long, totalBytes: Long) {
        val currentTime = System.currentTimeMillis()

        var speed: Long = 0
        // A baseline of 0 bytes also counts as no sample, so the first nonzero reading becomes the
        // baseline.
        if (lastTime != 0L && lastTimeBytes != 0L) {
            if (currentTime - lastTime < 1000) {
                return
            }

            speed = ((currentBytes - lastTimeBytes) * 1000 / (currentTime - lastTime))
        }

        lastTime = currentTime
        lastTimeBytes = currentBytes

        // With no speed yet, the previous estimate, initially 0s and 0B, is shown again.
        if (speed != 0L) {
            timeLeft = secondsToTimeString((totalBytes - currentBytes) / speed)
            speedString = bytesToSizeString(speed)
        }

        setStatusTip(
            Power.res.getString(
                R.string.app_system_update_game_res_tips_downloading,
                bytesToSizeString(totalBytes), speedString + "/s", timeLeft
            )
        )
    }
}

/**
 * 字节大小转换为字符串
 */
fun bytesToSizeString(bytes: Long): String {
    // Uses 1024-based units and truncates rather than rounds: 1500 gives 1 KB and 1048576 gives 1
    // MB.
    if (bytes < 1024) {
        return "$bytes B"
    }
    if (bytes < 1048576) {
        return (bytes / 1024.toDouble()).toInt().toString() + " KB"
    }
    return (bytes / 1048576.toDouble()).toInt().toString() + " MB"
}

/**
 * 秒数转换为时间字符串
 */
fun secondsToTimeString(seconds: Long): String {
    // Truncates to whole units: 125 seconds gives 2 minutes and 7200 gives 2 hours; the unit words
    // come from string resources.
    if (seconds < 60) {
        return "$seconds " + Power.res.getString(R.string.app_system_time_seconds)
    }
    if (seconds < 3600) {
        return (seconds / 60.toDouble()).toInt()
            .toString() + " " + Power.res.getString(R.string.app_system_time_minutes)
    }
    return (seconds / 3600.toDouble()).toInt()
        .toString() + " " + Power.res.getString(R.string.app_system_time_hours)
}
