/*
 * Pairs a nullable Uk record with its nullable list of sections so both travel together.
 */
package com.elnera.uk.domain.model

import com.elnera.ukpublic.domain.model.UkDomain
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UkWithSectionDomain(
    val mUk: UkDomain?,
    val mSection: List<SectionUkDomain>?
)
