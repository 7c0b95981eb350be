/*
 * Finishes a monitoring task. The stored and new answers are merged into one JSON payload,
 * enriched and reshaped, then written to the task document with a formatted timestamp and FINISHED
 * status. execute calls the private helpers in a fixed order, and each one edits the same
 * JSONObject in place.
 */
package com.elnera.monitoring.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.base.BaseUseCase
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.isNullOrEmptyJsonArray
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.merge
import com.elnera.common.utils.toJsonArray
import com.elnera.common.utils.toJsonOrEmpty
import com.elnera.common.utils.toMap
import com.elnera.monitoring.data.local.entity.MonusClientLoan
import com.elnera.monitoring.domain.repository.MonitoringRepositoryV2
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONArray
import org.json.JSONObject

class SaveMonusFirestoreUseCase(
    private val repositoryV2: MonitoringRepositoryV2,
    private val userRepositoryPublic: UserRepositoryPublic,
    private val dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<SaveMonusFirestoreUseCaseParam, Unit?>(dispatcher) {
  /**
   * Borrower, group, branch and agent names overwrite any keys with the same names that came from
   * the answers.
   */
  private fun addNameFields(
      borrowerName: String,
      groupName: String,
      jsonObject: JSONObject
  ) {
    val userPreference = userRepositoryPublic.getUserPreferences()
    jsonObject.put("branch_name", userPreference.getBranchName())
    jsonObject.put("borrower_name", borrowerName)
    jsonObject.put("agent_name", userPreference.getFullName())
    jsonObject.put("group_name", groupName)
  }

  /**
   * Nests three flat fields under client_loan. Missing keys read as 0, 0 and false, so client_loan
   * is written even when the answer lacks them.
   */
  private fun packClientLoan(jsonObject: JSONObject) {
    val totalOther = jsonObject.optInt("total_other_institution")
    val installment = jsonObject.optInt("other_institution_installment")
    val continueLoan = jsonObject.optBoolean("interest_continue_loan")
    val dto = MonusClientLoan(
      totalOther,
      installment,
      continueLoan
    )
    jsonObject.remove("total_other_institution")
    jsonObject.remove("other_institution_installment")
    jsonObject.remove("interest_continue_loan")
    jsonObject.put("client_loan", JSONObject(toJsonOrEmpty(dto)))
  }

  /**
   * Adds purchase_goods_total = amount × price to each item, e.g. 3 × 2000 gives 6000. A missing
   * or empty array is left as it is.
   */
  private fun addPurchaseTotals(jsonObject: JSONObject) {
    val jsonArray = jsonObject.optJSONArray("purchase_goods")

    if (jsonArray.isNullOrEmptyJsonArray()) {
      return
    }

    val purchaseGoodsWithTotals = JSONArray()
    jsonArray.toJsonArray().forEach {
      val purchaseGoodsTotal =
        it.asJsonObject.get("purchase_goods_amount").asInt *
          it.asJsonObject.get("purchase_goods_price").asInt
      val purchaseGoodsItem = JSONObject(it.toString())
      purchaseGoodsItem.put("purchase_goods_total", purchaseGoodsTotal)
      purchaseGoodsWithTotals.put(purchaseGoodsItem)
    }
    jsonObject.remove("purchase_goods")
    jsonObject.put("purchase_goods", purchaseGoodsWithTotals)
  }

  override suspend fun execute(
    param: SaveMonusFirestoreUseCaseParam
  ): Either<SuperAppFailure, Unit?> {
    val documentId = param.documentId
    val borrowerName = param.borrowerName
    val groupName = param.groupName
    val photoClientSelfie = param.photoClientSelfie
    val existingAnswer = param.existingAnswer
    val answer = param.answer

    // The merge runs on a copy parsed from existingAnswer's text, which keeps the caller's object
    // out of the edits below.
    val mergedAnswer =
      JSONObject(existingAnswer.toString()).merge(answer)
    addNameFields(borrowerName, groupName, mergedAnswer)
    addPurchaseTotals(mergedAnswer)
    // Runs after the merge so the client-loan fields come from the combined answer.
    packClientLoan(mergedAnswer)
    // Set last, so this selfie value wins over any from the answers.
    mergedAnswer.put("photo_client_selfie", photoClientSelfie)
    val actualDateTime = dateHelperWrapper.formatEpoch()
    // Dotted keys update only these nested fields and leave the rest of the document as stored.
    repositoryV2.update(
      documentId,
      mapOf(
        "payload.raw" to mergedAnswer.toMap(),
        "payload.actualDateTime" to actualDateTime,
        "workingStatus" to TaskStatus.FINISHED
      )
    )
    return Either.Right(null)
  }
}
