/*
 * Pairs one Sosialisasi row with every SosialisasiPicInfo row whose ID column equals its own, as
 * Room loads them together; dummy is an empty placeholder.
 */
package com.elnera.sosialisasi.data.local.entities

import androidx.room.Embedded
import androidx.room.Relation
import com.elnera.sosialisasi.data.local.room.RoomConfig

data class SosialisasiWithPicInfo (
    @Embedded
    var sosialisasi: Sosialisasi,

    @Relation(
        parentColumn = RoomConfig.Column.ID,
        entityColumn = RoomConfig.Column.ID
    )
    var picInfo:List<SosialisasiPicInfo>
){
    companion object{
        val dummy = SosialisasiWithPicInfo(Sosialisasi(),listOf())
    }

}
