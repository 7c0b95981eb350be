/*
 * Holds the review screen's state and turns view events into effects wrapped in SingleEvent, so
 * the activity acts on each one once. OnActivityStarted must come first, because it stores the
 * task id, image path and document id that saving reads later, and it emits ShowImage. Save runs
 * the path-update use case in viewModelScope and emits FinishScreen after it returns. Retake is
 * emitted directly with no state change.
 */
package com.elnera.soskomlap.presentation.photo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseViewModel
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.SingleEvent
import com.elnera.soskomlap.domain.usecase.UpdateSoskomlapPhotoPathUseCase
import com.elnera.soskomlap.domain.usecase.UpdateSoskomlapPhotoPathUseCaseParam
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch

@Instrumented
class SoskomlapPhotoReviewViewModel(
    private val updateSoskomlapPhotoPathUseCase: UpdateSoskomlapPhotoPathUseCase
) : BaseViewModel() {
    /**
     * Stays null until OnActivityStarted and is passed unchanged to the use case.
     */
    private var documentId: String? = null
    private val taskIdLiveData = MutableLiveData<Int>()
    private val imgPathLiveData = MutableLiveData<String>()
    private val viewEffectMutableLiveData = MutableLiveData<SingleEvent<ViewEffect>>()

    val viewEffect: LiveData<SingleEvent<ViewEffect>> = viewEffectMutableLiveData

    sealed interface ViewEvent {
        data class OnActivityStarted(val taskId: Int, val imgPath: String, val documentId : String?) : ViewEvent
        object OnButtonRetakeClicked : ViewEvent
        object OnButtonSaveClicked : ViewEvent
    }

    sealed interface ViewEffect {
        data class ShowImage(val imgPath: String) : ViewEffect
        object Retake : ViewEffect
        object FinishScreen : ViewEffect
    }

    private fun onActivityStarted(event: ViewEvent.OnActivityStarted) {
        postTaskId(event.taskId)
        showImage(event.imgPath)
        documentId = event.documentId
    }

    private fun onRetakeClicked() {
        viewEffectMutableLiveData.value = SingleEvent(ViewEffect.Retake)
    }

    private fun onSaveClicked() {
        viewModelScope.launch {
            // Values come from what OnActivityStarted stored; if it never ran, the path falls back
            // to "" and the task id goes through toIntOrZero.
            updateSoskomlapPhotoPathUseCase(
                UpdateSoskomlapPhotoPathUseCaseParam(
                    taskIdLiveData.value.toIntOrZero(),
                    imgPathLiveData.value ?: "",
                    documentId
                )
            )

            // Set only after the use-case call returns inside the coroutine, so the screen closes
            // once the update has finished; viewModelScope runs on the main thread, so assigning
            // value directly is allowed.
            viewEffectMutableLiveData.value = SingleEvent(ViewEffect.FinishScreen)
        }
    }

    private fun postTaskId(taskId: Int) {
        taskIdLiveData.value = taskId
    }

    private fun showImage(imgPath: String) {
        // The path is kept so onSaveClicked can send it later, and the ShowImage effect is what
        // makes the activity render it.
        imgPathLiveData.value = imgPath
        viewEffectMutableLiveData.value = SingleEvent(ViewEffect.ShowImage(imgPath))
    }

    /**
     * The activity's only entry point; the sealed interface makes the when exhaustive, so a new
     * event type must get a branch here.
     */
    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnActivityStarted -> onActivityStarted(event)
            is ViewEvent.OnButtonRetakeClicked -> onRetakeClicked()
            is ViewEvent.OnButtonSaveClicked -> onSaveClicked()
        }
    }
}
