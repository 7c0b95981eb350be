/*
 * Stores the progress value from the review screen. On confirm, it records the image path for a
 * document section and marks that section completed. setProgress must run before updatePath, or
 * both use cases receive 0.
 */
package com.elnera.document.presentation.photoreview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import arrow.core.getOrElse
import com.elnera.common.base.BaseViewModel
import com.elnera.document.domain.usecase.UpdateIsCompletedUseCase
import com.elnera.document.domain.usecase.UpdateIsCompletedUseCaseParam
import com.elnera.document.domain.usecase.UpdatePathUseCase
import com.elnera.document.domain.usecase.UpdatePathUseCaseParam
import com.elnera.superapppublic.data.local.enums.DocumentSectionKey
import com.elnera.superapppublic.domain.usecase.GetCurrentBlurThresholdUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch

@Instrumented
class DocumentPhotoReviewViewModel internal constructor(
    private val updatePathUseCase: UpdatePathUseCase,
    private val updateIsCompletedUseCase: UpdateIsCompletedUseCase,
    getCurrentBlurThresholdUseCase: GetCurrentBlurThresholdUseCase
) : BaseViewModel() {
    /**
     * Holds the value from the intent's "taskId" extra; readers fall back to 0 when it was never
     * set.
     */
    private val progressLiveData = MutableLiveData<Int>()
    /**
     * Falls back to 0 when the use case returns its error side.
     */
    private val blurThreshold = getCurrentBlurThresholdUseCase(null).getOrElse { 0 }

    fun setProgress(progress: Int) {
        progressLiveData.value = progress
    }

    fun updatePath(
        fieldKey: DocumentSectionKey,
        path: String
    ) {
        // Both calls run in order in one coroutine, so the completed flag is written only after
        // the path update call returns.
        viewModelScope.launch {
            updatePathUseCase(UpdatePathUseCaseParam(progressLiveData.value ?: 0, fieldKey, path))
            updateIsCompletedUseCase(
                UpdateIsCompletedUseCaseParam(
                    progressLiveData.value ?: 0, fieldKey,
                    true)
            )
        }
    }
}
