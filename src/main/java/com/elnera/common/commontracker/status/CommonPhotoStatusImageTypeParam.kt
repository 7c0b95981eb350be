/*
 * Image kinds that a photo status event can describe, each with a readable label in value. Every
 * label is distinct, so a lookup by value finds at most one constant.
 */
package com.elnera.common.commontracker.status

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class CommonPhotoStatusImageTypeParam(val value: String) {
	KTP("KTP"),
	KTP_PJ("KTP PJ"),
	MITRA_WITH_BUSINESS("Mitra with Business"),
	BUSINESS("Business"),
	RUMAH_MITRA("Rumah Mitra"),
	PJ("PJ"),
	MITRA("Mitra"),
	SELFIE_BP_WITH_MITRA("Selfie BP with Mitra"),
	TTD_MITRA("TTD Mitra"),
	TTD_PJ("TTD PJ"),
	KK("KK"),
	KK_PJ("KK PJ"),
	MITRA_WITH_DISABILITY("Mitra with Disability"),
	OTHER("Other"),

	/**
	 * Blank lines split the constants into groups. Declaration order sets each ordinal, so
	 * inserting a constant shifts the ordinals of every constant after it.
	 */
	DOCUMENT_INSURANCE("Document Insurance"),
	SURPRISE_VISIT_ACTIVITY("Surprise Visit Activity"),
	MONUS_ACTIVITY("Monus Activity"),
	LIVE_PHOTO("Live Photo"),
	FORM_FPPM("Form FPPM"),

	FPPM_SIGNATURE("FPPM Signature"),
	FPPM_PJ_SIGNATURE("FPPM PJ Signature"),
	LOA_DOCUMENT("LOA Document"),

	SOSIALISASI_ACTIVITY("Sosialisasi Activity"),
	KOMITE_LAPANG_ACTIVITY("Komite Lapang Activity"),
	SLIP_DISBURSEMENT("Slip Disbursement"),
	SURVEY_USER_IMAGE("Survey User Image")
}
