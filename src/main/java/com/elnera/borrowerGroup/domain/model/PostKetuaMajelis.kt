/*
 * Pairs a group id with a borrower id, with one fixed sample value in dummy.
 */
package com.elnera.borrowerGroup.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PostKetuaMajelis(
    val groupId: Int,
    val borrowerId: Int
) {
    companion object {
        val dummy = PostKetuaMajelis(
            groupId = 1744,
            borrowerId = 5436
        )
    }
}
