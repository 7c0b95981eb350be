/*
 * Declares the Room database behind the app's local storage: the @Database annotation lists every
 * entity class whose table the file holds, and each abstract getter hands out one DAO whose
 * queries Room checks against those tables when it builds the code. getInstance in the companion
 * object keeps at most one instance, built lazily from the application context on its first call
 * under a lock and returned from a volatile field after that. Callers reach tables only through
 * the DAO getters; the class itself runs no queries.
 */
package com.elnera.superapp.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.elnera.crosssellingpublic.data.local.entity.DisbursementDeductionEntity
import com.elnera.crosssellingpublic.data.local.room.DisbursementDeductionDao
import com.elnera.disbursement.data.local.entity.DisbursementContract
import com.elnera.disbursement.data.local.room.DisbursementDao
import com.elnera.disbursementpublic.data.local.entity.Disbursement
import com.elnera.disbursementpublic.data.local.entity.DisbursementDetail
import com.elnera.document.data.local.entities.Document
import com.elnera.document.data.local.entities.DocumentSection
import com.elnera.document.data.local.room.DocumentDao
import com.elnera.document.data.local.room.DocumentSectionDao
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursement
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursementContract
import com.elnera.gradloan.data.local.room.GraduationLoanDisbursementDao
import com.elnera.gradloan.data.local.room.GraduationLoanDisbursementTaskDao
import com.elnera.homevisit.data.local.entity.HomeVisitEntity
import com.elnera.homevisit.data.local.entity.HomeVisitTaskSessionEntity
import com.elnera.homevisit.data.local.room.HomeVisitDao
import com.elnera.majelisVisitPublic.data.local.entity.MvBillInfo
import com.elnera.majelisVisitPublic.data.local.entity.MvMetaBill
import com.elnera.majelisVisitPublic.data.local.entity.MvParticipant
import com.elnera.majelisVisitPublic.data.local.entity.MvParticipantWorking
import com.elnera.majelisVisitPublic.data.local.entity.MvTask
import com.elnera.majelisVisitPublic.data.local.entity.MvTaskWorking
import com.elnera.majelisVisitPublic.data.local.room.MajelisVisitDao
import com.elnera.monitoring.data.local.dao.MonusDao
import com.elnera.monitoring.data.local.dao.MonusLoanDao
import com.elnera.monitoring.data.local.entity.MonusEntity
import com.elnera.monitoring.data.local.entity.MonusLoanEntity
import com.elnera.monitoringpublic.data.local.dao.AgentMonitoringDao
import com.elnera.monitoringpublic.data.local.entities.AgentMonitoringEntity
import com.elnera.monitoringpublic.data.local.entities.GroupAgentMonitoring
import com.elnera.repayment.data.local.entity.RepaymentEntity
import com.elnera.repayment.data.local.entity.RepaymentParticipantEntity
import com.elnera.repayment.data.local.room.RepaymentDao
import com.elnera.repayment.data.local.room.RepaymentParticipantDao
import com.elnera.repaymentPublic.data.local.entity.CashOpname
import com.elnera.repaymentPublic.data.local.room.CashOpnameDao
import com.elnera.segmentation.data.local.entity.SegmentEntity
import com.elnera.segmentation.data.local.room.SegmentationDao
import com.elnera.sosialisasi.data.local.entities.Sosialisasi
import com.elnera.sosialisasi.data.local.entities.SosialisasiPicInfo
import com.elnera.sosialisasi.data.local.room.SosialisasiDao
import com.elnera.soskomlap.data.local.entities.Soskomlap
import com.elnera.soskomlap.data.local.entities.SoskomlapParticipant
import com.elnera.soskomlap.data.local.room.SoskomlapDao
import com.elnera.superapp.data.local.branch.Branch
import com.elnera.superapp.data.local.entity.Agent
import com.elnera.superapp.data.local.entity.FaqTemplate
import com.elnera.superapp.data.local.entity.LoaData
import com.elnera.superapp.data.local.entity.MitraQualityEntity
import com.elnera.superapp.data.local.entity.NotificationEntity
import com.elnera.superapp.data.local.room.AgentDao
import com.elnera.superapp.data.local.room.BranchDao
import com.elnera.superapp.data.local.room.FaqTemplateDao
import com.elnera.superapp.data.local.room.LoaDataDao
import com.elnera.superapp.data.local.room.LoanDao
import com.elnera.superapp.data.local.room.MiscDao
import com.elnera.superapp.data.local.room.MitraQualityDao
import com.elnera.superapp.data.local.room.NotificationDao
import com.elnera.superapp.data.local.room.ParticipantsDao
import com.elnera.superapp.data.local.room.TaskDao
import com.elnera.superapp.data.local.room.UserDao
import com.elnera.superapppublic.data.local.dao.UserLocationDao
import com.elnera.superapppublic.data.local.entity.Bank
import com.elnera.superapppublic.data.local.entity.City
import com.elnera.superapppublic.data.local.entity.CustomerEntity
import com.elnera.superapppublic.data.local.entity.District
import com.elnera.superapppublic.data.local.entity.DocumentForm
import com.elnera.superapppublic.data.local.entity.GraduationLoanDisbursementTask
import com.elnera.superapppublic.data.local.entity.Group
import com.elnera.superapppublic.data.local.entity.Loan
import com.elnera.superapppublic.data.local.entity.LoanMetaBillEntity
import com.elnera.superapppublic.data.local.entity.Miscellaneous
import com.elnera.superapppublic.data.local.entity.OptionFilterEntity
import com.elnera.superapppublic.data.local.entity.PapaBank
import com.elnera.superapppublic.data.local.entity.Participants
import com.elnera.superapppublic.data.local.entity.Province
import com.elnera.superapppublic.data.local.entity.SubDistrict
import com.elnera.superapppublic.data.local.entity.Survey
import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.superapppublic.data.local.entity.UploadFileEntity
import com.elnera.superapppublic.data.local.entity.User
import com.elnera.superapppublic.data.local.entity.UserLocationEntity
import com.elnera.superapppublic.data.local.room.BankDao
import com.elnera.superapppublic.data.local.room.CustomerDao
import com.elnera.superapppublic.data.local.room.DocumentFormDao
import com.elnera.superapppublic.data.local.room.GroupDao
import com.elnera.superapppublic.data.local.room.LoanDaoPublic
import com.elnera.superapppublic.data.local.room.LoanMetaBillDao
import com.elnera.superapppublic.data.local.room.MiscDaoPublic
import com.elnera.superapppublic.data.local.room.OptionFilterDao
import com.elnera.superapppublic.data.local.room.PapaBankDao
import com.elnera.superapppublic.data.local.room.ParticipantsDaoPublic
import com.elnera.superapppublic.data.local.room.TaskDaoPublic
import com.elnera.superapppublic.data.local.room.UploadFileDao
import com.elnera.surprisevisit.data.local.entity.ItemSurpriseVisitEntity
import com.elnera.surprisevisit.data.local.entity.SurpriseVisitEntity
import com.elnera.surprisevisit.data.local.entity.SurpriseVisitQuestionEntity
import com.elnera.surprisevisit.data.local.room.ItemSurpriseVisitDao
import com.elnera.surprisevisit.data.local.room.SurpriseVisitDao
import com.elnera.surprisevisit.data.local.room.SurpriseVisitQuestionDao
import com.elnera.tarikdana.data.local.entity.Withdrawal
import com.elnera.tarikdana.data.local.room.WithdrawalDao
import com.elnera.uk.data.local.entities.SectionUk
import com.elnera.uk.data.local.room.FormDao
import com.elnera.uk.data.local.room.LocationDao
import com.elnera.uk.data.local.room.SurveyDao
import com.elnera.uk.data.local.room.UkDao
import com.elnera.ukpublic.data.local.entities.Condition
import com.elnera.ukpublic.data.local.entities.FormModel
import com.elnera.ukpublic.data.local.entities.FormOptions
import com.elnera.ukpublic.data.local.entities.Operation
import com.elnera.ukpublic.data.local.entities.Section
import com.elnera.ukpublic.data.local.entities.Uk
import com.elnera.ukpublic.data.local.entities.Validation
import com.elnera.ukval.data.local.entities.SectionUkVal
import com.elnera.ukval.data.local.entities.UkValQuizEntity
import com.elnera.ukval.data.local.entities.UkValRevampEntity
import com.elnera.ukval.data.local.room.SectionUkValDao
import com.elnera.ukval.data.local.room.UkValQuizDao
import com.elnera.ukval.data.local.room.UkValRevampDao

