/*
 * Updates one participant inside a task's stored participant list. The code reads the list, builds
 * a changed copy of the matching entry and writes the whole list back under a single field key. A
 * missing participant is the only Left this method returns.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either

import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.repositories.RepaymentRepositoryV2
import com.elnera.repaymentPublic.utils.TypeTranslator
import com.elnera.superapppublic.data.local.entity.RepresentativeDetail
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Saves the agent's payment-method decisions on a task. Reads the current
 * participants, replaces the participant matching `participantId` with an
 * updated copy, and writes the whole `payload.participants` array back.
 */
@Instrumented
class SavePaymentMethodUseCaseV2(
    private val repository: RepaymentRepositoryV2,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<SavePaymentMethodUseCaseV2.Param, Unit>(dispatcher) {

    /**
     * Unlike SavePaymentMethodUseCaseParam, this adds taskId. It gives the three reason texts a
     * null default and paymentLocation an empty-string default, so callers may leave them out.
     */
    data class Param(
        val taskId: Int,
        val participantId: Int,
        val listRepresentative: List<RepresentativeDetail>,
        val loanType: String,
        val paidInstallment: Int,
        val partialRepayment: Int,
        val delegationCustomerNumber: String?,
        val reason: Int,
        val frequency: Int,
        val gagalAngsur: Int,
        val presenceLoan: String,
        val isPaylater: Boolean,
        val reasonPartnerCondition: String? = null,
        val reasonBusinessCondition: String? = null,
        val reasonPartnersAbilityToPay: String? = null,
        val paymentLocation: String = ""
    )

    override suspend fun execute(param: Param): Either<SuperAppFailure, Unit> {
        val participants = repository.getParticipantsByTaskId(param.taskId)
        /**
         * An empty list, or one without a matching participantId, ends here with Left before
         * anything is written. If ids repeat, the first match is the one copied.
         */
        val current = participants.firstOrNull { it.participantId == param.participantId }
            ?: return Either.Left(
                SuperAppFailure(message = "Participant not found")
            )

        // Convert the loan type to its display code before persisting.
        val displayLoanType = TypeTranslator.toDisplayCode(param.loanType)
        /**
         * copy keeps every field not listed here from the stored participant. isPaid becomes true
         * on every save.
         */
        val updated = current.copy(
            paymentType = displayLoanType,
            frequency = param.frequency,
            paidInstallment = param.paidInstallment,
            partialRepayment = param.partialRepayment,
            presenceLoan = param.presenceLoan,
            reason = param.reason,
            paymentLocation = param.paymentLocation,
            representativeDetail = param.listRepresentative,
            reasonPartnerCondition = param.reasonPartnerCondition,
            reasonBusinessCondition = param.reasonBusinessCondition,
            reasonPartnersAbilityToPay = param.reasonPartnersAbilityToPay,
            failedInstallment = param.gagalAngsur,
            isPayLater = param.isPaylater,
            delegationCustomerNumber = param.delegationCustomerNumber,
            isPaid = true
        )
        /**
         * map keeps the size and order of the list and swaps every entry with a matching id. For
         * example, with ids [3, 5, 3] and participantId 3, index 0 and index 2 both become the
         * copy built from index 0.
         */
        val newArray = participants.map {
            if (it.participantId == param.participantId) updated else it
        }
        /**
         * The full rebuilt array goes under "payload.participants" rather than a single element.
         * Any participant missing from the list read at the start would therefore be dropped.
         */
        repository.setTaskFields(
            param.taskId,
            mapOf("payload.participants" to newArray)
        )
        /**
         * Success is reported without inspecting setTaskFields.
         */
        return Either.Right(Unit)
    }
}
