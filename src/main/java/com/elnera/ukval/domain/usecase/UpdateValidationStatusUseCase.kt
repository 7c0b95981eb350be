/*
 * Sets the validation status of the section with the given key, in whichever store config selects.
 * If journey-tracking override is on and documentId passes isNotNullOrEmpty, it reads the
 * Firestore task, copies its sections with only the matching status replaced, and saves them back.
 * Otherwise the revamp repository updates the status by key. Both paths return Right(null).
 */
package com.elnera.ukval.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.ukval.data.firestore.model.PayloadUkValFirestoreModel
import com.elnera.ukval.domain.enums.ValidationStatus
import com.elnera.ukval.domain.model.SectionUkValDomain
import com.elnera.ukval.domain.repository.UkValRepositoryV2
import com.elnera.ukval.domain.repository.UkValRevampRepository
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateValidationStatusUseCase(
    private val revampRepository: UkValRevampRepository,
    private val repositoryV2: UkValRepositoryV2,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateValidationStatusUseCaseParam, Unit?>(dispatcher) {

    override suspend fun execute(params: UpdateValidationStatusUseCaseParam): Either<SuperAppFailure, Unit?> {
        val key = params.key
        val validationStatus = params.validationStatus
        if (configManager.isJourneyTrackingOverride && params.documentId.isNotNullOrEmpty()) {
            // A null task, payload or sections list yields an empty list, and that empty list is
            // still saved.
            val task = repositoryV2.getTaskByDocumentId(params.documentId)
            val sections =
                task?.payload?.sections?.map {
                    SectionUkValDomain(
                        key = it.key,
                        validationStatus = if (key == it.key) {
                            validationStatus
                        } else {
                            it.validationStatus
                        },
                        icon = it.icon,
                        title = it.title,
                        type = it.type,
                    )
                }.orEmpty()
            // The saved payload sets only sections.
            repositoryV2.saveTask(
                TaskFirestore<PayloadUkValFirestoreModel, JsonObject>(
                    params.documentId,
                    payload = PayloadUkValFirestoreModel(
                        sections = sections
                    )
                )
            )
        } else {
            revampRepository.updateValidationStatus(key, validationStatus)
        }
        return Either.Right(null)
    }

}
