/*
 * Holds an optional title; its null default gives Firestore a no-argument constructor.
 */
package com.elnera.surprisevisit.data.firestore.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MetadataSvModel(
    val title: String? = null
)
