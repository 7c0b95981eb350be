/*
 * Keeps the review screen's state and turns each ViewEvent into a ViewEffect published through one
 * LiveData. OnActivityStarted must arrive first, because it stores the image path and document id
 * that a later save reads and emits ShowImage. Retake emits only an effect. Save passes the stored
 * path and document id to the use case and emits FinishScreen after that call returns. Each effect
 * is wrapped in a SingleEvent.
 */
package com.elnera.sosialisasi.presentation.camera

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseViewModel
import com.elnera.common.helper.SingleEvent
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiPhotoPathUseCase
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiPhotoPathUseCaseParam
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch

@Instrumented
class SosialisasiCameraReviewViewModel(
    val updateSosialisasiPhotoPathUseCase: UpdateSosialisasiPhotoPathUseCase
) : BaseViewModel() {

    private val taskId = MutableLiveData<Int>()
    private val imagePath = MutableLiveData<String>()

    /**
     * A single LiveData holds only the latest effect, so a new effect replaces one that has not
     * yet been observed.
     */
    private val mutableViewEffect = MutableLiveData<SingleEvent<ViewEffect>>()
    val viewEffect: LiveData<SingleEvent<ViewEffect>> = mutableViewEffect

    /**
     * Stays empty until OnActivityStarted sets it.
     */
    private var documentId: String = ""

    private fun handleActivityStarted(event: ViewEvent.OnActivityStarted) {
        setTaskId(event.taskId)
        showImage(event.imgPath)
        documentId = event.documentId
    }

    private fun handleRetake() {
        mutableViewEffect.value = SingleEvent(ViewEffect.Retake)
    }

    private fun handleSaveClick() {
        viewModelScope.launch {
            // If no path was stored, an empty string is saved.
            updateSosialisasiPhotoPathUseCase.invoke(UpdateSosialisasiPhotoPathUseCaseParam(imagePath.value ?: "", documentId))
            // Set only after invoke returns. If invoke throws, this line is not reached and the
            // screen stays open. viewModelScope runs on the main thread, so assigning value is
            // allowed here.
            mutableViewEffect.value = SingleEvent(ViewEffect.FinishScreen)
        }
    }

    private fun setTaskId(id: Int) {
        taskId.value = id
    }

    private fun showImage(data: String) {
        // The path is stored so that save uses exactly the path that was shown.
        imagePath.value = data
        mutableViewEffect.value = SingleEvent(ViewEffect.ShowImage(data))
    }

    /**
     * The only public entry point. Each event type maps to one handler.
     */
    fun dispatchEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnActivityStarted -> handleActivityStarted(event)
            is ViewEvent.OnButtonRetakeClicked -> handleRetake()
            is ViewEvent.OnButtonSaveClicked -> handleSaveClick()
        }
    }

    @Instrumented
    sealed interface ViewEvent {
        @Instrumented
        object OnButtonRetakeClicked : ViewEvent
        @Instrumented
        object OnButtonSaveClicked : ViewEvent
        @Instrumented
        data class OnActivityStarted(val taskId: Int, val imgPath: String, val documentId: String) : ViewEvent
    }

    @Instrumented
    sealed interface ViewEffect {
        @Instrumented
        data class ShowImage(val imgPath: String) : ViewEffect
        @Instrumented
        object Retake : ViewEffect
        @Instrumented
        object FinishScreen : ViewEffect
    }
}
