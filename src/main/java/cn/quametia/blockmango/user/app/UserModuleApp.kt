/*
 * Connects the user module to the app's process lifecycle: it keeps the Application, supplies
 * start tasks and a network response interceptor, and reacts to account events. When an account
 * becomes available, it compares the stored region and word-list version to decide whether to
 * fetch the sensitive-word list again. It writes fetched words to files in the app's private
 * directory and then initializes SensitiveWordsHelper. In the main process only, it also listens
 * for relogin and maintenance events and opens BlockedActivity dialogs.
 */
package cn.quametia.blockmango.user.app

import android.app.Application
import android.content.Context
import cn.quametia.blockmango.user.ServiceHolder
import cn.quametia.blockmango.user.http.UserApiService
import cn.quametia.blockmango.user.http.interceptor.UserNetworkResponseInterceptor
import cn.quametia.blockmango.user.starttask.InitAccountAcrossEventTask
import cn.quametia.blockmango.user.starttask.InitAccountTask
import cn.quametia.blockmango.user.starttask.InitUnityHelperTask
import cn.quametia.blockmango.user.storage.UserSharedStorageKeys
import cn.quametia.blockmango.user.ui.BlockedActivity
import cn.quametia.blockmango.user_bridge.utils.SensitiveWordsHelper
import cn.quametia.u3dbedwars.baselibrary.startfaster.AppStartTask
import cn.quametia.u3dbedwars.framework.base.BaseModuleApp
import cn.quametia.u3dbedwars.framework.entity.AppInfo
import cn.quametia.u3dbedwars.framework.event.AccountAvailableEvent
import cn.quametia.u3dbedwars.framework.event.AccountChangeEvent
import cn.quametia.u3dbedwars.framework.event.AccountLoginEvent
import cn.quametia.u3dbedwars.framework.event.AccountLogoutEvent
import cn.quametia.u3dbedwars.framework.event.AccountNotAvailableEvent
import cn.quametia.u3dbedwars.framework.event.AccountReLoginEvent
import cn.quametia.u3dbedwars.framework.event.AccountRegisterEvent
import cn.quametia.u3dbedwars.framework.event.ServiceMaintenanceEvent
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.NetworkResponseInterceptor
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.framework.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Locale

class UserModuleApp : BaseModuleApp() {
    val TAG = "UserModuleApp"

    override fun attachMainProcessBaseContext() {

    }

    override fun onCreateMainProcess(application: Application) {
        super.onCreateMainProcess(application)
        app = application
        // Event listeners are registered only in the main process; child processes just record the
        // application.
        registerEvent()
    }

    override fun onCreateChildProcess(application: Application, processName: String) {
        super.onCreateChildProcess(application, processName)
        app = application
    }

    override fun getInitTaskWithMainProcess(application: Application): MutableList<AppStartTask> {
        // The main process gets all three start tasks; child processes get only InitAccountTask.
        return arrayListOf(
            InitAccountTask(application),
            InitUnityHelperTask(application),
            InitAccountAcrossEventTask(application)
        )
    }

    override fun getInitTaskWithProcessName(
        application: Application,
        processName: String
    ): MutableList<AppStartTask> {
        return arrayListOf(InitAccountTask(application))
    }

    override fun attachChildProcessBaseContext(processName: String) {
    }

    override fun onTerminateMainProcess() {
    }

    override fun onTerminateChildProcess(processName: String) {
    }

    override fun onTrimMemoryMainProcess() {
    }

    override fun onTrimMemoryChildProcess(processName: String) {
    }

    override fun registerNetworkResponseInterceptor(): MutableList<NetworkResponseInterceptor> {
        return arrayListOf(UserNetworkResponseInterceptor())
    }

    override fun onAccountAvailable(event: AccountAvailableEvent) {
        // The remote config version decides whether the locally stored word list is out of date.
        checkUpdateSensitiveConfig(AppInfo.remoteConfig.sensitiveWordVersion)
    }

    override fun onAccountLogin(event: AccountLoginEvent) {}
    override fun onAccountLogout(event: AccountLogoutEvent) {}
    override fun onAccountNotAvailable(event: AccountNotAvailableEvent) {}
    override fun onAccountRegister(event: AccountRegisterEvent) {}
    override fun onAccountChange(event: AccountChangeEvent) {}


