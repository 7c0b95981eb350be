/*
 * Looks up eligibility and a prefilled survey for a NIK, then turns the repository result into two
 * flags, a message and the survey. The product name is mapped through EligibleProduct.findByValue
 * and checked with isHighQuality and isModal to choose the flag pair. When there is no product,
 * the joined reject reasons take the place of the message. The result is always wrapped in
 * Either.Right, so execute itself never builds a Left.
 */
package com.elnera.uk.domain.usecase

import com.elnera.uk.data.local.enums.EligibleProduct.Companion.isHighQuality
import com.elnera.uk.data.local.enums.EligibleProduct.Companion.isModal
import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.uk.data.local.enums.EligibleProduct
import com.elnera.uk.data.local.model.EligibleProductWithMessage
import com.elnera.uk.domain.repository.UkRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetEligibleAndPrefilledSurveyByNikUseCase(
    private val configManager: ConfigManager,
    private val ukRepository: UkRepository,
    dispatcher: CoroutineDispatcher,
) :
    BaseUseCase<GetEligibleAndPrefilledSurveyByNikUseCaseParam, EligibleProductWithMessage>(dispatcher) {

    override suspend fun execute(
        params: GetEligibleAndPrefilledSurveyByNikUseCaseParam
    ): Either<SuperAppFailure, EligibleProductWithMessage> {
        val result = ukRepository.getEligiblePrefilled(params.nik)
        val message = result.message
        val product = result.data?.product
        // Reject reasons are joined with a comma and a space, so ["A", "B"] gives "A, B", and
        // missing data or a missing list gives an empty string.
        val reason = result.data?.rejectReason?.joinToString(", ") ?: ""
        return Either.Right(
            if (product?.name == null) {
                EligibleProductWithMessage(
                    false,
                    false,
                    reason,
                    result.data?.survey
                )
            } else {
                // A high-quality product gives true, false whatever isModal would say, and uses
                // the repository message.
                if (EligibleProduct.findByValue(product.name).isHighQuality()) {
                    EligibleProductWithMessage(
                        true,
                        false,
                        message,
                        result.data?.survey
                    )
                } else {
                    // Otherwise the flags are always opposites: a modal product gives false, true
                    // and any other product gives true, false.
                    EligibleProductWithMessage(
                        !EligibleProduct.findByValue(product.name).isModal(),
                        EligibleProduct.findByValue(product.name).isModal(),
                        message,
                        result.data?.survey
                    )
                }

            }

        )

    }

}
