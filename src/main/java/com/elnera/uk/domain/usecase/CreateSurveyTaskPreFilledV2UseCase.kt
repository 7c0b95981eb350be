/*
 * Turns a prefilled survey payload into an in-progress Firestore task and writes it through the
 * repository. execute first strips two raw fields and picks the survey UUID. When bank validation
 * says the destination bank is unknown, it also drops the destination account fields. It then adds
 * the loan cycle to the raw map. The cleaned copy of the survey feeds a new
 * PayloadUkFirestoreModel, which is wrapped in a TaskFirestore that takes its schedule and
 * assignee data from the input task. The chosen UUID is used as both the Firestore document ID and
 * the payload UUID.
 */
package com.elnera.uk.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.isFalse
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.FirestoreHelper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.ukpublic.data.firestore.model.PayloadUkFirestoreModel
import com.elnera.ukpublic.domain.repositories.UkRepositoryPublicV2
import com.google.gson.JsonObject
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher

class CreateSurveyTaskPreFilledV2UseCase(
    private val repository: UkRepositoryPublicV2,
    private val validateBankExistenceUseCase: ValidateBankExistenceUseCase,
    private val dateHelperWrapper:DateHelperWrapper,
    private val firestoreHelper: FirestoreHelper,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<CreateSurveyTaskPreFilledV2UseCaseParam, Unit>(dispatcher) {
    /**
     * Each step works on a new copy of the survey and of its raw map, so param.preFilledSurvey
     * itself is left unchanged.
     */
    override suspend fun execute(param: CreateSurveyTaskPreFilledV2UseCaseParam): Either<SuperAppFailure, Unit> {
       val (taskFirestore,branchId) = param
        // A null raw stays null; otherwise a mutable copy is made without data_sector and
        // data_tujuan, and every other entry is kept.
        val raw = param.preFilledSurvey.raw?.toMutableMap()?.apply {
            remove("data_sector")
            remove("data_tujuan")
        }
        var preFilledSurvey = param.preFilledSurvey.copy(raw = raw)
        // With the flag set, the survey keeps its own uuid, so the task's documentId matches the
        // survey's existing uuid; otherwise a fresh random UUID is used.
        val uuid = if (preFilledSurvey.isUseExistingUUID.toBooleanOrFalse()) {
            param.preFilledSurvey.uuid
        } else {
            UUID.randomUUID().toString()
        }


        // contains yields null when raw is null, and isTrue then skips the bank check entirely.
        if(preFilledSurvey.raw?.contains("rekening_mitra_bank_tujuan").isTrue()) {
            val namaBankTujuan =
                "${preFilledSurvey.raw!!["rekening_mitra_bank_tujuan"]}"
            // A failed validation becomes null through getOrNull; the account name and number are
            // removed only when isFalse holds for that result.
            validateBankExistenceUseCase(ValidateBankExistenceUseCaseParam(bankName = namaBankTujuan)).getOrNull()
                .also { isValidBank ->
                    // An unknown bank invalidates the prefilled account details
                    if(isValidBank.isFalse()) preFilledSurvey = preFilledSurvey.copy(
                        raw = preFilledSurvey.raw?.toMutableMap()?.apply {
                            remove("rekening_mitra_bank_tujuan")
                            remove("rekening_mitra_no_rekening")
                        }
                    )
                }


        }
        // data_ke is added after the bank check, so it is never stripped; with a null raw, both
        // the map and the payload's raw field stay null.
        val rawMap = preFilledSurvey.raw?.toMutableMap()?.also {
                it["data_ke"] = preFilledSurvey.loanCycle
            }?.let { firestoreHelper.toStringMap(it) }
        // Random value in 1..Int.MAX_VALUE with both ends included, used as the task id; it is not
        // derived from any input.
        val updatePayload = (1..Int.MAX_VALUE).random()


        val taskPayload = PayloadUkFirestoreModel(
            id = null,
            branchId = branchId,
            actualDateTime = null,
            groupId = preFilledSurvey.groupId,
            agentId = taskFirestore.assigneeId,
            uuid = uuid,
            fullName = preFilledSurvey.fullName,
            creditScoreGrade = preFilledSurvey.creditScoreGrade,
            creditScoreValue = preFilledSurvey.creditScoreValue,
            raw = rawMap,
            isMigrate = preFilledSurvey.isMigrate,
            isApprove = preFilledSurvey.isApprove,
            createdAt = param.preFilledSurvey.createdAt,
            updatedAt = dateHelperWrapper.formatEpoch(),
            deletedAt = preFilledSurvey.deletedAt,
            highRiskId = preFilledSurvey.highRiskId,
            stage = preFilledSurvey.stage,
            borrowerConsent = preFilledSurvey.borrowerConsent,
            isSppjSigned = preFilledSurvey.isSppjSigned,
            sppjUrl = preFilledSurvey.sppjUrl,
            isUseExistingUUID = preFilledSurvey.isUseExistingUUID,
            loanCycle = preFilledSurvey.loanCycle,
            isOcr = preFilledSurvey.isOcr,
            isTaskNew = taskFirestore.payload?.isTaskNew,
            cstripChanged = null,
            actualLocation = null,
            isNetworkAvailable = true,
            isUseServerSurveyId = true,
            isPrefilled = true,


        )
        // targetId points back to the original survey id, and status is set to IN_PROGRESS
        // whatever the input task's status was.
        val payloadTask = TaskFirestore<PayloadUkFirestoreModel, JsonObject>(
            documentId = uuid,
            id = updatePayload,
            targetId = param.preFilledSurvey.id,
            type = taskFirestore.type,
            startDateTime = taskFirestore.startDateTime,
            endDateTime = taskFirestore.endDateTime,
            status = TaskStatus.IN_PROGRESS,
            updatedAt = dateHelperWrapper.formatEpoch(),
            assigneeId = taskFirestore.assigneeId,
            assigneeType = taskFirestore.assigneeType,
            targetType = taskFirestore.targetType,
            payload = taskPayload,
        )


        // The result of updateTask is not inspected; Right(Unit) is returned once the call
        // returns.
        repository.updateTask(
            payloadTask
        )

        return Either.Right(Unit)
    }
}
