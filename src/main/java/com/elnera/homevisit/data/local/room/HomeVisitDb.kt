/*
 * Keeps the home-visit SQL as compile-time string constants, so Room query annotations can use
 * them. Larger queries are built by splicing the shared TASK_COLUMNS fragment and clauses from
 * BaseDao into templates. Reads join Task to HomeVisitEntity on the task id. Writes update only
 * HomeVisitEntity rows keyed by taskId. Each :name placeholder has to be bound by the calling DAO
 * method.
 */
package com.elnera.homevisit.data.local.room

import com.elnera.common.base.BaseDao

/**
 * The SQL behind each HomeVisitDao query, the same text HomeVisitDao_Impl runs. Task rows are
 * joined to the local HomeVisitEntity row of the same task id; both the HOME_VISIT and the HV
 * type codes count as home visits.
 */
object HomeVisitDb {
    /**
     * Not a full statement: it begins after SELECT and stops inside WHERE, so users must prefix
     * SELECT and may append more AND terms. currentStatus is the server status when there is no
     * local updatedAt or the server row is newer; otherwise it is the local status, with a
     * fallback to t.status when that is null. For example, t.updatedAt 100 and h.updatedAt 90 give
     * t.status, while h.updatedAt 120 gives h.status. The :status list is expanded into the IN
     * clause.
     */
    private const val TASK_COLUMNS = """
        t.id as taskId, 
        t.type, 
        t.startDateTime, 
        t.endDateTime, 
        t.status as incomingStatus, 
        t.updatedAt as incomingUpdatedAt, 
        h.status as workingStatus,
        h.updatedAt as workingUpdatedAt, 
        t.rejectedCause, 
        t.targetType,
        t.targetId,
        t.isSchedulePlan,
        COALESCE(t.tags, '[]') as tags,
        COALESCE(t.score, 0) as score,
        COALESCE(
            CASE 
                WHEN h.updatedAt IS NULL THEN t.status 
                WHEN t.updatedAt > h.updatedAt THEN t.status 
                ELSE h.status 
            END,
            t.status
        ) AS currentStatus 
    FROM Task t 
    LEFT JOIN HomeVisitEntity h ON h.taskId = t.id 
    WHERE (currentStatus IN (:status))
    AND t.assigneeId = :assigneeId 
    AND (t.type = 'HOME_VISIT' OR t.type = 'HV')"""

    /**
     * Has no status filter and leaves tags uncoalesced, so tags may come back null, unlike the
     * TASK_COLUMNS queries. The day window comes from BaseDao.QUERY_TODAY_TIME.
     */
    const val QUERY_OBSERVE_TASKS_BY_MITRA = """
    SELECT 
        t.id taskId,
        t.type,
        t.startDateTime,
        t.endDateTime,
        t.status incomingStatus,
        t.updatedAt incomingUpdatedAt,
        h.status workingStatus,
        h.updatedAt workingUpdatedAt,
        t.rejectedCause,
        t.targetType,
        t.tags,
        COALESCE(t.score, 0) AS score,
        t.targetId
    FROM Task t
    LEFT JOIN HomeVisitEntity h ON h.taskId = t.id
    WHERE ${BaseDao.QUERY_TODAY_TIME} AND t.assigneeId = :assigneeId AND (t.type = 'HOME_VISIT' OR t.type = 'HV')
    """

    /**
     * Same as the query above, plus isSchedulePlan, but only keeps tasks with non-empty tags and a
     * positive score, so the COALESCE here never yields 0.
     */
    const val QUERY_OBSERVE_SCORED_TASKS_BY_MITRA = """
    SELECT 
        t.id taskId,
        t.type,
        t.startDateTime,
        t.endDateTime,
        t.status incomingStatus,
        t.updatedAt incomingUpdatedAt,
        h.status workingStatus,
        h.updatedAt workingUpdatedAt,
        t.rejectedCause rejectedCause,
        t.targetType targetType,
        t.tags as tags,
        COALESCE(t.score, 0) AS score,
        t.targetId as targetId,
        t.isSchedulePlan
    FROM Task t
    LEFT JOIN HomeVisitEntity h ON h.taskId = t.id
    WHERE ${BaseDao.QUERY_TODAY_TIME} AND t.assigneeId = :assigneeId AND (t.type = 'HOME_VISIT' OR t.type = 'HV')
    AND t.tags IS NOT NULL AND LENGTH(t.tags) > 0 AND t.score IS NOT NULL AND t.score > 0
    """

