package cn.quametia.u3dbedwars.framework

import cn.quametia.u3dbedwars.framework.event.NetworkErrorEvent
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.HttpService
import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.HttpResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.framework.power.remote.tempApiTransform
import cn.quametia.u3dbedwars.framework.power.storage.kv.KeyValueStorage
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.http.GET
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class HttpServiceTest {
    interface Api {
        @GET("ok")
        suspend fun ok(): NetworkResponse<HttpResponse<String>, ErrorResponse>?

        @GET("refused")
        suspend fun refused(): NetworkResponse<HttpResponse<String>, ErrorResponse>?

        @GET("broken")
        suspend fun broken(): NetworkResponse<HttpResponse<String>, ErrorResponse>?
    }

    private lateinit var server: HttpServer
    private val seenHeaders = ArrayList<String>()

    private fun url(s: HttpServer) = "http://127.0.0.1:${s.address.port}/"

    @Before
    fun setUp() {
        KeyValueStorage.init(RuntimeEnvironment.getApplication())
        HttpService.init(RuntimeEnvironment.getApplication(), Executors.newCachedThreadPool())
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        fun answer(path: String, status: Int, body: String) = server.createContext(path) { ex ->
            seenHeaders.add(ex.requestHeaders.keys.joinToString())
            val bytes = body.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        answer("/ok", 200, """{"code":1,"message":"ok","data":"hello"}""")
        answer("/refused", 200, """{"code":1018,"message":"account locked","data":null}""")
        answer("/broken", 500, """{"code":500,"message":"server down"}""")
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    private fun api(base: String, backup: String = base) =
        Power.storage.getHttpService(base, backup).instanceOfApi(Api::class.java)!!

    @Test
    fun successEnvelopeComesBackWithTheCommonHeaders() = runBlocking {
        val response = api(url(server)).ok()!!.tempApiTransform()
        assertEquals("hello", (response as NetworkResponse.Success).body.data)
        assertTrue(seenHeaders[0], seenHeaders[0].contains("Applanguage", ignoreCase = true))
    }

    @Test
    fun aBodyCodeOtherThanOneBecomesAnApiError() = runBlocking {
        val response = api(url(server)).refused()!!.tempApiTransform()
        response as NetworkResponse.ApiError
        assertEquals(1018, response.code)
        assertEquals("account locked", response.body.message)
    }

    @Test
    fun anHttpErrorIsAnApiErrorAndPostsANetworkErrorEvent() {
        val errors = ArrayList<NetworkErrorEvent>()
        Power.eventbus.register(NetworkErrorEvent::class.java) { errors.add(it) }
        val response = runBlocking { api(url(server)).broken() }
        // the event is posted from OkHttp's thread after the response callback: wait for it
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (errors.any { it.url.endsWith("/broken") }) break
            Thread.sleep(20)
        }
        assertEquals(500, (response as NetworkResponse.ApiError).code)
        assertEquals("server down", response.body.message)
        assertTrue(errors.any { it.errorCode == 500 && it.url.endsWith("/broken") })
    }

    @Test
    fun aDeadHostFallsBackToTheBackupHost() = runBlocking {
        // the fallback compares scheme and host only, so the dead host has another name
        val dead = "http://localhost:${freePort()}/"
        val response = api(dead, url(server)).ok()!!
        assertEquals("hello", (response as NetworkResponse.Success).body.data)
    }

    @Test
    fun noHostAnsweringIsANetworkError() = runBlocking {
        val dead = "http://127.0.0.1:${freePort()}/"
        assertTrue(api(dead).ok() is NetworkResponse.NetworkError)
    }

    private fun freePort() = ServerSocket(0).use { it.localPort }
}
