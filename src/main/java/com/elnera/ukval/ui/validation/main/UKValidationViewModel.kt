/*
 * Backs the UK validation screen by loading its sections, seeding new ones, signalling saves and
 * storing validation flags. The screen first calls setTaskIdAndDocumentId, which makes the
 * sections LiveData reload for that task and document. insertInitialSections copies the sections
 * of an empty NORMAL form into stored sections for the current task. The emit methods post save
 * effects to viewEffect, and updateIsValidationDone writes the validation flags in the background.
 */
package com.elnera.ukval.ui.validation.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.elnera.common.base.BaseViewModel
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.SingleEvent
import com.elnera.superapppublic.data.local.enums.FormType
import com.elnera.ukpublic.domain.usecase.GetEmptyFormUseCase
import com.elnera.ukpublic.domain.usecase.GetEmptyFormUseCaseParam
import com.elnera.ukval.domain.enums.ValidationStatus
import com.elnera.ukval.domain.model.SectionUkValDomain
import com.elnera.ukval.domain.model.UkValSections
import com.elnera.ukval.domain.usecase.GetSectionsUseCase
import com.elnera.ukval.domain.usecase.GetSectionsUseCaseParam
import com.elnera.ukval.domain.usecase.InsertSectionUkValUseCase
import com.elnera.ukval.domain.usecase.InsertSectionUkValUseCaseParam
import com.elnera.ukval.domain.usecase.UpdateIsValidationDoneUseCase
import com.elnera.ukval.domain.usecase.UpdateIsValidationDoneUseCaseParam
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.launch

@Instrumented
class UKValidationViewModel(
    private val getSectionsUseCase: GetSectionsUseCase,
    private val getEmptyFormUseCase: GetEmptyFormUseCase,
    private val insertSectionUkValUseCase: InsertSectionUkValUseCase,
    private val updateIsValidationDoneUseCase: UpdateIsValidationDoneUseCase
) : BaseViewModel() {

    /**
     * Only this class posts effects; observers get the read-only view below.
     */
    private val viewEffectEvents = MutableLiveData<SingleEvent<ViewEffect>>()
    val viewEffect: LiveData<SingleEvent<ViewEffect>> = viewEffectEvents

    private val taskIdLiveData = MutableLiveData<Int>()
    /**
     * A plain field rather than LiveData, so changing it alone does not reload sections; both the
     * switchMap lambda and insertInitialSections read it.
     */
    private var documentId: String = ""

    // Reloads the sections whenever a new task id is posted
    val sections: LiveData<List<UkValSections>> = taskIdLiveData.switchMap { taskId ->
        getSectionsUseCase(GetSectionsUseCaseParam(taskId, documentId)).getOrNull()?.asLiveData()
    }

    /**
     * postValue delivers the task id later on the main thread, so documentId is already assigned
     * when the switchMap lambda runs for that id.
     */
    fun setTaskIdAndDocumentId(taskId: Int, documentId: String) {
        taskIdLiveData.postValue(taskId)
        this.documentId = documentId
    }

    /**
     * If the empty form cannot be loaded, getOrNull yields null and an empty list is inserted
     * instead.
     */
    fun insertInitialSections() {
        viewModelScope.launch {
            val items = getEmptyFormUseCase(
                GetEmptyFormUseCaseParam(
                    formType = FormType.NORMAL
                )
            ).getOrNull()

            // Every section gets the task id currently held by taskIdLiveData as its owner, and
            // each starts as NOT_STARTED.
            val sections = items?.sections?.map {
                SectionUkValDomain(
                    icon = it.icon,
                    key = it.key,
                    surveyOwnerId = taskIdLiveData.value.toIntOrZero(),
                    title = it.title,
                    type = it.type,
                    validationStatus = ValidationStatus.NOT_STARTED
                )
            }

            // Uses the documentId stored at the time the coroutine runs.
            insertSectionUkValUseCase.invoke(
                InsertSectionUkValUseCaseParam(
                    sectionUkVal = sections ?: arrayListOf(),
                    documentId = documentId
                )
            )
        }
    }

    /**
     * Always reports validation as not done; for example, a count of 0 sends isSurveyValidated
     * true, while 3 sends false.
     */
    fun emitRevampSave(
        taskId: Int,
        unansweredQuestionCount: Int,
        documentId: String
    ) {
        // The survey counts as validated once no question is left unanswered
        viewEffectEvents.postValue(
            SingleEvent(
                ViewEffect.OnRevampSave(
                    taskId,
                    false,
                    unansweredQuestionCount <= 0,
                    documentId
                )
            )
        )
    }

    fun emitRevampSaveWithValidation(
        taskId: Int,
        isValidationDone: Boolean,
        unansweredQuestionCount: Int,
        documentId: String
    ) {
        // Same effect as emitRevampSave, but with the caller's isValidationDone passed through.
        viewEffectEvents.postValue(
            SingleEvent(
                ViewEffect.OnRevampSave(
                    taskId,
                    isValidationDone,
                    unansweredQuestionCount <= 0,
                    documentId = documentId
                )
            )
        )
    }

    /**
     * Runs in viewModelScope, so the update is cancelled if the ViewModel is cleared before it
     * finishes; the returned job lets the screen wait for it before it closes.
     */
    fun updateIsValidationDone(taskId: Int, isValidationDone: Boolean, isSurveyValidated: Boolean, documentId: String) =
        viewModelScope.launch {
            updateIsValidationDoneUseCase.invoke(
                UpdateIsValidationDoneUseCaseParam(
                    taskId, isValidationDone, isSurveyValidated, documentId
                )
            )
        }

    /**
     * The effects the screen reacts to; OnRevampSave carries the task, both flags and the document
     * id.
     */
    interface ViewEffect {
        data class OnLegacySave(val taskId: Int, val isSurveyValidated: Boolean) : ViewEffect

        data class OnRevampSave(
            val taskId: Int,
            val isValidationDone: Boolean,
            val isSurveyValidated: Boolean,
            val documentId: String
        ) : ViewEffect
    }
}
