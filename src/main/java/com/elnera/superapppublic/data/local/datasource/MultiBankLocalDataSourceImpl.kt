package com.elnera.superapppublic.data.local.datasource

import com.elnera.superapppublic.data.local.entity.Bank
import com.elnera.superapppublic.data.local.entity.PapaBank
import com.elnera.superapppublic.data.local.room.BankDao
import com.elnera.superapppublic.data.local.room.PapaBankDao
import com.elnera.superapppublic.domain.model.BankDomain

class MultiBankLocalDataSourceImpl(
    private val bankDao: BankDao,
    private val papaBankDao: PapaBankDao
): MultiBankLocalDataSource {
    /**
     * The sorted list comes from the PapaBank table, not from Bank, and no sort is applied here,
     * so its order is whatever getAllPapaBanks returns.
     */
    override suspend fun getSortedBanks(): List<BankDomain> {
        return papaBankDao.getAllPapaBanks().map{ it.toDomain() }
    }

    override suspend fun getBanks(): List<BankDomain> {
        return bankDao.getAllBanks().map { it.toDomain() }
    }

    override suspend fun clearPapaBanks() {
        papaBankDao.deleteAll()
    }

    override suspend fun insertBanks(banks: List<Bank>) {
        bankDao.insertAll(banks)
    }

    override suspend fun insertPapaBanks(papaBanks: List<PapaBank>) {
        papaBankDao.insertAll(papaBanks)
    }

    override suspend fun clearBanks() {
        bankDao.deleteAll()
    }
}
