/*
 * Mutable inputs for the older task-details update, keyed by a numeric task id.
 */
package com.elnera.sosialisasi.domain.usecase

data class UpdateSosialisasiCreateTaskUseCaseParam(
    var taskId: Int,
    var areaName: String,
    var scheduleDate: String,
    var startTime: String,
    var endTime: String,
)