    /**
     * check whether sensitive config update when account available
     */
    private fun checkUpdateSensitiveConfig(remoteSensitiveVersion: Int) {
        val lastRegion = Power.sharedStorage.getString(UserSharedStorageKeys.LAST_REGION, "")
        val currentRegion = Locale.getDefault().country
        // A first run (no stored region) or a locale change, for example "US" to "DE", saves the
        // new region and refetches without checking the version. That fetch passes no version, so
        // the stored version stays unchanged.
        if (lastRegion.isNullOrEmpty() || currentRegion != lastRegion) {
            Power.sharedStorage.putString(UserSharedStorageKeys.LAST_REGION, currentRegion)
            getSensitiveConfig(currentRegion = currentRegion)
            return
        }

        val localSensitiveVersion =
            Power.sharedStorage.getInt(UserSharedStorageKeys.SENSITIVE_WORD_VERSION, -1)
        // For example, local 3 and remote 5 fetches the list and stores 5 afterwards. Local 5 and
        // remote 5 skips the fetch and initializes from the existing files.
        if (localSensitiveVersion < remoteSensitiveVersion) {
            getSensitiveConfig(lastVersion = remoteSensitiveVersion)
            return
        }

        initSensitive()
    }

    private fun getSensitiveConfig(currentRegion: String? = null, lastVersion: Int? = null) {
        // Runs in GlobalScope on the IO dispatcher, so the request is not tied to any component's
        // lifecycle. The caller returns before the download finishes.
        GlobalScope.launch(Dispatchers.IO) {
            when (val sensitive = UserApiService.loadSensitiveWordNewConfig()) {
                is NetworkResponse.Success -> {
                    Power.logger.d(TAG, "loadSensitiveWordNewConfig success")
                    // The response data is treated as a list of words; null data skips the file
                    // write but still updates the stored values below.
                    val data = sensitive.body.data as List<String>?
                    data?.let {
                        // The files go under the private "resources" directory at Media/Setting/,
                        // using the names tempWords.txt and words.txt.
                        FileUtils.createAndWriteSensitiveToFile(
                            it,
                            "${app?.applicationContext?.getDir("resources", Context.MODE_PRIVATE)?.path}/Media/Setting/",
                            "tempWords.txt", "words.txt"
                        )
                    }
                    Power.logger.d(TAG, "initSensitive success")
                    // The version is stored only after a successful response, so a failed fetch
                    // leaves the old version and the check runs again on the next
                    // account-available event.
                    lastVersion?.let { version ->
                        Power.sharedStorage.putInt(
                            UserSharedStorageKeys.SENSITIVE_WORD_VERSION,
                            version
                        )
                    }
                    currentRegion?.let { region ->
                        Power.sharedStorage.putString(UserSharedStorageKeys.LAST_REGION, region)
                    }
                    // Initialization runs after the files are written, so the helper picks up the
                    // new list.
                    initSensitive()
                }
                else -> {
                    Power.logger.d("LoginVM", "loadSensitiveWordNewConfig failed")
                }
            }
        }
    }

    /**
     * init sensitive words helper with the application context
     */
    private fun initSensitive() {
        // Does nothing until an Application has been recorded by onCreateMainProcess or
        // onCreateChildProcess.
        app?.let {
            val sensitiveHelper = SensitiveWordsHelper.getInstance()
            sensitiveHelper.initSensitive(it.applicationContext)
        }
    }

    private fun registerEvent() {
        Power.eventbus.registerSticky(AccountReLoginEvent::class.java) {
            Power.logger.e(TAG, "AccountReLoginEvent:${it.code}")
            // Code 20 goes to the dialog flow in handleAccountTopped; any other code retries login
            // through the account service, which is skipped if the router has none.
            if (it.code == 20) {
                handleAccountTopped()
                return@registerSticky
            }

            ServiceHolder.accountService?.loginAccount(null)
        }

        Power.eventbus.registerSticky(ServiceMaintenanceEvent::class.java) {
            Power.logger.e(TAG, "ServiceMaintenanceEvent")
            // Uses the application context to show the dialog, not an activity.
            app?.let { it1 -> BlockedActivity.showMaintenanceDialog(it1) }
        }
    }

    private fun handleAccountTopped() {
        GlobalScope.launch(Dispatchers.IO) {
            // The dialog is shown whether or not the record request succeeds: success passes the
            // record data and any failure passes null.
            when (val response = UserApiService.getLoginChangeRecord()) {
                is NetworkResponse.Success -> {
                    app?.let { BlockedActivity.startReloginDialog(it, response.body.data) }
                }
                else -> {
                    app?.let { BlockedActivity.startReloginDialog(it, null) }
                }
            }
        }
    }

    companion object {
        /** Application set when a process is created */
        @JvmField
        var app: Application? = null
    }

}
