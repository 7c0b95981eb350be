/*
 * Plain holder of two nullable settings, carried as UKMisc's cashlessDisburse field.
 */
package com.elnera.superapppublic.data.local.entity

data class UKCashlessDisburse(
    var isReady: Boolean? = null,
    var minimumCycle: Int? = null
)
