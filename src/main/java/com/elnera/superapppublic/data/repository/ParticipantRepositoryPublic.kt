package com.elnera.superapppublic.data.repository

import com.elnera.superapppublic.data.local.entity.Participants

interface ParticipantRepositoryPublic{

    /**
     * Get all participant IDs
     */
    suspend fun getParticipantIds(): List<Int>

    /**
     * Save participants
     */
    fun saveParticipants(participants: List<Participants>)

    /**
     * Delete a specific participant by ID
     */
    suspend fun deleteParticipant(participantId: Int)

    /**
     * Delete participants by list of IDs
     */
    suspend fun removeParticipants(participantIds: List<Int>)
}
