package com.elnera.superapp.data.repository

import android.content.Context
import com.elnera.analytics.tracker.status.FirestoreCollectionTracker
import com.elnera.analytics.tracker.status.SyncStatusEventTracker
import com.elnera.analytics.utils.NewRelicFirestoreDataTracker
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.userdata.CommonPreferences
import com.elnera.common.userdata.SyncFlagPreferences
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.PerformanceTracer
import com.elnera.crosssellingpublic.data.local.room.DisbursementDeductionDao
import com.elnera.crosssellingpublic.data.remote.datasource.CrossSellingRemotePublicDataSource
import com.elnera.gradloan.data.remote.datasource.GradLoanRemoteDataSource
import com.elnera.gradloan.domain.repositories.GradLoanDisbRepository
import com.elnera.majelisVisitPublic.data.local.datasource.MvLocalDataSource
import com.elnera.majelisVisitPublic.data.remote.datasource.MvRemoteDataSource
import com.elnera.monitoring.data.local.datasource.MonitoringLocalDataSource
import com.elnera.monitoring.data.remote.datasource.MonitoringRemoteDataSource
import com.elnera.superapp.data.local.datasource.AuthLocalDataSource
import com.elnera.superapp.data.local.room.AgentDao
import com.elnera.superapp.data.local.room.BranchDao
import com.elnera.superapp.data.local.room.LoaDataDao
import com.elnera.superapp.data.local.room.LoanDao
import com.elnera.superapp.data.local.room.ParticipantsDao
import com.elnera.superapp.data.local.room.TaskDao
import com.elnera.superapp.data.remote.datasource.SyncRemoteDataSource
import com.elnera.superapp.domain.repository.FaqRepository
import com.elnera.superapp.domain.repository.FormRepository
import com.elnera.superapp.domain.repository.SyncRepository
import com.elnera.superapp.helper.AppGeneralEventTracker
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.firestore.customer.CustomerFirestoreDataSource
import com.elnera.superapppublic.data.firestore.group.GroupFirestoreDataSource
import com.elnera.superapppublic.data.firestore.loan.LoanFirestoreDataSource
import com.elnera.superapppublic.data.local.datasource.DocumentFormLocalDataSource
import com.elnera.superapppublic.data.local.datasource.LoanMetaBillLocalDataSource
import com.elnera.superapppublic.data.local.datasource.MiscLocalDataSource
import com.elnera.superapppublic.data.local.datasource.TaskLocalDataSource
import com.elnera.superapppublic.data.local.room.CustomerDao
import com.elnera.superapppublic.data.local.room.GroupDao
import com.elnera.superapppublic.data.repository.ParticipantRepositoryPublic
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.superapppublic.domain.repository.FilterRepository
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.elnera.uk.data.local.room.SurveyDao
import com.elnera.uk.data.remote.datasource.UkRemoteDataSource
import com.elnera.ukval.domain.repository.UkValRevampRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SyncRepositoryImpl(
    private val context: Context,
    private val gradLoanRemoteDataSource: GradLoanRemoteDataSource,
    private val userPreferences: CommonPreferences,
    private val faqRepository: FaqRepository,
    private val groupDao: GroupDao,
    private val customerDao: CustomerDao,
    private val miscLocalDataSource: MiscLocalDataSource,
    private val loanDao: LoanDao,
    private val agentDao: AgentDao,
    private val branchDao: BranchDao,
    private val loaDataDao: LoaDataDao,
    private val surveyDao: SurveyDao,
    private val participantsDao: ParticipantsDao,
    private val taskDao: TaskDao,
    private val surpriseVisitRepository: SurpriseVisitRepository,
    private val formRepository: FormRepository,
    private val gradLoanDisbRepository: GradLoanDisbRepository,
    private val documentFormLocalDataSource: DocumentFormLocalDataSource,
    private val syncRemoteDataSource: SyncRemoteDataSource,
    private val configManager: ConfigManager,
    private val gson: Gson,
    private val monitoringRemoteDataSource: MonitoringRemoteDataSource,
    private val monitoringLocalDataSource: MonitoringLocalDataSource,
    private val dateHelperWrapper: DateHelperWrapper,
    private val ukRemoteDataSource: UkRemoteDataSource,
    private val ukValRevampRepository: UkValRevampRepository,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val userManagerPreferences: UserManagerPreferences,
    private val crossSellingRemoteDataSource: CrossSellingRemotePublicDataSource,
    private val disbursementDeductionDao: DisbursementDeductionDao,
    private val appGeneralEventTracker: AppGeneralEventTracker,
    private val filterRepository: FilterRepository,
    private val performanceTracer: PerformanceTracer,
    private val mvRemoteDataSource: MvRemoteDataSource,
    private val mvLocalDataSource: MvLocalDataSource,
    private val taskLocalDataSource: TaskLocalDataSource,
    private val commonPreferences: CommonPreferences,
    private val customerFirestoreDataSource: CustomerFirestoreDataSource,
    private val syncStatusEventTracker: SyncStatusEventTracker,
    private val firestoreCollectionTracker: FirestoreCollectionTracker,
    private val groupFirestoreDataSource: GroupFirestoreDataSource,
    private val syncFlagPreferences: SyncFlagPreferences,
    private val loanFirestoreDataSource: LoanFirestoreDataSource,
    private val loanMetaBill: LoanMetaBillLocalDataSource,
    private val authLocalDataSource: AuthLocalDataSource,
    private val loanRepository: LoanRepository,
    private val newRelicFirestoreDataTracker: NewRelicFirestoreDataTracker,
    private val participantRepositoryPublic: ParticipantRepositoryPublic,
    private val customerRepositoryPublic: CustomerRepositoryPublic,
) : SyncRepository {

    companion object

    // These flags live only on this instance and start false whenever a new repository is built.
    // Nothing here persists them, so a new instance, such as one created after a process restart,
    // sees both as false again.
    private var syncInProgress = false
    private var groupCacheEnabled = false

    // Both lists start empty and are declared var, so code may clear them in place or swap in a
    // new list. Any holder of the old reference keeps the old list and does not see a replacement.
    private var idList = ArrayList<Int>()
    private var extraIdList = ArrayList<Int>()
    private var syncText = ""

}
