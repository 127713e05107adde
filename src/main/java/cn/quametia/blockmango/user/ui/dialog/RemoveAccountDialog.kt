/*
 * Builds a full-screen dialog around a WebView when it is constructed. The layout's viewModel is
 * the dialog itself, so the close button reaches onClose. The log-off page starts loading from the
 * init block at once, before the dialog is shown.
 */
package cn.quametia.blockmango.user.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import cn.quametia.blockmango.user_bridge.Constant
import cn.quametia.u3dbedwars.framework.base.dialog.FullScreenDialog
import cn.quametia.u3dbedwars.framework.entity.AppInfo
import cn.quametia.u3dbedwars.user.R
import cn.quametia.u3dbedwars.user.databinding.UserDialogRemoveAccountBinding

/**
 * Remove (log off) account, opened from the profile dialog: shows the account log-off web page
 * (Constant.ACCOUNT_CANCEL_URL on the H5 host, in the user's language); the close button dismisses.
 */
class RemoveAccountDialog private constructor(context: Context) : FullScreenDialog(context) {

    private val binding: UserDialogRemoveAccountBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.user_dialog_remove_account, null, false
    )

    init {
        binding.viewModel = this
        setContentView(binding.root)
        binding.wvView.apply {
            // JavaScript and DOM storage are on for the web page; setting a plain WebViewClient
            // keeps link navigation inside this WebView instead of handing it to a browser.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // Only the bar's visibility changes, never its value: it shows while progress
                    // is below 100 and hides at 100.
                    binding.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
                }
            }
            // Host, log-off path and language code are joined with no separator, so the path
            // constant must end where the language is expected.
            loadUrl("${AppInfo.h5ReleaseUrl}${Constant.ACCOUNT_CANCEL_URL}${AppInfo.userLanguage}")
        }
    }

    fun onClose() {
        dismiss()
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context): RemoveAccountDialog = RemoveAccountDialog(context)
    }
}
