/*
 * Builds the list of deductions for a loan task from one of two sources, chosen by a config flag.
 * execute hands the task id to fetchDeductions, which either maps the remote deduction response or
 * reads the loan and its customer from Firestore. On the Firestore path, it also appends an admin
 * fee looked up by the customer's bank name. Both paths turn any ordinary exception into a Left
 * carrying a SuperAppFailure. They rethrow CancellationException so that coroutine cancellation
 * still propagates.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.crosssellingpublic.domain.repository.CrossSellingPublicRepository
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.domain.enums.DeductionType
import com.elnera.superapppublic.domain.model.DeductionDomain
import com.elnera.superapppublic.domain.model.toDomain
import com.elnera.superapppublic.domain.repository.CollectionFirestoreRepository
import com.google.firebase.firestore.Source
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher

class GetDisbursementDeductionByLoanIdV2UseCase(
    private val collectionFirestoreRepository: CollectionFirestoreRepository,
    private val crossSellingPublicRepository: CrossSellingPublicRepository,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Int, List<DeductionDomain>>(dispatcher) {

    /**
     * Find custom admin fee by matching bank name as Key. Use default if not found
     */
    private fun findAdminFee(key: String): DeductionDomain {
        val config = configManager.deductionFeeConfig
        // Both the config names and the key are lowercased before comparing.
        val customAdminFee = config.customs.find { it.name.lowercase() == key.lowercase() }
        // A matching custom entry wins over the default. For example, with a custom entry "Bank A"
        // costing 5000, the key "bank a" yields 5000, while a key matching no entry yields
        // config.default.fee.
        val value = customAdminFee?.fee ?: config.default.fee
        return DeductionDomain(
            type = DeductionType.ADMIN_FEE,
            amount = value
        )
    }

    /**
     * Every API item becomes a NONE-typed deduction, and no admin fee is added on this path.
     */
    private suspend fun fetchDeductionsFromApi(taskId: Int): Either<SuperAppFailure, List<DeductionDomain>> {
        return try {
            val result = crossSellingPublicRepository.fetchDeduction(taskId)
            // A null response or a null deduction list yields an empty list rather than a failure,
            // and a null item amount counts as 0.0.
            val deductions = result?.deduction?.map {
                DeductionDomain(
                    type = DeductionType.NONE,
                    amount = it.amount?.toDouble() ?: 0.0,
                    name = it.name
                )
            }?.toMutableList() ?: emptyList()
            Either.Right(deductions)
        } catch (e: CancellationException) {
            // Rethrown before the generic catch so that cancelling the coroutine is not reported
            // as a fetch failure.
            throw e
        } catch (e: Exception) {
            Either.Left(SuperAppFailure(message = e.message ?: "Failed to fetch deductions from API"))
        }
    }

    private suspend fun fetchDeductionsFromFirestore(taskId: Int): Either<SuperAppFailure, List<DeductionDomain>> {
        return try {
            // The numeric task id doubles as the loan document id, so it is passed as a string.
            val loan = collectionFirestoreRepository.getLoanById(taskId.toString(), Source.DEFAULT)
            val customer = collectionFirestoreRepository.getCustomerById(loan?.customerNumber.orEmpty(), Source.DEFAULT)
            // A missing loan, metadata or deduction list gives an empty list here instead of an
            // error.
            val deductionDomainList = loan?.metadata?.deductions?.toDomain().orEmpty().toMutableList()
            val adminFeeDeductionDomain = findAdminFee(customer?.bankName.orEmpty())
            // The admin fee is always appended last, even when the loan or customer was not found,
            // so this path returns at least one entry.
            deductionDomainList.add(adminFeeDeductionDomain)
            Either.Right(deductionDomainList)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Either.Left(SuperAppFailure(message = e.message ?: "Failed to fetch deductions from Firestore"))
        }
    }

    /**
     * Fetch deductions from the API when the investor feature override is on,
     * otherwise from Firestore
     */
    protected suspend fun fetchDeductions(taskId: Int): Either<SuperAppFailure, List<DeductionDomain>> {
        // The flag is read on every call, so a config change affects the next fetch.
        return if (configManager.isInvestorFeatureOverride) {
            fetchDeductionsFromApi(taskId)
        } else {
            fetchDeductionsFromFirestore(taskId)
        }
    }

    /**
     * The parameter is the task id.
     */
    override suspend fun execute(param: Int): Either<SuperAppFailure, List<DeductionDomain>> {
        return fetchDeductions(param)
    }
}
