/*
 * Builds the list of task views for the current user on today's date. It loads that user's tasks
 * and, for each one, fills the title, address and amount from a source chosen by the task's target
 * type. For UK and RE_UK tasks it then overrides the status with a looked-up working status. Tasks
 * are handled one at a time inside map, so the result keeps the repository's order and has one
 * view per task. A failed task lookup gives an empty list, so execute returns Right on that path.
 */
package com.elnera.superapp.domain.usecase

import com.elnera.common.utils.SuperAppFailure
import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutParam
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.toOrgJsonObject
import com.elnera.monitoring.domain.repository.MonitoringRepository
import com.elnera.monitoringpublic.data.local.entities.AgentMonitoringEntity
import com.elnera.superapp.domain.repository.GroupRepository
import com.elnera.superapp.domain.repository.TaskRepository
import com.elnera.superapppublic.data.local.entity.Group
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import com.elnera.superapppublic.domain.usecase.GetPengajuanByTaskIdUseCase
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.elnera.uk.domain.repository.SurveyRepository
import com.elnera.uk.domain.usecase.GetUkWorkingStatusBySurveyIdUseCase
import com.elnera.uk.domain.usecase.GetUkWorkingStatusBySurveyIdUseCaseParam
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

/**
 * Each collaborator is used only inside execute, and the dispatcher is passed straight to the base
 * class.
 */
@Deprecated("")
class GetFilteredDraftTasksUseCase(
    private val taskRepository: TaskRepository,
    private val groupRepository: GroupRepository,
    private val monitoringRepository: MonitoringRepository,
    private val surpriseVisitRepository: SurpriseVisitRepository,
    private val surveyRepository: SurveyRepository,
    private val dateHelperWrapper: DateHelperWrapper,
    private val getUkWorkingStatusBySurveyIdUseCase: GetUkWorkingStatusBySurveyIdUseCase,
    private val userRepositoryPublic: UserRepositoryPublic,
    private val getPengajuanByTaskIdUseCase: GetPengajuanByTaskIdUseCase,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseWithoutParam<List<TaskView>>(dispatcher) {

    override suspend fun execute(): Either<SuperAppFailure, List<TaskView>> {
        // The date filter is whatever toString gives for the helper's current date, so the
        // repository must accept that exact format.
        val currentDate = dateHelperWrapper.getCurrentDate().toString()
        val userId = userRepositoryPublic.getUserId()
        // A failed lookup is treated as an empty task list
        val tasks = taskRepository.getTasksForUser(userId, currentDate).getOrNull() ?: emptyList()
        return Either.Right(
                tasks.map { task ->
                    var name = ""
                    val targetType = task.targetType

                    var address = ""
                    var dataPengajuan = 0
                    // This starts as a default entity, not null, so non-agent tasks pass that
                    // entity's branchName and branchId into the view.
                    var timTeamMonitoring: AgentMonitoringEntity? = AgentMonitoringEntity()

                    // A null participant list counts as zero participants.
                    val totalParticipants = task.participants?.size ?: 0
                    val taskStartDate = dateHelperWrapper.normalizeDate(task.startDateTime)
                    val taskEndDate = dateHelperWrapper.normalizeDate(task.endDateTime)
                    // This is mutable so that the UK step below can replace it.
                    var status = task.status

                    when (targetType) {
                        TargetType.SURVEY -> {
                            val assessmentResult = surveyRepository.getSurvey(task.id)
                            // The lambda runs only on Right, so a failed survey lookup keeps the
                            // defaults. Missing keys give an empty string from optString and 0
                            // from optInt, and a null raw parses as an empty object.
                            assessmentResult.map { domainSurvey ->
                                val jsonDataAssessment =
                                    domainSurvey.raw?.toOrgJsonObject() ?: JSONObject()
                                name = jsonDataAssessment.optString("client_fullname_id_card")
                                address = jsonDataAssessment.optString("client_alamat")
                                dataPengajuan = jsonDataAssessment.optInt("data_pengajuan")
                            }
                        }

                        TargetType.GROUP -> {
                            val groupMonitoring =
                                getPengajuanByTaskIdUseCase.invoke(task).getOrNull()
                            // A missing group is replaced by a default Group, so the name comes
                            // from that default.
                            val group = groupRepository.getGroupById(task.id) ?: Group()
                            val leaderId = group.moderatorId ?: if ((group.members?.size
                                    ?: 0) > 0
                            ) group.members?.get(0) else 0
                            dataPengajuan = groupMonitoring ?: 0
                            name = group.name.toString()
                        }

                        TargetType.LOAN -> {
                            // Only MU_1 and MU loan tasks are looked up, and other loan types keep
                            // the defaults. A null detail also leaves an empty name and address
                            // and a plafond of 0.
                            if (task.type == TaskType.MU_1 || task.type == TaskType.MU) {
                                val monusDetail =
                                    monitoringRepository.getMonusLoan(task.targetId.toIntOrZero())
                                name = monusDetail?.borrowerName.orEmpty()
                                dataPengajuan = monusDetail?.plafond ?: 0
                                address = monusDetail?.clientAddress.orEmpty()
                            }
                        }

                        TargetType.AGENT -> {
                            val membersMonitoring =
                                surpriseVisitRepository.getMonitoring(task.targetId?.toLong() ?: 0L)
                            timTeamMonitoring = membersMonitoring
                            name = timTeamMonitoring?.agentName ?: ""
                        }

                        TargetType.BRANCH -> {
                            // Branch tasks use the user token as their title.
                            name = userRepositoryPublic.getUserToken()
                        }

                        else -> {

                        }
                    }

                    // TYPE
                    when (task.type) {
                        // This runs after the target switch, so it applies to UK and RE_UK tasks
                        // of any target type. task.status is kept unless the lookup succeeds with
                        // a non-null value.
                        TaskType.UK, TaskType.RE_UK -> {
                            val ukWorkingStatus = getUkWorkingStatusBySurveyIdUseCase.invoke(
                                GetUkWorkingStatusBySurveyIdUseCaseParam(task.targetId.toIntOrZero())
                            ).getOrNull()
                            if (ukWorkingStatus != null) {
                                status = ukWorkingStatus
                            }
                        }

                        else -> {

                        }
                    }
                    // The plafond field takes dataPengajuan, which holds the survey's
                    // data_pengajuan, the group lookup result or the loan plafond, depending on
                    // the branch taken above.
                    return@map TaskView(
                        "",
                        taskId = task.id,
                        type = task.type,
                        startDateTime = taskStartDate,
                        endDateTime = taskEndDate,
                        title = name,
                        status = status,
                        targetId = task.targetId.toIntOrZero(),
                        assigneeId = task.assigneeId.toIntOrZero(),
                        participantsCount = totalParticipants,
                        branchName = timTeamMonitoring?.branchName,
                        branchId = timTeamMonitoring?.branchId,
                        address = address,
                        plafond = dataPengajuan
                    )
                }
        )
    }
}
