/*
 * Holds the preview content for the matching modal as composable lambda instances, each created
 * once when the object loads and kept as a field. Control runs from lambda_5 into a Surface, which
 * hosts lambda_4; lambda_4 builds sample user data and calls MatchingModal with two remembered
 * no-op callbacks. The row lambdas build button labels: one with an icon, a spacer and text, the
 * other with text alone. Every body except the empty one first checks whether the composer can
 * skip, and if so it keeps its earlier output.
 */
package jp.co.bravoro.alligatorxx.modules.match.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.FavoriteKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import jp.co.bravoro.alligatorxx.modules.match.data.MatchUser
import jp.co.bravoro.alligatorxx.modules.match_history.data.EvaluationType
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.Position
import jp.co.bravoro.alligatorxx.modules.profile.data.Race
import jp.co.bravoro.alligatorxx.modules.profile.data.Relationship

object `ComposableSingletons$MatchingModalKt` {
    /**
     * Wraps visibilityContent, which returns Unit at once, so any AnimatedVisibility given this
     * content adds no UI of its own.
     */
    internal var lambda_1: Function3<AnimatedVisibilityScope, Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(
            -27077485,
            false,
            `ComposableSingletons$MatchingModalKt`::visibilityContent
        ) as Function3<AnimatedVisibilityScope, Composer, Int, Unit>

    /**
     * Button content with a favorite icon, a spacer and a text label, all laid out inside the
     * button's RowScope.
     */
    internal var lambda_2: Function3<RowScope, Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(
            362741243,
            false,
            `ComposableSingletons$MatchingModalKt`::favoriteButtonContent
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Button content that holds only a single text label, also placed through the button's
     * RowScope.
     */
    internal var lambda_3: Function3<RowScope, Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(
            -2142189954,
            false,
            `ComposableSingletons$MatchingModalKt`::coinButtonContent
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * The preview body; surfaceContent passes this same field to Surface, so it is used as the
     * surface's content.
     */
    internal var lambda_4: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        -1806427598,
        false,
        `ComposableSingletons$MatchingModalKt`::previewContent
    ) as Function2<Composer, Int, Unit>

    /**
     * Outermost preview entry: a Surface whose content is lambda_4.
     */
    internal var lambda_5: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        799500269,
        false,
        `ComposableSingletons$MatchingModalKt`::surfaceContent
    ) as Function2<Composer, Int, Unit>

    private fun visibilityContent(AnimatedVisibility: AnimatedVisibilityScope, composer: Composer, changed: Int): Unit =
        Unit

    private fun favoriteButtonContent(Button: RowScope, composer: Composer, changed: Int): Unit {
        // When the changed flags pass this test and the composer reports skipping, the earlier
        // output is kept and nothing below runs; otherwise the three children are emitted in
        // order.
        if ((changed and 17) == 16 && composer.skipping)
            composer.skipToGroupEnd()
        else {
            // Each child gets alignByBaseline from the RowScope receiver, so the icon and the
            // label line up on a shared baseline instead of being centred.
            IconKt.Icon(
                FavoriteKt.getFavorite(
                    Icons.Rounded
                ),
                "お気に入り追加",
                Button.alignByBaseline(Modifier.Companion),
                0L,
                composer,
                48,
                8
            )
            // This Spacer carries only the baseline alignment modifier and no explicit size.
            SpacerKt.Spacer(Button.alignByBaseline(Modifier.Companion), composer, 0)
            TextKt.Text(
                "要望登録",
                Button.alignByBaseline(Modifier.Companion),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                1,
                null,
                null,
                composer,
                3126,
                48,
                260560
            )
        }
    }

    private fun coinButtonContent(Button: RowScope, composer: Composer, changed: Int): Unit {
        // Same skip rule as favoriteButtonContent, but this body emits only one Text, with no icon
        // or spacer.
        if ((changed and 17) == 16 && composer.skipping)
            composer.skipToGroupEnd()
        else
            TextKt.Text(
                "コインで出会い",
                Button.alignByBaseline(Modifier.Companion),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                1,
                null,
                null,
                composer,
                3126,
                48,
                260560
            )
    }

