/*
 * Reply wrapper with no @Json name, so the JSON key is the property name data.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.report

data class GetReportTypeResponse(
    var data: Data? = null
)
