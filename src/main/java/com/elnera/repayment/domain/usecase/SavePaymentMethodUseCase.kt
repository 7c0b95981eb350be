/*
 * Passes every field of a SavePaymentMethodUseCaseParam to RepaymentRepository.saveRepresentatives
 * in one call and then reports success. The dispatcher is not used here. It is only handed on to
 * BaseUseCase.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either

import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.repositories.RepaymentRepository
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class SavePaymentMethodUseCase(
    private val repository: RepaymentRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<SavePaymentMethodUseCaseParam, Unit>(dispatcher) {

    override suspend fun execute(param: SavePaymentMethodUseCaseParam): Either<SuperAppFailure, Unit> {
        // The arguments are positional, so their order has to match the parameter list of
        // saveRepresentatives. It follows the field order of SavePaymentMethodUseCaseParam.
        repository.saveRepresentatives(
            param.listRepresentative,
            param.loanType,
            param.paidInstallment,
            param.partialRepayment,
            param.delegationCustomerNumber,
            param.reason,
            param.frequency,
            param.gagalAngsur,
            param.presenceLoan,
            param.participantId,
            param.isPaylater,
            param.reasonPartnerCondition,
            param.reasonBusinessCondition,
            param.reasonPartnersAbilityToPay,
            param.paymentLocation
        )
        // Right(Unit) is returned whatever saveRepresentatives produces, so this method never
        // builds a Left itself. An exception from the repository passes out of execute.
        return Either.Right(Unit)
    }
}
