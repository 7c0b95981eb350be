/*
 * Maps the nullable lists of a sync reply into domain loans and agent entities for storage. Both
 * extensions return an empty list when the list itself is null, so callers need no null checks.
 * The JvmName annotation fixes the Java-facing class name as MonitoringSyncResponseKt.
 */
@file:JvmName("MonitoringSyncResponseKt")

package com.elnera.monitoring.data.remote.model.response

import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.toLongOrZero
import com.elnera.monitoringpublic.data.local.entities.AgentMonitoringEntity
import com.elnera.monitoringpublic.data.remote.model.AgentMonitoringResponse
import com.elnera.monitoringpublic.domain.model.MonusLoanDomain
import com.google.gson.JsonObject

fun List<MonusLoanResponse>?.toDomain(): List<MonusLoanDomain> {
  return this?.map {
    // Arguments are positional, so their order must match the MonusLoanDomain constructor. Missing
    // numbers become 0, missing text becomes empty and missing locations become (0.0, 0.0). Fields
    // the reply lacks get fixed values such as 500, null or an empty JsonObject.
    MonusLoanDomain(
        "",
        it.id.toIntOrZero(),
        it.plafond.toIntOrZero(),
        it.borrowerName.orEmpty(),
        it.groupName.orEmpty(),
        it.groupId.toLongOrZero(),
        it.sector.orEmpty(),
        it.clientAddress.orEmpty(),
        it.clientJobAddress.orEmpty(),
        it.clientGeotagging ?: LocationData(0.0, 0.0),
        it.clientJobGeotagging ?: LocationData(0.0, 0.0),
        it.photoClient,
        it.photoClientHouse,
        null,
        500,
        null,
        null,
        null,
        null,
        null,
        JsonObject(),
        it.eligibleSVPostDisb.toBooleanOrFalse(),
        it.phoneNumber.orEmpty(),
        it.disbursementDate.orEmpty(),
        false
    )
  }.orEmpty()
}

fun List<AgentMonitoringResponse>?.toEntities(): List<AgentMonitoringEntity> {
  return this?.map {
    // Copies each field as it is, by name, with no defaults, unlike the loan mapping.
    AgentMonitoringEntity(
        agentId = it.agentId,
        agentName = it.agentName,
        areaId = it.areaId,
        areaName = it.areaName,
        regionId = it.regionId,
        regionName = it.regionName,
        branchId = it.branchId,
        branchName = it.branchName,
        groups = it.groups
    )
  }.orEmpty()
}
