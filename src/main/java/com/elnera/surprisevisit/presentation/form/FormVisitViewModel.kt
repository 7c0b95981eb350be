/*
 * Runs a paged visit questionnaire. Init stores the visit context in private fields and starts
 * loading the form for the task type, which sets page 1 and the page total in ViewState. Each edit
 * mutates the current page's nested QuestionAnswer tree in place and stores that page's
 * completeness in isFirstPage. Next advances until the last page, then saves through one of four
 * use cases, chosen by task type and the journey-tracking flag. Navigation, toasts and
 * image-source requests go out as Event-wrapped ViewEffects.
 */
package com.elnera.surprisevisit.presentation.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.data.Event
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.isFalse
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.toLongOrZero
import com.elnera.common.utils.ResultState
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.surprisevisit.data.local.entity.SurpriseVisitQuestion
import com.elnera.surprisevisit.domain.model.FormVisitQuestionDomain
import com.elnera.surprisevisit.domain.model.QuestionAnswer
import com.elnera.surprisevisit.domain.usecase.GetFormUseCase
import com.elnera.surprisevisit.domain.usecase.GetFormUseCaseParam
import com.elnera.surprisevisit.domain.usecase.SaveAnswerPostDisbFirestoreUseCase
import com.elnera.surprisevisit.domain.usecase.SaveAnswerPostDisbFirestoreUseCaseParam
import com.elnera.surprisevisit.domain.usecase.SaveFormAnswerFirestoreUseCase
import com.elnera.surprisevisit.domain.usecase.SaveFormAnswerFirestoreUseCaseParam
import com.elnera.surprisevisit.domain.usecase.SaveFormAnswerPostDisbUseCase
import com.elnera.surprisevisit.domain.usecase.SaveFormAnswerPostDisbUseCaseParam
import com.elnera.surprisevisit.domain.usecase.SaveFormAnswerUseCase
import com.elnera.surprisevisit.domain.usecase.SaveFormAnswerUseCaseParam
import com.elnera.surprisevisit.helper.SurpriseVisitEventTracker
import com.elnera.surprisevisit.presentation.model.SvPostDisbUiModel
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The private context fields below are filled only by ViewEvent.Init and read later by tracking
 * and saving, so events handled before Init see nulls and an empty visitId.
 */
