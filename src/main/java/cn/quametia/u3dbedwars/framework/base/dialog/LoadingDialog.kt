/*
 * Shows a full-screen dialog whose image spins with a rotate-and-scale animation, started in the
 * init override and cleared on dismiss.
 */
package cn.quametia.u3dbedwars.framework.base.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.ImageView
import cn.quametia.u3dbedwars.framework.R

class LoadingDialog(context: Context) : FullScreenDialog(context) {

    override fun init(context: Context) {
        super.init(context)
        setContentView(LayoutInflater.from(context).inflate(R.layout.fw_loading_dialog, null))
        imageView = findViewById(R.id.iv_loading)
        val rotate = AnimationUtils.loadAnimation(
            this.context,
            R.anim.rotate_and_scale_reverse
        )
        imageView.startAnimation(rotate)
    }

    lateinit var imageView: ImageView

    /**
     * A dialog stopped while still showing dismisses itself, which goes through the dismiss
     * override below.
     */
    override fun onStop() {
        super.onStop()
        if (isShowing) dismiss()
    }

    /**
     * imageView must already be set by init; otherwise the lateinit access throws.
     */
    override fun dismiss() {
        imageView.clearAnimation()
        super.dismiss()
    }
}
