/*
 * Creates Retrofit service proxies for one base URL, caching the Retrofit builders in a map shared
 * by all instances under a fair lock. The companion's init must run first: it stores the executor
 * and builds the shared OkHttpClient. Until then both factory methods return null. instanceOf
 * reuses the shared client. instanceOfApi builds a dedicated client with a BaseUrlInterceptor for
 * the primary and backup URLs, keyed so the two kinds do not collide.
 */
package cn.quametia.u3dbedwars.framework.power.remote

import android.app.Application

import cn.quametia.u3dbedwars.framework.base.http.HttpClientManager
import cn.quametia.u3dbedwars.framework.power.remote.factory.NetworkResponseAdapterFactory
import cn.quametia.u3dbedwars.framework.power.remote.interceptor.BaseUrlInterceptor

import java.util.concurrent.ExecutorService
import java.util.concurrent.locks.ReentrantLock

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Suppress("MemberVisibilityCanBePrivate", "UNCHECKED_CAST")
class HttpService(
    private val baseUrl: String,
    private val backupUrl: String = baseUrl,
    private val shouldSwitchToUpdatedDomain: Boolean = true,
) {

    /**
     * 自定义BaseURL
     */
    fun <T> instanceOf(clazz: Class<T>): T? {
        // The lock guards the shared map so two threads cannot both build a Retrofit for the same
        // key; finally releases it on every return path.
        mLock.lock()
        try {
            // mOkHttpClient is non-null only after init, and an empty baseUrl also yields null
            // rather than a Retrofit build.
            if (mOkHttpClient != null && baseUrl.isNotEmpty()) {
                // Keyed by baseUrl alone, so every HttpService with the same baseUrl shares one
                // Retrofit and one client.
                if (!mRetrofitMaps.containsKey(baseUrl)) {
                    mRetrofitMaps[baseUrl] = Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addCallAdapterFactory(NetworkResponseAdapterFactory())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(mOkHttpClient!!)
                        .build()
                }
                val retrofit = mRetrofitMaps[baseUrl]
                return retrofit?.create(clazz)
            }
        } finally {
            mLock.unlock()
        }
        return null
    }

    /**
     * 自定义BaseURL
     */
    fun <T> instanceOfApi(clazz: Class<T>): T? {
        mLock.lock()
        try {
            // Checks isInitialized rather than the client because it needs executor, which init
            // sets together with the flag.
            if (baseUrl.isNotEmpty() && isInitialized) {
                // mapKey adds the domain-switch flag, so instances differing only in that flag get
                // separate clients; backupUrl is not in the key, so the first instance's backup
                // URL wins.
                if (!mRetrofitMaps.containsKey(mapKey())) {
                    mRetrofitMaps[mapKey()] = Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addCallAdapterFactory(NetworkResponseAdapterFactory())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(
                            HttpClientManager.createHttpServiceClient(
                                executor!!,
                                BaseUrlInterceptor(baseUrl, backupUrl, shouldSwitchToUpdatedDomain)
                            )
                        )
                        .build()
                }
                val retrofit = mRetrofitMaps[mapKey()]
                return retrofit?.create(clazz)
            }
        } finally {
            mLock.unlock()
        }
        return null
    }

    private fun mapKey(): String {
        // Concatenates the URL and the Boolean's text, e.g. base "B" with true gives "Btrue",
        // distinct from the plain "B" key used by instanceOf.
        return "$baseUrl$shouldSwitchToUpdatedDomain"
    }

    companion object {

        private var mOkHttpClient: OkHttpClient? = null
        private val mRetrofitMaps: HashMap<String, Retrofit> = hashMapOf()
        /**
         * Fair mode grants the lock to waiting threads in arrival order.
         */
        private val mLock = ReentrantLock(true)
        private var isInitialized = false
        private var executor: ExecutorService? = null

        /**
         * Only the first call takes effect; later executors are ignored. The app parameter is not
         * used.
         */
        fun init(app: Application, executorService: ExecutorService) {
            if (isInitialized) {
                return
            }
            executor = executorService
            mOkHttpClient = HttpClientManager.createHttpServiceClient(executor!!)
            isInitialized = true
        }

    }
}
