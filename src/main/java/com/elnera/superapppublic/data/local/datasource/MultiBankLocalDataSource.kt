/*
 * Contract for two bank tables, Bank and PapaBank, each with its own insert and clear calls; the
 * two reads return BankDomain models rather than entities.
 */
package com.elnera.superapppublic.data.local.datasource

import com.elnera.superapppublic.data.local.entity.Bank
import com.elnera.superapppublic.data.local.entity.PapaBank
import com.elnera.superapppublic.domain.model.BankDomain

interface MultiBankLocalDataSource {
    suspend fun getSortedBanks(): List<BankDomain>

    suspend fun getBanks(): List<BankDomain>

    suspend fun clearPapaBanks()

    suspend fun insertBanks(banks: List<Bank>)

    suspend fun insertPapaBanks(papaBanks: List<PapaBank>)

    suspend fun clearBanks()
}
