/*
 * Marks a home-visit task as in progress, either only in local storage or in a Firestore document
 * as well. ShouldReadHomeVisitFirestoreUseCase decides whether Firestore is used and which source
 * applies; if that check fails, the use case falls back to the local-only path. For a SCHEDULE
 * source it may first mark the stored payload for deletion when the payload's actualDateTime falls
 * on a different day, and then writes the document with setDocument. Any other source gets a field
 * update through update.
 */
package com.elnera.homevisit.domain.usecase

import com.elnera.common.utils.SuperAppFailure
import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.TimeUtils
import com.elnera.homevisit.domain.model.HomeVisitSource
import com.elnera.homevisit.domain.repository.HomeVisitRepository
import com.elnera.homevisit.domain.repository.HomeVisitRepositoryV2
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.Source
import kotlinx.coroutines.CoroutineDispatcher
import java.util.Date

class StartHomeVisitFirestoreUseCase(
    private val repo: HomeVisitRepositoryV2,
    private val repository: HomeVisitRepository,
    private val shouldReadHomeVisitFirestoreUseCase: ShouldReadHomeVisitFirestoreUseCase,
    private val dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<String, Nothing?>(dispatcher) {

    override suspend fun execute(param: String): Either<SuperAppFailure, Nothing?> {
        val scheduleId = param
        // The same string serves as the Firestore document path and, once parsed, as the numeric
        // visit id. A non-numeric param such as "abc" gives null from toIntOrNull before
        // toIntOrZero is applied.
        val visitId = param.toIntOrNull().toIntOrZero()

        // A failed check becomes (false, NONE), so an error here leads to the local-only update
        // rather than a Firestore write.
        val (shouldRead, source) = shouldReadHomeVisitFirestoreUseCase(visitId).getOrNull() ?: (false to HomeVisitSource.NONE)

        // Si no se debe usar Firestore, solo actualizamos el estado local y salimos
        if (!shouldRead) {
            repository.updateTaskStatus(status = TaskStatus.IN_PROGRESS, id = visitId)
            return Either.Right(null)
        }

        // Construir actualizaciones para Firestore
        val updates = mutableMapOf<String, Any?>(
            "workingStatus" to TaskStatus.IN_PROGRESS
        )

        when (source) {
            HomeVisitSource.SCHEDULE -> {
                // Borrar payload anterior si es de día diferente
                val needsPayloadCleanup = shouldCleanupOldPayload(scheduleId)

                if (needsPayloadCleanup) {
                    updates["payload"] = FieldValue.delete()
                }

                // SCHEDULE writes through setDocument, while the other branch uses update on the
                // existing document.
                repo.setDocument(
                    path = scheduleId,
                    data = updates.toMap()
                )
            }

            else -> {
                // Every source other than SCHEDULE, including NONE, ends up here.
                repo.update(scheduleId, updates.toMap())
            }
        }
        return Either.Right(null)
    }

    /**
     * Verifica si necesita limpiar payload antiguo.
     * Lee el documento con Source.DEFAULT.
     */
    private suspend fun shouldCleanupOldPayload(scheduleId: String): Boolean {
        // The method returns false, so the payload is kept, in several cases: the read throws, the
        // document or its actualDateTime is missing, or the date cannot be parsed.
        return try {
            val document = repo.getSchedule(
                planId = scheduleId,
                source = Source.DEFAULT
            )
            val payloadActualDateTime = document?.payload?.actualDateTime
                ?: return false

            val payloadDate = TimeUtils.parseDate(payloadActualDateTime)
                ?: return false

            // The payload date is compared with the device's current time. For example, a payload
            // from yesterday returns true, and execute then deletes it.
            val currentDate = Date()

            // Retorna true si las fechas son diferentes (necesita limpiar)
            !dateHelperWrapper.isSameDay(date1 = payloadDate, date2 = currentDate)
        } catch (_: Exception) {
            // Si hay error leyendo, no limpiamos
            false
        }
    }
}
