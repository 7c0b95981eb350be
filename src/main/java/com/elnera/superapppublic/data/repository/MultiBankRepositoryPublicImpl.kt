/*
 * Passes bank operations to a remote source for locale-specific multi-bank and payment-bank data,
 * and to a local source for stored banks and papa banks. Responses pass through unchanged, and a
 * null response stays null.
 */
package com.elnera.superapppublic.data.repository

import com.elnera.superapppublic.data.local.datasource.MultiBankLocalDataSource
import com.elnera.superapppublic.data.local.entity.Bank
import com.elnera.superapppublic.data.local.entity.PapaBank
import com.elnera.superapppublic.data.remote.datasource.MultiBankRemoteDataSource
import com.elnera.superapppublic.data.remote.model.response.MultiBankResponse
import com.elnera.superapppublic.data.remote.model.response.PaymentBankResponse
import com.elnera.superapppublic.domain.model.BankDomain
import com.elnera.superapppublic.domain.repository.MultiBankRepositoryPublic

class MultiBankRepositoryPublicImpl(
    private val localDataSource: MultiBankLocalDataSource,
    private val remoteDataSource: MultiBankRemoteDataSource,
) : MultiBankRepositoryPublic {

    override suspend fun getMultiBank(locale: String): MultiBankResponse? {
        return remoteDataSource.fetchMultiBank(locale)
    }

    override suspend fun getPaymentBanks(locale: String): List<PaymentBankResponse>? {
        return remoteDataSource.fetchPaymentBanks(locale)
    }

    /**
     * Returns the local source's sorted list, while getBankDomains returns the list from the local
     * source's getBanks.
     */
    override suspend fun getBanks(): List<BankDomain> {
        return localDataSource.getSortedBanks()
    }

    override suspend fun getBankDomains(): List<BankDomain> {
        return localDataSource.getBanks()
    }

    /**
     * Clears only the papa bank rows through clearPapaBanks; the bank rows are cleared by
     * syncBanks below.
     */
    override suspend fun clearBanks() {
        localDataSource.clearPapaBanks()
    }

    /**
     * Deletes the stored banks and fetches nothing, so new rows arrive only through saveBanks.
     */
    override suspend fun syncBanks() {
        localDataSource.clearBanks()
    }

    override suspend fun saveBanks(banks: List<Bank>) {
        localDataSource.insertBanks(banks)
    }

    override suspend fun savePapaBanks(papaBanks: List<PapaBank>) {
        localDataSource.insertPapaBanks(papaBanks)
    }

}
