package com.elnera.sosialisasi.data.local.room

/**
 * Table and column names of the sosialisasi tables, as SosialisasiDao_Impl reads them.
 */
object RoomConfig {
    const val SOSIALISASI_TABLE = "Sosialisasi"

    object Column {
        /** The task id: the key of a Sosialisasi row and the parent key of its PIC rows. */
        const val ID = "taskId"
    }
}
