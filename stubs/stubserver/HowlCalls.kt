// The stand-in server's calls of the locations tab's howling page beside the list (howling/get, JobslocCalls.kt): the
// user's own howl (howling-setting/get, howling-setting/start, howling-setting/stop; howling.howling_setting.api
// .response.HowlingSettingGetResponse/HowlingSettingStartResponse/HowlingSettingStopResponse) and a report of another
// account's howl (report/howling; howling.howling_report.api.response.ReportHowlingResponse). A howl is kept in the
// account's own data (is_howling, howling_type, howling_message, howling_ended_at: it lasts howl.json's
// "howling_minutes") and stands in the howling list's data (jobsloc.json "howlings") for the other accounts to see, with
// the account's howling_sensitivity; stopping takes it out. Reports are kept in this server's copy of howl.json
// ("reports").
package stubserver

import java.io.File
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.WeakHashMap
import jp.co.bravoro.alligatorxx.net.Result
import org.json.JSONArray
import org.json.JSONObject

/** howl.json: "howling_minutes" (how long a howl lasts) and "reports" (the howls reported: from, to, type, comment). */
private val HOWL_FILE = File(ApiStubServer.ACCOUNTS_FILE.parentFile, "howl.json")

/** Each server's copy of howl.json, read at its first call. */
private val howlData = WeakHashMap<ApiStubServer, JSONObject>()

private fun ApiStubServer.howlData() = synchronized(howlData) { howlData.getOrPut(this) { JSONObject(HOWL_FILE.readText()) } }

/** The howling list's data (jobsloc.json), which a posted howl joins. */
private fun ApiStubServer.howlings() =
    synchronized(jobslocData) { jobslocData.getOrPut(this) { JSONObject(JOBSLOC_FILE.readText()) } }.getJSONObject("howlings")

/** The server's time zone and the form of its dates (profile.data.DateObject). */
private val ZONE = ZoneId.of("Asia/Tokyo")
private val DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSS")

internal val HOWL_CALLS = setOf("howling-setting/get", "howling-setting/start", "howling-setting/stop", "report/howling")

internal fun ApiStubServer.howlAnswer(path: String, form: Map<String, String>): JSONObject? {
    val user = user(form) ?: return result(Result.UNAUTHORIZED_ACCESS)
    val publicKey = user.getString("public_key")
    return synchronized(user) {
        when (path) {
            "howling-setting/get" -> success(howlSetting(user))
            "howling-setting/start" -> {
                val endedAt = ZonedDateTime.now(ZONE).plusMinutes(howlData().getLong("howling_minutes"))
                user.put("is_howling", 1).put("howling_type", form["type"]!!.toInt())
                    .put("howling_message", form["message"].orEmpty())
                    .put("howling_ended_at", JSONObject().put("date", endedAt.format(DATE)).put("timezone_type", 3)
                        .put("timezone", ZONE.id))
                synchronized(jobslocData) {
                    howlings().put(publicKey, JSONObject().put("howling_type", user.getInt("howling_type"))
                        .put("howling_message", user.getString("howling_message")).put("icon_type", 0).put("icon_message", "")
                        .put("icon_start_date", endedAt.toEpochSecond()).put("howling_sensitivity", user.getInt("howling_sensitivity")))
                }
                success(howlSetting(user))
            }
            "howling-setting/stop" -> {
                user.put("is_howling", 0)
                synchronized(jobslocData) { howlings().remove(publicKey) }
                success(howlSetting(user))
            }
            "report/howling" -> {
                val reports = howlData().getJSONArray("reports")
                synchronized(reports) {
                    reports.put(JSONObject().put("from", publicKey).put("to", form["public_key"])
                        .put("type", form["user_report_type_id"]?.toInt()).put("comment", form["comment"].orEmpty()))
                }
                result(Result.SUCCESS)
            }
            else -> null
        }
    }
}

/** The account's howl (HowlingSettingGetState): on while it howls and its time has not run out. */
private fun howlSetting(user: JSONObject): JSONObject {
    val endedAt = user.getJSONObject("howling_ended_at")
    val howling = user.getInt("is_howling") == 1 &&
        ZonedDateTime.of(java.time.LocalDateTime.parse(endedAt.getString("date"), DATE), ZoneId.of(endedAt.getString("timezone")))
            .isAfter(ZonedDateTime.now(ZONE))
    return JSONObject().put("is_enabled", howling).put("message", if (user.isNull("howling_message")) "" else user.getString("howling_message"))
        .put("type", user.getInt("howling_type"))
}

/** The howls reported to this server, in their order (from, to, type, comment). */
fun ApiStubServer.howlReports(): List<JSONObject> = howlData().getJSONArray("reports").let { reports ->
    synchronized(reports) { (0 until reports.length()).map { reports.getJSONObject(it) } }
}
