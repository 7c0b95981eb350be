/*
 * Drives a bottom sheet for picking a task photo from the camera or the gallery. The host sends UI
 * events to onEvent. Click events just emit a navigation effect. Result events that carry a path
 * save it through the use case and then emit FinishScreen. Every effect goes out through one
 * LiveData, wrapped in SingleEvent. Only the camera V2 save runs NonCancellable.
 */
package com.elnera.soskomlap.presentation.bottomsheetimage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseViewModel
import com.elnera.common.helper.SingleEvent
import com.elnera.soskomlap.domain.usecase.UpdateSoskomlapPhotoPathUseCase
import com.elnera.soskomlap.domain.usecase.UpdateSoskomlapPhotoPathUseCaseParam
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

class SheetSoskomlapImageViewModel(
    private val updateSoskomlapPhotoPathUseCase: UpdateSoskomlapPhotoPathUseCase
): BaseViewModel() {
    /**
     * Effects the host observes and acts on: open the camera, open the gallery, or close the
     * sheet.
     */
    sealed interface ViewEffect {
        object NavigateToCamera: ViewEffect
        object NavigateToGallery: ViewEffect
        object FinishScreen: ViewEffect
    }

    sealed interface ViewEvent {
        object OnCameraClicked: ViewEvent
        /**
         * Its task id, path and nullable document id pass unchanged into
         * UpdateSoskomlapPhotoPathUseCaseParam.
         */
        data class onCameraV2Result(val taskId: Int, val path: String, val documentId: String?): ViewEvent
        /**
         * Carries no data, so it closes the sheet without saving anything.
         */
        object OnCameraResult: ViewEvent

        object OnGalleryClicked: ViewEvent
        data class OnGalleryResult(val taskId: Int, val path: String, val documentId: String?): ViewEvent
    }

    /**
     * Written with value rather than postValue, so every emit must happen on the main thread.
     */
    private val _viewEffect = MutableLiveData<SingleEvent<ViewEffect>>()
    val viewEffect: LiveData<SingleEvent<ViewEffect>> = _viewEffect

    private fun navigateToCamera(){
        _viewEffect.value = SingleEvent(ViewEffect.NavigateToCamera)
    }

    private fun finishScreen(){
        _viewEffect.value = SingleEvent(ViewEffect.FinishScreen)
    }

    private fun handleCameraV2Result(result: ViewEvent.onCameraV2Result) {
        // The sheet dismisses right after this event, so the update is not cancelled with the
        // ViewModel (NonCancellable). The value assignment after it resumes on the main dispatcher.
        viewModelScope.launch(NonCancellable) {
            updateSoskomlapPhotoPathUseCase(
                UpdateSoskomlapPhotoPathUseCaseParam(
                    taskId = result.taskId,
                    path = result.path,
                    documentId = result.documentId,
                ),
            )
            // Reached only after the use case returns, so if the update throws, FinishScreen is
            // never emitted.
            _viewEffect.value = SingleEvent(ViewEffect.FinishScreen)
        }
    }

    private fun navigateToGallery(){
        _viewEffect.value = SingleEvent(ViewEffect.NavigateToGallery)
    }

    private fun handleGalleryResult(result: ViewEvent.OnGalleryResult) {
        // Unlike the camera V2 path, this launch is cancelled with the ViewModel, so clearing it
        // mid-update can skip both the save and FinishScreen.
        viewModelScope.launch {
            updateSoskomlapPhotoPathUseCase(
                UpdateSoskomlapPhotoPathUseCaseParam(
                    taskId = result.taskId,
                    path = result.path,
                    documentId = result.documentId,
                ),
            )
            _viewEffect.value = SingleEvent(ViewEffect.FinishScreen)
        }
    }
    fun onEvent(event: ViewEvent){
        // Only the two result events carrying a path reach the use case; the others only emit
        // effects.
        when(event){
            is ViewEvent.OnCameraClicked -> navigateToCamera()
            is ViewEvent.OnGalleryClicked -> navigateToGallery()
            is ViewEvent.OnCameraResult -> finishScreen()
            is ViewEvent.OnGalleryResult -> handleGalleryResult(event)
            is ViewEvent.onCameraV2Result -> handleCameraV2Result(event)
        }
    }
}
