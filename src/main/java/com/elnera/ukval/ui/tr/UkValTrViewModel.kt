/*
 * Drives a consent screen for a TR form. The view sends ViewEvents to handleEvent, which stores
 * the task and document ids on OnInit, loads the form data into ViewState, and submits agree or
 * disagree through the update use case. Results reach the view as one-shot ViewEffects. Declining
 * takes two steps: OnConsentDisagree only opens a confirmation dialog, and OnConfirmNotConsent
 * does the submission. OnInit must come first, because both submissions read the ids it stores.
 */
package com.elnera.ukval.ui.tr

import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.ukval.domain.model.UkValTR
import com.elnera.ukval.domain.usecase.UpdateFormTRUseCase
import com.elnera.ukval.domain.usecase.UpdateFormTRUseCaseParam
import com.google.gson.Gson
import kotlinx.coroutines.launch

class UkValTrViewModel(
  private val formTrUseCase: UpdateFormTRUseCase,
  private val configManager: ConfigManager
) :
  BaseStateEffectViewModel<UkValTrViewModel.ViewState, UkValTrViewModel.ViewEffect>(
    ViewState()
  ) {
  /**
   * These stay -1 and empty until OnInit sets them, so a submission made earlier sends these
   * values as they are.
   */
  private var taskId: Int = -1
  private var documentId: String = ""

  // The form TR data comes from a JSON value held in the app config
  private fun fetchFormTrUrl() {
    val gson = Gson()

    viewModelScope.launch {
      // Because the type is nullable, a null parse result goes into the state as null, which is
      // also the ViewState default.
      val jsonobj: UkValTR? = gson.fromJson(configManager.deviceName, UkValTR::class.java)
      setState {
        copy (ukValTR = jsonobj)
      }
    }
  }

  private fun submitNotConsent() {
    viewModelScope.launch {
      // fold runs its first lambda on failure, turning the failure's message into an error effect,
      // and its second on success.
      formTrUseCase(
        UpdateFormTRUseCaseParam(
          taskId = taskId,
          isConsent = false,
          documentId = documentId
        )
      ).fold(
        { failure ->
          setEffect { ViewEffect.ShowErrorMessage(failure.message) }
        },
        {
          setEffect { ViewEffect.ShowNotConsentMessage }
        }
      )
    }
  }

  private fun submitConsent() {
    viewModelScope.launch {
      formTrUseCase(
        UpdateFormTRUseCaseParam(
          taskId = taskId,
          isConsent = true,
          documentId = documentId
        )
      ).fold(
        { failure ->
          setEffect { ViewEffect.ShowErrorMessage(failure.message) }
        },
        {
          setEffect { ViewEffect.ShowConsentMessage }
        }
      )
    }
  }

  private fun showNotConsentConfirmationDialog() {
    setEffect { ViewEffect.ShowNotConsentConfirmationDialog }
  }

  fun handleEvent(event: ViewEvent) {
    when(event) {
      is ViewEvent.OnInit -> {
        taskId = event.taskId
        documentId = event.documentId
        fetchFormTrUrl()
      }
      ViewEvent.OnConsentAgree -> submitConsent()
      ViewEvent.OnConsentDisagree -> showNotConsentConfirmationDialog()
      ViewEvent.OnConfirmNotConsent -> submitNotConsent()
    }
  }

  sealed class ViewEvent {
    data class OnInit(val taskId: Int, val documentId: String): ViewEvent()
    object OnConsentAgree: ViewEvent()
    object OnConsentDisagree: ViewEvent()
    object OnConfirmNotConsent: ViewEvent()
  }

  data class ViewState(val ukValTR: UkValTR? = null) : BaseViewState

  /**
   * This is an interface rather than a sealed type, so a when over ViewEffect cannot be exhaustive
   * without an else branch.
   */
  interface ViewEffect : BaseViewEffect {
    data class ShowErrorMessage(val message: String): ViewEffect
    object ShowNotConsentMessage : ViewEffect
    object ShowNotConsentConfirmationDialog : ViewEffect
    object ShowConsentMessage : ViewEffect
  }
}
