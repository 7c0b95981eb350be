/*
 * Streams the recorded actual location of a task, choosing its source on each execute call. When
 * ConfigManager.isDpdFeatureEnabled is true, it listens to the Firestore task and takes
 * payload.actualLocation. Otherwise it observes RepaymentRepository.observeLocation. Both paths
 * emit only Right, so a missing task or location surfaces as Right(null), never as a Left.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseFlow
import com.elnera.common.connection.model.LocationData
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.repositories.RepaymentRepository
import com.elnera.repayment.domain.repositories.RepaymentRepositoryV2
import com.elnera.superapppublic.config.ConfigManager
import com.google.firebase.firestore.ListenSource
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Instrumented
class GetActualLocationUseCase(
    private val repoSql: RepaymentRepository,
    private val repoFirestore: RepaymentRepositoryV2,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseFlow<Int, LocationData?>(dispatcher) {

    override fun execute(params: Int): Flow<Either<SuperAppFailure, LocationData?>> {
        // The flag is read once per execute call, so turning it on later does not switch a Flow
        // that was already returned.
        return if (configManager.isDpdFeatureEnabled) {
            repoFirestore.getFlowTaskById(params, ListenSource.DEFAULT)
                .map { Either.Right(it?.payload?.actualLocation) }
        } else {
            repoSql.observeLocation(params).map { Either.Right(it) }
        }
    }
}
