/*
 * Holds one monitoring record as raw key/value data. Each property maps to a snake_case key for
 * both Firestore (@get:PropertyName) and Gson (@SerializedName), so the same object reads from and
 * writes to either format without renaming. Every field is nullable and defaults to null, so
 * Kotlin also generates the no-argument constructor that Firestore's object mapping needs, and any
 * missing key simply stays null.
 */
package com.elnera.monitoring.data.local.entity

import com.google.firebase.firestore.PropertyName
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The Firestore annotations use the get: target because Firestore reads property names from the
 * getters of Kotlin vals. purchaseGoodsTotal is stored as its own field; nothing here derives it
 * from purchaseGoods, so the two can disagree.
 */
@Instrumented
data class MonusRaw constructor(
    @get:PropertyName("photo_client_selfie")
    @SerializedName("photo_client_selfie")
    val photoClientSelfie: String? = null,
    @get:PropertyName("photo_client_business")
    @SerializedName("photo_client_business")
    val photoClientBusiness: String? = null,
    @get:PropertyName("client_sector")
    @SerializedName("client_sector")
    val clientSector: String? = null,
    @get:PropertyName("client_business_ownership")
    @SerializedName("client_business_ownership")
    val clientBusinessOwnership: String? = null,
    @get:PropertyName("client_business_condition")
    @SerializedName("client_business_condition")
    val clientBusinessCondition: String? = null,
    @get:PropertyName("client_income_before")
    @SerializedName("client_income_before")
    val clientIncomeBefore: Long? = null,
    @get:PropertyName("client_income_after")
    @SerializedName("client_income_after")
    val clientIncomeAfter: Long? = null,
    @get:PropertyName("purchase_goods")
    @SerializedName("purchase_goods")
    val purchaseGoods: List<MonusPurchaseGoods>? = null,
    @get:PropertyName("purchase_goods_total")
    @SerializedName("purchase_goods_total")
    val purchaseGoodsTotal: Long? = null,
    @get:PropertyName("client_loan")
    @SerializedName("client_loan")
    val clientLoan: MonusClientLoan? = null,
    @get:PropertyName("branch_name")
    @SerializedName("branch_name")
    val branchName: String? = null,
    @get:PropertyName("borrower_name")
    @SerializedName("borrower_name")
    val borrowerName: String? = null,
    @get:PropertyName("agent_name")
    @SerializedName("agent_name")
    val agentName: String? = null,
    @get:PropertyName("group_name")
    @SerializedName("group_name")
    val groupName: String? = null,
    @get:PropertyName("sector")
    @SerializedName("sector")
    val sector: String? = null
)
