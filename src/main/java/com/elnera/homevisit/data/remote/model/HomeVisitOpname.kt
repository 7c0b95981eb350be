/*
 * Maps a Firestore document holding amount, type and total, with every field name fixed by
 * @PropertyName.
 */
package com.elnera.homevisit.data.remote.model

import com.google.firebase.firestore.PropertyName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Each property is a nullable var with a default, so Firestore can build an empty instance and
 * fill it through the annotated setters.
 */
@Instrumented
data class HomeVisitOpname(
    @get:PropertyName("amount")
    @set:PropertyName("amount")
    var amount: Int? = null,
    @get:PropertyName("type")
    @set:PropertyName("type")
    var type: String? = null,
    @get:PropertyName("total")
    @set:PropertyName("total")
    var total: Int? = null,
)
