/*
 * The back end's copy of its borrowers in Cloud Firestore, which the app reads as
 * customers/{customerNumber} (CustomerFirestore): when the REST stand-in starts, it writes each
 * borrower of its state there, in this process's Firestore stand-in, as the back end keeps that
 * collection.
 */
package com.elnera.stub.server

import com.google.firebase.firestore.FirebaseFirestore

internal fun State.publishCustomers() {
    val customers = FirebaseFirestore.getInstance().collection("customers")
    list("borrowers").objects().forEach { b ->
        val number = b.str("customerNumber") ?: return@forEach
        val home = mapOf("latitude" to b.get("latitude")?.asDouble, "longitude" to b.get("longitude")?.asDouble)
        customers.document(number).set(mapOf(
            "customerNumber" to number, "name" to b.str("name"), "address" to b.str("address"),
            "ktpKelurahan" to b.str("kelurahan"), "ktpKecamatan" to b.str("kecamatan"), "legalId" to b.str("identityNumber"),
            "photoPerson" to b.str("photoPerson"), "photoPersonBuss" to b.str("photoPersonBuss"), "photoHome" to b.str("photoHome"),
            "geoTagHome" to home, "geotagBusiness" to home, "sms" to b.str("phoneNo"),
            "jobLocation" to mapOf(
                "businessAddress" to b.str("address"), "businessKelurahan" to b.str("kelurahan"), "businessKecamatan" to b.str("kecamatan"),
                "businessTown" to b.str("city"), "businessProvince" to b.str("province"), "businessPostCode" to b.str("zipCode"),
            ),
        ))
    }
}
