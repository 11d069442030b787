/*
 * Wraps AccountChangeApi calls. On a success status it returns the parsed body, and it returns
 * null on any other status or an ApiException. Only the bad-mail-address and invalid-auth-code
 * exceptions reach the caller, along with anything that is not an ApiException.
 */
package jp.co.bravoro.alligatorxx.modules.account_change.api

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.net.ApiException

class AccountChangeApiService @Inject constructor(
    private val api: AccountChangeApi
) {
    suspend fun sendMail(email: String): SendMailResponse? {
        return try {
            val response = api.sendMail(email)
            // body() can also be null on success, so null alone does not show which case occurred.
            if (response.isSuccessful) response.body() else null
        } catch (e: ApiException.BadMailAddressException) {
            // メールアドレス不正 -> 呼び出し側へ再送出
            throw e
        } catch (e: ApiException) {
            // その他のApiException -> nullで握りつぶす
            null
        }
    }

    suspend fun sendAuthCode(code: String): SendAuthCodeResponse? {
        return try {
            val response = api.sendAuthCode(code)
            if (response.isSuccessful) response.body() else null
        } catch (e: ApiException.InvalidAuthCodeException) {
            throw e   // 認証コード不正 -> 呼び出し側へ再送出
        } catch (e: ApiException) {
            null      // その他のApiException -> nullで握りつぶす
        }
    }

}