/**
 * The app's one Room database. Its tables, schema version and DAOs are those that
 * [SuperDatabase_Impl] creates, validates and hands out; Koin holds the single instance
 * (see DbModule).
 */
@Database(
    entities = [
        Agent::class,
        AgentMonitoringEntity::class,
        Bank::class,
        Branch::class,
        CashOpname::class,
        City::class,
        Condition::class,
        CustomerEntity::class,
        Disbursement::class,
        DisbursementContract::class,
        DisbursementDeductionEntity::class,
        DisbursementDetail::class,
        District::class,
        Document::class,
        DocumentForm::class,
        DocumentSection::class,
        FaqTemplate::class,
        FormModel::class,
        FormOptions::class,
        GraduationLoanDisbursement::class,
        GraduationLoanDisbursementContract::class,
        GraduationLoanDisbursementTask::class,
        Group::class,
        GroupAgentMonitoring::class,
        HomeVisitEntity::class,
        HomeVisitTaskSessionEntity::class,
        ItemSurpriseVisitEntity::class,
        LoaData::class,
        Loan::class,
        LoanMetaBillEntity::class,
        Miscellaneous::class,
        MitraQualityEntity::class,
        MonusEntity::class,
        MonusLoanEntity::class,
        MvBillInfo::class,
        MvMetaBill::class,
        MvParticipant::class,
        MvParticipantWorking::class,
        MvTask::class,
        MvTaskWorking::class,
        NotificationEntity::class,
        Operation::class,
        OptionFilterEntity::class,
        PapaBank::class,
        Participants::class,
        Province::class,
        RepaymentEntity::class,
        RepaymentParticipantEntity::class,
        Section::class,
        SectionUk::class,
        SectionUkVal::class,
        SegmentEntity::class,
        Sosialisasi::class,
        SosialisasiPicInfo::class,
        Soskomlap::class,
        SoskomlapParticipant::class,
        SubDistrict::class,
        SurpriseVisitEntity::class,
        SurpriseVisitQuestionEntity::class,
        Survey::class,
        Task::class,
        Uk::class,
        UkValQuizEntity::class,
        UkValRevampEntity::class,
        UploadFileEntity::class,
        User::class,
        UserLocationEntity::class,
        Validation::class,
        Withdrawal::class
    ],
    version = 68,
    exportSchema = false
)
/**
 * Version 68 is compared with the version stored in the database file when Room first opens it;
 * because the builder below adds no migrations and no destructive fallback, raising the number
 * without also supplying a migration makes that open throw IllegalStateException, and changing an
 * entity without raising the number fails Room's schema integrity check on open. With exportSchema
 * false no schema JSON is written at build time, so there is no saved record of past schemas to
 * write migrations against.
 */
