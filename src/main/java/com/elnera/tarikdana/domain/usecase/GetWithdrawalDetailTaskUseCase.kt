/*
 * Assembles the withdrawal detail for a task ID by combining the withdrawal record, the user's
 * branch name and the loan plafonds for the withdrawal's start date-time. execute passes the ID
 * straight to loadWithdrawalDetail. If the withdrawal record is null, an empty string goes to the
 * formatters and to the plafond lookup.
 */
package com.elnera.tarikdana.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.toIntValue
import com.elnera.common.helper.DisplayHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.crosssellingpublic.domain.usecase.GetDeductionUseCase
import com.elnera.crosssellingpublic.domain.usecase.GetDeductionUseCaseParam
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import com.elnera.tarikdana.domain.model.DetailWithdrawalDomainModel
import com.elnera.tarikdana.repositories.WithdrawalRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetWithdrawalDetailTaskUseCase(
    private val repository: WithdrawalRepository,
    private val userRepository: UserRepositoryPublic,
    private val taskRepository: TaskRepositoryPublic,
    private val getDeductionUseCase: GetDeductionUseCase,
    private val displayHelperWrapper: DisplayHelperWrapper,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Int, DetailWithdrawalDomainModel?>(dispatcher) {
    /**
     * Always returns Right with a non-null model; no branch here builds a Left.
     */
    protected suspend fun loadWithdrawalDetail(taskId: Int): Either<SuperAppFailure, DetailWithdrawalDomainModel?> {
        val withdrawalData = repository.loadDetailWithdrawal(taskId)

        //Get Branch name
        val branchName = userRepository.getUserPreferences().getBranchName()

        //Get date
        val startDate = displayHelperWrapper.formatTime(withdrawalData?.startDateTime ?: "")
        val endDate = displayHelperWrapper.formatTime(withdrawalData?.endDateTime ?: "")
        var dateTime = displayHelperWrapper.formatDateTime(withdrawalData?.startDateTime ?: "")
        // Produces the formatted start date followed by the start and end times in parentheses.
        dateTime += " ($startDate - $endDate)"

        //Get Plafond
        val listSurveyList = taskRepository.getLoanPlafonds(withdrawalData?.startDateTime ?: "")
        // Each loan adds its plafond minus the summed deduction amounts. For example, plafonds
        // 1000 and 500 with deductions 200 and 0 give 1300. A null list yields null.
        val totalPlafond = listSurveyList?.sumOf { entity ->
            var totalPaid = 0
            // If the deduction lookup fails, getOrNull gives null, so that loan counts as fully
            // unpaid.
            getDeductionUseCase.invoke(GetDeductionUseCaseParam(entity.id))
                .getOrNull()?.let { dataDetail ->
                dataDetail.deduction.orEmpty().forEach { dedType ->
                    totalPaid += dedType.amount.toIntValue()
                }
            }
            // This is not clamped, so deductions above the plafond make the value negative.
            entity.plafond - totalPaid
        }

        // A null plafond total becomes 0.
        val data = DetailWithdrawalDomainModel(
            taskId = taskId,
            branchName = branchName,
            dateTime = dateTime,
            plafond = totalPlafond ?: 0
        )
        return Either.Right(data)
    }

    override suspend fun execute(param: Int): Either<SuperAppFailure, DetailWithdrawalDomainModel?> {
       return loadWithdrawalDetail(param)
    }
}
