/*
 * Firestore metadata for a KomLap task; every field defaults to null, so each may be absent.
 */
package com.elnera.soskomlap.data.firestore.model

data class MetaDataKomLapModel(

	val picInfo: List<PicInfoModel>? = null,

	val socializationId: Int? = null,

	val title: String? = null
)
