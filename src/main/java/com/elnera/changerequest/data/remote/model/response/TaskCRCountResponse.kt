/*
 * Wraps one task count, which stays null when it is not set.
 */
package com.elnera.changerequest.data.remote.model.response

data class TaskCRCountResponse(
    val count: Int? = null
)
