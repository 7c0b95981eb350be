package com.elnera.homevisit.data.mapper

import com.elnera.homevisit.domain.model.BussinessMitraHomeVisit
import com.elnera.superapppublic.data.model.CustomerFirestore
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object HomeVisitCustomerMapper {
    /**
     * taskId is copied as given and may stay null. Every other field comes from the customer
     * document.
     */
    fun toBusinessMitraHomeVisit(customer: CustomerFirestore, taskId: String?): BussinessMitraHomeVisit {
        return BussinessMitraHomeVisit(
            taskId = taskId,
            businessAddress = customer.jobLocation.businessAddress,
            businessKelurahan = customer.jobLocation.businessKelurahan,
            businessKecamatan = customer.ktpKecamatan,
            businessKota = customer.jobLocation.businessTown,
            businessProvinsi = customer.jobLocation.businessProvince,
            businessPostalCode = customer.jobLocation.businessPostCode
        )
    }
}
