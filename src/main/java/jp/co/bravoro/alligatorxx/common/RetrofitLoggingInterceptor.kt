/*
 * Logs each HTTP call made through OkHttp when the app is built debuggable, and passes calls
 * straight through otherwise. In debug builds intercept copies the request body into a buffer,
 * URL-decodes it, and logs it with the URL, connection and headers. It then proceeds and reads the
 * response body into a string. Because that read consumes the body, the response is rebuilt from
 * the same bytes before it is returned. The logged copy is pretty-printed as JSON when it parses.
 */
package jp.co.bravoro.alligatorxx.common

import android.content.pm.ApplicationInfo
import android.util.Log
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import java.io.IOException
import java.net.URLDecoder
import jp.co.bravoro.alligatorxx.App
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

class RetrofitLoggingInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!isDebuggable()) {
            return chain.proceed(request)
        }
        // Taken before the request body is copied and logged, so the reported duration includes
        // that work as well as the network call.
        val startTime = System.currentTimeMillis()

        val buffer = Buffer()
        request.body?.writeTo(buffer)
        var requestBody = buffer.readUtf8()

        try {
            // Form-encoded text such as a%20b becomes "a b"; on a malformed escape the exception
            // is printed and the raw text is logged instead.
            requestBody = URLDecoder.decode(requestBody, "UTF-8")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Log.d(
            App.applicationName, String.format(
                "Sending Request %s on %s %s \nBody: %s", request.url,
                chain.connection(), shapingRequestHeaders(request), requestBody
            )
        )

        var response: Response = chain.proceed(request)

        val duration = System.currentTimeMillis() - startTime
        val responseBody = response.body
        val rawJson: String? = responseBody?.string()
        var pretty: String? = rawJson

        if (responseBody != null) {
            // The body can only be read once, so rebuild the response with the consumed content
            if (rawJson != null) {
                response = response.newBuilder()
                    .body(rawJson.toByteArray().toResponseBody(responseBody.contentType()))
                    .build()
            }

            val gson = GsonBuilder().serializeNulls().setPrettyPrinting().create()
            pretty = try {
                // JSON text is re-emitted indented with nulls kept; any text Gson cannot parse
                // falls through to the catch and is logged unchanged.
                gson.toJson(JsonParser.parseString(rawJson))
            } catch (e: Exception) {
                rawJson
            }
        }

        Log.d(
            App.applicationName, String.format(
                "Received Response for %s in %d[ms] %n %s \nBody: %s",
                response.request.url,
                duration,
                shapingResponseHeaders(response),
                pretty
            )
        )

        return response
    }

    private fun isDebuggable(): Boolean =
        (App.getInstance().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    private fun shapingRequestHeaders(request: Request): String {
        return try {
            var header = ""
            // Each value of a repeated header gets its own line; a request with no headers yields
            // an empty string.
            for (name in request.headers.names()) {
                for (value in request.headers(name)) {
                    header += "Header $name : $value \n"
                }
            }

            header
        } catch (ex: Exception) {
            "Failed to retrieve header."
        }
    }

    private fun shapingResponseHeaders(response: Response): String {
        return try {
            var header = ""
            for (name in response.headers.names()) {
                for (value in response.headers(name)) {
                    header += "Header $name : $value \n"
                }
            }

            header
        } catch (ex: Exception) {
            "Failed to retrieve header."
        }
    }
}
