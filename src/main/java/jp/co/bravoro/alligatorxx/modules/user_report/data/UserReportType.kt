/*
 * Lists the twenty report categories a user can pick. Each category pairs the numeric id sent to
 * the server with a string resource for its label. Ids run from 1 to 20 in declaration order.
 */
package jp.co.bravoro.alligatorxx.modules.user_report.data

import androidx.annotation.StringRes
import jp.co.bravoro.alligatorxx.R

/**
 * The id is what UserReportApiService sends as the type form field, so renumbering an entry
 * changes what the server receives.
 */
enum class UserReportType(val id: Int, @StringRes val labelResId: Int) {
    RULES_VIOLATION(1, R.string.report_rules_violation),
    OBSCENE(2, R.string.report_obscene),
    MINOR(3, R.string.report_minor),
    PROFIT(4, R.string.report_profit),
    PROSTITUTION(5, R.string.report_prostitution),
    SCOUT(6, R.string.report_scout),
    SLANDER(7, R.string.report_slander),
    DISCOMFORT(8, R.string.report_discomfort),
    SPOOFING_MYSELF(9, R.string.report_spoofing_myself),
    SPOOFING_FRIEND(10, R.string.report_spoofing_friend),
    PERSONALITY_VIOLATION(11, R.string.report_personality_violation),
    RIGHTS_VIOLATION(12, R.string.report_rights_violation),
    DRUG(13, R.string.report_drug),
    VIOLENCE_BRUTALITY(14, R.string.report_violence_brutality),
    LAW_VIOLATION(15, R.string.report_law_violation),
    POLITICAL(16, R.string.report_political),
    DISCRIMINATION(17, R.string.report_discrimination),
    REVENGE(18, R.string.report_revenge),
    GROTESQUE(19, R.string.report_grotesque),
    OTHER(20, R.string.report_other),
    ;

    companion object {
        /**
         * A linear search by id that returns null for an unknown id, so find(21) is null; if two
         * entries shared an id, the first declared would win.
         */
        fun find(id: Int): UserReportType? {
            return entries.find { value ->
                value.id == id
            }
        }
    }
}
