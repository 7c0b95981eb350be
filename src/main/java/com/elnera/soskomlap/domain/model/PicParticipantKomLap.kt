/*
 * Holds a participant's card number, name and phone; its identifier is the phone number, not the
 * card number.
 */
package com.elnera.soskomlap.domain.model

import com.elnera.common.base.IdentifiableDiffCallback
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PicParticipantKomLap(
    val idCardNo: Int,
    val name: String,
    val phoneNo: String
): IdentifiableDiffCallback{
    override val identifier: Any
        get() = phoneNo
}
