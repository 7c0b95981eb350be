/*
 * Room entity holding the working record for one task. Every column is nullable with a default, so
 * Soskomlap() builds a PENDING, KOMITE_LAPANG record with nothing else filled in.
 */
package com.elnera.soskomlap.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.soskomlap.data.local.domain.KomLapSyncPicInfoDomain

@Deprecated("ini salah")
@Entity
data class Soskomlap(
	@PrimaryKey
	var taskId: Int? = null,
	var sosialisasiId: Int? = null,
	var agentId: Int? = null,
	var branchId: Int? = null,
	var areaId: Int? = null,
	var taskType: TaskType? = TaskType.KOMITE_LAPANG,
	var targetType: TargetType? = TargetType.KOMITE_LAPANG,
	var targetId: Int? = null,
	var groupName: String? = null,
	var startDate: String? = null,
	var startTime: String? = null,
	var endTime: String? = null,
	var actualLocation: LocationData? = null,
	var photoPath: String? = null,
	var base64: String? = null,
	var picInfo: List<KomLapSyncPicInfoDomain>? = null,
	var workingStatus: TaskStatus?  = TaskStatus.PENDING,
	var message: List<String>? = null,
	var updatedAt: String? = null,
	var participantAmount: String? = null
)
