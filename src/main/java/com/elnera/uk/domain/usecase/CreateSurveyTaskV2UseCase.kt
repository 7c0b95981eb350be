/*
 * Creates or refreshes the survey task tied to a NIK. It looks up a task by NIK. When one exists
 * and its document id is not purely numeric, a copy is saved with PENDING status, the caller's
 * schedule and assignee, and a payload stamped with the new branch and time. Otherwise a new task
 * is built from the caller's template with a fresh UUID, a random numeric id and a minimal raw
 * payload, then written with updateTask.
 */
package com.elnera.uk.domain.usecase

import arrow.core.Either
import arrow.core.right

import com.elnera.common.base.BaseUseCase
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.isFalse
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.FirestoreHelper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toJsonObject
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.ukpublic.data.firestore.model.PayloadUkFirestoreModel
import com.elnera.ukpublic.domain.repositories.UkRepositoryPublicV2
import com.newrelic.agent.android.instrumentation.Instrumented

import java.util.UUID

import kotlinx.coroutines.CoroutineDispatcher

import org.json.JSONObject

@Instrumented
class CreateSurveyTaskV2UseCase(
    private val ukRepository: UkRepositoryPublicV2,
    private val dateHelperWrapper: DateHelperWrapper,
    private val firestoreHelper: FirestoreHelper,
    private val validateBankExistenceUseCase: ValidateBankExistenceUseCase,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<CreateSurveyTaskV2UseCaseParam, Unit>(dispatcher) {

    override suspend fun execute(param: CreateSurveyTaskV2UseCaseParam): Either<SuperAppFailure, Unit> {
        // On the reuse path, taskFirestore supplies only its start time, end time and assignee,
        // and fullName and isNetworkAvailable go unused; both shape the task only in the else
        // branch.
        val (taskFirestore, branchId, fullName, nik, isNetworkAvailable) = param
        val existingTask = ukRepository.getTaskByNik(nik)
        // An existing task whose document id is not purely numeric is reused instead of creating a new one
        val isInvalidNik = existingTask?.documentId?.matches("^-?\\d+$".toRegex()).isFalse()
        if (existingTask != null && isInvalidNik) {
            val existingPayload = existingTask.payload
            // Stays null when the existing task has no payload, so the saved copy then carries a
            // null payload.
            var newPayload: PayloadUkFirestoreModel? = null
            // The bank name comes from the existing raw map under rekening_mitra_bank_tujuan;
            // getOrNull unwraps the check's Either, so a Left is treated like a null result before
            // isFalse is applied.
            val isParameterBankValid: Boolean = validateBankExistenceUseCase(
                param = ValidateBankExistenceUseCaseParam(
                    bankName = existingPayload?.raw?.get("rekening_mitra_bank_tujuan")?.toString().orEmpty()
                )
            ).getOrNull().isFalse()

            existingPayload?.let {
                newPayload = it.copy(
                    raw = it.raw?.toMutableMap()?.apply {
                        if (isParameterBankValid) {
                            remove("rekening_mitra_bank_tujuan")
                            remove("rekening_mitra_no_rekening")
                        }
                    },
                    branchId = branchId,
                    updatedAt = dateHelperWrapper.formatEpoch()
                )
            }
            val newTaskFirestore = existingTask.copy(
                status = TaskStatus.PENDING,
                startDateTime = taskFirestore.startDateTime,
                endDateTime = taskFirestore.endDateTime,
                updatedAt = dateHelperWrapper.formatEpoch(),
                assigneeId = taskFirestore.assigneeId,
                payload = newPayload
            )

            ukRepository.saveTask(newTaskFirestore)
        } else {
            val surveyId = UUID.randomUUID().toString()
            val assigneId = taskFirestore.assigneeId
            val rawJson = JSONObject().apply {
                put("client_fullname_id_card", fullName)
                put("client_ktp", nik)
                put("data_ke", 1)
            }
            // documentId and payload uuid share the same UUID string, while id is drawn at random
            // from 1 to Int.MAX_VALUE.
            val newTaskFirestore = taskFirestore.copy(
                documentId = surveyId,
                id = (1..Int.MAX_VALUE).random(),
                status = TaskStatus.PENDING,
                updatedAt = dateHelperWrapper.formatEpoch(),
                assigneeId = assigneId,
                payload = PayloadUkFirestoreModel(
                    branchId = branchId,
                    uuid = surveyId,
                    fullName = fullName,
                    agentId = assigneId,
                    raw = firestoreHelper.toStringMap(rawJson.toJsonObject()),
                    updatedAt = dateHelperWrapper.formatEpoch(),
                    loanCycle = 1,
                    isOcr = false,
                    isNetworkAvailable = isNetworkAvailable
                )
            )
            ukRepository.updateTask(newTaskFirestore)
        }

        // No Left is built here; both branches end in Right(Unit).
        return Unit.right()
    }
}
