package cn.quametia.u3dbedwars.baselibrary.permission

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks for runtime permissions on behalf of [activity] and reports the outcome as an Observable.
 */
class RxPermissions2(private val activity: FragmentActivity) {

    /**
     * Emits one value and completes, on the main thread: true when every permission is granted,
     * false when at least one is denied. Permissions already granted are not asked for again;
     * the others are requested from the user (through the activity's result registry, which
     * calls ActivityCompat.requestPermissions). Nothing happens until subscription.
     */
    fun request(vararg permissions: String): Observable<Boolean> {
        val wanted = arrayOf(*permissions)
        return Observable.create<Boolean> { emitter ->
            val missing = wanted.filter { !isGranted(it) }
            if (missing.isEmpty()) {
                emitter.onNext(true)
                emitter.onComplete()
                return@create
            }
            val released = AtomicBoolean(false)
            var launcher: ActivityResultLauncher<Array<String>>? = null
            val release = {
                if (released.compareAndSet(false, true)) {
                    launcher?.unregister()
                }
            }
            val registered = activity.activityResultRegistry.register(
                KEY_PREFIX + nextKey.getAndIncrement(),
                ActivityResultContracts.RequestMultiplePermissions()
            ) { result ->
                release()
                val granted = missing.all { result[it] == true || isGranted(it) }
                if (!emitter.isDisposed) {
                    emitter.onNext(granted)
                    emitter.onComplete()
                }
            }
            launcher = registered
            emitter.setCancellable { release() }
            registered.launch(missing.toTypedArray())
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    private fun isGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(activity, permission) ==
                PackageManager.PERMISSION_GRANTED
    }

    private companion object {
        const val KEY_PREFIX = "RxPermissions2#"
        val nextKey = AtomicInteger(0)
    }
}
