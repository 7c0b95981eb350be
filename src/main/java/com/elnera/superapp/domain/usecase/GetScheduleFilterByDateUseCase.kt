/*
 * Builds the list of task views shown for one user on one date. The use case loads that day's
 * tasks, then fetches the linked loans and their customers in one batch each, so the per-task loop
 * only searches in memory for loan tasks. Branch and survey tasks call their repositories once per
 * task. Each task's start time is rounded up to a half-hour slot before its times are normalized
 * and copied into a TaskView. The repositories and helpers are shared, and no state is kept
 * between calls.
 */
package com.elnera.superapp.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toOrgJsonObject
import com.elnera.crosssellingpublic.domain.usecase.GetDeductionUseCase
import com.elnera.crosssellingpublic.domain.usecase.GetDeductionUseCaseParam
import com.elnera.superapp.domain.repository.BranchRepository
import com.elnera.superapp.domain.repository.TaskRepository
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import com.elnera.superapppublic.domain.usecase.GetPengajuanByTaskIdUseCase
import com.elnera.uk.domain.repository.SurveyRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject
import org.threeten.bp.format.DateTimeFormatter

@Instrumented
class GetScheduleFilterByDateUseCase(
    private val taskRepository: TaskRepository,
    private val taskRepositoryPublic: TaskRepositoryPublic,
    private val getPengajuanByTaskIdUseCase: GetPengajuanByTaskIdUseCase,
    private val loanRepository: LoanRepository,
    private val customerRepositoryPublic: CustomerRepositoryPublic,
    private val branchRepository: BranchRepository,
    private val surveyRepository: SurveyRepository,
    private val dateHelperWrapper: DateHelperWrapper,
    private val getDeductionUseCase: GetDeductionUseCase,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<GetScheduleFilterByDateUseCaseParam, List<TaskView>>(dispatcher) {

    /**
     * Always returns Right. Tasks whose target cannot be resolved still appear, with an empty
     * title and address.
     */
    override suspend fun execute(param: GetScheduleFilterByDateUseCaseParam): Either<SuperAppFailure, List<TaskView>> {
        val userId = param.userId
        val date = param.date
        val parsedDate = dateHelperWrapper.parseDate(date)
        val result = mutableListOf<TaskView>()
        // The parsed date is passed on as its string form; a null task list becomes an empty loop.
        val tasks = taskRepository.getTasksByStatus(userId, parsedDate.toString()).orEmpty()

        val loanIds = tasks.filter { it.targetType == TargetType.LOAN }.mapNotNull { it.targetId }.distinct()
        // Skipping the lookup when there are no ids avoids a repository call with an empty list.
        val loans = if (loanIds.isNotEmpty()) loanRepository.getLoansByIds(loanIds) else emptyList()

        // Customers are gathered from the loans, not the tasks, so only customers of loans that
        // were found are loaded.
        val customerIds = loans.map { it.toCustomerIdentifier() }.distinct()
        val customers = if (customerIds.isNotEmpty()) customerRepositoryPublic.getByIdentifiers(customerIds).orEmpty() else emptyList()

        for (task in tasks) {
            var name = ""
            var address = ""
            // This is the default plafond; the branch and survey cases below may replace it.
            var totalPlafond: Int? = getPengajuanByTaskIdUseCase(task).getOrNull()
            val totalParticipant = task.participants?.size ?: 0

            // Normalisasi startDateTime
            task.startDateTime?.takeIf { it.isNotEmpty() }?.let { start ->

                val startDateTime = dateHelperWrapper.parseOffsetDateTime(dateHelperWrapper.normalizeDate(start))
                // Bulatkan ke kelipatan 30 menit berikutnya jika perlu
                val minute = startDateTime.minute
                val remainder = minute % 30
                // For example, 09:10 gives a remainder of 10, so the start moves 20 minutes to
                // 09:30 and the end is set to 10:00. At minute 0 or 30 both stored times stay as
                // they were.
                if (remainder > 0) {
                    val adjusted = startDateTime.plusMinutes((30 - remainder).toLong())
                    task.startDateTime = adjusted.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                    // This changes the task object itself, so later reads of startDateTime in this
                    // loop see the rounded value.
                    task.endDateTime = adjusted.plusMinutes(30).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                }
            }

            // These are read after rounding, so the view gets the adjusted slot.
            val star = dateHelperWrapper.normalizeDate(task.startDateTime)
            val end = dateHelperWrapper.normalizeDate(task.endDateTime)

            when (task.targetType) {
                TargetType.LOAN -> {
                    val loan = loans.find { it.id == task.targetId }
                    // A customer matches when isEqualId accepts the loan's borrowerId as text and
                    // its customerNumber, with an empty string when that is null.
                    val customer = loan?.let { foundLoan ->
                        customers.find { it.isEqualId(foundLoan.borrowerId.toString(), foundLoan.customerNumber ?: "") }
                    }
                    name = customer?.name.orEmpty()
                    address = customer?.address.orEmpty()
                }

                TargetType.BRANCH -> {
                    // This is keyed by the task's start time after rounding, not by the requested
                    // date.
                    val loanPlafond = taskRepositoryPublic.getLoanPlafonds(task.startDateTime.orEmpty())
                    // If the repository returns null, sumOf is not called and the plafond becomes
                    // null.
                    totalPlafond = loanPlafond?.sumOf { plafond ->
                        val response = getDeductionUseCase(GetDeductionUseCaseParam(plafond.id)).getOrNull()
                        // A failed deduction call counts as no deductions, so the full plafond is
                        // added.
                        val totalDeduction = response?.deduction.orEmpty().sumOf { it.amount.toIntOrZero() }
                        plafond.plafond - totalDeduction
                    }

                    // getBranch takes no argument, so every branch task gets the same branch name.
                    name = branchRepository.getBranch()?.name.orEmpty()
                }

                TargetType.SURVEY -> {
                    surveyRepository.getSurvey(task.id).getOrNull()?.let { surveyDomain ->
                        name = surveyDomain.fullname.orEmpty()
                        // A survey without raw data reads from an empty object, so the address
                        // becomes an empty string and the plafond becomes 0.
                        val jsonObject = surveyDomain.raw?.toOrgJsonObject() ?: JSONObject()
                        address = jsonObject.optString("client_alamat")
                        // optInt gives 0 when the key is missing or cannot be read as a number.
                        totalPlafond = jsonObject.optInt("data_pengajuan")

                    }
                }

                else -> {}
            }

            result.add(
                TaskView(
                    taskId = task.id,
                    type = task.type,
                    startDateTime = star,
                    endDateTime = end,
                    title = name,
                    status = task.status,
                    assigneeId = task.assigneeId.toIntOrZero(),
                    targetId = task.targetId.toIntOrZero(),
                    participantsCount = totalParticipant,
                    address = address,
                    plafond = totalPlafond.toIntOrZero()
                )
            )

        }
        // The views come out in the same order as the tasks the repository returned.
        return result.right()
    }
}
