/*
 * Shows one find-password step as a web page. The ViewModel is built with the fragment's
 * arguments, so the URL that getBundle stored reaches mBundle. onFragmentInit then sets up the
 * WebView and loads that URL.
 */
package cn.quametia.blockmango.user.ui.password.sub.web

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import cn.quametia.blockmango.user.ui.password.sub.FindBaseFragment
import cn.quametia.u3dbedwars.framework.base.mvvm.vm.BaseViewModelFactory
import cn.quametia.u3dbedwars.user.databinding.UserFragmentWebBinding

/**
 * Find-password page that shows a web page (FAQ, appeal form) whose URL comes in the arguments
 * built by [getBundle]; the progress bar shows while the page loads.
 */
class WebFragment : FindBaseFragment<UserFragmentWebBinding, WebVM>() {

    /**
     * Created on first access without synchronization; the fragment's arguments go to the factory,
     * which is how KEY_URL ends up in WebVM.mBundle.
     */
    override val mViewModel: WebVM by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this,
            BaseViewModelFactory(requireActivity().application, arguments)
        ).get(WebVM::class.java)
    }

    override fun onBindViewModel() {
        mViewBinding?.viewModel = mViewModel
    }

    override fun onFragmentInit() {
        super.onFragmentInit()
        // With no binding yet, nothing is set up and no page is loaded.
        val binding = mViewBinding ?: return
        binding.wvView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // The bar tracks the page's progress value as well as its visibility, hiding
                    // once loading reaches 100.
                    binding.progressBar.progress = newProgress
                    binding.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
                }
            }
            // A missing KEY_URL becomes an empty string rather than null.
            loadUrl(mViewModel.mBundle.getString(KEY_URL).orEmpty())
        }
    }

    companion object {
        /**
         * getBundle writes under this key and onFragmentInit reads it, so both sides must use the
         * same constant.
         */
        private const val KEY_URL = "KEY_URL"

        @JvmStatic
        fun getBundle(url: String): Bundle = Bundle().apply { putString(KEY_URL, url) }
    }
}