class FormVisitViewModel(
    private val getFormUseCase: GetFormUseCase,
    private val saveFormAnswerUseCase: SaveFormAnswerUseCase,
    private val saveFormAnswerPostDisbUseCase: SaveFormAnswerPostDisbUseCase,
    private val saveFormAnswerFirestoreUseCase: SaveFormAnswerFirestoreUseCase,
    private val saveAnswerPostDisbFirestoreUseCase: SaveAnswerPostDisbFirestoreUseCase,
    private val surpriseVisitEventTracker: SurpriseVisitEventTracker,
    private val configManager: ConfigManager
) : BaseStateViewModel<FormVisitViewModel.ViewState>(ViewState()) {

    /**
     * Set to the number of questions on the first page when the form loads; nothing else in this
     * class reads it.
     */
    private var formItemCount = 0

    var taskType: TaskType? = null
        private set

    private var agentName: String? = null
    private var branchName: String? = null
    private var branchId: Int? = null

    var loan: SvPostDisbUiModel? = null
        private set

    private var taskId: Long? = null

    var borrowerName: String? = null
        private set

    /**
     * All one-shot effects are posted here, each wrapped in a fresh Event.
     */
    private val _viewEffects = MediatorLiveData<Event<ViewEffect>>()
    val viewEffects: LiveData<Event<ViewEffect>>
        get() = _viewEffects

    /**
     * Starts false. Each edit sets it to the current page's completeness, moving forward sets it
     * false and moving back sets it true. Back on page 1 reads it to choose between Finish and the
     * warning dialog.
     */
    val isFirstPage = MutableLiveData(false)

    private var visitId: String = ""

    fun setFormItemCount(formItemCount: Int) {
        this.formItemCount = formItemCount
    }

    /**
     * Null or empty names are skipped, so task types without a mapped event name track nothing.
     */
    fun trackEvent(analyticsEvent: String?) {
        if (!analyticsEvent.isNullOrEmpty()) {
            surpriseVisitEventTracker.trackEvent(analyticsEvent, agentName, branchName, branchId)
        }
    }

    /**
     * Depth-first search that mutates the matching item in place. CHOICE items copy answer and
     * note, and other types copy anyAnswer. The return leaves only the current recursion level, so
     * the parent keeps scanning its later siblings and their children. A questionId repeated in
     * another subtree is therefore updated too.
     */
    fun updateAnswer(
        currentForm: List<QuestionAnswer>,
        answer: QuestionAnswer
    ) {
        currentForm.forEach {
            if (it.questionId == answer.questionId) {
                it.isAnswered = true
                if (it.type == SurpriseVisitQuestion.Question.Type.CHOICE) {
                    it.answer = answer.answer
                    it.note = answer.note
                } else {
                    it.anyAnswer = answer.anyAnswer
                }
                return
            }
            it.child?.let { child ->
                updateAnswer(child, answer)
            }
        }
    }

    /**
     * A question is skipped when its trigger list does not contain parentAnswerId. The page is
     * incomplete if any remaining question fails its own check or has an incomplete child tree.
     */
    private fun isFormComplete(
        questionAnswers: List<QuestionAnswer>,
        parentAnswerId: String? = null
    ): Boolean {
        // An empty list counts as complete, so a question with an empty child list passes the
        // child check.
        if (questionAnswers.isEmpty()) return true
        questionAnswers.forEach { question ->
            if (question.trigger?.contains(parentAnswerId).isFalse()) return@forEach
            // Children are checked against this question's answer id: anyAnswer when it is
            // non-empty, otherwise answer. A question with no child list counts as complete here.
            val childAnswered =
                question.child?.let { child ->
                    var parentId =
                        if (question.anyAnswer.isNotNullOrEmpty()) question.anyAnswer
                        else question.answer
                    // Spinner answers are stored as the option text; children are triggered by the option id
                    if (question.type == SurpriseVisitQuestion.Question.Type.SPINNER) {
                        // findLast means that when several options share a desc, the last one's id
                        // is used. For example, text "A" on options with ids 3 and 7 gives 7. Text
                        // with no matching option is kept as is.
                        parentId =
                            question.options?.findLast { option -> option.desc == parentId }?.id
                                ?: parentId
                    }
                    // A null parentId becomes the string "null" here.
                    isFormComplete(child, parentId.toString())
                } ?: true
            // && binds tighter than ||, so a question fails when it is unanswered, or when it is
            // false with no note, a visible note field and null anyAnswer, or when its children
            // fail. For example, answer=false, note="", hideNote=false, anyAnswer=null fails, and
            // the same with note="x" passes.
            if (question.isAnswered.not() ||
                question.answer.not() &&
                (question.note.isNullOrEmpty() &&
                    question.hideNote.not() &&
                    question.anyAnswer == null) ||
                childAnswered.not()
            ) {
                return false
            }
        }
        return true
    }

    /**
     * The page index is count - 1, so count 1 reads form[0]. The edit is dropped when no form data
     * is loaded.
     */
    private fun onFormItemEdited(questionAnswer: QuestionAnswer) {
        val formQuestion =
            state.currentForm?.getDataOrNull()?.form?.get(state.count.toIntOrZero() - 1)?.question
        if (formQuestion != null) {
            updateAnswer(formQuestion, questionAnswer)
            isFirstPage.value = isFormComplete(formQuestion)
        }
    }

    private fun getInitialForm(
        taskType: TaskType
    ) {
        // If the use case returns Left, orNull yields null and nothing is collected. Each non-null
        // emission resets the state to page 1 with the new page total.
        viewModelScope.launch {
            getFormUseCase(
                GetFormUseCaseParam(taskType)
            )
                .orNull()
                ?.collect {
                    it?.let {
                        setState(
                            state.copy(
                                currentForm = ResultState.success(it),
                                count = 1,
                                formSize = it.form.size,
                                mitraLoan = loan
                            )
                        )
                        setFormItemCount(it.form[0].question.size)
                    }
                }
        }
    }

    /**
     * Reads the current page so a linked question's answer can pick the image source.
     */
    private fun onUploadImageClicked(questionAnswer: QuestionAnswer) {
        val question = state.currentForm?.getDataOrNull()?.form?.get(state.count.toIntOrZero() - 1)?.question
        val answer = questionAnswer.linkedId?.let { linkedId ->
            val linkedQuestion = question?.find { it.questionId == linkedId }
            val linkedAnswer = linkedQuestion?.anyAnswer?.lowercase()
            // A linked question without a non-blank anyAnswer blocks the upload: a toast names
            // that question and no picker effect is sent.
            if (linkedAnswer == null || linkedAnswer.isBlank()) {
                _viewEffects.value = Event(ViewEffect.ShowToast("Pilih ${linkedQuestion?.title} dahulu"))
                return
            }
            linkedAnswer
        }

        // The linked answer is lowercased first, so one containing "visit" in any case requests
        // the camera, and one without it requests the gallery.
        if (answer?.contains("visit").isFalse()) {
            _viewEffects.value = Event(ViewEffect.PickImageFromGalery)
        } else {
            _viewEffects.value = Event(ViewEffect.CapturePhoto)
        }
    }

    private fun goToNextPage() {
        // Only the four mapped task types track a page-finished event. POST_DISBURSEMENT and any
        // other type track nothing.
        val analyticsEvent = when (taskType) {
            TaskType.REPAYMENT -> "sv_form1_repay_finished"
            TaskType.DISBURSEMENT -> "sv_form1_disburse_finished"
            TaskType.UPK -> "sv_form1_upk_finished"
            TaskType.UK -> "sv_form1_uk_finished"
            else -> null
        }
        trackEvent(analyticsEvent)
        setState(state.copy(count = (state.count + 1).toIntOrZero()))
        isFirstPage.value = false
    }

    private fun goToPreviousPage() {
        // Only reached when count is not 1, so the page number stays at 1 or above.
        setState(state.copy(count = (state.count - 1).toIntOrZero()))
        isFirstPage.value = true
    }

    /**
     * Assumes event is Init; the cast throws for any other event, and handleEvent only calls this
     * for Init.
     */
    private fun reduceInit(event: ViewEvent, state: ViewState): ViewState {
        val initEvent = event as ViewEvent.Init
        return state.copy(documentId = initEvent.documentId)
    }

    private fun saveForm() {
        // Same mapping as goToNextPage, but for the final-page event names.
        val analyticsEvent = when (taskType) {
            TaskType.REPAYMENT -> "sv_form2_repay_finished"
            TaskType.DISBURSEMENT -> "sv_form2_disburse_finished"
            TaskType.UPK -> "sv_form2_upk_finished"
            TaskType.UK -> "sv_form2_uk_finished"
            else -> null
        }
        trackEvent(analyticsEvent)
        // Any exception from the chosen save is logged and swallowed, including the one thrown by
        // !! when no form data is loaded. In that case no effect is posted, and the screen gets
        // neither Finish nor a toast.
        viewModelScope.launch {
            try {
                if (taskType == TaskType.POST_DISBURSEMENT) {
                    if (configManager.isJourneyTrackingEnabled) {
                        savePostDisbFirestore()
                    } else {
                        savePostDisbLocal()
                    }
                } else {
                    if (configManager.isJourneyTrackingEnabled) {
                        saveFormFirestore()
                    } else {
                        saveFormLocal()
                    }
                }
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    /**
     * Right finishes the screen. Left shows the failure's message, and the user stays on the last
     * page and can retry by pressing Next again.
     */
    private suspend fun saveFormFirestore() {
        val param =
            SaveFormAnswerFirestoreUseCaseParam(
                documentId = state.documentId,
                visitId = visitId,
                answer = state.currentForm?.getDataOrNull()!!
            )
        when (val saveFormResult = saveFormAnswerFirestoreUseCase(param)) {
            is Either.Right -> _viewEffects.value = Event(ViewEffect.Finish)
            is Either.Left -> _viewEffects.value =
                Event(ViewEffect.ShowToast(saveFormResult.value.message))
        }
    }

    @Deprecated("Use saveFormFirestore")
    private suspend fun saveFormLocal() {
        // Unlike the Firestore path, this parameter carries no documentId.
        val param = SaveFormAnswerUseCaseParam(
            visitId = visitId,
            answer = state.currentForm?.getDataOrNull()!!
        )
        when (val saveFormResult = saveFormAnswerUseCase(param)) {
            is Either.Right -> _viewEffects.value = Event(ViewEffect.Finish)
            is Either.Left -> _viewEffects.value =
                Event(ViewEffect.ShowToast(saveFormResult.value.message))
        }
    }

    private suspend fun savePostDisbFirestore() {
        // Adds the loan from Init to the answers and document id.
        val param = SaveAnswerPostDisbFirestoreUseCaseParam(
            documentId = state.documentId,
            visitId = visitId,
            answer = state.currentForm?.getDataOrNull()!!,
            loan = loan
        )
        when (val saveResult = saveAnswerPostDisbFirestoreUseCase(param)) {
            is Either.Right -> _viewEffects.value = Event(ViewEffect.Finish)
            is Either.Left -> _viewEffects.value = Event(ViewEffect.ShowToast(saveResult.value.message))
        }
    }

    @Deprecated("Use savePostDisbFirestore")
    private suspend fun savePostDisbLocal() {
        // Carries the extra Init context (taskId, agent and branch names, loan) that the Firestore
        // variant does not take.
        val param = SaveFormAnswerPostDisbUseCaseParam(
            visitId = visitId,
            answer = state.currentForm?.getDataOrNull()!!,
            taskId = taskId.toLongOrZero(),
            agentName = agentName,
            branchName = branchName,
            loan = loan
        )
        when (val saveFormResult = saveFormAnswerPostDisbUseCase(param)) {
            is Either.Right -> _viewEffects.value = Event(ViewEffect.Finish)
            is Either.Left -> _viewEffects.value = Event(ViewEffect.ShowToast(saveFormResult.value.message))
        }
    }

    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> {
                // getInitialForm is launched before the remaining fields are assigned.
                visitId = event.visitId
                taskType = event.taskType
                getInitialForm(taskType = event.taskType)
                agentName = event.agentName
                branchName = event.branchName
                branchId = event.branchId
                loan = event.loan
                taskId = event.taskId
                borrowerName = event.borrowerName

                setState {
                    reduceInit(event, this)
                }
            }
            is ViewEvent.OnNextButtonClicked -> {
                // On the last page, Next saves instead of advancing. For example, with formSize 2,
                // Next on page 1 moves to page 2, and Next on page 2 saves. Before the form loads,
                // both values are 0, so Next goes straight to saveForm.
                if (state.count != state.formSize) {
                    goToNextPage()
                } else {
                    saveForm()
                }
            }
            is ViewEvent.OnFormItemEdited -> {
                onFormItemEdited(event.questionAnswer)
            }

            is ViewEvent.OnBackButtonClicked -> {
                // On page 1 there is no previous page, so back either finishes or asks for
                // confirmation, depending on isFirstPage.
                if (state.count == 1) {
                    if (isFirstPage.value.isTrue()) {
                        _viewEffects.value = Event(ViewEffect.Finish)
                    } else {
                        _viewEffects.value = Event(ViewEffect.ShowWarningDialog)
                    }
                } else {
                    goToPreviousPage()
                }
            }

            is ViewEvent.OnClickUploadImage -> onUploadImageClicked(event.questionAnswer)
        }
    }

    /**
     * count is the 1-based current page and stays 0 until a form is emitted. formSize is the
     * number of pages.
     */
    data class ViewState(
        val documentId: String = "",
        val currentForm: ResultState<FormVisitQuestionDomain>? = ResultState.initial(),
        val count: Int = 0,
        val formSize: Int = 0,
        val mitraLoan: SvPostDisbUiModel? = null
    ) : BaseViewState

    /**
     * Inputs from the screen, all handled by handleEvent.
     */
    sealed class ViewEvent {

        data class Init(
            val documentId: String,
            val visitId: String,
            val taskType: TaskType,
            val branchId: Int?,
            val branchName: String?,
            val agentName: String?,
            val loan: SvPostDisbUiModel?,
            val taskId: Long?,
            val borrowerName: String?
        ) : ViewEvent()

        data object OnNextButtonClicked : ViewEvent()

        class OnFormItemEdited(val questionAnswer: QuestionAnswer) : ViewEvent()

        object OnBackButtonClicked : ViewEvent()

        data class OnClickUploadImage(val questionAnswer: QuestionAnswer) : ViewEvent()
    }

    /**
     * Outputs for the screen, each posted once through viewEffects.
     */
    sealed class ViewEffect {
        object ShowWarningDialog : ViewEffect()
        object Finish : ViewEffect()
        object CapturePhoto : ViewEffect()
        object PickImageFromGalery : ViewEffect()
        data class ShowToast(val message: String) : ViewEffect()
    }
}
