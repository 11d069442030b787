package jp.co.bravoro.alligatorxx

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import awsiot.AwsIotStub
import awsiot.StubTls
import com.amazonaws.SDKGlobalConfiguration
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.regions.RegionUtils
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory
import jp.co.bravoro.alligatorxx.config.Config
import jp.co.bravoro.alligatorxx.modules.main.MainActivity
import kotlinx.coroutines.job
import org.json.JSONObject
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowLooper
import stubserver.ApiStubServer
import stubserver.pushTokens

/** The texts that an activity's windows show: their text views' and their Compose screens' (by their semantics). */
fun Activity.shownTexts(): List<String> = roots().flatMap { it.shownTexts() }

/** The Compose node (merged, as a user sees it) that shows [text], of any window of the activity. */
fun Activity.node(text: String): SemanticsNode = nodes().first { text in it.ownTexts() }

/** The Compose nodes (merged, as a user sees them) of the activity's windows, in their order on the screen's tree. */
fun Activity.nodes(): List<SemanticsNode> =
    roots().flatMap { it.composeRoots() }.flatMap { it.semanticsOwner.rootSemanticsNode.withDescendants() }

/** The Compose node (merged) that a user finds by its content description, e.g. an icon button's. */
fun Activity.nodeDescribed(description: String): SemanticsNode =
    roots().flatMap { it.composeRoots() }.flatMap { it.semanticsOwner.rootSemanticsNode.withDescendants() }
        .first { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

fun SemanticsNode.click() {
    config[SemanticsActions.OnClick].action!!.invoke()
}

fun SemanticsNode.typeText(text: String) {
    config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
}

/**
 * Runs the main looper (its clock 100 ms a step), and lets the app's background work (its calls to the stub server)
 * go on, until [done].
 */
fun waitUntil(done: () -> Boolean) {
    repeat(200) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        if (done()) return
        Thread.sleep(50)
    }
    throw AssertionError("timed out")
}

/**
 * As [waitUntil], for a screen whose animations ask for a new frame at once (ShadowLooper.idleMainLooper would run
 * such frames without end): the clock goes 100 ms a step, and each step runs at most 200 of the due tasks.
 */
fun waitFramesUntil(done: () -> Boolean) {
    val looper = Shadows.shadowOf(Looper.getMainLooper())
    repeat(200) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(100))
        var tasks = 0
        while (!looper.isIdle && tasks++ < 200) looper.runOneTask()
        if (done()) return
        Thread.sleep(50)
    }
    throw AssertionError("timed out")
}

/** Waits until the activity shows [text]; when it doesn't, says what it shows instead. */
fun Activity.waitForText(text: String, wait: (() -> Boolean) -> Unit = ::waitUntil) = try {
    wait { text in shownTexts() }
} catch (e: AssertionError) {
    throw AssertionError("\"$text\" not shown in: ${shownTexts()}")
}

// The activity's window and the windows above it (dialogs, bottom sheets). Their Compose roots are measured and laid out
// before they are read, as a device's next frame would: Robolectric draws no frames, and a Compose screen measures (a
// lazy list composes its items) only when it is drawn.
private fun Activity.roots(): List<View> = listOf(window.decorView) +
    WindowManagerGlobal.getInstance().windowViews.filter { it !== window.decorView && it.isAttachedToWindow }

private fun View.composeRoots(): List<RootForTest> = when {
    visibility != View.VISIBLE -> emptyList()
    this is RootForTest -> listOf(this.also { it.measureAndLayoutForTest() })
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeRoots() }
    else -> emptyList()
}

private fun View.shownTexts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is RootForTest -> {
        measureAndLayoutForTest()
        semanticsOwner.rootSemanticsNode.withDescendants().flatMap { it.ownTexts() }
    }
    this is TextView -> listOf(text.toString()).filter { it.isNotBlank() }
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
    else -> emptyList()
}

private fun SemanticsNode.withDescendants(): List<SemanticsNode> = listOf(this) + children.flatMap { it.withDescendants() }

private fun SemanticsNode.ownTexts(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

/**
 * Touches the Compose control that [find] picks, as a finger does: a down and an up at its centre, on the window that
 * shows it. It must have a size and lie within its window, else the touch fails; a control that something covers takes
 * no touch, which the caller's next wait finds.
 */
fun Activity.touch(find: (SemanticsNode) -> Boolean) {
    val (window, node) = roots().flatMap { window -> window.composeRoots().flatMap { it.semanticsOwner.rootSemanticsNode.withDescendants() }.map { window to it } }
        .first { find(it.second) }
    val bounds = node.boundsInWindow
    if (bounds.width <= 0f || bounds.height <= 0f || bounds.left < 0f || bounds.top < 0f || bounds.right > window.width || bounds.bottom > window.height) {
        throw AssertionError("${node.ownTexts()} is 0 px or off the screen: $bounds in ${window.width}x${window.height}")
    }
    val time = SystemClock.uptimeMillis()
    window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, bounds.center.x, bounds.center.y, 0))
    window.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, bounds.center.x, bounds.center.y, 0))
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
}

