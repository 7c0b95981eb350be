/*
 * Gson-mapped top-up settings; each SerializedName ties a snake_case JSON key to its property.
 */
package com.elnera.superapppublic.domain.model

import com.google.gson.annotations.SerializedName

data class TopUpConfig(
    @SerializedName("amartha_link")
    val amarthaLink: AmarthaLink? = null,
    @SerializedName("list_retail")
    val listRetail: List<ListRetailElement?>? = null,
    @SerializedName("list_wallet")
    val listWallet: List<ListRetailElement?>? = null,
    @SerializedName("va_admin_fee")
    val vaAdminFee: VaAdminFee? = null
)
