/*
 * Pairs an optional payload with a list of PIC contact entries.
 */
package com.elnera.soskomlap.domain.model

data class PayloadWithPicInfo(
    val payload: PayloadKomLap?,
    val picInfo: List<PicInfo>,
)
