/*
 * Keeps the signed-in user's tokens, profile and session flags, and clears local data when a
 * different user signs in. It does this through a local auth data source, user preferences, a
 * remote auth data source and many DAOs and feature data sources. Remote calls either catch
 * exceptions and turn them into a Left failure or pass the remote Either through as it is. Most
 * getters and setters are one-line calls to the local data source or to preferences. saveUser runs
 * on the IO dispatcher and compares the stored user with the incoming one. When the usernames
 * differ it wipes preferences, the users table and the feature tables through clearUsers and
 * deleteAllData, reports the retention status, and only then stores the new user.
 */
package com.elnera.superapp.data.repository

import androidx.lifecycle.LiveData

import arrow.core.Either

import com.elnera.analytics.tracker.UserDataRetentionEventTracker
import com.elnera.common.base.BaseDomain
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.userdata.AuthPreferences
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toSuperAppFailure
import com.elnera.common.utils.toSuperAppFailureRaw
import com.elnera.disbursement.data.local.room.DisbursementDao
import com.elnera.document.data.local.datasource.DocumentLocalDataSource
import com.elnera.majelisVisitPublic.data.local.datasource.MvLocalDataSource
import com.elnera.monitoring.data.local.datasource.MonitoringLocalDataSource
import com.elnera.repayment.data.local.datasource.RepaymentLocalDataSource
import com.elnera.sosialisasi.data.local.datasource.SosialisasiLocalDataSource
import com.elnera.soskomlap.data.local.datasource.SoskomlapLocalDataSource
import com.elnera.superapp.data.local.datasource.AuthLocalDataSource
import com.elnera.superapp.data.local.datasource.MitraQualityLocalDataSource
import com.elnera.superapp.data.local.room.AgentDao
import com.elnera.superapp.data.local.room.BranchDao
import com.elnera.superapp.data.local.room.LoaDataDao
import com.elnera.superapp.data.local.room.LoanDao
import com.elnera.superapp.data.local.room.ParticipantsDao
import com.elnera.superapp.data.local.room.TaskDao
import com.elnera.superapp.data.local.room.UserDao
import com.elnera.superapp.data.remote.datasource.AuthRemoteDataSource
import com.elnera.superapp.data.remote.response.TokenKeycloakResponse
import com.elnera.superapp.domain.repository.UserRepository
import com.elnera.superapppublic.data.local.datasource.FilterLocalDataSource
import com.elnera.superapppublic.data.local.entity.User
import com.elnera.superapppublic.data.local.room.CustomerDao
import com.elnera.superapppublic.data.local.room.GroupDao
import com.elnera.superapppublic.domain.model.UserDomain
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import com.elnera.uk.data.local.room.SurveyDao
import com.elnera.uk.data.local.room.UkDao
import com.elnera.ukval.data.local.datasource.UkValRevampLocalDataSource
import com.newrelic.agent.android.instrumentation.Instrumented

import java.io.IOException
import java.security.GeneralSecurityException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.threeten.bp.LocalDateTime

