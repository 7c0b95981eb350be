package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCaseFlow
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.disbursement.domain.model.DisbursementMainDomain
import com.elnera.disbursement.domain.repositories.DisbursementRepositoryV2
import com.elnera.disbursementpublic.data.local.entity.DisbursementDetail
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.elnera.superapppublic.domain.model.CustomerIdentifier
import com.elnera.superapppublic.domain.repository.CollectionFirestoreRepository
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.google.firebase.firestore.ListenSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The main screen's data for one disbursement task document: its borrower (one a task), the loan's
 * plafond and the borrower's detail, re-emitted on each change of the task.
 */
class GetDisbursementMainDomainUseCase(
    private val repositoryV2: DisbursementRepositoryV2,
    private val collectionFirestoreRepository: CollectionFirestoreRepository,
    private val loanRepository: LoanRepository,
    private val customerRepository: CustomerRepositoryPublic,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseFlow<String, DisbursementMainDomain>(dispatcher) {

    fun invoke(documentId: String): Flow<Either<SuperAppFailure, DisbursementMainDomain>> = invoke(param = documentId)

    override fun execute(param: String): Flow<Either<SuperAppFailure, DisbursementMainDomain>> {
        return repositoryV2.observeTaskById(param, ListenSource.DEFAULT).map { task ->
            val agreement = task?.payload?.agreement
            val loanId = agreement?.loanId ?: task?.targetId.toIntOrZero()
            val loan = loanRepository.getLoanById(loanId)
            val plafond = agreement?.plafond
                ?: collectionFirestoreRepository.getLoanById(loanId.toString())?.principal?.amount?.toIntOrNull() ?: 0
            val customer = customerRepository.getByIdentifier(CustomerIdentifier(loan?.customerNumber.orEmpty(), 0L))
            val participant = repositoryV2.getFirstParticipant(task?.id.toIntOrZero())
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
                stage = loan?.state
            )
            DisbursementMainDomain(numOfParticipants = 1, plafond = plafond, detail = detail).right()
        }
    }
}
