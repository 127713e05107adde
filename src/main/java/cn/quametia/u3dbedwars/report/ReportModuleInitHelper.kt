/*
 * Sets up the third-party analytics and attribution SDKs and the report adapters. init configures
 * ThinkingData (Shushu) with automatic event tracking and starts Adjust when an app id is
 * configured. It calibrates ThinkingData's clock against server time, registers the Shushu, HuaWei
 * and Kinesis adapters with the report data service, and forwards activity resume/pause to Adjust.
 * initKinesis is a separate entry point: it initializes the AWS mobile client, and on success it
 * starts a timer that pushes pending Kinesis records every 5 seconds.
 */
package cn.quametia.u3dbedwars.report

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.app.Activity

import cn.quametia.u3dbedwars.framework.entity.AppInfo
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.report.platform.huawei.HuaWeiReport
import cn.quametia.u3dbedwars.report.platform.kiensis.KinesisReport
import cn.quametia.u3dbedwars.report.platform.shushu.ShushuReport
import cn.thinkingdata.analytics.TDAnalytics
import cn.thinkingdata.analytics.TDConfig
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.quametia.blockmango.report_bridge.manager.ReportServiceManager
import com.quametia.blockmango.report_bridge.service.IKinesisService

import java.util.Timer
import java.util.concurrent.Executors

import kotlin.concurrent.timerTask

object ReportModuleInitHelper {
    const val TAG = "ReportApp"
    /**
     * Holds the SDK created by initShushu and stays null until that has run.
     */
    var thinkingAnalyticsSDK: ThinkingAnalyticsSDK? = null

    fun init(application: Application) {
        initReport(application)
    }

    private fun initReport(application: Application) {
        // Shushu and Adjust both receive the application context rather than the Application
        // itself.
        application.applicationContext.also {
            initShushu(it)
            initAdjust(it)
        }
        // Calibration happens only for a positive server time. A zero or negative value, or the
        // second callback, which does nothing, leaves ThinkingData on the device clock.
        ServerTimeSynchronizer.checkServerTime({
            if (it > 0) {
                TDAnalytics.calibrateTime(it)
            }
        }, {})

        // Each registration is skipped when reportDataService is null. The adapters are registered
        // in the order Shushu, HuaWei, Kinesis.
        ReportServiceManager.reportDataService?.registerReportAdapter(
            application.applicationContext,
            ShushuReport(application)
        )
        ReportServiceManager.reportDataService?.registerReportAdapter(application.applicationContext, HuaWeiReport(application))
        ReportServiceManager.reportDataService?.registerReportAdapter(application.applicationContext, KinesisReport(application))
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    fun initKinesis(context: Context) {
        //check kinesis user identity
        AWSMobileClient.getInstance().initialize(context, object : Callback<UserStateDetails> {
            override fun onResult(userStateDetails: UserStateDetails?) {
                Power.logger.d(TAG, "initKinesis got the UserStatue is " + userStateDetails?.userState)
                // This may be null. The timer is still started, and every tick then does nothing.
                val kinesisReportService = ReportServiceManager.kinesisReportService

                //start submitting output records
                startSubmitAllRecordsTimer(kinesisReportService, context)
            }

            override fun onError(e: Exception?) {
                Power.logger.e(TAG, "initKinesis error ${e?.message}")
            }
        })
    }

    private fun initShushu(context: Context) {
        // getInstance may return null. In that case setMutiprocess is skipped and the null config
        // is still handed to sharedInstance.
        val config: TDConfig? = TDConfig.getInstance(
            context,
            AppInfo.shushuApiId,
            AppInfo.shushuServiceUrl
        )
        config?.setMutiprocess(true)
        val sdk = ThinkingAnalyticsSDK.sharedInstance(config)
        // Six auto-track types are enabled: install, start, end, screen view, click and crash.
        val eventList = mutableListOf<ThinkingAnalyticsSDK.AutoTrackEventType>(
            ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL,
            ThinkingAnalyticsSDK.AutoTrackEventType.APP_START,
            ThinkingAnalyticsSDK.AutoTrackEventType.APP_END,
            ThinkingAnalyticsSDK.AutoTrackEventType.APP_VIEW_SCREEN,
            ThinkingAnalyticsSDK.AutoTrackEventType.APP_CLICK,
            ThinkingAnalyticsSDK.AutoTrackEventType.APP_CRASH
        )
        sdk.enableAutoTrack(eventList)
        thinkingAnalyticsSDK = sdk
    }


    private fun initAdjust(context: Context) {
        // An empty Adjust app id skips Adjust setup entirely. The lifecycle callbacks still guard
        // on Adjust.isEnabled.
        if (AppInfo.adjustAppId.isNotEmpty()) {
            val config = AdjustConfig(context, AppInfo.adjustAppId, AdjustConfig.ENVIRONMENT_PRODUCTION)
            config.setLogLevel(LogLevel.SUPRESS)
            Adjust.onCreate(config)
        }
    }


    private val activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityResumed(activity: Activity) {
                // Resume and pause are forwarded only while Adjust reports itself enabled.
                if (Adjust.isEnabled()) {
                    Adjust.onResume()
                }
            }

            override fun onActivityPaused(activity: Activity) {
                if (Adjust.isEnabled()) {
                    Adjust.onPause()
                }
            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {

            }
        }

    private fun startSubmitAllRecordsTimer(kinesisService: IKinesisService?, context: Context) {
        // The executor only creates and schedules the timer. shutdown lets the submitted task
        // finish but accepts no further work.
        val executor = Executors.newSingleThreadExecutor()
        executor.submit {
            val submitRecordsTimer = Timer()
            // The first run has delay 0, then repeats every 5 * 1000 = 5000 ms on the Timer's own
            // thread. It is never cancelled here, and each successful initKinesis starts another
            // timer.
            submitRecordsTimer.schedule(
                timerTask {
                    kinesisService?.onSubmitAllRecords(context)
                },
                0, 5 * 1000
            )
        }
        executor.shutdown()
    }

}