    /**
     * The CTE exposes the aliased columns, such as currentStatus, to the shared ORDER BY clause.
     * The window is half-open: start 10 and end 20 keep 10 but drop 20, and rows with a null start
     * are excluded.
     */
    const val QUERY_OBSERVE_TASKS_BY_STATUS = """
WITH CurrentStatusTask AS (
    SELECT $TASK_COLUMNS
    AND t.startDateTime IS NOT NULL 
    AND t.startDateTime >= :start  
    AND t.startDateTime < :end
)
       SELECT * FROM CurrentStatusTask
       ${BaseDao.ORDER_BY_STATUS_AND_NAME}"""

    /**
     * Has no lower bound, so it also returns undated tasks and every task that started before
     * :end.
     */
    const val QUERY_OBSERVE_FILTERED_TASKS = """
WITH CurrentStatusTask AS (
    SELECT $TASK_COLUMNS
    AND (t.startDateTime IS NULL OR t.startDateTime < :end)
)
       SELECT * FROM CurrentStatusTask
       ${BaseDao.ORDER_BY_STATUS_AND_NAME}"""

    const val QUERY_UPDATE_ACTUAL_DATE_TIME = "UPDATE HomeVisitEntity SET actualDateTime = :dateTime WHERE taskId = :taskId"

    /**
     * Touches only updatedAt, and a local updatedAt newer than the task's makes the local status
     * win in currentStatus.
     */
    const val QUERY_UPDATE_TASK_NOTE = "UPDATE HomeVisitEntity SET updatedAt = :updatedAt WHERE taskId = :taskId"

    const val QUERY_GET_TASK_SESSION_NOTE_HOME_VISIT = "SELECT updatedAt FROM HomeVisitEntity WHERE taskId = :taskId"

    const val QUERY_GET_HOME_VISIT_ID = "SELECT * from HomeVisitEntity where taskId = :taskId"

    /**
     * Returns at most one row, the one with the greatest taskId for the loan, or nothing if no
     * HomeVisitEntity row has that loanId.
     */
    const val QUERY_GET_HOME_VISIT_ID_LOAN = """
        SELECT h.taskId, t.scheduledLocation AS scheduleLocation, h.actualLocation, h.address, h.isLocationMatched, h.radius, h.checkInProblem, h.checkInProblemId, h.photoClientHouseUrl, h.isPresence, h.validationAddress, h.isPresenceBorrowerRelative, h.presenceBorrowerRelative, t.validationStage, h.validationAbilityPay, h.validationBussiness , h.validationAddress FROM HomeVisitEntity h JOIN TASK t ON h.taskId = t.id WHERE h.loanId =:loanId ORDER BY h.taskId DESC LIMIT 1"""

    /**
     * Uses an inner join, so no row comes back unless both the Task and the HomeVisitEntity rows
     * exist.
     */
    const val QUERY_OBSERVE_HOME_VISIT_CHECK_IN = """
        SELECT h.taskId, t.scheduledLocation scheduleLocation, h.actualLocation, h.address, h.isLocationMatched, h.radius, h.checkInProblem, h.checkInProblemId, h.isPresence, h.validationAddress ,h.isPresenceBorrowerRelative, h.presenceBorrowerRelative, t.validationStage, h.validationAbilityPay, h.validationBussiness, h.validationAddress, h.photoClientHouseUrl FROM HomeVisitEntity h JOIN TASK t ON h.taskId = t.id where taskId = :taskId"""

    /**
     * The backtick aliases rename the columns to loanId and name in the result.
     */
    const val QUERY_START_WITHOUT_LOAN_MITRA = """
        SELECT h.loanId as `loanId`, h.borrowerName as `name`, t.scheduledLocation scheduleLocation, t.targetType, t.targetId, h.paidInstallment,h.paymentMethod, h.borrowerPic, h.status FROM HomeVisitEntity h JOIN Task t ON h.taskId = t.id WHERE taskId = :taskId"""

