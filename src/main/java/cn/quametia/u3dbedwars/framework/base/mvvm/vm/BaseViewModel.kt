/*
 * Base AndroidViewModel that carries an optional argument Bundle and exposes the Application for
 * context lookups and string-resource lookups.
 */
package cn.quametia.u3dbedwars.framework.base.mvvm.vm

import android.app.Application
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel

open class BaseViewModel(app: Application,
                         bundle: Bundle?
) : AndroidViewModel(app) {
    /**
     * A null bundle becomes an empty Bundle, so subclasses can read mBundle without null checks.
     */
    val mBundle: Bundle = bundle ?: Bundle()

    fun requireContext(): Application = getApplication<Application>()

    fun getString(@StringRes id: Int): String =
        getApplication<Application>().getString(id)

    fun getString(@StringRes id: Int, vararg any: Any?): String =
        getApplication<Application>().getString(id, *any)

}
