/*
 * Schedules UK survey tasks for an agent and checks whether a national ID (the nik parameter) is
 * eligible, with a prefilled survey, before a task is created. The screen first sends
 * OnCheckUserBranchExistence, which loads and stores the branch id that every later create call
 * uses. getEligiblePrefilled fills the ViewState with eligibility, an optional PreFilledSurvey and
 * the chosen times. The screen then calls createSurveyTask or createSurveyTaskPreFilled. Every
 * create path builds both a local Task and a TaskFirestore and uses
 * configManager.isWalletFeatureEnabled to pick one: the local use cases when it is off, the V2
 * Firestore use cases when it is on.
 */
package com.elnera.uk.ui.schedule

import com.elnera.uk.domain.model.PreFilledSurvey.Companion.toPayload
import androidx.lifecycle.viewModelScope
import arrow.core.getOrElse
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.isNullOrZero
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.superapppublic.data.local.enums.SurveyStage
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.superapppublic.domain.usecase.DeleteTaskUseCase
import com.elnera.superapppublic.domain.usecase.DeleteTaskUseCaseParam
import com.elnera.superapppublic.domain.usecase.GetTaskByTypeAndSurveyIdUseCase
import com.elnera.superapppublic.domain.usecase.GetTaskByTypeAndSurveyIdUseCaseParam
import com.elnera.superapppublic.domain.usecase.GetUserBranchIdUseCase
import com.elnera.superapppublic.domain.usecase.GetUserCurrentIdUseCase
import com.elnera.superapppublic.domain.usecase.UpdateStartDateTimeUseCase
import com.elnera.superapppublic.domain.usecase.UpdateStartDateTimeUseCaseParam
import com.elnera.uk.data.local.model.EligibleProductWithMessage
import com.elnera.uk.domain.model.PreFilledSurvey
import com.elnera.uk.domain.usecase.CreateSurveyTaskPreFilledUseCase
import com.elnera.uk.domain.usecase.CreateSurveyTaskPreFilledUseCaseParam
import com.elnera.uk.domain.usecase.CreateSurveyTaskPreFilledV2UseCase
import com.elnera.uk.domain.usecase.CreateSurveyTaskPreFilledV2UseCaseParam
import com.elnera.uk.domain.usecase.CreateSurveyTaskUseCase
import com.elnera.uk.domain.usecase.CreateSurveyTaskUseCaseParam
import com.elnera.uk.domain.usecase.CreateSurveyTaskV2UseCase
import com.elnera.uk.domain.usecase.CreateSurveyTaskV2UseCaseParam
import com.elnera.uk.domain.usecase.GetEligibleAndPrefilledSurveyByNikUseCase
import com.elnera.uk.domain.usecase.GetEligibleAndPrefilledSurveyByNikUseCaseParam
import com.elnera.uk.domain.usecase.GetUkByIdUseCaseParam
import com.elnera.uk.domain.usecase.GetUkDocumentIdByIdUseCase
import com.elnera.uk.domain.usecase.UpdateStartDateTimeFirestoreUseCase
import com.elnera.uk.domain.usecase.UpdateStartDateTimeFirestoreUseCaseParam
import com.elnera.ukpublic.data.firestore.model.PayloadUkFirestoreModel
import com.elnera.ukpublic.domain.usecase.GetSurveyByTaskIdUseCase
import com.elnera.ukpublic.domain.usecase.GetSurveyByTaskIdUseCaseParam
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

/**
 * Gets all data access through injected use cases, and dates through DateHelperWrapper. State goes
 * out through setState and one-shot effects through setEffect, both inherited from
 * BaseStateEffectViewModel.
 */
