/*
 * Draws the body of the coupon creation screen: a padded full-size box holding a column with the
 * coupon form and a fading action area, then two optional overlays. The form reads the draft
 * coupon from the UI state and gets callbacks built on the view model. The action area appears
 * only while the state reports the coupon savable. Two MutableState flags drive the overlays: one
 * opens a date-time picker whose chosen instant is written back as the expiry string, the other
 * opens a delete confirmation dialog. Node starts and group markers are closed in the reverse
 * order they were opened.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.create

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AndroidAlertDialog_androidKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Dp

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

import jp.co.bravoro.alligatorxx.modules.DateTimePickerKt
import jp.co.bravoro.alligatorxx.modules.database.DateData

/**
 * Holds everything the content needs as constructor fields and is invoked as a composable function
 * taking the padding to apply, the composer and a change bitmask.
 */
internal class CreateShopCouponScreenContent(
    private val uiState: CreateShopCouponUiState,
    private val fragment: CreateShopCouponFragment,
    private val viewModel: CreateShopCouponViewModel,
    private val shouldShowDateTimePickerDelegate: MutableState<Boolean>,
    private val keyboardController: SoftwareKeyboardController?,
    private val shouldShowDeleteConfirmDelegate: MutableState<Boolean>,
    private val shopId: Int,
) : (PaddingValues, Composer, Int) -> Unit {
    /**
     * Builds a box node, a column node inside it, then the overlays, and finally closes the box;
     * it emits no UI when recomposition is skipped.
     */
    override fun invoke(paddingValues: PaddingValues, composer: Composer, i: Int) {
        // Skip recomposition when paddingValues is unchanged.
        var changed = i
        // Low bits of i that are all clear mean the caller gave no change information, so the
        // composer is asked and 4 (changed) or 2 (unchanged) is merged in.
        if (i and 0xE == 0) {
            changed = i or if (composer.changed(paddingValues)) 4 else 2
        }
        // Example: i = 16 with unchanged padding gives 16 or 2 = 18, and 18 and 0x5B = 18, so a
        // skipping composer jumps to the group end; with changed padding 20 and 0x5B = 16, so the
        // tree is rebuilt.
        if (changed and 0x5B == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        }  else {
            // The incoming padding is applied to the outer box so every child below is inset by
            // it.
            val modifier = Modifier.Companion.fillMaxSize().padding(paddingValues)
            ComposerKt.sourceInformationMarkerStart(composer, 733328855, "CC(Box)P(2,1,3)72@3384L130:Box.kt#2w3rfo")
            // Children align to the top start, and false means the box does not pass its minimum
            // constraints down to them.
            val boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(
                Alignment.Companion.getTopStart(),
                false
            )
            ComposerKt.sourceInformationMarkerStart(composer, -1323940314, "CC(Layout)P(!1,2)79@3208L23,82@3359L411:Layout.kt#80mrfh")
            // The key hash, composition locals and materialized modifier are gathered before the
            // node starts, because the updater below writes them onto that node.
            val currentCompositeKeyHash =
                ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap = composer.getCurrentCompositionLocalMap()
            val materialize =
                ComposedModifierKt.materializeModifier(composer, modifier)
            val constructor = ComposeUiNode.Companion.getConstructor()
            ComposerKt.sourceInformationMarkerStart(composer, -692256719, "CC(ReusableComposeNode)P(1,2)376@14062L9:Composables.kt#9igjgp")
            // Emitting layout nodes needs a valid applier; otherwise the runtime reports an
            // invalid applier.
            if (composer.getApplier() !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.getInserting()) {
                composer.createNode(constructor)
            }  else {
                composer.useNode()
            }
            val constructorImpl = Updater.constructor_impl(composer)
            Updater.set_impl_2(
                constructorImpl,
                boxMeasurePolicy,
                ComposeUiNode.Companion.getSetMeasurePolicy()
            )
            Updater.set_impl_2(
                constructorImpl,
                currentCompositionLocalMap,
                ComposeUiNode.Companion.getSetResolvedCompositionLocals()
            )
            val setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
            // The key hash is written only on insertion or when it differs from the remembered
            // one, which avoids resetting it on every pass.
            if (constructorImpl.getInserting() || constructorImpl.rememberedValue() != currentCompositeKeyHash) {
                constructorImpl.updateRememberedValue(
                    Integer.valueOf(
                        currentCompositeKeyHash
                    )
                )
                constructorImpl.apply(
                    Integer.valueOf(
                        currentCompositeKeyHash
                    ),
                    setCompositeKeyHash
                )
            }
            Updater.set_impl_2(
                constructorImpl,
                materialize,
                ComposeUiNode.Companion.getSetModifier()
            )
            ComposerKt.sourceInformationMarkerStart(composer, -2146769399, "C73@3429L9:Box.kt#2w3rfo")

            val boxScopeInstance = BoxScopeInstance


            val modifier2 = Modifier.Companion.fillMaxSize()
            val arrangement2 = Arrangement.INSTANCE
            ComposerKt.sourceInformationMarkerStart(composer, -483455358, "CC(Column)P(2,3,1)86@4330L61,87@4396L133:Column.kt#2w3rfo")
            // Column children stack from the top and align to the start edge.
            val rememberColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(
                arrangement2.getTop(),
                Alignment.Companion.getStart(),
                composer,
                0
            )
            ComposerKt.sourceInformationMarkerStart(composer, -1323940314, "CC(Layout)P(!1,2)79@3208L23,82@3359L411:Layout.kt#80mrfh")
            val currentCompositeKeyHash2 =
                ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap()
            val materialize2 =
                ComposedModifierKt.materializeModifier(composer, modifier2)
            val constructor2 = ComposeUiNode.Companion.getConstructor()
            ComposerKt.sourceInformationMarkerStart(composer, -692256719, "CC(ReusableComposeNode)P(1,2)376@14062L9:Composables.kt#9igjgp")
            if (composer.getApplier() !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(constructor2)
            }  else {
                composer.useNode()
            }
            // Same node setup as the box: measure policy, then locals, then key hash, then
            // modifier.
            val constructorImpl2 = Updater.constructor_impl(composer)
            Updater.set_impl_2(
                constructorImpl2,
                rememberColumnMeasurePolicy,
                ComposeUiNode.Companion.getSetMeasurePolicy()
            )
            Updater.set_impl_2(
                constructorImpl2,
                currentCompositionLocalMap2,
                ComposeUiNode.Companion.getSetResolvedCompositionLocals()
            )
            val setCompositeKeyHash2 = ComposeUiNode.Companion.getSetCompositeKeyHash()
            if (constructorImpl2.getInserting() || constructorImpl2.rememberedValue() != currentCompositeKeyHash2) {
                constructorImpl2.updateRememberedValue(
                    Integer.valueOf(
                        currentCompositeKeyHash2
                    )
                )
                constructorImpl2.apply(
                    Integer.valueOf(
                        currentCompositeKeyHash2
                    ),
                    setCompositeKeyHash2
                )
            }
            Updater.set_impl_2(
                constructorImpl2,
                materialize2,
                ComposeUiNode.Companion.getSetModifier()
            )
            ComposerKt.sourceInformationMarkerStart(composer, -384784025, "C88@4444L9:Column.kt#2w3rfo")

            val columnScopeInstance = ColumnScopeInstance


            // The draft coupon is read once here and handed to the form.
            val draftCoupon2 = uiState.getDraftCoupon()
            composer.startReplaceGroup(1101786242)
            // The show-picker lambda is created on first composition and remembered, so later
            // passes hand the form the same instance.
            var showDateTimePicker: Any? = composer.rememberedValue()
            if (showDateTimePicker == Composer.Companion.getEmpty()) {
                // Calls the fragment helper with the picker flag and true.
                showDateTimePicker = {
                    CreateShopCouponFragment.`CreateShopCouponScreen$lambda$7`(
                        shouldShowDateTimePickerDelegate,
                        true
                    )
                }
                composer.updateRememberedValue(showDateTimePicker)
            }
            composer.endReplaceGroup()
            // The form gets a null modifier, the draft coupon, two callbacks that each wrap the
            // view model, and the show-picker lambda.
            fragment.CreateShopCouponContent(
                null,
                draftCoupon2,
                `CreateShopCouponFragment$CreateShopCouponScreen$7$1$1$1`(viewModel),
                `CreateShopCouponFragment$CreateShopCouponScreen$7$1$1$2`(viewModel),
                showDateTimePicker as () -> Unit,
                composer,
                24640,
                1
            )


            // The action area fades in when the state becomes savable and fades out when it stops.
            val savable = uiState.isSavable()
            val enterTransition = fadeIn()
            val exitTransition = fadeOut()
            // Insets the action area 16 dp at start, top and end, with no bottom padding.
            val visibilityModifier = Modifier.Companion.fillMaxWidth().padding(
                start = Dp(16.0f),
                top = Dp(16.0f),
                end = Dp(16.0f)
            )
            // Runs in the column scope so the area takes part in the column layout; its content
            // lambda gets the UI state, the possibly null keyboard controller and the view model.
            AnimatedVisibilityKt.AnimatedVisibility(
                columnScopeInstance,
                savable,
                visibilityModifier,
                enterTransition,
                exitTransition,
                null,
                ComposableLambdaKt.rememberComposableLambda(
                    243724468,
                    true,
                    `CreateShopCouponFragment$CreateShopCouponScreen$7$1$1$4`(
                        uiState,
                        keyboardController,
                        viewModel
                    ),
                    composer,
                    54
                ),
                composer,
                1600902,
                16
            )
            // Closes the column markers and node; these ends must follow the earlier starts
            // exactly, or the group structure is corrupted.
            ComposerKt.sourceInformationMarkerEnd(composer)
            composer.endNode()
            ComposerKt.sourceInformationMarkerEnd(composer)
            ComposerKt.sourceInformationMarkerEnd(composer)
            ComposerKt.sourceInformationMarkerEnd(composer)


            // A replace group wraps the conditional picker, so showing or hiding it does not shift
            // the slots of the dialog that follows.
            composer.startReplaceGroup(-525120041)
            if (CreateShopCouponFragment.`CreateShopCouponScreen$lambda$6`(shouldShowDateTimePickerDelegate)) {
                // The picker starts at the coupon's current expiry, or at now when there is none.
                val now = Instant.now()
                val nullableDate: DateData? = uiState.draftCoupon.expiresAt
                // The stored expiry is parsed with the same pattern used when writing it back
                // below, so a picked value reopens at that same instant.
                val initialMillis = nullableDate?.getEpochMilli("yyyy-MM-dd HH:mm:ss.S") ?: now.toEpochMilli()
                composer.startReplaceGroup(-525107228)
                // The dismiss lambda is remembered like the show lambda and calls the fragment
                // helper with false.
                var hideDateTimePicker: Any? = composer.rememberedValue()
                if (hideDateTimePicker == Composer.Companion.getEmpty()) {
                    hideDateTimePicker = {
                        CreateShopCouponFragment.`CreateShopCouponScreen$lambda$7`(
                            shouldShowDateTimePickerDelegate,
                            false
                        )
                    }
                    composer.updateRememberedValue(hideDateTimePicker)
                }
                composer.endReplaceGroup()


                // Arguments: the start time, false, the dismiss callback and the selection
                // handler.
                DateTimePickerKt.DateTimePicker(
                    initialMillis,
                    false,
                    hideDateTimePicker as () -> Unit,
                    object : Function1<Long, Unit> {
                        // Closes the picker before saving, so the overlay goes away even if
                        // formatting or the view model call throws.
                        override fun invoke(selected: Long) {
                            CreateShopCouponFragment.`CreateShopCouponScreen$lambda$7`(
                                shouldShowDateTimePickerDelegate,
                                false
                            )
                            // The instant is formatted in UTC with one fraction digit, e.g.
                            // selected = 1500 gives "1970-01-01 00:00:01.5"; milliseconds past the
                            // first digit are dropped.
                            val format = ZonedDateTime.ofInstant(
                                Instant.ofEpochMilli(selected), ZoneId.of("UTC")
                            ).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.S"))
                            viewModel.setExpiresDate(format)
                        }
                    },
                    composer,
                    384,
                    2,
                )
            }
            composer.endReplaceGroup()


            composer.startReplaceGroup(-525084666)
            // The confirm dialog is composed only while the delete flag reads true.
            if (CreateShopCouponFragment.`CreateShopCouponScreen$lambda$3`(shouldShowDeleteConfirmDelegate)) {
                composer.startReplaceGroup(-525078269)
                // The remembered dismiss lambda calls the fragment helper with the delete flag and
                // false; it handles taps outside or back presses.
                var hideDeleteConfirm: Any? = composer.rememberedValue()
                if (hideDeleteConfirm == Composer.Companion.getEmpty()) {
                    hideDeleteConfirm = {
                        CreateShopCouponFragment.`CreateShopCouponScreen$lambda$4`(
                            shouldShowDeleteConfirmDelegate,
                            false
                        )
                    }
                    composer.updateRememberedValue(hideDeleteConfirm)
                }
                composer.endReplaceGroup()

                // The confirm button lambda gets the view model, shop id, UI state and delete
                // flag; the dismiss button lambda gets only the flag; a shared singleton lambda
                // fills the text slot, and icon and title are null.
                AndroidAlertDialog_androidKt.AlertDialog_Oix01E0(
                    hideDeleteConfirm as () -> Unit,
                    ComposableLambdaKt.rememberComposableLambda(
                        1033059312,
                        true,
                        `CreateShopCouponFragment$CreateShopCouponScreen$7$1$5`(viewModel, shopId, uiState, shouldShowDeleteConfirmDelegate),
                        composer,
                        54
                    ),
                    null,
                    ComposableLambdaKt.rememberComposableLambda(
                        -797645394,
                        true,
                        `CreateShopCouponFragment$CreateShopCouponScreen$7$1$6`(
                            shouldShowDeleteConfirmDelegate,
                        ),
                        composer,
                        54
                    ),
                    null,
                    null,
                    `ComposableSingletons$CreateShopCouponFragmentKt`.INSTANCE.`getLambda_3$app_prdRelease`(),
                    null,
                    0L,
                    0L,
                    0L,
                    0L,
                    0.0f,
                    null,
                    composer,
                    1575990,
                    0,
                    16308,
                )
            }
            composer.endReplaceGroup()
            // Closes the box markers and node opened at the start, after both overlays, so the
            // overlays are children of the box.
            ComposerKt.sourceInformationMarkerEnd(composer)
            composer.endNode()
            ComposerKt.sourceInformationMarkerEnd(composer)
            ComposerKt.sourceInformationMarkerEnd(composer)
            ComposerKt.sourceInformationMarkerEnd(composer)
        }
    }
}
