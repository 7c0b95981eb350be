/*
 * Looks up a single group by its numeric id in GroupDao, serving both group repository interfaces
 * with one method.
 */
package com.elnera.superapp.data.repository

import com.elnera.superapp.domain.repository.GroupRepository
import com.elnera.superapppublic.data.local.entity.Group
import com.elnera.superapppublic.data.local.room.GroupDao
import com.elnera.superapppublic.domain.repository.GroupRepositoryPublic

class GroupRepositoryImpl(private val dao: GroupDao) : GroupRepository, GroupRepositoryPublic {

    /**
     * Returns whatever the DAO yields, including null when no group matches.
     */
    override suspend fun getGroupById(id: Int): Group? {
        return dao.getGroupById(id)
    }

}
