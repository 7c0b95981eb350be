/*
 * Input for the mitra detail use case: the mitra id as a string and its product type.
 */
package com.elnera.borrowerGroup.domain.usecase

import com.elnera.superapppublic.data.local.enums.ProductType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetDetailMitraUseCaseParam(
    val id: String,
    val productType: ProductType
)
