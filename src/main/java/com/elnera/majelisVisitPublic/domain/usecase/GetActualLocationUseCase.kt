/*
 * Turns a numeric task id into a stream of that task's actual location, with each emitted value
 * wrapped as a success. The config flag is read once per execute call, so changing it affects only
 * flows started later.
 */
package com.elnera.majelisVisitPublic.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCaseFlow
import com.elnera.common.connection.model.LocationData
import com.elnera.common.utils.SuperAppFailure
import com.elnera.majelisVisitPublic.data.repository.MvRepository
import com.elnera.majelisVisitPublic.domain.repository.MvRepositoryV2
import com.elnera.superapppublic.config.ConfigManager
import com.google.firebase.firestore.ListenSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetActualLocationUseCase(
    private val repoFirestore: MvRepositoryV2,
    private val repoLocal: MvRepository,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseFlow<Int, LocationData?>(dispatcher) {

    override fun execute(params: Int): Flow<Either<SuperAppFailure, LocationData?>> {
        // Reads the task from Firestore when enabled by config, else the locally stored location.
        return if (configManager.isNavigationEnabled) {
            // The int id becomes the Firestore document key as a string; a null task or payload
            // emits a null location rather than a failure.
            repoFirestore.observeTask(params.toString(), ListenSource.DEFAULT)
                .map { it?.payload?.actualLocation.right() }
        } else {
            // The local store is keyed by the int itself, and its values pass through unchanged.
            repoLocal.observeLocation(params)
                .map { it.right() }
        }
    }
}
