/*
 * Turns a candidate request into string query parameters by converting each number with toString
 * and dropping any key whose value ends up empty.
 */
package com.elnera.borrowerGroup.data.remote.model.request

/**
 * A null search or repaymentDay becomes an empty string and is removed, but zero ranges stay; for
 * example, minPar 0 gives "0" and minPresence 0.0 gives "0.0".
 */
fun CandidateMitraRequest.toMap(): Map<String, String> {


    return mapOf(
        "page" to page.toString(),
        "limit" to limit.toString(),
        "search" to (search ?: ""),
        "repaymentDay" to (repaymentDay ?: ""),
        "minPar" to minPar.toString(),
        "maxPar" to maxPar.toString(),
        "minDpd" to minDpd.toString(),
        "maxDpd" to maxDpd.toString(),
        "minPresence" to minPresence.toString(),
        "maxPresence" to maxPresence.toString(),
    ).filter { it.value.isNotEmpty() }
}
