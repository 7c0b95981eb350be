/*
 * Marks a loan's document step by writing its convert status, its disbursement status and a remark
 * holding the current date. It makes three separate repository calls in that order, then returns
 * an empty Right.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.base.BaseUseCase
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.disbursement.domain.repositories.DisbursementRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Deprecated("")
@Instrumented
class UpdateDisbDocumentStatusUseCase constructor(
    private val repository: DisbursementRepository,
    private val dateHelper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<UpdateDisbDocumentStatusUseCaseParam, Any?>(dispatcher) {
    protected override suspend fun execute(param: UpdateDisbDocumentStatusUseCaseParam): Either<SuperAppFailure, Any?> {
        val id = param.loanId
        val convertStatus = param.convertStatus
        val disbursementStatus = param.disbursementStatus
        // The date is read once, and its toString() form becomes the remark text.
        val submitTime = dateHelper.getCurrentDate()

        // Each of the three calls uses id 0 when loanId is null. Nothing here groups the writes or
        // undoes them, so if a later call throws, the earlier ones are not rolled back by this
        // method.
        repository.updateConvertStatus(id ?: 0, convertStatus)
        repository.updateDisbursementStatus(id ?: 0, disbursementStatus)
        repository.updateRemark(id ?: 0, submitTime.toString())

        return Either.Right(null)
    }
}
