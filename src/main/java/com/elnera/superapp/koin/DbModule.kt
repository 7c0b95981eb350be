/*
 * Registers the app's local database and each of the data access objects that the feature modules
 * read from it with Koin, all as singletons. The database definition is built from the Android
 * context held by the Koin scope. Each DAO definition asks the container for that database through
 * get() and calls the matching accessor on it. Koin resolves definitions lazily, so nothing is
 * built until a consumer first injects something, and the order of declarations inside the module
 * does not matter.
 */
package com.elnera.superapp.koin

import com.elnera.crosssellingpublic.data.local.room.DisbursementDeductionDao
import com.elnera.devops.utils.DatabaseInspectorUtil
import com.elnera.disbursement.data.local.room.DisbursementDao
import com.elnera.document.data.local.room.DocumentDao
import com.elnera.document.data.local.room.DocumentSectionDao
import com.elnera.gradloan.data.local.room.GraduationLoanDisbursementDao
import com.elnera.gradloan.data.local.room.GraduationLoanDisbursementTaskDao
import com.elnera.homevisit.data.local.room.HomeVisitDao
import com.elnera.majelisVisitPublic.data.local.room.MajelisVisitDao
import com.elnera.monitoring.data.local.dao.MonusDao
import com.elnera.monitoring.data.local.dao.MonusLoanDao
import com.elnera.monitoringpublic.data.local.dao.AgentMonitoringDao
import com.elnera.repayment.data.local.room.RepaymentDao
import com.elnera.repayment.data.local.room.RepaymentParticipantDao
import com.elnera.repaymentPublic.data.local.room.CashOpnameDao
import com.elnera.segmentation.data.local.room.SegmentationDao
import com.elnera.sosialisasi.data.local.room.SosialisasiDao
import com.elnera.soskomlap.data.local.room.SoskomlapDao
import com.elnera.superapp.data.local.SuperDatabase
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
import com.elnera.surprisevisit.data.local.room.ItemSurpriseVisitDao
import com.elnera.surprisevisit.data.local.room.SurpriseVisitDao
import com.elnera.surprisevisit.data.local.room.SurpriseVisitQuestionDao
import com.elnera.tarikdana.data.local.room.WithdrawalDao
import com.elnera.uk.data.local.room.FormDao
import com.elnera.uk.data.local.room.LocationDao
import com.elnera.uk.data.local.room.SurveyDao
import com.elnera.uk.data.local.room.UkDao
import com.elnera.ukval.data.local.room.SectionUkValDao
import com.elnera.ukval.data.local.room.UkValQuizDao
import com.elnera.ukval.data.local.room.UkValRevampDao
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Kept private so outside code cannot change it directly. Each single below is keyed by the return
 * type of the provider it calls, so a consumer gets a DAO by asking for exactly that declared
 * type.
 */
private val module: Module = module {

    // Every DAO single below depends on this definition. A failure here, such as no Android
    // context having been registered at startup, therefore shows up as a failure to resolve
    // whichever DAO was injected first.
    single { provideSuperDatabase(this) }
    // get() takes its type from provideAgentDao's parameter, so it resolves the SuperDatabase
    // single above. The same pattern holds for every DAO line in this module, which means all the
    // DAOs come from one database object per container.
    single { provideAgentDao(get()) }
    single { provideBranchDao(get()) }
    single { provideCustomerDao(get()) }
    single { provideFormDao(get()) }
    single { provideGroupDao(get()) }
    single { provideLocationDao(get()) }
    single { provideLoanDao(get()) }
    single { provideLoaDataDao(get()) }
    single { provideMiscDao(get()) }
    single { provideMiscDaoPublic(get()) }
    single { provideParticipantsDao(get()) }
    single { provideUserDao(get()) }
    single { provideSurveyDao(get()) }
    single { provideTaskDao(get()) }
    single { provideTaskDaoPublic(get()) }
    single { provideFaqTemplateDao(get()) }
    single { provideNotificationDao(get()) }
    single { provideDisbursementDao(get()) }
    single { provideGraduationLoanDisbursementDao(get()) }
    single { provideGraduationLoanDisbursementTaskDao(get()) }
    single { provideUkDao(get()) }
    single { provideCashOpnameDao(get()) }
    single { provideLoanDaoPublic(get()) }
    single { provideParticipantsDaoPublic(get()) }
    single { provideDocumentDao(get()) }
    single { provideDocumentSectionDao(get()) }
    single { provideDocumentFormDao(get()) }
    single { provideMonusLoanDao(get()) }
    single { provideAgentMonitoringDao(get()) }
    single { provideSurpriseVisitQuestionDao(get()) }
    single { provideItemSurpriseVisitDao(get()) }
    single { provideSoskomlapDao(get()) }
    single { provideHomeVisitDao(get()) }
    single { provideUkValRevampDao(get()) }
    single { provideUkValQuizDao(get()) }
    single { provideSosialisasiDao(get()) }

    single { provideBankDao(get()) }
    single { providePapaBankDao(get()) }
    single { provideMitraQualityDao(get()) }

    single { provideDisbursementDeductionDao(get()) }
    single { provideOptionFilterDao(get()) }
    single { provideRepaymentDao(get()) }
    single { provideRepaymentParticipantDao(get()) }

    single { provideSurpriseVisitDao(get()) }
    single { provideMonusDao(get()) }
    single { provideSectionUkValDao(get()) }

    single { provideMajelisVisitDao(get()) }

    single { provideUploadFileDao(get()) }
    single { provideLoanMetaBillDao(get()) }

    single { provideUserLocationDao(get()) }
    single { provideSegmentationDao(get()) }
    single { provideWithdrawalDao(get()) }

    // Receives the same SuperDatabase singleton as the DAOs. The explicit type argument pins the
    // lookup to SuperDatabase regardless of how the constructor's database parameter is typed.
    single { DatabaseInspectorUtil(database = get<SuperDatabase>()) }
}

