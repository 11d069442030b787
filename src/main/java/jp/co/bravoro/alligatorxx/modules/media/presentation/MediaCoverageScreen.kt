/*
 * Shows a scrollable page of media coverage text under a collapsing top app bar, with one
 * clickable span inside the text. MediaCoverageScreen resolves the hosting activity and supplies
 * two callbacks: one opens an external contact page through an ACTION_VIEW intent, and the other
 * pops the navigation back stack. MediaCoverageContent receives only these callbacks, so the
 * preview can drive it with empty ones.
 */
package jp.co.bravoro.alligatorxx.modules.media.presentation

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.IconButton
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun MediaCoverageScreen() {
    val context = LocalContext.current
    // If findActivity yields null, error throws IllegalStateException during composition, because
    // both callbacks below need an activity.
    val activity = context.findActivity() ?: error("activity not found")
    // The intent names no component, so the system chooses the app that handles the URI; if no app
    // can handle it, startActivity throws ActivityNotFoundException.
    MediaCoverageContent(
        onContactClick = {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example/video/contact")))
        },
        back = { activity.findNavController(R.id.nav_host_fragment).popBackStack() }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MediaCoverageContent(
    onContactClick: () -> Unit,
    back: () -> Unit,
) {
    val text = stringResource(R.string.media_coverage)
    val linkText = stringResource(R.string.media_coverage_link_text)
    // Split the text around the link text and make that part clickable
    val linkStart = text.indexOf(linkText)
    // Precondition: linkText must occur in text, otherwise indexOf returns -1 and substring(0, -1)
    // throws. Only the first occurrence is linked. Example: text "Please contact us." with
    // linkText "contact" gives linkStart 7 and linkEnd 14, so the pieces are "Please ", the linked
    // "contact" and " us.".
    val linkEnd = linkText.length + linkStart
    val annotatedText = buildAnnotatedString {
        append(text.substring(0, linkStart))
        val link = LinkAnnotation.Clickable(
            tag = "contact",
            styles = TextLinkStyles(
                style = SpanStyle(
                    color = MaterialTheme.colorScheme.primary,
                    textDecoration = TextDecoration.Underline
                )
            ),
            linkInteractionListener = remember(onContactClick) {
                // The listener is remembered with onContactClick as its key, so the same instance
                // survives recompositions until a different callback is passed in.
                LinkInteractionListener { onContactClick() }
            }
        )
        // Only the text appended inside withLink carries the annotation, so only the link text is
        // underlined, colored and clickable.
        withLink(link) {
            append(linkText)
        }
        // When the link text ends the resource string, substring(linkEnd) is empty and nothing
        // follows the link.
        append(text.substring(linkEnd))
    }
    val topAppBarState = rememberTopAppBarState()
    // With enterAlways, the bar scrolls away as the content moves up and comes back on any
    // downward scroll. The Scaffold's nestedScroll modifier passes the Column's scroll events to
    // this behavior.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(state = topAppBarState)
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.media_coverage_title)) },
                navigationIcon = {
                    IconButton(onClick = back) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                scrollBehavior = scrollBehavior,
                modifier = Modifier.shadow(
                    elevation = 4.dp,
                    ambientColor = MaterialTheme.colorScheme.inverseSurface,
                    spotColor = MaterialTheme.colorScheme.inverseSurface
                )
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // paddingValues carries the top bar height and the safeDrawing insets, which keeps the
            // text clear of the bar and the system bars.
            Text(
                text = annotatedText,
                modifier = Modifier.padding(paddingValues),
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun MediaCoverageContent_Preview() {
    // AppTheme supplies the MaterialTheme colors and typography that the content reads. The empty
    // callbacks make the link and the back button do nothing.
    AppTheme {
        MediaCoverageContent(
            onContactClick = {},
            back = {}
        )
    }
}
