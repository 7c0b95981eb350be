/*
 * Requests a task for a loan at a given time and location.
 */
package com.elnera.homevisit.data.remote.model

import com.elnera.common.connection.model.LocationData

data class CreateTaskRequest(
    val loanId: Int,
    val scheduledTime: String,
    val scheduledLocation: LocationData
)
