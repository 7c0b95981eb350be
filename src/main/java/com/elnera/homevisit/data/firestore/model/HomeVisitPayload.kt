/*
 * Holds one home-visit record as Firestore maps it to and from a document, covering attendance,
 * payment, arrears reasons, location and check-in photo evidence. Every property is nullable with
 * a null default, which gives the no-argument constructor Firestore's object mapper needs.
 */
package com.elnera.homevisit.data.firestore.model

import com.elnera.common.connection.model.LocationData
import com.google.firebase.firestore.PropertyName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The property-name annotations keep the stored keys as "isPresence" and
 * "isPresenceBorrowerRelative", since Firestore's bean mapping would otherwise drop the "is"
 * prefix from these Boolean getters.
 */
@Instrumented
data class HomeVisitPayload(
    val actualDateTime: String? = null,
    val actualLocation: LocationData? = null,
    var checkIn: HvPhotoEvidence? = null,
    val frequency: Int? = null,
    val installmentType: String? = null,
    @get:PropertyName("isPresence")
    @set:PropertyName("isPresence")
    var isPresence: Boolean? = null,
    @get:PropertyName("isPresenceBorrowerRelative")
    @set:PropertyName("isPresenceBorrowerRelative")
    var isPresenceBorrowerRelative: Boolean? = null,
    val reasonLastPAR: String? = null,
    val reason: String? = null,
    val reasonPAR: String? = null,
    val paidInstallment: Int? = null,
    val partialInstallment: Int? = null,
    val presenceBorrowerRelative: String? = null,
    val reasonPartnerCondition: String? = null,
    val reasonBusinessCondition: String? = null,
    val reasonPartnersAbilityToPay: String? = null,
    val paymentMethod: String? = null,
    val paymentMethodOption: String? = null,
    val loanId: Int? = null
)
