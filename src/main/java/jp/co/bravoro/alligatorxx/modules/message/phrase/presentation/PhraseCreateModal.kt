/*
 * Shows a bottom sheet where the user types a phrase and taps a button to create it. The
 * composable keeps no text of its own: the caller owns the TextFieldValue, gets each edit through
 * onValueChange and must pass the new value back in, or the field will not change. The create and
 * dismiss actions only call the caller's lambdas, and the sheet does not close itself on create,
 * so hiding it is left to the caller. The preview draws it inside the app theme with no-op
 * callbacks.
 */
package jp.co.bravoro.alligatorxx.modules.message.phrase.presentation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * The state parameter defaults to a new remembered sheet state. A caller that wants to animate the
 * sheet closed before removing it can pass its own state and call hide on it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhraseCreateModal(
    modifier: Modifier = Modifier,
    state: SheetState = rememberModalBottomSheetState(),
    text: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onCreateClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // onDismiss runs when the user swipes the sheet down, taps the scrim or presses back. The
    // sheet stays on screen until the caller stops composing PhraseCreateModal.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = state
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // The decoration box and its container share one interaction source, so focusing the
            // field switches the outline to its focused colour. Wrapping it in remember keeps that
            // focus state across recompositions.
            val interactionSource = remember { MutableInteractionSource() }

            // BasicTextField styled like an outlined text field with tighter padding
            CompositionLocalProvider(
                LocalTextSelectionColors provides OutlinedTextFieldDefaults.colors().textSelectionColors
            ) {
                // BasicTextField is used so the inner padding can be cut to 8 dp. The selection
                // colours, cursor brush, decoration box and container all come from
                // OutlinedTextFieldDefaults, so the field still looks like an outlined text field.
                // With maxLines = 5 and singleLine false, wrapped text grows the field up to five
                // lines and then scrolls. The 40 dp minimum height keeps a one-line field compact.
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
                                top = 8.dp,
                                end = 8.dp,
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

            // An 8 dp gap separates the text field from the button.
            Spacer(Modifier.height(8.dp))

            // The click goes straight to onCreateClick and does not check the text, so the caller
            // reads the current value from its own state.
            Button(
                onClick = { onCreateClick() },
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.surfaceContainerHighest,
                    contentColor = MaterialTheme.colorScheme.onSurface,
                )
            ) { Text("create") }
        }
    }
}

// --- Preview ---
@Preview(showBackground = true)
@Composable
private fun PhraseCreateModal_Preview() {
    AppTheme {
        // An empty TextFieldValue shows the field blank with no placeholder, and the sheet uses
        // its default state.
        PhraseCreateModal(
            text = TextFieldValue(""),
            onValueChange = {},
            onCreateClick = {},
            onDismiss = {}
        )
    }
}
