/*
 * Holds one purchased goods entry (amount, name, price, total and a table id), each nullable and
 * defaulting to null.
 */
package com.elnera.monitoring.data.local.entity

import com.google.firebase.firestore.PropertyName
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Each property is given the same snake_case key for Firestore and for Gson, so both forms use
 * matching field names. Renaming one annotation without the other would make the two forms
 * disagree.
 */
@Instrumented
data class MonusPurchaseGoods(
    @get:PropertyName("purchase_goods_amount")
    @SerializedName("purchase_goods_amount")
    val purchaseGoodsAmount: Long? = null,
    @get:PropertyName("purchase_goods_name")
    @SerializedName("purchase_goods_name")
    val purchaseGoodsName: String? = null,
    @get:PropertyName("purchase_goods_price")
    @SerializedName("purchase_goods_price")
    val purchaseGoodsPrice: Long? = null,
    @get:PropertyName("table_id")
    @SerializedName("table_id")
    val tableId: Int? = null,
    @get:PropertyName("purchase_goods_total")
    @SerializedName("purchase_goods_total")
    val purchaseGoodsTotal: Long? = null,
)
