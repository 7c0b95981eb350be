/*
 * Stores a new scheduled location on one repayment task through the V2 repository's field-map call
 * setTaskFields. Param carries the task id and location, and a completed call yields Right(null).
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.connection.model.LocationData
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.repositories.RepaymentRepositoryV2
import kotlinx.coroutines.CoroutineDispatcher

class UpdateRepaymentScheduledLocationUseCaseV2(
    private val repaymentRepository: RepaymentRepositoryV2,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateRepaymentScheduledLocationUseCaseV2.Param, Unit?>(dispatcher) {

    /**
     * Param bundles the task id that selects the record and the location to store on it.
     */
    data class Param(
        val taskId: Int,
        val scheduledLocation: LocationData
    )

    override suspend fun execute(param: Param): Either<SuperAppFailure, Unit?> {
        /**
         * The key is a dotted path, so only the nested scheduledLocation under payload is named.
         * No other task field is put in this map.
         */
        val update = mapOf(
            "payload.scheduledLocation" to param.scheduledLocation
        )
        repaymentRepository.setTaskFields(param.taskId, update)
        return Either.Right(null)
    }
}