@Instrumented
class UserRepositoryImpl(
    private val userDao: UserDao,
    private val agentDao: AgentDao,
    private val branchDao: BranchDao,
    private val participantsDao: ParticipantsDao,
    private val loaDataDao: LoaDataDao,
    private val groupDao:GroupDao,
    private val customerDao: CustomerDao,
    private val loanDao:LoanDao,
    private val taskDao:TaskDao,
    private val surveyDao:SurveyDao,
    private val localDataSource: AuthLocalDataSource,
    private val remoteDataSource: AuthRemoteDataSource,
    private val disbursementDao: DisbursementDao,
    private val ukDao:UkDao,
    private val mitraQualityLocalSource: MitraQualityLocalDataSource,
    private val dateHelperWrapper: DateHelperWrapper,
    private val sosialisasiLocalDataSource: SosialisasiLocalDataSource,
    private val komLapLocalDataSource: SoskomlapLocalDataSource,
    private val filterLocalDataSource: FilterLocalDataSource,
    private val repaymentLocalDataSource: RepaymentLocalDataSource,
    private val monitoringLocalDataSource: MonitoringLocalDataSource,
    private val ukValRevampLocalDataSource: UkValRevampLocalDataSource,
    private val documentLocalDataSource: DocumentLocalDataSource,
    private val preferences: UserManagerPreferences,
    private val mvLocalDataSource: MvLocalDataSource,
    private val userDataRetentionEventTracker: UserDataRetentionEventTracker,
    private val authPreferences: AuthPreferences
) : UserRepository, UserRepositoryPublic {

    /**
     * Gives Right with the stored user, or Left with the message "User not found" when the local
     * data source returns null.
     */
    override suspend fun getCurrentUser(): Either<SuperAppFailure, User> {
        return localDataSource.getCurrentUser()?.let { Either.Right(it) }
            ?: Either.Left(SuperAppFailure(message = "User not found"))
    }

    /**
     * The value returned is localDataSource.getAccessToken() as it is.
     */
    override fun getUserEmail(): String {
        return localDataSource.getAccessToken()
    }

    override fun setPushEnabled(enabled: Boolean) {
        localDataSource.setOnBoardingShown(enabled)
    }

    override fun getUserId(): Int {
        return localDataSource.getUserType()
    }

    override fun getUserToken(): String {
        return localDataSource.getIdToken()
    }

    override fun setAnalyticsEnabled(enabled: Boolean) {
        localDataSource.setOnBoardingCompleted(enabled)
    }

    /**
     * Never gives Left: when the stored string fails to parse, or any exception is thrown, the
     * current date-time is returned in its place.
     */
    override fun getLastSyncTime(): Either<SuperAppFailure, LocalDateTime> {
      return try {
            Either.Right(dateHelperWrapper.parseDateTimeAlt(localDataSource.getLastUserId()))
        } catch (e: Exception) {
            Either.Right(dateHelperWrapper.getCurrentDateTime())
        }
    }

    override fun getFullName(): String {
        return localDataSource.getFullName()
    }

    /**
     * Nothing is caught here, so the declared IOException or GeneralSecurityException from
     * getPassword reaches the caller instead of becoming a Left.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    override fun getSecureToken(): Either<SuperAppFailure, String> {
        return Either.Right(localDataSource.getPassword())
    }

    /**
     * Reads from preferences.getAvatarUrl(), not from the local auth data source.
     */
    override fun getUserName(): String {
        return preferences.getAvatarUrl()
    }

    override suspend fun loginWithPassword(
        username: String,
        password: String
    ): Either<SuperAppFailure, TokenKeycloakResponse> {
        // A thrown exception becomes a Left through toSuperAppFailure, while a Left returned by
        // the remote call is passed through unchanged.
        return try {
            remoteDataSource.loginWithPassword(username, password)
        } catch (e: Exception) {
            Either.Left(e.toSuperAppFailure())
        }
    }

    /**
     * The label sent with the request depends on authPreferences.isLoggedIn(). Local profile and
     * session are cleared only when the returned result is a Right. Otherwise they are kept.
     */
    override suspend fun changePassword(
        accessToken: String,
        password: String
    ): Either<SuperAppFailure, Unit> {
        val appLabel = if(authPreferences.isLoggedIn()) "bp-app-2fa-login" else "bp-app"
        // The also block runs its side effect and still returns the remote Either unchanged; an
        // exception from the remote call is not caught here.
        return remoteDataSource.changePassword(password,appLabel).also {
            if(it.isRight())  {
                preferences.resetUserProfile()
                preferences.clearUserSession()
            }
        }
    }

    override fun getUserStatus(): Int {
        return localDataSource.getUserLevel()
    }

    override suspend fun getUserProfile(): Either<SuperAppFailure, BaseDomain<UserDomain>> {
        return try {
            val response = remoteDataSource.getCurrentUser()
            Either.Right(response.toDomain(response.data?.toDomainModel()))
        } catch (e: Exception) {
            Either.Left(e.toSuperAppFailureRaw())
        }
    }

    override fun checkUserExists(
        token: String,
        refreshToken: String,
        idToken: String
    ): Either<SuperAppFailure, Boolean> {
        // The three tokens are saved and Right(true) is returned in every case, whatever was
        // saved.
        localDataSource.saveTokens(token, refreshToken, idToken)
        return Either.Right(true);
    }

    override fun getUserPreferences(): UserManagerPreferences {
        return localDataSource.getUserManagerPreferences()
    }

    override fun isPushEnabled(): Either<SuperAppFailure, Boolean> {
        // Always Right; the value is true only when the local check returns exactly true.
        return Either.Right(localDataSource.isOnBoardingShown() == true)
    }

    override fun isAnalyticsEnabled(): Either<SuperAppFailure, Boolean> {
        return Either.Right(localDataSource.isBiometricEnabled() == true)
    }

    override suspend fun getUnsyncedCount(): Int {
        // A null from the local data source becomes 0.
        return localDataSource.getAreaIdForUser() ?: 0
    }

    override suspend fun getUnreadCount(): Int {
        // A null from the local data source becomes 0.
        return localDataSource.getBranchIdForUser() ?: 0
    }

    override suspend fun saveUser(userDomain: UserDomain) {
        // The domain model is converted to the entity before switching to the IO dispatcher.
        val user = User.fromKeycloakDomain(userDomain)
        withContext(Dispatchers.IO){
            val currentUser = localDataSource.getCurrentUser()
            // True when there is no stored user, or when its username is null or empty.
            val isLogoutUser = currentUser?.username.isNullOrEmpty()
            // Example: stored "ana" and incoming "ana" gives retainData true and removeData false.
            // Stored "budi" and incoming "ana" gives removeData true. A stored "" with incoming
            // "ana" makes removeData and isLogoutUser both true.
            val retainData = currentUser?.username != null && currentUser.username == userDomain.username
            val removeData = currentUser?.username != null && currentUser.username != userDomain.username
            // a different user logs in: wipe the previous user's local data
            if(removeData){
                preferences.clear()
                clearUsers()
                deleteAllData()
            }
            // The tracker receives the three flags after any wipe has finished and before the new
            // user is written.
            userDataRetentionEventTracker.trackRetentionStatus(
                removeData,
                retainData,
                isLogoutUser
            )
            // Written last, so the clearUsers call above cannot delete the user being saved.
            localDataSource.saveUserKeycloak(user)
        }
    }

    override suspend fun loginWithOtp(
        clientId: String,
        refreshToken: String
    ): Either<SuperAppFailure, TokenKeycloakResponse> {
        // Sends the fixed grant type "refresh_token"; the remote Either is returned and exceptions
        // are not caught.
        return remoteDataSource.refreshToken(clientId, "refresh_token", refreshToken)
    }

    override fun saveCredentials(accessToken: String, refreshToken: String) {
        preferences.setAccessToken(accessToken)
        preferences.setRefreshToken(refreshToken)
        // Each save of new tokens sets the terms-accepted flag back to false.
        preferences.setTermsAccepted(false)
    }

    suspend fun deleteAllData(){
        // The ids are read before any deletion, because the survey and uk rows are removed
        // by id further down.
        val allTaskIds = taskDao.getAllTaskIds() // all task ids, used to delete surveys
        val allUkIds = ukDao.getAllUkIds()
        // Tables owned by this module are cleared first; any table not named below keeps its rows.
        agentDao.deleteAll()
        customerDao.clearCustomers()
        branchDao.deleteAll()
        groupDao.deleteAll()
        loaDataDao.deleteAll()
        loanDao.deleteAll()
        participantsDao.deleteAll()
        // Every task is deleted, whatever its state. Surveys are deleted
        // for every task id, including unfinished ones.
        taskDao.deleteAllTasks()
        // Makes one deleteById call per task id read earlier, so the number of calls grows with
        // the task count.
        allTaskIds.forEach { surveyDao.deleteById(it) }
        ukDao.clearUks()
        // From here on, data owned by the other feature modules is removed through their own local
        // data sources and DAOs.
        ukValRevampLocalDataSource.deleteAll()
        disbursementDao.deleteAllContracts()
        disbursementDao.deleteAllDetails()
        sosialisasiLocalDataSource.deleteAllSosialisasi()
        sosialisasiLocalDataSource.deleteAllTasks()
        komLapLocalDataSource.deleteAllParticipants()
        komLapLocalDataSource.deleteAllTasks()
        mitraQualityLocalSource.refreshMitraQualities()
        filterLocalDataSource.clearOptionFilters()
        repaymentLocalDataSource.deleteAll()
        monitoringLocalDataSource.clearAll()
        documentLocalDataSource.deleteAllDocuments()
        documentLocalDataSource.deleteAllSections()
        mvLocalDataSource.clearAllData()
        mvLocalDataSource.clearWorkingData()
    }

    suspend fun clearUsers(){
        // Called by saveUser only when the incoming username differs from the stored one, before
        // the new user is saved.
        userDao.deleteAllUsers()
    }

    /**
     * The DAO's LiveData is returned directly; it is typed nullable, so observers must handle a
     * null user.
     */
    override fun observeUser(id: Int): LiveData<User?> = userDao.observeUserById(id)

}
