/*
 * Launches the model's accept in viewModelScope, so the work is cancelled when the ViewModel is
 * cleared; callers get the Job back.
 */
package jp.co.bravoro.alligatorxx.modules.startup.terms_of_service

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.launch

class StartupTermsOfServiceViewModel @Inject constructor(private val startupTermsOfServiceModel: StartupTermsOfServiceModel) : ViewModel() {
    fun accept() = viewModelScope.launch {
        startupTermsOfServiceModel.accept()
    }
}
