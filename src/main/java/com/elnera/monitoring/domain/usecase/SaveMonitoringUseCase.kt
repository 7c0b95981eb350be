/*
 * Saves a filled monitoring form into its loan locally. It works on a copy of the loan's raw JSON
 * and merges the answers into it. It then adds branch and agent names from user preferences and
 * borrower and group names from the loan. It adds a total to each purchased item and sets the
 * selfie field to the live photo URL. Last, it stores the copy back on the loan and saves the
 * loan. Because these puts run after the merge, they overwrite any answer keys of the same name.
 */
package com.elnera.monitoring.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.isNullOrEmptyJsonArray
import com.elnera.common.utils.merge
import com.elnera.common.utils.toJsonArray
import com.elnera.common.utils.toJsonObject
import com.elnera.monitoring.domain.repository.MonitoringRepository
import com.elnera.monitoringpublic.domain.model.MonusLoanDomain
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

@Deprecated("Use SaveMonitoringUseCaseV2 instead")
class SaveMonitoringUseCase(
    private val monitoringRepository: MonitoringRepository,
    private val userRepositoryPublic: UserRepositoryPublic,
    dispatcher: CoroutineDispatcher
): BaseUseCase<SaveMonitoringUseCaseParam, Nothing?>(dispatcher) {
    override suspend fun execute(param: SaveMonitoringUseCaseParam): Either<SuperAppFailure, Nothing?> {
        Timber.i("Saving monus form to local db")
        // Parsing the string builds a new object, so the loan's raw data stays as it was until the
        // reassignment below.
        var rawMonitoring = JSONObject(param.loan.raw.toString())
        rawMonitoring = rawMonitoring.merge(param.answer)
        addMonitoringFields(param.loan, rawMonitoring)
        convertPurchaseGoods(rawMonitoring)
        // Set after the merge so that any photo_client_selfie value in the answers is replaced by
        // the live photo URL.
        rawMonitoring.put("photo_client_selfie", param.loan.livePhotoUrl)
        param.loan.raw = rawMonitoring.toJsonObject()
        monitoringRepository.saveMonusLoan(param.loan)
        return Either.Right(null)
    }

    private fun addMonitoringFields(loan: MonusLoanDomain, rawMonitoring: JSONObject){
        val userData = userRepositoryPublic.getUserPreferences()
        rawMonitoring.put("branch_name", userData.getBranchName())
        rawMonitoring.put("borrower_name", loan.borrowerName)
        rawMonitoring.put("agent_name", userData.getFullName())
        rawMonitoring.put("group_name", loan.groupName)
    }

    /**
     * Leaves the JSON unchanged when the array is missing or empty. Otherwise it rebuilds each
     * item with "purchase_goods_total" set to amount times price. For example, amount 3 and price
     * 2500 give 7500.
     */
    private fun convertPurchaseGoods(rawMonitoring: JSONObject){
        val purchaseGoods = rawMonitoring.optJSONArray("purchase_goods")
        if(purchaseGoods.isNullOrEmptyJsonArray()) return
        val updatedPurchaseGoods = JSONArray()
        purchaseGoods.toJsonArray().forEach { goods ->
            val total = goods.asJsonObject.get("purchase_goods_amount").asInt * goods.asJsonObject.get("purchase_goods_price").asInt
            // Re-parsed from its string so that the new field can be added to a JSONObject.
            val updatedGoods = JSONObject(goods.toString())
            updatedGoods.put("purchase_goods_total", total)
            updatedPurchaseGoods.put(updatedGoods)
        }
        // Replaces the old array with the rebuilt one.
        rawMonitoring.remove("purchase_goods")
        rawMonitoring.put("purchase_goods", updatedPurchaseGoods)
    }
}