    // Preview of the modal filled with placeholder user data
    private fun previewContent(composer: Composer, changed: Int): Unit {
        // The source information is recorded before the skip check, so it is written on skipped
        // passes as well.
        ComposerKt.sourceInformation(composer, "C311@13574L2,312@13606L2,235@10026L3596:MatchingModal.kt#26vwpl")
        if ((changed and 0xb) == 2 && composer.skipping)
            composer.skipToGroupEnd()
        else {
            // The UI state sets isUserLoading to true while it still carries a matchUser, so the
            // modal is rendered in its loading state with user data present.
            val modalState: MatchUiState = MatchUiState(
                isUserLoading = true,
                matchUser = MatchUser(
                    MatchUser.Data(
                        1,
                        "public_key",
                        "name",
                        1,
                        170,
                        60,
                        20,
                        Country.JAPAN,
                        Race.ASIAN,
                        100,
                        Position.SECRET,
                        "territory",
                        emptyList(),
                        Relationship.entries,
                        null,
                        null,
                        null,
                        null,
                        null,
                        DateObject.from(System.currentTimeMillis()),
                        EvaluationType.NONE,
                        EvaluationType.NONE,
                        DateObject.from(System.currentTimeMillis())
                    ), listOf(MatchUser.ProfileImage("", 1, true, "file_name", DateObject.from(System.currentTimeMillis())))
                )
            )
            // The user passed on its own is a separate MatchUser built with the same values as the
            // one in modalState. Each DateObject.from call reads the clock separately, so the
            // timestamps can differ by a few milliseconds.
            val previewUser = MatchUser(
                MatchUser.Data(
                    1,
                    "public_key",
                    "name",
                    1,
                    170,
                    60,
                    20,
                    Country.JAPAN,
                    Race.ASIAN,
                    100,
                    Position.SECRET,
                    "territory",
                    emptyList(),
                    Relationship.entries,
                    null,
                    null,
                    null,
                    null,
                    null,
                    DateObject.from(System.currentTimeMillis()),
                    EvaluationType.NONE,
                    EvaluationType.NONE,
                    DateObject.from(System.currentTimeMillis())
                ),
                listOf(
                    MatchUser.ProfileImage(
                        "",
                        1,
                        true,
                        "file_name",
                        DateObject.from(System.currentTimeMillis())
                    )
                )
            )
            // Remember pattern: on the first composition the slot reads Composer.Empty, so a no-op
            // lambda is stored. Later recompositions read back the same instance, which gives
            // MatchingModal a stable callback. Each startReplaceGroup must be paired with
            // endReplaceGroup, or the composer's group structure falls out of step.
            composer.startReplaceGroup(-875981058)
            ComposerKt.sourceInformation(composer, "CC(remember):MatchingModal.kt#9igjgp")
            var onSelectUser: Any? = composer.rememberedValue()
            if (onSelectUser == Composer.Empty) {
                onSelectUser = { _: MatchUser -> }
                composer.updateRememberedValue(onSelectUser)
            }
            composer.endReplaceGroup()
            // A second group with its own key stores the close callback, so it gets its own slot
            // and does not collide with onSelectUser.
            composer.startReplaceGroup(-875980034)
            ComposerKt.sourceInformation(composer, "CC(remember):MatchingModal.kt#9igjgp")
            var onClose: Any? = composer.rememberedValue()
            if (onClose == Composer.Empty) {
                onClose = {}
                composer.updateRememberedValue(onClose)
            }
            composer.endReplaceGroup()
            // The casts from Any? hold because only the lambdas stored above are ever written into
            // these two slots.
            MatchingModal(
                modalState,
                previewUser,
                onSelectUser as (MatchUser) -> Unit,
                onClose as () -> Unit,
                composer,
                3528
            )
        }
    }

    /**
     * Entry body for the preview; it uses the same skip test as previewContent.
     */
    private fun surfaceContent(composer: Composer, changed: Int): Unit {
        ComposerKt.sourceInformation(composer, "C234@10004L3628:MatchingModal.kt#26vwpl")
        // When the composer is skipping, the whole Surface subtree, including the modal, keeps its
        // earlier output.
        if ((changed and 0xb) == 2 && composer.skipping)
            composer.skipToGroupEnd()
        else
            SurfaceKt.Surface_T9BRK9s(
                null,
                null,
                0L,
                0L,
                0.0f,
                0.0f,
                null,
                lambda_4,
                composer,
                12582912,
                127
            )
    }
}
