/*
 * Runs HomeVisitRepositoryImpl against a real HomeVisitLocalDataSourceImpl and HomeVisitDao_Impl
 * on an in-memory Room database, whose three tables come from the raw statements in the companion.
 * Task rows are written directly with SQL by task(), while visit rows go through the repository,
 * so a test can move the Task row's status and updatedAt separately from the visit. Collaborators
 * the scenarios must not reach are proxies that throw AssertionError on any call, and the loan and
 * customer lookups return nothing. Each test gets a new database from the field initialisers, and
 * close() discards it afterwards.
 */
package com.elnera.homevisit.data.repository

import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.homevisit.data.local.datasource.HomeVisitLocalDataSourceImpl
import com.elnera.homevisit.data.local.entity.HomeVisitEntity
import com.elnera.homevisit.data.local.room.HomeVisitDao_Impl
import com.elnera.homevisit.data.mapper.CandidateMapper
import com.elnera.repaymentPublic.data.local.enums.PaymentMethod
import com.elnera.superapp.data.local.LocationDataConverter
import com.elnera.superapppublic.domain.model.CustomerDomain
import com.elnera.superapppublic.domain.model.CustomerIdentifier
import com.elnera.superapppublic.domain.model.LoanDomain
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.google.firebase.firestore.Source
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/**
 * The home visit as the repository joins it: HomeVisitRepositoryImpl over the local data source
 * over HomeVisitDao_Impl, on an in-memory database with the tables the app's database creates.
 */
@RunWith(RobolectricTestRunner::class)
class HomeVisitRepositoryImplTest {

    /** Task, Loan and the two home-visit tables, created with the app database's own statements. */
    class VisitDatabase : RoomDatabase() {
        /**
         * Lazy, so the DAO is first constructed on first use, after build() has returned the
         * configured database.
         */
        val dao by lazy { HomeVisitDao_Impl(this) }

        /**
         * Only these three tables can invalidate flow queries such as observeCheckIn and
         * getTaskViews; the empty maps declare no shadow tables and no views.
         */
        override fun createInvalidationTracker() =
            InvalidationTracker(this, emptyMap(), emptyMap(), "Task", "HomeVisitEntity", "HomeVisitTaskSession")

        /**
         * The database is version 1 with matching identity hashes. createAllTables runs the
         * companion's statements on the fresh database, and schema validation always reports
         * success, so the drop and migration hooks can do nothing.
         */
        override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(1, "hv", "hv") {
            override fun createAllTables(connection: SQLiteConnection) = TABLES.forEach { connection.execSQL(it) }
            override fun dropAllTables(connection: SQLiteConnection) = Unit
            override fun onCreate(connection: SQLiteConnection) = Unit
            // Attaches the invalidation tracker to each opened connection; without this, writes
            // would not reach the tracker configured above.
            override fun onOpen(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
            override fun onPreMigrate(connection: SQLiteConnection) = Unit
            override fun onPostMigrate(connection: SQLiteConnection) = Unit
            override fun onValidateSchema(connection: SQLiteConnection) = RoomOpenDelegate.ValidationResult(true, null)
        }

        /**
         * Nothing is cleared here because each test builds a new in-memory database.
         */
        override fun clearAllTables() = Unit
    }

    /** Neither the loan nor the customer store holds anything, so task rows carry no name. */
    private class NoLoans : LoanRepository, CustomerRepositoryPublic {
        override suspend fun getLoansByIds(ids: List<Int>, source: Source): List<LoanDomain> = emptyList()
        override suspend fun getByIdentifiers(customerIdentifiers: List<CustomerIdentifier>, source: Source): List<CustomerDomain> = emptyList()
        override suspend fun getLoanById(id: Int, source: Source): LoanDomain? = null
        /**
         * The repository paths under test must not call these members; error() throws
         * IllegalStateException if one is reached.
         */
        override suspend fun getLoanFirestoresByFilter(field: String, values: List<String>) = error("not reached")
        override suspend fun getLoanFirestoreById(id: Int, source: Source) = error("not reached")
        override suspend fun getByIdentifier(customerIdentifier: CustomerIdentifier, source: Source) = error("not reached")
    }

    /**
     * Builds a JDK proxy for interface T whose every method throws AssertionError naming that
     * method, so any unexpected call fails the test. T must be an interface, or newProxyInstance
     * throws IllegalArgumentException.
     */
    private inline fun <reified T> notReached(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> throw AssertionError("not reached: ${method.name}") } as T

    /**
     * allowMainThreadQueries lets both task()'s direct execSQL and the DAO run on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication()) { VisitDatabase() }
        .allowMainThreadQueries()
        .build()

    /**
     * One NoLoans instance serves as both the loan and the customer repository. Every other
     * positional dependency, including the one given to CandidateMapper, throws on any call.
     */
    private val repository = NoLoans().let { noLoans ->
        HomeVisitRepositoryImpl(
            HomeVisitLocalDataSourceImpl(db.dao), notReached(), notReached(), noLoans, noLoans,
            DateHelperWrapper(), notReached(), CandidateMapper(notReached())
        )
    }

