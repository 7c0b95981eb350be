/*
 * Reschedules or deletes one task and exposes the change schedules for a chosen date. Callers
 * first set the task id, task type, document id, selected index and date, because the work methods
 * read these fields at the time they are called. updateSchedule picks one of four routes: a
 * Firestore update, the monitoring use case, the surprise visit use case, or the schedule
 * repository. The routes report their outcome through updateResult as a success flag plus a
 * message. deleteTaskInServer attaches a status flow to deleteResult, but its failures also land
 * in updateResult. Schedules flow from userId and scheduleDate through a switchMap, and reach
 * scheduleList only between observeScheduleList and stopObservingSchedules.
 */
package com.elnera.superapp.ui.changeschedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import arrow.core.Either

import com.elnera.common.base.BaseViewModel
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.data.local.model.ChangeSchedule
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.isNullOrZero
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.PairLiveData
import com.elnera.common.utils.SuperAppFailure
import com.elnera.monitoring.data.remote.model.MonitoringRescheduleRequest
import com.elnera.monitoring.domain.usecase.UpdateMonitoringScheduleUseCase
import com.elnera.monitoring.domain.usecase.UpdateMonitoringScheduleUseCaseParam
import com.elnera.superapp.connection.model.UpdateTaskSchedule
import com.elnera.superapp.domain.repository.ScheduleRepository
import com.elnera.superapp.helper.HomeDraftEventTracker
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import com.elnera.superapppublic.domain.usecase.UpdateRescheduleTaskFirestoreUseCase
import com.elnera.superapppublic.domain.usecase.UpdateRescheduleTaskFirestoreUseCaseParam
import com.elnera.superapppublic.domain.usecase.UpdateStartDateTimeUseCase
import com.elnera.superapppublic.domain.usecase.UpdateStartDateTimeUseCaseParam
import com.elnera.surprisevisit.data.remote.model.SurpriseVisitRescheduleRequest
import com.elnera.surprisevisit.domain.usecase.UpdateSurpriseVisitScheduleUseCase
import com.elnera.surprisevisit.domain.usecase.UpdateSurpriseVisitScheduleUseCaseParam
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

