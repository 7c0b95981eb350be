/*
 * Fills each disbursement detail with loan, customer and crowdfunding data, running one lookup job
 * per detail in parallel on the IO dispatcher, then saves the whole list through the disbursement
 * repository. Details are changed in place, so the list passed in is the list inserted. Every
 * Exception, whether from a lookup or the insert, goes to Crashlytics and is swallowed, so callers
 * never see a failure.
 */
package com.elnera.disbursement.domain.usecase

import com.elnera.common.extensions.toIntOrZero
import com.elnera.disbursement.domain.repositories.DisbursementRepository
import com.elnera.disbursementpublic.data.local.entity.DisbursementDetail
import com.elnera.superapppublic.data.mapper.UrlMapperHelper
import com.elnera.superapppublic.domain.model.getPhotoPersonBuss
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.superapppublic.domain.repository.LoaDataRepositoryPublic
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

@Deprecated("Obsolete by local Database")
class SaveDisbDetailUseCase(
    private val loanRepository: LoanRepository,
    private val customerRepositoryPublic: CustomerRepositoryPublic,
    private val loaDataRepository: LoaDataRepositoryPublic,
    private val disbRepository: DisbursementRepository,
    private val urlMapperHelper: UrlMapperHelper,
    private val ioDispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(detailList: List<DisbursementDetail>) {
        try {
            coroutineScope {
                // With an empty list no job starts, and insertDetails still receives the empty
                // list.
                detailList.map {
                    async(ioDispatcher) {
                        val loan = loanRepository.getLoanById(it.loanId.toIntOrZero())
                        // When no loan is found, the customer lookup is skipped, and installment,
                        // loanType and the photo end up null.
                        val customerDomain = loan?.let { loanX ->
                            customerRepositoryPublic.getByIdentifier(loanX.toCustomerIdentifier())
                        }
                        val fIsLoaAvailable = loaDataRepository.isLoaDataAvailable(it.loanId.toIntOrZero())
                        it.isCashlessDisburse = true
                        it.isCrowdFunding = fIsLoaAvailable
                        it.installment = loan?.installment
                        it.loanType = loan?.loanType
                        it.mitraPhoto = customerDomain?.let { customer ->
                            customer.getPhotoPersonBuss(urlMapperHelper)
                        }
                    }
                }.awaitAll()
                // This runs only after awaitAll, so every detail is filled before the insert; if
                // any job throws, coroutineScope cancels the rest and nothing is inserted.
                disbRepository.insertDetails(detailList)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
