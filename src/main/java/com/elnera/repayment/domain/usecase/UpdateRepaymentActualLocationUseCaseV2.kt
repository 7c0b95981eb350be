/*
 * Checks a repayment task's reported location against its scheduled location, then writes the
 * reported point and the match flag into the task record. execute loads the task through
 * RepaymentRepositoryV2 with Source.DEFAULT. It takes the scheduled coordinates from the top-level
 * fields, or from the payload when those are unset. It then runs LocationHelperWrapper's distance
 * check and updates two nested payload fields.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.toDoubleOrZero
import com.elnera.common.helper.LocationHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.repositories.RepaymentRepositoryV2
import com.elnera.superapppublic.domain.repository.MiscRepositoryPublic
import com.google.firebase.firestore.Source
import kotlinx.coroutines.CoroutineDispatcher

class UpdateRepaymentActualLocationUseCaseV2(
    private val repaymentRepository: RepaymentRepositoryV2,
    private val miscRepository: MiscRepositoryPublic,
    private val locationHelperWrapper: LocationHelperWrapper,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<UpdateRepaymentActualLocationUseCaseV2.Param, Unit?>(dispatcher) {

    data class Param(
        val taskId: Int,
        val actualLocation: LocationData,
    )

    override suspend fun execute(param: Param): Either<SuperAppFailure, Unit?> {
        /**
         * An unknown taskId ends execution early with Left, and nothing is written.
         */
        val rootRef = repaymentRepository.getTaskById(param.taskId, Source.DEFAULT)
            ?: return Either.Left(SuperAppFailure(message = "Task not found for taskId: ${param.taskId}"))

        val taskLocation = LocationData(
            latitude = rootRef.scheduledLat.toDoubleOrZero(),
            longitude = rootRef.scheduledLong.toDoubleOrZero(),
        )
        /**
         * Only when both coordinates convert to exactly 0.0 is the location treated as unset, so
         * the payload's scheduledLocation is used instead, or (0.0, 0.0) if that is null. A
         * latitude of 0.0 with longitude 12.5 still counts as set.
         */
        val resolvedTaskLocation = if (taskLocation.latitude == 0.0 && taskLocation.longitude == 0.0) {
            rootRef.payload
                ?.scheduledLocation ?: LocationData(0.0, 0.0)
        } else {
            taskLocation
        }

        /**
         * If getCount() returns null, the threshold falls back to 500 metres.
         */
        val isWithinDistance = locationHelperWrapper.isWithinDistance(
            startLocation = resolvedTaskLocation,
            endLocation = param.actualLocation,
            distanceInMeter = miscRepository.getCount() ?: 500,
        )


        /**
         * The dotted keys address fields nested inside payload, and only these two fields are
         * written.
         */
        repaymentRepository.setTaskFields(
            taskId = param.taskId,
            fields = mapOf(
                "payload.actualLocation" to param.actualLocation,
                "payload.isLocationMatched" to isWithinDistance,
            ),
        )

        return Either.Right(null)
    }
}
