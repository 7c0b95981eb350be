/*
 * Groups an optional existing raw JSONObject, optional TNSOcrKtp and image Uri with a required
 * uuid and documentId.
 */
package com.elnera.uk.domain.usecase

import android.net.Uri
import com.elnera.superapppublic.domain.model.TNSOcrKtp
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONObject

@Instrumented
data class SaveKtpMitraIntoRawUseCaseParam(
  val existingRaw: JSONObject?,
  val tnsOcrKtp: TNSOcrKtp?,
  val ktpImageUri: Uri?,
  val uuid: String,
  val documentId: String
)