    /**
     * Stored only in the Task row's scheduledLocation. The first test expects observeCheckIn to
     * return it as scheduleLocation, even though the inserted visit sets none.
     */
    private val scheduled = LocationData(-6.59, 106.79)

    /**
     * Writes task 1005 (assignee 101, target 703) with INSERT OR REPLACE, so a repeat call
     * overwrites status and updatedAt instead of failing on the primary key. The location is
     * serialised with the app's converter so the DAO can read it back, and the three bound
     * arguments are location, status and updatedAt, in that order.
     */
    private fun task(status: String, updatedAt: String) = db.openHelper.writableDatabase.execSQL(
        "INSERT OR REPLACE INTO Task (id, type, assigneeId, targetType, targetId, scheduledLocation, status, updatedAt, isSchedulePlan) " +
            "VALUES (1005, 'HOME_VISIT', 101, 'LOAN', 703, ?, ?, ?, 0)",
        arrayOf(LocationDataConverter().serializeLocationData(scheduled), status, updatedAt)
    )

    /**
     * Closing the in-memory database drops all its rows, so no state carries over between tests.
     */
    @After
    fun close() = db.close()

    @Test
    fun aVisitCheckedInAndPaidIsStoredAndSentWithTheCodesSplitOfTheAmount() = runBlocking {
        // The Task row is written before the visit because the scheduled location the check-in
        // returns exists only there.
        task("PENDING", "2026-01-05T08:00:00+07:00")
        repository.insertHomeVisit(
            HomeVisitEntity(
                taskId = 1005, loanId = 703, status = TaskStatus.IN_PROGRESS, assigneeId = 101,
                borrowerName = "Siti Aminah", targetType = TargetType.LOAN, targetId = 703,
                address = "Jl. Melati 3", radius = 100.0
            )
        )

        // Check-in on the map: the place reached, the match, presence and the three conditions.
        val reached = LocationData(-6.5901, 106.7902)
        repository.updateLocation(1005, reached)
        repository.updateVisitFlag(1005, true)
        // The arguments are positional: presence true, two nulls, then the address, business and
        // ability-to-pay answers that are read back below.
        repository.updateHomeVisitDetails(1005, true, null, null, "Baik", "Lancar", "Mampu")
        // first() takes the flow's current emission, and !! fails the test if no check-in row is
        // found.
        val checkIn = repository.observeCheckIn(1005).first()!!
        assertEquals(scheduled, checkIn.scheduleLocation)
        assertEquals(reached, checkIn.actualLocation)
        assertEquals(true, checkIn.isLocationMatched)
        assertEquals(true, checkIn.isPresence)
        assertEquals(listOf("Baik", "Lancar", "Mampu"), listOf(checkIn.validationAddress, checkIn.validationBussiness, checkIn.validationAbilityPay))
        // The latest check-in of the loan, as a rejected task's new visit reuses it.
        assertEquals("Baik", repository.getCheckIn(703)?.validationAddress)

        // The payment sheet's partial payment, then the visit is finished.
        repository.submitHomeVisitResult(1005, PaymentMethod.PARTIAL, 150_000, "Usaha sepi", "", 1, emptyList(), "Tunai")
        repository.updateTaskStatus(TaskStatus.FINISHED, 1005)
        val visit = repository.getHomeVisit(1005)!!
        // The local row keeps the PARTIAL amount in paidInstallment; only the document built below
        // splits it out.
        assertEquals(150_000L, visit.paidInstallment)
        assertEquals(PaymentMethod.PARTIAL, visit.installmentType)
        assertEquals("Tunai", visit.paymentMethod)
        assertEquals(TaskStatus.FINISHED, visit.status)

        // The document sent: a partial payment goes to partialInstallment, not paidInstallment.
        val doc = repository.getHomeVisitFirestoreDoc(1005)!!
        assertEquals(0, doc.paidInstallment)
        assertEquals(150_000, doc.partialInstallment)
        // The installment type is sent as the enum constant's name string.
        assertEquals("PARTIAL", doc.installmentType)
        assertEquals("Usaha sepi", doc.reason)
        // The reason text goes to reason, and reasonPartial stays null.
        assertNull(doc.reasonPartial)
        // The radius stored as 100.0 in a REAL column comes back as the whole number 100 in the
        // document.
        assertEquals(100, doc.radius)
        // The document's targetId is the task id 1005, not the 703 given to the entity's targetId.
        assertEquals(1005, doc.targetId)
        assertEquals(TaskStatus.FINISHED, doc.status)
    }

