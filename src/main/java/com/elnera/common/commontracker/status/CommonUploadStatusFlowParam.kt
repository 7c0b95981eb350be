/*
 * Task flows for upload status events. Names and labels match CommonPhotoStatusFlowParam, but the
 * two enums are separate types and one can't be passed where the other is expected.
 */
package com.elnera.common.commontracker.status

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class CommonUploadStatusFlowParam(val value: String) {
	SEND_UK_TASK("Send UK Task"),
	SEND_RE_UK_TASK("Send RE UK Task"),
	SEND_DOCUMENT_TASK("Send Document Task"),
	SEND_MONITORING_TASK("Send Monitoring Task"),
	SEND_SURPRISE_VISIT_TASK("Send Surprise Visit Task"),
	SEND_UK_VAL_TASK("Send UK Val Task"),
	SEND_DISBURSEMENT_TASK("Send Disbursement Task"),
	SEND_SOSIALISASI_TASK("Send Sosialisasi Task"),
	SEND_KOMITE_LAPANG_TASK("Send Komite Lapang Task"),
}
