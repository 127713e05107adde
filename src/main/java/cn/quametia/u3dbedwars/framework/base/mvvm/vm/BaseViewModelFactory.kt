/*
 * Builds ViewModels by reflection and picks the constructor by type: BaseViewModel subclasses get
 * the Application and the Bundle, other AndroidViewModel subclasses get only the Application, and
 * anything else goes to NewInstanceFactory. Every model this factory creates receives the same
 * application and bundle.
 */
package cn.quametia.u3dbedwars.framework.base.mvvm.vm

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BaseViewModelFactory(
    val application: Application,
    val bundle: Bundle? = null
) : ViewModelProvider.NewInstanceFactory(){
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // BaseViewModel is tested first because it is itself an AndroidViewModel. Testing
        // AndroidViewModel first would send BaseViewModel subclasses to the one-argument
        // constructor they lack, and creation would fail with NoSuchMethodException.
        val model: ViewModel = if (BaseViewModel::class.java!!
                .isAssignableFrom(modelClass)
        ) {
            try {
                // getConstructor finds only a public constructor that takes exactly (Application,
                // Bundle). A null bundle is passed through unchanged.
                modelClass.getConstructor(
                    Application::class.java!!,
                    Bundle::class.java!!
                ).newInstance(application, bundle)
            } catch (e: NoSuchMethodException) {
                // Each reflective failure is wrapped in a RuntimeException that names the class
                // and keeps the original exception as its cause.
                throw java.lang.RuntimeException(
                    "Cannot create an instance of $modelClass",
                    e
                )
            } catch (e: java.lang.IllegalAccessException) {
                throw java.lang.RuntimeException(
                    "Cannot create an instance of $modelClass",
                    e
                )
            } catch (e: InstantiationException) {
                throw java.lang.RuntimeException(
                    "Cannot create an instance of $modelClass",
                    e
                )
            } catch (e: java.lang.reflect.InvocationTargetException) {
                throw java.lang.RuntimeException(
                    "Cannot create an instance of $modelClass",
                    e
                )
            }
        } else if (AndroidViewModel::class.java!!
                .isAssignableFrom(modelClass)
        ) {
            try {
                modelClass.getConstructor(Application::class.java!!)
                    .newInstance(application)
            } catch (e: NoSuchMethodException) {
                throw java.lang.RuntimeException(
                    "Cannot create an instance of $modelClass",
                    e
                )
            } catch (e: java.lang.IllegalAccessException) {
                throw java.lang.RuntimeException(
                    "Cannot create an instance of $modelClass",
                    e
                )
            } catch (e: InstantiationException) {
                throw java.lang.RuntimeException(
                    "Cannot create an instance of $modelClass",
                    e
                )
            } catch (e: java.lang.reflect.InvocationTargetException) {
                throw java.lang.RuntimeException(
                    "Cannot create an instance of $modelClass",
                    e
                )
            }
        } else {
            // Plain ViewModels go to NewInstanceFactory, which uses the no-argument constructor.
            super.create(modelClass)
        }
        // This is an unchecked cast back to T; every branch built the instance from modelClass.
        return model as T
    }
}
