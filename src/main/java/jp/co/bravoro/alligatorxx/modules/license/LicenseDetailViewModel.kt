package jp.co.bravoro.alligatorxx.modules.license

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.github.usefulness.licensee.Artifact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import org.jsoup.Jsoup
import javax.inject.Inject

class LicenseDetailViewModel @Inject constructor() : ViewModel() {
    // UiState
    private val _uiState = MutableStateFlow(LicenseDetailUiState())
    val uiState: StateFlow<LicenseDetailUiState> = _uiState.asStateFlow()

    // ライセンス情報の設定
    fun setArtifact(artifact: Artifact) = viewModelScope.launch {
        // SPDXライセンス情報の取得
        val spdxResult = mutableListOf<SpdxLicense>()
        // Each fetch is awaited before the next starts, so the total wait grows with the license
        // count, and the list keeps the artifact's order.
        artifact.spdxLicenses.forEach { spdxLicense ->
            spdxResult.add(
                SpdxLicense(
                    name = spdxLicense.name,
                    url = spdxLicense.url,
                    text = fetchUrl(spdxLicense.url),
                    license = spdxLicense,
                )
            )
        }

        // 不明なライセンス情報の取得
        val unknownResult = mutableListOf<UnknownLicense>()
        // A null name or URL is stored as an empty string, but fetchUrl gets the raw URL, so a
        // null URL yields empty text rather than null.
        artifact.unknownLicenses.forEach { unknownLicense ->
            unknownResult.add(
                UnknownLicense(
                    name = unknownLicense.name ?: "",
                    url = unknownLicense.url ?: "",
                    text = fetchUrl(unknownLicense.url),
                    license = unknownLicense,
                )
            )
        }

        // UiState更新
        _uiState.value = _uiState.value.copy(
            name = artifact.name ?: artifact.artifactId,
            spdxLicenses = spdxResult,
            unknownLicenses = unknownResult,
        )
    }

    // URLからコンテンツを取得する（URLが空なら空文字、取得失敗時はnull）
    private suspend fun fetchUrl(url: String?): String? = withContext(Dispatchers.IO) {
        // Returning an empty string instead of null lets the screen tell a missing URL apart from
        // a failed download.
        if (url.isNullOrEmpty()) {
            return@withContext ""
        }

        try {
            val client = OkHttpClient()
            val request = Request.Builder().url(url).build()
            val response = client.newCall(request).execute()

            // Any non-2xx status counts as a failure.
            if (!response.isSuccessful) {
                response.close()
                return@withContext null
            }

            val responseBody = response.body?.string()
            if (responseBody.isNullOrEmpty()) {
                return@withContext null
            }

            val document = Jsoup.parse(responseBody)
            // Plain-text licenses parse into a body with no child elements, so the raw text is
            // returned with its line breaks intact; HTML is flattened into whitespace-joined text.
            if (document.body().childrenSize() == 0) {
                return@withContext responseBody
            }

            return@withContext document.text()
        } catch (e: Exception) {
            // Exceptions such as an invalid URL or a network error also become null.
            return@withContext null
        }
    }
}
