/*
 * Compares a task's stored location with the location the user reported, then saves the reported
 * location together with the match result. execute reads the task location from
 * TaskRepositoryPublic and asks LocationHelperWrapper whether the two points fall within a
 * threshold. It then writes both values through RepaymentRepository and returns Right(null) once
 * it finishes.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.base.BaseUseCase
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.orEmptyLocation
import com.elnera.common.helper.LocationHelperWrapper
import com.elnera.repayment.domain.repositories.RepaymentRepository
import com.elnera.superapppublic.domain.repository.MiscRepositoryPublic
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import kotlinx.coroutines.CoroutineDispatcher

class UpdateRepaymentActualLocationUseCase(
    private val repository: RepaymentRepository,
    private val taskRepositoryPublic: TaskRepositoryPublic,
    private val miscRepositoryPublic: MiscRepositoryPublic,
    private val locationHelperWrapper: LocationHelperWrapper,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateRepaymentActualLocationUseCase.Param, Unit?>(dispatcher) {
    /**
     * taskId selects the task whose stored location is compared, and actualLocation is both
     * compared and saved.
     */
    data class Param(
        val taskId: Int,
        val actualLocation: LocationData
    )

    override suspend fun execute(param: Param): Either<SuperAppFailure, Unit?> {
        /**
         * A missing task location goes through orEmptyLocation, so the distance check and the save
         * below still run.
         */
        val taskLocation = taskRepositoryPublic.getTaskLocation(param.taskId).orEmptyLocation()
        /**
         * The threshold comes from miscRepositoryPublic.getCount(), and a null result falls back
         * to 500, so null gives distanceInMeter = 500.
         */
        val isWithinDistance = locationHelperWrapper.isWithinDistance(
            startLocation = taskLocation,
            endLocation = param.actualLocation,
            distanceInMeter = miscRepositoryPublic.getCount() ?: 500
        )

        /**
         * The reported location is saved whether or not it matched, and isLocationMatched records
         * the outcome.
         */
        repository.saveLocation(
            taskId = param.taskId,
            actualLocation = param.actualLocation,
            isLocationMatched = isWithinDistance
        )

        /**
         * Exceptions from the calls above are not caught in this method, so execute itself never
         * builds a Left.
         */
        return Either.Right(null)
    }
}
