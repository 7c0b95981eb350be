/*
 * Loads the borrowers for a task and saves a changed actual and scheduled location, exposing
 * progress through State. Each public call picks a path from the task type and two ConfigManager
 * flags. Majelis Visit tasks go to Firestore or to local use cases depending on
 * isNavigationEnabled. Repayment tasks go to RepaymentMainCoordinator when isDpdFeatureEnabled is
 * set. Every other case goes to TaskDrawerHelper. Each path except the fallback read runs inside
 * withLoading, which sets and clears isLoading and records isFinished.
 */
package com.elnera.superapp.ui.bottomsheettask.vm

import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.toDoubleOrZero
import com.elnera.common.userdata.CommonPreferences
import com.elnera.disbursement.domain.model.BorrowerLoanModel
import com.elnera.majelisVisitPublic.domain.usecase.GetMvCustomersFirestore
import com.elnera.majelisVisitPublic.domain.usecase.UpdateActualLocationMvFirestoreUseCase
import com.elnera.majelisVisitPublic.domain.usecase.UpdateActualLocationMvFirestoreUseCaseParam
import com.elnera.majelisVisitPublic.domain.usecase.UpdateActualLocationMvUseCase
import com.elnera.majelisVisitPublic.domain.usecase.UpdateModeratorAddressByTaskIdMvUseCase
import com.elnera.majelisVisitPublic.domain.usecase.UpdateScheduledLocationMvFirestoreUseCase
import com.elnera.majelisVisitPublic.domain.usecase.UpdateScheduledLocationMvFirestoreUseCaseParam
import com.elnera.majelisVisitPublic.domain.usecase.UpdateScheduledLocationMvUseCase
import com.elnera.majelisVisitPublic.domain.usecase.UpdateWorkingStatusMvFirestoreUseCase
import com.elnera.majelisVisitPublic.domain.usecase.UpdateWorkingStatusMvFirestoreUseCaseParam
import com.elnera.majelisVisitPublic.domain.usecase.UpdateWorkingStatusMvUseCase
import com.elnera.repayment.domain.usecase.UpdateRepaymentScheduledLocationUseCaseV2
import com.elnera.repayment.domain.usecase.UpdateWorkingStatusRepaymentUseCaseParam
import com.elnera.repayment.ui.main.RepaymentMainCoordinator
import com.elnera.superapp.domain.repository.UserRepository
import com.elnera.superapp.helper.TaskDrawerHelper
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.domain.model.CustomerDomain
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class BottomSheetChangeLocationVm(
    private val userRepository: UserRepository,
    private val userPreferences: CommonPreferences,
    private val taskDrawerHelper: TaskDrawerHelper,
    private val updateActualLocationMvUseCase: UpdateActualLocationMvUseCase,
    private val updateActualLocationMvFirestoreUseCase: UpdateActualLocationMvFirestoreUseCase,
    private val updateScheduledLocationMvUseCase: UpdateScheduledLocationMvUseCase,
    private val updateScheduledLocationMvFirestoreUseCase: UpdateScheduledLocationMvFirestoreUseCase,
    private val updateModeratorAddressByTaskIdMvUseCase: UpdateModeratorAddressByTaskIdMvUseCase,
    private val updateWorkingStatusMvUseCase: UpdateWorkingStatusMvUseCase,
    private val updateWorkingStatusMvFirestoreUseCase: UpdateWorkingStatusMvFirestoreUseCase,
    private val getMvCustomersFirestore: GetMvCustomersFirestore,
    private val repaymentMainCoordinator: RepaymentMainCoordinator,
    private val configManager: ConfigManager
) : BaseStateViewModel<BottomSheetChangeLocationVm.State>(BottomSheetChangeLocationVm.State()) {

    /**
     * isFinished becomes true only after a save path completes without throwing. A later
     * getBorrowerLoanModel call through withLoading uses the default false, so it resets
     * isFinished to false.
     */
    data class State(
        val isLoading: Boolean = false,
        val isFinished: Boolean = false
    ) : BaseViewState

    // Shows loading while the block runs; afterwards stores the given finished flag, or false on failure.
    private suspend fun <T> withLoading(
        isFinished: Boolean = false,
        block: suspend () -> T
    ): T {
        // Set only after block returns. If the block throws or is cancelled, this stays false, and
        // the finally stores isFinished as false even when the caller asked for true.
        var completed = false
        return try {
            setState { copy(isLoading = true) }
            // Every call waits 250 ms after loading is shown and before the block starts. If the
            // coroutine is cancelled during this wait, the block never runs, but the finally still
            // clears loading.
            delay(250)
            block().also { completed = true }
        } finally {
            // Runs on success, failure and cancellation, so loading is always cleared; isFinished
            // is stored only when the block completed; the exception still reaches the caller.
            setState { copy(isLoading = false, isFinished = isFinished && completed) }
        }
    }

    private fun convertCustomers(customers: List<CustomerDomain>): List<BorrowerLoanModel> {
        return customers.map {
            BorrowerLoanModel(
                fullname = it.name,
                address = it.address,
                latitude = it.geoTagHome?.latitude.toDoubleOrZero(),
                longitude = it.geoTagHome?.longitude.toDoubleOrZero()
            )
        }
    }

    /**
     * Runs four local use cases in sequence: actual location, scheduled location, moderator
     * address, then working status IN_PROGRESS. If any call throws, the later ones are skipped,
     * and the earlier writes remain.
     */
    private suspend fun updateLocationMv(
        taskId: Int,
        actualLocation: LocationData,
        scheduledLocation: LocationData,
        address: String
    ) = withLoading(isFinished = true) {
        val parameterActual = UpdateActualLocationMvUseCase.Param(
            taskId, actualLocation
        )
        updateActualLocationMvUseCase.invoke(parameterActual)
        val parameterScheduled = UpdateScheduledLocationMvUseCase.Param(
            taskId, scheduledLocation
        )
        updateScheduledLocationMvUseCase.invoke(parameterScheduled)
        val updateModeratorParam = UpdateModeratorAddressByTaskIdMvUseCase.Param(
            taskId = taskId,
            address = address
        )
        updateModeratorAddressByTaskIdMvUseCase.invoke(updateModeratorParam)
        val workingStatusParam = UpdateWorkingStatusMvUseCase.Param(
            taskId = taskId,
            status = TaskStatus.IN_PROGRESS
        )
        updateWorkingStatusMvUseCase.invoke(workingStatusParam)
    }

    /**
     * Unlike the local path, this one takes no address and writes the working status before the
     * scheduled location. The order is actual location, IN_PROGRESS, then scheduled location.
     */
    private suspend fun updateLocationMvFirestore(
        taskId: Int, actualLocation: LocationData, scheduledLocation: LocationData
    ) = withLoading(isFinished = true) {
        val parameterActual = UpdateActualLocationMvFirestoreUseCaseParam(taskId, actualLocation)
        updateActualLocationMvFirestoreUseCase.invoke(parameterActual)
        val workingStatusParam = UpdateWorkingStatusMvFirestoreUseCaseParam(
            taskId = taskId,
            status = TaskStatus.IN_PROGRESS
        )
        updateWorkingStatusMvFirestoreUseCase.invoke(workingStatusParam)
        val parameterScheduled =
            UpdateScheduledLocationMvFirestoreUseCaseParam(taskId, scheduledLocation)
        updateScheduledLocationMvFirestoreUseCase.invoke(parameterScheduled)
    }

    private suspend fun updateLocationRepaymentFirestore(
        taskId: Int, actualLocation: LocationData, scheduledLocation: LocationData, address: String
    ) = withLoading(isFinished = true) {
        val updateScheduledParam = UpdateRepaymentScheduledLocationUseCaseV2.Param(
            taskId = taskId,
            scheduledLocation = scheduledLocation.copy(name = address)
        )
        repaymentMainCoordinator.updateRepaymentScheduledLocation(updateScheduledParam)

        repaymentMainCoordinator.updateRepaymentActualLocation(taskId, actualLocation)

        val workingStatusParam = UpdateWorkingStatusRepaymentUseCaseParam(
            taskId = taskId,
            taskStatus = TaskStatus.IN_PROGRESS
        )
        repaymentMainCoordinator.updateWorkingStatusRepayment(workingStatusParam)
    }


    /**
     * The branches are checked top to bottom. For example, MAJELIS_VISIT with navigation disabled,
     * or REPAYMENT with DPD disabled, falls through to the drawer helper. That branch shows no
     * loading and turns a null result into an empty list.
     */
    suspend fun getBorrowerLoanModel(
        taskId: Int,
        taskType: TaskType
    ): List<BorrowerLoanModel> = when {
        taskType == TaskType.MAJELIS_VISIT && configManager.isNavigationEnabled -> {
            withLoading {
                // A Left result becomes an empty list instead of an exception. The caller
                // therefore cannot tell a failed fetch from a task with no customers.
                getMvCustomersFirestore.invoke(taskId).fold(
                    ifLeft = {
                        emptyList()
                    },
                    ifRight = { convertCustomers(it) }
                )
            }
        }

        taskType == TaskType.REPAYMENT && configManager.isDpdFeatureEnabled -> {
            withLoading {
                // Exceptions from the coordinator are not caught here. They propagate to the
                // caller after withLoading clears the loading flag.
                val customers = repaymentMainCoordinator.getCustomers(taskId)
                convertCustomers(customers)
            }
        }

        else -> taskDrawerHelper.getBorrowerLoans(taskId).orEmpty()
    }

    suspend fun getLatestTaskId(): Int? = taskDrawerHelper.getPendingTaskCount()

    fun saveLocationAddress(
        taskId: Int,
        actualLocation: LocationData,
        scheduledLocation: LocationData,
        status: String,
        isLocationMatched: Boolean,
        address: String,
        taskType: TaskType
    ) {
        // The work runs on the IO dispatcher. Any exception escaping the update paths is only
        // logged by the handler. withLoading has already stored isFinished as false by then, so
        // the failure shows up through State.
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e -> Timber.e(e) }) {

            // Only the final branch uses status and isLocationMatched. The Firestore Majelis Visit
            // path also ignores address. Repayment without the DPD flag lands in the final branch
            // together with every other task type.
            when {
                taskType == TaskType.MAJELIS_VISIT && configManager.isNavigationEnabled -> {
                    // The inner update functions already wrap themselves in withLoading. Loading
                    // is therefore set, cleared and set again, with two 250 ms waits before the
                    // writes start.
                    withLoading(isFinished = true) {
                        updateLocationMvFirestore(taskId, actualLocation, scheduledLocation)
                    }
                }

                taskType == TaskType.MAJELIS_VISIT && !configManager.isNavigationEnabled -> {
                    withLoading(isFinished = true) {
                        updateLocationMv(taskId, actualLocation, scheduledLocation, address)
                    }
                }

                taskType == TaskType.REPAYMENT && configManager.isDpdFeatureEnabled -> {
                    withLoading(isFinished = true) {
                        updateLocationRepaymentFirestore(taskId, actualLocation, scheduledLocation, address)
                    }
                }

                else -> {
                    withLoading(isFinished = true) {
                        // The result of submitLocationUpdate is not inspected. Only a thrown
                        // exception keeps isFinished false.
                        taskDrawerHelper.submitLocationUpdate(
                            taskId,
                            actualLocation,
                            scheduledLocation,
                            status,
                            isLocationMatched,
                            address
                        )
                    }
                }
            }
        }
    }
}
