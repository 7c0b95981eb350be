/*
 * Routes each repayment screen request to one of two parallel sets of use cases, chosen by the
 * isDpdFeatureEnabled flag from ConfigManager: the first set when the flag is false, the V2 set
 * when it is true. Observer methods build cold flows that read the flag and call the chosen use
 * case only when collected. They then unwrap its Either result, forwarding the inner flow on
 * success and emitting a single default value on failure. Suspend methods read the flag at call
 * time and, where parameter types differ, copy fields from the caller's parameter into the first
 * set's parameter type. The class keeps no state besides the injected use cases and config, so
 * each call follows the flag's current value.
 */
package com.elnera.repayment.ui.main

import arrow.core.getOrElse

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.repayment.domain.model.AttendanceCountDomain
import com.elnera.repayment.domain.model.Delegations
import com.elnera.repayment.domain.model.RepaymentBorrowerDomain
import com.elnera.repayment.domain.usecase.GetAttendanceCountUseCase
import com.elnera.repayment.domain.usecase.GetAttendanceCountUseCaseV2
import com.elnera.repayment.domain.usecase.GetDelegationsUseCase
import com.elnera.repayment.domain.usecase.GetDelegationsUseCaseParam
import com.elnera.repayment.domain.usecase.GetDelegationsUseCaseV2
import com.elnera.repayment.domain.usecase.GetRepaymentBorrowerModelUseCase
import com.elnera.repayment.domain.usecase.GetRepaymentBorrowerModelUseCaseV2
import com.elnera.repayment.domain.usecase.GetRepaymentCustomersFirestore
import com.elnera.repayment.domain.usecase.GetSumPaidInstallmentUseCase
import com.elnera.repayment.domain.usecase.GetSumPaidInstallmentUseCaseV2
import com.elnera.repayment.domain.usecase.GetTotalFailedInstallmentUseCase
import com.elnera.repayment.domain.usecase.GetTotalFailedInstallmentUseCaseV2
import com.elnera.repayment.domain.usecase.GetTotalInstallmentShouldBeUseCase
import com.elnera.repayment.domain.usecase.GetTotalInstallmentShouldBeUseCaseV2
import com.elnera.repayment.domain.usecase.GetTotalPaidInstallmentUseCase
import com.elnera.repayment.domain.usecase.GetTotalPaidInstallmentUseCaseV2
import com.elnera.repayment.domain.usecase.ReservationTaskRepaymentUseCase
import com.elnera.repayment.domain.usecase.SaveAttendanceUseCase
import com.elnera.repayment.domain.usecase.SaveAttendanceUseCaseParam
import com.elnera.repayment.domain.usecase.SaveAttendanceUseCaseV2
import com.elnera.repayment.domain.usecase.SavePaymentMethodUseCase
import com.elnera.repayment.domain.usecase.SavePaymentMethodUseCaseParam
import com.elnera.repayment.domain.usecase.SavePaymentMethodUseCaseV2
import com.elnera.repayment.domain.usecase.UpdateMortalityDataUseCase
import com.elnera.repayment.domain.usecase.UpdateMortalityDataUseCaseParam
import com.elnera.repayment.domain.usecase.UpdateMortalityDataUseCaseV2
import com.elnera.repayment.domain.usecase.UpdateRepaymentActualDateTimeUseCase
import com.elnera.repayment.domain.usecase.UpdateRepaymentActualDateTimeUseCaseV2
import com.elnera.repayment.domain.usecase.UpdateRepaymentActualLocationUseCase
import com.elnera.repayment.domain.usecase.UpdateRepaymentActualLocationUseCaseV2
import com.elnera.repayment.domain.usecase.UpdateRepaymentScheduledLocationUseCaseV2
import com.elnera.repayment.domain.usecase.UpdateRepaymentWorkingStatusUseCase
import com.elnera.repayment.domain.usecase.UpdateRepaymentWorkingStatusUseCaseParam
import com.elnera.repayment.domain.usecase.UpdateWorkingStatusRepaymentUseCase
import com.elnera.repayment.domain.usecase.UpdateWorkingStatusRepaymentUseCaseParam
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.domain.model.CustomerDomain
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emitAll

import timber.log.Timber