/**
 * Each provider only forwards to the database's accessor and keeps no instance itself. Koin's
 * single wrapper is what holds one DAO per container. The provider is public, so code that already
 * holds a SuperDatabase can call it without going through Koin.
 */
fun provideLocationDao(db: SuperDatabase): LocationDao {
    return db.locationDao()
}

/**
 * Private because it takes a Koin Scope rather than a database. androidContext() reads the Context
 * registered when Koin started and throws if none was registered; that Context is then handed to
 * SuperDatabase.getInstance.
 */
private fun provideSuperDatabase(scope: Scope): SuperDatabase {
    return SuperDatabase.getInstance(scope.androidContext())
}

fun provideFormDao(db: SuperDatabase): FormDao {
    return db.formDao()
}

fun provideGroupDao(db: SuperDatabase): GroupDao {
    return db.groupDao()
}

fun provideBranchDao(db: SuperDatabase): BranchDao {
    return db.branchDao()
}

fun provideCustomerDao(db: SuperDatabase): CustomerDao {
    return db.customerDao()
}

fun provideLoanDao(db: SuperDatabase): LoanDao {
    return db.loanDao()
}

/**
 * The Public-suffixed variants, such as LoanDaoPublic, come from a different package and are
 * distinct types from counterparts like LoanDao. Each pair is therefore registered as two separate
 * singles, and injecting one never yields the other.
 */
fun provideLoanDaoPublic(db: SuperDatabase): LoanDaoPublic {
    return db.loanDaoPublic()
}

fun provideLoaDataDao(db: SuperDatabase): LoaDataDao {
    return db.loaDataDao()
}

fun provideAgentDao(db: SuperDatabase): AgentDao {
    return db.agentDao()
}

fun provideSurveyDao(db: SuperDatabase): SurveyDao {
    return db.surveyDao()
}

fun provideMiscDao(db: SuperDatabase): MiscDao {
    return db.miscDao()
}

fun provideMiscDaoPublic(db: SuperDatabase): MiscDaoPublic {
    return db.miscDaoPublic()
}

fun provideUserDao(db: SuperDatabase): UserDao {
    return db.userDao()
}

fun provideParticipantsDao(db: SuperDatabase): ParticipantsDao {
    return db.participantsDao()
}

fun provideParticipantsDaoPublic(db: SuperDatabase): ParticipantsDaoPublic {
    return db.participantsDaoPublic()
}

fun provideTaskDao(db: SuperDatabase): TaskDao {
    return db.taskDao()
}

fun provideTaskDaoPublic(db: SuperDatabase): TaskDaoPublic {
    return db.taskDaoPublic()
}

fun provideFaqTemplateDao(db: SuperDatabase): FaqTemplateDao {
    return db.faqTemplateDao()
}

fun provideDisbursementDao(db: SuperDatabase): DisbursementDao {
    return db.disbursementDao()
}

fun provideNotificationDao(db: SuperDatabase): NotificationDao {
    return db.notificationDao()
}

fun provideGraduationLoanDisbursementDao(db: SuperDatabase): GraduationLoanDisbursementDao {
    return db.graduationLoanDisbursementDao()
}

