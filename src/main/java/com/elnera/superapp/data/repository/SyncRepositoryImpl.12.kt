package com.elnera.superapp.data.repository

import android.annotation.SuppressLint
import android.content.Context
import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.crosssellingpublic.data.local.room.DisbursementDeductionDao
import com.elnera.gradloan.data.remote.datasource.GradLoanRemoteDataSource
import com.elnera.majelisVisitPublic.data.local.datasource.MvLocalDataSource
import com.elnera.monitoring.data.remote.datasource.MonitoringRemoteDataSource
import com.elnera.superapp.connection.model.LoanTypeModel
import com.elnera.superapp.data.local.datasource.AuthLocalDataSource
import com.elnera.superapp.data.local.room.LoanDao
import com.elnera.superapp.data.remote.datasource.SyncRemoteDataSource
import com.elnera.superapp.domain.model.SyncProgress
import com.elnera.superapp.domain.repository.FaqRepository
import com.elnera.superapp.domain.repository.SyncRepository
import com.elnera.superapppublic.data.local.datasource.MiscLocalDataSource
import com.elnera.superapppublic.data.local.entity.Group
import com.elnera.superapppublic.data.local.room.GroupDao
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.Locale

@Instrumented
class SyncRepositoryImpl(
    private val context: Context,
    private val gradLoanRemoteDataSource: GradLoanRemoteDataSource,
    private val faqRepository: FaqRepository,
    private val groupDao: GroupDao,
    private val miscLocalDataSource: MiscLocalDataSource,
    private val loanDao: LoanDao,
    private val surpriseVisitRepository: SurpriseVisitRepository,
    private val syncRemoteDataSource: SyncRemoteDataSource,
    private val monitoringRemoteDataSource: MonitoringRemoteDataSource,
    private val disbursementDeductionDao: DisbursementDeductionDao,
    private val mvLocalDataSource: MvLocalDataSource,
    private val authLocalDataSource: AuthLocalDataSource,
    private val loanRepository: LoanRepository,
) : SyncRepository {

    private suspend fun saveGroupsToLocalDb(groups: List<Group>?) {
        // Null and empty lists both become null here, so neither causes a database write or an IO
        // dispatcher switch.
        groups?.ifEmpty { null }?.let { groupList ->
            withContext(Dispatchers.IO) { groupDao.insertAll(groupList) }
        }
    }

    override fun sync(isAfterLogin: Boolean): Flow<Either<SuperAppFailure, SyncProgress>> = flow {
        // Any role not listed below falls back to the bm trace name.
        val role = userManagerPreferences.role
        // Trace name depends on the signed-in user's role
        val traceName = when (role) {
            "FO" -> "sync_process_bp"
            "Area Manager" -> "sync_process_am"
            "Regional Manager" -> "sync_process_rm"
            else -> "sync_process_bm"
        }
        // Passing the outer collector lets runSyncProcess emit progress straight to this flow's
        // collector while the trace is still open.
        performanceTracer.withTracer(traceName, enabled = true) {
            runSyncProcess(isAfterLogin, role, this@flow)
        }
    }

    @SuppressLint
    suspend fun updateLoanTypeIds(types: List<LoanTypeModel>, mapJson: JSONObject) {
        // JSON keys must already be lowercase to match the lowercased loan types below. getInt
        // throws JSONException when a value cannot be read as an int.
        val loanTypeMap = mapJson.keys().asSequence().associateWith { key -> mapJson.getInt(key) }
        // Lowercasing uses the device's default locale, which can change matching; in a Turkish
        // locale "I" becomes dotless "ı". Types with no key are dropped, so a loanType of
        // "Regular" with a map of {"regular": 3} yields (id, 3).
        val updates = types.mapNotNull { loan ->
            loanTypeMap[loan.loanType.lowercase(Locale.getDefault())]?.let { loan.id to it }
        }
        // Skips the DAO call when no type matched.
        if (updates.isNotEmpty()) {
            loanDao.updateLoanTypes(updates)
        }
    }

    @Instrumented
    private data class GroupFirestoreCacheState(
        val lastSyncDate: String,
        val lastSyncSuccess: Boolean,
        val today: String,
        val isAfterLogin: Boolean,
    ) {
        override fun toString(): String =
            "GroupFirestoreCacheState(lastSyncDate=$lastSyncDate, lastSyncSuccess=$lastSyncSuccess, today=$today, isAfterLogin=$isAfterLogin)"
    }

    @Instrumented
    private data class CustomerFirestoreCacheState(
        val lastSyncDate: String,
        val lastSyncSuccess: Boolean,
        val today: String,
        val isAfterLogin: Boolean,
    ) {
        override fun toString(): String =
            "CustomerFirestoreCacheState(lastSyncDate=$lastSyncDate, lastSyncSuccess=$lastSyncSuccess, today=$today, isAfterLogin=$isAfterLogin)"
    }

    @Instrumented
    private data class LoanFirestoreCacheState(
        val lastSyncDate: String,
        val lastSyncSuccess: Boolean,
        val today: String,
        val isAfterLogin: Boolean,
    ) {
        override fun toString(): String =
            "LoanFirestoreCacheState(lastSyncDate=$lastSyncDate, lastSyncSuccess=$lastSyncSuccess, today=$today, isAfterLogin=$isAfterLogin)"
    }

    companion object {
    }
}
