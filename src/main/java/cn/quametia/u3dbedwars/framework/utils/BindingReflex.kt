/*
 * Finds by reflection the ViewBinding class that a class or one of its ancestors passes as a
 * generic argument to its superclass, and calls that class's static inflate(LayoutInflater) to
 * create it.
 */
package cn.quametia.u3dbedwars.framework.utils

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding that a class names as its first ViewBinding type argument, walking up
 * the superclasses until one does.
 */
object BindingReflex {

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> reflexViewBinding(aClass: Class<*>, inflater: LayoutInflater): VB {
        // The search starts at the given class, so a subclass whose generic base is further up the
        // chain is still found.
        var clazz: Class<*>? = aClass
        while (clazz != null) {
            val type = clazz.genericSuperclass
            if (type is ParameterizedType) {
                // Only plain class arguments count, since type variables and wildcards fail the
                // cast, and the first ViewBinding argument wins.
                type.actualTypeArguments.forEach { arg ->
                    val raw = arg as? Class<*>
                    if (raw != null && ViewBinding::class.java.isAssignableFrom(raw)) {
                        val inflate = raw.getDeclaredMethod("inflate", LayoutInflater::class.java)
                        // The receiver is null because inflate is static.
                        return inflate.invoke(null, inflater) as VB
                    }
                }
            }
            clazz = clazz.superclass
        }
        throw IllegalArgumentException("no ViewBinding type argument on ${aClass.name}")
    }
}
