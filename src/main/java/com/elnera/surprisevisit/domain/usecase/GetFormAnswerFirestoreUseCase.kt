/*
 * Turns a cached Firestore task document into the surprise-visit model for one visit. execute
 * observes the document through SvRepository, picks the task whose uuid equals visitId, signs its
 * photo URL with UrlMapperHelper, and maps each field with defaults. execute always returns Right,
 * and the Flow emits null whenever the visit cannot be found.
 */
package com.elnera.surprisevisit.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.isNotNullOrEmptyList
import com.elnera.common.extensions.orEmptyLocation
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toLongOrZero
import com.elnera.common.extensions.toTaskTypeOrNull
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.mapToJsonObject
import com.elnera.superapppublic.data.mapper.UrlMapperHelper
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.surprisevisit.data.firestore.model.MetadataSvModel
import com.elnera.surprisevisit.data.firestore.model.PayloadSvModel
import com.elnera.surprisevisit.domain.model.SurpriseVisitDomain
import com.elnera.surprisevisit.domain.repository.SvRepository
import com.google.firebase.firestore.ListenSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Use case for retrieving form answer data from Firestore
 */
class GetFormAnswerFirestoreUseCase(
    private val repository: SvRepository,
    private val urlMapperHelper: UrlMapperHelper,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetFormAnswerFirestoreUseCaseParam, Flow<SurpriseVisitDomain?>>(dispatcher) {

    override suspend fun execute(param: GetFormAnswerFirestoreUseCaseParam): Either<SuperAppFailure, Flow<SurpriseVisitDomain?>> {
        // ListenSource.CACHE makes Firestore serve snapshots from the local cache rather than the
        // server, so emissions reflect whatever has already been cached on the device.
        val taskFlow: Flow<TaskFirestore<PayloadSvModel, MetadataSvModel>?> =
            repository.observeTask(param.documentId, ListenSource.CACHE)
        return taskFlow.map {
            // A null document, payload or task list, or no uuid match, emits null rather than
            // failing. If several tasks share the uuid, the first one wins.
            it?.payload?.tasks?.firstOrNull { task -> task.uuid == param.visitId }
                ?.let { task ->
                    val signedUrl = urlMapperHelper.convertToSignedUrl(task.photoUrl)
                    // taskId is always 0L, and missing strings become "". isLoansPostDisbNotNull
                    // is true only for the exact string "POST_DISBURSEMENT" with a loans list that
                    // passes isNotNullOrEmptyList. For example, "POST_DISBURSEMENT" with no loans
                    // gives false.
                    SurpriseVisitDomain(
                        visitId = task.uuid ?: "",
                        taskId = 0L,
                        taskType = task.taskType.toTaskTypeOrNull(),
                        groupId = task.groupId.toLongOrZero(),
                        targetName = task.targetName ?: "",
                        isQuestionDone = task.isQuestionDone.toBooleanOrFalse(),
                        isLocationMatched = task.isLocationMatched.toBooleanOrFalse(),
                        isCheckInDone = task.isCheckInDone.toBooleanOrFalse(),
                        raw = (task.questionForm ?: emptyMap()).mapToJsonObject(),
                        location = task.location.orEmptyLocation(),
                        imgPath = signedUrl ?: "",
                        address = task.groupAddress ?: "",
                        reason = task.reason ?: "",
                        isLoansPostDisbNotNull = task.taskType == "POST_DISBURSEMENT"
                                && task.loans.isNotNullOrEmptyList(),
                    )
                }
        }.right()
    }
}
