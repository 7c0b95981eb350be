/*
 * A plain data holder for one home-visit task record: the visit's schedule and check-in locations,
 * borrower presence, installment payment, drop-out answers, cash count, photos and validation
 * results. Its companion exposes a fully populated sample instance, built fresh on each read.
 */
package com.elnera.homevisit.domain.model

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.homevisit.data.remote.model.HomeVisitOpname
import com.elnera.repaymentPublic.data.local.enums.PaymentMethod
import com.elnera.superapppublic.domain.model.DropOutFormValue
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Only taskId, checkInProblemId and isSchedulePlan are non-null, so readers must handle null on
 * every other field. Being a data class, equality and copy cover every constructor field, with the
 * list fields compared element by element. installmentType is the enum PaymentMethod, while
 * paymentMethod is a separate free-text String.
 */
@Instrumented
data class HomeVisit(
    val taskId: Int,
    val loanId: Int?,
    val status: TaskStatus?,
    val assigneeId: Int?,
    val borrowerName: String?,
    val actualDateTime: String?,
    val scheduleLocation: LocationData?,
    val targetType: TargetType?,
    val targetId: Int?,
    val address: String?,
    val actualLocation: LocationData?,
    val radius: Double?,
    val isLocationMatched: Boolean?,
    val checkInProblem: String?,
    val checkInProblemId: Int,
    val isPresence: Boolean?,
    val isPresenceBorrowerRelative: Boolean?,
    val presenceBorrowerRelative: String?,
    val paidInstallment: Long?,
    val partialInstallment: Long?,
    val installmentType: PaymentMethod?,
    val paymentMethod: String?,
    val dropOutForm: List<DropOutFormValue>?,
    val reason: String?,
    val parReason: String?,
    val frequency: Int?,
    val cashOpname: List<HomeVisitOpname>?,
    val photoClientHouseUrl: String?,
    val borrowerPic: String?,
    val isSchedulePlan: Boolean,
    val validationAddress: String?,
    val validationBussiness: String?,
    val validationAbilityPay: String?,
    val updatedAt: String?
)  {

    /**
     * Reached as HomeVisit.dummy without needing an existing instance.
     */
    companion object {
        /**
         * The custom getter has no backing field, so each read constructs a new object. Two reads
         * are equal under data-class equality but are not the same reference, and a copy made from
         * one read does not change later reads.
         */
        val dummy: HomeVisit
            get() {
                // Schedule and actual locations share the same coordinates, matching
                // isLocationMatched = true. checkInProblemId is -1 with a null checkInProblem, and
                // both list fields are empty rather than null.
                return HomeVisit(
                    taskId = 1,
                    loanId = 123,
                    status = TaskStatus.COMPLETED,
                    assigneeId = 789,
                    borrowerName = "John Doe",
                    actualDateTime = "2024-03-20 10:00:00",
                    scheduleLocation = LocationData(
                        latitude = -6.2088,
                        longitude = 106.8456
                    ),
                    targetType = TargetType.LOAN,
                    targetId = 123,
                    address = "Jl. Test No. 123",
                    actualLocation = LocationData(
                        latitude = -6.2088,
                        longitude = 106.8456
                    ),
                    radius = 100.0,
                    isLocationMatched = true,
                    checkInProblem = null,
                    checkInProblemId = -1,
                    isPresence = true,
                    isPresenceBorrowerRelative = false,
                    presenceBorrowerRelative = null,
                    paidInstallment = 1000000L,
                    partialInstallment = 0L,
                    installmentType = PaymentMethod.PAR,
                    paymentMethod = "Bayar sendiri",
                    dropOutForm = emptyList(),
                    reason = null,
                    parReason = null,
                    frequency = 1,
                    cashOpname = emptyList(),
                    photoClientHouseUrl = "https://example.com/house.jpg",
                    borrowerPic = "https://example.com/pic.jpg",
                    isSchedulePlan = false,
                    validationAddress = "Valid",
                    validationBussiness = "Valid",
                    validationAbilityPay = "Valid",
                    updatedAt = "2024-03-20 10:00:00"
                )
            }
    }

}
