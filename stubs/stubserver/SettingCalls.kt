// The stand-in server's answers to the calls of the settings jobs: the app setting (app-setting/get, save), the
// notification setting (notification/settings/get, update), the profile setting (setting/update), the mail address
// change (recovery/changemail, changemailauth), the password reset (recovery/changepassword, changepasswordauth,
// confirm), the help list (help/get) and the withdrawal (entry/withdrawal). What they answer from is kept in
// setting.json (beside accounts.json): each account's "app_settings" and "notification_settings" (by public key), the
// "helps", and what the server does on its own: the "sent_mails" (to, code: the codes it mails for a mail change or a
// password reset), the "pending_mail_changes" (public_key, mail, code) and the "withdrawn" accounts (public keys). A
// profile, mail or password change changes the account itself (accounts.json's data, its "mail" and "password").
// Shapes: setting.api.SettingGetResponse (and SettingSaveResponse), notification_setting.api.NotificationSettingGetResponse,
// profile_setting.api.SettingUpdateResponse, account_change.api.SendMailResponse, password_change.api.SendAuthCodeResponse,
// help.api.HelpGetResponse, withdrawal.api.WithdrawalResponse.
package stubserver

import java.io.File
import java.util.WeakHashMap
import kotlin.random.Random
import jp.co.bravoro.alligatorxx.net.Result
import org.json.JSONArray
import org.json.JSONObject

/** What setting.json holds, one copy a server, changed by what the app sends. */
private val settingData = WeakHashMap<ApiStubServer, JSONObject>()

/** The settings jobs' data file. */
internal val SETTING_FILE = File(ApiStubServer.ACCOUNTS_FILE.parentFile, "setting.json")

/** This server's settings data (setting.json as the app's calls have changed it). */
val ApiStubServer.setting: JSONObject
    get() = synchronized(settingData) { settingData.getOrPut(this) { JSONObject(SETTING_FILE.readText()) } }

/** The account (mail, password, data) whose public key is [publicKey]. */
fun ApiStubServer.accountEntry(publicKey: String): JSONObject =
    accounts.first { it.getJSONObject("data").getString("public_key") == publicKey }

