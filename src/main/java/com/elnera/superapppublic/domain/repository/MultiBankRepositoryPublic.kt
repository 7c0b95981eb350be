/*
 * Declares bank data access: bank lists as domain models, remote multi-bank and payment-bank
 * responses keyed by client MFI code, and sync, clear and save of Bank and PapaBank entities.
 */
package com.elnera.superapppublic.domain.repository

import com.elnera.superapppublic.data.local.entity.Bank
import com.elnera.superapppublic.data.local.entity.PapaBank
import com.elnera.superapppublic.data.remote.model.response.MultiBankResponse
import com.elnera.superapppublic.data.remote.model.response.PaymentBankResponse
import com.elnera.superapppublic.domain.model.BankDomain
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface MultiBankRepositoryPublic {
    suspend fun getBanks(): List<BankDomain>?
    suspend fun getMultiBank(clientMFICode: String): MultiBankResponse?
    suspend fun getPaymentBanks(clientMFICode: String): List<PaymentBankResponse>?
    suspend fun syncBanks()

    suspend fun getBankDomains(): List<BankDomain>?
    suspend fun clearBanks()
    /**
     * Writes are split by entity type, so Bank and PapaBank lists are saved through separate
     * calls.
     */
    suspend fun saveBanks(banks: List<Bank>)
    suspend fun savePapaBanks(papaBanks: List<PapaBank>)
}
