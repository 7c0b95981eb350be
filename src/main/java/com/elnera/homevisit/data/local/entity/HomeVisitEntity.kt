/*
 * Room entity holding one home-visit task per row, keyed by taskId and stored in a table named
 * after the class because no tableName is given. Nearly every column is nullable with a null
 * default, so a row can be built from taskId alone and filled in later through the var properties.
 * Columns typed as LocationData, enums or lists can only be stored if the database registers
 * matching type converters.
 */
package com.elnera.homevisit.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.homevisit.data.remote.model.HomeVisitOpname
import com.elnera.repaymentPublic.data.local.enums.PaymentMethod
import com.elnera.superapppublic.domain.model.DropOutFormValue
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * checkInProblemId (-1) and isSchedulePlan (false) are the non-null columns besides taskId.
 * updatedAt and tags are val, so changing them needs copy().
 */
@Instrumented
@Entity
data class HomeVisitEntity(
    @PrimaryKey
    var taskId: Int,
    var loanId: Int? = null,
    var status: TaskStatus? = null,
    var assigneeId: Int? = null,
    var borrowerName: String? = null,
    var actualDateTime: String? = null,
    var scheduleLocation: LocationData? = null,
    var targetType: TargetType? = null,
    var targetId: Int? = null,
    var address: String? = null,
    var actualLocation: LocationData? = null,
    var radius: Double? = null,
    var isLocationMatched: Boolean? = null,
    var checkInProblem: String? = null,
    var checkInProblemId: Int = -1,
    var isPresence: Boolean? = null,
    var isPresenceBorrowerRelative: Boolean? = null,
    var presenceBorrowerRelative: String? = null,
    var paidInstallment: Long? = null,
    var partialInstallment: Long? = null,
    var installmentType: PaymentMethod? = null,
    var paymentMethod: String? = null,
    var dropOutForm: List<DropOutFormValue>? = null,
    var reason: String? = null,
    var parReason: String? = null,
    var frequency: Int? = null,
    var cashOpname: List<HomeVisitOpname>? = null,
    var photoClientHouseUrl: String? = null,
    var borrowerPic: String? = null,
    var isSchedulePlan: Boolean = false,
    var validationAddress: String? = null,
    var validationBussiness: String? = null,
    var validationAbilityPay: String? = null,
    val updatedAt: String? = null,
    val tags: List<String>? = null
)
