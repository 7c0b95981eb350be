/*
 * Bundles the task document id, names, selfie and both answer objects for the finishing save.
 */
package com.elnera.monitoring.domain.usecase

import org.json.JSONObject

data class SaveMonusFirestoreUseCaseParam(
  val documentId: String,
  val borrowerName: String,
  val groupName: String,
  val photoClientSelfie: String,
  val existingAnswer: JSONObject,
  val answer: JSONObject
)
