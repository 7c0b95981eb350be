/*
 * Reads and updates rows of t03_participants keyed by participant id or loan_id.
 * updateParticipants batches single-row updates from ParticipantUpdate values inside one
 * transaction, and getPaymentChannels reads back the payment fields those updates write.
 */
package com.elnera.superapppublic.data.local.room

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.elnera.common.base.BaseDao
import com.elnera.superapppublic.data.local.domain.ParticipantPaymentChannel
import com.elnera.superapppublic.data.local.entity.Participants
import com.elnera.superapppublic.domain.model.ParticipantUpdate

@Dao
interface ParticipantsDaoPublic : BaseDao<Participants> {

    @Query(
        """
           SELECT * 
           FROM t03_participants 
           WHERE loan_id = :id 
           ORDER BY id ASC
       """
    )
    suspend fun getParticipantIds(id: Int): List<Int>


    @Query
        (
        """
           UPDATE t03_participants
           SET task_id = :taskId, neobank_contribution_date = :neobankDate, payment_channel = :paymentChannel, updated_at = :updatedAt , tags = :tags
           WHERE id = :id
       """
    )
    /**
     * Overwrites task, contribution date, payment channel, updated_at and tags for one
     * participant; an id with no row changes nothing.
     */
    suspend fun updateParticipant(
        id: Int,
        taskId: Int,
        neobankDate: String?,
        paymentChannel: String?,
        updatedAt: String,
        tags: List<String>
    )

    /**
     * Wrapping the loop in one transaction means an exception from any update rolls back those
     * already applied, so the list is applied entirely or not at all.
     */
    @Transaction
    suspend fun updateParticipants(list: List<ParticipantUpdate>) {

        // Updates run in list order, so if an id appears twice the later entry wins.
        for (update in list) {
            updateParticipant(
                id = update.id,
                taskId = update.taskId,
                neobankDate = update.neobankDate,
                paymentChannel = update.paymentChannel,
                updatedAt = update.updatedAt,
                tags = update.tags
            )
        }
    }

    @Query(
        """
            SELECT id, payment_channel, task_id, neobank_contribution_date 
            FROM t03_participants 
            WHERE loan_id = :id
        """
    )
    /**
     * Returns one ParticipantPaymentChannel per participant of the loan, built from only these
     * four columns; an unknown loan id gives an empty list.
     */
    suspend fun getPaymentChannels(id: Int): List<ParticipantPaymentChannel>
}
