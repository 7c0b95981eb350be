/*
 * Holds one borrower's record: task and loan ids, attendance and face-match flags, coordinates,
 * and optional text such as address and image references. Most fields are nullable with defaults;
 * only presence, isFaceMatched, latitude and longitude must be passed.
 */
package com.elnera.superapppublic.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class BorrowerModel(
    var taskId: Int? = 0,
    var name: String? = "",
    var borrowerId: Int? = 0,
    var loanId: Int? = 0,
    var subGroup: String? = "",
    var presence: Boolean,
    var isFaceMatched: Boolean,
    var address: String? = "",
    var latitude: Double,
    var longitude: Double,
    var isLead: Boolean? = false,
    var absenceCause: String? = "",
    var zipCode: String? = "",
    var isSign: Boolean? = false,
    var urlPic: String? = "",
    var faceUrl: String? = "",
    var facePath: String? = "",
    var idCardNo: String? = "",
) {
    companion object {

        /**
         * Sample instance with every nullable field null and fixed coordinates, used as the
         * template for dummies.
         */
        val dummy = BorrowerModel(
            taskId = null,
            name = null,
            borrowerId = null,
            loanId = null,
            subGroup = null,
            presence = false,
            isFaceMatched = false,
            address = null,
            latitude = 4.5,
            longitude = 6.7,
            isLead = null,
            absenceCause = null,
            zipCode = null,
            isSign = null,
            urlPic = null,
            faceUrl = null,
            facePath = null,
            idCardNo = null

        )
        /**
         * Three copies of dummy differing only in taskId, set to 1, 2 and 3.
         */
        val dummies = (1..3).map { dummy.copy(taskId = it) }
    }
}
