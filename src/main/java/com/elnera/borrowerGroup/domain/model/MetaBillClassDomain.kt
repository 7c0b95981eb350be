/*
 * Parcelable pair of bill metadata and a bill projection, either of which may be null.
 */
package com.elnera.borrowerGroup.domain.model

import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

@Parcelize
@Instrumented
data class MetaBillClassDomain(
    val metaBill: MetaBillDomain?,
    val billProjection: BillProjectionDomain?
): Parcelable {
    companion object {
        /**
         * Built once when the companion initializes, from the dummy values of the two nested
         * models.
         */
        val dummy = MetaBillClassDomain(
             metaBill = MetaBillDomain.dummy,
             billProjection = BillProjectionDomain.dummy
        )
    }
}
