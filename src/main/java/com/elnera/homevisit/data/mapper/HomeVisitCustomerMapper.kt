package com.elnera.homevisit.data.mapper

import com.elnera.homevisit.domain.model.BussinessMitraHomeVisit
import com.elnera.superapppublic.data.model.CustomerFirestore
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object HomeVisitCustomerMapper {
    /**
     * The business name is copied as given and may stay null. Every other field comes from the
     * customer document.
     */
    fun toBusinessMitraHomeVisit(customer: CustomerFirestore, bussinessName: String?): BussinessMitraHomeVisit {
        return BussinessMitraHomeVisit(
            bussinessName = bussinessName,
            address = customer.jobLocation.businessAddress,
            subdistrict = customer.jobLocation.businessKelurahan,
            district = customer.ktpKecamatan,
            city = customer.jobLocation.businessTown,
            province = customer.jobLocation.businessProvince,
            zipCode = customer.jobLocation.businessPostCode
        )
    }
}
