package com.elnera.homevisit.domain.model

import com.elnera.homevisit.data.local.entity.HomeVisitEntity
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object HomeVisitMapper {
    /**
     * Passes every argument by name and explicitly, so HomeVisit's own default values are never
     * used here. Nulls and stale values in the entity reach the domain model unchanged, and a new
     * required HomeVisit parameter must be added to this call.
     */
    fun HomeVisitEntity.toDomain(): HomeVisit {
        // Every field is copied under its own name.
        return HomeVisit(
            taskId = taskId,
            loanId = loanId,
            status = status,
            assigneeId = assigneeId,
            borrowerName = borrowerName,
            actualDateTime = actualDateTime,
            scheduleLocation = scheduleLocation,
            targetType = targetType,
            targetId = targetId,
            address = address,
            actualLocation = actualLocation,
            radius = radius,
            isLocationMatched = isLocationMatched,
            checkInProblem = checkInProblem,
            checkInProblemId = checkInProblemId,
            isPresence = isPresence,
            isPresenceBorrowerRelative = isPresenceBorrowerRelative,
            presenceBorrowerRelative = presenceBorrowerRelative,
            paidInstallment = paidInstallment,
            partialInstallment = partialInstallment,
            installmentType = installmentType,
            paymentMethod = paymentMethod,
            dropOutForm = dropOutForm,
            reason = reason,
            parReason = parReason,
            cashOpname = cashOpname,
            frequency = frequency,
            photoClientHouseUrl = photoClientHouseUrl,
            borrowerPic = borrowerPic,
            isSchedulePlan = isSchedulePlan,
            validationAddress = validationAddress,
            validationBussiness = validationBussiness,
            validationAbilityPay = validationAbilityPay,
            updatedAt = updatedAt
        )
    }
}
