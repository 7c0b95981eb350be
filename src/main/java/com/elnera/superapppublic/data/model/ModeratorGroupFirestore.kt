/*
 * Holds a moderator's id and name from Firestore, each null when missing.
 */
package com.elnera.superapppublic.data.model

data class ModeratorGroupFirestore(
    val moderatorId: String? = null,
    val moderatorName: String? = null
)
