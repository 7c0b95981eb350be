/*
 * Room entity keeping several nullable version strings and the cashless-disburse settings in one
 * row keyed by id.
 */
package com.elnera.superapppublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UKMisc (
    @PrimaryKey
    var id: Int = 0,
    var formVersion: String? = null,
    var formAvaraVersion: String? = null,
    var formRestructureVersion: String? = null,
    var csrTableVersion: String? = null,
    @Deprecated("locationVersion is deprecated")
    var locationVersion: String? = null,
    var multiBankVersion: String? = null,
    var cashlessDisburse: UKCashlessDisburse? = null
){

    companion object{
        fun getDummy(): UKMisc {
            // Six positional arguments fill id through locationVersion, so multiBankVersion and
            // cashlessDisburse keep their null defaults.
            return UKMisc(0, null, null, null, null, null)
        }
    }
}
