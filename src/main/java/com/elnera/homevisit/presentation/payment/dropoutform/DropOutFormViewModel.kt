/*
 * Runs a drop-out questionnaire dialog: the screen sends ViewEvents to handleEvent, which updates
 * the ViewState kept by the base class and posts one-shot ViewEffects through viewEffect. OnStart
 * has to come first, because it stores taskId, loanId and any questions handed over, then either
 * fetches the form or reuses those questions. Each answer change swaps in the edited question by
 * id and reports whether every question now has an answer. Saving launches the save use case with
 * the current state and at once dismisses the dialog, passing the current questions back.
 */
package com.elnera.homevisit.presentation.payment.dropoutform

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.helper.SingleEvent
import com.elnera.common.utils.ResultState
import com.elnera.homevisit.domain.usecase.GetDropOutFormUseCase
import com.elnera.homevisit.domain.usecase.SaveDropOutFormValuesUseCase
import com.elnera.homevisit.domain.usecase.SaveDropOutFormValuesUseCaseParam
import com.elnera.superapppublic.domain.model.DropOutQuestion
import kotlinx.coroutines.launch

class DropOutFormViewModel(
    private val getDropOutFormUseCase: GetDropOutFormUseCase,
    private val saveDropOutFormValuesUseCase: SaveDropOutFormValuesUseCase
) : BaseStateViewModel<DropOutFormViewModel.ViewState>(
    initialState = ViewState()
) {

    /**
     * Effects are set through value rather than postValue, so every caller has to run on the main
     * thread, as viewModelScope does by default.
     */
    private val mutableEffect: MutableLiveData<SingleEvent<ViewEffect>> =
        MutableLiveData()
    val viewEffect: LiveData<SingleEvent<ViewEffect>> = mutableEffect

    private fun dismissDialog() {
        mutableEffect.value = SingleEvent(ViewEffect.DismissDialog(state.dropOutQuestions))
    }

    private fun loadDropOutForm() {
        viewModelScope.launch {
            setState(state.copy(getFormResult = ResultState.loading()))
            // A failed fetch drops the error and yields an empty list, so getFormResult still ends
            // as success, just with no questions.
            val dropOutQuestions = getDropOutFormUseCase(null).fold(
                {
                    emptyList()
                },
                {
                    it
                }
            )
            setState(
                state.copy(
                    getFormResult = ResultState.success(dropOutQuestions),
                    dropOutQuestions = dropOutQuestions
                )
            )
            mutableEffect.value = SingleEvent(ViewEffect.SetFormDataSource(dropOutQuestions))
        }
    }

    /**
     * Example: questions 1, 2 and 3 where only 3 lacks an answer; an event carrying question 3
     * with an answer replaces it, find returns null and SetFormHasFilled is posted. An id not in
     * the list changes nothing, and an empty-string answer still counts as unanswered.
     */
    private fun handleAnswerChange(answer: ViewEvent.OnChangeQuestionAnswer) {
        setState(
            state.copy(dropOutQuestions = state.dropOutQuestions.map {
                if (it.id == answer.dropOutQuestion.id) {
                    answer.dropOutQuestion
                } else {
                    it
                }
            })
        )

        // The form counts as filled once no question is left without an answer
        val questionNotAnswered = state.dropOutQuestions.find {
            it.answer.isNullOrEmpty()
        }

        if (questionNotAnswered == null) {
            mutableEffect.value = SingleEvent(ViewEffect.SetFormHasFilled)
        } else {
            mutableEffect.value = SingleEvent(ViewEffect.SetFormHasNotFilled)
        }
    }

    private fun handleStart(start: ViewEvent.OnStart) {
        setState(
            state.copy(
                dropOutQuestions = start.dropOutForm,
                taskId = start.taskId,
                loanId = start.loanId
            )
        )
        // Fetch the form only when no questions were handed over
        if (state.dropOutQuestions.isEmpty()) {
            loadDropOutForm()
        } else {
            setState(
                state.copy(getFormResult = ResultState.success(state.dropOutQuestions))
            )
            mutableEffect.value = SingleEvent(ViewEffect.SetFormDataSource(state.dropOutQuestions))
        }
    }

    /**
     * Returns the launched Job; the use case's result is not read here.
     */
    private fun saveFormAnswers() = viewModelScope.launch {
        val param = SaveDropOutFormValuesUseCaseParam(
            state.taskId,
            state.loanId,
            state.dropOutQuestions
        )
        saveDropOutFormValuesUseCase(param)
    }

    /**
     * Used as an expression over a sealed interface, so this when must stay exhaustive and a new
     * ViewEvent forces a new branch.
     */
    fun handleEvent(event: ViewEvent) = when (event) {
        is ViewEvent.OnClickSaveButton -> {
            saveFormAnswers()
            // The dialog is dismissed without waiting for the save, and no effect reports whether
            // it succeeded.
            dismissDialog()
        }

        is ViewEvent.OnChangeQuestionAnswer -> {
            handleAnswerChange(event)
        }

        is ViewEvent.OnStart -> {
            handleStart(event)
        }
    }

    /**
     * taskId and loanId stay 0 until OnStart sets them, so a save before OnStart would send zeros.
     */
    data class ViewState(
        val getFormResult: ResultState<List<DropOutQuestion>> = ResultState.initial(),
        val dropOutQuestions: List<DropOutQuestion> = emptyList(),
        val taskId: Int = 0,
        val loanId: Int = 0,
    ) : BaseViewState

    sealed interface ViewEvent
    {
        data class OnStart(val taskId: Int, val loanId: Int, val dropOutForm: List<DropOutQuestion>) : ViewEvent
        data class OnChangeQuestionAnswer(val dropOutQuestion: DropOutQuestion) : ViewEvent
        object OnClickSaveButton : ViewEvent
    }

    /**
     * Not sealed, so observers matching on it need an else branch.
     */
    interface ViewEffect {
        data class SetFormDataSource(val dropOutQuestions: List<DropOutQuestion>) : ViewEffect
        object SetFormHasFilled : ViewEffect
        object SetFormHasNotFilled : ViewEffect
        data class DismissDialog(val dropOutQuestions: List<DropOutQuestion>) : ViewEffect
    }
}
