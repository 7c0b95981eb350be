/*
 * Turns a live Firestore task into the main disbursement screen's model by joining it with several
 * lookups: the loan from LoanRepository, the customer for that loan's customer number, the task's
 * first participant, and, when the agreement has no plafond, the principal of the loan held in
 * CollectionFirestoreRepository. The lookups run inside map, one after another, so they repeat for
 * every emitted task. Both they and the Firestore listener run on the injected dispatcher because
 * flowOn comes last.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toSuperAppFailure
import com.elnera.disbursement.domain.model.DisbursementMainDomain
import com.elnera.disbursement.domain.repositories.DisbursementRepositoryV2
import com.elnera.disbursementpublic.data.local.entity.DisbursementDetail
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.elnera.superapppublic.domain.model.CustomerIdentifier
import com.elnera.superapppublic.domain.repository.CollectionFirestoreRepository
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.elnera.superapppublic.data.model.DisbursementPayload
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.firestore.ListenSource
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The main screen's data for one disbursement task document: its borrower (one a task), the loan's
 * plafond and the borrower's detail, re-emitted on each change of the task. A failure emits one
 * Left and ends the flow.
 */
class GetDisbursementMainDomainUseCase(
    private val repositoryV2: DisbursementRepositoryV2,
    private val collectionFirestoreRepository: CollectionFirestoreRepository,
    private val loanRepository: LoanRepository,
    private val customerRepository: CustomerRepositoryPublic,
    private val dispatcher: CoroutineDispatcher
) {

    operator fun invoke(documentId: String): Flow<Either<SuperAppFailure, DisbursementMainDomain>> {
        // The explicit type arguments make map produce Either values, so catch below can emit a
        // Left into the same flow. A null task still yields a Right, built entirely from
        // fallbacks.
        return repositoryV2.observeTaskById(documentId, ListenSource.DEFAULT).map<TaskFirestore<DisbursementPayload, JsonObject>?, Either<SuperAppFailure, DisbursementMainDomain>> { task ->
            val agreement = task?.payload?.agreement
            // The agreement's loan id wins; only when there is no agreement or no id is the task's
            // targetId converted with toIntOrZero.
            val loanId = agreement?.loanId ?: task?.targetId.toIntOrZero()
            val loan = loanRepository.getLoanById(loanId)
            // Example: with no agreement plafond and a principal amount of "2500000" this gives
            // 2500000. A value of "2.500.000", a missing loan, or a value past Int range all fail
            // toIntOrNull and give 0.
            val plafond = agreement?.plafond
                ?: collectionFirestoreRepository.getLoanById(loanId.toString())?.principal?.amount?.toIntOrNull() ?: 0
            val customer = customerRepository.getByIdentifier(CustomerIdentifier(loan?.customerNumber.orEmpty(), 0L))
            val participant = repositoryV2.getFirstParticipant(task?.id.toIntOrZero())
            // Matches the enum by exact, case-sensitive name, so "SUCCESS" maps to SUCCESS, while
            // "success", an unknown name or no agreement maps to EMPTY.
            val status = DisbursementStatus.values().firstOrNull { it.name == agreement?.status } ?: DisbursementStatus.EMPTY
            val detail = DisbursementDetail(
                loanId = loanId,
                taskId = task?.id.toIntOrZero(),
                participantId = participant?.id,
                status = status,
                reason = agreement?.reason,
                fullName = customer?.name,
                plafond = plafond,
                idCardNo = customer?.legalId,
                loanType = loan?.loanType,
                installment = loan?.installment,
                loaDoc = loan?.loaDoc,
                disbLivePhotoUrl = agreement?.disbLivePhotoUrl,
                stage = loan?.state,
                // A task kept in Firestore is a cashless disbursement, as its detail says.
                isCashlessDisburse = true
            )
            // numOfParticipants is fixed at 1, and the top-level plafond repeats the one in
            // detail.
            DisbursementMainDomain(numOfParticipants = 1, plafond = plafond, detail = detail).right()
        }.catch { emit(Either.Left(it.toSuperAppFailure())) }.flowOn(dispatcher)
    }
}
