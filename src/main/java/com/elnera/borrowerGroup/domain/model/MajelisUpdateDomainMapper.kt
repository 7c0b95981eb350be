/*
 * Converts the nullable response into the domain model, filling missing fields with defaults.
 */
package com.elnera.borrowerGroup.domain.model

import com.elnera.borrowerGroup.data.remote.model.response.MajelisUpdateResponse
import com.elnera.common.extensions.toIntOrZero

fun MajelisUpdateResponse.toDomain(): MajelisUpdateDomain = MajelisUpdateDomain(
    groupId = this.id.toIntOrZero(),
    scheduleDay = this.scheduleDay.orEmpty(),
    scheduleTime = this.scheduleTime.orEmpty(),
    groupMembers = this.groupMembers.orEmpty().filterNotNull().map {
        it.toDomain()
    }
)
