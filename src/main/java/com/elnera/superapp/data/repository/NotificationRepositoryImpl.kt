/*
 * Maps notifications between domain models and Room entities around a DAO. Saving inserts a new
 * entity with a null id. Reading maps every stored entity back and replaces null fields with
 * defaults. deleteNotification does not remove a row; it writes the entity back through an update
 * with isRead set to true.
 */
package com.elnera.superapp.data.repository

import androidx.lifecycle.MutableLiveData
import com.elnera.superapp.data.local.entity.NotificationEntity
import com.elnera.superapp.data.local.room.NotificationDao
import com.elnera.superapp.domain.model.NotificationModel
import com.elnera.superapp.domain.repository.NotificationRepository
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class NotificationRepositoryImpl(notificationDao: NotificationDao) : NotificationRepository {
    private val notificationDao: NotificationDao

    init {
        this.notificationDao = notificationDao
    }

    override suspend fun saveNotification(data: NotificationModel) {
        // Null is passed in the id position, so the new entity carries no id of its own.
        val entityNotification = NotificationEntity(
            null,
            data.title,
            data.description,
            data.date,
            data.isRead,
            data.taskType
        )
        notificationDao.insertNotification(entityNotification)
    }

    override suspend fun getNotifications(): MutableList<NotificationModel> {
        val nLiveData = MutableLiveData<MutableList<NotificationModel>?>()
        val nEntityList: MutableList<NotificationEntity> = notificationDao.getAll().toMutableList()
        val nList: MutableList<NotificationModel> = ArrayList()
        for (entityNotification in nEntityList) {
            // Null fields fall back to defaults: id 0, empty strings and isRead false. For
            // example, a row with a null id comes back with id 0.
            val data = NotificationModel(
                id = entityNotification.id ?: 0,
                title = entityNotification.title.orEmpty(),
                description = entityNotification.description.orEmpty(),
                date = entityNotification.date.orEmpty(),
                isRead = entityNotification.isRead ?: false,
                taskType = entityNotification.taskType.orEmpty()
            )
            nList.add(data)
        }
        nLiveData.value = nList
        return nList
    }

    override suspend fun deleteNotification(data: NotificationModel) {
        // Reuses data.id so the update targets the existing row, and forces isRead to true
        // whatever the model held.
        val entityNotification = NotificationEntity(
            data.id,
            data.title,
            data.description,
            data.date,
            true,
            data.taskType
        )
        notificationDao.updateNotification(entityNotification)
    }
}
