// Stand-in for viewModelScope of androidx.lifecycle:lifecycle-viewmodel-ktx (not on the class path):
// one coroutine scope per ViewModel on the main dispatcher, cancelled when the ViewModel is cleared.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

private const val SCOPE_KEY = "androidx.lifecycle.ViewModelScope.KEY"

/** Scope of this ViewModel; its jobs are cancelled in ViewModel.clear (tags that are Closeable are closed). */
val ViewModel.viewModelScope: CoroutineScope
    get() {
        getTag<CoroutineScope>(SCOPE_KEY)?.let { return it }
        return setTagIfAbsent(SCOPE_KEY, ClosingScope(SupervisorJob() + Dispatchers.Main.immediate))
    }

private class ClosingScope(override val coroutineContext: CoroutineContext) : CoroutineScope, Closeable {
    override fun close() = coroutineContext.cancel()
}
