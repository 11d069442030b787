/*
 * Shows a full-height bottom sheet that asks the user to accept the terms of service. It has a
 * title, a consent sentence whose link labels open URLs, and Disagree and Agree buttons.
 * StartupTermsOfServiceModal creates the sheet state and passes its callbacks to the private
 * StartupTermsOfServiceContent, which lays out the sheet. getAnnotatedString styles each link
 * label and tags its range with a "URL" annotation. The click handler looks up that tag at the
 * tapped offset. Closing the sheet is reported exactly like pressing Disagree.
 */
package jp.co.bravoro.alligatorxx.modules.startup.terms_of_service

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.Utils
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import okhttp3.internal.immutableListOf

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StartupTermsOfServiceModal(
    onAgree: () -> Unit,
    onDisagree: () -> Unit,
) {
    // Skipping the partial state opens the sheet fully expanded, with no half-height stop, so the
    // terms and buttons show together.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Swiping the sheet away or tapping outside it raises onDismissRequest, which is wired to
    // onDisagree, so leaving without pressing Agree counts as disagreeing.
    StartupTermsOfServiceContent(
        sheetState = state,
        agree = { onAgree() },
        disagree = { onDisagree() },
        onDismissRequest = { onDisagree() },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun StartupTermsOfServiceContent(
    sheetState: SheetState,
    agree: () -> Unit,
    disagree: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
        ) {
            Text(
                text = stringResource(R.string.title_terms_of_service),
                style = MaterialTheme.typography.headlineLarge
            )

            val annotatedString = getAnnotatedString()
            // The context is read here during composition, because the click lambda runs outside
            // composition and cannot read CompositionLocals.
            val context = LocalContext.current
            // The weight makes the text fill the column height left between the title and the
            // button row. A tap yields a character offset, and only offsets inside a "URL" range
            // return an annotation, so taps on plain text do nothing. The first match's URL goes
            // to Utils.openURL.
            ClickableText(
                text = annotatedString,
                style = LocalTextStyle.current,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .weight(weight = 1f),
                onClick = { offset ->
                    annotatedString.getStringAnnotations(tag = "URL", start = offset, end = offset)
                        .firstOrNull()?.let { Utils.openURL(context, it.item) }
                }
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {
                // Both buttons take weight 1f, so they split the row width equally after the 8dp
                // spacer.
                OutlinedButton(
                    onClick = disagree,
                    modifier = Modifier
                        .weight(
                            weight = 1f,
                        )
                ) {
                    Text(text = stringResource(R.string.disagree))
                }
                Spacer(modifier = Modifier.width(8.dp))
                Button(
                    onClick = agree,
                    modifier = Modifier
                        .weight(
                            weight = 1f,
                        )
                ) {
                    Text(text = stringResource(R.string.agree))
                }
            }
        }
    }
}

/**
 * Builds the consent sentence from login_check_terms_of_service. It colors and underlines each
 * link label and tags the label's range with its URL under "URL", the tag the click handler in
 * StartupTermsOfServiceContent searches for.
 */
@Composable
private fun getAnnotatedString(): AnnotatedString {
    // Each pair maps a label, which must be a substring of the consent sentence, to the URL opened
    // when that label is tapped.
    val tos = stringResource(R.string.terms_of_service) to "https://company.example/terms-of-service"
    val pp = stringResource(R.string.privacy_policy) to "https://company.example/privacy-policy"
    val links = immutableListOf(tos, pp)
    val targetText = stringResource(R.string.login_check_terms_of_service)
    // Strings and theme colors are read before remember, because its calculation lambda is not
    // composable and cannot call stringResource or MaterialTheme.
    val textColor = MaterialTheme.colorScheme.onSurface
    val linkColor = MaterialTheme.colorScheme.primary
    // Without keys, remember builds the text once and keeps it across recompositions, using the
    // strings and colors captured at that first build.
    val annotatedString = remember {
        buildAnnotatedString {
            var position = 0
            for (item in links) {
                // Each label must occur in targetText, in list order, after the previous label, because the
                // search starts at position. A repeated label matches its next occurrence.
                val linkStart = targetText.indexOf(item.first, position)
                val linkEnd = linkStart + item.first.length
                // Copies the plain gap before the label. When the label starts exactly at
                // position, nothing is added. With "Agree to Terms and Privacy", the first pass
                // appends "Agree to " (0..9).
                if (linkStart > position) {
                    withStyle(style = SpanStyle(color = textColor)) {
                        append(targetText.substring(position, linkStart))
                    }
                }

                withStyle(
                    style = SpanStyle(
                        color = linkColor,
                        textDecoration = TextDecoration.Underline,
                    )
                ) {
                    append(item.first)
                }
                // Offsets index into targetText, and they also fit the built text because every character
                // of targetText up to linkEnd has been appended. For example, with targetText = "Agree to Terms and
                // Privacy", the Terms link spans 9..14.
                addStringAnnotation(
                    tag = "URL",
                    annotation = item.second,
                    start = linkStart,
                    end = linkEnd,
                )
                // Continuing the example, position becomes 14. The second pass appends " and " and
                // links Privacy at 19..26, and position then equals the length, 26.
                position = linkEnd
            }

            // Appends plain text after the last link. It is skipped when targetText ends with a link label.
            if (position < targetText.length) {
                withStyle(style = SpanStyle(color = textColor)) {
                    append(targetText.substring(position))
                }
            }
        }
    }
    return annotatedString
}

@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
private fun StartupTermsOfServiceContent_Preview() {
    AppTheme {
        val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        StartupTermsOfServiceContent(
            sheetState = state,
            disagree = {},
            agree = {},
            onDismissRequest = {},
        )
    }
}
