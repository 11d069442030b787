/*
 * Loads the license details of one dependency artifact once, during construction, and publishes
 * them as a read-only state flow. The init coroutine picks the artifact from the saved "index"
 * argument and downloads each license URL through fetchUrl on the IO dispatcher. Only then does it
 * replace the state with a single copy, so observers see either the empty default or the complete
 * result.
 */
package jp.co.bravoro.alligatorxx.modules.license.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.github.usefulness.licensee.LicenseeForAndroid
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class LicenseDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _uiState = MutableStateFlow(LicenseDetailUiState())
    val uiState: StateFlow<LicenseDetailUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            val artifacts = LicenseeForAndroid.artifacts
            // A missing index falls back to the first artifact.
            val index: Int? = savedStateHandle["index"]
            val artifact = artifacts[index ?: 0]

            // The map runs each suspending fetch in turn, so the state update waits for all
            // downloads added together.
            val spdxLicenses = artifact.spdxLicenses.map { license ->
                val text = fetchUrl(license.url)
                SpdxLicense(license.name, license.url, text, license)
            }

            val unknownLicenses = artifact.unknownLicenses.map { license ->
                val text = fetchUrl(license.url)
                // Null names and URLs become empty strings for display. The fetch still receives
                // the original null and returns an empty string for it.
                UnknownLicense(license.name ?: "", license.url ?: "", text, license)
            }

            _uiState.value = _uiState.value.copy(
                name = artifact.name ?: artifact.artifactId,
                spdxLicenses = spdxLicenses,
                unknownLicenses = unknownLicenses
            )
        }
    }

    /**
     * Returns "" for a null or empty URL. Returns null for a non-success response, an empty body
     * or any exception. Otherwise it returns the body as text.
     */
    private suspend fun fetchUrl(url: String?): String? {
        return withContext(Dispatchers.IO) {
            if (url.isNullOrEmpty()) return@withContext ""
            try {
                val client = OkHttpClient()
                val request = Request.Builder().url(url).build()
                val response = client.newCall(request).execute()
                if (response.isSuccessful) {
                    val body = response.body?.string()
                    if (body.isNullOrEmpty()) null else {
                        // HTML body は粗くテキスト抽出
                        val doc: Document = Jsoup.parse(body)
                        // Plain-text license files parse with no element children under body, so
                        // the raw text is kept with its line breaks. HTML is flattened by
                        // doc.text() into whitespace-joined text.
                        if (doc.body().childrenSize() == 0) body else doc.text()
                    }
                } else {
                    // On success, string() reads and closes the body; here the unread response is
                    // closed explicitly.
                    response.close()
                    null
                }
            } catch (_: Exception) {
                null
            }
        }
    }
}
