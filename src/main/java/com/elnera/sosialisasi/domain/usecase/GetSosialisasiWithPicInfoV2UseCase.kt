/*
 * Builds a flow of a payload with pic info for one string id from the V2 repository, always
 * requesting the cache as the listen source. It returns Right with the uncollected flow, or Left
 * when building it throws.
 */
package com.elnera.sosialisasi.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.sosialisasi.domain.model.PayloadWithPicInfo
import com.elnera.sosialisasi.domain.repository.SosialisasiRepositoryV2
import com.google.firebase.firestore.ListenSource
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

@Instrumented
class GetSosialisasiWithPicInfoV2UseCase(
    private val repositoryV2: SosialisasiRepositoryV2,
    private val dispatcher: CoroutineDispatcher
) : BaseUseCaseWithoutSuspend<GetSosialisasiWithPicInfoV2UseCaseParam, Flow<PayloadWithPicInfo?>>(
    dispatcher
) {
    override fun execute(param: GetSosialisasiWithPicInfoV2UseCaseParam): Either<SuperAppFailure, Flow<PayloadWithPicInfo?>> {
        // Only exceptions raised while creating the flow are caught here; errors during collection
        // reach the collector.
        return try {
            Either.Right(
                repositoryV2.observePayloadWithPicInfo(param.id, ListenSource.CACHE)
                    .flowOn(dispatcher)
            )
        } catch (e: Exception) {
            // A null exception message becomes the text "null" through toString.
            Either.Left(
                SuperAppFailure(
                    message = e.message.toString()
                )
            )
        }
    }
}
