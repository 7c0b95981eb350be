/*
 * Stores the image path picked in the image-select bottom sheet for one task's document section,
 * marks that section completed, and then asks the UI to dismiss the sheet. handleEvent sends each
 * ViewEvent to the private updatePath. updatePath runs both use cases one after another in a
 * single coroutine and only then emits DismissBottomSheet through the base effect mechanism.
 */
package com.elnera.document.presentation.imageselect

import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.document.domain.usecase.UpdateIsCompletedUseCase
import com.elnera.document.domain.usecase.UpdateIsCompletedUseCaseParam
import com.elnera.document.domain.usecase.UpdatePathUseCase
import com.elnera.document.domain.usecase.UpdatePathUseCaseParam
import com.elnera.superapppublic.data.local.enums.DocumentSectionKey
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch

@Instrumented
class BottomSheetDocumentImageSelectVM(
    private val updatePathUseCase: UpdatePathUseCase,
    private val updateIsCompletedUseCase: UpdateIsCompletedUseCase
) : BaseEffectViewModel<BottomSheetDocumentImageSelectVM.ViewEffect>() {

    @Instrumented
    sealed interface ViewEvent {
        @Instrumented
        data class OnCameraV2Clicked(val taskId :Int, val fieldKey :DocumentSectionKey, val path :String) : ViewEvent
    }

    @Instrumented
    sealed interface ViewEffect : BaseViewEffect {
        @Instrumented
        data object DismissBottomSheet : ViewEffect
    }

    /**
     * The work runs in viewModelScope, so it is cancelled if the view model is cleared, and the
     * completion flag is set only after the path write call returns.
     */
    private fun updatePath(taskId :Int, fieldKey :DocumentSectionKey, path :String){
        viewModelScope.launch {
            // Update path, then mark the field as completed
            updatePathUseCase(UpdatePathUseCaseParam(taskId = taskId, documentSectionKey = fieldKey, path = path))
            updateIsCompletedUseCase(UpdateIsCompletedUseCaseParam(taskId = taskId, documentSectionKey = fieldKey, isCompleted = true))
            // The dismiss effect is reached only if both use-case calls return without throwing.
            setEffect { ViewEffect.DismissBottomSheet }
        }
    }

    /**
     * Handles user actions dispatched from the UI layer.
     */
    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnCameraV2Clicked -> updatePath(event.taskId, event.fieldKey, event.path)
        }
    }
}
