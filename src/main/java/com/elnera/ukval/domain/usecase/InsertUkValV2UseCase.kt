/*
 * Writes a revamp domain model to the V2 repository as a Firestore task stored under the caller's
 * document id. The use case copies each listed model field into a payload, wraps it in a task
 * marked in progress, and returns Right(null) after saveTask returns.
 */
package com.elnera.ukval.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.ukval.data.firestore.model.PayloadUkValFirestoreModel
import com.elnera.ukval.domain.repository.UkValRepositoryV2
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Only UkValRepositoryV2 is used, and the dispatcher is handed straight to BaseUseCase.
 */
class InsertUkValV2UseCase(
    private val repository: UkValRepositoryV2,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<InsertUkValV2UseCaseParam, Nothing?>(dispatcher) {
    /**
     * The param's document id becomes the task's documentId, so it chooses which task record is
     * written. The status is IN_PROGRESS on every call, whatever isFormDone or isFormSigned hold.
     */
    override suspend fun execute(param: InsertUkValV2UseCaseParam): Either<SuperAppFailure, Nothing?> {
        val docId = param.documentId
        val model = param.ukValDomainRevamp
        // Every payload field is copied from the model. A null fppmTemplateUrl is stored as an
        // empty fppmTemplateUrl.
        repository.saveTask(
            TaskFirestore<PayloadUkValFirestoreModel, JsonObject>(
                documentId = docId,
                status = TaskStatus.IN_PROGRESS,
                payload = PayloadUkValFirestoreModel(
                    fullName = model.fullName,
                    radius = model.radius,
                    homeAddress = model.homeAddress,
                    homeLocation = model.homeLocation,
                    workAddress = model.workAddress,
                    workLocation = model.workLocation,
                    isFormDone = model.isFormDone,
                    isFormSigned = model.isFormSigned,
                    signedFormUrl = model.signedFormUrl,
                    fppmTemplateUrl = model.fppmTemplateUrl ?: "",
                    isHaveDigiSign = model.isHaveDigiSign,
                    branchImplementDigiSign = model.branchImplementDigiSign,
                    groupName = model.groupName,
                    surveyId = model.surveyId,
                    isHasDigiSignPj = model.isHasDigiSignPj,
                    workingStatus = model.workingStatus,
                    workingUpdatedAt = model.workingUpdatedAt
                )
            )
        )
        // This success value is reached only after saveTask returns, because no Left is built in
        // this method.
        return Either.Right(null)
    }
}