fun provideGraduationLoanDisbursementTaskDao(db: SuperDatabase): GraduationLoanDisbursementTaskDao {
    return db.graduationLoanDisbursementTaskDao()
}

fun provideCashOpnameDao(db: SuperDatabase): CashOpnameDao {
    return db.cashOpnameDao()
}

fun provideUkDao(db: SuperDatabase): UkDao {
    return db.ukDao()
}

fun provideRepaymentDao(db: SuperDatabase): RepaymentDao {
    return db.repaymentDao()
}

fun provideOptionFilterDao(db: SuperDatabase): OptionFilterDao {
    return db.optionFilterDao()
}

fun provideDocumentDao(db: SuperDatabase): DocumentDao {
    return db.documentDao()
}

fun provideDocumentSectionDao(db: SuperDatabase): DocumentSectionDao {
    return db.documentSectionDao()
}

fun provideDocumentFormDao(db: SuperDatabase): DocumentFormDao {
    return db.documentFormDao()
}

fun provideMonusLoanDao(db: SuperDatabase): MonusLoanDao {
    return db.monusLoanDao()
}

fun provideAgentMonitoringDao(db: SuperDatabase): AgentMonitoringDao {
    return db.agentMonitoringDao()
}

fun provideSurpriseVisitQuestionDao(db: SuperDatabase): SurpriseVisitQuestionDao {
    return db.surpriseVisitQuestionDao()
}

fun provideItemSurpriseVisitDao(db: SuperDatabase): ItemSurpriseVisitDao {
    return db.itemSurpriseVisitDao()
}

fun provideHomeVisitDao(db: SuperDatabase): HomeVisitDao {
    return db.homeVisitDao()
}

fun provideSoskomlapDao(db: SuperDatabase): SoskomlapDao {
    return db.soskomlapDao()
}

fun provideUkValRevampDao(db: SuperDatabase): UkValRevampDao {
    return db.ukValRevampDao()
}

fun provideUkValQuizDao(db: SuperDatabase): UkValQuizDao {
    return db.ukValQuizDao()
}

fun provideRepaymentParticipantDao(db: SuperDatabase): RepaymentParticipantDao {
    return db.repaymentParticipantDao()
}

fun provideSosialisasiDao(db: SuperDatabase): SosialisasiDao {
    return db.sosialisasiDao()
}

fun provideBankDao(db: SuperDatabase): BankDao {
    return db.bankDao()
}

fun provideMitraQualityDao(db: SuperDatabase): MitraQualityDao {
    return db.mitraQualityDao()
}

fun providePapaBankDao(db: SuperDatabase): PapaBankDao {
    return db.papaBankDao()
}

fun provideSurpriseVisitDao(db: SuperDatabase): SurpriseVisitDao {
    return db.surpriseVisitDao()
}

fun provideMonusDao(db: SuperDatabase): MonusDao {
    return db.monusDao()
}

/**
 * DisbursementDeductionDao is imported from a different feature package than DisbursementDao, yet
 * both are obtained from the same SuperDatabase. Every feature's DAO accessor is therefore reached
 * through that one database class.
 */
fun provideDisbursementDeductionDao(db: SuperDatabase): DisbursementDeductionDao {
    return db.disbursementDeductionDao()
}

fun provideSectionUkValDao(db: SuperDatabase): SectionUkValDao {
    return db.sectionUkValDao()
}

fun provideMajelisVisitDao(db: SuperDatabase): MajelisVisitDao {
    return db.majelisVisitDao()
}

fun provideUploadFileDao(db: SuperDatabase): UploadFileDao {
    return db.uploadFileDao()
}

fun provideLoanMetaBillDao(db: SuperDatabase): LoanMetaBillDao {
    return db.loanMetaBillDao()
}

fun provideUserLocationDao(db: SuperDatabase): UserLocationDao {
    return db.userLocationDao()
}

fun provideSegmentationDao(db: SuperDatabase): SegmentationDao {
    return db.segmentationDao()
}

/**
 * Adding a DAO takes three pieces: an accessor on SuperDatabase, a provider like this one, and a
 * single line in the module. If the single line is left out, injecting that type fails at runtime
 * rather than at compile time.
 */
fun provideWithdrawalDao(db: SuperDatabase): WithdrawalDao {
    return db.withdrawalDao()
}

/**
 * Returns the same Module instance on every call. None of the definitions above can be resolved
 * until this module is passed to Koin's startup along with an Android context.
 */
fun getModule() = module
