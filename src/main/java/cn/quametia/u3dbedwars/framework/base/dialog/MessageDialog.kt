/*
 * Builds a single-button full-screen dialog whose message is rendered from HTML. Builder collects
 * title, message, button text, cancelability and a confirm listener, and build() passes them to
 * the private constructor. init inflates the data-binding layout, binds the dialog as its
 * viewModel, applies cancelability, then replaces the empty Spanned message with the parsed text.
 * onConfirmClick calls the listener and dismisses only when autoDismiss is true.
 */
package cn.quametia.u3dbedwars.framework.base.dialog

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import cn.quametia.u3dbedwars.framework.R
import cn.quametia.u3dbedwars.framework.databinding.FwMessageDialogBinding

class MessageDialog private constructor(
    context: Context,
    titleStr: String?,
    msg: String?,
    confirmBtnText: String?,
    private val cancelable: Boolean?,
    private val onConfirm: OnConfirmListener? = null,
    private val autoDismiss: Boolean? = true
) : FullScreenDialog(context) {

    val title = ObservableField(titleStr.orEmpty())
    /**
     * Starts as parsed empty HTML, so the field already holds a Spanned when initView binds it,
     * before msg is parsed.
     */
    val message = ObservableField<Spanned>(Html.fromHtml(""))
    val confirmText = ObservableField(confirmBtnText.orEmpty())

    val binding: FwMessageDialogBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fw_message_dialog, null, false)
    }

    init {
        initView()
        // A null cancelable is treated as true, which matches the Builder's default.
        setCancelable(cancelable ?: true)
        // build() always passes a string, so this runs on every build; an unset message parses
        // from empty text into an empty Spanned.
        if (msg != null)
            this.message.set(Html.fromHtml(msg))
    }

    private fun initView() {
        binding.viewModel = this
        setContentView(binding.root)
    }

    /**
     * Declared as a fun interface, so Kotlin callers can pass a lambda to setOnConfirmListener,
     * which AlertDialog's plain listener interfaces do not allow.
     */
    fun interface OnConfirmListener {
        fun onConfirm(dialog: MessageDialog)
    }

    fun onConfirmClick() {
        onConfirm?.onConfirm(this)
        if (autoDismiss == true) {
            dismiss()
        }
    }

    class Builder(val context: Context) {
        private var title: String = context.getString(R.string.common_tip)
        /**
         * May hold plain text or HTML markup; it is parsed only when the dialog is constructed.
         */
        private var message: String = ""
        private var confirmBtnText: String = context.getString(R.string.common_confirm)
        private var cancelable: Boolean = true
        private var onConfirm: OnConfirmListener? = null
        private var autoDismiss: Boolean = true

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun setTitle(@StringRes title: Int): Builder {
            this.title = context.getString(title)
            return this
        }

        fun setMessage(@StringRes message: Int): Builder {
            this.message = context.getString(message)
            return this
        }

        fun setConfirmBtnText(confirmBtnText: String): Builder {
            this.confirmBtnText = confirmBtnText
            return this
        }

        fun setConfirmBtnText(@StringRes id: Int): Builder {
            return setConfirmBtnText(context.getString(id))
        }

        fun setOnConfirmListener(onConfirm: OnConfirmListener?): Builder {
            this.onConfirm = onConfirm
            return this
        }

        /**
         * false blocks back-key cancellation through Dialog.setCancelable; the confirm button
         * still dismisses whenever autoDismiss is true.
         */
        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun setAutoDismiss(autoDismiss: Boolean): Builder {
            this.autoDismiss = autoDismiss
            return this
        }

        fun build(): MessageDialog {
            return MessageDialog(context, title, message, confirmBtnText, cancelable, onConfirm, autoDismiss)
        }
    }

    companion object {
        fun builder(context: Context) = Builder(context)
    }

}
