/*
 * Marks a task document as in progress and, the first time its payload is empty, fills in
 * participant entries built from the PIC list. The execute method hands the param to startKomLap,
 * which skips all work when the status is already IN_PROGRESS. Otherwise it builds a map of field
 * paths to new values and passes it to repository.update under documentId. Every path returns
 * Right(null).
 */
package com.elnera.soskomlap.domain.usecase

import com.elnera.common.utils.SuperAppFailure
import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.soskomlap.domain.model.ParticipantKomLap
import com.elnera.soskomlap.domain.repository.KomLapRepository
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import kotlinx.coroutines.CoroutineDispatcher
import java.util.UUID

class StartKomLapFirestoreUseCase(
    private val repository: KomLapRepository,
    private val userRepositoryPublic: UserRepositoryPublic,
    dispatcher: CoroutineDispatcher
): BaseUseCaseWithoutSuspend<StartKomLapFirestoreUseCaseParam, Any?>(dispatcher) {
    override fun execute(param: StartKomLapFirestoreUseCaseParam): Either<SuperAppFailure, Any?> = startKomLap(param)

    private fun startKomLap(
        param: StartKomLapFirestoreUseCaseParam
    ): Either<SuperAppFailure, Any?> {
        with(param) {
            // Returning here means repeat calls never rewrite the status or regenerate participant
            // uuids.
            if (currentStatus == TaskStatus.IN_PROGRESS) return Either.Right(null)

            val baseUpdates = mapOf(
                "status" to TaskStatus.IN_PROGRESS
            )

            // Participants are only added when the payload is null, so an existing participant
            // list is never replaced.
            val updates = if (isCurrentPayloadNull) {
                val userId = userRepositoryPublic.getUserId()

                // A null picInfo makes participants null, so "payload.participants" is still
                // written, with a null value; two PICs give two entries.
                val participants = picInfo?.map { pic ->
                    val uuid = UUID.randomUUID().toString()

                    // Each uuid is the user id joined to a random UUID by a hyphen.
                    ParticipantKomLap(
                        idCard = "",
                        name = pic.name,
                        phone = pic.phoneNo,
                        scheduleDate = "",
                        scheduleTime = "",
                        isSelfService = null,
                        uuid = "$userId-$uuid",
                        isPic = true
                    )
                }

                // The dotted key names a field nested inside payload.
                baseUpdates + Pair("payload.participants", participants)
            } else {
                baseUpdates
            }

            repository.update(documentId, updates)

            return Either.Right(null)
        }
    }
}
