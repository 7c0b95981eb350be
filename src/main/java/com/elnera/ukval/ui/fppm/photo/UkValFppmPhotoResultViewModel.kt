/*
 * Saves a task's FPPM results through three use cases, each inside a coroutine in viewModelScope,
 * so the work is cancelled if this ViewModel is cleared. One method records the form URL and then
 * the done flag. The other stores a photo path for one FPPM type.
 */
package com.elnera.ukval.ui.fppm.photo

import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseViewModel
import com.elnera.ukpublic.domain.model.FormFPPM
import com.elnera.ukval.domain.enums.FppmType
import com.elnera.ukval.domain.usecase.UpdateFormFppmUseCase
import com.elnera.ukval.domain.usecase.UpdateFormFppmUseCaseParam
import com.elnera.ukval.domain.usecase.UpdateFppmPathUseCase
import com.elnera.ukval.domain.usecase.UpdateFppmPathUseCaseParam
import com.elnera.ukval.domain.usecase.UpdateIsFormDoneUseCase
import com.elnera.ukval.domain.usecase.UpdateIsFormDoneUseCaseParam
import kotlinx.coroutines.launch

class UkValFppmPhotoResultViewModel(
    private val updateFormFppmUseCase : UpdateFormFppmUseCase,
    private val updateIsFormDoneUseCase : UpdateIsFormDoneUseCase,
    private val updateFppmPathUseCase : UpdateFppmPathUseCase
) : BaseViewModel() {

    // Stores the form URL first, then marks the form as done.
    fun updateFormFppm(taskId : Int, url : String, documentId: String) {
        // Both calls run one after another in the same coroutine, so the done-flag update starts
        // only after the form update call has returned.
        viewModelScope.launch {
            updateFormFppmUseCase(UpdateFormFppmUseCaseParam(taskId, FormFPPM(url), documentId))
            updateIsFormDoneUseCase(UpdateIsFormDoneUseCaseParam(taskId,true, documentId))
        }
    }

    /**
     * Runs independently of updateFormFppm, so nothing orders a path update against a form update
     * made from another call.
     */
    fun updateFppmPath(taskId : Int, path : String, fppmType: FppmType, documentId: String) {
        viewModelScope.launch {
            updateFppmPathUseCase(UpdateFppmPathUseCaseParam(taskId, path, fppmType, documentId))
        }
    }
}
