/*
 * Builds a full-screen dialog with a title, a message and cancel and confirm buttons. Builder
 * collects texts and optional listeners, starting from string-resource defaults, and build() hands
 * them to the private constructor. init inflates the data-binding layout and binds the dialog
 * itself as its viewModel, so the layout reads the four ObservableFields and can reach the two
 * click handlers. Each click handler calls its optional listener and then may dismiss the dialog.
 */
package cn.quametia.u3dbedwars.framework.base.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import cn.quametia.u3dbedwars.framework.R
import cn.quametia.u3dbedwars.framework.databinding.FwAlertDialogBinding

class AlertDialog private constructor(
    context: Context,
    titleStr: String?,
    msg: String?,
    cancelBtnText: String?,
    confirmBtnText: String?,
    private val onConfirm: OnConfirmListener? = null,
    private val onCancel: OnCancelListener? = null,
    private val autoDismiss: Boolean? = true
) : FullScreenDialog(context) {

    /**
     * Each text is its constructor argument, or empty when that argument is null; build() always
     * passes non-null strings.
     */
    val title = ObservableField(titleStr.orEmpty())
    val message = ObservableField(msg.orEmpty())
    val cancelText = ObservableField(cancelBtnText.orEmpty())
    val confirmText = ObservableField(confirmBtnText.orEmpty())

    /**
     * Inflated on first access, which is the initView call in init; the null parent and false
     * leave the root detached until setContentView attaches it.
     */
    val binding: FwAlertDialogBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fw_alert_dialog,
            null,
            false
        )
    }

    /**
     * Placed after the property initialisers, so the four fields already hold their values when
     * the binding takes this dialog as its viewModel.
     */
    init {
        initView()
    }

    private fun initView() {
        binding.viewModel = this
        setContentView(binding.root)
    }

    interface OnConfirmListener {
        fun onConfirm(dialog: AlertDialog)
    }

    /**
     * The listener runs before any dismiss, so it sees the dialog still showing; with autoDismiss
     * false the dialog stays open until something else dismisses it.
     */
    fun onConfirmClick() {
        onConfirm?.onConfirm(this)
        if (autoDismiss == true) {
            dismiss()
        }
    }

    interface OnCancelListener {
        fun onCancel(dialog: AlertDialog)
    }

    /**
     * Unlike confirm, cancel dismisses whatever autoDismiss is set to.
     */
    fun onCancelClick() {
        onCancel?.onCancel(this)
        dismiss()
    }

    class Builder(val context: Context) {
        /**
         * Defaults are read from resources when the Builder is created; message starts empty, so
         * an unset message shows as an empty field.
         */
        private var title: String = context.getString(R.string.common_tip)
        private var message: String = ""
        private var cancelBtnText: String = context.getString(R.string.common_cancel)
        private var confirmBtnText: String = context.getString(R.string.common_confirm)
        private var onConfirm: OnConfirmListener? = null
        private var onCancel: OnCancelListener? = null
        private var autoDismiss: Boolean = true

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        /**
         * Resource overloads resolve the string at once and overwrite any earlier value, so the
         * last setter called wins.
         */
        fun setTitle(@StringRes title: Int): Builder {
            this.title = context.getString(title)
            return this
        }

        fun setMessage(@StringRes message: Int): Builder {
            this.message = context.getString(message)
            return this
        }

        fun setCancelBtnText(cancelBtnText: String): Builder {
            this.cancelBtnText = cancelBtnText
            return this
        }

        fun setCancelBtnText(@StringRes id: Int): Builder {
            return setCancelBtnText(context.getString(id))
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

        fun setOnCancelListener(onCancel: OnCancelListener?): Builder {
            this.onCancel = onCancel
            return this
        }

        fun setAutoDismiss(autoDismiss: Boolean): Builder {
            this.autoDismiss = autoDismiss
            return this
        }

        fun build(): AlertDialog {
            return AlertDialog(
                context, title, message, cancelBtnText, confirmBtnText,
                onConfirm, onCancel, autoDismiss
            )
        }
    }

    companion object {
        fun builder(context: Context) = Builder(context)
    }

}
