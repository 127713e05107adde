/*
 * A full-screen dialog that shows a user agreement read from a text file in the app's assets.
 * Creating it starts the asset read in the background and inflates a data-bound layout. The layout
 * uses the dialog itself as its view model. It shows whatever text loadUserAgreement stores in the
 * observable userAgreement field, so the text appears once a load finishes.
 */
package cn.quametia.blockmango.user.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.lifecycle.lifecycleScope
import cn.quametia.u3dbedwars.framework.base.dialog.FullScreenDialog
import cn.quametia.u3dbedwars.framework.utils.CommonHelper
import cn.quametia.u3dbedwars.user.R
import cn.quametia.u3dbedwars.user.databinding.UserDialogUserAgreementBinding
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserAgreementDialog(context: Context) : FullScreenDialog(context) {
    /**
     * Starts empty and is set to an empty string again if reading the asset fails.
     */
    val userAgreement: ObservableField<String> = ObservableField("")

    /**
     * Handle for the GlobalScope load, kept so that onClose can cancel it.
     */
    var job: Job? = null

    init {
        job = GlobalScope.launch {
            loadUserAgreement()
        }
        (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.Main) {
            loadUserAgreement()
        }
        initView()
    }

    private fun initView() {
        val viewDataBinding = DataBindingUtil.inflate<UserDialogUserAgreementBinding>(
            LayoutInflater.from(context),
            R.layout.user_dialog_user_agreement,
            null,
            false
        )
        viewDataBinding.apply {
            // The layout binds to this dialog, so it can read userAgreement and call onClose.
            viewModel = this@UserAgreementDialog
            setContentView(root)
        }
    }

    fun onClose() {
        dismiss()
        job?.cancel()
    }


    private suspend fun loadUserAgreement() {
        withContext(Dispatchers.IO) {
            var fileName = "blockman_online_protocol.txt"
            // Only a language code equal to "zh", ignoring case, selects the Chinese file; any
            // other code keeps the default.
            if (CommonHelper.getUserLanguage(context).lowercase() == "zh") {
                fileName = "blockman_online_protocol_zh.txt"
            }

            val result = runCatching {
                val content = StringBuilder()
                val open = context.resources.assets.open(fileName)
                val inputStreamReader = InputStreamReader(open, "UTF-8")
                val bufferedReader = BufferedReader(inputStreamReader)
                var line = bufferedReader.readLine()
                while (line != null) {
                    content.append(line)
                    // readLine strips line endings, so each line gets a newline again; for
                    // example, "a\r\nb" becomes "a\nb\n".
                    content.append("\n")
                    line = bufferedReader.readLine()
                }
                bufferedReader.close()
                inputStreamReader.close()
                open.close()
                content.toString()
            }
            result.onSuccess {
                userAgreement.set(it)
            }
            // Any exception, such as a missing asset, leaves the dialog with empty text instead of
            // crashing.
            result.onFailure {
                userAgreement.set("")
            }
        }
    }
}
