/*
 * Builds the match user profile content around one fixed sample user and keeps it as a reusable
 * composable value. A second value wraps that same body in a Material Surface, so it draws on the
 * theme's surface background. Both values are created once in this object and reused.
 */
package jp.co.bravoro.alligatorxx.modules.match.presentation

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import jp.co.bravoro.alligatorxx.modules.match.data.MatchUser
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.Position
import jp.co.bravoro.alligatorxx.modules.profile.data.Race
import jp.co.bravoro.alligatorxx.modules.profile.data.Relationship
import jp.co.bravoro.alligatorxx.modules.match_history.data.EvaluationType

object ComposableSingletonsMatchUserProfileModal {
    /**
     * Fills every field of MatchUser.Data, using null for each optional one and all Relationship
     * entries for the wanted relationships. The two sample images differ only in index (1 and 2)
     * and share an empty id. Each DateObject is read from the current clock whenever this lambda
     * runs, so the dates change on every composition. The UI state is a default MatchUiState, and
     * both click callbacks do nothing.
     */
    internal val lambda_1: @Composable () -> Unit =
        {
            MatchUserProfileContent(
                user = MatchUser(
                    user = MatchUser.Data(
                        id = 1,
                        publicKey = "public_key",
                        name = "name",
                        yearOfBirth = 1,
                        height = 170,
                        weight = 60,
                        contextAge = 20,
                        country = Country.JAPAN,
                        race = Race.ASIAN,
                        income = 100,
                        position = Position.SECRET,
                        territory = "territory",
                        hobbies = listOf(),
                        lookingForRelationShips = Relationship.entries,
                        medicalCheckupImage = null,
                        selfIntroduction = null,
                        canYouUseOurService = null,
                        id_card = null,
                        socialAccounts = null,
                        createdAt = DateObject.from(System.currentTimeMillis()),
                        evaluationResult1 = EvaluationType.NONE,
                        evaluationResult2 = EvaluationType.NONE,
                        selfPremiumOfFighter = DateObject.from(System.currentTimeMillis())
                    ),
                    profileImages = listOf(
                        MatchUser.ProfileImage(
                            id = "",
                            index = 1,
                            isCameraImage = true,
                            fileName = "file_name",
                            createAt = DateObject.from(System.currentTimeMillis())
                        ),
                        MatchUser.ProfileImage(
                            id = "",
                            index = 2,
                            isCameraImage = true,
                            fileName = "file_name",
                            createAt = DateObject.from(System.currentTimeMillis())
                        ),
                    )
                ),
                state = MatchUiState(),
                onSocialAccountClick = {},
                onProfileImageClick = {},
            )
        }

    /**
     * Passes lambda_1 itself as the Surface content, so the profile body is not built a second
     * time.
     */
    internal val lambda_2: @Composable () -> Unit =
        {
            Surface(content = lambda_1)
        }
}
