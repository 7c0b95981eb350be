package com.elnera.superapp.data.repository

import android.content.Context
import arrow.core.Either
import com.elnera.common.extensions.unescapeHtml
import com.elnera.common.extensions.valueOrDefault
import com.elnera.common.userdata.CommonPreferences
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.Trace
import com.elnera.crosssellingpublic.data.local.room.DisbursementDeductionDao
import com.elnera.gradloan.data.remote.datasource.GradLoanRemoteDataSource
import com.elnera.majelisVisitPublic.data.remote.datasource.MvRemoteDataSource
import com.elnera.monitoring.data.local.datasource.MonitoringLocalDataSource
import com.elnera.monitoring.data.local.entity.toEntities
import com.elnera.monitoring.data.remote.datasource.MonitoringRemoteDataSource
import com.elnera.monitoring.data.remote.model.response.toDomain
import com.elnera.monitoring.data.remote.model.response.toEntities
import com.elnera.superapp.data.local.room.BranchDao
import com.elnera.superapp.data.local.room.TaskDao
import com.elnera.superapp.data.remote.datasource.SyncRemoteDataSource
import com.elnera.superapp.domain.model.SyncProgress
import com.elnera.superapp.domain.repository.FaqRepository
import com.elnera.superapp.domain.repository.FormRepository
import com.elnera.superapp.domain.repository.SyncRepository
import com.elnera.superapp.helper.AppGeneralEventTracker
import com.elnera.superapppublic.data.local.datasource.LoanMetaBillLocalDataSource
import com.elnera.superapppublic.data.local.datasource.MiscLocalDataSource
import com.elnera.superapppublic.data.local.datasource.TaskLocalDataSource
import com.elnera.superapppublic.data.local.room.GroupDao
import com.elnera.superapppublic.data.mapper.CustomerMapper
import com.elnera.superapppublic.data.remote.model.response.TaskResponse
import com.elnera.superapppublic.domain.repository.FilterRepository
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.elnera.uk.data.local.room.SurveyDao
import com.elnera.uk.data.remote.datasource.UkRemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Each sync step here is a cold Flow that reports progress as Right and failures as Left, so a
 * step runs only when it is collected.
 */