/** The answer to a call of the settings jobs, or null for a call that isn't one of them. */
internal fun ApiStubServer.settingAnswer(path: String, form: Map<String, String>): JSONObject? = when (path) {
    "app-setting/get" -> user(form)?.let { success(appSetting(it)) } ?: result(Result.UNAUTHORIZED_ACCESS)
    "app-setting/save" -> user(form)?.let { me ->
        val setting = appSetting(me)
        synchronized(setting) {
            setting.put("public_breeding", form.getValue("public_breeding").toInt())
                .put("is_join_lottery_populars", form.getValue("is_join_lottery_populars").toInt())
                .put("match_message", form.getValue("match_message"))
                .put("show_advertisements", form.getValue("show_advertisements").toInt())
                .put("unit", form.getValue("unit").toInt())
        }
        success(setting)
    } ?: result(Result.UNAUTHORIZED_ACCESS)
    "notification/settings/get" -> user(form)?.let { success(notificationSetting(it)) } ?: result(Result.UNAUTHORIZED_ACCESS)
    "notification/settings/update" -> user(form)?.let { me ->
        val setting = notificationSetting(me)
        synchronized(setting) {
            setting.put("notify_type", form.getValue("notify_type").toInt())
                .put("display_message_on_push_notification", form.getValue("display_message_on_push_notification").toInt())
                .put("album_request_notify", form.getValue("album_request_notify").toInt())
            val settings = setting.getJSONObject("settings")
            settings.keys().asSequence().toList().forEach { settings.put(it, form.getValue("settings[$it]").toInt()) }
        }
        result(Result.SUCCESS)
    } ?: result(Result.UNAUTHORIZED_ACCESS)
    "setting/update" -> user(form)?.let { me ->
        val setting = JSONObject(form.getValue("setting"))
        synchronized(me) {
            PROFILE_FIELDS.filter { setting.has(it) }.forEach { me.put(it, setting.get(it)) }
            setting.optString("password").takeIf { it.isNotEmpty() }
                ?.let { accountEntry(me.getString("public_key")).put("password", it) }
        }
        success(JSONObject(me, arrayOf("unit", "name", "height", "weight", "age", "country", "race", "language")))
    } ?: result(Result.UNAUTHORIZED_ACCESS)
    "recovery/changemail" -> user(form)?.let { me ->
        val mail = form["mail"].orEmpty()
        // A mail address that another account has, or that isn't one, is refused.
        if (!mail.matches(Regex("[^@\\s]+@[^@\\s]+\\.[a-z]{2,}")) || accounts.any { it.getString("mail") == mail })
            result(Result.BAD_MAIL_ADDRESS)
        else {
            val code = mailCode(mail)
            list("pending_mail_changes").put(JSONObject().put("public_key", me.getString("public_key")).put("mail", mail).put("code", code))
            result(Result.SUCCESS)
        }
    } ?: result(Result.UNAUTHORIZED_ACCESS)
    "recovery/changemailauth" -> user(form)?.let { me ->
        val pending = rows("pending_mail_changes").lastOrNull { it.getString("public_key") == me.getString("public_key") }
        if (pending == null || pending.getString("code") != form["code"]) result(Result.INVALID_AUTH_CODE)
        else {
            accountEntry(me.getString("public_key")).put("mail", pending.getString("mail"))
            result(Result.SUCCESS)
        }
    } ?: result(Result.UNAUTHORIZED_ACCESS)
    "recovery/changepassword" -> accounts.find { it.getString("mail") == form["mail"] }?.let { account ->
        mailCode(account.getString("mail"))
        result(Result.SUCCESS)
    } ?: result(Result.BAD_MAIL_ADDRESS)
    "recovery/changepasswordauth" -> accounts.find { it.getString("mail") == form["mail"] }?.let { account ->
        val sent = rows("sent_mails").lastOrNull { it.getString("to") == account.getString("mail") }
        if (sent == null || sent.getString("code") != form["code"]) result(Result.INVALID_AUTH_CODE)
        else success(JSONObject().put("auth_key", account.getJSONObject("data").getString("auth_key")))
    } ?: result(Result.BAD_MAIL_ADDRESS)
    "recovery/confirm" -> user(form)?.let { me ->
        val password = form["password"].orEmpty()
        if (password.length !in 6..32) result(Result.INVALID_PASSWORD)
        else {
            accountEntry(me.getString("public_key")).put("password", password)
            result(Result.SUCCESS)
        }
    } ?: result(Result.UNAUTHORIZED_ACCESS)
    "help/get" -> success(JSONArray(rows("helps").drop(form["start"]?.toInt() ?: 0).take(form["limit"]?.toInt() ?: Int.MAX_VALUE)))
    "entry/withdrawal" -> user(form)?.let { me ->
        list("withdrawn").put(me.getString("public_key"))
        result(Result.SUCCESS)
    } ?: result(Result.UNAUTHORIZED_ACCESS)
    else -> null
}

/** The profile fields that setting/update takes from the app's profile setting (profile_setting.data.ProfileSetting). */
private val PROFILE_FIELDS = listOf("name", "height", "weight", "age", "country", "territory", "race", "language", "position",
    "hobby", "personal", "wanted", "twitter", "line", "instagram", "facebook")

private fun ApiStubServer.appSetting(user: JSONObject): JSONObject = setting.getJSONObject("app_settings").getJSONObject(user.getString("public_key"))

private fun ApiStubServer.notificationSetting(user: JSONObject): JSONObject =
    setting.getJSONObject("notification_settings").getJSONObject(user.getString("public_key"))

private fun ApiStubServer.list(name: String): JSONArray = setting.getJSONArray(name)

private fun ApiStubServer.rows(name: String) = list(name).let { a -> synchronized(a) { (0 until a.length()).map { a.getJSONObject(it) } } }

/** Mails a new six-digit code to [mail] (kept in "sent_mails", as the user's mailbox would get it) and gives it. */
private fun ApiStubServer.mailCode(mail: String): String =
    "%06d".format(Random.nextInt(1_000_000)).also { list("sent_mails").put(JSONObject().put("to", mail).put("code", it)) }

/** The last code that the server mailed to [mail]. */
fun ApiStubServer.lastMailedCode(mail: String): String = rows("sent_mails").last { it.getString("to") == mail }.getString("code")
