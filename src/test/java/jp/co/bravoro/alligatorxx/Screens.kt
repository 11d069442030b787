package jp.co.bravoro.alligatorxx

import android.app.Activity
import android.os.Looper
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
import java.time.Duration
import java.util.concurrent.TimeUnit
import jp.co.bravoro.alligatorxx.config.Config
import jp.co.bravoro.alligatorxx.modules.main.MainActivity
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowLooper
import stubserver.ApiStubServer

/** The texts that an activity's windows show: their text views' and their Compose screens' (by their semantics). */
fun Activity.shownTexts(): List<String> = roots().flatMap { it.shownTexts() }

/** The Compose node (merged, as a user sees it) that shows [text], of any window of the activity. */
fun Activity.node(text: String): SemanticsNode =
    roots().flatMap { it.composeRoots() }.flatMap { it.semanticsOwner.rootSemanticsNode.withDescendants() }
        .first { text in it.ownTexts() }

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

/** Starts the app as its launcher does (App, then MainActivity) and waits for its first screen, the login screen. */
fun startApp(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    .also { activity -> waitUntil { "メールアドレス" in activity.shownTexts() } }

/** Starts the stub API server (stubs/stubserver) for a test and points the app's server settings at it. */
class StubServerRule : ExternalResource() {
    private lateinit var server: ApiStubServer

    override fun before() {
        server = ApiStubServer.fromFile()
        Config.APPLICATION_URL = server.url
        Config.RESOURCE_URL = server.url
    }

    override fun after() = server.close()
}

/**
 * Starts the app, logs in with the stub server's account and dismisses the startup modals (terms of service, the
 * server's information, its advertisement), as StartupFlowTest does step by step: the contents screen stays.
 */
fun startAppLoggedIn(): MainActivity = startApp().also { activity ->
    activity.node("メールアドレス").typeText("taro@example.com")
    activity.node("パスワード").typeText("wolf-pack-2026")
    activity.node(activity.getString(R.string.login_button)).click()
    waitUntil { activity.getString(R.string.agree) in activity.shownTexts() }
    activity.node(activity.getString(R.string.agree)).click()
    waitUntil { activity.getString(R.string.button_ok) in activity.shownTexts() }
    activity.node(activity.getString(R.string.button_ok)).click()
    waitUntil { activity.getString(R.string.close) in activity.shownTexts() }
    activity.node(activity.getString(R.string.close)).click()
    waitUntil { activity.getString(R.string.hide_ad) !in activity.shownTexts() }
}
