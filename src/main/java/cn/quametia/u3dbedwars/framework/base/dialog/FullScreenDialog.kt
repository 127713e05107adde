package cn.quametia.u3dbedwars.framework.base.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window

/**
 * A dialog that covers the whole window with a transparent background; subclasses set their
 * content in init, which runs once from the constructor. Their `context` is the one they were
 * made with (the activity they cast it to), not the theme wrapper Dialog.getContext() gives.
 */
open class FullScreenDialog(context: Context) : Dialog(context) {
    @get:JvmName("getHostContext")
    val context: Context = context

    init {
        init(context)
    }

    open fun init(context: Context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun show() {
        super.show()
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
