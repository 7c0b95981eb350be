package com.elnera.homevisit.data.remote.model

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.google.firebase.firestore.PropertyName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class HomeVisitFirestoreDoc(
    @get:PropertyName("actualDateTime")
    @set:PropertyName("actualDateTime")
    var actualDateTime: String? = null,

    @get:PropertyName("actualLocation")
    @set:PropertyName("actualLocation")
    var actualLocation: LocationData? = null,

    @get:PropertyName("assigneeId")
    @set:PropertyName("assigneeId")
    var assigneeId: Int? = null,

    @get:PropertyName("customerNumber")
    @set:PropertyName("customerNumber")
    var customerNumber: String? = null,

    @get:PropertyName("borrowerName")
    @set:PropertyName("borrowerName")
    var borrowerName: String? = null,

    @get:PropertyName("checkInProblem")
    @set:PropertyName("checkInProblem")
    var checkInProblem: String? = null,

    @get:PropertyName("frequency")
    @set:PropertyName("frequency")
    var frequency: Int? = null,

    @get:PropertyName("installmentType")
    @set:PropertyName("installmentType")
    var installmentType: String? = null,

    @get:PropertyName("isLocationMatched")
    @set:PropertyName("isLocationMatched")
    var isLocationMatched: Boolean? = null,

    @get:PropertyName("isCheckInSucceed")
    @set:PropertyName("isCheckInSucceed")
    var isCheckInSucceed: Boolean? = null,

    @get:PropertyName("isPresence")
    @set:PropertyName("isPresence")
    var isPresence: Boolean? = null,

    @get:PropertyName("loanId")
    @set:PropertyName("loanId")
    var loanId: Int? = null,

    @get:PropertyName("isPresenceBorrowerRelative")
    @set:PropertyName("isPresenceBorrowerRelative")
    var isPresenceBorrowerRelative: Boolean? = null,

    @get:PropertyName("reasonLastPAR")
    @set:PropertyName("reasonLastPAR")
    var reasonLastPAR: String? = null,

    @get:PropertyName("reason")
    @set:PropertyName("reason")
    var reason: String? = null,

    @get:PropertyName("reasonPAR")
    @set:PropertyName("reasonPAR")
    var reasonPAR: String? = null,

    @get:PropertyName("message")
    @set:PropertyName("message")
    var message: String? = null,

    @get:PropertyName("paidInstallment")
    @set:PropertyName("paidInstallment")
    var paidInstallment: Int? = null,

    @get:PropertyName("partialInstallment")
    @set:PropertyName("partialInstallment")
    var partialInstallment: Int? = null,

    @get:PropertyName("presenceBorrowerRelative")
    @set:PropertyName("presenceBorrowerRelative")
    var presenceBorrowerRelative: String? = null,

    @get:PropertyName("radius")
    @set:PropertyName("radius")
    var radius: Int? = null,

    @get:PropertyName("status")
    @set:PropertyName("status")
    var status: TaskStatus? = null,

    @get:PropertyName("scheduledLocation")
    @set:PropertyName("scheduledLocation")
    var scheduledLocation: LocationData? = null,

    @get:PropertyName("targetId")
    @set:PropertyName("targetId")
    var targetId: Int? = null,

    @get:PropertyName("targetType")
    @set:PropertyName("targetType")
    var targetType: String? = null,

    @get:PropertyName("taskType")
    @set:PropertyName("taskType")
    var taskType: String? = null,

    @get:PropertyName("cashOpname")
    @set:PropertyName("cashOpname")
    var cashOpname: List<HomeVisitOpname>? = null,

    @get:PropertyName("taskId")
    @set:PropertyName("taskId")
    var taskId: Int? = null,

    @get:PropertyName("scheduleId")
    @set:PropertyName("scheduleId")
    var scheduleId: Int? = null,

    @get:PropertyName("branchId")
    @set:PropertyName("branchId")
    var branchId: Int? = null,

    @get:PropertyName("reasonPartnerCondition")
    @set:PropertyName("reasonPartnerCondition")
    var reasonPartnerCondition: String? = null,

    @get:PropertyName("reasonBusinessCondition")
    @set:PropertyName("reasonBusinessCondition")
    var reasonBusinessCondition: String? = null,

    @get:PropertyName("reasonPartnersAbilityToPay")
    @set:PropertyName("reasonPartnersAbilityToPay")
    var reasonPartnersAbilityToPay: String? = null,

    @get:PropertyName("sendAt")
    @set:PropertyName("sendAt")
    var sendAt: String? = null,

    @get:PropertyName("paymentMethod")
    @set:PropertyName("paymentMethod")
    var paymentMethod: String? = null,

    @get:PropertyName("photoUrl")
    @set:PropertyName("photoUrl")
    var photoUrl: String? = null
)
