/*
 * Holds a customer's identity, photo URLs, address and optional location and contact data. It also
 * has an id-matching helper and fixed sample instances built from one template.
 */
package com.elnera.superapppublic.domain.model

import com.elnera.common.connection.model.LocationData
import com.elnera.superapppublic.data.model.JobLocation
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CustomerDomain(
    val id: String,
    val name: String,
    val customerBusinessPhotoUrl: String,
    val customerPhotoUrl: String,
    val customerHousePhotoUrl: String,
    val legalId: String,
    val address: String,
    val geoTagHome: LocationData? = null,
    val jobLocation: JobLocation? = null,
    val ktpKecamatan: String? = null,
    val sms: String? = null
) {
    /**
     * True when either argument equals id, so the borrower id or the customer number can match.
     * For example, with id "60000", the arguments ("1", "60000") match.
     */
    fun isEqualId(borrowerId: String, customerNumber: String) =
        borrowerId == id || customerNumber == id

    companion object {
        val dummy = CustomerDomain(
            id = "60000",
            name = "Test Customer",
            customerBusinessPhotoUrl = "http://",
            customerPhotoUrl = "http://",
            customerHousePhotoUrl = "https://",
            legalId = "sadipscing",
            address = "cubilia",
            sms = "+620000000000"
        )

        /**
         * Three copies of dummy that differ only in id, "1" through "3"; every other field, sms
         * included, comes from dummy.
         */
        val dummies: List<CustomerDomain> =
            mutableListOf<CustomerDomain>().also { list ->
                (1..3).forEach {
                    list.add(dummy.copy(id = "$it"))
                }
            }
    }
}
