/*
 * Loads a document's questionnaire, records answers and marks the task as done, driven by events
 * passed to onEvent. OnInit stores the task and document ids that the answer and save calls reuse
 * later, so it has to arrive first. Each list the questionnaire flow emits replaces the quiz in
 * the view state, while a load failure becomes a ShowError effect. Saving writes the done flag and
 * then emits Finish.
 */
package com.elnera.ukval.ui.quiz

import androidx.lifecycle.viewModelScope

import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.ukval.domain.model.UkValQuizDomain
import com.elnera.ukval.domain.usecase.GetUkValQuestionnaireUseCase
import com.elnera.ukval.domain.usecase.GetUkValQuestionnaireUseCaseParam
import com.elnera.ukval.domain.usecase.UpdateAnswerUseCase
import com.elnera.ukval.domain.usecase.UpdateAnswerUseCaseParam
import com.elnera.ukval.domain.usecase.UpdateIsQuestionDoneUseCase
import com.elnera.ukval.domain.usecase.UpdateIsQuestionDoneUseCaseParam

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * ViewModel for a question
 *
 */
class UkValQuizViewModel(
    private val getQuestionUseCase: GetUkValQuestionnaireUseCase,
    private val updateAnswerUseCase: UpdateAnswerUseCase,
    private val updateIsQuestionDoneUseCase: UpdateIsQuestionDoneUseCase,
) : BaseStateEffectViewModel<UkValQuizViewModel.ViewState, UkValQuizViewModel.ViewEffect>(
    ViewState(),
) {
    /**
     * Stays -1, and documentId stays empty, until OnInit runs; answer and save calls made before
     * then send these values.
     */
    private var taskId: Int = -1
    private var documentId: String = ""

    fun onEvent(event: Event) {
        when (event) {
            is Event.OnInit -> loadQuestion(event.taskId, event.documentId)
            is Event.OnClickAnswer -> updateAnswer(event.id, event.answer, event.isAnswered)
            is Event.OnClickSave -> updateIsQuestionDone()
        }
    }

    private fun loadQuestion(taskId: Int, documentId: String): Job =
        viewModelScope.launch {
            this@UkValQuizViewModel.taskId = taskId
            this@UkValQuizViewModel.documentId = documentId

            // A Left result is shown as an error; a Right holds a flow whose collection keeps this
            // coroutine alive, updating state on each emission.
            getQuestionUseCase.invoke(GetUkValQuestionnaireUseCaseParam(documentId)).fold(
                ifLeft = { setEffect { ViewEffect.ShowError(message = it.message) } },
                ifRight = {
                    it.collectLatest { questions: List<UkValQuizDomain> ->
                        setState {
                            // The empty check is needed because all() is true on an empty list:
                            // with no questions isQuestionDone is false, and with three questions
                            // of which two are answered it is also false.
                            copy(
                                quiz = questions,
                                isQuestionDone = questions.isNotEmpty() && questions.all { it.isAnswered },
                            )
                        }
                    }
                },
            )
        }

    private fun updateAnswer(
        id: Int,
        answer: Boolean,
        isAnswered: Boolean,
    ) {
        // State is not changed here; the screen sees the new answer only when the questionnaire
        // flow emits again.
        viewModelScope.launch {
            updateAnswerUseCase.invoke(
                UpdateAnswerUseCaseParam(
                    id = id,
                    answer = answer,
                    isAnswered = isAnswered,
                    documentId = documentId,
                ),
            )
        }
    }

    private fun updateIsQuestionDone() {
        viewModelScope.launch {
            updateIsQuestionDoneUseCase.invoke(
                UpdateIsQuestionDoneUseCaseParam(
                    taskId = taskId,
                    isQuestionDone = true,
                    documentId = documentId,
                ),
            )
            // Finish is sent only after the update call returns, and its result is not checked.
            setEffect { ViewEffect.Finish }
        }
    }

    sealed interface Event {
        data class OnInit(val taskId: Int, val documentId: String) : Event
        data class OnClickAnswer(val id: Int, val answer: Boolean, val isAnswered: Boolean) :
            Event

        object OnClickSave : Event
    }

    data class ViewState(
        val quiz: List<UkValQuizDomain> = emptyList(),
        val isQuestionDone: Boolean = false,
    ) : BaseViewState

    sealed class ViewEffect : BaseViewEffect {
        data class ShowError(val message: String) : ViewEffect()
        object Finish : ViewEffect()
    }
}
