/*
 * Downloads the template PDF for the home given at setup and exposes the result as view state. It
 * also emits one-shot effects for toasts and for navigation. All input comes through
 * dispatchEvent. Setup stores the home and starts the download, and the sign action relies on that
 * stored home, so setup must come first.
 */
package com.elnera.ukval.ui.fppm.digital.template

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.SingleEvent
import com.elnera.common.utils.ResultState
import com.elnera.ukval.domain.model.UkValHomeRevamp
import com.elnera.ukval.domain.usecase.DownloadFppmFormPdfUseCase
import com.elnera.ukval.domain.usecase.DownloadFppmFormPdfUseCaseParam
import java.io.File
import kotlinx.coroutines.launch

class UkValDigitalFormRevampVm(
    private val downloadFppmFormPdfUseCase: DownloadFppmFormPdfUseCase,
) : BaseStateViewModel<UkValDigitalFormRevampVm.ViewState>(
    ViewState()
) {

    private val effectsLiveData = MutableLiveData<SingleEvent<ViewEffect>>()
    val viewEffect: LiveData<SingleEvent<ViewEffect>> = effectsLiveData

    /**
     * Set only by OnSetupViewStarted; while it is null, both the download and the sign action fall
     * back to the error toast.
     */
    private var home: UkValHomeRevamp? = null

    data class ViewState(
        val downloadFppmTemplateResult: ResultState<File> = ResultState.initial(),
    ) : BaseViewState {
        /**
         * Replaces only the download result; the loading, failure and success steps all go through
         * it.
         */
        fun copyWith(downloadFppmTemplateResult: ResultState<File>) =
            copy(downloadFppmTemplateResult = downloadFppmTemplateResult)
    }

    sealed interface ViewEffect {
        data class ShowToastMessage(val message: String) : ViewEffect

        data class NavigateToFppmDigiSignScreen(val ukValHome: UkValHomeRevamp) : ViewEffect

        data object FinishScreen : ViewEffect
    }

    private fun downloadFppmFormPdf() {
        viewModelScope.launch {
            // The home is checked before the loading state is set, so with no home the progress
            // bar never appears.
            val home = home ?: return@launch emitToastMessage("Terjadi kesalahan, silakan coba beberapa saat lagi")

            setState(state.copyWith(ResultState.loading()))

            // A missing template URL is sent as an empty string, and surveyId is converted with
            // toIntOrZero to give the cache key.
            downloadFppmFormPdfUseCase(
                DownloadFppmFormPdfUseCaseParam(
                    pdfUrl = home.fppmTemplateUrl ?: "",
                    cacheKey = home.surveyId.toIntOrZero()
                )
            )
                .onLeft { failure ->
                    failure.message.let { message ->
                        setState(state.copyWith(ResultState.failure(message)))
                        emitToastMessage(message)
                    }
                }
                .onRight { file ->
                    setState(state.copyWith(ResultState.success(file)))
                }
        }
    }

    sealed interface ViewEvent {
        data class OnSetupViewStarted(val ukValHome: UkValHomeRevamp?) : ViewEvent

        object OnSignFppmButtonClicked : ViewEvent
    }

    /**
     * This is the only way the activity drives the view model. The when covers both event types,
     * so adding an event forces a new branch here.
     */
    fun dispatchEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnSetupViewStarted -> setHome(event.ukValHome)
            ViewEvent.OnSignFppmButtonClicked -> navigateToSignScreen()
        }
    }

    /**
     * Each OnSetupViewStarted replaces the home and starts a new download, even if an earlier one
     * already finished.
     */
    private fun setHome(ukValHomeRevamp: UkValHomeRevamp?) {
        home = ukValHomeRevamp
        downloadFppmFormPdf()
    }

    private fun navigateToSignScreen() {
        val home = home ?: return emitToastMessage("Terjadi kesalahan, silakan coba beberapa saat lagi")
        effectsLiveData.postValue(SingleEvent(ViewEffect.NavigateToFppmDigiSignScreen(home)))
    }

    private fun emitToastMessage(message: String) {
        // postValue hands the value to the main thread, and if two effects are posted before it
        // runs, only the later one reaches observers.
        effectsLiveData.postValue(SingleEvent(ViewEffect.ShowToastMessage(message)))
    }
}
