/*
 * Mutable notification record whose nullable fields default to 0, "" or false, plus shared sample
 * instances.
 */
package com.elnera.superapp.domain.model

data class NotificationModel(
    var id: Int? = 0,
    var title: String? = "",
    var description: String? = "",
    var date: String? = "",
    var isRead: Boolean? = false,
    var taskType: String?= ""
) {
    companion object {
        val dummy = NotificationModel()
        /**
         * Copies of dummy with ids 1, 2 and 3.
         */
        val dummies = (1..3).map { dummy.copy(id = it) }
    }
}
