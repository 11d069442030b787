package jp.co.bravoro.alligatorxx

import android.app.Activity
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
import java.util.concurrent.TimeUnit
import jp.co.bravoro.alligatorxx.config.Config
import jp.co.bravoro.alligatorxx.modules.main.MainActivity
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import stubserver.ApiStubServer

/** The texts that an activity's windows show: their text views' and their Compose screens' (by their semantics). */
fun Activity.shownTexts(): List<String> = roots().flatMap { it.shownTexts() }

/** The Compose node (merged, as a user sees it) that shows [text], of any window of the activity. */
fun Activity.node(text: String): SemanticsNode =
    roots().flatMap { it.composeRoots() }.flatMap { it.semanticsOwner.rootSemanticsNode.withDescendants() }
        .first { text in it.ownTexts() }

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

// The activity's window and the windows above it (dialogs, bottom sheets). A Compose root is measured and laid out
// before it is read, as a device does before it draws a frame: Robolectric draws no frames, so a change inside a root
// that keeps its size (a new screen in a NavHost, a list replacing its spinner) would otherwise stay unplaced.
private fun Activity.roots(): List<View> = listOf(window.decorView) +
    WindowManagerGlobal.getInstance().windowViews.filter { it !== window.decorView && it.isAttachedToWindow }

private fun View.composeRoots(): List<RootForTest> = when {
    visibility != View.VISIBLE -> emptyList()
    this is RootForTest -> listOf(also { it.measureAndLayoutForTest() })
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeRoots() }
    else -> emptyList()
}

private fun View.shownTexts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is RootForTest -> also { it.measureAndLayoutForTest() }.semanticsOwner.rootSemanticsNode.withDescendants().flatMap { it.ownTexts() }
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
    lateinit var server: ApiStubServer
        private set

    override fun before() {
        server = ApiStubServer.fromFile()
        Config.APPLICATION_URL = server.url
        Config.RESOURCE_URL = server.url
    }

    override fun after() = server.close()
}

/** Logs in on the login screen with an account of the stub server (accounts.json). */
fun MainActivity.logIn(mail: String = "taro@example.com", password: String = "wolf-pack-2026") {
    node("メールアドレス").typeText(mail)
    node("パスワード").typeText(password)
    node(getString(R.string.login_button)).click()
}

/**
 * Starts the app, logs in and clears the startup modals (terms of service, information, advertisement) as
 * StartupFlowTest does: the contents screen then shows.
 */
fun startAppAtContents(mail: String = "taro@example.com", password: String = "wolf-pack-2026"): MainActivity =
    startApp().apply {
        logIn(mail, password)
        waitUntil { getString(R.string.agree) in shownTexts() }
        node(getString(R.string.agree)).click()
        waitUntil { getString(R.string.button_ok) in shownTexts() }
        node(getString(R.string.button_ok)).click()
        waitUntil { getString(R.string.hide_ad) in shownTexts() }
        waitUntil { getString(R.string.close) in shownTexts() }
        node(getString(R.string.close)).click()
        waitUntil { getString(R.string.hide_ad) !in shownTexts() }
    }