/** Touches the Compose control that shows [text] (see [touch]). */
fun Activity.touch(text: String) = touch { text in it.ownTexts() }

/** A finger's drag from ([x], [y]) on the activity's window: twenty moves of [step] px a frame, lifted where the last ends. */
fun Activity.drag(x: Float, y: Float, step: Float) {
    val down = SystemClock.uptimeMillis()
    fun send(action: Int, dy: Float) =
        window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y + dy, 0))
    send(MotionEvent.ACTION_DOWN, 0f)
    for (move in 1..20) {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        send(MotionEvent.ACTION_MOVE, move * step)
    }
    send(MotionEvent.ACTION_UP, 20 * step)
}

/** Starts the app as its launcher does (App, then MainActivity) and waits for its first screen, the login screen. */
fun startApp(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    .also { activity -> waitUntil { "メールアドレス" in activity.shownTexts() } }

/** Logs in with the stub server's first account (stubs/stubserver/accounts.json) from the login screen. */
fun MainActivity.logIn(mail: String = "taro@example.com", password: String = "wolf-pack-2026") {
    node("メールアドレス").typeText(mail)
    node("パスワード").typeText(password)
    node(getString(R.string.login_button)).click()
}

/**
 * Starts the app, logs in, dismisses the startup modals (terms, information, advertisement) and denies the startup's
 * permission requests (location, then notifications; one that the test host already grants is not asked): the contents
 * screen.
 */
fun enterContents(mail: String = "taro@example.com", password: String = "wolf-pack-2026"): MainActivity = startApp().apply {
    logIn(mail, password)
    dismissStartupModals()
    if (!isGranted(Manifest.permission.ACCESS_FINE_LOCATION) && !isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
        answerPermissionRequest(grant = false)
    }
    if (!isGranted(Manifest.permission.POST_NOTIFICATIONS)) {
        answerPermissionRequest(grant = false)
        // The answer sends the install's push token (PushNotificationViewModel.update, on its own thread, retried while
        // the server refuses it): the start is over once the server has it, before the test's own steps (e.g. the server
        // going down for maintenance) begin.
        waitUntil { StubServerRule.current?.pushTokens()?.containsValue(ShadowFirebaseMessaging.token) != false }
    }
}

/** Dismisses the startup modals after login: agrees to the terms, closes the information and the advertisement. */
fun MainActivity.dismissStartupModals() {
    waitUntil { getString(R.string.agree) in shownTexts() }
    node(getString(R.string.agree)).click()
    waitUntil { getString(R.string.button_ok) in shownTexts() }
    node(getString(R.string.button_ok)).click()
    waitUntil { getString(R.string.close) in shownTexts() }
    node(getString(R.string.close)).click()
    waitUntil { getString(R.string.hide_ad) !in shownTexts() }
}

private fun Activity.isGranted(permission: String) = checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

/**
 * The user answers the system's permission dialog that the app opened last (the app's launchers ask through the
 * activity's result registry, whose requestPermissions starts PackageManager's REQUEST_PERMISSIONS intent for a result,
 * which Robolectric records): grants or denies all that it asks for, and the answer goes back to the app as Android's
 * does, as the dialog's activity result (Activity.dispatchActivityResult): so the activity's own request ends too, and
 * its next request opens a dialog again (a request made while one is open is cancelled at once). Gives the permissions
 * that were asked for.
 */
fun Activity.answerPermissionRequest(grant: Boolean): List<String> {
    val dialog = permissionDialog()
    val permissions = dialog.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
    if (grant) Shadows.shadowOf(application).grantPermissions(*permissions)
    val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
    Shadows.shadowOf(this).receiveResult(dialog, Activity.RESULT_OK, Intent()
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(permissions.size) { result }))
    return permissions.toList()
}

/**
 * Waits for the permission dialog that the app opens (PackageManager's REQUEST_PERMISSIONS intent, the newest that was
 * started for a result) and takes it, with the older started ones: so each answer waits for a new dialog.
 */