    @Test
    fun theListTakesTheStatusOfWhicheverSideChangedLastAndAResetVisitFallsBackToTheTask() = runBlocking {
        task("PENDING", "2026-01-05T08:00:00+07:00")
        repository.insertHomeVisit(HomeVisitEntity(taskId = 1005, loanId = 703, assigneeId = 101))
        repository.updateTaskStatus(TaskStatus.FINISHED, 1005)
        // Stamps the visit at 09:00, one hour after the Task row's 08:00 updatedAt, so the visit's
        // FINISHED is what the first check sees.
        repository.updateSurveyResult(1005, "2026-01-05T09:00:00+07:00")
        // A local function, so each check runs the query again and takes a fresh first emission.
        fun finished() = repository.getTaskViews(101, TaskSchedule.WITHOUT_SCHEDULE, listOf(TaskStatus.FINISHED), false, false)

        // The visit was worked after the task last changed: the local status counts.
        assertEquals(listOf(1005 to TaskStatus.FINISHED), finished().first().map { it.taskId to it.status })

        // The task changed later (a reject from the server): its status counts again.
        task("REJECT", "2026-01-05T10:00:00+07:00")
        // 10:00 is after the visit's 09:00 stamp, so the Task's REJECT is taken and the FINISHED
        // filter returns nothing.
        assertEquals(emptyList<Int>(), finished().first().map { it.taskId })

        // Deleting the visit clears its status and time, so only the task's status is left.
        task("PENDING", "2026-01-05T08:00:00+07:00")
        // The Task row was reset to PENDING at 08:00 beforehand, so after the delete neither side
        // reports FINISHED.
        repository.deleteHomeVisit(1005)
        assertEquals(emptyList<Int>(), finished().first().map { it.taskId })
        assertNull(repository.getStatusText(1005))

        // The session flag tells schedule (true) from task (false), and null when never stored.
        assertNull(repository.hasHomeVisit(1005))
        repository.updateVisitStatus(1005, true)
        assertEquals(true, repository.hasHomeVisit(1005))
    }

    private companion object {
        /**
         * The DAO's queries resolve against these columns, and any column they name that is
         * missing here fails at run time. The NOT NULL columns must be filled on insert, which is
         * why task() writes isSchedulePlan as 0.
         */
        val TABLES = listOf(
            "CREATE TABLE IF NOT EXISTS `Task` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `assigneeType` TEXT, `assigneeId` INTEGER, `targetType` TEXT, `targetId` INTEGER, `startDateTime` TEXT, `endDateTime` TEXT, `scheduledLocation` TEXT, `actualLocation` TEXT, `isLocationMatched` INTEGER, `actualDateTime` TEXT, `status` TEXT NOT NULL, `schedules` TEXT, `participants` TEXT, `statusHistory` TEXT, `createdAt` TEXT, `creatorType` TEXT, `creatorId` INTEGER, `updatedAt` TEXT, `deletedAt` TEXT, `address` TEXT, `isAbsenAll` INTEGER, `isKetuaAll` INTEGER, `isSignAll` INTEGER, `isTaskSuccess` INTEGER, `isTaskNew` INTEGER, `isQuestionDone` INTEGER, `isJadwalDone` INTEGER, `uuid` TEXT, `gagalDropping` INTEGER, `totalPencairan` INTEGER, `formtr` TEXT, `expiryDateTime` TEXT, `borrowerName` TEXT, `borrowerAddress` TEXT, `borrowerJobAddress` TEXT, `borrowerAddressGeotagging` TEXT, `borrowerJobAddressGeotagging` TEXT, `majelisName` TEXT, `plafond` INTEGER, `photoKTP` TEXT, `photoKTPPJ` TEXT, `photoKK` TEXT, `rejectedCause` TEXT, `documentId` INTEGER, `validationStage` TEXT, `isSchedulePlan` INTEGER NOT NULL, `tags` TEXT, `score` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `HomeVisitEntity` (`taskId` INTEGER NOT NULL, `loanId` INTEGER, `status` TEXT, `assigneeId` INTEGER, `borrowerName` TEXT, `actualDateTime` TEXT, `scheduleLocation` TEXT, `targetType` TEXT, `targetId` INTEGER, `address` TEXT, `actualLocation` TEXT, `radius` REAL, `isLocationMatched` INTEGER, `checkInProblem` TEXT, `checkInProblemId` INTEGER NOT NULL, `isPresence` INTEGER, `isPresenceBorrowerRelative` INTEGER, `presenceBorrowerRelative` TEXT, `paidInstallment` INTEGER, `partialInstallment` INTEGER, `installmentType` TEXT, `paymentMethod` TEXT, `dropOutForm` TEXT, `reason` TEXT, `parReason` TEXT, `frequency` INTEGER, `cashOpname` TEXT, `photoClientHouseUrl` TEXT, `borrowerPic` TEXT, `isSchedulePlan` INTEGER NOT NULL, `validationAddress` TEXT, `validationBussiness` TEXT, `validationAbilityPay` TEXT, `updatedAt` TEXT, `tags` TEXT, PRIMARY KEY(`taskId`))",
            "CREATE TABLE IF NOT EXISTS `HomeVisitTaskSession` (`id` INTEGER NOT NULL, `isSchedule` INTEGER, PRIMARY KEY(`id`))",
        )
    }
}