/**
 * Holds a first-set and a V2 use case for most operations, plus the config source. getCustomers
 * and updateRepaymentScheduledLocation have only a V2-side use case. On the V2 side,
 * reservationTaskRepayment reuses the working-status use case instead of a reservation one.
 */
@Instrumented
class RepaymentMainCoordinator(
    private val getRepaymentBorrowerModelUseCase: GetRepaymentBorrowerModelUseCase,
    private val getTotalInstallmentShouldBeUseCase: GetTotalInstallmentShouldBeUseCase,
    private val getSumPaidInstallmentUseCase: GetSumPaidInstallmentUseCase,
    private val getAttendanceCountUseCase: GetAttendanceCountUseCase,
    private val updateRepaymentActualLocationUseCase: UpdateRepaymentActualLocationUseCase,
    private val saveAttendanceUseCase: SaveAttendanceUseCase,
    private val reservationTaskRepaymentUseCase: ReservationTaskRepaymentUseCase,
    private val updateMortalityDataUseCase: UpdateMortalityDataUseCase,
    private val getDelegationsUseCase: GetDelegationsUseCase,
    private val savePaymentMethodUseCase: SavePaymentMethodUseCase,
    private val updateRepaymentWorkingStatusUseCase: UpdateRepaymentWorkingStatusUseCase,
    private val updateRepaymentActualDateTimeUseCase: UpdateRepaymentActualDateTimeUseCase,
    private val getTotalFailedInstallmentUseCase: GetTotalFailedInstallmentUseCase,
    private val getTotalPaidInstallmentUseCase: GetTotalPaidInstallmentUseCase,

    private val getRepaymentBorrowerModelUseCaseV2: GetRepaymentBorrowerModelUseCaseV2,
    private val getTotalInstallmentShouldBeUseCaseV2: GetTotalInstallmentShouldBeUseCaseV2,
    private val getSumPaidInstallmentUseCaseV2: GetSumPaidInstallmentUseCaseV2,
    private val getAttendanceCountUseCaseV2: GetAttendanceCountUseCaseV2,
    private val updateRepaymentActualLocationUseCaseV2: UpdateRepaymentActualLocationUseCaseV2,
    private val updateRepaymentScheduledLocationUseCaseV2: UpdateRepaymentScheduledLocationUseCaseV2,
    private val saveAttendanceUseCaseV2: SaveAttendanceUseCaseV2,
    private val updateWorkingStatusRepaymentUseCase: UpdateWorkingStatusRepaymentUseCase,
    private val updateMortalityDataUseCaseV2: UpdateMortalityDataUseCaseV2,
    private val getDelegationsUseCaseV2: GetDelegationsUseCaseV2,
    private val savePaymentMethodUseCaseV2: SavePaymentMethodUseCaseV2,
    private val updateRepaymentActualDateTimeUseCaseV2: UpdateRepaymentActualDateTimeUseCaseV2,
    private val getTotalFailedInstallmentUseCaseV2: GetTotalFailedInstallmentUseCaseV2,
    private val getTotalPaidInstallmentUseCaseV2: GetTotalPaidInstallmentUseCaseV2,
    private val getRepaymentCustomersFirestore: GetRepaymentCustomersFirestore,
    private val configManager: ConfigManager,
) {

    // Reads configManager.isDpdFeatureEnabled on every call instead of caching it, so every branch
    // below follows the flag's value at that moment.
    fun isOnline(): Boolean {
        return configManager.isDpdFeatureEnabled
    }

    // The two branches treat failure differently. With the flag off, a Left completes the flow
    // without emitting anything, so collectors must handle a flow that ends empty. With the flag
    // on, a Left emits one empty list.
    fun observeRepaymentBorrowerModel(taskId: Int): Flow<List<RepaymentBorrowerDomain>> = flow {
        if (!isOnline()) {
            val useCase = getRepaymentBorrowerModelUseCase(taskId)

            useCase.fold(
                ifLeft = {
                    // nothing is emitted on failure here
                },
                ifRight = { flowResult ->
                    emitAll(flowResult)
                }
            )
        } else {
            val useCase = getRepaymentBorrowerModelUseCaseV2(taskId)

            useCase.fold(
                ifLeft = {
                    emit(listOf())
                },
                ifRight = { flowResult ->
                    emitAll(flowResult)
                }
            )
        }
    }

    // A Left yields exactly one 0 and completes. A Right forwards every value of the inner flow
    // until it completes, so a collector cannot tell a failure from a real total of 0.
    fun observeTotalInstallmentShouldBe(taskId: Int): Flow<Int> = flow {
        val useCase = if (!isOnline()) {
            getTotalInstallmentShouldBeUseCase(taskId)
        } else {
            getTotalInstallmentShouldBeUseCaseV2(taskId)
        }

        useCase.fold(
            ifLeft = {
                emit(0)
            },
            ifRight = { flowResponse ->
                emitAll(flowResponse)
            }
        )
    }

    // Uses the same Left-to-0 mapping as observeTotalInstallmentShouldBe. The use case runs only
    // when the flow is collected, and runs again on each new collection.
    fun observeSumPaidInstallment(taskId: Int): Flow<Int> = flow {
        val useCase = if (!isOnline()) {
            getSumPaidInstallmentUseCase(taskId)
        } else {
            getSumPaidInstallmentUseCaseV2(taskId)
        }

        useCase.fold(
            ifLeft = {
                emit(0)
            },
            ifRight = { flowResponse ->
                emitAll(flowResponse)
            }
        )
    }

    // Failure emits a single null, which is why the element type is nullable.
    fun observeAttendanceCount(taskId: Int): Flow<AttendanceCountDomain?> = flow {
        val useCase = if (!isOnline()) {
            getAttendanceCountUseCase(taskId)
        } else {
            getAttendanceCountUseCaseV2(taskId)
        }

        useCase.fold(
            ifLeft = {
                emit(null)
            },
            ifRight = { flowResponse ->
                emitAll(flowResponse)
            }
        )
    }

    // Whatever either use case returns is discarded, so this function returns Unit and the caller
    // learns nothing of success or failure.
    suspend fun updateRepaymentActualLocation(taskId: Int, locationData: LocationData) {
        if (!isOnline()) {
            updateRepaymentActualLocationUseCase(UpdateRepaymentActualLocationUseCase.Param(taskId, locationData))
        } else {
            updateRepaymentActualLocationUseCaseV2(
                UpdateRepaymentActualLocationUseCaseV2.Param(
                    taskId,
                    locationData
                )
            )
        }
    }

    // The expression body means the return type is inferred from both branches. Only
    // participantId, isPresence, absenceCause and paymentLocation are copied from the V2 param
    // into the first set's parameter.
    suspend fun saveAttendance(param: SaveAttendanceUseCaseV2.Param) = if (!isOnline()) {
        saveAttendanceUseCase(
            SaveAttendanceUseCaseParam(
                param.participantId,
                param.isPresence,
                param.absenceCause,
                param.paymentLocation
            )
        )
    } else {
        saveAttendanceUseCaseV2(param)
    }

    // With the flag off, a Left is only logged through Timber and a Right is ignored. With the
    // flag on, reserving means setting the task status to IN_PROGRESS through the working-status
    // use case, and its result is not inspected.
    suspend fun reservationTaskRepayment(taskId: Int) {
        if (!isOnline()) {
            reservationTaskRepaymentUseCase(taskId).fold(
                ifLeft = {
                    Timber.e("Got Error at ReservationRepayment ${it.message}")
                },
                ifRight = {

                }
            )
        } else {
            updateWorkingStatusRepaymentUseCase(
                UpdateWorkingStatusRepaymentUseCaseParam(taskId, TaskStatus.IN_PROGRESS)
            )
        }

    }

    // Maps participantId, path and deathDate into the first set's parameter. The V2 branch passes
    // the param through unchanged.
    suspend fun updateMortalityData(param: UpdateMortalityDataUseCaseV2.Param) {
        if (!isOnline()) {
            updateMortalityDataUseCase(
                UpdateMortalityDataUseCaseParam(
                    param.participantId,
                    param.path,
                    param.deathDate
                )
            )
        } else {
            updateMortalityDataUseCaseV2(param)
        }
    }

    // Both branches map a Left to one empty list, so an empty emission can mean either no
    // delegations or a failure. Only taskId and customerIdentifier reach the first set.
    fun observeDelegations(param: GetDelegationsUseCaseV2.Param): Flow<List<Delegations>> = flow {
        if (!isOnline()) {
            getDelegationsUseCase(
                GetDelegationsUseCaseParam(
                    param.taskId,
                    param.customerIdentifier
                )
            ).fold(
                ifLeft = {
                    emit(listOf())
                },
                ifRight = {
                    emitAll(it)
                }
            )
        } else {
            getDelegationsUseCaseV2(param).fold(
                ifLeft = {
                    emit(listOf())
                },
                ifRight = {
                    emitAll(it)
                }
            )
        }
    }

    // Copies fifteen fields by position into SavePaymentMethodUseCaseParam, so this order must
    // match that constructor's parameter order. As with saveAttendance, the result type is
    // inferred from both branches.
    suspend fun savePaymentMethod(
        param: SavePaymentMethodUseCaseV2.Param,
    ) =
        if (!isOnline()) {
            savePaymentMethodUseCase(
                SavePaymentMethodUseCaseParam(
                    param.listRepresentative,
                    param.loanType,
                    param.paidInstallment,
                    param.partialRepayment,
                    param.delegationCustomerNumber,
                    param.reason,
                    param.frequency,
                    param.gagalAngsur,
                    param.presenceLoan,
                    param.participantId,
                    param.isPaylater,
                    param.reasonPartnerCondition,
                    param.reasonBusinessCondition,
                    param.reasonPartnersAbilityToPay,
                    param.paymentLocation,
                )
            )
        } else {
            savePaymentMethodUseCaseV2(param)
        }

    suspend fun updateRepaymentScheduledLocation(param: UpdateRepaymentScheduledLocationUseCaseV2.Param) {
        if (!isOnline()) {
        } else {
            updateRepaymentScheduledLocationUseCaseV2(param)
        }
    }

    // Only taskId is forwarded, and no time value is passed in.
    suspend fun updateRepaymentActualDateTime(taskId: Int) {
        if (!isOnline()) {
            updateRepaymentActualDateTimeUseCase(taskId)
        } else {
            updateRepaymentActualDateTimeUseCaseV2(taskId)
        }
    }

    // With the flag off, the param is converted to UpdateRepaymentWorkingStatusUseCaseParam for
    // the first-set use case. With the flag on, it goes straight to
    // updateWorkingStatusRepaymentUseCase, the same use case reservationTaskRepayment calls with
    // IN_PROGRESS.
    suspend fun updateWorkingStatusRepayment(param: UpdateWorkingStatusRepaymentUseCaseParam) {
        if (!isOnline()) {
            updateRepaymentWorkingStatusUseCase(
                UpdateRepaymentWorkingStatusUseCaseParam(
                    param.taskId,
                    param.taskStatus
                )
            )
        } else {
            updateWorkingStatusRepaymentUseCase(param)
        }
    }

    // A Left maps to 0, as in the other count observers. For example, if the V2 call fails,
    // collectors see one 0 and then the flow completes.
    fun observeTotalFailedInstallment(taskId: Int): Flow<Int> = flow {
        val useCase = if (!isOnline()) {
            getTotalFailedInstallmentUseCase(taskId)
        } else {
            getTotalFailedInstallmentUseCaseV2(taskId)
        }

        useCase.fold(
            ifLeft = {
                emit(0)
            },
            ifRight = { flowResponse ->
                emitAll(flowResponse)
            }
        )
    }

    // Uses the same flag-based selection and Left-to-0 fallback as observeTotalFailedInstallment.
    fun observeTotalPaidInstallment(taskId: Int): Flow<Int> = flow {
        val useCase = if (!isOnline()) {
            getTotalPaidInstallmentUseCase(taskId)
        } else {
            getTotalPaidInstallmentUseCaseV2(taskId)
        }

        useCase.fold(
            ifLeft = {
                emit(0)
            },
            ifRight = { flowResponse ->
                emitAll(flowResponse)
            }
        )
    }

    /**
     * For the feature flag function only
     * */
    suspend fun getCustomers(taskId: Int): List<CustomerDomain> {
        // With the flag off, nothing is fetched and an empty list is returned.
        return if (!isOnline()) {
            emptyList()
        } else {
            // getOrElse turns a Left into an empty list as well, so callers cannot tell a failed
            // fetch from a task with no customers.
            this.getRepaymentCustomersFirestore(taskId).getOrElse {
                emptyList()
            }
        }
    }
}