    const val QUERY_GET_HOME_VISIT_ENTITY = "SELECT * FROM HomeVisitEntity WHERE taskId = :taskId"

    /**
     * Like the other UPDATEs here, this changes zero rows when the task has no HomeVisitEntity
     * row, and it never inserts one.
     */
    const val QUERY_INSERT_DROP_OUT_REASON = "UPDATE HomeVisitEntity SET checkInProblemId = :problemId, checkInProblem = :problem WHERE taskId = :taskId"

    /**
     * Reads business and address data from the loan whose id is the task's targetId.
     */
    const val QUERY_OBSERVE_BUSINESS_MITRA = """
        SELECT l.purpose AS bussinessName, l.address AS address, l.kelurahan AS subdistrict, l.kecamatan AS district, l.city AS city, l.province AS province, l.zipCode AS zipcode FROM task t JOIN loan l ON l.id = t.targetId WHERE t.id =:taskId
    """

    const val QUERY_UPDATE_LOCATION = "UPDATE HomeVisitEntity SET actualLocation = :location WHERE taskId = :taskId"

    const val QUERY_UPDATE_CHECK_IN_STATUS = "UPDATE HomeVisitEntity SET isLocationMatched = :isLocationMatched WHERE taskId = :taskId"

    const val QUERY_UPDATE_TASK_STATUS = "UPDATE HomeVisitEntity SET status = :status WHERE taskId = :taskId"

    /**
     * Keeps the row but nulls status and updatedAt, so currentStatus falls back to the server
     * status.
     */
    const val QUERY_DELETE_HOME_VISIT = "UPDATE HomeVisitEntity SET status = null, updatedAt = null WHERE taskId = :taskId"

    /**
     * Reads HomeVisitTaskSession by its own id, not by taskId.
     */
    const val QUERY_GET_TASK_SESSION_HOME_VISIT = "SELECT * FROM HomeVisitTaskSession WHERE id = :id"

    /**
     * Changes a row only when both taskId and loanId match.
     */
    const val QUERY_INSERT_DROP_OUT_FORM = "UPDATE HomeVisitEntity SET dropOutForm = :dropOutForms WHERE taskId = :taskId AND loanId = :loanId"

    /**
     * Overwrites every listed column in one statement, so any null argument clears that field.
     */
    const val QUERY_INSERT_HOME_VISIT_RESULT = "UPDATE HomeVisitEntity SET paymentMethod = :paymentMethod, installmentType = :installmentType, paidInstallment = :paidInstallment, reason = :reason, parReason = :parReason, frequency = :frequency, dropOutForm = :dropOutForm WHERE taskId = :taskId"

    /**
     * Writes only the presence and validation fields of check-in, leaving location and problem
     * columns as they are.
     */
    const val QUERY_UPDATE_CHECK_IN_DETAILS = """
        UPDATE HomeVisitEntity SET isPresence = :isPresence, isPresenceBorrowerRelative = :isPresenceBorrowerRelative, presenceBorrowerRelative = :presenceBorrowerRelative, validationAddress = :validationAddress, validationBussiness = :validationBussiness, validationAbilityPay = :validationAbilityPay WHERE taskId = :taskId
    """

    /**
     * strftime with 'localtime' renders the start and end times in device local time as
     * hour.minute, so 14:05 becomes "14.05". A null time gives null, and missing tags default to
     * '[]'.
     */
    const val QUERY_START_WITHOUT_LOAN = """
        SELECT h.loanId, h.borrowerName, strftime('%H.%M', t.startDateTime, 'localtime') AS startTime, strftime('%H.%M', t.endDateTime, 'localtime') AS endTime, h.address, t.scheduledLocation scheduleLocation, COALESCE(t.tags, '[]') AS tags FROM HomeVisitEntity h JOIN Task t ON h.taskId = t.id WHERE taskId = :taskId
    """
}
