/*
 * Holds one matched user as profile fields (Data) plus a list of ProfileImage entries. Data keeps
 * each social handle as a nullable string, and toSocialAccountList turns four of them into
 * SocialAccount values for callers.
 */
package jp.co.bravoro.alligatorxx.modules.match.data

import jp.co.bravoro.alligatorxx.modules.match_history.data.EvaluationType
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.Hobby
import jp.co.bravoro.alligatorxx.modules.profile.data.Position
import jp.co.bravoro.alligatorxx.modules.profile.data.Race
import jp.co.bravoro.alligatorxx.modules.profile.data.Relationship
import jp.co.bravoro.alligatorxx.modules.profile.data.SocialAccount

data class MatchUser(
    val data: Data,
    val profileImages: List<ProfileImage>,
) {
    data class ProfileImage(
        val publicKey: String,
        val imageNumber: Int,
        val isMask: Boolean,
        val fileName: String,
        val updatedAt: DateObject,
    )

    /**
     * Only id has a default (0), so a Data can be built without an id, while every other field
     * must be given. Only territory, the social handles and evaluatedAt may be null.
     */
    data class Data(
        val id: Int = 0,
        val publicKey: String,
        val name: String,
        val thumbnail: Int,
        val height: Int,
        val weight: Int,
        val age: Int,
        val country: Country,
        val race: Race,
        val distance: Int,
        val position: Position,
        val territory: String?,
        val hobbies: List<Hobby>,
        val relationships: List<Relationship>,
        val x: String?,
        val facebook: String?,
        val line: String?,
        val instagram: String?,
        val personal: String?,
        val loginAt: DateObject,
        val userEvaluation: EvaluationType,
        val targetEvaluation: EvaluationType,
        val evaluatedAt: DateObject?,
    ) {
        /**
         * Always returns exactly four entries in the fixed order FACEBOOK, X, LINE, INSTAGRAM. A
         * null handle becomes an empty string, so its entry is kept rather than dropped: facebook
         * = "abc" with x = null gives (FACEBOOK, "abc") then (X, ""). The personal field is not
         * included.
         */
        fun toSocialAccountList() = listOf(
            SocialAccount(
                SocialAccount.Type.FACEBOOK,
                facebook ?: ""
            ),
            SocialAccount(
                SocialAccount.Type.X,
                x ?: ""
            ),
            SocialAccount(
                SocialAccount.Type.LINE,
                line ?: ""
            ),
            SocialAccount(
                SocialAccount.Type.INSTAGRAM,
                instagram ?: ""
            ),
        )
    }
}