@Instrumented
class ChangeTaskScheduleViewModel(
    private val scheduleRepository: ScheduleRepository,
    private val taskRepository: TaskRepositoryPublic,
    private val updateMonitoringScheduleUseCase: UpdateMonitoringScheduleUseCase,
    private val updateSurpriseVisitScheduleUseCase: UpdateSurpriseVisitScheduleUseCase,
    private val homeDraftEventTracker: HomeDraftEventTracker,
    private val userManagerPreferences: UserManagerPreferences,
    private val updateStartDateTimeUseCase: UpdateStartDateTimeUseCase,
    private val updateRescheduleTaskFirestoreUseCase: UpdateRescheduleTaskFirestoreUseCase,
    private val configManager: ConfigManager,
    private val coroutineDispatcher: CoroutineDispatcher,
) : BaseViewModel() {
    /**
     * Stays null until setTaskType is called. With a null type, updateSchedule falls through to
     * the repository branch.
     */
    private var taskType: TaskType? = null
    /**
     * Read only by the Firestore condition in updateSchedule. A null or zero index lets a UK task
     * take the Firestore route.
     */
    private var selectedIndex: Int? = null

    /**
     * The first value is success and the second is an error message, which is empty on success.
     * Delete failures are also posted here, not to deleteResult.
     */
    val updateResult = MediatorLiveData<Pair<Boolean, String>>()
    /**
     * Receives only the success pair from handleDeleteResponse.
     */
    val deleteResult = MediatorLiveData<Pair<Boolean, String>>()

    /**
     * Read at call time by every update and delete path. An unset id is sent as 0.
     */
    private val taskId = MutableLiveData<Int>()
    private val documentId = MutableLiveData<String>()
    /**
     * Keeps the source added by the last delete call so the next call can detach it. Otherwise
     * later emissions from older flows would still reach handleDeleteResponse.
     */
    private var deleteSource: LiveData<*>? = null

    private val userId = MutableLiveData<Int>()
    private val scheduleDate = MutableLiveData<String>()

    // LiveData which contains the filtered change schedules based on the current user data and the assignment date
    private val filteredSchedules = PairLiveData(userId, scheduleDate).switchMap {
        // switchMap drops the previous repository LiveData each time the pair emits, so only the
        // latest user and date query feeds filteredSchedules.
        fetchSchedules(it)
    }

    // The filtered schedule date and schedules
    val scheduleList = MediatorLiveData<Pair<String, List<ChangeSchedule>>>()

    /**
     * Gives the pair a user id before any date is set or any observer attaches.
     */
    init {
        //Get the user id at the initialization of the view model
        userId.value = userManagerPreferences.getUserId()
    }

    /**
     * A null user id becomes 0 and a null date becomes empty text. If the repository returns null,
     * an empty-list LiveData stands in so switchMap still gets a source.
     */
    private fun fetchSchedules(dataPair: Pair<Int?, String?>): LiveData<List<ChangeSchedule>> {
        return taskRepository.observeChangeSchedules(
            dataPair.first ?: 0,
            dataPair.second.orEmpty()
        ) ?: MutableLiveData(emptyList())
    }

    /**
     * The request takes end time, reason and start time in that order.
     */
    private fun updateMonitoringSchedule(updateTaskSchedule: UpdateTaskSchedule) {
        viewModelScope.launch {
            val result = updateMonitoringScheduleUseCase(
                UpdateMonitoringScheduleUseCaseParam(
                    taskId.value.toIntOrZero(),
                    MonitoringRescheduleRequest(
                        updateTaskSchedule.endDateTime,
                        updateTaskSchedule.rescheduleReason,
                        updateTaskSchedule.startDateTime,
                    )
                )
            )

                        // Left carries a failure whose message is posted. Right records the
                        // reschedule event with the user's id, name and branch, then posts
                        // success.
                        when (result) {
                is Either.Left -> updateResult.value =
                    false to result.value.message

                is Either.Right -> {
                    homeDraftEventTracker.trackDraftTaskRescheduled(
                        userManagerPreferences.getUserId(),
                        userManagerPreferences.getFullName(),
                        userManagerPreferences.getBranchName()
                    )
                    updateResult.value = true to ""
                }
            }
        }
    }

    private fun updateRescheduleTask(updateTaskSchedule: UpdateTaskSchedule) {
        // This guard is what keeps the taskType!! below from throwing.
        if (taskType == null) return
        viewModelScope.launch {
            // Only the document id, start, end and type are sent; the reschedule reason is not.
            val result = updateRescheduleTaskFirestoreUseCase(
                UpdateRescheduleTaskFirestoreUseCaseParam(
                    documentId = documentId.value.orEmpty(),
                    startDateTime = updateTaskSchedule.startDateTime,
                    endDateTime = updateTaskSchedule.endDateTime,
                    taskType = taskType!!
                )
            )

            when (result) {
                is Either.Left -> updateResult.value =
                    false to result.value.message
                is Either.Right -> {
                    homeDraftEventTracker.trackDraftTaskRescheduled(
                        userManagerPreferences.getUserId(),
                        userManagerPreferences.getFullName(),
                        userManagerPreferences.getBranchName()
                    )
                    updateResult.value = true to ""
                }
            }
        }
    }

    /**
     * Follows the same shape as the monitoring path, using the surprise visit request and use
     * case.
     */
    private fun updateSurpriseVisitSchedule(updateTaskSchedule: UpdateTaskSchedule) {
        viewModelScope.launch {
            val result = updateSurpriseVisitScheduleUseCase(
                UpdateSurpriseVisitScheduleUseCaseParam(
                    taskId.value.toIntOrZero(),
                    SurpriseVisitRescheduleRequest(
                        updateTaskSchedule.endDateTime,
                        updateTaskSchedule.rescheduleReason,
                        updateTaskSchedule.startDateTime,
                    )
                )
            )

            when (result) {
                is Either.Left -> updateResult.value =
                    false to result.value.message

                is Either.Right -> {
                    homeDraftEventTracker.trackDraftTaskRescheduled(
                        userManagerPreferences.getUserId(),
                        userManagerPreferences.getFullName(),
                        userManagerPreferences.getBranchName()
                    )
                    updateResult.value = true to ""
                }
            }
        }
    }

    /**
     * Pairs the list with the date held at publish time, so a list always travels with a date.
     */
    private fun publishScheduleList(changeSchedules: List<ChangeSchedule>) {
        scheduleList.postValue(scheduleDate.value.orEmpty() to changeSchedules)
    }

    fun setTaskType(taskType: TaskType) {
        this.taskType = taskType
    }

    fun updateSchedule(updateTaskSchedule: UpdateTaskSchedule) {
        // Monitoring tasks with the override flag enabled, or UK tasks with the wallet flag enabled,
        // no selected index and a document id, are rescheduled through Firestore
        val isRescheduleNeedToUpdateFirestore =
            ((taskType?.isMonitoringTask().isTrue() && configManager.isDpdOverride) ||
                (taskType?.isUkType()
                    .isTrue() && configManager.isWalletFeatureEnabled
                        && selectedIndex.isNullOrZero() && documentId.value.isNotNullOrEmpty()))

        // Example: a monitoring type with isDpdOverride on takes this route whatever the index or
        // document id. A UK type with the wallet flag on but selectedIndex 2 skips it.
        if (isRescheduleNeedToUpdateFirestore) {
            updateRescheduleTask(updateTaskSchedule)
            return
        }

        when {
            // Comparing with true treats a null task type as not monitoring.
            taskType?.isMonitoringTask() == true -> {
                updateMonitoringSchedule(updateTaskSchedule)
            }
            taskType == TaskType.SV -> {
                updateSurpriseVisitSchedule(updateTaskSchedule)
            }
            else -> {
                // Covers every other type, including UK and a null type.
                viewModelScope.launch {
                    try {
                        // The network call and local insert run on the injected dispatcher. The
                        // tracking and updateResult writes after this block run back in
                        // viewModelScope's context.
                        withContext(coroutineDispatcher) {
                            val response = scheduleRepository.updateTaskSchedule(
                                taskId.value ?: 0,
                                updateTaskSchedule
                            )

                            // When the response has no data, the block ends early. Success is
                            // still tracked and posted below.
                            val detailTask = response.data ?: return@withContext

                            // Insert the task locally only when there is no document id
                            try {
                                if (documentId.value.isNullOrEmpty()) {
                                    taskRepository.insertTask(detailTask)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Timber.e("Failed Insert Task after rescheduled for taskId ${taskId.value} detailTask $detailTask. Exception $e")
                            }
                        }

                        homeDraftEventTracker.trackDraftTaskRescheduled(
                            userManagerPreferences.getUserId(),
                            userManagerPreferences.getFullName(),
                            userManagerPreferences.getBranchName()
                        )
                        updateResult.value = true to ""

                    } catch (e: Exception) {
                        // For UK tasks a failed server update still reports success. The start
                        // date use case is launched in its own coroutine, and success is posted
                        // without waiting for that call or reading its result.
                        if (taskType == TaskType.UK) {
                            viewModelScope.launch {
                                updateStartDateTimeUseCase.invoke(
                                    UpdateStartDateTimeUseCaseParam(
                                        taskId = taskId.value.toIntOrZero(),
                                        startDateTime = updateTaskSchedule.startDateTime,
                                        endDateTime = updateTaskSchedule.endDateTime
                                    )
                                )
                            }
                            updateResult.value = true to ""
                        } else {
                            // Other types surface the exception message, or empty text if the
                            // message is null.
                            updateResult.value = false to e.message.orEmpty()
                        }
                    }
                }
            }
        }
    }

    fun deleteTaskInServer() {
        viewModelScope.launch {
            // Each call wraps a new flow in asLiveData and adds it as a source. The source added
            // by the previous call is removed first.
            deleteSource?.let { deleteResult.removeSource(it) }
            // A missing task id is sent as "0".
            val source = taskRepository.fetchRemoteTaskStatus((taskId.value ?: 0).toString())
                .asLiveData()
            deleteSource = source
            deleteResult.addSource(
                source,
                ::handleDeleteResponse
            )
        }
    }

    /**
     * Success records the delete event, starts the local delete, and posts true to deleteResult.
     * Each error variant instead posts false and its message to updateResult.
     */
    private fun handleDeleteResponse(response: NetworkResponse<*, ErrorResponse>) {
        when (response) {
            is NetworkResponse.Success -> {
                homeDraftEventTracker.trackDraftTaskDeleted(
                    userManagerPreferences.getUserId(),
                    userManagerPreferences.getFullName(),
                    userManagerPreferences.getBranchName(),
                )

                // The local delete runs on IO and is not awaited, so deleteResult can report
                // success before the row is gone.
                viewModelScope.launch(Dispatchers.IO) {
                    taskRepository.deleteTaskById(taskId.value ?: 0)
                }
                deleteResult.value = true to ""
            }
            is NetworkResponse.ServerError -> {
                val errorMessage = response.body?.message.orEmpty()
                updateResult.value = false to errorMessage
            }
            is NetworkResponse.NetworkError -> {
                val errorMessage = response.error.message.orEmpty()
                updateResult.value = false to errorMessage
            }
            is NetworkResponse.UnknownError -> {
                val errorMessage = response.error.message.orEmpty()
                updateResult.value = false to errorMessage
            }
            is NetworkResponse.TimeOutError -> {
                updateResult.value = false to response.message
            }
        }
    }

    /**
     * MediatorLiveData rejects adding the same source again with a different observer, and each
     * call here passes a new lambda. Call stopObservingSchedules before calling this again.
     */
    fun observeScheduleList() {
        scheduleList.addSource(filteredSchedules) {
            publishScheduleList(it)
        }
    }

    fun stopObservingSchedules() {
        scheduleList.removeSource(filteredSchedules)
    }

    /**
     * Changing the date feeds the pair behind filteredSchedules, and publishScheduleList reads
     * this value when it pairs a list with its date.
     */
    fun setScheduleDate(date: String) {
        scheduleDate.value = date
    }

    fun setDocumentId(documentId: String) {
        this.documentId.value = documentId
    }

    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
    }

    fun setTaskId(taskId: Int) {
        this.taskId.value = taskId
    }
}
