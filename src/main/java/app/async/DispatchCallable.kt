/*
 * Wraps one of several static calls as a Callable, picked by kind and fed the stored target and
 * argument through unchecked casts. Kind 3 differs: it runs a nested callable into a ResultHolder
 * and returns null.
 */
package app.async

import app.transition.ResultHolder
import android.net.Uri
import androidx.media3.datasource.DataSourceBitmapLoader
import com.facebook.n_2
import com.google.firebase.remoteconfig.CustomSignals
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository
import com.vungle.ads.internal.executor.g
import com.vungle.ads.internal.executor.i
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

class DispatchCallable<T>(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Callable<T?> {

    /**
     * Casts that do not match throw ClassCastException, either here or, for the generic T, at the
     * caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun call(): T? = when (kind) {
        // The argument is cast to i and then to a no-argument function type.
        0 -> g.a(target as Callable<T?>, argument as i as () -> Unit) as T?
        1 -> DataSourceBitmapLoader.a(target as DataSourceBitmapLoader, argument as ByteArray) as T
        2 -> DataSourceBitmapLoader.c(target as DataSourceBitmapLoader, argument as Uri) as T
        // countDown sits in finally, so a thread waiting on the latch is released even when call
        // throws; the exception still propagates.
        3 -> {
            with(target as ResultHolder) {
                try {
                    result = (argument as n_2).call()
                } finally {
                    (latch as CountDownLatch?)?.countDown()
                }
            }
            null
        }
        4 -> FirebaseRemoteConfig.c(target as FirebaseRemoteConfig, argument as CustomSignals) as T
        5 -> FirebaseRemoteConfig.a(target as FirebaseRemoteConfig, argument as FirebaseRemoteConfigSettings) as T
        6 -> ConfigCacheClient.b(target as ConfigCacheClient, argument as ConfigContainer) as T
        else -> AndroidDiagnosticEventRepository.a(target as AndroidDiagnosticEventRepository, argument as List<Any>) as T
    }
}