class UkScheduleVm(
    private val createSurveyTaskPreFilledUseCase: CreateSurveyTaskPreFilledUseCase,
    private val createSurveyTaskPreFilledV2UseCase: CreateSurveyTaskPreFilledV2UseCase,
    private val createSurveyTaskUseCase: CreateSurveyTaskUseCase,
    private val createSurveyTaskV2UseCase: CreateSurveyTaskV2UseCase,
    private val getEligibleAndPrefilledSurveyByNikUseCase: GetEligibleAndPrefilledSurveyByNikUseCase,
    private val getUserCurrentIdUseCase: GetUserCurrentIdUseCase,
    private val getUserBranchIdUseCase: GetUserBranchIdUseCase,
    private val getTaskByTypeAndSurveyIdUseCase: GetTaskByTypeAndSurveyIdUseCase,
    private val getSurveyByTaskIdUseCase: GetSurveyByTaskIdUseCase,
    private val getUkDocumentIdByIdUseCase: GetUkDocumentIdByIdUseCase,
    private val updateStartDateTimeFirestoreUseCase: UpdateStartDateTimeFirestoreUseCase,
    private val updateStartDateTimeUseCase: UpdateStartDateTimeUseCase,
    private val deleteTaskUseCase: DeleteTaskUseCase,
    private val dateHelperWrapper: DateHelperWrapper,
    private val configManager: ConfigManager,
) : BaseStateEffectViewModel<UkScheduleVm.ViewState, UkScheduleVm.ViewEffect>(UkScheduleVm.ViewState()) {

    /**
     * Only updateResultState writes the result fields, and it replaces all of them at once;
     * getEligiblePrefilled also clears isSuccess and sets isLoading while a request runs.
     * isSuccess stays null until the first eligibility check ends.
     */
    data class ViewState(
        val statusCode: Int? = null,
        val errorMessage: String? = null,
        val isSuccess: Boolean? = null,
        val isLoading: Boolean = false,
        val preFilledSurvey: PreFilledSurvey? = null,
        val isModal: Boolean = false,
        val startTime: String? = null,
        val endTime: String? = null,
        val isEligible: Boolean = false,
    ) : BaseViewState

    /**
     * The only event routed through onViewEvent. The create and eligibility calls are plain public
     * methods instead.
     */
    sealed interface ViewEvent {
        data object OnCheckUserBranchExistence : ViewEvent
    }

    /**
     * One-shot signals: the outcome of the branch check, or a failed V2 create or create-prefilled
     * call.
     */
    sealed interface ViewEffect : BaseViewEffect {
        data object ShowDataInitial : ViewEffect
        data object ShowErrorBranchNotFoundMessage : ViewEffect
        data object ShowErrorMessage : ViewEffect
    }

    /**
     * Stays 0 until checkUserBranchExistence has finished, so a create call made before that sends
     * branchId 0 to the use cases.
     */
    private var branchId = 0

    fun onViewEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnCheckUserBranchExistence -> checkUserBranchExistence()
        }
    }

    /**
     * A failed lookup falls back to 0 and is reported like a missing branch. No state is changed;
     * only an effect is emitted.
     */
    private fun checkUserBranchExistence() {
        viewModelScope.launch {
            branchId = getUserBranchIdUseCase(null).getOrElse { 0 }
            // branchId is a non-null Int, so isNullOrZero only catches 0, and the extra check
            // rejects negatives. For example, -1 gives ShowErrorBranchNotFoundMessage and 42 gives
            // ShowDataInitial.
            if (branchId.isNullOrZero() || branchId < 0) {
                setEffect {
                    ViewEffect.ShowErrorBranchNotFoundMessage
                }
            } else {
                setEffect {
                    ViewEffect.ShowDataInitial
                }
            }
        }
    }

    /**
     * Creates a new, non-prefilled survey task for the given person and time window. Only a
     * failure on the V2 (wallet) path reaches the UI, as ShowErrorMessage. The non-wallet call's
     * result is not read.
     */
    fun createSurveyTask(
        fullName: String,
        startTime: String,
        endTime: String,
        nik: String,
        isNetworkAvailable: Boolean
    ) {
        // Runs synchronously, before the coroutine starts, and falls back to user id 0 if the
        // lookup fails.
        val userId = getUserCurrentIdUseCase(null).getOrElse { 0 }
        // Both times are parsed, then formatted again with the device's current zone offset, so
        // the stored start and end carry that offset.
        val zoneOffset = dateHelperWrapper.getZoneOffset().toString()
        val startDateTime = dateHelperWrapper.parseTimeString(startTime)
        val endDateTime = dateHelperWrapper.parseTimeString(endTime)
        val startTimeStr = dateHelperWrapper.formatTimeWithOffset(startDateTime, zoneOffset)
        val endTimeStr = dateHelperWrapper.formatTimeWithOffset(endDateTime, zoneOffset)
        // Local task record, used only when the wallet flag is off.
        val task = Task(
            type = TaskType.UK,
            assigneeType = "AGENT",
            assigneeId = userId,
            targetType = TargetType.SURVEY,
            isTaskNew = true,
            startDateTime = startTimeStr,
            endDateTime = endTimeStr,
            status = TaskStatus.PENDING
        )
        // Firestore task record, used only when the wallet flag is on. New-task status is recorded
        // in the payload here, while the local Task sets it as a field.
        val taskFirestore = TaskFirestore<PayloadUkFirestoreModel, JsonObject>(
            type = TaskType.UK,
            startDateTime = startTimeStr,
            endDateTime = endTimeStr,
            status = TaskStatus.IN_PROGRESS,
            assigneeId = userId,
            assigneeType = "AGENT",
            targetType = TargetType.SURVEY,
            payload = PayloadUkFirestoreModel(isTaskNew = true)
        )
        viewModelScope.launch {
            // The flag is read inside the coroutine, when it runs, not when the method is called.
            if (configManager.isWalletFeatureEnabled.not()) {
                createSurveyTaskUseCase(
                    CreateSurveyTaskUseCaseParam(
                        task = task,
                        branchId = branchId,
                        nik = nik,
                        isNetworkAvailable = isNetworkAvailable,
                        fullName = fullName
                    )
                )
            } else {
                val result = createSurveyTaskV2UseCase.invoke(
                    CreateSurveyTaskV2UseCaseParam(
                        taskFirestore = taskFirestore,
                        branchId = branchId,
                        nik = nik,
                        isNetworkAvailable = isNetworkAvailable,
                        fullName = fullName
                    )
                )
                // A Left gives one ShowErrorMessage effect. A Right changes nothing, and no
                // success state or effect is set.
                result.fold(
                    ifLeft = {
                        setEffect {
                            ViewEffect.ShowErrorMessage
                        }
                    },
                    ifRight = { }
                )
            }
        }

    }

    /**
     * Creates or reuses a task for a prefilled survey, depending on whether a UK task already
     * exists for preFilledSurvey.id and on the survey's stage. The times are converted the same
     * way as in createSurveyTask. Unlike that method, every path here passes isNetworkAvailable =
     * true where the use case takes it.
     */
    fun createSurveyTaskPreFilled(
        startTime: String,
        endTime: String,
        fullName: String,
        nik: String,
        preFilledSurvey: PreFilledSurvey
    ) {
        val userId = getUserCurrentIdUseCase(null).getOrElse { 0 }
        val zoneOffset = dateHelperWrapper.getZoneOffset().toString()
        val startDateTime = dateHelperWrapper.parseTimeString(startTime)
        val endDateTime = dateHelperWrapper.parseTimeString(endTime)
        val startTimeStr = dateHelperWrapper.formatTimeWithOffset(startDateTime, zoneOffset)
        val endTimeStr = dateHelperWrapper.formatTimeWithOffset(endDateTime, zoneOffset)

        // Unlike the Task in createSurveyTask, this one starts IN_PROGRESS, not PENDING.
        val task = Task(
            type = TaskType.UK,
            assigneeType = "AGENT",
            assigneeId = userId,
            targetType = TargetType.SURVEY,
            startDateTime = startTimeStr,
            endDateTime = endTimeStr,
            isTaskNew = true,
            status = TaskStatus.IN_PROGRESS
        )
        // Built the same way as in createSurveyTask, and sent only on the wallet path.
        val taskFirestore = TaskFirestore<PayloadUkFirestoreModel, JsonObject>(
            type = TaskType.UK,
            startDateTime = startTimeStr,
            endDateTime = endTimeStr,
            status = TaskStatus.IN_PROGRESS,
            assigneeId = userId,
            assigneeType = "AGENT",
            targetType = TargetType.SURVEY,
            payload = PayloadUkFirestoreModel(isTaskNew = true)
        )

        viewModelScope.launch {
            // orNull turns a failed lookup into null, so an error is handled the same way as "no
            // existing task".
            val existingTask = getTaskByTypeAndSurveyIdUseCase.invoke(
                GetTaskByTypeAndSurveyIdUseCaseParam(
                    type = TaskType.UK,
                    surveyId = preFilledSurvey.id
                )
            ).orNull()
            // A new prefilled task is created when the survey asks to keep its existing UUID, even
            // if a task exists, or when no task exists. Only then is the prefilled create used
            // directly, without looking at the stage.
            if (preFilledSurvey.isUseExistingUUID || existingTask == null) {
                if (configManager.isWalletFeatureEnabled.not()) {
                    createSurveyTaskPreFilledUseCase.invoke(
                        CreateSurveyTaskPreFilledUseCaseParam(
                            task = task,
                            branchId = branchId,
                            preFilledSurvey = preFilledSurvey
                        )
                    )
                } else {
                    val result = createSurveyTaskPreFilledV2UseCase.invoke(
                        CreateSurveyTaskPreFilledV2UseCaseParam(
                            taskFirestore = taskFirestore,
                            branchId = branchId,
                            preFilledSurvey = preFilledSurvey.toPayload()
                        )
                    )
                    result.fold(
                        ifLeft = {
                            setEffect {
                                ViewEffect.ShowErrorMessage
                            }
                        },
                        ifRight = { }
                    )
                }
            } else {
                // From here on, existingTask is non-null, and the survey's stage decides between
                // replacing the task and reusing it.
                when (preFilledSurvey.stage) {
                    // For a closed stage, the old task is deleted first and a plain, non-prefilled
                    // task is created in its place, so the prefilled answers are not carried over.
                    // The delete result is not checked before the create.
                    SurveyStage.REJECTED, SurveyStage.ARCHIVED, SurveyStage.ARCHIVED_SYSTEM -> {
                        deleteTaskUseCase.invoke(DeleteTaskUseCaseParam(existingTask.id))
                        if (configManager.isWalletFeatureEnabled.not()) {
                            createSurveyTaskUseCase.invoke(
                                CreateSurveyTaskUseCaseParam(
                                    task = task,
                                    branchId = branchId,
                                    nik = nik,
                                    isNetworkAvailable = true,
                                    fullName = fullName
                                )
                            )
                        } else {
                            val result = createSurveyTaskV2UseCase.invoke(
                                CreateSurveyTaskV2UseCaseParam(
                                    taskFirestore = taskFirestore,
                                    branchId = branchId,
                                    nik = nik,
                                    isNetworkAvailable = true,
                                    fullName = fullName
                                )
                            )
                            // As in createSurveyTask, only a V2 failure gives ShowErrorMessage.
                            result.fold(
                                ifLeft = {
                                    setEffect {
                                        ViewEffect.ShowErrorMessage
                                    }
                                },
                                ifRight = { }
                            )
                        }
                    }

                    else -> {
                        // Any other stage reuses the existing task when its survey or document can
                        // still be found, and only changes its times. Otherwise it falls back to a
                        // fresh prefilled create.
                        if (configManager.isWalletFeatureEnabled.not()) {
                            val survey = getSurveyByTaskIdUseCase.invoke(
                                GetSurveyByTaskIdUseCaseParam(existingTask.id)
                            ).orNull()
                            // A failed lookup also gives null here, so an error leads to a new
                            // prefilled task rather than a time update.
                            if (survey == null) {
                                createSurveyTaskPreFilledUseCase.invoke(
                                    CreateSurveyTaskPreFilledUseCaseParam(
                                        task = task,
                                        branchId = branchId,
                                        preFilledSurvey = preFilledSurvey
                                    )
                                )
                            } else {
                                // A null formatted time is sent as an empty string, because the
                                // update param takes non-null strings.
                                updateStartDateTimeUseCase.invoke(
                                    UpdateStartDateTimeUseCaseParam(
                                        taskId = existingTask.id,
                                        startDateTime = startTimeStr ?: "",
                                        endDateTime = endTimeStr ?: ""
                                    )
                                )
                            }
                        } else {
                            // On the wallet path, the existing task id is turned into a Firestore
                            // document id. That document is then updated instead of the local
                            // task.
                            val survey = getUkDocumentIdByIdUseCase.invoke(
                                GetUkByIdUseCaseParam(existingTask.id)
                            ).orNull()
                            // If the document id is null or empty, it is treated as not found, and
                            // a new prefilled V2 task is created. This call's result is not folded
                            // into an effect.
                            if (survey.isNotNullOrEmpty()) {
                                updateStartDateTimeFirestoreUseCase.invoke(
                                    UpdateStartDateTimeFirestoreUseCaseParam(
                                        documentId = survey!!,
                                        startDateTime = startTimeStr ?: "",
                                        endDateTime = endTimeStr ?: ""
                                    )
                                )
                            } else {
                                createSurveyTaskPreFilledV2UseCase.invoke(
                                    CreateSurveyTaskPreFilledV2UseCaseParam(
                                        taskFirestore = taskFirestore,
                                        branchId = branchId,
                                        preFilledSurvey = preFilledSurvey.toPayload()
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces every result field in one copy, so fields from an earlier result are never kept. A
     * null errorState clears statusCode and errorMessage, and isLoading always ends as false.
     * isSuccess is true only for SUCCESS, and isEligible only for SUCCESS_DISCONNECTED. So ERROR
     * sets both to false, and SUCCESS_DISCONNECTED gives isSuccess false with isEligible true.
     */
    private fun updateResultState(
        resultState: ResultState,
        errorState: Pair<Int?, String?>?,
        defaultTime: Pair<String, String>,
        preFilledSurvey: PreFilledSurvey?,
        isModal: Boolean = false
    ) {
        setState {
            copy(
                statusCode = errorState?.first,
                errorMessage = errorState?.second,
                isSuccess = resultState == ResultState.SUCCESS,
                isLoading = false,
                preFilledSurvey = preFilledSurvey,
                isModal = isModal,
                startTime = defaultTime.first,
                endTime = defaultTime.second,
                isEligible = resultState == ResultState.SUCCESS_DISCONNECTED,
            )
        }
    }


    /**
     * Checks eligibility for nik and stores the outcome together with the times passed in, so the
     * screen can show them again next to the result.
     */
    fun getEligiblePrefilled(nik: String, startTime: String, endTime: String) {
        // Sets loading and clears the last outcome before the request, so observers can tell a
        // running check from a finished one.
        setState(state.copy(isSuccess = null, isLoading = true))
        viewModelScope.launch {
            val result =
                getEligibleAndPrefilledSurveyByNikUseCase.invoke(GetEligibleAndPrefilledSurveyByNikUseCaseParam(nik))

            // A Left whose code reads as 1000 becomes SUCCESS_DISCONNECTED, and any other code
            // becomes ERROR. For example, code "1000" gives isEligible true, while "abc" turns
            // into 0 and gives ERROR. Both keep error.message in errorMessage and set no
            // statusCode or survey.
            result.fold(
                ifLeft = { error ->
                    updateResultState(
                        if (error.code.toIntOrZero() == 1000) ResultState.SUCCESS_DISCONNECTED else ResultState.ERROR,
                        Pair(null, error.message),
                        Pair(startTime, endTime),
                        null
                    )
                },
                ifRight = { data ->
                    handleEligibleProduct(data, startTime, endTime)
                }
            )
        }
    }

    /**
     * Maps a successful response into state. Eligible gives SUCCESS with an optional prefilled
     * survey. Not eligible gives ERROR with the server message and its isModal flag.
     */
    private fun handleEligibleProduct(
        data: EligibleProductWithMessage,
        startTime: String,
        endTime: String
    ) {
        if (data.isEligible) {
            val resultState = ResultState.SUCCESS
            val pair = Pair(startTime, endTime)
            // The survey is kept only when raw is present and non-empty. An empty raw, a null raw
            // or a null survey all give null. For example, raw "" gives null, and a non-empty raw
            // is converted with toPrefilledSurvey.
            val survey = if (data.survey?.raw?.isEmpty() == true) {
                null
            } else if (data.survey?.raw != null) {
                data.survey?.toPrefilledSurvey()
            } else null
            updateResultState(resultState, null, pair, survey)
        } else {
            // Only this branch passes isModal through. Every other caller leaves it at the
            // default, false.
            updateResultState(
                ResultState.ERROR,
                Pair(null, data.errorMessage),
                Pair(startTime, endTime),
                null,
                data.isModal
            )
        }
    }

}
