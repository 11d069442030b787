/*
 * Exposes phone-number verification state to a screen by delegating to a MessageModel that Dagger
 * injects in init, so every member below relies on that injection having run.
 * confirmPhoneNumberAuthenticated runs the model's suspend check in viewModelScope and writes a
 * derived flag back through the model. The stored flag and the verification result are read
 * straight from the model. A separate one-shot event asks the UI to show the verification dialog.
 */
package jp.co.bravoro.alligatorxx.modules.other

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent
import jp.co.bravoro.alligatorxx.modules.common.dagger.message.DaggerMessageComponent
import jp.co.bravoro.alligatorxx.modules.message.MessageModel
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.PhoneNumberVerificationResult
import kotlinx.coroutines.launch

class OtherViewModel : ViewModel() {

    @Inject
    lateinit var messageModel: MessageModel

    init {
        val component = DaggerMessageComponent.create()
        component.inject(this)
    }



    fun confirmPhoneNumberAuthenticated() {
        viewModelScope.launch {
            val phoneNumberAuthenticated = messageModel.confirmPhoneNumberAuthenticated()
            savePhoneNumberAuthenticated(!phoneNumberAuthenticated)
        }
    }
    private fun savePhoneNumberAuthenticated(isAuthenticated: Boolean) =
        messageModel.savePhoneNumberAuthenticated(isAuthenticated)

    val phoneNumberAuthenticated: Boolean
        get() = messageModel.phoneNumberAuthenticated
    val phoneNumberVerificationResult: LiveData<LiveDataEvent<PhoneNumberVerificationResult>>
        get() = messageModel.phoneNumberVerificationResult

    private val _showPhoneNumberVerificationDialog = MutableLiveData<LiveDataEvent<Boolean>>()
    val showPhoneNumberVerificationDialog: LiveData<LiveDataEvent<Boolean>> = _showPhoneNumberVerificationDialog

    /**
     * postValue allows calls from any thread, and the LiveDataEvent wrapper lets observers act on
     * each request once.
     */
    fun showPhoneNumberVerificationDialog() =
        _showPhoneNumberVerificationDialog.postValue(LiveDataEvent(true))

}
