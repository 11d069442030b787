/*
 * Draws the body of the profile registration screen: a scrollable column holding ProfileSection,
 * with a full-width "next" button laid over its bottom edge. The class receives the UI state and
 * every setter callback when it is built, and passes them unchanged to ProfileSection. Invoking it
 * with the scaffold's padding renders the content. The button calls attemptSave, and while
 * uiState.isLoading is true it shows a small spinner in place of its label.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R

/**
 * The class keeps no mutable state of its own, and uiState is fixed at construction, so showing a
 * new state needs a new instance.
 */
class RegistrationProfileBodyContent(
    private val attemptSave: () -> Unit,
    private val uiState: ProfileUiState,
    private val setUnit: (Int) -> Unit,
    private val setUsername: (String) -> Unit,
    private val isNameInvalid: Boolean,
    private val setHeight: (Int) -> Unit,
    private val setWeight: (Int) -> Unit,
    private val setAge: (Int) -> Unit,
    private val setCountry: (Int) -> Unit,
    private val setRace: (Int) -> Unit,
    private val setLanguage: (Int) -> Unit,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Remembered so the scroll position survives recompositions of this content.
        val scrollState = rememberScrollState()

        Box(
            modifier = Modifier.padding(paddingValues),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(16.dp)
                    .padding(bottom = ButtonDefaults.MinHeight + 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start

            ) {
                ProfileSection(
                    uiState = uiState,
                    setUnit =  setUnit,
                    setUsername = setUsername,
                    isNameInvalid = isNameInvalid,
                    setHeight = setHeight,
                    setWeight = setWeight,
                    setAge = setAge,
                    setCountry = setCountry,
                    setRace = setRace,
                    setLanguage = setLanguage,
                )
            }

            // Declared after the Column in the same Box, so it draws on top and stays aligned to
            // the bottom centre however far the column scrolls.
            Button(
                onClick = attemptSave,
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)

            ) {

                // While loading, the spinner replaces the text, and inversePrimary keeps it
                // visible against the button's default primary container colour.
                if (uiState.isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        color = MaterialTheme.colorScheme.inversePrimary,
                        strokeWidth = 1.dp
                    )
                } else {
                    Text(stringResource(R.string.next))
                }
            }

        }

    }

}
