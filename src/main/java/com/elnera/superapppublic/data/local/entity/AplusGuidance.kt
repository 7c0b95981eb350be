/*
 * Room table row holding nullable guidance text for several topics, keyed by an integer id that
 * defaults to 0 when unset.
 */
package com.elnera.superapppublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AplusGuidance(
    @PrimaryKey
    var id: Int = 0,
    var app: String? = null,
    var savingSupperapp: String? = null,
    var savingAdminPanel: String? = null,
    var groupBuying: String? = null,
    var ppob: String? = null,
    var lainnya: String? = null,
    var aplusHelp: String? = null
)