abstract class SuperDatabase : RoomDatabase() {

    // Room generates the body of every abstract getter in this class; each DAO's @Query text is
    // checked at compile time against the tables from the entities list, so a DAO that queries a
    // table whose entity is absent from that list does not build.
    abstract fun agentDao(): AgentDao

    abstract fun agentMonitoringDao(): AgentMonitoringDao

    abstract fun bankDao(): BankDao

    abstract fun branchDao(): BranchDao

    abstract fun cashOpnameDao(): CashOpnameDao

    abstract fun customerDao(): CustomerDao

    abstract fun disbursementDao(): DisbursementDao

    abstract fun disbursementDeductionDao(): DisbursementDeductionDao

    abstract fun documentDao(): DocumentDao

    abstract fun documentFormDao(): DocumentFormDao

    abstract fun documentSectionDao(): DocumentSectionDao

    abstract fun faqTemplateDao(): FaqTemplateDao

    abstract fun formDao(): FormDao

    abstract fun graduationLoanDisbursementDao(): GraduationLoanDisbursementDao

    abstract fun graduationLoanDisbursementTaskDao(): GraduationLoanDisbursementTaskDao

    abstract fun groupDao(): GroupDao

    abstract fun homeVisitDao(): HomeVisitDao

    abstract fun itemSurpriseVisitDao(): ItemSurpriseVisitDao

