/*
 * Turns a repository stream of one task, found by its Firestore id, into a stream of domain tasks
 * whose start and end times are parsed and then re-formatted by the date helper. The stream is
 * returned inside Either, and a Left comes back only when building the stream throws.
 */
package com.elnera.sosialisasi.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.sosialisasi.data.firestore.model.toSosialisasiTugasDomain
import com.elnera.sosialisasi.data.local.domain.SosialisasiTugasDomain
import com.elnera.sosialisasi.domain.repository.SosialisasiRepositoryV2
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Instrumented
class GetSosialisasiTugasDomainByFirestoreIdUseCase(
    private val repositoryV2: SosialisasiRepositoryV2,
    private val dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher
) :
    BaseUseCaseWithoutSuspend<GetSosialisasiTugasDomainByFirestoreIdUseCaseParam, Flow<SosialisasiTugasDomain?>>(
        dispatcher
    ) {
    /**
     * Each emitted value is converted, and its times go through parseLegacyDate and then
     * formatLegacyDate. A null emission stays null, because copy is reached only through domain?.
     * A time that parses to null is stored as an empty string by orEmpty.
     */
    override fun execute(param: GetSosialisasiTugasDomainByFirestoreIdUseCaseParam): Either<SuperAppFailure, Flow<SosialisasiTugasDomain?>> {
        return try {
            val data = repositoryV2.observeTaskFirestoreById(param.id).map { data ->
                val domain = data?.toSosialisasiTugasDomain()
                val startTime = dateHelperWrapper.parseLegacyDate(domain?.startTime)
                val endTime = dateHelperWrapper.parseLegacyDate(domain?.endTime)
                domain?.copy(
                    startTime = startTime?.let {
                        dateHelperWrapper.formatLegacyDate(
                            it
                        )
                    }.orEmpty(),
                    endTime = endTime?.let { dateHelperWrapper.formatLegacyDate(it) }.orEmpty()
                )
            }
            Either.Right(data)

        } catch (e: Exception) {
            // map runs lazily, so errors inside its lambda appear where the flow is collected, not
            // here. If the exception has no message, e.message.toString() yields the text null.
            Either.Left(SuperAppFailure(message = e.message.toString()))
        }
    }

}
