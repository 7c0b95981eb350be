/*
 * Mutable progress values, Serializable so Java serialization can carry them.
 */
package com.elnera.superapppublic.domain.model

import java.io.Serializable

data class TaskRowProgress(
    var progress: Int,
    var max: Int,
    var state: Int
): Serializable
