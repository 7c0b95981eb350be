/*
 * Saves a bitmap to the gallery from a bottom sheet and reports the result to the screen. The view
 * sends OnSaveButtonClicked through onEvent. onSaveClicked then runs the save use case in
 * viewModelScope and marks the state as loading. When the result arrives, it clears loading and
 * posts one view effect: FinishScreen with the returned uri, or ShowErrorMessage with the failure
 * message. Effects go out as SingleEvent values on their own LiveData, separate from the loading
 * state.
 */
package com.elnera.ukpublic.presentation.select

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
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
class BottomSheetUkImageSelectViewModel(val useCase: SaveImageToGalleryUseCase) :
    BaseStateViewModel<BottomSheetUkImageSelectViewModel.ViewState>(BottomSheetUkImageSelectViewModel.ViewState()) {

    data class ViewState(
        val isLoading: Boolean? = null
    ) : BaseViewState

    private val _viewEffect = MutableLiveData<SingleEvent<ViewEffect>>()
    val viewEffect: LiveData<SingleEvent<ViewEffect>> = _viewEffect

    fun onEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            is ViewEvent.OnSaveButtonClicked -> onSaveClicked(viewEvent)
        }
    }

    private fun onSaveClicked(viewEvent: ViewEvent.OnSaveButtonClicked) {
        viewModelScope.launch {
            // Loading is set before the use case runs, and both result branches set it back to
            // false.
            setState(state.copy(isLoading = true))
            // The file name is IMG_, then the key, then the current local time cut to whole
            // seconds. Two saves with the same key within one second therefore get the same name.
            // A null success uri reaches the screen as an empty string.
            useCase(
                SaveImageToGalleryUseCaseParam(
                    viewEvent.context,
                    viewEvent.bitmap,
                    "IMG_${viewEvent.key}_${LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS)}"
                )
            ).fold({
                // The first lambda of fold handles the failure side and passes its message on.
                handleFailure(it.message)
            }, { uri ->
                handleSuccess(uri ?: "")
            })
        }
    }

    private fun handleSuccess(uri: String) {
        setState(state.copy(isLoading = false))
        emitFinishScreen(uri)
    }

    private fun handleFailure(message: String) {
        setState(state.copy(isLoading = false))
        emitErrorMessage(message)
    }

    private fun emitFinishScreen(uri: String) {
        // LiveData's value setter must run on the main thread. viewModelScope launches on the main
        // dispatcher, so calls from the coroutine meet that rule.
        _viewEffect.value = SingleEvent(ViewEffect.FinishScreen(uri))
    }

    private fun emitErrorMessage(message: String) {
        _viewEffect.value = SingleEvent(ViewEffect.ShowErrorMessage(message))
    }

    sealed interface ViewEvent {
        data class OnSaveButtonClicked(val context: Context, val key: String, val bitmap: Bitmap) : ViewEvent {
            /**
             * Replaces the data-class toString, so printing this event yields an empty string
             * instead of its context, key and bitmap.
             */
            override fun toString(): String {
                return ""
            }
        }
    }

    sealed interface ViewEffect {
        data class FinishScreen(val path: String) : ViewEffect
        data class ShowErrorMessage(val message: String) : ViewEffect
    }

}
