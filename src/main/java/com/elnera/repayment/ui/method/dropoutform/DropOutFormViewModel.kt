/*
 * Runs a dialog form of drop-out questions for one participant. onStart stores the questions and
 * participant id it is given, and fetches the form only when that list is empty. Each answer
 * change replaces the question with the same id and reports whether every question now has an
 * answer. Saving starts the save use case and at once emits DismissDialog with the current
 * questions. State changes go through setState, and one-time UI actions go out through viewEffect.
 */
package com.elnera.repayment.ui.method.dropoutform

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.helper.SingleEvent
import com.elnera.common.utils.ResultState
import com.elnera.repayment.domain.usecase.GetDropOutFormUseCase
import com.elnera.repayment.domain.usecase.SaveDropOutFormValuesUseCase
import com.elnera.repayment.domain.usecase.SaveDropOutFormValuesUseCaseParam
import com.elnera.superapppublic.domain.model.DropOutQuestion
import kotlinx.coroutines.launch

class DropOutFormViewModel(
    private val getDropOutFormUseCase: GetDropOutFormUseCase,
    private val saveDropOutFormValuesUseCase: SaveDropOutFormValuesUseCase
) :
    BaseStateViewModel<DropOutFormViewModel.ViewState>(ViewState()) {

    /**
     * The value is set directly, which LiveData allows only on the main thread; viewModelScope
     * coroutines run there by default.
     */
    private val mutableViewEffect: MutableLiveData<SingleEvent<ViewEffect>> = MutableLiveData()
    val viewEffect: LiveData<SingleEvent<ViewEffect>>
        get() = mutableViewEffect

    data class ViewState(
        val getFormResult: ResultState<List<DropOutQuestion>> = ResultState.initial(),
        val dropOutQuestions: List<DropOutQuestion> = emptyList(),
        val participantId: Int = 0
    ) : BaseViewState

    interface ViewEffect {

        data class SetFormDataSource(val dropOutQuestions: List<DropOutQuestion>) : ViewEffect

        object SetFormHasNotFilled : ViewEffect

        object SetFormHasFilled : ViewEffect

        data class DismissDialog(val dropOutQuestions: List<DropOutQuestion>) : ViewEffect
    }

    sealed interface ViewEvent {

        data class OnStart(val participantId: Int, val dropOutForm: List<DropOutQuestion>) : ViewEvent

        object OnClickSaveButton : ViewEvent

        data class OnChangeQuestionAnswer(val dropOutQuestion: DropOutQuestion) : ViewEvent
    }

    /**
     * The save runs in its own coroutine, and the dismiss effect is posted without waiting for it,
     * carrying the questions as they stand at the click.
     */
    fun handleEvent(event: ViewEvent) = when (event) {
        ViewEvent.OnClickSaveButton -> {
            saveFormAnswers()
            dismissDialog()
        }
        is ViewEvent.OnChangeQuestionAnswer -> onChangeQuestionAnswer(event)
        is ViewEvent.OnStart -> onStart(event)
    }

    private fun dismissDialog() {
        mutableViewEffect.value = SingleEvent(ViewEffect.DismissDialog(state.dropOutQuestions))
    }

    private fun loadDropOutForm() {
        viewModelScope.launch {
            setState { copy(getFormResult = ResultState.loading()) }
            val result = getDropOutFormUseCase.invoke(null)
            val dataSource = when (result) {
                is Either.Right -> result.value
                is Either.Left -> emptyList()
            }
            // A Left result is stored as a success with an empty list, the same as a form that has
            // no questions.
            setState { copy(getFormResult = ResultState.success(dataSource), dropOutQuestions = dataSource) }
            mutableViewEffect.value = SingleEvent(ViewEffect.SetFormDataSource(dataSource))
        }
    }

    private fun onChangeQuestionAnswer(answer: ViewEvent.OnChangeQuestionAnswer) {
        // If the answer is for question id 3, only the entry with id 3 is replaced; an id not in
        // state leaves the list unchanged.
        val dataSource = state.dropOutQuestions.map { dropOutQuestion ->
            if (dropOutQuestion.id == answer.dropOutQuestion.id) answer.dropOutQuestion else dropOutQuestion
        }
        setState { copy(dropOutQuestions = dataSource) }

        // The form counts as filled only when no question is left without an answer
        val unansweredQuestion = state.dropOutQuestions.firstOrNull { it.answer.isNullOrEmpty() }
        when {
            unansweredQuestion == null -> mutableViewEffect.value = SingleEvent(ViewEffect.SetFormHasFilled)
            else -> mutableViewEffect.value = SingleEvent(ViewEffect.SetFormHasNotFilled)
        }
    }

    private fun onStart(start: ViewEvent.OnStart) {
        setState {
            copy(dropOutQuestions = start.dropOutForm, participantId = start.participantId)
        }
        when {
            // Questions passed in by the caller take priority; the fetch, called with a null
            // parameter, runs only when that list is empty.
            state.dropOutQuestions.isEmpty() -> loadDropOutForm()
            else -> {
                setState { copy(getFormResult = ResultState.success(state.dropOutQuestions)) }
                mutableViewEffect.value = SingleEvent(ViewEffect.SetFormDataSource(state.dropOutQuestions))
            }
        }
    }


    private fun saveFormAnswers() {
        viewModelScope.launch {
            // It sends the full question list, including unanswered ones, and the returned value
            // is not read.
            saveDropOutFormValuesUseCase.invoke(
                SaveDropOutFormValuesUseCaseParam(
                    state.participantId,
                    state.dropOutQuestions
                )
            )
        }
    }
}
