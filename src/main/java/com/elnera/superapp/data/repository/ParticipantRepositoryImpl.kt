/*
 * Passes participant reads, inserts and deletes straight to the DAO. The exception is
 * removeParticipants, which splits a large id list into several delete calls.
 */
package com.elnera.superapp.data.repository

import com.elnera.superapp.data.local.room.ParticipantsDao
import com.elnera.superapppublic.data.local.entity.Participants
import com.elnera.superapppublic.data.repository.ParticipantRepositoryPublic
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.math.min

@Instrumented
class ParticipantRepositoryImpl(participantsDao: ParticipantsDao) :
    ParticipantRepositoryPublic {
    private val participantsDao: ParticipantsDao

    init {
        this.participantsDao = participantsDao
    }

    override suspend fun deleteParticipant(id: Int) {
        participantsDao.deleteById(id)
    }

    override suspend fun getParticipantIds(): List<Int> {
        return participantsDao.getIds()
    }

    override suspend fun removeParticipants(missingIds: List<Int>) {
        val chunkSize = 999
        var i = 0
        if (missingIds.isEmpty()) {
            return
        }
        // Deletes the ids in chunks of at most chunkSize entries
        while (i < missingIds.size) {
            // With 2500 ids, the loop deletes [0,999), then [999,1998), then [1998,2500), making
            // three DAO calls; min keeps the last slice in bounds.
            val end = min(i + chunkSize, missingIds.size)
            participantsDao.deleteByIds(missingIds.subList(i, end))
            i += chunkSize
        }
    }

    override fun saveParticipants(participants: List<Participants>) {
        participantsDao.insertAll(participants)
    }
}
