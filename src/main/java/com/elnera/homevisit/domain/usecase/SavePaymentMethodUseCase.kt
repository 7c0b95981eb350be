/*
 * Saves the payment method chosen on a home visit, either as a field map written to a document
 * keyed by the task id or through submitHomeVisitResult on the regular repository. It first folds
 * the two drop-out variants into DROP_OUT by changing the param. Then
 * ShouldReadHomeVisitFirestoreUseCase decides which store is used and which source the task came
 * from.
 */
package com.elnera.homevisit.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.homevisit.domain.model.HomeVisitSource
import com.elnera.homevisit.domain.repository.HomeVisitRepository
import com.elnera.homevisit.domain.repository.HomeVisitRepositoryV2
import com.elnera.repaymentPublic.data.local.enums.PaymentMethod
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class SavePaymentMethodUseCase(
    private val shouldReadHomeVisitFirestoreUseCase: ShouldReadHomeVisitFirestoreUseCase,
    private val repository: HomeVisitRepository,
    private val repositoryV2: HomeVisitRepositoryV2,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<SavePaymentMethodUseCaseParam, Unit>(dispatcher) {

    override suspend fun execute(param: SavePaymentMethodUseCaseParam): Either<SuperAppFailure, Unit> {
        // Both drop-out variants are saved as the generic drop-out method
        if (param.paymentMethod == PaymentMethod.DROP_OUT_SELF || param.paymentMethod == PaymentMethod.DROP_OUT_AMARTHA) {
            // This writes into the caller's param object, so the caller also sees DROP_OUT
            // afterwards, and both save paths below store the folded value.
            param.paymentMethod = PaymentMethod.DROP_OUT
        }

        // A failed lookup or a null value falls back to (false, NONE), so the save goes to the
        // regular repository instead of failing.
        val (shouldReadFirestore, source) = shouldReadHomeVisitFirestoreUseCase(param.taskId).getOrNull()
            ?: (false to HomeVisitSource.NONE)

        if (shouldReadFirestore) {
            // Keys are dotted names under payload. The drop-out answers are not in this map; only
            // the repository path below sends them.
            val payload = mapOf(
                "payload.paymentMethod" to param.paymentMethod,
                "payload.paidInstallment" to param.paidInstallment,
                "payload.frequency" to param.frequency,
                "payload.reason" to param.reason,
                "payload.reasonPAR" to param.parReason,
                "payload.paymentMethodOption" to param.paymentMethodOption
            )
            // A SCHEDULE source goes through setDocument at the task id path, while every other
            // source goes through update.
            if (source == HomeVisitSource.SCHEDULE) {
                repositoryV2.setDocument(
                    path = param.taskId.toString(),
                    data = payload
                )
            } else {
                repositoryV2.update(
                    path = param.taskId.toString(),
                    data = payload
                )
            }
        } else {
            // The only path that sends the drop-out form, with each question converted to a form
            // value.
            repository.submitHomeVisitResult(
                taskId = param.taskId,
                paymentMethod = param.paymentMethod,
                paidInstallment = param.paidInstallment,
                reason = param.reason,
                parReason = param.parReason,
                frequency = param.frequency,
                answersSetupRequestBody = param.dropOutForm.map { dropOutQuestion -> dropOutQuestion.toDropOutFormValue() },
                paymentMethodOthersOption = param.paymentMethodOption
            )
        }
        // The result is right after either path; neither repository call's return value is
        // checked.
        return Unit.right()
    }
}
