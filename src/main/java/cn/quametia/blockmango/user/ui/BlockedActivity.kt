/*
 * Shows one non-cancelable dialog chosen by an integer type code in the launch intent: 1 device
 * blocked, 2 account blocked, 3 login expired, 4 service maintenance. The companion start
 * functions write that code plus any payload extras, and each adds FLAG_ACTIVITY_NEW_TASK so it
 * can be called from a non-activity context. onActivityInit reads the code and routes to one show
 * function, or finishes at once for an unknown code or a missing parcel. The dialog field stops
 * later calls from stacking a second dialog. Back is ignored, so leaving goes through the dialog's
 * confirm action, which finishes activities and then either kills the process or posts
 * AccountNotAvailableEvent.
 */
package cn.quametia.blockmango.user.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.lifecycle.ViewModelProvider
import cn.quametia.blockmango.user.http.entity.AccountRecordResult
import cn.quametia.blockmango.user.http.entity.BlockAccountResult
import cn.quametia.blockmango.user.http.entity.ReportInfo
import cn.quametia.u3dbedwars.framework.base.BaseApp
import cn.quametia.u3dbedwars.framework.base.dialog.MessageDialog
import cn.quametia.u3dbedwars.framework.base.mvvm.v.BaseMvvmActivity
import cn.quametia.u3dbedwars.framework.base.mvvm.vm.BaseViewModelFactory
import cn.quametia.u3dbedwars.framework.entity.CurUserInfo
import cn.quametia.u3dbedwars.framework.event.AccountNotAvailableEvent
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.utils.CommonHelper
import cn.quametia.u3dbedwars.user.R
import cn.quametia.u3dbedwars.user.databinding.UserActivityBlockedBinding
import com.gyf.immersionbar.ImmersionBar
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class BlockedActivity : BaseMvvmActivity<UserActivityBlockedBinding, BlockedVM>() {

    companion object {
        /**
         * Holds the dialog code read in onActivityInit; types 1 and 2 both put their payload under
         * KEY_BLOCKED_DEVICE_DATA, but as different parcelable classes.
         */
        const val KEY_TYPE = "key.type"
        const val KEY_RELOGIN_LOGIN_TIME = "key.relogin.login.time"
        const val KEY_RELOGIN_APP_TYPE = "key.relogin.app.type"
        const val KEY_BLOCKED_DEVICE_DATA = "key.blocked.device.data"
        /**
         * Pattern for login-time strings; it is used for the type 3 fallback time and matches the
         * pattern that date2ms parses.
         */
        const val TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
        fun start(context: Context, blockAccountResult: BlockAccountResult) {
            val intent = Intent(context, BlockedActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(KEY_TYPE, 1)
            intent.putExtra(KEY_BLOCKED_DEVICE_DATA, blockAccountResult)
            context.startActivity(intent)
        }

        fun start(context: Context, reportInfo: ReportInfo) {
            val intent = Intent(context, BlockedActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(KEY_TYPE, 2)
            intent.putExtra(KEY_BLOCKED_DEVICE_DATA, reportInfo)
            context.startActivity(intent)
        }

        /**
         * With a null record both extras are written as empty strings rather than left absent, so
         * the null fallbacks in onActivityInit do not apply to them.
         */
        fun startReloginDialog(context: Context, accountRecordResult: AccountRecordResult? = null) {
            val time = accountRecordResult?.loginTime ?: ""
            val app = accountRecordResult?.appType ?: ""
            val intent = Intent(context, BlockedActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(KEY_TYPE, 3)
            intent.putExtra(KEY_RELOGIN_LOGIN_TIME, time)
            intent.putExtra(KEY_RELOGIN_APP_TYPE, app)
            context.startActivity(intent)
        }

        fun showMaintenanceDialog(context: Context) {
            val intent = Intent(context, BlockedActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(KEY_TYPE, 4)
            context.startActivity(intent)
        }
    }

    var dialog: MessageDialog? = null
    /**
     * Built lazily without synchronization on first access; the factory is given the application
     * and the launch extras.
     */
    override val mViewModel: BlockedVM by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
                this,
                BaseViewModelFactory(application, intent?.extras)
        ).get(BlockedVM::class.java)
    }

    override fun onActivityPreCreate() {
        super.onActivityPreCreate()
        ImmersionBar.with(this)
                .init()
    }

    override fun onBindViewModel() {
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this
    }

    override fun onActivityInit() {
        super.onActivityInit()
        // A missing KEY_TYPE reads as 0, falls to the else branch and finishes without showing a
        // dialog.
        when (intent.getIntExtra(KEY_TYPE, 0)) {
            1 -> {
                val entity = intent.getParcelableExtra<BlockAccountResult>(KEY_BLOCKED_DEVICE_DATA)
                if (entity == null) {
                    finish()
                } else {
                    showBlockDeviceDialog(entity)
                }
            }
            2 -> {
                val entity = intent.getParcelableExtra<ReportInfo>(KEY_BLOCKED_DEVICE_DATA)
                if (entity == null) {
                    finish()
                } else {
                    showBlockAccountDialog(entity)
                }
            }
            3 -> {
                val app = intent.getStringExtra(KEY_RELOGIN_APP_TYPE) ?: "unknown"
                // The current-time fallback applies only when the extra is absent; an empty string
                // from startReloginDialog fails parsing later, date2ms returns 0, and the shown
                // time becomes the epoch moved by the zone offset.
                val time = intent.getStringExtra(KEY_RELOGIN_LOGIN_TIME)?:SimpleDateFormat(TIME_FORMAT, Locale.US).format(Date())
                showAccountReloginDialog(app, time)
            }

            4 -> {
                showMaintenanceDialog()
            }

            else -> {
                finish()
            }
        }
    }

    /**
     * Back is swallowed, and together with the non-cancelable dialogs the activity cannot be
     * dismissed without a confirm button.
     */
    override fun onBackPressed() {}

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        CommonHelper.isUseAppLanguage(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    private fun showBlockDeviceDialog(blockAccountResult: BlockAccountResult) {
        // Keeps a single dialog per activity instance; the dialog field is only assigned after
        // show() has been called.
        if (dialog == null) {
            val msg = getString(R.string.user_block_device_msg, blockAccountResult.blockTime ?:"")
            val build = MessageDialog.builder(this)
                    .setTitle(R.string.user_device_blocked_title)
                    .setMessage(msg)
                    .setOnConfirmListener { _ ->
                        finishAffinity()
                        // finishAffinity closes this activity and the activities below it in the
                        // task that share its affinity; killProcess is then called straight away,
                        // without the delay that showMaintenanceDialog uses.
                        Power.safe.killProcess(this@BlockedActivity)
                    }
                    .build()
            build.setCanceledOnTouchOutside(false)
            build.setCancelable(false)
            build.show()
            dialog = build
        }
    }

    private fun showBlockAccountDialog(reportInfo: ReportInfo) {
        if (dialog == null) {
            val msg = getString(R.string.user_block_user_msg, reportInfo.stopToTime ?: "")
            val build = MessageDialog.builder(this)
                    .setTitle(R.string.user_uid_blocked_title)
                    .setMessage(msg)
                    .setOnConfirmListener {
                        finishAffinity()
                        // Unlike the device case the process is not killed here; handling after
                        // the finish is left to receivers of AccountNotAvailableEvent.
                        Power.eventbus.postEvent(AccountNotAvailableEvent())
                    }
                    .build()
            build.setCanceledOnTouchOutside(false)
            build.setCancelable(false)
            build.show()
            dialog = build
        }
    }

     private fun showMaintenanceDialog() {
        if (dialog == null) {
            val build = MessageDialog.builder(this)
                    .setMessage(getString(R.string.common_service_maintenance))
                    .setOnConfirmListener {
                        finishAffinity()
                        // The kill runs 300 ms later on the main thread through BaseApp.app; if
                        // that is null nothing is killed, and only the finished activities go
                        // away.
                        Power.threadPool.postDelayedMainThread(300) {
                            BaseApp.app?.let { Power.safe.killProcess(it) }
                        }
                    }
                    .build()
            build.setCanceledOnTouchOutside(false)
            build.setCancelable(false)
            build.show()
            dialog = build
        }
    }

    private fun showAccountReloginDialog(appType: String, loginTime: String) {
        if (dialog == null) {
            val gameId = getString(R.string.user_login_relogin_tip_userId, CurUserInfo.userId.toString())
            val nickName = CurUserInfo.nickName ?: ""
            val time = getCurrentTimeZoneDate(loginTime) ?: ""
            // Format arguments in order: the formatted user id tip, the nickname or an empty
            // string, the login time converted to the device zone, and the app type.
            val msg = getString(R.string.user_login_relogin_tip, gameId, nickName, time, appType)
            val build = MessageDialog.builder(this)
                    .setTitle(R.string.user_login_status_expired)
                    .setMessage(msg)
                    .setConfirmBtnText(R.string.user_relogin)
                    .setOnConfirmListener {
                        // Only this activity is finished, not its affinity, before the event is
                        // posted.
                        finish()
                        Power.eventbus.postEvent(AccountNotAvailableEvent())
                    }
                    .build()
            build.setCanceledOnTouchOutside(false)
            build.setCancelable(false)
            build.show()
            dialog = build
        }

    }

    /**
     * 根据本地化获取对应时区时间
     *
     * @param date 传入GMT+0时区时间字符串
     */
    private fun getCurrentTimeZoneDate(date: String): String? {
        // Parses the string to epoch milliseconds, adds the device zone's raw offset and formats
        // the result with the same pattern; ms2date always returns a string, so the result is
        // never null, and a parse failure shows the offset applied to time 0.
        return ms2date(addTimeZoneTime(date2ms(date)))
    }


    /**
     * 将时间转换为时间戳，解析失败时返回 0
     */
    private fun date2ms(dataStr: String): Long {
        // No zone or locale is given, so parsing uses the device default time zone and locale.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var date: Date? = null
        try {
            date = simpleDateFormat.parse(dataStr)
        } catch (e: ParseException) {
            e.printStackTrace()
            return 0
        }

        return date?.time ?: 0
    }

    /**
     * 补上当前所在时区间隔
     */
    private fun addTimeZoneTime(zeroZoneTime: Long): Long {
        // rawOffset leaves out daylight saving; at UTC+8 this adds 28,800,000 ms (8 h), and at
        // UTC-5 it subtracts 18,000,000 ms.
        return zeroZoneTime + TimeZone.getDefault().rawOffset
    }

    /**
     * 时间戳转换为时间
     */
    private fun ms2date(msc: Long): String {
        val date = Date(msc)
        // Formats with the default locale, unlike the Locale.US fallback in onActivityInit.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return sdf.format(date)
    }
}
