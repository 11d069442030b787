package jp.co.bravoro.alligatorxx.modules.invite.api

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.net.ApiException

class InviteApiService @Inject constructor(
    private val api: InviteApi
){

    // An invalid address is passed on to the caller; any other API error yields null.
    suspend fun sendMail(email: String): SendMailResponse? = try {
        api.sendMail(email).let {
            // A non-2xx status also gives null, as does an empty body.
            if(it.isSuccessful) it.body() else null
        }
    }catch (e: ApiException.BadMailAddressException){
        throw e
    }catch (e: ApiException){
        null
    }

}
