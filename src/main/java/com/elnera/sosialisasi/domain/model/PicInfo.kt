/*
 * Mutable holder for one numbered pic entry of a task, with the pic's name and phone; every field
 * is nullable.
 */
package com.elnera.sosialisasi.domain.model

data class PicInfo(
    var taskId: Int? = null,
    var picNumber: Int? = null,
    var picName: String? = null,
    var picPhone: String? = null,
)
