/*
 * Keeps the task id and document id for the validation summary screen and sends them, with two
 * flags, to the update use case inside a coroutine. setTaskAndDocument is meant to run before
 * updateIsValidationDone; if it never runs, documentId stays an empty string and the task id is
 * whatever toIntOrZero returns for an unset LiveData value.
 */
package com.elnera.ukval.ui.validation.summary

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseViewModel
import com.elnera.common.extensions.toIntOrZero
import com.elnera.ukval.domain.usecase.UpdateIsValidationDoneUseCase
import com.elnera.ukval.domain.usecase.UpdateIsValidationDoneUseCaseParam
import kotlinx.coroutines.launch

class UKValidationSummaryViewModel(
    private val updateIsValidationDoneUseCase: UpdateIsValidationDoneUseCase
) : BaseViewModel() {
    private var taskId = MutableLiveData<Int>()
    private var documentId: String = ""

    fun setTaskAndDocument(taskId: Int, documentId: String) {
        this.taskId.value = taskId
        this.documentId = documentId
    }

    fun updateIsValidationDone(
        isValidationDone: Boolean,
        isSurveyValidated: Boolean
    ) {
        // The launch is bound to viewModelScope, so the update is cancelled if the ViewModel is
        // cleared before it ends.
        viewModelScope.launch {
            updateIsValidationDoneUseCase(
                UpdateIsValidationDoneUseCaseParam(
                    taskId = taskId.value.toIntOrZero(),
                    isValidationDone = isValidationDone,
                    isSurveyValidated = isSurveyValidated,
                    documentId = documentId
                )
            )
        }
    }
}
