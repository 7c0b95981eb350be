/*
 * Room query result that embeds a Task row and attaches the Soskomlap row whose taskId matches it,
 * or null when none exists.
 */
package com.elnera.soskomlap.data.local.entities

import androidx.room.Embedded
import androidx.room.Relation
import com.elnera.superapppublic.data.local.entity.Task

@Deprecated("ini salah")
data class KomlapWithTask(
	@Embedded
	val incomingTask: Task,
	@Relation(parentColumn = "taskId", entityColumn = "taskId")
	val workingTask: Soskomlap?
) {
	companion object {
		/**
		 * Fixed sample pairing Task.dummyV2 with an all-default Soskomlap.
		 */
		val dummy: KomlapWithTask = KomlapWithTask(
			incomingTask = Task.dummyV2,
			workingTask = Soskomlap()
		)
	}
}