class SyncRepositoryImpl constructor(
    // ══════════════════════════ Dependencies ══════════════════════════
    private val context: Context,
    private val gradLoanRemoteDataSource: GradLoanRemoteDataSource,
    private val commonPreferences: CommonPreferences,
    private val faqRepository: FaqRepository,
    private val groupDao: GroupDao,
    private val miscLocalDataSource: MiscLocalDataSource,
    private val branchDao: BranchDao,
    private val surveyDao: SurveyDao,
    private val taskDao: TaskDao,
    private val surpriseVisitRepository: SurpriseVisitRepository,
    private val formRepository: FormRepository,
    private val syncRemoteDataSource: SyncRemoteDataSource,
    private val ukRemoteDataSource: UkRemoteDataSource,
    private val userManagerPreferences: UserManagerPreferences,
    private val disbursementDeductionDao: DisbursementDeductionDao,
    private val appGeneralEventTracker: AppGeneralEventTracker,
    private val filterRepository: FilterRepository,
    private val mvRemoteDataSource: MvRemoteDataSource,
    private val taskLocalDataSource: TaskLocalDataSource,
    private val loanMetaBillLocalDataSource: LoanMetaBillLocalDataSource,
) : SyncRepository {

    companion object {
        private const val TERJADI_KESALAHAN_SILAKAN_COBA_BEBERAPA_SAAT_LAGI =
            "Terjadi kesalahan, silakan coba beberapa saat lagi"
        private const val SAVING_MONITORING_LOANS = "Saving monitoring loans ..."
        private const val SAVING_MONITORING_TASK = "Saving monitoring task ..."
    }

    /**
     * Stops with a single Left when the response has no data, so nothing is written locally;
     * otherwise saves loans, then agents, then task planners, emitting a progress item before the
     * loan and task stages.
     */
    private fun syncMonitoring(trace: Trace)
            : Flow<Either<SuperAppFailure, SyncProgress>> = flow {

        setStatusMessage("Saving monitoring loans ...")
        val startDownloadTag = System.currentTimeMillis()

        val monitoringResponse = monitoringRemoteDataSource.syncMonitoringTask()

        // This metric covers only the network call; the local save time is recorded separately as
        // mobile_duration_ms.
        val durationDownloadTag = System.currentTimeMillis() - startDownloadTag
        trace.recordMetric("api_duration_ms", durationDownloadTag)

        val monitoringData = monitoringResponse.data
        // A missing data payload counts as failure even if the call itself returned. The failure
        // message falls back to the generic retry text when the response carries no message.
        if (monitoringData == null) {
            trace.addAttribute("status", "failed")
            emit(
                Either.Left(
                    SuperAppFailure(
                        message = monitoringResponse.message.valueOrDefault(
                            TERJADI_KESALAHAN_SILAKAN_COBA_BEBERAPA_SAAT_LAGI
                        ),
                        processName = SAVING_MONITORING_LOANS
                    )
                )
            )
            // Ends the flow here so no progress items or inserts follow the failure.
            return@flow
        }

        trace.addAttribute("status", "success")

        // Timing starts after the download, so mobile_duration_ms covers the inserts and the task
        // planner sync.
        val startInsertTag = System.currentTimeMillis()

        emit(
            Either.Right(
                SyncProgress.LoadingProgress(
                    name = SAVING_MONITORING_LOANS
                )
            )
        )
        val dataLoan = monitoringData.loans.toDomain()
        monitoringLocalDataSource.insertMonusLoans(
            dataLoan.toEntities()
        )

        monitoringLocalDataSource.insertAgentMonitorings(
            monitoringData.agents.toEntities()
        )

        emit(
            Either.Right(
                SyncProgress.LoadingProgress(
                    name = SAVING_MONITORING_TASK
                )
            )
        )
        // When the response has no tasks, null is passed on rather than an empty list.
        syncTaskPlanners(tasks = monitoringData.tasks?.let { TaskResponse.toEntities(it) })

        val durationFetchTag = System.currentTimeMillis() - startInsertTag
        trace.recordMetric("mobile_duration_ms", durationFetchTag)
    }

    /**
     * Exceptions are caught and never reach the caller. Every failure path reports the requested
     * IDs as missing instead.
     */
    private suspend fun fallbackApiFetchCustomer(customerIds: List<String>) {
        try {
            val customers = syncRemoteDataSource.getListCustomer(customerIds)
            val data = customers.data

            if (data != null) {
                val customerList = data.customers
                val notFoundList = data.notFound
                val summary = data.summary

                Timber.d("Found ${customerList.size} customers")
                customerList.forEach { customer ->
                    Timber.d("Customer found: ${customer.name} (${customer.customerNumber})")
                }

                // The not-found list is optional in the response and is tracked only when present.
                notFoundList?.let {
                    Timber.d("Not found customers: ${notFoundList.joinToString(", ")}")
                    trackMissingData(notFoundList, "customersFirestore")
                }

                Timber.d(
                    "Summary - Total: ${summary.total}, Found: ${summary.found}, Not Found: ${summary.notFound}"
                )
                // Insert Data Customer
                val entityList = customerList
                    .map { CustomerMapper.toEntity(it) }
                    .map { entity ->
                        entity.apply {
                            // unescape the name in place
                            name = name?.unescapeHtml()
                        }
                    }

                // The insert runs on the IO dispatcher, whatever context the caller uses.
                withContext(Dispatchers.IO) {
                    customerDao.insertAll(entityList)
                }

            } else {
                Timber.w("CustomerData is null, sending all missing IDs to CleverTap")
                // There is no per-ID result without data, so all requested IDs are reported as
                // missing.
                trackMissingData(customerIds, "customers")
            }
        } catch (e: Exception) {
            Timber.e(e, "Error fetching API customers: ${e.message}")
            // An error anywhere in the fetch or insert reports the whole input list as missing.
            trackMissingData(customerIds, "customers")
        }
    }

    private fun syncOptionFilterMenuMitra(trace: Trace): Flow<Either<SuperAppFailure, SyncProgress>> =
        flow {
            setStatusMessage("Inserting option filter ...")
            // A progress item is emitted before the filter sync starts, so collectors see it even
            // if the sync then fails.
            emit(
                    Either.Right(
                            SyncProgress.LoadingProgress(
                                    name = syncStamp
                            )
                    )
            )

            // Exceptions from the filter sync become a Left item. The flow then completes normally
            // instead of throwing to the collector.
            try {
                trace.addAttribute("status", "success")
                filterRepository.syncOptionFilter(isPrivMenu = true)
            } catch (e: Exception) {
                trace.addAttribute("status", "exception")
                // A null exception message becomes an empty string.
                emit(
                        Either.Left(
                                SuperAppFailure(
                                        message = e.message ?: "",
                                        processName = syncStamp
                                )
                        )
                )
                Timber.d("Exception syncOptionFilter. ${e.printStackTrace()}")
            }
        }
}
