/*
 * Holds a product's id, name, category and price, with a currency that defaults to "IDR" and stays
 * private.
 */
package com.elnera.analytics.model

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Analytics product model
 */
@Instrumented
class AnalyticsProduct(
    val productId: String,
    val productName: String,
    val category: String,
    val price: Double,
    private val currency: String = "IDR"
) {
    companion object
}
