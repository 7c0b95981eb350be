/*
 * Saves a signature bitmap to the gallery when the save-button event arrives, and sets isLoading
 * to true during the save and back to false after it. The result is sent as a one-shot effect: a
 * finish-screen effect with the saved path, or an error-message effect. Events come in through
 * handleEvent, and results go out through viewEffect.
 */
package com.elnera.uk.ui.signature

import android.content.Context
import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import arrow.core.Either

import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.domain.usecase.SaveImageToGalleryUseCase
import com.elnera.common.domain.usecase.SaveImageToGalleryUseCaseParam
import com.elnera.common.helper.SingleEvent
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.launch

import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

@Instrumented
class UkSignatureViewModel(
    val saveImageToGalleryUseCase: SaveImageToGalleryUseCase
) : BaseStateViewModel<UkSignatureViewModel.ViewState>(ViewState()) {

    // region ViewEvent

    sealed interface ViewEvent {
        data class OnSaveButtonClicked(
            val context: Context,
            val key: String,
            val bitmap: Bitmap
        ) : ViewEvent {
            /**
             * Returning an empty string stops the generated toString from printing the context,
             * key and bitmap.
             */
            override fun toString() = ""
        }
    }

    // endregion ViewEvent

    // region ViewEffect

    sealed interface ViewEffect {
        data class FinishScreen(val path: String) : ViewEffect
        data class ShowErrorMessage(val message: String) : ViewEffect
    }

    /**
     * Each effect is wrapped in SingleEvent and set with postValue from inside the save coroutine.
     */
    private val mutableViewEffect: MutableLiveData<SingleEvent<ViewEffect>> = MutableLiveData()
    val viewEffect: LiveData<SingleEvent<ViewEffect>> = mutableViewEffect

    // endregion ViewEffect

    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnSaveButtonClicked -> {
                saveImage(event)
            }
        }
    }

    private fun onSaveSuccess(path: String) {
        // Loading is cleared before the effect is posted, in both the success and error paths.
        setState(state.copy(isLoading = false))
        emitFinishScreen(path)
    }

    private fun onSaveError(errorMessage: String) {
        setState(state.copy(isLoading = false))
        emitErrorMessage(errorMessage)
    }

    private fun saveImage(viewEvent: ViewEvent.OnSaveButtonClicked) {
        viewModelScope.launch {
            setState(state.copy(isLoading = true))
            // Seconds precision drops the fraction, so a save at 14:03:07.512 with key "abc" is
            // named IMG_abc_ followed by that date-time ending in 14:03:07.
            val imgNameDate = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS)
            val imgName = "IMG_${viewEvent.key}_$imgNameDate"
            val path = saveImageToGalleryUseCase(
                SaveImageToGalleryUseCaseParam(
                    context = viewEvent.context,
                    bitmap = viewEvent.bitmap,
                    imgName = imgName
                )
            )
            // A Right holding null is reported as an empty path, and a Left passes on its error
            // message.
            when (path) {
                is Either.Right -> onSaveSuccess(path.value ?: "")
                is Either.Left -> onSaveError(path.value.message)
            }
        }
    }

    private fun emitFinishScreen(path: String) {
        mutableViewEffect.postValue(SingleEvent(ViewEffect.FinishScreen(path)))
    }

    private fun emitErrorMessage(errorMessage: String) {
        mutableViewEffect.postValue(SingleEvent(ViewEffect.ShowErrorMessage(errorMessage)))
    }

    /**
     * isLoading is null until the first save starts.
     */
    data class ViewState(
        val isLoading: Boolean? = null
    ) : BaseViewState
}
