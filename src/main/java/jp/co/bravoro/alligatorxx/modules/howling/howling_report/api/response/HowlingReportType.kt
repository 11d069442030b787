/*
 * Carries one report type decoded from the API and maps it to the stored entity.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_report.api.response

data class HowlingReportType(
    val id: Int = 0,
    val name: String = "",
    val key: String = ""
) {
    /**
     * Copies each field as is, so this class's id default of 0 replaces the entity's -1.
     */
    fun toEntity(): jp.co.bravoro.alligatorxx.modules.howling.howling_report.data.HowlingReportType {
        return jp.co.bravoro.alligatorxx.modules.howling.howling_report.data.HowlingReportType(
            id = id,
            name = name,
            key = key
        )
    }
}