    abstract fun loaDataDao(): LoaDataDao

    // LoanDao writes loanTypeOrder, lists and deletes rows of the Loan table; loanDaoPublic on the
    // next line is a separate DAO type, and every DAO got from one instance works on the same
    // database file, so a write through one is seen by reads through the other.
    abstract fun loanDao(): LoanDao

    abstract fun loanDaoPublic(): LoanDaoPublic

    abstract fun loanMetaBillDao(): LoanMetaBillDao

    abstract fun locationDao(): LocationDao

    abstract fun majelisVisitDao(): MajelisVisitDao

    // Pairs such as miscDao and miscDaoPublic, like the participant and task pairs below, return
    // two different DAO interfaces, each implemented by Room on its own.
    abstract fun miscDao(): MiscDao

    abstract fun miscDaoPublic(): MiscDaoPublic

    abstract fun mitraQualityDao(): MitraQualityDao

    abstract fun monusDao(): MonusDao

    abstract fun monusLoanDao(): MonusLoanDao

    abstract fun notificationDao(): NotificationDao

    abstract fun optionFilterDao(): OptionFilterDao

    abstract fun papaBankDao(): PapaBankDao

    abstract fun participantsDao(): ParticipantsDao

    abstract fun participantsDaoPublic(): ParticipantsDaoPublic

    abstract fun repaymentDao(): RepaymentDao

    abstract fun repaymentParticipantDao(): RepaymentParticipantDao

    abstract fun sectionUkValDao(): SectionUkValDao

    abstract fun segmentationDao(): SegmentationDao

    abstract fun sosialisasiDao(): SosialisasiDao

    // soskomlapDao's queries can only use the Soskomlap and SoskomlapParticipant tables while
    // those entities stay in the list above.
    abstract fun soskomlapDao(): SoskomlapDao

    abstract fun surpriseVisitDao(): SurpriseVisitDao

    abstract fun surpriseVisitQuestionDao(): SurpriseVisitQuestionDao

    abstract fun surveyDao(): SurveyDao

    abstract fun taskDao(): TaskDao

    abstract fun taskDaoPublic(): TaskDaoPublic

    abstract fun ukDao(): UkDao

    abstract fun ukValQuizDao(): UkValQuizDao

    abstract fun ukValRevampDao(): UkValRevampDao

    abstract fun uploadFileDao(): UploadFileDao

    abstract fun userDao(): UserDao

    abstract fun userLocationDao(): UserLocationDao

    // Adding a DAO means adding an abstract getter here; a DAO reachable through no getter cannot
    // be obtained from this database.
    abstract fun withdrawalDao(): WithdrawalDao

    // The companion's fields are static, so each process running the app has its own instance;
    // getInstance is the only code here that writes instance.
    companion object {
        /**
         * Room.databaseBuilder turns this name into a file in the app's databases directory;
         * renaming it makes the next start create a new empty database while the old file stays on
         * disk unread.
         */
        private const val DATABASE_NAME = "superapp_database"

        @Volatile
        private var instance: SuperDatabase? = null

        /** Opens the database file once per process; later calls return the same instance. */
        fun getInstance(context: Context): SuperDatabase =
            instance ?: synchronized(this) {
                // The second null check under the lock covers two threads that both saw null
                // outside it: the first builds and stores the database, and the second, entering
                // after, returns that same object instead of building another. applicationContext
                // keeps the process-wide singleton from holding an Activity alive. build() only
                // prepares the object and Room opens the file on first use; allowMainThreadQueries
                // is not set, so blocking DAO calls must run off the main thread.
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    SuperDatabase::class.java,
                    DATABASE_NAME
                ).build().also { instance = it }
            }
    }
}
