/*
 * A full-screen dialog that asks the user to type the text shown in a server-served code image. On
 * construction it parses the host JSON, builds the image URL and binds itself as the layout's
 * viewModel, so the view reads and writes its observable fields. A refresh reloads the image and
 * starts a five-second countdown whose timer and listener live in the companion object, so every
 * instance shares them. Confirming sends the typed code to the gateway inside the activity's
 * lifecycleScope. Success runs the callback, error 1032 hands off to AccountManager, and any other
 * API error reloads the image and shows a tip.
 */
package cn.quametia.blockmango.user.ui.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.lifecycle.lifecycleScope
import cn.quametia.blockmango.user.account.AccountManager
import cn.quametia.blockmango.user.http.TempApiVerifyService
import cn.quametia.blockmango.user.http.entity.VerifyHostInfo
import cn.quametia.u3dbedwars.framework.base.dialog.FullScreenDialog
import cn.quametia.u3dbedwars.framework.entity.DeviceInfo
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.framework.utils.CommonHelper
import cn.quametia.u3dbedwars.user.R
import cn.quametia.u3dbedwars.user.databinding.UserDialogCodeVerifyBinding
import com.google.gson.Gson
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import kotlinx.coroutines.launch

class CodeVerifyDialog(
    context: Context,
    hostJsonStr: String,
    private val onVerifySuccess: (() -> Unit)? = null
) : FullScreenDialog(context) {
    var code = ""
    val errorTip = ObservableField("")
    val codeUrl = ObservableField("")
    val countDownText = ObservableField("")
    val showCountDownText = ObservableField(false)
    val btnEnable = ObservableField(false)
    private val sign by lazy { CommonHelper.getSignature() }
    private val androidId by lazy { DeviceInfo.deviceId }
    val binding by lazy {
        DataBindingUtil.inflate<UserDialogCodeVerifyBinding>(
            LayoutInflater.from(context),
            R.layout.user_dialog_code_verify, null, false
        )
    }
    private var verifyHostInfo: VerifyHostInfo? = null

    /**
     * fetchContent must run before getUrlPic, which does nothing while verifyHostInfo is null.
     * register pushes the shared currentTime at once, so a countdown left running by an earlier
     * dialog keeps showing here.
     */
    init {
        initView()
        verifyHostInfo = fetchContent(hostJsonStr)
        getUrlPic()
        register(object :OnGetTimeListener{
            override fun getTime(second: Int) {
                countDownText.set("$second")
            }

            override fun onFinish() {
                countDownText.set("0")
                showCountDownText.set(false)
            }
        })
    }

    /**
     * Keeps code in step with the input and enables the confirm button only when the text is
     * non-empty.
     */
    val codeAfterTextChanged: (String) -> Unit = {
        code = it
        btnEnable.set(it.isNotEmpty())
    }

    private fun initView() {
        binding.viewModel = this
        setContentView(binding.root)
    }

    companion object {
        fun create(
            context: Context,
            hostJsonStr: String,
            onVerifySuccess: (() -> Unit)? = null
        ): CodeVerifyDialog {
            return CodeVerifyDialog(context, hostJsonStr,onVerifySuccess)
        }

        fun fetchContent(hostJsonStr: String): VerifyHostInfo? {
            return try {
                Gson().fromJson(hostJsonStr, VerifyHostInfo::class.java)
            } catch (ex: Exception) {
                null
            }
        }

        /**
         * Companion state is shared by all dialogs, and each register replaces the single
         * listener.
         */
        private var countDownTimer: CountDownTimer? = null
        private var currentTime = 0
        private var listener: OnGetTimeListener? = null

        /**
         * A second refresh while the timer runs does not restart it. currentTime starts at 5 and
         * is reported, then decremented, on each tick. onFinish reports 0 and nulls the timer so
         * the next refresh can start a new one.
         */
        private fun startCountDown() {
            if (countDownTimer == null) {
                currentTime = 5
                countDownTimer = object : CountDownTimer(5000L, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        listener?.getTime(currentTime)
                        currentTime--
                    }

                    override fun onFinish() {
                        listener?.onFinish()
                        currentTime = 0
                        countDownTimer = null
                    }
                }
                countDownTimer?.start()
            }
        }

        private fun register(ls: OnGetTimeListener) {
            listener = ls
            // Sends the current value straight away, which is 0 when no countdown has run.
            ls.getTime(currentTime)

        }

        private fun unregister() {
            listener = null
        }

        interface OnGetTimeListener {
            fun getTime(second: Int)
            fun onFinish()
        }
    }

    fun onBtnSure() {
        verify()
    }

    fun onClose() {
        dismiss()
    }

    override fun dismiss() {
        super.dismiss()
        // Drops the static listener so the finished timer no longer calls into this dialog. The
        // timer itself keeps running.
        unregister()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregister()
    }

    fun onRefreshClick() {
        showCountDownText.set(true)
        startCountDown()
        getUrlPic()
    }

    private fun verify() {
        if (code.isEmpty()) {
            Power.dialog.showToast(R.string.user_dialog_code_verify_empty)
            return
        }

        // The button is disabled during the request and re-enabled after any response. Responses
        // other than Success and ApiError change nothing else.
        btnEnable.set(false)
        // The cast requires the dialog to be built with an AppCompatActivity context.
        val activity = context as AppCompatActivity
        verifyHostInfo?.let { info ->
            activity.lifecycleScope.launch {
                when (val response =
                    TempApiVerifyService.verifyCode(info.gatewayUrl, info.userId, code)) {
                    is NetworkResponse.Success -> {
                        onVerifySuccess?.invoke()
                        dismiss()
                    }
                    is NetworkResponse.ApiError -> {
                        // Code 1032 closes this dialog and passes the host info to AccountManager.
                        // Other API errors fetch a fresh image, since the old one may no longer be
                        // valid.
                        if (response.body.code == 1032) {
                            showFailed(activity)
                        } else {
                            getUrlPic()
                            errorTip.set(context.getString(R.string.user_dialog_code_verify_failed))
                        }

                    }
                    else -> {}
                }
                btnEnable.set(true)
            }
        }
    }

    private fun getUrlPic() {
        verifyHostInfo?.let { info ->
            try {
                // The sign value is URL-encoded so it survives as a query parameter. If encoding
                // throws, codeUrl keeps its previous value.
                val urlText =
                    "${info.gatewayUrl}/user/api/v1/vc/cimage?uid=${info.userId}&bmg-device-id=${androidId}&bmg-sign=${
                        URLEncoder.encode(
                            sign,
                            "UTF-8"
                        )
                    }"
                codeUrl.set(urlText)
            } catch (ex: UnsupportedEncodingException) {

            }
        }
    }

    private fun showFailed(activity: AppCompatActivity) {
        AccountManager.getVerifyStatus(activity, verifyHostInfo)
        dismiss()
    }

    /**
     * The init block calls this instance copy, which matches the companion's fetchContent. It
     * returns null when the JSON cannot be parsed.
     */
    private fun fetchContent(hostJsonStr: String): VerifyHostInfo? {
        return try {
            Gson().fromJson(hostJsonStr, VerifyHostInfo::class.java)
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Back presses are ignored, so the dialog closes only through onClose or a verification
     * outcome.
     */
    override fun onBackPressed() {}
}