private fun Activity.permissionDialog(): Intent {
    waitUntil { Shadows.shadowOf(this).peekNextStartedActivityForResult()?.intent?.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
    val dialog = Shadows.shadowOf(this).nextStartedActivityForResult.intent
    while (Shadows.shadowOf(this).nextStartedActivityForResult != null) {}
    return dialog
}

/** Waits until the shown screen F's view model M has no coroutine left running (its init's reads have ended). */
inline fun <reified F : Fragment, reified M : ViewModel> MainActivity.waitForScreenModelIdle() {
    val screen = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.single { it is F }
    val model = ViewModelProvider(screen)[M::class.java]
    waitUntil { model.viewModelScope.coroutineContext.job.children.none() }
}

/**
 * Opens a drawer item of the contents screen by its label. The drawer's items are composed while it is closed, after
 * the screen's body, so the last node of that text is the drawer's (the body may show the same word, e.g. a tab).
 */
fun MainActivity.openDrawerItem(label: Int) = nodes().last { getString(label) in it.ownTexts() }.click()

/** Shows the locations tab's near list (the contents screen's first page): accepts its sensitive-content mask. */
fun MainActivity.showNearList() {
    waitForText(getString(R.string.location_sensitive_mask_show))
    node(getString(R.string.location_sensitive_mask_show)).click()
    waitUntil { getString(R.string.ok) in shownTexts() }
    node(getString(R.string.ok)).click()
}

/** Calls the stub server as the app does (a form POST of [form]) and gives its JSON answer. */
fun serverCall(path: String, form: String = ""): JSONObject =
    (URL(Config.APPLICATION_URL + path).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        outputStream.use { it.write(form.toByteArray()) }
        JSONObject(inputStream.use { it.readBytes().toString(Charsets.UTF_8) })
    }

/**
 * Starts the stub API server (stubs/stubserver) for a test and points the app's server settings at it. Its HTTPS end
 * starts too, on port 443 (run tests under `flock /tmp/port443.lock` beside others), and this JVM trusts the stand-ins'
 * certificate (StubTls); every test runs with the JDK's TLS (robolectric.properties' `conscryptMode=OFF`), which alone
 * can reach it.
 */
class StubServerRule : ExternalResource() {
    lateinit var server: ApiStubServer
        private set

    override fun before() {
        server = ApiStubServer.fromFile()
        current = server
        Config.APPLICATION_URL = server.url
        Config.RESOURCE_URL = server.url
        // The calls with absolute URLs reach its HTTPS end (the hosts file); this JVM trusts the stand-ins' certificate.
        System.setProperty("javax.net.ssl.trustStore", StubTls.trustStore.path)
        System.setProperty("javax.net.ssl.trustStorePassword", StubTls.PASSWORD)
    }

    override fun after() {
        server.close()
        current = null
        System.clearProperty("javax.net.ssl.trustStore")
        System.clearProperty("javax.net.ssl.trustStorePassword")
    }

    companion object {
        /** The running test's server. */
        var current: ApiStubServer? = null
    }
}

/**
 * Starts the AWS IoT and Cognito stand-in (stubs/awsiot) for a test and points the app at it: the IoT endpoint setting,
 * the AWS SDK's regions (Cognito Identity), and this JVM's trust of its certificate (the SDK's HTTPS calls, and paho's
 * wss, which reads javax.net.ssl.trustStore). Its port 443 needs root.
 */
class AwsIotStubRule : ExternalResource() {
    lateinit var stub: AwsIotStub
        private set
    private lateinit var sslSocketFactory: SSLSocketFactory

    override fun before() {
        stub = AwsIotStub(File("target/awsiot-stub"))
        Config.IOT_ENDPOINT = stub.endpoint
        System.setProperty(SDKGlobalConfiguration.REGIONS_FILE_OVERRIDE_SYSTEM_PROPERTY, stub.regionsFile.path)
        RegionUtils.init()
        sslSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
        HttpsURLConnection.setDefaultSSLSocketFactory(stub.clientContext.socketFactory)
        System.setProperty("javax.net.ssl.trustStore", stub.trustStore.path)
        System.setProperty("javax.net.ssl.trustStorePassword", AwsIotStub.PASSWORD)
        // The AWS SDK keeps the Cognito identity and credentials in a store that outlives the app (as on a device); this
        // stand-in is new and knows neither, so the app starts as a new install (MqttModel's configuration).
        val context = RuntimeEnvironment.getApplication()
        CognitoCachingCredentialsProvider(context, AWSConfiguration(context, R.raw.awsconfiguration_release, "Chat")).clear()
    }

    override fun after() {
        stub.close()
        System.clearProperty("javax.net.ssl.trustStore")
        System.clearProperty("javax.net.ssl.trustStorePassword")
        HttpsURLConnection.setDefaultSSLSocketFactory(sslSocketFactory)
        System.clearProperty(SDKGlobalConfiguration.REGIONS_FILE_OVERRIDE_SYSTEM_PROPERTY)
        RegionUtils.init()
    }
}

/**
 * The rules of a test class against the stub API server and the AWS IoT and Cognito stand-in (started in that order),
 * with the JDK's TLS alone: the stand-in's TLS is the JDK's, which Conscrypt's providers upset. Its port 443: run such a
 * test under `flock /tmp/port443.lock`.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
abstract class AwsIotStubTestBase {
    @get:Rule(order = 0)
    val server = StubServerRule()

    @get:Rule(order = 1)
    val iot = AwsIotStubRule()
}
