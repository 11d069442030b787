/*
 * Shows a modal bottom sheet holding an editable multi-line text field and a full-width button.
 * The field is controlled: the caller owns the `TextFieldValue` and receives every edit through
 * `onValueChange`, so the shown text changes only when the caller passes the new value back in, as
 * the preview does with local state. A button tap only invokes `onUpdateClick` and does not hide
 * the sheet. A swipe-down or outside tap goes to `onDismiss`. `state` defaults to a newly
 * remembered sheet state, so a caller that wants to hide or expand the sheet from code must create
 * and pass its own.
 */
package jp.co.bravoro.alligatorxx.modules.message.phrase.presentation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * The opt-in is required because `ModalBottomSheet`, `SheetState` and
 * `rememberModalBottomSheetState` are experimental Material3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhraseEditModal(
    modifier: Modifier = Modifier,
    state: SheetState = rememberModalBottomSheetState(),
    text: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onUpdateClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The sheet stays on screen for as long as this composable is in composition, so the caller
    // must stop calling it from `onDismiss` (and after an update, if wanted) to remove it.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = state
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Remembered so the same instance survives recomposition. It is shared by the
            // decoration box and its container so that both read one interaction stream.
            val interactionSource = remember { MutableInteractionSource() }
            // Outlined-style multi-line field built on BasicTextField with compact padding
            CompositionLocalProvider(
                LocalTextSelectionColors provides OutlinedTextFieldDefaults.colors().textSelectionColors
            ) {
                // Passing the full `TextFieldValue` rather than a string keeps the cursor and
                // selection under the caller's control. With `maxLines = 5`, the field grows with
                // its content up to five lines and then scrolls. The 40dp minimum height keeps an
                // empty field from collapsing below one row.
                BasicTextField(
                    value = text,
                    onValueChange = onValueChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(
                            minWidth = OutlinedTextFieldDefaults.MinWidth,
                            minHeight = 40.dp
                        ),
                    textStyle = MaterialTheme.typography.bodyMedium.copy(
                        color = MaterialTheme.colorScheme.onSurface
                    ),
                    maxLines = 5,
                    cursorBrush = SolidColor(OutlinedTextFieldDefaults.colors().cursorColor),
                    decorationBox = { innerTextField ->
                        OutlinedTextFieldDefaults.DecorationBox(
                            value = text.text,
                            innerTextField = innerTextField,
                            enabled = true,
                            singleLine = false,
                            visualTransformation = VisualTransformation.None,
                            interactionSource = interactionSource,
                            isError = false,
                            contentPadding = TextFieldDefaults.contentPaddingWithLabel(
                                start = 8.dp,
                                end = 8.dp,
                                top = 8.dp,
                                bottom = 8.dp
                            ),
                            container = {
                                OutlinedTextFieldDefaults.Container(
                                    enabled = true,
                                    isError = false,
                                    interactionSource = interactionSource,
                                    colors = OutlinedTextFieldDefaults.colors(),
                                    shape = OutlinedTextFieldDefaults.shape
                                )
                            }
                        )
                    }
                )
            }
            // Fixed 8dp gap between the text field and the button.
            Spacer(modifier = Modifier.height(8.dp))
            // The default filled-button colors are replaced with a surface-container background
            // and on-surface content, giving the button a muted look. The width matches the text
            // field.
            Button(
                onClick = onUpdateClick,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.surfaceContainerHighest,
                    contentColor = MaterialTheme.colorScheme.onSurface
                )
            ) {
                // The label is a hard-coded literal rather than a string resource.
                Text("更新")
            }
        }
    }
}

/**
 * Design-time preview only, and private to this file.
 */
@Composable
@Preview
private fun PhraseEditModal_Preview() {
    AppTheme {
        // The fixed 300dp height with bottom arrangement gives the preview a frame in which to
        // place the sheet.
        Column(
            modifier = Modifier.height(300.dp),
            verticalArrangement = Arrangement.Bottom
        ) {
            // The preview keeps its own state and writes each edit back in `onValueChange`.
            // Without this, typing in the preview would leave the text unchanged, because the
            // modal holds no state of its own.
            var text by remember { mutableStateOf(TextFieldValue("ajlfjalj")) }
            PhraseEditModal(
                modifier = Modifier.widthIn(max = 500.dp),
                text = text,
                onValueChange = { text = it },
                onUpdateClick = { },
                onDismiss = { },
            )
        }
    }
}
