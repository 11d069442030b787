/*
 * Checks GlobalResponseInterceptor through a real OkHttp client against a local MockWebServer.
 * Each test queues one canned response, sends a request through the client, and then checks one of
 * two outcomes: the body that came back, or the ApiException the interceptor threw. After that it
 * reads the AppState that the interceptor left in the shared AppStatus. Because state() returns
 * only the latest value, each state assertion has to follow the call it is checking.
 */
package jp.co.bravoro.alligatorxx.modules.net

import jp.co.bravoro.alligatorxx.modules.common.AppState
import jp.co.bravoro.alligatorxx.modules.common.AppStatus
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GlobalResponseInterceptorTest {
    /**
     * JUnit builds a fresh test instance for each test, so every test gets its own started server
     * and queue, which tearDown shuts down.
     */
    private val server = MockWebServer().apply { start() }
    private val appStatus = AppStatus()
    private val client = OkHttpClient.Builder()
        .addInterceptor(GlobalResponseInterceptor(appStatus))
        .build()

    @After
    fun tearDown() = server.shutdown()

    private fun call(response: MockResponse): String? {
        server.enqueue(response)
        // execute() runs the interceptor on this thread, so an exception it throws surfaces here,
        // where assertThrows catches it.
        return client.newCall(Request.Builder().url(server.url("/api")).build()).execute().body?.string()
    }

    /**
     * Reads the newest state in the replay cache; last() throws if nothing has been emitted yet.
     */
    private fun state() = appStatus.appStatus.replayCache.last()

    @Test
    fun passesSuccessAndUnlistedResultsThrough() {
        assertEquals("""{"result":1,"name":"a"}""", call(MockResponse().setBody("""{"result":1,"name":"a"}""")))
        // Result 34 isn't one of the mapped codes, so the body passes through untouched, as does a
        // body without any result field.
        assertEquals("""{"result":34}""", call(MockResponse().setBody("""{"result":34}""")))
        assertEquals("""{"items":[]}""", call(MockResponse().setBody("""{"items":[]}""")))
        assertEquals(AppState.SUCCESS, state())
    }

    @Test
    fun appWideResultsSetTheStateBeforeThrowing() {
        assertThrows(ApiException.MaintenanceException::class.java) { call(MockResponse().setBody("""{"result":8}""")) }
        assertEquals(AppState.MAINTENANCE, state())
        assertThrows(ApiException.UnauthorizedException::class.java) { call(MockResponse().setBody("""{"result":12}""")) }
        assertEquals(AppState.NEED_LOGIN, state())
        assertThrows(ApiException.NewAppInductionException::class.java) {
            call(MockResponse().setBody("""{"result":29,"url":"https://example.test/new"}"""))
        }
        assertEquals(AppState.INDUCTION, state())
        assertEquals("https://example.test/new", appStatus.inductionUrl)
    }

    @Test
    fun screenResultsThrowWithoutChangingTheState() {
        assertThrows(ApiException.BlockException::class.java) { call(MockResponse().setBody("""{"result":4}""")) }
        assertThrows(ApiException.Call.BusyException::class.java) { call(MockResponse().setBody("""{"result":32}""")) }
        assertEquals(AppState.SUCCESS, state())
    }

    @Test
    fun serverErrorsAndUnreadableBodiesAreFailures() {
        assertThrows(ApiException.FailureException::class.java) { call(MockResponse().setResponseCode(503)) }
        assertEquals(AppState.FAILURE, state())
        // Resetting the state to SUCCESS means the next FAILURE comes from the array body and not
        // from the earlier 503.
        appStatus.setAppStatus(AppState.SUCCESS)
        // "[1,2]" is valid JSON but not an object, so it is treated as unreadable.
        assertThrows(ApiException.FailureException::class.java) { call(MockResponse().setBody("[1,2]")) }
        assertEquals(AppState.FAILURE, state())
    }
}
