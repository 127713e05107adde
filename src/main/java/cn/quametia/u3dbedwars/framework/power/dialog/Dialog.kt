/*
 * Shows short and long toasts from any thread by posting the Toast call to the main thread. The
 * Application context is held weakly from `init`. Text overloads skip empty strings, while the
 * resource-id overloads always post.
 */
package cn.quametia.u3dbedwars.framework.power.dialog

import android.app.Application
import android.content.Context
import android.widget.Toast
import cn.quametia.u3dbedwars.framework.power.Power
import java.lang.ref.WeakReference

/**
 * 对话框组件
 */
object Dialog {
    private var initialized = false

    /**
     * Holds only a weak reference, set once by `init`.
     */
    private var context: WeakReference<Context>? = null

    /**
     * 初始化对话框组件
     */
    fun init(app: Application) {
        // Repeated `init` calls keep the first context.
        if (initialized) {
            return
        }
        context = WeakReference(app.applicationContext)
        initialized = true
    }

    /**
     * 显示吐司
     */
    fun showToast(id: Int) {
        // Posted through `Power.threadPool` so callers off the main thread can trigger it.
        Power.threadPool.postMainThread {
            Toast.makeText(context?.get(), id, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 显示吐司
     */
    fun showToast(text: String) {
        // An empty string posts nothing.
        if (text.isNotEmpty()) {
            Power.threadPool.postMainThread {
                Toast.makeText(context?.get(), text, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * 显示长吐司
     */
    fun showLongToast(id: Int) {
        Power.threadPool.postMainThread {
            Toast.makeText(context?.get(), id, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * 显示长吐司
     */
    fun showLongToast(text: String) {
        if (text.isNotEmpty()) {
            Power.threadPool.postMainThread {
                Toast.makeText(context?.get(), text, Toast.LENGTH_LONG).show()
            }
        }
    }
}
