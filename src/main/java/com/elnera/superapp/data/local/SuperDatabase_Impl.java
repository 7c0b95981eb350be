/*
 * Defines the Room database that creates, checks and opens a 69-table SQLite schema at version 68,
 * and hands out one lazily built DAO object per DAO type. Room drives the database through the
 * delegate returned by createOpenDelegate. It calls createAllTables for a new file, the migration
 * hooks and then onValidateSchema when versions change, and onOpen on every open, which turns on
 * foreign keys and starts change tracking. Each DAO accessor builds its object under this
 * instance's lock and caches it in a volatile field. The same 69 table names appear in the CREATE
 * statements, the invalidation tracker, clearAllTables, dropAllTables and the schema checks, so a
 * table change must be made in all of them.
 */
package com.elnera.superapp.data.local;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import com.elnera.crosssellingpublic.data.local.room.DisbursementDeductionDao;
import com.elnera.crosssellingpublic.data.local.room.DisbursementDeductionDao_Impl;
import com.elnera.disbursement.data.local.room.DisbursementDao;
import com.elnera.disbursement.data.local.room.DisbursementDao_Impl;
import com.elnera.document.data.local.room.DocumentDao;
import com.elnera.document.data.local.room.DocumentDao_Impl;
import com.elnera.document.data.local.room.DocumentSectionDao;
import com.elnera.document.data.local.room.DocumentSectionDao_Impl;
import com.elnera.gradloan.data.local.room.GraduationLoanDisbursementDao;
import com.elnera.gradloan.data.local.room.GraduationLoanDisbursementDao_Impl;
import com.elnera.gradloan.data.local.room.GraduationLoanDisbursementTaskDao;
import com.elnera.gradloan.data.local.room.GraduationLoanDisbursementTaskDao_Impl;
import com.elnera.homevisit.data.local.room.HomeVisitDao;
import com.elnera.homevisit.data.local.room.HomeVisitDao_Impl;
import com.elnera.majelisVisitPublic.data.local.room.MajelisVisitDao;
import com.elnera.majelisVisitPublic.data.local.room.MajelisVisitDao_Impl;
import com.elnera.monitoring.data.local.dao.MonusDao;
import com.elnera.monitoring.data.local.dao.MonusDao_Impl;
import com.elnera.monitoring.data.local.dao.MonusLoanDao;
import com.elnera.monitoring.data.local.dao.MonusLoanDao_Impl;
import com.elnera.monitoringpublic.data.local.dao.AgentMonitoringDao;
import com.elnera.monitoringpublic.data.local.dao.AgentMonitoringDao_Impl;
import com.elnera.repayment.data.local.room.RepaymentDao;
import com.elnera.repayment.data.local.room.RepaymentDao_Impl;
import com.elnera.repayment.data.local.room.RepaymentParticipantDao;
import com.elnera.repayment.data.local.room.RepaymentParticipantDao_Impl;
import com.elnera.repaymentPublic.data.local.room.CashOpnameDao;
import com.elnera.repaymentPublic.data.local.room.CashOpnameDao_Impl;
import com.elnera.segmentation.data.local.room.SegmentationDao;
import com.elnera.segmentation.data.local.room.SegmentationDao_Impl;
import com.elnera.sosialisasi.data.local.room.SosialisasiDao;
import com.elnera.sosialisasi.data.local.room.SosialisasiDao_Impl;
import com.elnera.soskomlap.data.local.room.SoskomlapDao;
import com.elnera.soskomlap.data.local.room.SoskomlapDao_Impl;
import com.elnera.tarikdana.data.local.room.WithdrawalDao;
import com.elnera.tarikdana.data.local.room.WithdrawalDao_Impl;
import com.elnera.superapp.data.local.room.AgentDao;
import com.elnera.superapp.data.local.room.AgentDao_Impl;
import com.elnera.superapp.data.local.room.BranchDao;
import com.elnera.superapp.data.local.room.BranchDao_Impl;
import com.elnera.superapp.data.local.room.FaqTemplateDao;
import com.elnera.superapp.data.local.room.FaqTemplateDao_Impl;
import com.elnera.superapp.data.local.room.LoaDataDao;
import com.elnera.superapp.data.local.room.LoaDataDao_Impl;
import com.elnera.superapp.data.local.room.LoanDao;
import com.elnera.superapp.data.local.room.LoanDao_Impl;
import com.elnera.superapp.data.local.room.MiscDao;
import com.elnera.superapp.data.local.room.MiscDao_Impl;
import com.elnera.superapp.data.local.room.MitraQualityDao;
import com.elnera.superapp.data.local.room.MitraQualityDao_Impl;
import com.elnera.superapp.data.local.room.NotificationDao;
import com.elnera.superapp.data.local.room.NotificationDao_Impl;
import com.elnera.superapp.data.local.room.ParticipantsDao;
import com.elnera.superapp.data.local.room.ParticipantsDao_Impl;
import com.elnera.superapp.data.local.room.TaskDao;
import com.elnera.superapp.data.local.room.TaskDao_Impl;
import com.elnera.superapp.data.local.room.UserDao;
import com.elnera.superapp.data.local.room.UserDao_Impl;
import com.elnera.superapppublic.data.local.dao.UserLocationDao;
import com.elnera.superapppublic.data.local.dao.UserLocationDao_Impl;
import com.elnera.superapppublic.data.local.room.BankDao;
import com.elnera.superapppublic.data.local.room.BankDao_Impl;
import com.elnera.superapppublic.data.local.room.CustomerDao;
import com.elnera.superapppublic.data.local.room.CustomerDao_Impl;
import com.elnera.superapppublic.data.local.room.DocumentFormDao;
import com.elnera.superapppublic.data.local.room.DocumentFormDao_Impl;
import com.elnera.superapppublic.data.local.room.GroupDao;
import com.elnera.superapppublic.data.local.room.GroupDao_Impl;
import com.elnera.superapppublic.data.local.room.LoanDaoPublic;
import com.elnera.superapppublic.data.local.room.LoanDaoPublic_Impl;
import com.elnera.superapppublic.data.local.room.LoanMetaBillDao;
import com.elnera.superapppublic.data.local.room.LoanMetaBillDao_Impl;
import com.elnera.superapppublic.data.local.room.MiscDaoPublic;
import com.elnera.superapppublic.data.local.room.MiscDaoPublic_Impl;
import com.elnera.superapppublic.data.local.room.OptionFilterDao;
import com.elnera.superapppublic.data.local.room.OptionFilterDao_Impl;
import com.elnera.superapppublic.data.local.room.PapaBankDao;
import com.elnera.superapppublic.data.local.room.PapaBankDao_Impl;
import com.elnera.superapppublic.data.local.room.ParticipantsDaoPublic;
import com.elnera.superapppublic.data.local.room.ParticipantsDaoPublic_Impl;
import com.elnera.superapppublic.data.local.room.TaskDaoPublic;
import com.elnera.superapppublic.data.local.room.TaskDaoPublic_Impl;
import com.elnera.superapppublic.data.local.room.UploadFileDao;
import com.elnera.superapppublic.data.local.room.UploadFileDao_Impl;
import com.elnera.surprisevisit.data.local.room.ItemSurpriseVisitDao;
import com.elnera.surprisevisit.data.local.room.ItemSurpriseVisitDao_Impl;
import com.elnera.surprisevisit.data.local.room.SurpriseVisitDao;
import com.elnera.surprisevisit.data.local.room.SurpriseVisitDao_Impl;
import com.elnera.surprisevisit.data.local.room.SurpriseVisitQuestionDao;
import com.elnera.surprisevisit.data.local.room.SurpriseVisitQuestionDao_Impl;
import com.elnera.uk.data.local.room.FormDao;
import com.elnera.uk.data.local.room.FormDao_Impl;
import com.elnera.uk.data.local.room.LocationDao;
import com.elnera.uk.data.local.room.LocationDao_Impl;
import com.elnera.uk.data.local.room.SurveyDao;
import com.elnera.uk.data.local.room.SurveyDao_Impl;
import com.elnera.uk.data.local.room.UkDao;
import com.elnera.uk.data.local.room.UkDao_Impl;
import com.elnera.ukval.data.local.room.SectionUkValDao;
import com.elnera.ukval.data.local.room.SectionUkValDao_Impl;
import com.elnera.ukval.data.local.room.UkValQuizDao;
import com.elnera.ukval.data.local.room.UkValQuizDao_Impl;
import com.elnera.ukval.data.local.room.UkValRevampDao;
import com.elnera.ukval.data.local.room.UkValRevampDao_Impl;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Room database implementation: holds the cached DAO fields and the lazy accessors that
// create each DAO, plus the required auto-migration and type-converter lookups.
@Instrumented
public final class SuperDatabase_Impl extends SuperDatabase {
  /**
   * Cache for taskDao(). Like every DAO field below, it starts null and is written at most once,
   * inside a synchronized block in its accessor. Because it is volatile, a thread that reads it
   * without taking the lock sees either null or a fully built object, never a half-built one.
   */
  private volatile TaskDao _taskDao;

  /**
   * Cache for agentDao(). It is filled with an AgentDao_Impl on first use. Its accessor sits near
   * the end of the class, after getAutoMigrations, but follows the same locking steps as the
   * others.
   */
  private volatile AgentDao _agentDao;

  /**
   * Cache for bankDao(), whose accessor is the last method in the class. BankDao and PapaBankDao
   * are kept in separate fields and get separate objects.
   */
  private volatile BankDao _bankDao;

  /**
   * Cache for branchDao(), the first accessor in the class and the one whose locking steps are
   * annotated line by line.
   */
  private volatile BranchDao _branchDao;

  /**
   * Cache for cashOpnameDao(). It holds the CashOpnameDao_Impl whose converter list is read
   * through that class's getRequiredTypeConverters method.
   */
  private volatile CashOpnameDao _cashOpnameDao;

  /**
   * Cache for customerDao(). It stays null until some caller first asks for the customer DAO, so
   * opening the database alone never builds it.
   */
  private volatile CustomerDao _customerDao;

  /**
   * Cache for disbursementDao(). It holds a DisbursementDao_Impl bound to this database instance.
   */
  private volatile DisbursementDao _disbursementDao;

  /**
   * Cache for disbursementDeductionDao(). Its accessor names the implementation class by its full
   * package name, which resolves to the same DisbursementDeductionDao_Impl imported above.
   */
  private volatile DisbursementDeductionDao _disbursementDeductionDao;

  /**
   * Cache for documentDao(). It is separate from the document form and document section caches,
   * and each of those gets its own object.
   */
  private volatile DocumentDao _documentDao;

  /**
   * Cache for documentFormDao(). DocumentFormDao is imported from a different package than
   * DocumentDao, yet both are served by this one database.
   */
  private volatile DocumentFormDao _documentFormDao;

  /**
   * Cache for documentSectionDao(). Its converter entry comes from
   * DocumentSectionDao_Impl.getConverterClasses.
   */
  private volatile DocumentSectionDao _documentSectionDao;

  /**
   * Cache for faqTemplateDao(). Its accessor writes it once, and it is then returned unchanged for
   * the life of this database object.
   */
  private volatile FaqTemplateDao _faqTemplateDao;

  /**
   * Cache for formDao(). Its converter entry is registered from
   * FormDao_Impl.getRequiredConverters.
   */
  private volatile FormDao _formDao;

  /**
   * Cache for graduationLoanDisbursementDao(). It is distinct from the task variant in the next
   * field, which has its own implementation class.
   */
  private volatile GraduationLoanDisbursementDao _graduationLoanDisbursementDao;

  /**
   * Cache for graduationLoanDisbursementTaskDao(). It is kept apart from
   * graduationLoanDisbursementDao even though the names share a prefix.
   */
  private volatile GraduationLoanDisbursementTaskDao _graduationLoanDisbursementTaskDao;

  /**
   * Cache for groupDao(). It holds a GroupDao_Impl built with this database as its only
   * constructor argument.
   */
  private volatile GroupDao _groupDao;

  /**
   * Cache for homeVisitDao(). It is null until the first call to that accessor and set from then
   * on.
   */
  private volatile HomeVisitDao _homeVisitDao;

  /**
   * Cache for itemSurpriseVisitDao(). It is one of three surprise-visit DAO caches, each with its
   * own accessor and object.
   */
  private volatile ItemSurpriseVisitDao _itemSurpriseVisitDao;

  /**
   * Cache for loaDataDao(). Its accessor fills it with a LoaDataDao_Impl.
   */
  private volatile LoaDataDao _loaDataDao;

  /**
   * Cache for loanDao(). LoanDao and LoanDaoPublic are different interfaces, so this field and the
   * next hold two separate objects.
   */
  private volatile LoanDao _loanDao;

  /**
   * Cache for loanDaoPublic(). Its converter list comes from LoanDaoPublic_Impl.getEmptyClassList.
   */
  private volatile LoanDaoPublic _loanDaoPublic;

  /**
   * Cache for loanMetaBillDao(). It is filled on the first call and reused afterwards.
   */
  private volatile LoanMetaBillDao _loanMetaBillDao;

  /**
   * Cache for locationDao(). It holds the LocationDao_Impl whose converters are registered under
   * the LocationDao key.
   */
  private volatile LocationDao _locationDao;

  /**
   * Cache for majelisVisitDao(). Its accessor fills it with a MajelisVisitDao_Impl.
   */
  private volatile MajelisVisitDao _majelisVisitDao;

  /**
   * Cache for miscDao(). It is separate from miscDaoPublic, which has its own interface, field and
   * object.
   */
  private volatile MiscDao _miscDao;

  /**
   * Cache for miscDaoPublic(). Its converter list is read through
   * MiscDaoPublic_Impl.getRequiredTypeConverters, not through getRequiredConverters.
   */
  private volatile MiscDaoPublic _miscDaoPublic;

  /**
   * Cache for mitraQualityDao(). It is built once, on demand.
   */
  private volatile MitraQualityDao _mitraQualityDao;

  /**
   * Cache for monusDao(). Its converter list is read through MonusDao_Impl.emptyClassList.
   */
  private volatile MonusDao _monusDao;

  /**
   * Cache for monusLoanDao(). It holds a separate object from the one cached for monusDao.
   */
  private volatile MonusLoanDao _monusLoanDao;

  /**
   * Cache for notificationDao(). It is null until first requested.
   */
  private volatile NotificationDao _notificationDao;

  /**
   * Cache for optionFilterDao(). It is filled with an OptionFilterDao_Impl on first use.
   */
  private volatile OptionFilterDao _optionFilterDao;

  /**
   * Cache for papaBankDao(). It is independent of the bankDao cache.
   */
  private volatile PapaBankDao _papaBankDao;

  /**
   * Cache for participantsDao(). It is paired with participantsDaoPublic in the next field, and
   * each holds its own implementation.
   */
  private volatile ParticipantsDao _participantsDao;

  /**
   * Cache for participantsDaoPublic(). It is built from ParticipantsDaoPublic_Impl, not from
   * ParticipantsDao_Impl.
   */
  private volatile ParticipantsDaoPublic _participantsDaoPublic;

  /**
   * Cache for repaymentDao(). It is filled on first use.
   */
  private volatile RepaymentDao _repaymentDao;

  /**
   * Cache for repaymentParticipantDao(). It holds a separate object from the repaymentDao cache.
   */
  private volatile RepaymentParticipantDao _repaymentParticipantDao;

  /**
   * Cache for sectionUkValDao(). Its accessor fills it with a SectionUkValDao_Impl.
   */
  private volatile SectionUkValDao _sectionUkValDao;

  /**
   * Cache for segmentationDao(). It is built once and shared by all callers.
   */
  private volatile SegmentationDao _segmentationDao;

  /**
   * Cache for withdrawalDao(). Its accessor is declared between segmentationDao and
   * sosialisasiDao.
   */
  private volatile WithdrawalDao _withdrawalDao;

  /**
   * Cache for soskomlapDao(). It is null until the first request.
   */
  private volatile SoskomlapDao _soskomlapDao;

  /**
   * Cache for sosialisasiDao(). It is independent of the soskomlapDao cache.
   */
  private volatile SosialisasiDao _sosialisasiDao;

  /**
   * Cache for surpriseVisitDao(). Its converter list comes from
   * SurpriseVisitDao_Impl.getRequiredConverters.
   */
  private volatile SurpriseVisitDao _surpriseVisitDao;

  /**
   * Cache for surpriseVisitQuestionDao(). Its converter list comes from
   * SurpriseVisitQuestionDao_Impl.getRequiredTypeList.
   */
  private volatile SurpriseVisitQuestionDao _surpriseVisitQuestionDao;

  /**
   * Cache for surveyDao(). It is filled with a SurveyDao_Impl.
   */
  private volatile SurveyDao _surveyDao;

  /**
   * Cache for taskDaoPublic(). It holds a different object from the taskDao cache at the top of
   * this list.
   */
  private volatile TaskDaoPublic _taskDaoPublic;

  /**
   * Cache for agentMonitoringDao(), whose accessor follows createOpenDelegate near the end of the
   * class.
   */
  private volatile AgentMonitoringDao _agentMonitoringDao;

  /**
   * Cache for ukDao(). It is built on first use.
   */
  private volatile UkDao _ukDao;

  /**
   * Cache for ukValQuizDao(). It is kept separate from the ukValRevampDao cache below.
   */
  private volatile UkValQuizDao _ukValQuizDao;

  /**
   * Cache for ukValRevampDao(). Its converter list comes from
   * UkValRevampDao_Impl.getRequiredTypes.
   */
  private volatile UkValRevampDao _ukValRevampDao;

  /**
   * Cache for uploadFileDao(). It is filled with an UploadFileDao_Impl.
   */
  private volatile UploadFileDao _uploadFileDao;

  /**
   * Cache for userDao(). Its converter list is read through
   * UserDao_Impl.getRequiredTypeConverters.
   */
  private volatile UserDao _userDao;

  /**
   * Cache for userLocationDao(), the last of the cached DAO fields, filled like the others.
   */
  private volatile UserLocationDao _userLocationDao;

  /**
   * Room asks for the spec classes it must instantiate before it builds auto-migrations. An empty
   * set means none are needed. This matches getAutoMigrations returning an empty list: no step
   * between schema versions comes from an auto-migration defined here.
   */
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new set is created on each call, so nothing a caller adds to it carries into later calls.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs. Room reads this map
   * while initialising the database and looks for each listed class among the converter instances
   * given to the builder. A class that is listed but was never supplied stops initialisation with
   * a missing-converter error. Every DAO that has an accessor in this class has an entry here, so
   * a new DAO needs a matching line.
   */
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The keys are the DAO interface classes, not the _Impl classes. The values come from static
    // methods on each implementation, and those method names vary from one DAO to another.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // UserDao's list is read from UserDao_Impl.getRequiredTypeConverters. Each put below follows
    // the same pattern of key to list, and a repeated key would replace the earlier list.
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredTypeConverters());
    _typeConvertersMap.put(SurveyDao.class, SurveyDao_Impl.getRequiredTypeConverters());
    // From here on, most entries call getRequiredConverters. The few that call a differently named
    // method are noted where they occur.
    _typeConvertersMap.put(FormDao.class, FormDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupDao.class, GroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomerDao.class, CustomerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LoanDao.class, LoanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TaskDao.class, TaskDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MiscDao.class, MiscDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AgentDao.class, AgentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationDao.class, LocationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BranchDao.class, BranchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ParticipantsDao.class, ParticipantsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LoaDataDao.class, LoaDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FaqTemplateDao.class, FaqTemplateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DisbursementDao.class, DisbursementDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GraduationLoanDisbursementDao.class, GraduationLoanDisbursementDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GraduationLoanDisbursementTaskDao.class, GraduationLoanDisbursementTaskDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UkDao.class, UkDao_Impl.getRequiredConverters());
    // CashOpnameDao_Impl exposes its list through getRequiredTypeConverters rather than
    // getRequiredConverters. Only the method name differs; the list lands in the same kind of map
    // slot.
    _typeConvertersMap.put(CashOpnameDao.class, CashOpnameDao_Impl.getRequiredTypeConverters());
    // MiscDaoPublic also uses the getRequiredTypeConverters name, while MiscDao above uses
    // getRequiredConverters. The two interfaces get separate entries.
    _typeConvertersMap.put(MiscDaoPublic.class, MiscDaoPublic_Impl.getRequiredTypeConverters());
    _typeConvertersMap.put(TaskDaoPublic.class, TaskDaoPublic_Impl.getRequiredConverters());
    // SurpriseVisitQuestionDao's list comes from a method named getRequiredTypeList. Whatever it
    // returns is stored unchanged as this DAO's converter list.
    _typeConvertersMap.put(SurpriseVisitQuestionDao.class, SurpriseVisitQuestionDao_Impl.getRequiredTypeList());
    _typeConvertersMap.put(ItemSurpriseVisitDao.class, ItemSurpriseVisitDao_Impl.getRequiredConverters());
    // LoanDaoPublic's list is read from getEmptyClassList and stored as returned.
    _typeConvertersMap.put(LoanDaoPublic.class, LoanDaoPublic_Impl.getEmptyClassList());
    _typeConvertersMap.put(ParticipantsDaoPublic.class, ParticipantsDaoPublic_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocumentDao.class, DocumentDao_Impl.getRequiredConverters());
    // DocumentSectionDao_Impl supplies its list through getConverterClasses.
    _typeConvertersMap.put(DocumentSectionDao.class, DocumentSectionDao_Impl.getConverterClasses());
    _typeConvertersMap.put(DocumentFormDao.class, DocumentFormDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MonusLoanDao.class, MonusLoanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AgentMonitoringDao.class, AgentMonitoringDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SoskomlapDao.class, SoskomlapDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HomeVisitDao.class, HomeVisitDao_Impl.getRequiredConverters());
    // UkValRevampDao's list comes from getRequiredTypes.
    _typeConvertersMap.put(UkValRevampDao.class, UkValRevampDao_Impl.getRequiredTypes());
    _typeConvertersMap.put(UkValQuizDao.class, UkValQuizDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SosialisasiDao.class, SosialisasiDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BankDao.class, BankDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PapaBankDao.class, PapaBankDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MitraQualityDao.class, MitraQualityDao_Impl.getRequiredConverters());
    // The implementation class is written with its full package name here. It is the same
    // DisbursementDeductionDao_Impl imported at the top, so this entry behaves like the others.
    _typeConvertersMap.put(DisbursementDeductionDao.class, com.elnera.crosssellingpublic.data.local.room.DisbursementDeductionDao_Impl.getRequiredTypeConverters());
    _typeConvertersMap.put(OptionFilterDao.class, OptionFilterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RepaymentDao.class, RepaymentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RepaymentParticipantDao.class, RepaymentParticipantDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SurpriseVisitDao.class, SurpriseVisitDao_Impl.getRequiredConverters());
    // MonusDao's list comes from a method named emptyClassList, without the get prefix used
    // elsewhere.
    _typeConvertersMap.put(MonusDao.class, MonusDao_Impl.emptyClassList());
    _typeConvertersMap.put(SectionUkValDao.class, SectionUkValDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MajelisVisitDao.class, MajelisVisitDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UploadFileDao.class, UploadFileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LoanMetaBillDao.class, LoanMetaBillDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserLocationDao.class, UserLocationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SegmentationDao.class, SegmentationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WithdrawalDao.class, WithdrawalDao_Impl.getRequiredConverters());
    // A new map is returned on every call.
    return _typeConvertersMap;
  }

  /**
   * Double-checked lazy creation. The unlocked read serves every call once the DAO exists. If the
   * field is still null, the lock on this instance ensures only one BranchDao_Impl is built even
   * when two threads race. Example: threads A and B both see null; A takes the lock and builds the
   * DAO; B then takes the lock, finds the field set, and returns A's object.
   */
  @Override
  public BranchDao branchDao() {
    // Fast path: once the field is set, callers return it without locking. Because the field is
    // volatile, they see the finished object.
    if (_branchDao != null) {
      return _branchDao;
    } else {
      // Locks on this database instance, the same monitor every DAO accessor here uses. Two
      // different DAOs requested at the same moment are therefore built one after the other. The
      // lock is held only for the check and the constructor call.
      synchronized(this) {
        // Second check: another thread may have built the DAO between the unlocked read and taking
        // the lock. Without this check both threads would construct one, the later write would
        // replace the earlier, and callers would end up holding different objects.
        if(_branchDao == null) {
          // The implementation receives this database, so its queries run against this instance.
          _branchDao = new BranchDao_Impl(this);
        }
        // Returned while still holding the lock, so the value is the one just written or found.
        return _branchDao;
      }
    }
  }

  /**
   * Returns the one CashOpnameDao_Impl for this database. After the first call the unlocked read
   * answers. Only a null field leads to taking the instance lock, checking again and constructing.
   */
  @Override
  public CashOpnameDao cashOpnameDao() {
    if (_cashOpnameDao != null) {
      return _cashOpnameDao;
    } else {
      synchronized(this) {
        if(_cashOpnameDao == null) {
          _cashOpnameDao = new CashOpnameDao_Impl(this);
        }
        return _cashOpnameDao;
      }
    }
  }

  /**
   * Returns the shared CustomerDao_Impl. It is created under the instance lock the first time and
   * returned from the volatile field on every later call.
   */
  @Override
  public CustomerDao customerDao() {
    if (_customerDao != null) {
      return _customerDao;
    } else {
      synchronized(this) {
        if(_customerDao == null) {
          _customerDao = new CustomerDao_Impl(this);
        }
        return _customerDao;
      }
    }
  }

  /**
   * Returns the single DisbursementDao_Impl. It uses the same check, lock, check-again and
   * construct sequence as branchDao.
   */
  @Override
  public DisbursementDao disbursementDao() {
    if (_disbursementDao != null) {
      return _disbursementDao;
    } else {
      synchronized(this) {
        if(_disbursementDao == null) {
          _disbursementDao = new DisbursementDao_Impl(this);
        }
        return _disbursementDao;
      }
    }
  }

  /**
   * Returns the single DisbursementDeductionDao_Impl, built under the instance lock on the first
   * request. The fully qualified class name in the constructor call refers to the imported class.
   */
  @Override
  public DisbursementDeductionDao disbursementDeductionDao() {
    if (_disbursementDeductionDao != null) {
      return _disbursementDeductionDao;
    } else {
      synchronized(this) {
        if(_disbursementDeductionDao == null) {
          _disbursementDeductionDao = new com.elnera.crosssellingpublic.data.local.room.DisbursementDeductionDao_Impl(this);
        }
        return _disbursementDeductionDao;
      }
    }
  }

  /**
   * Returns the shared DocumentDao_Impl. Concurrent first calls produce one object because
   * creation happens only inside the synchronized block after a second null check.
   */
  @Override
  public DocumentDao documentDao() {
    if (_documentDao != null) {
      return _documentDao;
    } else {
      synchronized(this) {
        if(_documentDao == null) {
          _documentDao = new DocumentDao_Impl(this);
        }
        return _documentDao;
      }
    }
  }

  /**
   * Returns the shared DocumentFormDao_Impl. It is created on the first call and cached in its
   * volatile field.
   */
  @Override
  public DocumentFormDao documentFormDao() {
    if (_documentFormDao != null) {
      return _documentFormDao;
    } else {
      synchronized(this) {
        if(_documentFormDao == null) {
          _documentFormDao = new DocumentFormDao_Impl(this);
        }
        return _documentFormDao;
      }
    }
  }

  /**
   * Returns the shared DocumentSectionDao_Impl, built once under the lock on this database.
   */
  @Override
  public DocumentSectionDao documentSectionDao() {
    if (_documentSectionDao != null) {
      return _documentSectionDao;
    } else {
      synchronized(this) {
        if(_documentSectionDao == null) {
          _documentSectionDao = new DocumentSectionDao_Impl(this);
        }
        return _documentSectionDao;
      }
    }
  }

  /**
   * Returns the one FaqTemplateDao_Impl. Calls after the first never take the lock.
   */
  @Override
  public FaqTemplateDao faqTemplateDao() {
    if (_faqTemplateDao != null) {
      return _faqTemplateDao;
    } else {
      synchronized(this) {
        if(_faqTemplateDao == null) {
          _faqTemplateDao = new FaqTemplateDao_Impl(this);
        }
        return _faqTemplateDao;
      }
    }
  }

  /**
   * Returns the shared FormDao_Impl. It is constructed lazily, so a caller that never uses forms
   * never pays for building it.
   */
  @Override
  public FormDao formDao() {
    if (_formDao != null) {
      return _formDao;
    } else {
      synchronized(this) {
        if(_formDao == null) {
          _formDao = new FormDao_Impl(this);
        }
        return _formDao;
      }
    }
  }

  /**
   * Returns the single GraduationLoanDisbursementDao_Impl. It is built under the instance lock on
   * first use and cached afterwards.
   */
  @Override
  public GraduationLoanDisbursementDao graduationLoanDisbursementDao() {
    if (_graduationLoanDisbursementDao != null) {
      return _graduationLoanDisbursementDao;
    } else {
      synchronized(this) {
        if(_graduationLoanDisbursementDao == null) {
          _graduationLoanDisbursementDao = new GraduationLoanDisbursementDao_Impl(this);
        }
        return _graduationLoanDisbursementDao;
      }
    }
  }

  /**
   * Returns the single GraduationLoanDisbursementTaskDao_Impl. Its cache is independent of
   * graduationLoanDisbursementDao, so each is created on its own first call.
   */
  @Override
  public GraduationLoanDisbursementTaskDao graduationLoanDisbursementTaskDao() {
    if (_graduationLoanDisbursementTaskDao != null) {
      return _graduationLoanDisbursementTaskDao;
    } else {
      synchronized(this) {
        if(_graduationLoanDisbursementTaskDao == null) {
          _graduationLoanDisbursementTaskDao = new GraduationLoanDisbursementTaskDao_Impl(this);
        }
        return _graduationLoanDisbursementTaskDao;
      }
    }
  }

  /**
   * Returns the shared GroupDao_Impl, created once with the second null check guarding against a
   * racing thread.
   */
  @Override
  public GroupDao groupDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDao_Impl(this);
        }
        return _groupDao;
      }
    }
  }

  /**
   * Returns the shared HomeVisitDao_Impl, built on first request under the instance lock.
   */
  @Override
  public HomeVisitDao homeVisitDao() {
    if (_homeVisitDao != null) {
      return _homeVisitDao;
    } else {
      synchronized(this) {
        if(_homeVisitDao == null) {
          _homeVisitDao = new HomeVisitDao_Impl(this);
        }
        return _homeVisitDao;
      }
    }
  }

  /**
   * Returns the one LoaDataDao_Impl, cached in its volatile field after the first call.
   */
  @Override
  public LoaDataDao loaDataDao() {
    if (_loaDataDao != null) {
      return _loaDataDao;
    } else {
      synchronized(this) {
        if(_loaDataDao == null) {
          _loaDataDao = new LoaDataDao_Impl(this);
        }
        return _loaDataDao;
      }
    }
  }

  /**
   * Returns the single LoanDao_Impl. This is a separate object from the one loanDaoPublic returns.
   */
  @Override
  public LoanDao loanDao() {
    if (_loanDao != null) {
      return _loanDao;
    } else {
      synchronized(this) {
        if(_loanDao == null) {
          _loanDao = new LoanDao_Impl(this);
        }
        return _loanDao;
      }
    }
  }

  /**
   * Returns the single LoanDaoPublic_Impl. It is created and cached independently of loanDao,
   * though both synchronize on the same database instance.
   */
  @Override
  public LoanDaoPublic loanDaoPublic() {
    if (_loanDaoPublic != null) {
      return _loanDaoPublic;
    } else {
      synchronized(this) {
        if(_loanDaoPublic == null) {
          _loanDaoPublic = new LoanDaoPublic_Impl(this);
        }
        return _loanDaoPublic;
      }
    }
  }

  /**
   * Returns the shared LoanMetaBillDao_Impl, built lazily under the lock.
   */
  @Override
  public LoanMetaBillDao loanMetaBillDao() {
    if (_loanMetaBillDao != null) {
      return _loanMetaBillDao;
    } else {
      synchronized(this) {
        if(_loanMetaBillDao == null) {
          _loanMetaBillDao = new LoanMetaBillDao_Impl(this);
        }
        return _loanMetaBillDao;
      }
    }
  }

  /**
   * Returns the shared LocationDao_Impl, created once on first use.
   */
  @Override
  public LocationDao locationDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }

  /**
   * Returns the single MajelisVisitDao_Impl, built under the instance lock the first time it is
   * needed.
   */
  @Override
  public MajelisVisitDao majelisVisitDao() {
    if (_majelisVisitDao != null) {
      return _majelisVisitDao;
    } else {
      synchronized(this) {
        if(_majelisVisitDao == null) {
          _majelisVisitDao = new MajelisVisitDao_Impl(this);
        }
        return _majelisVisitDao;
      }
    }
  }

  /**
   * Returns the shared MiscDao_Impl. It is a different object from miscDaoPublic's.
   */
  @Override
  public MiscDao miscDao() {
    if (_miscDao != null) {
      return _miscDao;
    } else {
      synchronized(this) {
        if(_miscDao == null) {
          _miscDao = new MiscDao_Impl(this);
        }
        return _miscDao;
      }
    }
  }

  /**
   * Returns the shared MiscDaoPublic_Impl, created on its own first call and cached separately
   * from miscDao.
   */
  @Override
  public MiscDaoPublic miscDaoPublic() {
    if (_miscDaoPublic != null) {
      return _miscDaoPublic;
    } else {
      synchronized(this) {
        if(_miscDaoPublic == null) {
          _miscDaoPublic = new MiscDaoPublic_Impl(this);
        }
        return _miscDaoPublic;
      }
    }
  }

  /**
   * Returns the single MitraQualityDao_Impl, built lazily and reused afterwards.
   */
  @Override
  public MitraQualityDao mitraQualityDao() {
    if (_mitraQualityDao != null) {
      return _mitraQualityDao;
    } else {
      synchronized(this) {
        if(_mitraQualityDao == null) {
          _mitraQualityDao = new MitraQualityDao_Impl(this);
        }
        return _mitraQualityDao;
      }
    }
  }

  /**
   * Returns the one MonusDao_Impl, created under the lock on first request.
   */
  @Override
  public MonusDao monusDao() {
    if (_monusDao != null) {
      return _monusDao;
    } else {
      synchronized(this) {
        if(_monusDao == null) {
          _monusDao = new MonusDao_Impl(this);
        }
        return _monusDao;
      }
    }
  }

  /**
   * Returns the one MonusLoanDao_Impl. Its cache is independent of monusDao's.
   */
  @Override
  public MonusLoanDao monusLoanDao() {
    if (_monusLoanDao != null) {
      return _monusLoanDao;
    } else {
      synchronized(this) {
        if(_monusLoanDao == null) {
          _monusLoanDao = new MonusLoanDao_Impl(this);
        }
        return _monusLoanDao;
      }
    }
  }

  /**
   * Returns the shared NotificationDao_Impl, built on first use.
   */
  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  /**
   * Returns the shared OptionFilterDao_Impl, created once under the instance lock.
   */
  @Override
  public OptionFilterDao optionFilterDao() {
    if (_optionFilterDao != null) {
      return _optionFilterDao;
    } else {
      synchronized(this) {
        if(_optionFilterDao == null) {
          _optionFilterDao = new OptionFilterDao_Impl(this);
        }
        return _optionFilterDao;
      }
    }
  }

  /**
   * Returns the single PapaBankDao_Impl, independent of the BankDao_Impl cached for bankDao.
   */
  @Override
  public PapaBankDao papaBankDao() {
    if (_papaBankDao != null) {
      return _papaBankDao;
    } else {
      synchronized(this) {
        if(_papaBankDao == null) {
          _papaBankDao = new PapaBankDao_Impl(this);
        }
        return _papaBankDao;
      }
    }
  }

  /**
   * Returns the shared ParticipantsDao_Impl. It is a different object from
   * participantsDaoPublic's.
   */
  @Override
  public ParticipantsDao participantsDao() {
    if (_participantsDao != null) {
      return _participantsDao;
    } else {
      synchronized(this) {
        if(_participantsDao == null) {
          _participantsDao = new ParticipantsDao_Impl(this);
        }
        return _participantsDao;
      }
    }
  }

  /**
   * Returns the shared ParticipantsDaoPublic_Impl, created and cached separately from
   * participantsDao.
   */
  @Override
  public ParticipantsDaoPublic participantsDaoPublic() {
    if (_participantsDaoPublic != null) {
      return _participantsDaoPublic;
    } else {
      synchronized(this) {
        if(_participantsDaoPublic == null) {
          _participantsDaoPublic = new ParticipantsDaoPublic_Impl(this);
        }
        return _participantsDaoPublic;
      }
    }
  }

  /**
   * Returns the single RepaymentDao_Impl, built lazily under the lock.
   */
  @Override
  public RepaymentDao repaymentDao() {
    if (_repaymentDao != null) {
      return _repaymentDao;
    } else {
      synchronized(this) {
        if(_repaymentDao == null) {
          _repaymentDao = new RepaymentDao_Impl(this);
        }
        return _repaymentDao;
      }
    }
  }

  /**
   * Returns the single RepaymentParticipantDao_Impl, created on its first call.
   */
  @Override
  public RepaymentParticipantDao repaymentParticipantDao() {
    if (_repaymentParticipantDao != null) {
      return _repaymentParticipantDao;
    } else {
      synchronized(this) {
        if(_repaymentParticipantDao == null) {
          _repaymentParticipantDao = new RepaymentParticipantDao_Impl(this);
        }
        return _repaymentParticipantDao;
      }
    }
  }

  /**
   * Returns the one SectionUkValDao_Impl, cached after first construction.
   */
  @Override
  public SectionUkValDao sectionUkValDao() {
    if (_sectionUkValDao != null) {
      return _sectionUkValDao;
    } else {
      synchronized(this) {
        if(_sectionUkValDao == null) {
          _sectionUkValDao = new SectionUkValDao_Impl(this);
        }
        return _sectionUkValDao;
      }
    }
  }

  /**
   * Returns the shared SegmentationDao_Impl, built under the instance lock on first use.
   */
  @Override
  public SegmentationDao segmentationDao() {
    if (_segmentationDao != null) {
      return _segmentationDao;
    } else {
      synchronized(this) {
        if(_segmentationDao == null) {
          _segmentationDao = new SegmentationDao_Impl(this);
        }
        return _segmentationDao;
      }
    }
  }

  /**
   * Returns the single WithdrawalDao_Impl, created once.
   */
  @Override
  public WithdrawalDao withdrawalDao() {
    if (_withdrawalDao != null) {
      return _withdrawalDao;
    } else {
      synchronized(this) {
        if(_withdrawalDao == null) {
          _withdrawalDao = new WithdrawalDao_Impl(this);
        }
        return _withdrawalDao;
      }
    }
  }

  /**
   * Returns the shared SosialisasiDao_Impl, built lazily.
   */
  @Override
  public SosialisasiDao sosialisasiDao() {
    if (_sosialisasiDao != null) {
      return _sosialisasiDao;
    } else {
      synchronized(this) {
        if(_sosialisasiDao == null) {
          _sosialisasiDao = new SosialisasiDao_Impl(this);
        }
        return _sosialisasiDao;
      }
    }
  }

  /**
   * Returns the shared SoskomlapDao_Impl, built lazily and independently of sosialisasiDao.
   */
  @Override
  public SoskomlapDao soskomlapDao() {
    if (_soskomlapDao != null) {
      return _soskomlapDao;
    } else {
      synchronized(this) {
        if(_soskomlapDao == null) {
          _soskomlapDao = new SoskomlapDao_Impl(this);
        }
        return _soskomlapDao;
      }
    }
  }

  /**
   * Returns the one SurpriseVisitDao_Impl, created under the lock the first time.
   */
  @Override
  public SurpriseVisitDao surpriseVisitDao() {
    if (_surpriseVisitDao != null) {
      return _surpriseVisitDao;
    } else {
      synchronized(this) {
        if(_surpriseVisitDao == null) {
          _surpriseVisitDao = new SurpriseVisitDao_Impl(this);
        }
        return _surpriseVisitDao;
      }
    }
  }

  /**
   * Returns the one SurpriseVisitQuestionDao_Impl, cached in its own field.
   */
  @Override
  public SurpriseVisitQuestionDao surpriseVisitQuestionDao() {
    if (_surpriseVisitQuestionDao != null) {
      return _surpriseVisitQuestionDao;
    } else {
      synchronized(this) {
        if(_surpriseVisitQuestionDao == null) {
          _surpriseVisitQuestionDao = new SurpriseVisitQuestionDao_Impl(this);
        }
        return _surpriseVisitQuestionDao;
      }
    }
  }

  /**
   * Returns the one ItemSurpriseVisitDao_Impl. Its cache is separate from the other two
   * surprise-visit DAOs.
   */
  @Override
  public ItemSurpriseVisitDao itemSurpriseVisitDao() {
    if (_itemSurpriseVisitDao != null) {
      return _itemSurpriseVisitDao;
    } else {
      synchronized(this) {
        if(_itemSurpriseVisitDao == null) {
          _itemSurpriseVisitDao = new ItemSurpriseVisitDao_Impl(this);
        }
        return _itemSurpriseVisitDao;
      }
    }
  }

  /**
   * Returns the shared SurveyDao_Impl, built on first use.
   */
  @Override
  public SurveyDao surveyDao() {
    if (_surveyDao != null) {
      return _surveyDao;
    } else {
      synchronized(this) {
        if(_surveyDao == null) {
          _surveyDao = new SurveyDao_Impl(this);
        }
        return _surveyDao;
      }
    }
  }

  /**
   * Returns the shared TaskDao_Impl. It is a different object from the TaskDaoPublic_Impl that
   * taskDaoPublic returns.
   */
  @Override
  public TaskDao taskDao() {
    if (_taskDao != null) {
      return _taskDao;
    } else {
      synchronized(this) {
        if(_taskDao == null) {
          _taskDao = new TaskDao_Impl(this);
        }
        return _taskDao;
      }
    }
  }

  /**
   * Returns the shared TaskDaoPublic_Impl, created and cached separately from taskDao.
   */
  @Override
  public TaskDaoPublic taskDaoPublic() {
    if (_taskDaoPublic != null) {
      return _taskDaoPublic;
    } else {
      synchronized(this) {
        if(_taskDaoPublic == null) {
          _taskDaoPublic = new TaskDaoPublic_Impl(this);
        }
        return _taskDaoPublic;
      }
    }
  }

  /**
   * Returns the single UkDao_Impl, built lazily under the instance lock.
   */
  @Override
  public UkDao ukDao() {
    if (_ukDao != null) {
      return _ukDao;
    } else {
      synchronized(this) {
        if(_ukDao == null) {
          _ukDao = new UkDao_Impl(this);
        }
        return _ukDao;
      }
    }
  }

  /**
   * Builds the tracker that tells observers which tables changed. It is not active until onOpen
   * passes it an open connection through internalInitInvalidationTracker.
   */
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Empty, with capacity 0. No table is mapped to a shadow table, and these CREATE statements
    // declare no full-text tables that would need one.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty. No view names are mapped onto base tables, so observers are notified only through the
    // base table names listed below.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These 69 names are the only tables whose writes notify observers. A table missing from this
    // list can still be queried and written, but observable queries on it would not refresh after
    // changes. Renaming an entity's table without updating this name has the same effect. Names
    // must match the table names exactly as declared on the entities.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","Survey","Group","FormModel","Section","Validation","FormOptions","Condition","Operation","Loan","Task","Miscellaneous","Agent","Province","City","District","SectionUkVal","SubDistrict","Branch","Participants","LoaData","FaqTemplate","NotificationEntity","SurpriseVisitQuestionEntity","ItemSurpriseVisit","Disbursement","DisbursementDetail","DisbursementContract","GraduationLoanDisbursement","GraduationLoanDisbursementContract","GraduationLoanDisbursementTask","Uk","SectionUk","CashOpname","Document","DocumentSection","DocumentForm","MonusLoan","AgentMonitoringEntity","GroupAgentMonitoring","Soskomlap","SoskomlapParticipant","HomeVisitEntity","UkValRevampEntity","UkValQuizEntity","Sosialisasi","SosialisasiPicInfo","Bank","MitraQualityEntity","DisbursementDeduction","OptionFilterEntity","RepaymentEntity","RepaymentParticipantEntity","SurpriseVisit","Monus","MvTask","MvParticipant","MvMetaBill","MvBillInfo","MvTaskWorking","MvParticipantWorking","UploadFileTasks","LoanMetaBill","CustomerEntity","HomeVisitTaskSession","PapaBank","Segmentation","UserLocation","Withdrawal");
  }

  /**
   * Returns the single UkValRevampDao_Impl. It is created under the instance lock on first use and
   * kept apart from ukValQuizDao's object.
   */
  @Override
  public UkValRevampDao ukValRevampDao() {
    if (_ukValRevampDao != null) {
      return _ukValRevampDao;
    } else {
      synchronized(this) {
        if(_ukValRevampDao == null) {
          _ukValRevampDao = new UkValRevampDao_Impl(this);
        }
        return _ukValRevampDao;
      }
    }
  }

  /**
   * Returns the single UkValQuizDao_Impl, built lazily.
   */
  @Override
  public UkValQuizDao ukValQuizDao() {
    if (_ukValQuizDao != null) {
      return _ukValQuizDao;
    } else {
      synchronized(this) {
        if(_ukValQuizDao == null) {
          _ukValQuizDao = new UkValQuizDao_Impl(this);
        }
        return _ukValQuizDao;
      }
    }
  }

  /**
   * Returns the shared UploadFileDao_Impl, created once.
   */
  @Override
  public UploadFileDao uploadFileDao() {
    if (_uploadFileDao != null) {
      return _uploadFileDao;
    } else {
      synchronized(this) {
        if(_uploadFileDao == null) {
          _uploadFileDao = new UploadFileDao_Impl(this);
        }
        return _uploadFileDao;
      }
    }
  }

  /**
   * Returns the shared UserDao_Impl, built under the lock the first time it is asked for.
   */
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * Returns the shared UserLocationDao_Impl, created on first use.
   */
  @Override
  public UserLocationDao userLocationDao() {
    if (_userLocationDao != null) {
      return _userLocationDao;
    } else {
      synchronized(this) {
        if(_userLocationDao == null) {
          _userLocationDao = new UserLocationDao_Impl(this);
        }
        return _userLocationDao;
      }
    }
  }

  /**
   * Room calls this with the spec instances built from getRequiredAutoMigrationSpecs. Since that
   * set is empty, the map argument is not read and no migrations are returned. Moving between
   * versions therefore relies only on what the builder is given.
   */
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  /**
   * Returns the shared AgentDao_Impl with the same lazy, locked creation as the accessors above.
   */
  @Override
  public AgentDao agentDao() {
    if (_agentDao != null) {
      return _agentDao;
    } else {
      synchronized(this) {
        if(_agentDao == null) {
          _agentDao = new AgentDao_Impl(this);
        }
        return _agentDao;
      }
    }
  }

  /**
   * Empties every table that the invalidation tracker names, leaving the schema in place.
   */
  @Override
  public void clearAllTables() {
    // The table names match the tracker list one for one and in the same order. A table left out
    // here would keep its rows after clearAllTables while the others are emptied.
    // room_master_table is not named, so the stored identity survives a clear.
    super.performClear(false, "User","Survey","Group","FormModel","Section","Validation","FormOptions","Condition","Operation","Loan","Task","Miscellaneous","Agent","Province","City","District","SectionUkVal","SubDistrict","Branch","Participants","LoaData","FaqTemplate","NotificationEntity","SurpriseVisitQuestionEntity","ItemSurpriseVisit","Disbursement","DisbursementDetail","DisbursementContract","GraduationLoanDisbursement","GraduationLoanDisbursementContract","GraduationLoanDisbursementTask","Uk","SectionUk","CashOpname","Document","DocumentSection","DocumentForm","MonusLoan","AgentMonitoringEntity","GroupAgentMonitoring","Soskomlap","SoskomlapParticipant","HomeVisitEntity","UkValRevampEntity","UkValQuizEntity","Sosialisasi","SosialisasiPicInfo","Bank","MitraQualityEntity","DisbursementDeduction","OptionFilterEntity","RepaymentEntity","RepaymentParticipantEntity","SurpriseVisit","Monus","MvTask","MvParticipant","MvMetaBill","MvBillInfo","MvTaskWorking","MvParticipantWorking","UploadFileTasks","LoanMetaBill","CustomerEntity","HomeVisitTaskSession","PapaBank","Segmentation","UserLocation","Withdrawal");
  }

    /**
     * Returns the object Room uses when it opens the database file. It carries the schema version,
     * the identity strings, and the callbacks that create, drop, check and prepare the tables.
     * Room calls these callbacks itself; within this class, only validateRemainingTables is called
     * directly, from onValidateSchema.
     */
    @Override
    @NonNull
    protected RoomOpenDelegate createOpenDelegate() {
        // Version 68 is compared with the version stored in the file to decide whether to create,
        // migrate or just open. The first string is the same value createAllTables writes into
        // room_master_table, which Room reads back on later opens to confirm the file was built
        // for this schema. A stored value equal to the second string is also accepted.
        final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(68, "b13c93949b5f5b0b45a1fca77e7a6aa8", "cd624decbdefca39c2d56125ff9a7a25") {
            // Builds every table, both unique indices and the room_master_table row when Room
            // creates a new file. Every statement uses IF NOT EXISTS, so running it again over
            // existing tables leaves them and their rows alone. The column definitions here must
            // agree with the descriptions in onValidateSchema, or the check after a migration
            // fails for that table.
            @Override
            public void createAllTables(@NonNull SQLiteConnection connection) {
                // User: id is a nullable INTEGER and the sole primary key, which makes it an alias
                // for SQLite's rowid. A row inserted with a null id gets an assigned integer,
                // usually one more than the largest id, for example 8 when the largest is 7. Every
                // other column accepts null.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER, `token` TEXT, `employeeId` TEXT, `username` TEXT, `fullname` TEXT, `picUrl` TEXT, `branchId` INTEGER, `branchName` TEXT, `regionId` INTEGER, `regionName` TEXT, `branchLocation` TEXT, `role` TEXT, `hasFingerprint` INTEGER, `areaName` TEXT, `createdAt` TEXT, `passwordExpiryDate` TEXT, `islandName` TEXT, `areaId` INTEGER, PRIMARY KEY(`id`))");
                // Survey: keyed by uuid, a TEXT column marked NOT NULL, so each survey needs a
                // uuid. A second row with the same uuid is rejected unless the insert names a
                // conflict policy. The numeric id column is an ordinary nullable column, not the
                // key, and creditScoreValue is the only REAL column.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Survey` (`id` INTEGER, `branchId` INTEGER, `groupId` INTEGER, `agentId` INTEGER, `uuid` TEXT NOT NULL, `fullname` TEXT, `creditScoreGrade` TEXT, `creditScoreValue` REAL, `raw` TEXT, `isMigrate` INTEGER, `isApprove` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `deletedAt` TEXT, `highRiskId` INTEGER, `stage` TEXT, `borrowerConsent` INTEGER, `actualLocation` TEXT, `localTaskId` INTEGER, `taskStatus` TEXT, `progress` INTEGER, `validationRaw` TEXT, `isOcr` INTEGER, `isLoadNik` INTEGER, `isSppjSigned` INTEGER, `sppjUrl` TEXT, `isUseExistingUUID` INTEGER, `loanCycle` INTEGER, `isNetworkAvailable` INTEGER, `isUseServerSurveyId` INTEGER, `isHaveDigiSign` INTEGER, `branchImplementDigiSign` INTEGER, `isHasDigiSignPj` INTEGER, PRIMARY KEY(`uuid`))");
                // Group is backquoted because GROUP is an SQL keyword; without the quotes this
                // statement and every query naming the table would fail to parse. id is INTEGER
                // NOT NULL and the primary key, and lat and lng are REAL.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Group` (`id` INTEGER NOT NULL, `name` TEXT, `scheduleDay` TEXT, `scheduleTime` TEXT, `lat` REAL, `lng` REAL, `createdAt` TEXT, `updatedAt` TEXT, `deletedAt` TEXT, `type` TEXT, `moderatorId` INTEGER, `members` TEXT, `agentId` INTEGER, `status` TEXT, `moderatorName` TEXT, PRIMARY KEY(`id`))");
                // FormModel: one row per formType, a non-null TEXT key. model, sections and
                // version are nullable TEXT.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `FormModel` (`formType` TEXT NOT NULL, `model` TEXT, `sections` TEXT, `version` TEXT, PRIMARY KEY(`formType`))");
                // Section: key is the non-null TEXT primary key. fields and sections are nullable
                // TEXT, and validated, showMessage and splitSection are nullable INTEGER columns.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Section` (`fields` TEXT, `sections` TEXT, `key` TEXT NOT NULL, `title` TEXT, `type` TEXT, `description` TEXT, `icon` TEXT, `validated` INTEGER, `showMessage` INTEGER, `splitSection` INTEGER, PRIMARY KEY(`key`))");
                // Validation: id is INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL. SQLite assigns ids
                // on insert and, because of AUTOINCREMENT, never reissues an id it has handed out
                // before, even after that row is deleted; the highest value is tracked in
                // sqlite_sequence. The column for a default value is spelled _default.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Validation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `required` INTEGER, `exactLength` INTEGER, `minLength` INTEGER, `maxLength` INTEGER, `_default` TEXT, `conditions` TEXT NOT NULL, `minValue` INTEGER)");
                // FormOptions: key is the TEXT primary key. label and value are also NOT NULL, so
                // an insert missing either one fails with a constraint error.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `FormOptions` (`label` TEXT NOT NULL, `value` TEXT NOT NULL, `labelSecond` TEXT, `valueSecond` TEXT, `key` TEXT NOT NULL, `parentValue` TEXT, `options` TEXT, PRIMARY KEY(`key`))");
                // Condition: an AUTOINCREMENT id plus two nullable TEXT columns, value and
                // operations.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Condition` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` TEXT, `operations` TEXT)");
                // Operation: the same key form as Condition, with three nullable TEXT columns:
                // operand, operator and comparator.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Operation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `operand` TEXT, `operator` TEXT, `comparator` TEXT)");
                // Loan is the widest table, with 76 columns, keyed by an INTEGER NOT NULL id.
                // Money-like columns such as plafond, installment and outstandingAmount are
                // INTEGER, but amount is TEXT and rate is REAL, so code reading these must expect
                // different types.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Loan` (`id` INTEGER NOT NULL, `borrowerId` INTEGER, `subgroup` TEXT, `customerNumber` TEXT, `purpose` TEXT, `urlPic1` TEXT, `urlPic2` TEXT, `tenor` INTEGER, `rate` REAL, `installment` INTEGER, `plafond` INTEGER, `stage` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `deletedAt` TEXT, `loanType` TEXT, `unpaidPARCount` INTEGER, `installmentSaving` INTEGER, `installmentAmountDue` INTEGER, `installmentPaidAmount` INTEGER, `installmentPaidCount` INTEGER, `groupId` INTEGER, `loanPeriod` INTEGER, `borrowerDelegationId` INTEGER, `representativeDetail` TEXT, `frequency` INTEGER, `paidInstallment` INTEGER, `partialRepayment` INTEGER, `reason` INTEGER, `installmentId` INTEGER, `installmentSavingId` INTEGER, `privyUrl` TEXT, `privyDocToken` TEXT, `amount` TEXT, `outstandingAmount` INTEGER, `earlyEndAmount` INTEGER, `earlyEndAmountFraudLoan` INTEGER, `maxFrequencyLeft` INTEGER, `failedInstallment` INTEGER, `isUKValidated` INTEGER, `isLWK` INTEGER, `isUPK` INTEGER, `presenceLoan` TEXT, `loanTypeOrder` INTEGER, `paymentMethod` TEXT, `isPaid` INTEGER NOT NULL, `oldPaidFrequency` INTEGER, `listImagePath` TEXT, `isGracePeriod` INTEGER NOT NULL, `endEarlyUnroundedAmount` INTEGER, `loaDoc` TEXT, `isEligibleDigitallySigned` INTEGER, `idCardNo` TEXT, `isFetchBiometric` INTEGER, `isCashlessDisburse` INTEGER, `photoClientHouseUrl` TEXT, `isEligibleHomeVisit` INTEGER, `ineligibleHomeVisitReason` TEXT, `paylaterAmount` INTEGER, `paylaterLateFee` INTEGER, `paylaterDueDate` TEXT, `isPayLater` INTEGER, `isNextBilling` INTEGER, `reasonPartnerCondition` TEXT, `reasonBusinessCondition` TEXT, `reasonPartnersAbilityToPay` TEXT, `paymentLocation` TEXT, `isEligiblePeldin` INTEGER, `address` TEXT, `kelurahan` TEXT, `kecamatan` TEXT, `city` TEXT, `province` TEXT, `nationality` TEXT, `zipcode` TEXT, `tags` TEXT, PRIMARY KEY(`id`))");
                // Task: id is an AUTOINCREMENT key over 50 columns. schedules, participants and
                // statusHistory are single TEXT columns rather than separate tables, so each row
                // carries its own copy of them.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Task` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `assigneeType` TEXT, `assigneeId` INTEGER, `targetType` TEXT, `targetId` INTEGER, `startDateTime` TEXT, `endDateTime` TEXT, `scheduledLocation` TEXT, `actualLocation` TEXT, `isLocationMatched` INTEGER, `actualDateTime` TEXT, `status` TEXT NOT NULL, `schedules` TEXT, `participants` TEXT, `statusHistory` TEXT, `createdAt` TEXT, `creatorType` TEXT, `creatorId` INTEGER, `updatedAt` TEXT, `deletedAt` TEXT, `address` TEXT, `isAbsenAll` INTEGER, `isKetuaAll` INTEGER, `isSignAll` INTEGER, `isTaskSuccess` INTEGER, `isTaskNew` INTEGER, `isQuestionDone` INTEGER, `isJadwalDone` INTEGER, `uuid` TEXT, `gagalDropping` INTEGER, `totalPencairan` INTEGER, `formtr` TEXT, `expiryDateTime` TEXT, `borrowerName` TEXT, `borrowerAddress` TEXT, `borrowerJobAddress` TEXT, `borrowerAddressGeotagging` TEXT, `borrowerJobAddressGeotagging` TEXT, `majelisName` TEXT, `plafond` INTEGER, `photoKTP` TEXT, `photoKTPPJ` TEXT, `photoKK` TEXT, `rejectedCause` TEXT, `documentId` INTEGER, `validationStage` TEXT, `isSchedulePlan` INTEGER NOT NULL, `tags` TEXT, `score` INTEGER)");
                // Miscellaneous: an INTEGER NOT NULL id key plus 13 nullable columns, all TEXT
                // except radius.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Miscellaneous` (`id` INTEGER NOT NULL, `uk` TEXT, `loaVersion` TEXT, `radius` INTEGER, `currentDate` TEXT, `loanTypePriority` TEXT, `faq` TEXT, `tips` TEXT, `aplusGuidance` TEXT, `imageConfiguration` TEXT, `termAndCondition` TEXT, `tncCashlessDisburse` TEXT, `tncAwfCashlessDisburse` TEXT, `tncAwfJointFinancing` TEXT, PRIMARY KEY(`id`))");
                // Agent: INTEGER NOT NULL id key; lat and lng are REAL, and the remaining columns
                // are nullable TEXT or INTEGER.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Agent` (`id` INTEGER NOT NULL, `picUrl` TEXT, `role` TEXT, `lng` REAL, `hasFingerprint` INTEGER, `fullname` TEXT, `lat` REAL, PRIMARY KEY(`id`))");
                // Province: both columns are NOT NULL, so every row needs an id and a name.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Province` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // City: provinceId is a NOT NULL INTEGER, but no FOREIGN KEY clause ties it to
                // Province, so SQLite accepts a city whose provinceId matches no province.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `City` (`id` INTEGER NOT NULL, `provinceId` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // District: cityId likewise has no foreign key to City; all three columns are NOT
                // NULL.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `District` (`id` INTEGER NOT NULL, `cityId` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // SectionUkVal: key is the TEXT primary key and surveyOwnerId must be non-null.
                // Only key is unique, so two surveys cannot both own a section row with the same
                // key.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SectionUkVal` (`icon` TEXT, `key` TEXT NOT NULL, `surveyOwnerId` INTEGER NOT NULL, `title` TEXT, `type` TEXT, `validationStatus` TEXT, PRIMARY KEY(`key`))");
                // SubDistrict: all four columns, zipCode included, are NOT NULL; districtId has no
                // foreign key to District.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SubDistrict` (`id` INTEGER NOT NULL, `districtId` INTEGER NOT NULL, `name` TEXT NOT NULL, `zipCode` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Branch: a nullable INTEGER id key, so an insert with a null id gets an assigned
                // rowid. tellers and managers are TEXT.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Branch` (`id` INTEGER, `name` TEXT, `managerId` INTEGER, `managerName` TEXT, `tellers` TEXT, `managers` TEXT, PRIMARY KEY(`id`))");
                // Participants: an INTEGER NOT NULL id key with 29 nullable columns. taskId is a
                // plain column with no foreign key to Task, so deleting a task leaves its
                // participant rows in place.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Participants` (`id` INTEGER NOT NULL, `taskId` INTEGER, `participantType` TEXT, `participantId` INTEGER, `presence` INTEGER, `causeOfAbsence` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `isSignMatch` INTEGER, `status` TEXT, `formTRUrl` TEXT, `isFormTrUploaded` INTEGER, `isEligibleTanpaAngsuran` INTEGER, `isEligibleCair` INTEGER, `isFaceMatched` INTEGER, `isFaceUploaded` INTEGER, `faceUrl` TEXT, `facePath` TEXT, `isMortalityUploaded` INTEGER, `mortalityUrl` TEXT, `mortalityPath` TEXT, `isSignatureUploaded` INTEGER, `signatureUrl` TEXT, `signaturePath` TEXT, `neobankDate` TEXT, `deathDate` TEXT, `dropOutForm` TEXT, `isQrMatched` INTEGER, `paymentChannel` TEXT, `tags` TEXT, PRIMARY KEY(`id`))");
                // LoaData: one row per loanId, a nullable INTEGER key that SQLite fills in when an
                // insert gives null.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `LoaData` (`loanId` INTEGER, `templateType` TEXT, `data` TEXT, `isAgreement` INTEGER, PRIMARY KEY(`loanId`))");
                // FaqTemplate: a nullable INTEGER id key plus three TEXT columns.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `FaqTemplate` (`id` INTEGER, `type` TEXT, `version` TEXT, `template` TEXT, PRIMARY KEY(`id`))");
                // NotificationEntity: id is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL. A
                // null id on insert is still replaced by the next sequence value, so stored rows
                // always have an id.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `NotificationEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `description` TEXT, `date` TEXT, `isRead` INTEGER, `taskType` TEXT)");
                // SurpriseVisitQuestionEntity: one form per taskType, both NOT NULL TEXT. Storing
                // a second form for the same taskType conflicts on the key.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SurpriseVisitQuestionEntity` (`taskType` TEXT NOT NULL, `form` TEXT NOT NULL, PRIMARY KEY(`taskType`))");
                // ItemSurpriseVisit: keyed by visitId, a NOT NULL TEXT column; taskId and groupId
                // are plain nullable INTEGER columns.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ItemSurpriseVisit` (`visitId` TEXT NOT NULL, `taskId` INTEGER, `taskType` TEXT, `targetName` TEXT, `groupId` INTEGER, `isQuestionDone` INTEGER, `isLocationMatched` INTEGER, `isCheckInDone` INTEGER, `raw` TEXT, `location` TEXT, `imgPath` TEXT, `address` TEXT, `reason` TEXT, PRIMARY KEY(`visitId`))");
                // Disbursement: keyed by taskId (INTEGER NOT NULL), so there is at most one
                // disbursement row per task. radius, cashHandover and both plafond totals are
                // INTEGER.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Disbursement` (`taskId` INTEGER NOT NULL, `groupName` TEXT, `numberOfParticipants` INTEGER, `totalPlafond` INTEGER, `status` TEXT, `actualLocation` TEXT, `scheduledLocation` TEXT, `isLocationMatched` INTEGER, `actualDateTime` TEXT, `address` TEXT, `cashHandover` INTEGER, `reason` TEXT, `isHandover` INTEGER, `isDisbursementDone` INTEGER, `handoverReason` TEXT, `branchName` TEXT, `agentName` TEXT, `radius` INTEGER, `totalPlafondDeducted` INTEGER, `updatedAt` TEXT, PRIMARY KEY(`taskId`))");
                // DisbursementDetail: one row per loanId. taskId links it to a Disbursement row
                // only by value, with no foreign key, and all 42 other columns may be null.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DisbursementDetail` (`loanId` INTEGER NOT NULL, `taskId` INTEGER, `participantId` INTEGER, `subGroup` TEXT, `groupName` TEXT, `status` TEXT, `remark` TEXT, `disbursementDate` TEXT, `causeOfAbsence` TEXT, `reason` TEXT, `isLoaUploaded` INTEGER, `loaDocumentUrl` TEXT, `fullName` TEXT, `plafond` INTEGER, `isModerator` INTEGER, `isUKValidated` INTEGER, `isLWK` INTEGER, `isUPK` INTEGER, `convertStatus` TEXT, `akadPath` TEXT, `blurThreshold` INTEGER, `isAutoArchive` INTEGER, `isEligibleDisburse` INTEGER, `isFaceMatched` INTEGER, `facePath` TEXT, `faceUrl` TEXT, `isFaceUploaded` INTEGER, `loaDoc` TEXT, `isEligibleDigitallySigned` INTEGER, `idCardNo` TEXT, `isTnCApproved` INTEGER, `isCashlessDisburse` INTEGER, `isQrMatched` INTEGER, `isCrowdFunding` INTEGER, `disbLivePhotoUrl` TEXT, `disbLivePhotoLocation` TEXT, `disbLivePhotoTime` TEXT, `loanType` TEXT, `installment` INTEGER, `mitraPhoto` TEXT, `isAgreement` INTEGER, `plafondDeducted` INTEGER, `stage` TEXT, PRIMARY KEY(`loanId`))");
                // DisbursementContract: id is an AUTOINCREMENT key declared after loanId, and
                // column order has no bearing on the key. Many rows may share one loanId, since
                // loanId is neither unique nor indexed.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DisbursementContract` (`loanId` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `path` TEXT)");
                // GraduationLoanDisbursement: keyed by taskId; pendingAttemptsRemaining and
                // pendingAttemptsMax are nullable INTEGER columns with no CHECK relating them.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `GraduationLoanDisbursement` (`taskId` INTEGER NOT NULL, `loanId` INTEGER, `participantId` INTEGER, `fullName` TEXT, `plafond` INTEGER, `loaDocumentUrl` TEXT, `disbLivePhotoUrl` TEXT, `disbursementStatus` TEXT, `taskStatus` TEXT, `reason` TEXT, `disbursementDate` TEXT, `convertStatus` TEXT, `contractPath` TEXT, `blurThreshold` INTEGER, `actualLocation` TEXT, `scheduledLocation` TEXT, `actualDateTime` TEXT, `isLocationMatched` INTEGER, `isLoaUploaded` INTEGER, `assigneeName` TEXT, `radius` INTEGER, `validationStage` TEXT, `address` TEXT, `pendingAttemptsRemaining` INTEGER, `pendingAttemptsMax` INTEGER, `isPendingable` INTEGER, `branchName` TEXT, PRIMARY KEY(`taskId`))");
                // GraduationLoanDisbursementContract has the same three columns and key form as
                // DisbursementContract, kept as its own table.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `GraduationLoanDisbursementContract` (`loanId` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `path` TEXT)");
                // GraduationLoanDisbursementTask: keyed by taskId. It shares many column names
                // with GraduationLoanDisbursement, adds suppFileUrl, and has no SQL link to that
                // table.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `GraduationLoanDisbursementTask` (`taskId` INTEGER NOT NULL, `loanId` INTEGER, `participantId` INTEGER, `fullName` TEXT, `plafond` INTEGER, `taskStatus` TEXT, `scheduledLocation` TEXT, `assigneeName` TEXT, `radius` INTEGER, `validationStage` TEXT, `address` TEXT, `pendingAttemptsRemaining` INTEGER, `pendingAttemptsMax` INTEGER, `isPendingable` INTEGER, `branchName` TEXT, `suppFileUrl` TEXT, PRIMARY KEY(`taskId`))");
                // Uk: like Survey, keyed by a NOT NULL TEXT uuid, with id as an ordinary nullable
                // column.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Uk` (`id` INTEGER, `branchId` INTEGER, `actualDateTime` TEXT, `groupId` INTEGER, `agentId` INTEGER, `uuid` TEXT NOT NULL, `fullname` TEXT, `workingStatus` TEXT, `cstripChanged` INTEGER, `creditScoreGrade` TEXT, `creditScoreValue` REAL, `actualLocation` TEXT, `loanCycle` INTEGER, `isTaskNew` INTEGER, `raw` TEXT, `isNetworkAvailable` INTEGER, `isUseServerSurveyId` INTEGER, `isOcr` INTEGER, `updatedAt` TEXT, PRIMARY KEY(`uuid`))");
                // SectionUk: an AUTOINCREMENT id key. Unlike in SectionUkVal, key here is a
                // nullable ordinary column, so several rows may share a key, for example one per
                // uuidOwner.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SectionUk` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `icon` TEXT, `key` TEXT, `uuidOwner` TEXT, `title` TEXT, `type` TEXT, `isCompleted` INTEGER)");
                // CashOpname: one row per taskId, with the details held in a single TEXT column.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `CashOpname` (`taskId` INTEGER NOT NULL, `cashOpnameDetails` TEXT, `taskType` TEXT, PRIMARY KEY(`taskId`))");
                // Document: keyed by taskId. plafond is TEXT here, while Loan, Task and the
                // disbursement tables store plafond as INTEGER.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Document` (`taskId` INTEGER NOT NULL, `loanId` INTEGER, `assigneeId` INTEGER, `workingStatus` TEXT, `expiryDateTime` TEXT, `plafond` TEXT, `name` TEXT, `address` TEXT, `majelisName` TEXT, `url` TEXT, `actualDateTime` TEXT, `isLocationMatched` INTEGER, `actualLocation` TEXT, `scheduledLocation` TEXT, `isMandatoryFieldFilled` INTEGER, `isFileUploaded` INTEGER, `updatedAt` TEXT, `borrowerJobAddress` TEXT, `borrowerJobAddressGeotagging` TEXT, PRIMARY KEY(`taskId`))");
                // DocumentSection: a nullable AUTOINCREMENT id key; many sections may carry the
                // same taskId.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DocumentSection` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `taskId` INTEGER, `key` TEXT, `title` TEXT, `description` TEXT, `path` TEXT, `isMandatory` INTEGER, `isCompleted` INTEGER)");
                // DocumentForm: id is an INTEGER NOT NULL key without AUTOINCREMENT. When the
                // highest row is deleted, its id can be handed out again by a later insert that
                // leaves id to SQLite.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DocumentForm` (`id` INTEGER NOT NULL, `key` TEXT, `title` TEXT, `description` TEXT, `isMandatory` INTEGER, PRIMARY KEY(`id`))");
                // MonusLoan: the INTEGER NOT NULL id key is declared second, after actualDateTime;
                // its place in the column list has no effect on which column is the key.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `MonusLoan` (`actualDateTime` TEXT, `id` INTEGER NOT NULL, `plafond` INTEGER, `borrowerName` TEXT, `groupName` TEXT, `groupId` INTEGER, `sector` TEXT, `clientAddress` TEXT, `clientJobAddress` TEXT, `clientGeotagging` TEXT, `clientJobGeotagging` TEXT, `clientPhoto` TEXT, `clientJobPhoto` TEXT, `chosenLocation` TEXT, `radius` INTEGER, `livePhotoReasonPoint` INTEGER, `livePhotoUrl` TEXT, `livePhotoReason` TEXT, `isCheckInDone` INTEGER, `isLocationMatched` INTEGER, `raw` TEXT, `eligibleSVPostDisb` INTEGER, `phoneNumber` TEXT, `disbursementDate` TEXT, `isRawFilled` INTEGER, PRIMARY KEY(`id`))");
                // AgentMonitoringEntity: a nullable INTEGER agentId key. groups is a TEXT column
                // with no SQL link to GroupAgentMonitoring.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `AgentMonitoringEntity` (`agentId` INTEGER, `agentName` TEXT, `areaId` INTEGER, `areaName` TEXT, `regionId` INTEGER, `regionName` TEXT, `branchId` INTEGER, `branchName` TEXT, `groups` TEXT, PRIMARY KEY(`agentId`))");
                // GroupAgentMonitoring: a nullable INTEGER groupId key, with name, address and
                // location as TEXT.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `GroupAgentMonitoring` (`groupId` INTEGER, `groupName` TEXT, `groupAddress` TEXT, `location` TEXT, PRIMARY KEY(`groupId`))");
                // Soskomlap: taskId is a nullable AUTOINCREMENT key, so a row inserted without a
                // taskId gets a new one from sqlite_sequence. participantAmount is TEXT.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Soskomlap` (`taskId` INTEGER PRIMARY KEY AUTOINCREMENT, `sosialisasiId` INTEGER, `agentId` INTEGER, `branchId` INTEGER, `areaId` INTEGER, `taskType` TEXT, `targetType` TEXT, `targetId` INTEGER, `groupName` TEXT, `startDate` TEXT, `startTime` TEXT, `endTime` TEXT, `actualLocation` TEXT, `photoPath` TEXT, `base64` TEXT, `picInfo` TEXT, `workingStatus` TEXT, `message` TEXT, `updatedAt` TEXT, `participantAmount` TEXT)");
                // SoskomlapParticipant: an INTEGER NOT NULL id key. taskId refers to Soskomlap
                // only by value, so deleting a Soskomlap row leaves its participants in place.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SoskomlapParticipant` (`id` INTEGER NOT NULL, `taskId` INTEGER, `uuid` TEXT, `idCardNo` TEXT, `name` TEXT, `phoneNumber` TEXT, `startDate` TEXT, `startTime` TEXT, `endTime` TEXT, `chosenPos` INTEGER, `isCompleted` INTEGER, `isPic` INTEGER, `isSelfService` INTEGER, PRIMARY KEY(`id`))");
                // HomeVisitEntity: keyed by taskId; checkInProblemId and isSchedulePlan are NOT
                // NULL besides the key. radius is REAL here, while Miscellaneous, Disbursement,
                // MonusLoan and the graduation-loan tables store it as INTEGER.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `HomeVisitEntity` (`taskId` INTEGER NOT NULL, `loanId` INTEGER, `status` TEXT, `assigneeId` INTEGER, `borrowerName` TEXT, `actualDateTime` TEXT, `scheduleLocation` TEXT, `targetType` TEXT, `targetId` INTEGER, `address` TEXT, `actualLocation` TEXT, `radius` REAL, `isLocationMatched` INTEGER, `checkInProblem` TEXT, `checkInProblemId` INTEGER NOT NULL, `isPresence` INTEGER, `isPresenceBorrowerRelative` INTEGER, `presenceBorrowerRelative` TEXT, `paidInstallment` INTEGER, `partialInstallment` INTEGER, `installmentType` TEXT, `paymentMethod` TEXT, `dropOutForm` TEXT, `reason` TEXT, `parReason` TEXT, `frequency` INTEGER, `cashOpname` TEXT, `photoClientHouseUrl` TEXT, `borrowerPic` TEXT, `isSchedulePlan` INTEGER NOT NULL, `validationAddress` TEXT, `validationBussiness` TEXT, `validationAbilityPay` TEXT, `updatedAt` TEXT, `tags` TEXT, PRIMARY KEY(`taskId`))");
                // UkValRevampEntity: keyed by taskId with 36 nullable columns, including several
                // file paths and URLs stored as TEXT.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `UkValRevampEntity` (`taskId` INTEGER NOT NULL, `actualDateTime` TEXT, `chosenLocationType` TEXT, `homeAddress` TEXT, `homeLocation` TEXT, `workAddress` TEXT, `workLocation` TEXT, `isCheckInDone` INTEGER, `isLocationMatched` INTEGER, `reason` TEXT, `livePhoto` TEXT, `actualLocation` TEXT, `radius` INTEGER, `scheduledLocation` TEXT, `isValidationDone` INTEGER, `formUkVal` TEXT, `isValidationInProgress` INTEGER, `isFormDone` INTEGER, `formFPPM` TEXT, `isFormSigned` INTEGER, `signedFormUrl` TEXT, `isEligible` INTEGER, `fppmTemplateUrl` TEXT, `fppmSignatureFilePath` TEXT, `isHaveDigiSign` INTEGER, `branchImplementDigiSign` INTEGER, `formTR` TEXT, `isQuestionUpkDone` INTEGER, `fullName` TEXT, `groupName` TEXT, `surveyId` INTEGER, `fppmMitraPath` TEXT, `fppmPjPath` TEXT, `fppmPjSignatureFilePath` TEXT, `isHasDigiSignPj` INTEGER, `status` TEXT, `updatedAt` TEXT, PRIMARY KEY(`taskId`))");
                // UkValQuizEntity: id, title and description are NOT NULL; answer and isAnswered
                // may be null.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `UkValQuizEntity` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `answer` INTEGER, `isAnswered` INTEGER, PRIMARY KEY(`id`))");
                // Sosialisasi: taskId is the nullable AUTOINCREMENT key. There is also a separate
                // TEXT column named id that is not a key and need not be unique.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Sosialisasi` (`taskId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT, `socializationId` INTEGER, `agentId` INTEGER, `areaName` TEXT, `numberParticipant` INTEGER, `scheduleDate` TEXT, `startTime` TEXT, `endTime` TEXT, `actualLocation` TEXT, `actualDateTime` TEXT, `photoPath` TEXT, `komLapParticipant` INTEGER, `komLapDate` TEXT, `komLapTime` TEXT, `status` TEXT, `message` TEXT, `updatedAt` TEXT)");
                // SosialisasiPicInfo: an AUTOINCREMENT id; taskId links to Sosialisasi only by
                // value.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SosialisasiPicInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `taskId` INTEGER, `picNumber` INTEGER, `picName` TEXT, `picPhone` TEXT)");
                // Bank: a nullable INTEGER id key without AUTOINCREMENT, and the same three TEXT
                // columns as PapaBank.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Bank` (`id` INTEGER, `bankName` TEXT, `bankCode` TEXT, `midtransCode` TEXT, PRIMARY KEY(`id`))");
                // MitraQualityEntity: the key column is named index, an SQL keyword, so it must
                // stay backquoted here and in every query.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `MitraQualityEntity` (`index` INTEGER NOT NULL, `label` TEXT, `currentNumber` REAL, `isPercentage` INTEGER, PRIMARY KEY(`index`))");
                // DisbursementDeduction: one deduction TEXT per loanId; loanId is the nullable
                // INTEGER key.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DisbursementDeduction` (`loanId` INTEGER, `deduction` TEXT, PRIMARY KEY(`loanId`))");
                // OptionFilterEntity: the AUTOINCREMENT key is the backquoted index column, while
                // id is an ordinary nullable INTEGER, so two rows may carry the same id.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `OptionFilterEntity` (`index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER, `name` TEXT, `parentId` INTEGER, `type` TEXT, `bmId` INTEGER)");
                // RepaymentEntity: one row per taskId; lastSync and updatedAt are TEXT.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `RepaymentEntity` (`taskId` INTEGER NOT NULL, `workingStatus` TEXT, `actualLocation` TEXT, `isLocationMatched` INTEGER, `actualDateTime` TEXT, `updatedAt` TEXT, `lastSync` TEXT, PRIMARY KEY(`taskId`))");
                // RepaymentParticipantEntity: an INTEGER NOT NULL id key. reason is INTEGER here,
                // as in Loan, while Disbursement, HomeVisitEntity, Withdrawal and others store
                // reason as TEXT.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `RepaymentParticipantEntity` (`id` INTEGER NOT NULL, `taskId` INTEGER, `isQrMatched` INTEGER, `isPresence` INTEGER, `causeOfAbsence` TEXT, `paidInstallment` INTEGER, `representativeDetail` TEXT, `partialRepayment` INTEGER, `reason` INTEGER, `frequency` INTEGER, `failedInstallment` INTEGER, `presenceLoan` TEXT, `isPaid` INTEGER, `isPayLater` INTEGER, `reasonPartnerCondition` TEXT, `reasonBusinessCondition` TEXT, `reasonPartnersAbilityToPay` TEXT, `paymentLocation` TEXT, `mortalityPath` TEXT, `isMortalityUploaded` INTEGER, `deathDate` TEXT, `dropOutForm` TEXT, `facePath` TEXT, `isFaceMatched` INTEGER, `isFaceUploaded` INTEGER, `paymentType` TEXT, `mortalityUrl` TEXT, `faceUrl` TEXT, `tags` TEXT, `delegationCustomerNumber` TEXT, PRIMARY KEY(`id`))");
                // SurpriseVisit: one workingStatus and workingUpdatedAt per taskId.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SurpriseVisit` (`taskId` INTEGER NOT NULL, `workingStatus` TEXT, `workingUpdatedAt` TEXT, PRIMARY KEY(`taskId`))");
                // Monus: one status per taskId, kept apart from MonusLoan, which is keyed by id.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Monus` (`taskId` INTEGER NOT NULL, `status` TEXT, `updatedAt` TEXT, PRIMARY KEY(`taskId`))");
                // MvTask: a nullable INTEGER id key. It is the parent that MvParticipant rows
                // reference through their foreign key.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `MvTask` (`id` INTEGER, `type` TEXT, `assigneeId` INTEGER, `assigneeType` TEXT, `targetId` INTEGER, `targetType` TEXT, `incomingStatus` TEXT, `startDateTime` TEXT, `endDateTime` TEXT, `scheduledLocation` TEXT, `incomingUpdatedAt` TEXT, `participants` TEXT, `message` TEXT, `tags` TEXT, `score` INTEGER, PRIMARY KEY(`id`))");
                // MvParticipant: taskId references MvTask(id) with ON DELETE CASCADE, so once
                // onOpen enables foreign keys, deleting an MvTask deletes its participants, and
                // that in turn reaches their bills. ON UPDATE NO ACTION makes changing a
                // still-referenced MvTask id fail. A taskId matching no MvTask is rejected on
                // insert; a null taskId is allowed.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `MvParticipant` (`id` INTEGER, `taskId` INTEGER, `participantType` TEXT, `borrowerId` INTEGER, `customerNumber` TEXT, `updatedAt` TEXT, `parCount` INTEGER, `paymentChannel` TEXT NOT NULL, `metaBill` TEXT, `tags` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`taskId`) REFERENCES `MvTask`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // MvMetaBill: an AUTOINCREMENT id; participantId references MvParticipant(id) with
                // cascading delete. The TEXT column named billInfo is separate from the MvBillInfo
                // table.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `MvMetaBill` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `participantId` INTEGER, `scheduledAmountValue` REAL, `scheduledAmountCurrency` TEXT, `paidAmountValue` REAL, `totalArrearsAmountValue` REAL, `totalArrearsAmountCurrency` TEXT, `scheduledAt` TEXT, `updatedAt` TEXT, `billInfo` TEXT, FOREIGN KEY(`participantId`) REFERENCES `MvParticipant`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // MvBillInfo: metaBillId references MvMetaBill(id) with cascading delete,
                // completing the chain from MvTask to MvParticipant to MvMetaBill to MvBillInfo.
                // loanId, scheduledAmount and scheduledAt are NOT NULL.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `MvBillInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `metaBillId` INTEGER, `loanId` INTEGER NOT NULL, `scheduledAmount` REAL NOT NULL, `scheduledAt` TEXT NOT NULL, FOREIGN KEY(`metaBillId`) REFERENCES `MvMetaBill`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // MvTaskWorking: a nullable INTEGER id key. It is the parent of
                // MvParticipantWorking and has no SQL link to MvTask.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `MvTaskWorking` (`id` INTEGER, `workingStatus` TEXT, `workingUpdatedAt` TEXT, `participants` TEXT, `actualLocation` TEXT, PRIMARY KEY(`id`))");
                // MvParticipantWorking: taskId references MvTaskWorking(id) with cascading delete,
                // so removing a working task also removes its working participants while foreign
                // keys are on.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `MvParticipantWorking` (`id` INTEGER, `taskId` INTEGER, `borrowerId` INTEGER, `customerNumber` TEXT, `presence` INTEGER, `reason` TEXT, `listLoanAmount` TEXT, `entrustCash` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`taskId`) REFERENCES `MvTaskWorking`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // UploadFileTasks: an AUTOINCREMENT id. taskId here is TEXT rather than INTEGER,
                // and retryCount is NOT NULL, so every queued row must start with a count.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `UploadFileTasks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taskId` TEXT NOT NULL, `pathName` TEXT NOT NULL, `pathFile` TEXT NOT NULL, `contentType` TEXT NOT NULL, `targetFolder` TEXT, `callbackType` TEXT, `handlerCallback` TEXT, `retryCount` INTEGER NOT NULL, `uniqueId` TEXT, `capturedAt` TEXT, `errorMessage` TEXT, `uploadMode` TEXT)");
                // Unique index on uniqueId. Since uniqueId may be null and SQLite treats nulls as
                // distinct, any number of rows may have no uniqueId. Two rows with the same
                // non-null value make the second insert fail unless a conflict policy applies.
                SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_UploadFileTasks_uniqueId` ON `UploadFileTasks` (`uniqueId`)");
                // LoanMetaBill: an INTEGER NOT NULL id key. Many of its column names also appear
                // on Loan, but the two tables are not linked in SQL.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `LoanMetaBill` (`id` INTEGER NOT NULL, `borrowerId` INTEGER, `customerNumber` TEXT, `installmentPaidCount` INTEGER, `paidInstallment` INTEGER, `installmentSaving` INTEGER, `unpaidPARCount` INTEGER, `outstandingAmount` INTEGER, `earlyEndAmount` INTEGER, `earlyEndAmountFraudLoan` INTEGER, `isEligiblePeldin` INTEGER, `maxFrequencyLeft` INTEGER, `isEligibleHomeVisit` INTEGER, `ineligibleHomeVisitReason` TEXT, `isEligibleDigitallySigned` INTEGER, PRIMARY KEY(`id`))");
                // CustomerEntity: the key is a NOT NULL TEXT column named id, unlike the INTEGER
                // ids in most other tables. syncVersion is INTEGER.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `CustomerEntity` (`id` TEXT NOT NULL, `name` TEXT, `address` TEXT, `ktpKelurahan` TEXT, `ktpKecamatan` TEXT, `legalId` TEXT, `photoPerson` TEXT, `photoPersonBuss` TEXT, `photoHome` TEXT, `geoTagHome` TEXT, `geotagBusiness` TEXT, `jobLocation` TEXT, `syncVersion` INTEGER, PRIMARY KEY(`id`))");
                // HomeVisitTaskSession: two columns, a NOT NULL id key and a nullable isSchedule.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `HomeVisitTaskSession` (`id` INTEGER NOT NULL, `isSchedule` INTEGER, PRIMARY KEY(`id`))");
                // PapaBank: the same columns as Bank, but its id is AUTOINCREMENT, so ids of
                // deleted rows are never reissued here, unlike in Bank.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `PapaBank` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bankName` TEXT, `bankCode` TEXT, `midtransCode` TEXT)");
                // Segmentation: an AUTOINCREMENT id, with slug, name, type and updatedAt all NOT
                // NULL.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Segmentation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `slug` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `updatedAt` TEXT NOT NULL)");
                // Unique index on slug. Because slug is NOT NULL, every row needs one and no two
                // rows may share it, so re-inserting a known slug fails unless a conflict policy
                // replaces or skips the row.
                SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_Segmentation_slug` ON `Segmentation` (`slug`)");
                // UserLocation: an AUTOINCREMENT id with REAL latitude and longitude and a TEXT
                // timestamp. Newer rows always get larger ids than any earlier one.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `UserLocation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL, `longitude` REAL, `timestamp` TEXT)");
                // Withdrawal: one row per taskId; cashHandover is INTEGER and urlSlip is TEXT.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Withdrawal` (`taskId` INTEGER NOT NULL, `actualDateTime` TEXT, `actualLocation` TEXT, `scheduledLocation` TEXT, `isLocationMatched` INTEGER, `cashHandover` INTEGER, `urlSlip` TEXT, `reason` TEXT, `status` TEXT, `updatedAt` TEXT, PRIMARY KEY(`taskId`))");
                // Room's bookkeeping table. It is not in the tracker or clear lists, and
                // dropAllTables does not drop it.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity string under the fixed row id 42. INSERT OR REPLACE
                // overwrites that row if it already exists, so the table keeps a single row with
                // this id. The string must equal the first string passed to RoomOpenDelegate
                // above.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b13c93949b5f5b0b45a1fca77e7a6aa8')");
            }

            // Drops each of the 69 tables by name, in creation order, with IF EXISTS so an already
            // missing table is skipped instead of raising an error. room_master_table is left in
            // place. Room calls this when it discards the schema and rebuilds it instead of
            // migrating.
            @Override
            public void dropAllTables(@NonNull SQLiteConnection connection) {
                // Each drop also removes that table's rows; the unique indices on UploadFileTasks
                // and Segmentation go with their tables.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `User`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Survey`");
                // The backquotes are needed here as in the CREATE statement, because GROUP is a
                // keyword.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Group`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `FormModel`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Section`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Validation`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `FormOptions`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Condition`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Operation`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Loan`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Task`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Miscellaneous`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Agent`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Province`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `City`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `District`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SectionUkVal`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SubDistrict`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Branch`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Participants`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `LoaData`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `FaqTemplate`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `NotificationEntity`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SurpriseVisitQuestionEntity`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ItemSurpriseVisit`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Disbursement`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DisbursementDetail`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DisbursementContract`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `GraduationLoanDisbursement`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `GraduationLoanDisbursementContract`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `GraduationLoanDisbursementTask`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Uk`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SectionUk`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `CashOpname`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Document`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DocumentSection`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DocumentForm`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `MonusLoan`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `AgentMonitoringEntity`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `GroupAgentMonitoring`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Soskomlap`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SoskomlapParticipant`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `HomeVisitEntity`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `UkValRevampEntity`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `UkValQuizEntity`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Sosialisasi`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SosialisasiPicInfo`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Bank`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `MitraQualityEntity`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DisbursementDeduction`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `OptionFilterEntity`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `RepaymentEntity`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `RepaymentParticipantEntity`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SurpriseVisit`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Monus`");
                // If foreign keys are on, dropping MvTask first deletes its rows implicitly, which
                // cascades into MvParticipant and below before those tables are dropped in turn.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `MvTask`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `MvParticipant`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `MvMetaBill`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `MvBillInfo`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `MvTaskWorking`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `MvParticipantWorking`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `UploadFileTasks`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `LoanMetaBill`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `CustomerEntity`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `HomeVisitTaskSession`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `PapaBank`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Segmentation`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `UserLocation`");
                // Withdrawal is the last table; the order matches createAllTables and the tracker
                // list.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Withdrawal`");
            }

            // Empty: a new file gets only the tables, the indices and the master row, with no data
            // rows in any table.
            @Override
            public void onCreate(@NonNull SQLiteConnection connection) {
            }

            // Runs on every open of the database, after creation or migration.
            @Override
            public void onOpen(@NonNull SQLiteConnection connection) {
                SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
                // Starts the invalidation tracker on this connection, so writes to the tables
                // named in createInvalidationTracker reach observers. No change notifications are
                // delivered until this runs.
                SuperDatabase_Impl.this.internalInitInvalidationTracker(connection);
            }

            // Called before any migration runs.
            @Override
            public void onPreMigrate(@NonNull SQLiteConnection connection) {
                // Removes Room's full-text sync triggers before migrating. The CREATE statements
                // in this class declare no full-text tables.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            // Empty: beyond the schema check Room performs, nothing runs after a migration.
            @Override
            public void onPostMigrate(@NonNull SQLiteConnection connection) {
            }

            // Compares each table in the opened file with the expected shape, one table at a time
            // in creation order, and returns a failure for the first table that differs, with both
            // descriptions. Checking stops at the first mismatch, so later tables are not
            // examined. The work is split in two: tables up to RepaymentEntity are checked here,
            // and the rest in validateRemainingTables.
            @Override
            @NonNull
            public RoomOpenDelegate.ValidationResult onValidateSchema(@NonNull SQLiteConnection connection) {
                // Expected shape of User. Each column entry gives the name, the declared type, a
                // not-null flag, and the position in the primary key, where 0 means not part of
                // the key. The default value is null for every column in this class. The 18 passed
                // to the map is only an initial capacity, equal to the column count.
                final Map<String, TableInfo.Column> _columnsUser = new HashMap<>(18);
                // id: INTEGER, nullable, key position 1. This matches PRIMARY KEY(`id`) without
                // NOT NULL in the CREATE statement.
                _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("employeeId", new TableInfo.Column("employeeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("fullname", new TableInfo.Column("fullname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("picUrl", new TableInfo.Column("picUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("branchId", new TableInfo.Column("branchId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("branchName", new TableInfo.Column("branchName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("regionId", new TableInfo.Column("regionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("regionName", new TableInfo.Column("regionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("branchLocation", new TableInfo.Column("branchLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("hasFingerprint", new TableInfo.Column("hasFingerprint", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("areaName", new TableInfo.Column("areaName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("passwordExpiryDate", new TableInfo.Column("passwordExpiryDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("islandName", new TableInfo.Column("islandName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("areaId", new TableInfo.Column("areaId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // User has no foreign keys or indices, so both sets stay empty. An existing User
                // table with a foreign key not listed here would count as a mismatch.
                final Set<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesUser = new HashSet<>(0);
                final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
                // Reads the live table's columns, foreign keys and indices through the connection.
                // A missing table yields a description with no columns, which cannot equal the
                // expected one.
                final TableInfo _existingUser = TableInfo.read(connection, "User");
                // Equality covers the table name, every column's properties, the foreign keys and
                // the indices. An extra or missing column is enough to fail.
                if (!_infoUser.equals(_existingUser)) {
                    // The message gives the table name and the entity class name in parentheses,
                    // then the expected and found descriptions, so a failure log shows which
                    // property differs.
                    return new RoomOpenDelegate.ValidationResult(false, "User(com.elnera.superapppublic.data.local.entity.User).\n Expected:\n" + _infoUser + "\n Found:\n" + _existingUser);
                }
                // Survey expects 33 columns. id has key position 0 here because it is an ordinary
                // column, not part of the key.
                final Map<String, TableInfo.Column> _columnsSurvey = new HashMap<>(33);
                _columnsSurvey.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurvey.put("branchId", new TableInfo.Column("branchId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurvey.put("groupId", new TableInfo.Column("groupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurvey.put("agentId", new TableInfo.Column("agentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // uuid is flagged not-null and is key position 1, matching `uuid` TEXT NOT NULL
                // with PRIMARY KEY(`uuid`).
                _columnsSurvey.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurvey.put("fullname", new TableInfo.Column("fullname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurvey.put("creditScoreGrade", new TableInfo.Column("creditScoreGrade", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurvey.put("creditScoreValue", new TableInfo.Column("creditScoreValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurvey.put("raw", new TableInfo.Column("raw", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurvey.put("isMigrate", new TableInfo.Column("isMigrate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurvey.put("isApprove", new TableInfo.Column("isApprove", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurvey.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurvey.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurvey.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurvey.put("highRiskId", new TableInfo.Column("highRiskId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurvey.put("stage", new TableInfo.Column("stage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurvey.put("borrowerConsent", new TableInfo.Column("borrowerConsent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurvey.put("actualLocation", new TableInfo.Column("actualLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurvey.put("localTaskId", new TableInfo.Column("localTaskId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurvey.put("taskStatus", new TableInfo.Column("taskStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurvey.put("progress", new TableInfo.Column("progress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurvey.put("validationRaw", new TableInfo.Column("validationRaw", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurvey.put("isOcr", new TableInfo.Column("isOcr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurvey.put("isLoadNik", new TableInfo.Column("isLoadNik", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurvey.put("isSppjSigned", new TableInfo.Column("isSppjSigned", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurvey.put("sppjUrl", new TableInfo.Column("sppjUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurvey.put("isUseExistingUUID", new TableInfo.Column("isUseExistingUUID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurvey.put("loanCycle", new TableInfo.Column("loanCycle", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurvey.put("isNetworkAvailable", new TableInfo.Column("isNetworkAvailable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurvey.put("isUseServerSurveyId", new TableInfo.Column("isUseServerSurveyId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurvey.put("isHaveDigiSign", new TableInfo.Column("isHaveDigiSign", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurvey.put("branchImplementDigiSign", new TableInfo.Column("branchImplementDigiSign", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurvey.put("isHasDigiSignPj", new TableInfo.Column("isHasDigiSignPj", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysSurvey = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesSurvey = new HashSet<>(0);
                final TableInfo _infoSurvey = new TableInfo("Survey", _columnsSurvey, _foreignKeysSurvey, _indicesSurvey);
                final TableInfo _existingSurvey = TableInfo.read(connection, "Survey");
                if (!_infoSurvey.equals(_existingSurvey)) {
                    return new RoomOpenDelegate.ValidationResult(false, "Survey(com.elnera.superapppublic.data.local.entity.Survey).\n Expected:\n" + _infoSurvey + "\n Found:\n" + _existingSurvey);
                }
                // Group expects 15 columns, with no foreign keys or indices.
                final Map<String, TableInfo.Column> _columnsGroup = new HashMap<>(15);
                // id is both not-null and key position 1, because its CREATE line declares INTEGER
                // NOT NULL and PRIMARY KEY(`id`).
                _columnsGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroup.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroup.put("scheduleDay", new TableInfo.Column("scheduleDay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroup.put("scheduleTime", new TableInfo.Column("scheduleTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroup.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroup.put("lng", new TableInfo.Column("lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroup.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroup.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroup.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroup.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroup.put("moderatorId", new TableInfo.Column("moderatorId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroup.put("members", new TableInfo.Column("members", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroup.put("agentId", new TableInfo.Column("agentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroup.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroup.put("moderatorName", new TableInfo.Column("moderatorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysGroup = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesGroup = new HashSet<>(0);
                final TableInfo _infoGroup = new TableInfo("Group", _columnsGroup, _foreignKeysGroup, _indicesGroup);
                final TableInfo _existingGroup = TableInfo.read(connection, "Group");
                if (!_infoGroup.equals(_existingGroup)) {
                    return new RoomOpenDelegate.ValidationResult(false, "Group(com.elnera.superapppublic.data.local.entity.Group).\n Expected:\n" + _infoGroup + "\n Found:\n" + _existingGroup);
                }
                // FormModel: formType is the not-null key. A file whose FormModel lacks, say, the
                // version column fails here.
                final Map<String, TableInfo.Column> _columnsFormModel = new HashMap<>(4);
                _columnsFormModel.put("formType", new TableInfo.Column("formType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormModel.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormModel.put("sections", new TableInfo.Column("sections", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormModel.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysFormModel = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesFormModel = new HashSet<>(0);
                final TableInfo _infoFormModel = new TableInfo("FormModel", _columnsFormModel, _foreignKeysFormModel, _indicesFormModel);
                final TableInfo _existingFormModel = TableInfo.read(connection, "FormModel");
                if (!_infoFormModel.equals(_existingFormModel)) {
                    return new RoomOpenDelegate.ValidationResult(false, "FormModel(com.elnera.ukpublic.data.local.entities.FormModel).\n Expected:\n" + _infoFormModel + "\n Found:\n" + _existingFormModel);
                }
                // Section: key is the not-null key at position 1, and the other nine columns are
                // nullable. The map holds columns in CREATE order, but the comparison ignores
                // order.
                final Map<String, TableInfo.Column> _columnsSection = new HashMap<>(10);
                _columnsSection.put("fields", new TableInfo.Column("fields", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSection.put("sections", new TableInfo.Column("sections", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSection.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSection.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSection.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSection.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSection.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSection.put("validated", new TableInfo.Column("validated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSection.put("showMessage", new TableInfo.Column("showMessage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSection.put("splitSection", new TableInfo.Column("splitSection", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysSection = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesSection = new HashSet<>(0);
                final TableInfo _infoSection = new TableInfo("Section", _columnsSection, _foreignKeysSection, _indicesSection);
                final TableInfo _existingSection = TableInfo.read(connection, "Section");
                if (!_infoSection.equals(_existingSection)) {
                    return new RoomOpenDelegate.ValidationResult(false, "Section(com.elnera.ukpublic.data.local.entities.Section).\n Expected:\n" + _infoSection + "\n Found:\n" + _existingSection);
                }
                // Validation: id is flagged not-null because its CREATE line says NOT NULL.
                // AUTOINCREMENT itself is not part of this description.
                final Map<String, TableInfo.Column> _columnsValidation = new HashMap<>(8);
                _columnsValidation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsValidation.put("required", new TableInfo.Column("required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsValidation.put("exactLength", new TableInfo.Column("exactLength", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsValidation.put("minLength", new TableInfo.Column("minLength", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsValidation.put("maxLength", new TableInfo.Column("maxLength", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsValidation.put("_default", new TableInfo.Column("_default", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // conditions is the one non-key column flagged not-null.
                _columnsValidation.put("conditions", new TableInfo.Column("conditions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsValidation.put("minValue", new TableInfo.Column("minValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysValidation = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesValidation = new HashSet<>(0);
                final TableInfo _infoValidation = new TableInfo("Validation", _columnsValidation, _foreignKeysValidation, _indicesValidation);
                final TableInfo _existingValidation = TableInfo.read(connection, "Validation");
                if (!_infoValidation.equals(_existingValidation)) {
                    return new RoomOpenDelegate.ValidationResult(false, "Validation(com.elnera.ukpublic.data.local.entities.Validation).\n Expected:\n" + _infoValidation + "\n Found:\n" + _existingValidation);
                }
                // FormOptions expects seven columns with key at position 1.
                final Map<String, TableInfo.Column> _columnsFormOptions = new HashMap<>(7);
                // label and value are flagged not-null. A file where label allowed null would fail
                // on that flag alone.
                _columnsFormOptions.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormOptions.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormOptions.put("labelSecond", new TableInfo.Column("labelSecond", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormOptions.put("valueSecond", new TableInfo.Column("valueSecond", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormOptions.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormOptions.put("parentValue", new TableInfo.Column("parentValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormOptions.put("options", new TableInfo.Column("options", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysFormOptions = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesFormOptions = new HashSet<>(0);
                final TableInfo _infoFormOptions = new TableInfo("FormOptions", _columnsFormOptions, _foreignKeysFormOptions, _indicesFormOptions);
                final TableInfo _existingFormOptions = TableInfo.read(connection, "FormOptions");
                if (!_infoFormOptions.equals(_existingFormOptions)) {
                    return new RoomOpenDelegate.ValidationResult(false, "FormOptions(com.elnera.ukpublic.data.local.entities.FormOptions).\n Expected:\n" + _infoFormOptions + "\n Found:\n" + _existingFormOptions);
                }
                // Condition: id is the not-null key; value and operations are nullable.
                final Map<String, TableInfo.Column> _columnsCondition = new HashMap<>(3);
                _columnsCondition.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCondition.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCondition.put("operations", new TableInfo.Column("operations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysCondition = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesCondition = new HashSet<>(0);
                final TableInfo _infoCondition = new TableInfo("Condition", _columnsCondition, _foreignKeysCondition, _indicesCondition);
                final TableInfo _existingCondition = TableInfo.read(connection, "Condition");
                if (!_infoCondition.equals(_existingCondition)) {
                    return new RoomOpenDelegate.ValidationResult(false, "Condition(com.elnera.ukpublic.data.local.entities.Condition).\n Expected:\n" + _infoCondition + "\n Found:\n" + _existingCondition);
                }
                // Operation: four columns, with id as the not-null key.
                final Map<String, TableInfo.Column> _columnsOperation = new HashMap<>(4);
                _columnsOperation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOperation.put("operand", new TableInfo.Column("operand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOperation.put("operator", new TableInfo.Column("operator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOperation.put("comparator", new TableInfo.Column("comparator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysOperation = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesOperation = new HashSet<>(0);
                final TableInfo _infoOperation = new TableInfo("Operation", _columnsOperation, _foreignKeysOperation, _indicesOperation);
                final TableInfo _existingOperation = TableInfo.read(connection, "Operation");
                if (!_infoOperation.equals(_existingOperation)) {
                    return new RoomOpenDelegate.ValidationResult(false, "Operation(com.elnera.ukpublic.data.local.entities.Operation).\n Expected:\n" + _infoOperation + "\n Found:\n" + _existingOperation);
                }
                // Loan expects 76 columns. A file missing any one of them fails this check.
                final Map<String, TableInfo.Column> _columnsLoan = new HashMap<>(76);
                _columnsLoan.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("borrowerId", new TableInfo.Column("borrowerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("subgroup", new TableInfo.Column("subgroup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("customerNumber", new TableInfo.Column("customerNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("purpose", new TableInfo.Column("purpose", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("urlPic1", new TableInfo.Column("urlPic1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("urlPic2", new TableInfo.Column("urlPic2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("tenor", new TableInfo.Column("tenor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("rate", new TableInfo.Column("rate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("installment", new TableInfo.Column("installment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("plafond", new TableInfo.Column("plafond", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("stage", new TableInfo.Column("stage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("loanType", new TableInfo.Column("loanType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("unpaidPARCount", new TableInfo.Column("unpaidPARCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("installmentSaving", new TableInfo.Column("installmentSaving", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("installmentAmountDue", new TableInfo.Column("installmentAmountDue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("installmentPaidAmount", new TableInfo.Column("installmentPaidAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("installmentPaidCount", new TableInfo.Column("installmentPaidCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("groupId", new TableInfo.Column("groupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("loanPeriod", new TableInfo.Column("loanPeriod", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("borrowerDelegationId", new TableInfo.Column("borrowerDelegationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("representativeDetail", new TableInfo.Column("representativeDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("frequency", new TableInfo.Column("frequency", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("paidInstallment", new TableInfo.Column("paidInstallment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("partialRepayment", new TableInfo.Column("partialRepayment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("reason", new TableInfo.Column("reason", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("installmentId", new TableInfo.Column("installmentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("installmentSavingId", new TableInfo.Column("installmentSavingId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("privyUrl", new TableInfo.Column("privyUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("privyDocToken", new TableInfo.Column("privyDocToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("outstandingAmount", new TableInfo.Column("outstandingAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("earlyEndAmount", new TableInfo.Column("earlyEndAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("earlyEndAmountFraudLoan", new TableInfo.Column("earlyEndAmountFraudLoan", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("maxFrequencyLeft", new TableInfo.Column("maxFrequencyLeft", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("failedInstallment", new TableInfo.Column("failedInstallment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("isUKValidated", new TableInfo.Column("isUKValidated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("isLWK", new TableInfo.Column("isLWK", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("isUPK", new TableInfo.Column("isUPK", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("presenceLoan", new TableInfo.Column("presenceLoan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("loanTypeOrder", new TableInfo.Column("loanTypeOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("paymentMethod", new TableInfo.Column("paymentMethod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // isPaid is one of only two non-key Loan columns flagged not-null.
                _columnsLoan.put("isPaid", new TableInfo.Column("isPaid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("oldPaidFrequency", new TableInfo.Column("oldPaidFrequency", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("listImagePath", new TableInfo.Column("listImagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // isGracePeriod is the other not-null column; a file where it allows null fails
                // this check.
                _columnsLoan.put("isGracePeriod", new TableInfo.Column("isGracePeriod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("endEarlyUnroundedAmount", new TableInfo.Column("endEarlyUnroundedAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("loaDoc", new TableInfo.Column("loaDoc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("isEligibleDigitallySigned", new TableInfo.Column("isEligibleDigitallySigned", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("idCardNo", new TableInfo.Column("idCardNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("isFetchBiometric", new TableInfo.Column("isFetchBiometric", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("isCashlessDisburse", new TableInfo.Column("isCashlessDisburse", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("photoClientHouseUrl", new TableInfo.Column("photoClientHouseUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("isEligibleHomeVisit", new TableInfo.Column("isEligibleHomeVisit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("ineligibleHomeVisitReason", new TableInfo.Column("ineligibleHomeVisitReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("paylaterAmount", new TableInfo.Column("paylaterAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("paylaterLateFee", new TableInfo.Column("paylaterLateFee", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("paylaterDueDate", new TableInfo.Column("paylaterDueDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("isPayLater", new TableInfo.Column("isPayLater", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("isNextBilling", new TableInfo.Column("isNextBilling", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("reasonPartnerCondition", new TableInfo.Column("reasonPartnerCondition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("reasonBusinessCondition", new TableInfo.Column("reasonBusinessCondition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("reasonPartnersAbilityToPay", new TableInfo.Column("reasonPartnersAbilityToPay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("paymentLocation", new TableInfo.Column("paymentLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("isEligiblePeldin", new TableInfo.Column("isEligiblePeldin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("kelurahan", new TableInfo.Column("kelurahan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("kecamatan", new TableInfo.Column("kecamatan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("province", new TableInfo.Column("province", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("nationality", new TableInfo.Column("nationality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("zipcode", new TableInfo.Column("zipcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysLoan = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesLoan = new HashSet<>(0);
                final TableInfo _infoLoan = new TableInfo("Loan", _columnsLoan, _foreignKeysLoan, _indicesLoan);
                final TableInfo _existingLoan = TableInfo.read(connection, "Loan");
                if (!_infoLoan.equals(_existingLoan)) {
                    return new RoomOpenDelegate.ValidationResult(false, "Loan(com.elnera.superapppublic.data.local.entity.Loan).\n Expected:\n" + _infoLoan + "\n Found:\n" + _existingLoan);
                }
                // Task expects 50 columns with id at key position 1.
                final Map<String, TableInfo.Column> _columnsTask = new HashMap<>(50);
                _columnsTask.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // type is flagged not-null, matching `type` TEXT NOT NULL.
                _columnsTask.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("assigneeType", new TableInfo.Column("assigneeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("assigneeId", new TableInfo.Column("assigneeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("targetType", new TableInfo.Column("targetType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("targetId", new TableInfo.Column("targetId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("startDateTime", new TableInfo.Column("startDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("endDateTime", new TableInfo.Column("endDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("scheduledLocation", new TableInfo.Column("scheduledLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("actualLocation", new TableInfo.Column("actualLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("isLocationMatched", new TableInfo.Column("isLocationMatched", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("actualDateTime", new TableInfo.Column("actualDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // status is also not-null.
                _columnsTask.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("schedules", new TableInfo.Column("schedules", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("participants", new TableInfo.Column("participants", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("statusHistory", new TableInfo.Column("statusHistory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("creatorType", new TableInfo.Column("creatorType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("creatorId", new TableInfo.Column("creatorId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("isAbsenAll", new TableInfo.Column("isAbsenAll", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("isKetuaAll", new TableInfo.Column("isKetuaAll", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("isSignAll", new TableInfo.Column("isSignAll", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("isTaskSuccess", new TableInfo.Column("isTaskSuccess", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("isTaskNew", new TableInfo.Column("isTaskNew", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("isQuestionDone", new TableInfo.Column("isQuestionDone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("isJadwalDone", new TableInfo.Column("isJadwalDone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("gagalDropping", new TableInfo.Column("gagalDropping", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("totalPencairan", new TableInfo.Column("totalPencairan", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("formtr", new TableInfo.Column("formtr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("expiryDateTime", new TableInfo.Column("expiryDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("borrowerName", new TableInfo.Column("borrowerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("borrowerAddress", new TableInfo.Column("borrowerAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("borrowerJobAddress", new TableInfo.Column("borrowerJobAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("borrowerAddressGeotagging", new TableInfo.Column("borrowerAddressGeotagging", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("borrowerJobAddressGeotagging", new TableInfo.Column("borrowerJobAddressGeotagging", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("majelisName", new TableInfo.Column("majelisName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("plafond", new TableInfo.Column("plafond", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("photoKTP", new TableInfo.Column("photoKTP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("photoKTPPJ", new TableInfo.Column("photoKTPPJ", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("photoKK", new TableInfo.Column("photoKK", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("rejectedCause", new TableInfo.Column("rejectedCause", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("documentId", new TableInfo.Column("documentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("validationStage", new TableInfo.Column("validationStage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // isSchedulePlan is the last not-null Task column. HomeVisitEntity has an
                // isSchedulePlan column with the same flag.
                _columnsTask.put("isSchedulePlan", new TableInfo.Column("isSchedulePlan", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTask.put("score", new TableInfo.Column("score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysTask = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesTask = new HashSet<>(0);
                final TableInfo _infoTask = new TableInfo("Task", _columnsTask, _foreignKeysTask, _indicesTask);
                final TableInfo _existingTask = TableInfo.read(connection, "Task");
                if (!_infoTask.equals(_existingTask)) {
                    return new RoomOpenDelegate.ValidationResult(false, "Task(com.elnera.superapppublic.data.local.entity.Task).\n Expected:\n" + _infoTask + "\n Found:\n" + _existingTask);
                }
                // Miscellaneous: 14 columns, with id as the not-null key.
                final Map<String, TableInfo.Column> _columnsMiscellaneous = new HashMap<>(14);
                _columnsMiscellaneous.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiscellaneous.put("uk", new TableInfo.Column("uk", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiscellaneous.put("loaVersion", new TableInfo.Column("loaVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiscellaneous.put("radius", new TableInfo.Column("radius", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiscellaneous.put("currentDate", new TableInfo.Column("currentDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiscellaneous.put("loanTypePriority", new TableInfo.Column("loanTypePriority", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiscellaneous.put("faq", new TableInfo.Column("faq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiscellaneous.put("tips", new TableInfo.Column("tips", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiscellaneous.put("aplusGuidance", new TableInfo.Column("aplusGuidance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiscellaneous.put("imageConfiguration", new TableInfo.Column("imageConfiguration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiscellaneous.put("termAndCondition", new TableInfo.Column("termAndCondition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiscellaneous.put("tncCashlessDisburse", new TableInfo.Column("tncCashlessDisburse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiscellaneous.put("tncAwfCashlessDisburse", new TableInfo.Column("tncAwfCashlessDisburse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiscellaneous.put("tncAwfJointFinancing", new TableInfo.Column("tncAwfJointFinancing", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysMiscellaneous = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesMiscellaneous = new HashSet<>(0);
                final TableInfo _infoMiscellaneous = new TableInfo("Miscellaneous", _columnsMiscellaneous, _foreignKeysMiscellaneous, _indicesMiscellaneous);
                final TableInfo _existingMiscellaneous = TableInfo.read(connection, "Miscellaneous");
                if (!_infoMiscellaneous.equals(_existingMiscellaneous)) {
                    return new RoomOpenDelegate.ValidationResult(false, "Miscellaneous(com.elnera.superapppublic.data.local.entity.Miscellaneous).\n Expected:\n" + _infoMiscellaneous + "\n Found:\n" + _existingMiscellaneous);
                }
                // Agent: seven columns. lat and lng are compared as REAL, so a file that stored
                // them as TEXT would fail.
                final Map<String, TableInfo.Column> _columnsAgent = new HashMap<>(7);
                _columnsAgent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAgent.put("picUrl", new TableInfo.Column("picUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAgent.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAgent.put("lng", new TableInfo.Column("lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAgent.put("hasFingerprint", new TableInfo.Column("hasFingerprint", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAgent.put("fullname", new TableInfo.Column("fullname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAgent.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysAgent = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesAgent = new HashSet<>(0);
                final TableInfo _infoAgent = new TableInfo("Agent", _columnsAgent, _foreignKeysAgent, _indicesAgent);
                final TableInfo _existingAgent = TableInfo.read(connection, "Agent");
                if (!_infoAgent.equals(_existingAgent)) {
                    return new RoomOpenDelegate.ValidationResult(false, "Agent(com.elnera.superapp.data.local.entity.Agent).\n Expected:\n" + _infoAgent + "\n Found:\n" + _existingAgent);
                }
                // Province: both columns are not-null.
                final Map<String, TableInfo.Column> _columnsProvince = new HashMap<>(2);
                _columnsProvince.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProvince.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysProvince = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesProvince = new HashSet<>(0);
                final TableInfo _infoProvince = new TableInfo("Province", _columnsProvince, _foreignKeysProvince, _indicesProvince);
                final TableInfo _existingProvince = TableInfo.read(connection, "Province");
                if (!_infoProvince.equals(_existingProvince)) {
                    return new RoomOpenDelegate.ValidationResult(false, "Province(com.elnera.superapppublic.data.local.entity.Province).\n Expected:\n" + _infoProvince + "\n Found:\n" + _existingProvince);
                }
                // City: three columns with an empty foreign-key set, matching the absence of a
                // FOREIGN KEY clause.
                final Map<String, TableInfo.Column> _columnsCity = new HashMap<>(3);
                _columnsCity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // provinceId is not-null but has key position 0; it is only a plain column.
                _columnsCity.put("provinceId", new TableInfo.Column("provinceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysCity = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesCity = new HashSet<>(0);
                final TableInfo _infoCity = new TableInfo("City", _columnsCity, _foreignKeysCity, _indicesCity);
                final TableInfo _existingCity = TableInfo.read(connection, "City");
                if (!_infoCity.equals(_existingCity)) {
                    return new RoomOpenDelegate.ValidationResult(false, "City(com.elnera.superapppublic.data.local.entity.City).\n Expected:\n" + _infoCity + "\n Found:\n" + _existingCity);
                }
                // District: three not-null columns and no foreign keys, the same pattern as City.
                final Map<String, TableInfo.Column> _columnsDistrict = new HashMap<>(3);
                _columnsDistrict.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDistrict.put("cityId", new TableInfo.Column("cityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDistrict.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysDistrict = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesDistrict = new HashSet<>(0);
                final TableInfo _infoDistrict = new TableInfo("District", _columnsDistrict, _foreignKeysDistrict, _indicesDistrict);
                final TableInfo _existingDistrict = TableInfo.read(connection, "District");
                if (!_infoDistrict.equals(_existingDistrict)) {
                    return new RoomOpenDelegate.ValidationResult(false, "District(com.elnera.superapppublic.data.local.entity.District).\n Expected:\n" + _infoDistrict + "\n Found:\n" + _existingDistrict);
                }
                // SectionUkVal: six columns, with key as the not-null key.
                final Map<String, TableInfo.Column> _columnsSectionUkVal = new HashMap<>(6);
                _columnsSectionUkVal.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSectionUkVal.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // surveyOwnerId must also be not-null in the file.
                _columnsSectionUkVal.put("surveyOwnerId", new TableInfo.Column("surveyOwnerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSectionUkVal.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSectionUkVal.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSectionUkVal.put("validationStatus", new TableInfo.Column("validationStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysSectionUkVal = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesSectionUkVal = new HashSet<>(0);
                final TableInfo _infoSectionUkVal = new TableInfo("SectionUkVal", _columnsSectionUkVal, _foreignKeysSectionUkVal, _indicesSectionUkVal);
                final TableInfo _existingSectionUkVal = TableInfo.read(connection, "SectionUkVal");
                if (!_infoSectionUkVal.equals(_existingSectionUkVal)) {
                    return new RoomOpenDelegate.ValidationResult(false, "SectionUkVal(com.elnera.ukval.data.local.entities.SectionUkVal).\n Expected:\n" + _infoSectionUkVal + "\n Found:\n" + _existingSectionUkVal);
                }
                // SubDistrict: all four columns are not-null, with id at key position 1.
                final Map<String, TableInfo.Column> _columnsSubDistrict = new HashMap<>(4);
                _columnsSubDistrict.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubDistrict.put("districtId", new TableInfo.Column("districtId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubDistrict.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubDistrict.put("zipCode", new TableInfo.Column("zipCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysSubDistrict = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesSubDistrict = new HashSet<>(0);
                final TableInfo _infoSubDistrict = new TableInfo("SubDistrict", _columnsSubDistrict, _foreignKeysSubDistrict, _indicesSubDistrict);
                final TableInfo _existingSubDistrict = TableInfo.read(connection, "SubDistrict");
                if (!_infoSubDistrict.equals(_existingSubDistrict)) {
                    return new RoomOpenDelegate.ValidationResult(false, "SubDistrict(com.elnera.superapppublic.data.local.entity.SubDistrict).\n Expected:\n" + _infoSubDistrict + "\n Found:\n" + _existingSubDistrict);
                }
                // Branch expects six columns.
                final Map<String, TableInfo.Column> _columnsBranch = new HashMap<>(6);
                // id has key position 1 but not-null is false, matching the CREATE line that has
                // no NOT NULL on id.
                _columnsBranch.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBranch.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBranch.put("managerId", new TableInfo.Column("managerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBranch.put("managerName", new TableInfo.Column("managerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBranch.put("tellers", new TableInfo.Column("tellers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBranch.put("managers", new TableInfo.Column("managers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysBranch = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesBranch = new HashSet<>(0);
                final TableInfo _infoBranch = new TableInfo("Branch", _columnsBranch, _foreignKeysBranch, _indicesBranch);
                final TableInfo _existingBranch = TableInfo.read(connection, "Branch");
                if (!_infoBranch.equals(_existingBranch)) {
                    return new RoomOpenDelegate.ValidationResult(false, "Branch(com.elnera.superapp.data.local.branch.Branch).\n Expected:\n" + _infoBranch + "\n Found:\n" + _existingBranch);
                }
                // Participants: 30 columns, of which only id is not-null.
                final Map<String, TableInfo.Column> _columnsParticipants = new HashMap<>(30);
                _columnsParticipants.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipants.put("taskId", new TableInfo.Column("taskId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipants.put("participantType", new TableInfo.Column("participantType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipants.put("participantId", new TableInfo.Column("participantId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipants.put("presence", new TableInfo.Column("presence", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipants.put("causeOfAbsence", new TableInfo.Column("causeOfAbsence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipants.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipants.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipants.put("isSignMatch", new TableInfo.Column("isSignMatch", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipants.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipants.put("formTRUrl", new TableInfo.Column("formTRUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipants.put("isFormTrUploaded", new TableInfo.Column("isFormTrUploaded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipants.put("isEligibleTanpaAngsuran", new TableInfo.Column("isEligibleTanpaAngsuran", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipants.put("isEligibleCair", new TableInfo.Column("isEligibleCair", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipants.put("isFaceMatched", new TableInfo.Column("isFaceMatched", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipants.put("isFaceUploaded", new TableInfo.Column("isFaceUploaded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipants.put("faceUrl", new TableInfo.Column("faceUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipants.put("facePath", new TableInfo.Column("facePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipants.put("isMortalityUploaded", new TableInfo.Column("isMortalityUploaded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipants.put("mortalityUrl", new TableInfo.Column("mortalityUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipants.put("mortalityPath", new TableInfo.Column("mortalityPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipants.put("isSignatureUploaded", new TableInfo.Column("isSignatureUploaded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipants.put("signatureUrl", new TableInfo.Column("signatureUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipants.put("signaturePath", new TableInfo.Column("signaturePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipants.put("neobankDate", new TableInfo.Column("neobankDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipants.put("deathDate", new TableInfo.Column("deathDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipants.put("dropOutForm", new TableInfo.Column("dropOutForm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipants.put("isQrMatched", new TableInfo.Column("isQrMatched", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipants.put("paymentChannel", new TableInfo.Column("paymentChannel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParticipants.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysParticipants = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesParticipants = new HashSet<>(0);
                final TableInfo _infoParticipants = new TableInfo("Participants", _columnsParticipants, _foreignKeysParticipants, _indicesParticipants);
                final TableInfo _existingParticipants = TableInfo.read(connection, "Participants");
                if (!_infoParticipants.equals(_existingParticipants)) {
                    return new RoomOpenDelegate.ValidationResult(false, "Participants(com.elnera.superapppublic.data.local.entity.Participants).\n Expected:\n" + _infoParticipants + "\n Found:\n" + _existingParticipants);
                }
                // LoaData: loanId is key position 1 with not-null false.
                final Map<String, TableInfo.Column> _columnsLoaData = new HashMap<>(4);
                _columnsLoaData.put("loanId", new TableInfo.Column("loanId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoaData.put("templateType", new TableInfo.Column("templateType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoaData.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoaData.put("isAgreement", new TableInfo.Column("isAgreement", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysLoaData = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesLoaData = new HashSet<>(0);
                final TableInfo _infoLoaData = new TableInfo("LoaData", _columnsLoaData, _foreignKeysLoaData, _indicesLoaData);
                final TableInfo _existingLoaData = TableInfo.read(connection, "LoaData");
                if (!_infoLoaData.equals(_existingLoaData)) {
                    return new RoomOpenDelegate.ValidationResult(false, "LoaData(com.elnera.superapp.data.local.entity.LoaData).\n Expected:\n" + _infoLoaData + "\n Found:\n" + _existingLoaData);
                }
                // FaqTemplate: id is key position 1 and nullable, plus three nullable TEXT
                // columns.
                final Map<String, TableInfo.Column> _columnsFaqTemplate = new HashMap<>(4);
                _columnsFaqTemplate.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFaqTemplate.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFaqTemplate.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFaqTemplate.put("template", new TableInfo.Column("template", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysFaqTemplate = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesFaqTemplate = new HashSet<>(0);
                final TableInfo _infoFaqTemplate = new TableInfo("FaqTemplate", _columnsFaqTemplate, _foreignKeysFaqTemplate, _indicesFaqTemplate);
                final TableInfo _existingFaqTemplate = TableInfo.read(connection, "FaqTemplate");
                if (!_infoFaqTemplate.equals(_existingFaqTemplate)) {
                    return new RoomOpenDelegate.ValidationResult(false, "FaqTemplate(com.elnera.superapp.data.local.entity.FaqTemplate).\n Expected:\n" + _infoFaqTemplate + "\n Found:\n" + _existingFaqTemplate);
                }
                // NotificationEntity: id is nullable in this description because its CREATE line
                // has AUTOINCREMENT but no NOT NULL. Compare Validation, whose id is flagged
                // not-null.
                final Map<String, TableInfo.Column> _columnsNotificationEntity = new HashMap<>(6);
                _columnsNotificationEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationEntity.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationEntity.put("isRead", new TableInfo.Column("isRead", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationEntity.put("taskType", new TableInfo.Column("taskType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysNotificationEntity = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesNotificationEntity = new HashSet<>(0);
                final TableInfo _infoNotificationEntity = new TableInfo("NotificationEntity", _columnsNotificationEntity, _foreignKeysNotificationEntity, _indicesNotificationEntity);
                final TableInfo _existingNotificationEntity = TableInfo.read(connection, "NotificationEntity");
                if (!_infoNotificationEntity.equals(_existingNotificationEntity)) {
                    return new RoomOpenDelegate.ValidationResult(false, "NotificationEntity(com.elnera.superapp.data.local.entity.NotificationEntity).\n Expected:\n" + _infoNotificationEntity + "\n Found:\n" + _existingNotificationEntity);
                }
                // SurpriseVisitQuestionEntity: taskType is the not-null key, and form is also
                // not-null.
                final Map<String, TableInfo.Column> _columnsSurpriseVisitQuestionEntity = new HashMap<>(2);
                _columnsSurpriseVisitQuestionEntity.put("taskType", new TableInfo.Column("taskType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurpriseVisitQuestionEntity.put("form", new TableInfo.Column("form", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysSurpriseVisitQuestionEntity = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesSurpriseVisitQuestionEntity = new HashSet<>(0);
                final TableInfo _infoSurpriseVisitQuestionEntity = new TableInfo("SurpriseVisitQuestionEntity", _columnsSurpriseVisitQuestionEntity, _foreignKeysSurpriseVisitQuestionEntity, _indicesSurpriseVisitQuestionEntity);
                final TableInfo _existingSurpriseVisitQuestionEntity = TableInfo.read(connection, "SurpriseVisitQuestionEntity");
                if (!_infoSurpriseVisitQuestionEntity.equals(_existingSurpriseVisitQuestionEntity)) {
                    return new RoomOpenDelegate.ValidationResult(false, "SurpriseVisitQuestionEntity(com.elnera.surprisevisit.data.local.entity.SurpriseVisitQuestionEntity).\n Expected:\n" + _infoSurpriseVisitQuestionEntity + "\n Found:\n" + _existingSurpriseVisitQuestionEntity);
                }
                // ItemSurpriseVisit: 13 columns, with visitId as the only not-null column and the
                // key. The failure message names the class ItemSurpriseVisitEntity, while the
                // table is called ItemSurpriseVisit.
                final Map<String, TableInfo.Column> _columnsItemSurpriseVisit = new HashMap<>(13);
                _columnsItemSurpriseVisit.put("visitId", new TableInfo.Column("visitId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemSurpriseVisit.put("taskId", new TableInfo.Column("taskId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemSurpriseVisit.put("taskType", new TableInfo.Column("taskType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemSurpriseVisit.put("targetName", new TableInfo.Column("targetName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemSurpriseVisit.put("groupId", new TableInfo.Column("groupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemSurpriseVisit.put("isQuestionDone", new TableInfo.Column("isQuestionDone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemSurpriseVisit.put("isLocationMatched", new TableInfo.Column("isLocationMatched", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemSurpriseVisit.put("isCheckInDone", new TableInfo.Column("isCheckInDone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemSurpriseVisit.put("raw", new TableInfo.Column("raw", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemSurpriseVisit.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemSurpriseVisit.put("imgPath", new TableInfo.Column("imgPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemSurpriseVisit.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemSurpriseVisit.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysItemSurpriseVisit = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesItemSurpriseVisit = new HashSet<>(0);
                final TableInfo _infoItemSurpriseVisit = new TableInfo("ItemSurpriseVisit", _columnsItemSurpriseVisit, _foreignKeysItemSurpriseVisit, _indicesItemSurpriseVisit);
                final TableInfo _existingItemSurpriseVisit = TableInfo.read(connection, "ItemSurpriseVisit");
                if (!_infoItemSurpriseVisit.equals(_existingItemSurpriseVisit)) {
                    return new RoomOpenDelegate.ValidationResult(false, "ItemSurpriseVisit(com.elnera.surprisevisit.data.local.entity.ItemSurpriseVisitEntity).\n Expected:\n" + _infoItemSurpriseVisit + "\n Found:\n" + _existingItemSurpriseVisit);
                }
                // Disbursement: 20 columns, with taskId as the not-null key at position 1.
                final Map<String, TableInfo.Column> _columnsDisbursement = new HashMap<>(20);
                _columnsDisbursement.put("taskId", new TableInfo.Column("taskId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursement.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursement.put("numberOfParticipants", new TableInfo.Column("numberOfParticipants", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursement.put("totalPlafond", new TableInfo.Column("totalPlafond", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursement.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursement.put("actualLocation", new TableInfo.Column("actualLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursement.put("scheduledLocation", new TableInfo.Column("scheduledLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursement.put("isLocationMatched", new TableInfo.Column("isLocationMatched", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursement.put("actualDateTime", new TableInfo.Column("actualDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursement.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursement.put("cashHandover", new TableInfo.Column("cashHandover", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursement.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursement.put("isHandover", new TableInfo.Column("isHandover", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursement.put("isDisbursementDone", new TableInfo.Column("isDisbursementDone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursement.put("handoverReason", new TableInfo.Column("handoverReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursement.put("branchName", new TableInfo.Column("branchName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursement.put("agentName", new TableInfo.Column("agentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursement.put("radius", new TableInfo.Column("radius", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursement.put("totalPlafondDeducted", new TableInfo.Column("totalPlafondDeducted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursement.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysDisbursement = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesDisbursement = new HashSet<>(0);
                final TableInfo _infoDisbursement = new TableInfo("Disbursement", _columnsDisbursement, _foreignKeysDisbursement, _indicesDisbursement);
                final TableInfo _existingDisbursement = TableInfo.read(connection, "Disbursement");
                if (!_infoDisbursement.equals(_existingDisbursement)) {
                    return new RoomOpenDelegate.ValidationResult(false, "Disbursement(com.elnera.disbursementpublic.data.local.entity.Disbursement).\n Expected:\n" + _infoDisbursement + "\n Found:\n" + _existingDisbursement);
                }
                // DisbursementDetail: 43 columns, with loanId as the not-null key. A file missing
                // any of them, such as stage, fails here.
                final Map<String, TableInfo.Column> _columnsDisbursementDetail = new HashMap<>(43);
                _columnsDisbursementDetail.put("loanId", new TableInfo.Column("loanId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("taskId", new TableInfo.Column("taskId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("participantId", new TableInfo.Column("participantId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("subGroup", new TableInfo.Column("subGroup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("disbursementDate", new TableInfo.Column("disbursementDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("causeOfAbsence", new TableInfo.Column("causeOfAbsence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("isLoaUploaded", new TableInfo.Column("isLoaUploaded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("loaDocumentUrl", new TableInfo.Column("loaDocumentUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("plafond", new TableInfo.Column("plafond", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("isModerator", new TableInfo.Column("isModerator", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("isUKValidated", new TableInfo.Column("isUKValidated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("isLWK", new TableInfo.Column("isLWK", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("isUPK", new TableInfo.Column("isUPK", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("convertStatus", new TableInfo.Column("convertStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("akadPath", new TableInfo.Column("akadPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("blurThreshold", new TableInfo.Column("blurThreshold", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("isAutoArchive", new TableInfo.Column("isAutoArchive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("isEligibleDisburse", new TableInfo.Column("isEligibleDisburse", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("isFaceMatched", new TableInfo.Column("isFaceMatched", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("facePath", new TableInfo.Column("facePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("faceUrl", new TableInfo.Column("faceUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("isFaceUploaded", new TableInfo.Column("isFaceUploaded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("loaDoc", new TableInfo.Column("loaDoc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("isEligibleDigitallySigned", new TableInfo.Column("isEligibleDigitallySigned", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("idCardNo", new TableInfo.Column("idCardNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("isTnCApproved", new TableInfo.Column("isTnCApproved", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("isCashlessDisburse", new TableInfo.Column("isCashlessDisburse", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("isQrMatched", new TableInfo.Column("isQrMatched", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("isCrowdFunding", new TableInfo.Column("isCrowdFunding", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("disbLivePhotoUrl", new TableInfo.Column("disbLivePhotoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("disbLivePhotoLocation", new TableInfo.Column("disbLivePhotoLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("disbLivePhotoTime", new TableInfo.Column("disbLivePhotoTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("loanType", new TableInfo.Column("loanType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("installment", new TableInfo.Column("installment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("mitraPhoto", new TableInfo.Column("mitraPhoto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("isAgreement", new TableInfo.Column("isAgreement", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("plafondDeducted", new TableInfo.Column("plafondDeducted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDetail.put("stage", new TableInfo.Column("stage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysDisbursementDetail = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesDisbursementDetail = new HashSet<>(0);
                final TableInfo _infoDisbursementDetail = new TableInfo("DisbursementDetail", _columnsDisbursementDetail, _foreignKeysDisbursementDetail, _indicesDisbursementDetail);
                final TableInfo _existingDisbursementDetail = TableInfo.read(connection, "DisbursementDetail");
                if (!_infoDisbursementDetail.equals(_existingDisbursementDetail)) {
                    return new RoomOpenDelegate.ValidationResult(false, "DisbursementDetail(com.elnera.disbursementpublic.data.local.entity.DisbursementDetail).\n Expected:\n" + _infoDisbursementDetail + "\n Found:\n" + _existingDisbursementDetail);
                }
                // DisbursementContract expects three columns and no indices.
                final Map<String, TableInfo.Column> _columnsDisbursementContract = new HashMap<>(3);
                _columnsDisbursementContract.put("loanId", new TableInfo.Column("loanId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // id is key position 1 and nullable, although it is listed after loanId, which has
                // position 0.
                _columnsDisbursementContract.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementContract.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysDisbursementContract = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesDisbursementContract = new HashSet<>(0);
                final TableInfo _infoDisbursementContract = new TableInfo("DisbursementContract", _columnsDisbursementContract, _foreignKeysDisbursementContract, _indicesDisbursementContract);
                final TableInfo _existingDisbursementContract = TableInfo.read(connection, "DisbursementContract");
                if (!_infoDisbursementContract.equals(_existingDisbursementContract)) {
                    return new RoomOpenDelegate.ValidationResult(false, "DisbursementContract(com.elnera.disbursement.data.local.entity.DisbursementContract).\n Expected:\n" + _infoDisbursementContract + "\n Found:\n" + _existingDisbursementContract);
                }
                // GraduationLoanDisbursement: 27 columns, with taskId as the not-null key.
                final Map<String, TableInfo.Column> _columnsGraduationLoanDisbursement = new HashMap<>(27);
                _columnsGraduationLoanDisbursement.put("taskId", new TableInfo.Column("taskId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursement.put("loanId", new TableInfo.Column("loanId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursement.put("participantId", new TableInfo.Column("participantId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursement.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursement.put("plafond", new TableInfo.Column("plafond", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursement.put("loaDocumentUrl", new TableInfo.Column("loaDocumentUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursement.put("disbLivePhotoUrl", new TableInfo.Column("disbLivePhotoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursement.put("disbursementStatus", new TableInfo.Column("disbursementStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursement.put("taskStatus", new TableInfo.Column("taskStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursement.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursement.put("disbursementDate", new TableInfo.Column("disbursementDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursement.put("convertStatus", new TableInfo.Column("convertStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursement.put("contractPath", new TableInfo.Column("contractPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursement.put("blurThreshold", new TableInfo.Column("blurThreshold", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursement.put("actualLocation", new TableInfo.Column("actualLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursement.put("scheduledLocation", new TableInfo.Column("scheduledLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursement.put("actualDateTime", new TableInfo.Column("actualDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursement.put("isLocationMatched", new TableInfo.Column("isLocationMatched", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursement.put("isLoaUploaded", new TableInfo.Column("isLoaUploaded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursement.put("assigneeName", new TableInfo.Column("assigneeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursement.put("radius", new TableInfo.Column("radius", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursement.put("validationStage", new TableInfo.Column("validationStage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursement.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursement.put("pendingAttemptsRemaining", new TableInfo.Column("pendingAttemptsRemaining", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursement.put("pendingAttemptsMax", new TableInfo.Column("pendingAttemptsMax", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursement.put("isPendingable", new TableInfo.Column("isPendingable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursement.put("branchName", new TableInfo.Column("branchName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysGraduationLoanDisbursement = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesGraduationLoanDisbursement = new HashSet<>(0);
                final TableInfo _infoGraduationLoanDisbursement = new TableInfo("GraduationLoanDisbursement", _columnsGraduationLoanDisbursement, _foreignKeysGraduationLoanDisbursement, _indicesGraduationLoanDisbursement);
                final TableInfo _existingGraduationLoanDisbursement = TableInfo.read(connection, "GraduationLoanDisbursement");
                if (!_infoGraduationLoanDisbursement.equals(_existingGraduationLoanDisbursement)) {
                    return new RoomOpenDelegate.ValidationResult(false, "GraduationLoanDisbursement(com.elnera.gradloan.data.local.entity.GraduationLoanDisbursement).\n Expected:\n" + _infoGraduationLoanDisbursement + "\n Found:\n" + _existingGraduationLoanDisbursement);
                }
                // GraduationLoanDisbursementContract: the same three-column description as
                // DisbursementContract, under a different table name.
                final Map<String, TableInfo.Column> _columnsGraduationLoanDisbursementContract = new HashMap<>(3);
                _columnsGraduationLoanDisbursementContract.put("loanId", new TableInfo.Column("loanId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursementContract.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursementContract.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysGraduationLoanDisbursementContract = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesGraduationLoanDisbursementContract = new HashSet<>(0);
                final TableInfo _infoGraduationLoanDisbursementContract = new TableInfo("GraduationLoanDisbursementContract", _columnsGraduationLoanDisbursementContract, _foreignKeysGraduationLoanDisbursementContract, _indicesGraduationLoanDisbursementContract);
                final TableInfo _existingGraduationLoanDisbursementContract = TableInfo.read(connection, "GraduationLoanDisbursementContract");
                if (!_infoGraduationLoanDisbursementContract.equals(_existingGraduationLoanDisbursementContract)) {
                    return new RoomOpenDelegate.ValidationResult(false, "GraduationLoanDisbursementContract(com.elnera.gradloan.data.local.entity.GraduationLoanDisbursementContract).\n Expected:\n" + _infoGraduationLoanDisbursementContract + "\n Found:\n" + _existingGraduationLoanDisbursementContract);
                }
                // GraduationLoanDisbursementTask: 16 columns, with taskId as the not-null key.
                final Map<String, TableInfo.Column> _columnsGraduationLoanDisbursementTask = new HashMap<>(16);
                _columnsGraduationLoanDisbursementTask.put("taskId", new TableInfo.Column("taskId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursementTask.put("loanId", new TableInfo.Column("loanId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursementTask.put("participantId", new TableInfo.Column("participantId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursementTask.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursementTask.put("plafond", new TableInfo.Column("plafond", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursementTask.put("taskStatus", new TableInfo.Column("taskStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursementTask.put("scheduledLocation", new TableInfo.Column("scheduledLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursementTask.put("assigneeName", new TableInfo.Column("assigneeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursementTask.put("radius", new TableInfo.Column("radius", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursementTask.put("validationStage", new TableInfo.Column("validationStage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursementTask.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursementTask.put("pendingAttemptsRemaining", new TableInfo.Column("pendingAttemptsRemaining", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursementTask.put("pendingAttemptsMax", new TableInfo.Column("pendingAttemptsMax", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursementTask.put("isPendingable", new TableInfo.Column("isPendingable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursementTask.put("branchName", new TableInfo.Column("branchName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGraduationLoanDisbursementTask.put("suppFileUrl", new TableInfo.Column("suppFileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysGraduationLoanDisbursementTask = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesGraduationLoanDisbursementTask = new HashSet<>(0);
                final TableInfo _infoGraduationLoanDisbursementTask = new TableInfo("GraduationLoanDisbursementTask", _columnsGraduationLoanDisbursementTask, _foreignKeysGraduationLoanDisbursementTask, _indicesGraduationLoanDisbursementTask);
                final TableInfo _existingGraduationLoanDisbursementTask = TableInfo.read(connection, "GraduationLoanDisbursementTask");
                if (!_infoGraduationLoanDisbursementTask.equals(_existingGraduationLoanDisbursementTask)) {
                    return new RoomOpenDelegate.ValidationResult(false, "GraduationLoanDisbursementTask(com.elnera.superapppublic.data.local.entity.GraduationLoanDisbursementTask).\n Expected:\n" + _infoGraduationLoanDisbursementTask + "\n Found:\n" + _existingGraduationLoanDisbursementTask);
                }
                // Uk expects 19 columns.
                final Map<String, TableInfo.Column> _columnsUk = new HashMap<>(19);
                // id is key position 0 and nullable; in this table the key is uuid.
                _columnsUk.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUk.put("branchId", new TableInfo.Column("branchId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUk.put("actualDateTime", new TableInfo.Column("actualDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUk.put("groupId", new TableInfo.Column("groupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUk.put("agentId", new TableInfo.Column("agentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUk.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUk.put("fullname", new TableInfo.Column("fullname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUk.put("workingStatus", new TableInfo.Column("workingStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUk.put("cstripChanged", new TableInfo.Column("cstripChanged", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUk.put("creditScoreGrade", new TableInfo.Column("creditScoreGrade", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUk.put("creditScoreValue", new TableInfo.Column("creditScoreValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUk.put("actualLocation", new TableInfo.Column("actualLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUk.put("loanCycle", new TableInfo.Column("loanCycle", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUk.put("isTaskNew", new TableInfo.Column("isTaskNew", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUk.put("raw", new TableInfo.Column("raw", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUk.put("isNetworkAvailable", new TableInfo.Column("isNetworkAvailable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUk.put("isUseServerSurveyId", new TableInfo.Column("isUseServerSurveyId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUk.put("isOcr", new TableInfo.Column("isOcr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUk.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysUk = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesUk = new HashSet<>(0);
                final TableInfo _infoUk = new TableInfo("Uk", _columnsUk, _foreignKeysUk, _indicesUk);
                final TableInfo _existingUk = TableInfo.read(connection, "Uk");
                if (!_infoUk.equals(_existingUk)) {
                    return new RoomOpenDelegate.ValidationResult(false, "Uk(com.elnera.ukpublic.data.local.entities.Uk).\n Expected:\n" + _infoUk + "\n Found:\n" + _existingUk);
                }
                // SectionUk: id is the not-null key; key, uuidOwner and the rest are nullable.
                final Map<String, TableInfo.Column> _columnsSectionUk = new HashMap<>(7);
                _columnsSectionUk.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSectionUk.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSectionUk.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSectionUk.put("uuidOwner", new TableInfo.Column("uuidOwner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSectionUk.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSectionUk.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSectionUk.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysSectionUk = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesSectionUk = new HashSet<>(0);
                final TableInfo _infoSectionUk = new TableInfo("SectionUk", _columnsSectionUk, _foreignKeysSectionUk, _indicesSectionUk);
                final TableInfo _existingSectionUk = TableInfo.read(connection, "SectionUk");
                if (!_infoSectionUk.equals(_existingSectionUk)) {
                    return new RoomOpenDelegate.ValidationResult(false, "SectionUk(com.elnera.uk.data.local.entities.SectionUk).\n Expected:\n" + _infoSectionUk + "\n Found:\n" + _existingSectionUk);
                }
                // CashOpname: taskId is the not-null key, with two nullable TEXT columns.
                final Map<String, TableInfo.Column> _columnsCashOpname = new HashMap<>(3);
                _columnsCashOpname.put("taskId", new TableInfo.Column("taskId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCashOpname.put("cashOpnameDetails", new TableInfo.Column("cashOpnameDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCashOpname.put("taskType", new TableInfo.Column("taskType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysCashOpname = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesCashOpname = new HashSet<>(0);
                final TableInfo _infoCashOpname = new TableInfo("CashOpname", _columnsCashOpname, _foreignKeysCashOpname, _indicesCashOpname);
                final TableInfo _existingCashOpname = TableInfo.read(connection, "CashOpname");
                if (!_infoCashOpname.equals(_existingCashOpname)) {
                    return new RoomOpenDelegate.ValidationResult(false, "CashOpname(com.elnera.repaymentPublic.data.local.entity.CashOpname).\n Expected:\n" + _infoCashOpname + "\n Found:\n" + _existingCashOpname);
                }
                // Document expects 19 columns with taskId as the not-null key.
                final Map<String, TableInfo.Column> _columnsDocument = new HashMap<>(19);
                _columnsDocument.put("taskId", new TableInfo.Column("taskId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocument.put("loanId", new TableInfo.Column("loanId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocument.put("assigneeId", new TableInfo.Column("assigneeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocument.put("workingStatus", new TableInfo.Column("workingStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocument.put("expiryDateTime", new TableInfo.Column("expiryDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // plafond is checked as TEXT, so a file where it is INTEGER fails.
                _columnsDocument.put("plafond", new TableInfo.Column("plafond", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocument.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocument.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocument.put("majelisName", new TableInfo.Column("majelisName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocument.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocument.put("actualDateTime", new TableInfo.Column("actualDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocument.put("isLocationMatched", new TableInfo.Column("isLocationMatched", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocument.put("actualLocation", new TableInfo.Column("actualLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocument.put("scheduledLocation", new TableInfo.Column("scheduledLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocument.put("isMandatoryFieldFilled", new TableInfo.Column("isMandatoryFieldFilled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocument.put("isFileUploaded", new TableInfo.Column("isFileUploaded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocument.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocument.put("borrowerJobAddress", new TableInfo.Column("borrowerJobAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocument.put("borrowerJobAddressGeotagging", new TableInfo.Column("borrowerJobAddressGeotagging", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysDocument = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesDocument = new HashSet<>(0);
                final TableInfo _infoDocument = new TableInfo("Document", _columnsDocument, _foreignKeysDocument, _indicesDocument);
                final TableInfo _existingDocument = TableInfo.read(connection, "Document");
                if (!_infoDocument.equals(_existingDocument)) {
                    return new RoomOpenDelegate.ValidationResult(false, "Document(com.elnera.document.data.local.entities.Document).\n Expected:\n" + _infoDocument + "\n Found:\n" + _existingDocument);
                }
                // DocumentSection: id is key position 1 and nullable, matching AUTOINCREMENT
                // without NOT NULL.
                final Map<String, TableInfo.Column> _columnsDocumentSection = new HashMap<>(8);
                _columnsDocumentSection.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocumentSection.put("taskId", new TableInfo.Column("taskId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocumentSection.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocumentSection.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocumentSection.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocumentSection.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocumentSection.put("isMandatory", new TableInfo.Column("isMandatory", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocumentSection.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysDocumentSection = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesDocumentSection = new HashSet<>(0);
                final TableInfo _infoDocumentSection = new TableInfo("DocumentSection", _columnsDocumentSection, _foreignKeysDocumentSection, _indicesDocumentSection);
                final TableInfo _existingDocumentSection = TableInfo.read(connection, "DocumentSection");
                if (!_infoDocumentSection.equals(_existingDocumentSection)) {
                    return new RoomOpenDelegate.ValidationResult(false, "DocumentSection(com.elnera.document.data.local.entities.DocumentSection).\n Expected:\n" + _infoDocumentSection + "\n Found:\n" + _existingDocumentSection);
                }
                // DocumentForm: id is the not-null key, with four nullable columns.
                final Map<String, TableInfo.Column> _columnsDocumentForm = new HashMap<>(5);
                _columnsDocumentForm.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocumentForm.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocumentForm.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocumentForm.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocumentForm.put("isMandatory", new TableInfo.Column("isMandatory", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysDocumentForm = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesDocumentForm = new HashSet<>(0);
                final TableInfo _infoDocumentForm = new TableInfo("DocumentForm", _columnsDocumentForm, _foreignKeysDocumentForm, _indicesDocumentForm);
                final TableInfo _existingDocumentForm = TableInfo.read(connection, "DocumentForm");
                if (!_infoDocumentForm.equals(_existingDocumentForm)) {
                    return new RoomOpenDelegate.ValidationResult(false, "DocumentForm(com.elnera.superapppublic.data.local.entity.DocumentForm).\n Expected:\n" + _infoDocumentForm + "\n Found:\n" + _existingDocumentForm);
                }
                // MonusLoan: 25 columns, with id as the not-null key even though actualDateTime is
                // listed first.
                final Map<String, TableInfo.Column> _columnsMonusLoan = new HashMap<>(25);
                _columnsMonusLoan.put("actualDateTime", new TableInfo.Column("actualDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMonusLoan.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMonusLoan.put("plafond", new TableInfo.Column("plafond", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMonusLoan.put("borrowerName", new TableInfo.Column("borrowerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMonusLoan.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMonusLoan.put("groupId", new TableInfo.Column("groupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMonusLoan.put("sector", new TableInfo.Column("sector", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMonusLoan.put("clientAddress", new TableInfo.Column("clientAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMonusLoan.put("clientJobAddress", new TableInfo.Column("clientJobAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMonusLoan.put("clientGeotagging", new TableInfo.Column("clientGeotagging", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMonusLoan.put("clientJobGeotagging", new TableInfo.Column("clientJobGeotagging", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMonusLoan.put("clientPhoto", new TableInfo.Column("clientPhoto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMonusLoan.put("clientJobPhoto", new TableInfo.Column("clientJobPhoto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMonusLoan.put("chosenLocation", new TableInfo.Column("chosenLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMonusLoan.put("radius", new TableInfo.Column("radius", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMonusLoan.put("livePhotoReasonPoint", new TableInfo.Column("livePhotoReasonPoint", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMonusLoan.put("livePhotoUrl", new TableInfo.Column("livePhotoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMonusLoan.put("livePhotoReason", new TableInfo.Column("livePhotoReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMonusLoan.put("isCheckInDone", new TableInfo.Column("isCheckInDone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMonusLoan.put("isLocationMatched", new TableInfo.Column("isLocationMatched", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMonusLoan.put("raw", new TableInfo.Column("raw", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMonusLoan.put("eligibleSVPostDisb", new TableInfo.Column("eligibleSVPostDisb", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMonusLoan.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMonusLoan.put("disbursementDate", new TableInfo.Column("disbursementDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMonusLoan.put("isRawFilled", new TableInfo.Column("isRawFilled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysMonusLoan = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesMonusLoan = new HashSet<>(0);
                final TableInfo _infoMonusLoan = new TableInfo("MonusLoan", _columnsMonusLoan, _foreignKeysMonusLoan, _indicesMonusLoan);
                final TableInfo _existingMonusLoan = TableInfo.read(connection, "MonusLoan");
                if (!_infoMonusLoan.equals(_existingMonusLoan)) {
                    return new RoomOpenDelegate.ValidationResult(false, "MonusLoan(com.elnera.monitoring.data.local.entity.MonusLoanEntity).\n Expected:\n" + _infoMonusLoan + "\n Found:\n" + _existingMonusLoan);
                }
                // AgentMonitoringEntity: agentId is the nullable key at position 1, plus eight
                // nullable columns.
                final Map<String, TableInfo.Column> _columnsAgentMonitoringEntity = new HashMap<>(9);
                _columnsAgentMonitoringEntity.put("agentId", new TableInfo.Column("agentId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAgentMonitoringEntity.put("agentName", new TableInfo.Column("agentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAgentMonitoringEntity.put("areaId", new TableInfo.Column("areaId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAgentMonitoringEntity.put("areaName", new TableInfo.Column("areaName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAgentMonitoringEntity.put("regionId", new TableInfo.Column("regionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAgentMonitoringEntity.put("regionName", new TableInfo.Column("regionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAgentMonitoringEntity.put("branchId", new TableInfo.Column("branchId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAgentMonitoringEntity.put("branchName", new TableInfo.Column("branchName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAgentMonitoringEntity.put("groups", new TableInfo.Column("groups", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysAgentMonitoringEntity = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesAgentMonitoringEntity = new HashSet<>(0);
                final TableInfo _infoAgentMonitoringEntity = new TableInfo("AgentMonitoringEntity", _columnsAgentMonitoringEntity, _foreignKeysAgentMonitoringEntity, _indicesAgentMonitoringEntity);
                final TableInfo _existingAgentMonitoringEntity = TableInfo.read(connection, "AgentMonitoringEntity");
                if (!_infoAgentMonitoringEntity.equals(_existingAgentMonitoringEntity)) {
                    return new RoomOpenDelegate.ValidationResult(false, "AgentMonitoringEntity(com.elnera.monitoringpublic.data.local.entities.AgentMonitoringEntity).\n Expected:\n" + _infoAgentMonitoringEntity + "\n Found:\n" + _existingAgentMonitoringEntity);
                }
                // GroupAgentMonitoring: groupId is the nullable key, with three TEXT columns.
                final Map<String, TableInfo.Column> _columnsGroupAgentMonitoring = new HashMap<>(4);
                _columnsGroupAgentMonitoring.put("groupId", new TableInfo.Column("groupId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupAgentMonitoring.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupAgentMonitoring.put("groupAddress", new TableInfo.Column("groupAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupAgentMonitoring.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysGroupAgentMonitoring = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesGroupAgentMonitoring = new HashSet<>(0);
                final TableInfo _infoGroupAgentMonitoring = new TableInfo("GroupAgentMonitoring", _columnsGroupAgentMonitoring, _foreignKeysGroupAgentMonitoring, _indicesGroupAgentMonitoring);
                final TableInfo _existingGroupAgentMonitoring = TableInfo.read(connection, "GroupAgentMonitoring");
                if (!_infoGroupAgentMonitoring.equals(_existingGroupAgentMonitoring)) {
                    return new RoomOpenDelegate.ValidationResult(false, "GroupAgentMonitoring(com.elnera.monitoringpublic.data.local.entities.GroupAgentMonitoring).\n Expected:\n" + _infoGroupAgentMonitoring + "\n Found:\n" + _existingGroupAgentMonitoring);
                }
                // Soskomlap: 20 columns; taskId is the key with not-null false.
                final Map<String, TableInfo.Column> _columnsSoskomlap = new HashMap<>(20);
                _columnsSoskomlap.put("taskId", new TableInfo.Column("taskId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSoskomlap.put("sosialisasiId", new TableInfo.Column("sosialisasiId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSoskomlap.put("agentId", new TableInfo.Column("agentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSoskomlap.put("branchId", new TableInfo.Column("branchId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSoskomlap.put("areaId", new TableInfo.Column("areaId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSoskomlap.put("taskType", new TableInfo.Column("taskType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSoskomlap.put("targetType", new TableInfo.Column("targetType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSoskomlap.put("targetId", new TableInfo.Column("targetId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSoskomlap.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSoskomlap.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSoskomlap.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSoskomlap.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSoskomlap.put("actualLocation", new TableInfo.Column("actualLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSoskomlap.put("photoPath", new TableInfo.Column("photoPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSoskomlap.put("base64", new TableInfo.Column("base64", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSoskomlap.put("picInfo", new TableInfo.Column("picInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSoskomlap.put("workingStatus", new TableInfo.Column("workingStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSoskomlap.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSoskomlap.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSoskomlap.put("participantAmount", new TableInfo.Column("participantAmount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysSoskomlap = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesSoskomlap = new HashSet<>(0);
                final TableInfo _infoSoskomlap = new TableInfo("Soskomlap", _columnsSoskomlap, _foreignKeysSoskomlap, _indicesSoskomlap);
                final TableInfo _existingSoskomlap = TableInfo.read(connection, "Soskomlap");
                if (!_infoSoskomlap.equals(_existingSoskomlap)) {
                    return new RoomOpenDelegate.ValidationResult(false, "Soskomlap(com.elnera.soskomlap.data.local.entities.Soskomlap).\n Expected:\n" + _infoSoskomlap + "\n Found:\n" + _existingSoskomlap);
                }
                // SoskomlapParticipant: 13 columns, with id as the not-null key.
                final Map<String, TableInfo.Column> _columnsSoskomlapParticipant = new HashMap<>(13);
                _columnsSoskomlapParticipant.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSoskomlapParticipant.put("taskId", new TableInfo.Column("taskId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSoskomlapParticipant.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSoskomlapParticipant.put("idCardNo", new TableInfo.Column("idCardNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSoskomlapParticipant.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSoskomlapParticipant.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSoskomlapParticipant.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSoskomlapParticipant.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSoskomlapParticipant.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSoskomlapParticipant.put("chosenPos", new TableInfo.Column("chosenPos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSoskomlapParticipant.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSoskomlapParticipant.put("isPic", new TableInfo.Column("isPic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSoskomlapParticipant.put("isSelfService", new TableInfo.Column("isSelfService", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysSoskomlapParticipant = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesSoskomlapParticipant = new HashSet<>(0);
                final TableInfo _infoSoskomlapParticipant = new TableInfo("SoskomlapParticipant", _columnsSoskomlapParticipant, _foreignKeysSoskomlapParticipant, _indicesSoskomlapParticipant);
                final TableInfo _existingSoskomlapParticipant = TableInfo.read(connection, "SoskomlapParticipant");
                if (!_infoSoskomlapParticipant.equals(_existingSoskomlapParticipant)) {
                    return new RoomOpenDelegate.ValidationResult(false, "SoskomlapParticipant(com.elnera.soskomlap.data.local.entities.SoskomlapParticipant).\n Expected:\n" + _infoSoskomlapParticipant + "\n Found:\n" + _existingSoskomlapParticipant);
                }
                // HomeVisitEntity expects 35 columns with taskId as the not-null key.
                final Map<String, TableInfo.Column> _columnsHomeVisitEntity = new HashMap<>(35);
                _columnsHomeVisitEntity.put("taskId", new TableInfo.Column("taskId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHomeVisitEntity.put("loanId", new TableInfo.Column("loanId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHomeVisitEntity.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHomeVisitEntity.put("assigneeId", new TableInfo.Column("assigneeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHomeVisitEntity.put("borrowerName", new TableInfo.Column("borrowerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHomeVisitEntity.put("actualDateTime", new TableInfo.Column("actualDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHomeVisitEntity.put("scheduleLocation", new TableInfo.Column("scheduleLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHomeVisitEntity.put("targetType", new TableInfo.Column("targetType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHomeVisitEntity.put("targetId", new TableInfo.Column("targetId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHomeVisitEntity.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHomeVisitEntity.put("actualLocation", new TableInfo.Column("actualLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // radius is compared as REAL here, not INTEGER.
                _columnsHomeVisitEntity.put("radius", new TableInfo.Column("radius", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHomeVisitEntity.put("isLocationMatched", new TableInfo.Column("isLocationMatched", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHomeVisitEntity.put("checkInProblem", new TableInfo.Column("checkInProblem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // checkInProblemId is flagged not-null, as is isSchedulePlan further down.
                _columnsHomeVisitEntity.put("checkInProblemId", new TableInfo.Column("checkInProblemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHomeVisitEntity.put("isPresence", new TableInfo.Column("isPresence", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHomeVisitEntity.put("isPresenceBorrowerRelative", new TableInfo.Column("isPresenceBorrowerRelative", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHomeVisitEntity.put("presenceBorrowerRelative", new TableInfo.Column("presenceBorrowerRelative", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHomeVisitEntity.put("paidInstallment", new TableInfo.Column("paidInstallment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHomeVisitEntity.put("partialInstallment", new TableInfo.Column("partialInstallment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHomeVisitEntity.put("installmentType", new TableInfo.Column("installmentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHomeVisitEntity.put("paymentMethod", new TableInfo.Column("paymentMethod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHomeVisitEntity.put("dropOutForm", new TableInfo.Column("dropOutForm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHomeVisitEntity.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHomeVisitEntity.put("parReason", new TableInfo.Column("parReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHomeVisitEntity.put("frequency", new TableInfo.Column("frequency", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHomeVisitEntity.put("cashOpname", new TableInfo.Column("cashOpname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHomeVisitEntity.put("photoClientHouseUrl", new TableInfo.Column("photoClientHouseUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHomeVisitEntity.put("borrowerPic", new TableInfo.Column("borrowerPic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHomeVisitEntity.put("isSchedulePlan", new TableInfo.Column("isSchedulePlan", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHomeVisitEntity.put("validationAddress", new TableInfo.Column("validationAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHomeVisitEntity.put("validationBussiness", new TableInfo.Column("validationBussiness", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHomeVisitEntity.put("validationAbilityPay", new TableInfo.Column("validationAbilityPay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHomeVisitEntity.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHomeVisitEntity.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysHomeVisitEntity = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesHomeVisitEntity = new HashSet<>(0);
                final TableInfo _infoHomeVisitEntity = new TableInfo("HomeVisitEntity", _columnsHomeVisitEntity, _foreignKeysHomeVisitEntity, _indicesHomeVisitEntity);
                final TableInfo _existingHomeVisitEntity = TableInfo.read(connection, "HomeVisitEntity");
                if (!_infoHomeVisitEntity.equals(_existingHomeVisitEntity)) {
                    return new RoomOpenDelegate.ValidationResult(false, "HomeVisitEntity(com.elnera.homevisit.data.local.entity.HomeVisitEntity).\n Expected:\n" + _infoHomeVisitEntity + "\n Found:\n" + _existingHomeVisitEntity);
                }
                // UkValRevampEntity: 37 columns, with only taskId not-null.
                final Map<String, TableInfo.Column> _columnsUkValRevampEntity = new HashMap<>(37);
                _columnsUkValRevampEntity.put("taskId", new TableInfo.Column("taskId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValRevampEntity.put("actualDateTime", new TableInfo.Column("actualDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValRevampEntity.put("chosenLocationType", new TableInfo.Column("chosenLocationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValRevampEntity.put("homeAddress", new TableInfo.Column("homeAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValRevampEntity.put("homeLocation", new TableInfo.Column("homeLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValRevampEntity.put("workAddress", new TableInfo.Column("workAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValRevampEntity.put("workLocation", new TableInfo.Column("workLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValRevampEntity.put("isCheckInDone", new TableInfo.Column("isCheckInDone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValRevampEntity.put("isLocationMatched", new TableInfo.Column("isLocationMatched", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValRevampEntity.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValRevampEntity.put("livePhoto", new TableInfo.Column("livePhoto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValRevampEntity.put("actualLocation", new TableInfo.Column("actualLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValRevampEntity.put("radius", new TableInfo.Column("radius", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValRevampEntity.put("scheduledLocation", new TableInfo.Column("scheduledLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValRevampEntity.put("isValidationDone", new TableInfo.Column("isValidationDone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValRevampEntity.put("formUkVal", new TableInfo.Column("formUkVal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValRevampEntity.put("isValidationInProgress", new TableInfo.Column("isValidationInProgress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValRevampEntity.put("isFormDone", new TableInfo.Column("isFormDone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValRevampEntity.put("formFPPM", new TableInfo.Column("formFPPM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValRevampEntity.put("isFormSigned", new TableInfo.Column("isFormSigned", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValRevampEntity.put("signedFormUrl", new TableInfo.Column("signedFormUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValRevampEntity.put("isEligible", new TableInfo.Column("isEligible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValRevampEntity.put("fppmTemplateUrl", new TableInfo.Column("fppmTemplateUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValRevampEntity.put("fppmSignatureFilePath", new TableInfo.Column("fppmSignatureFilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValRevampEntity.put("isHaveDigiSign", new TableInfo.Column("isHaveDigiSign", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValRevampEntity.put("branchImplementDigiSign", new TableInfo.Column("branchImplementDigiSign", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValRevampEntity.put("formTR", new TableInfo.Column("formTR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValRevampEntity.put("isQuestionUpkDone", new TableInfo.Column("isQuestionUpkDone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValRevampEntity.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValRevampEntity.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValRevampEntity.put("surveyId", new TableInfo.Column("surveyId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValRevampEntity.put("fppmMitraPath", new TableInfo.Column("fppmMitraPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValRevampEntity.put("fppmPjPath", new TableInfo.Column("fppmPjPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValRevampEntity.put("fppmPjSignatureFilePath", new TableInfo.Column("fppmPjSignatureFilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValRevampEntity.put("isHasDigiSignPj", new TableInfo.Column("isHasDigiSignPj", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValRevampEntity.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValRevampEntity.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysUkValRevampEntity = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesUkValRevampEntity = new HashSet<>(0);
                final TableInfo _infoUkValRevampEntity = new TableInfo("UkValRevampEntity", _columnsUkValRevampEntity, _foreignKeysUkValRevampEntity, _indicesUkValRevampEntity);
                final TableInfo _existingUkValRevampEntity = TableInfo.read(connection, "UkValRevampEntity");
                if (!_infoUkValRevampEntity.equals(_existingUkValRevampEntity)) {
                    return new RoomOpenDelegate.ValidationResult(false, "UkValRevampEntity(com.elnera.ukval.data.local.entities.UkValRevampEntity).\n Expected:\n" + _infoUkValRevampEntity + "\n Found:\n" + _existingUkValRevampEntity);
                }
                // UkValQuizEntity: id, title and description are not-null; answer and isAnswered
                // are nullable.
                final Map<String, TableInfo.Column> _columnsUkValQuizEntity = new HashMap<>(5);
                _columnsUkValQuizEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValQuizEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValQuizEntity.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValQuizEntity.put("answer", new TableInfo.Column("answer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUkValQuizEntity.put("isAnswered", new TableInfo.Column("isAnswered", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysUkValQuizEntity = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesUkValQuizEntity = new HashSet<>(0);
                final TableInfo _infoUkValQuizEntity = new TableInfo("UkValQuizEntity", _columnsUkValQuizEntity, _foreignKeysUkValQuizEntity, _indicesUkValQuizEntity);
                final TableInfo _existingUkValQuizEntity = TableInfo.read(connection, "UkValQuizEntity");
                if (!_infoUkValQuizEntity.equals(_existingUkValQuizEntity)) {
                    return new RoomOpenDelegate.ValidationResult(false, "UkValQuizEntity(com.elnera.ukval.data.local.entities.UkValQuizEntity).\n Expected:\n" + _infoUkValQuizEntity + "\n Found:\n" + _existingUkValQuizEntity);
                }
                // Sosialisasi expects 18 columns with taskId as the nullable key.
                final Map<String, TableInfo.Column> _columnsSosialisasi = new HashMap<>(18);
                _columnsSosialisasi.put("taskId", new TableInfo.Column("taskId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // This id is TEXT with key position 0, an ordinary column despite its name.
                _columnsSosialisasi.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSosialisasi.put("socializationId", new TableInfo.Column("socializationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSosialisasi.put("agentId", new TableInfo.Column("agentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSosialisasi.put("areaName", new TableInfo.Column("areaName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSosialisasi.put("numberParticipant", new TableInfo.Column("numberParticipant", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSosialisasi.put("scheduleDate", new TableInfo.Column("scheduleDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSosialisasi.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSosialisasi.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSosialisasi.put("actualLocation", new TableInfo.Column("actualLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSosialisasi.put("actualDateTime", new TableInfo.Column("actualDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSosialisasi.put("photoPath", new TableInfo.Column("photoPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSosialisasi.put("komLapParticipant", new TableInfo.Column("komLapParticipant", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSosialisasi.put("komLapDate", new TableInfo.Column("komLapDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSosialisasi.put("komLapTime", new TableInfo.Column("komLapTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSosialisasi.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSosialisasi.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSosialisasi.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysSosialisasi = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesSosialisasi = new HashSet<>(0);
                final TableInfo _infoSosialisasi = new TableInfo("Sosialisasi", _columnsSosialisasi, _foreignKeysSosialisasi, _indicesSosialisasi);
                final TableInfo _existingSosialisasi = TableInfo.read(connection, "Sosialisasi");
                if (!_infoSosialisasi.equals(_existingSosialisasi)) {
                    return new RoomOpenDelegate.ValidationResult(false, "Sosialisasi(com.elnera.sosialisasi.data.local.entities.Sosialisasi).\n Expected:\n" + _infoSosialisasi + "\n Found:\n" + _existingSosialisasi);
                }
                // SosialisasiPicInfo: five columns, with id as the nullable key.
                final Map<String, TableInfo.Column> _columnsSosialisasiPicInfo = new HashMap<>(5);
                _columnsSosialisasiPicInfo.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSosialisasiPicInfo.put("taskId", new TableInfo.Column("taskId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSosialisasiPicInfo.put("picNumber", new TableInfo.Column("picNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSosialisasiPicInfo.put("picName", new TableInfo.Column("picName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSosialisasiPicInfo.put("picPhone", new TableInfo.Column("picPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysSosialisasiPicInfo = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesSosialisasiPicInfo = new HashSet<>(0);
                final TableInfo _infoSosialisasiPicInfo = new TableInfo("SosialisasiPicInfo", _columnsSosialisasiPicInfo, _foreignKeysSosialisasiPicInfo, _indicesSosialisasiPicInfo);
                final TableInfo _existingSosialisasiPicInfo = TableInfo.read(connection, "SosialisasiPicInfo");
                if (!_infoSosialisasiPicInfo.equals(_existingSosialisasiPicInfo)) {
                    return new RoomOpenDelegate.ValidationResult(false, "SosialisasiPicInfo(com.elnera.sosialisasi.data.local.entities.SosialisasiPicInfo).\n Expected:\n" + _infoSosialisasiPicInfo + "\n Found:\n" + _existingSosialisasiPicInfo);
                }
                // Bank: id is the nullable key. The description matches PapaBank's column for
                // column; only the table name differs.
                final Map<String, TableInfo.Column> _columnsBank = new HashMap<>(4);
                _columnsBank.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBank.put("bankName", new TableInfo.Column("bankName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBank.put("bankCode", new TableInfo.Column("bankCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBank.put("midtransCode", new TableInfo.Column("midtransCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysBank = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesBank = new HashSet<>(0);
                final TableInfo _infoBank = new TableInfo("Bank", _columnsBank, _foreignKeysBank, _indicesBank);
                final TableInfo _existingBank = TableInfo.read(connection, "Bank");
                if (!_infoBank.equals(_existingBank)) {
                    return new RoomOpenDelegate.ValidationResult(false, "Bank(com.elnera.superapppublic.data.local.entity.Bank).\n Expected:\n" + _infoBank + "\n Found:\n" + _existingBank);
                }
                // MitraQualityEntity expects four columns; currentNumber is REAL.
                final Map<String, TableInfo.Column> _columnsMitraQualityEntity = new HashMap<>(4);
                // The key column's name is the keyword index, matched here as a plain string.
                _columnsMitraQualityEntity.put("index", new TableInfo.Column("index", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMitraQualityEntity.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMitraQualityEntity.put("currentNumber", new TableInfo.Column("currentNumber", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMitraQualityEntity.put("isPercentage", new TableInfo.Column("isPercentage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysMitraQualityEntity = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesMitraQualityEntity = new HashSet<>(0);
                final TableInfo _infoMitraQualityEntity = new TableInfo("MitraQualityEntity", _columnsMitraQualityEntity, _foreignKeysMitraQualityEntity, _indicesMitraQualityEntity);
                final TableInfo _existingMitraQualityEntity = TableInfo.read(connection, "MitraQualityEntity");
                if (!_infoMitraQualityEntity.equals(_existingMitraQualityEntity)) {
                    return new RoomOpenDelegate.ValidationResult(false, "MitraQualityEntity(com.elnera.superapp.data.local.entity.MitraQualityEntity).\n Expected:\n" + _infoMitraQualityEntity + "\n Found:\n" + _existingMitraQualityEntity);
                }
                // DisbursementDeduction: two columns, with loanId as the nullable key. The message
                // names DisbursementDeductionEntity, the entity class for this table.
                final Map<String, TableInfo.Column> _columnsDisbursementDeduction = new HashMap<>(2);
                _columnsDisbursementDeduction.put("loanId", new TableInfo.Column("loanId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDisbursementDeduction.put("deduction", new TableInfo.Column("deduction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysDisbursementDeduction = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesDisbursementDeduction = new HashSet<>(0);
                final TableInfo _infoDisbursementDeduction = new TableInfo("DisbursementDeduction", _columnsDisbursementDeduction, _foreignKeysDisbursementDeduction, _indicesDisbursementDeduction);
                final TableInfo _existingDisbursementDeduction = TableInfo.read(connection, "DisbursementDeduction");
                if (!_infoDisbursementDeduction.equals(_existingDisbursementDeduction)) {
                    return new RoomOpenDelegate.ValidationResult(false, "DisbursementDeduction(com.elnera.crosssellingpublic.data.local.entity.DisbursementDeductionEntity).\n Expected:\n" + _infoDisbursementDeduction + "\n Found:\n" + _existingDisbursementDeduction);
                }
                // OptionFilterEntity expects six columns, with index as the not-null key at
                // position 1.
                final Map<String, TableInfo.Column> _columnsOptionFilterEntity = new HashMap<>(6);
                _columnsOptionFilterEntity.put("index", new TableInfo.Column("index", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // id is an ordinary nullable INTEGER at key position 0.
                _columnsOptionFilterEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOptionFilterEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOptionFilterEntity.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOptionFilterEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOptionFilterEntity.put("bmId", new TableInfo.Column("bmId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysOptionFilterEntity = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesOptionFilterEntity = new HashSet<>(0);
                final TableInfo _infoOptionFilterEntity = new TableInfo("OptionFilterEntity", _columnsOptionFilterEntity, _foreignKeysOptionFilterEntity, _indicesOptionFilterEntity);
                final TableInfo _existingOptionFilterEntity = TableInfo.read(connection, "OptionFilterEntity");
                if (!_infoOptionFilterEntity.equals(_existingOptionFilterEntity)) {
                    return new RoomOpenDelegate.ValidationResult(false, "OptionFilterEntity(com.elnera.superapppublic.data.local.entity.OptionFilterEntity).\n Expected:\n" + _infoOptionFilterEntity + "\n Found:\n" + _existingOptionFilterEntity);
                }
                // RepaymentEntity: seven columns, with taskId as the not-null key. This is the
                // last table checked directly in onValidateSchema.
                final Map<String, TableInfo.Column> _columnsRepaymentEntity = new HashMap<>(7);
                _columnsRepaymentEntity.put("taskId", new TableInfo.Column("taskId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepaymentEntity.put("workingStatus", new TableInfo.Column("workingStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepaymentEntity.put("actualLocation", new TableInfo.Column("actualLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepaymentEntity.put("isLocationMatched", new TableInfo.Column("isLocationMatched", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepaymentEntity.put("actualDateTime", new TableInfo.Column("actualDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepaymentEntity.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepaymentEntity.put("lastSync", new TableInfo.Column("lastSync", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysRepaymentEntity = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesRepaymentEntity = new HashSet<>(0);
                final TableInfo _infoRepaymentEntity = new TableInfo("RepaymentEntity", _columnsRepaymentEntity, _foreignKeysRepaymentEntity, _indicesRepaymentEntity);
                final TableInfo _existingRepaymentEntity = TableInfo.read(connection, "RepaymentEntity");
                if (!_infoRepaymentEntity.equals(_existingRepaymentEntity)) {
                    return new RoomOpenDelegate.ValidationResult(false, "RepaymentEntity(com.elnera.repayment.data.local.entity.RepaymentEntity).\n Expected:\n" + _infoRepaymentEntity + "\n Found:\n" + _existingRepaymentEntity);
                }
                // Checks the remaining 17 tables. A failure there is returned unchanged, so the
                // caller gets the same message format either way.
                final RoomOpenDelegate.ValidationResult _remainingResult = validateRemainingTables(connection);
                // isValid is false when any table in the second group differed.
                if (!_remainingResult.isValid) {
                    return _remainingResult;
                }
                // Reached only when all 69 tables matched; a valid result carries no message.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }

            // Validates the tables from RepaymentParticipantEntity onwards; called from onValidateSchema.
            private RoomOpenDelegate.ValidationResult validateRemainingTables(@NonNull SQLiteConnection connection) {
                // RepaymentParticipantEntity: 30 columns, with id as the only not-null one; reason
                // is checked as INTEGER.
                final Map<String, TableInfo.Column> _columnsRepaymentParticipantEntity = new HashMap<>(30);
                _columnsRepaymentParticipantEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepaymentParticipantEntity.put("taskId", new TableInfo.Column("taskId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepaymentParticipantEntity.put("isQrMatched", new TableInfo.Column("isQrMatched", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepaymentParticipantEntity.put("isPresence", new TableInfo.Column("isPresence", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepaymentParticipantEntity.put("causeOfAbsence", new TableInfo.Column("causeOfAbsence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepaymentParticipantEntity.put("paidInstallment", new TableInfo.Column("paidInstallment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepaymentParticipantEntity.put("representativeDetail", new TableInfo.Column("representativeDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepaymentParticipantEntity.put("partialRepayment", new TableInfo.Column("partialRepayment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepaymentParticipantEntity.put("reason", new TableInfo.Column("reason", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepaymentParticipantEntity.put("frequency", new TableInfo.Column("frequency", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepaymentParticipantEntity.put("failedInstallment", new TableInfo.Column("failedInstallment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepaymentParticipantEntity.put("presenceLoan", new TableInfo.Column("presenceLoan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepaymentParticipantEntity.put("isPaid", new TableInfo.Column("isPaid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepaymentParticipantEntity.put("isPayLater", new TableInfo.Column("isPayLater", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepaymentParticipantEntity.put("reasonPartnerCondition", new TableInfo.Column("reasonPartnerCondition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepaymentParticipantEntity.put("reasonBusinessCondition", new TableInfo.Column("reasonBusinessCondition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepaymentParticipantEntity.put("reasonPartnersAbilityToPay", new TableInfo.Column("reasonPartnersAbilityToPay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepaymentParticipantEntity.put("paymentLocation", new TableInfo.Column("paymentLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepaymentParticipantEntity.put("mortalityPath", new TableInfo.Column("mortalityPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepaymentParticipantEntity.put("isMortalityUploaded", new TableInfo.Column("isMortalityUploaded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepaymentParticipantEntity.put("deathDate", new TableInfo.Column("deathDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepaymentParticipantEntity.put("dropOutForm", new TableInfo.Column("dropOutForm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepaymentParticipantEntity.put("facePath", new TableInfo.Column("facePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepaymentParticipantEntity.put("isFaceMatched", new TableInfo.Column("isFaceMatched", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepaymentParticipantEntity.put("isFaceUploaded", new TableInfo.Column("isFaceUploaded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepaymentParticipantEntity.put("paymentType", new TableInfo.Column("paymentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepaymentParticipantEntity.put("mortalityUrl", new TableInfo.Column("mortalityUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepaymentParticipantEntity.put("faceUrl", new TableInfo.Column("faceUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepaymentParticipantEntity.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepaymentParticipantEntity.put("delegationCustomerNumber", new TableInfo.Column("delegationCustomerNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysRepaymentParticipantEntity = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesRepaymentParticipantEntity = new HashSet<>(0);
                final TableInfo _infoRepaymentParticipantEntity = new TableInfo("RepaymentParticipantEntity", _columnsRepaymentParticipantEntity, _foreignKeysRepaymentParticipantEntity, _indicesRepaymentParticipantEntity);
                final TableInfo _existingRepaymentParticipantEntity = TableInfo.read(connection, "RepaymentParticipantEntity");
                if (!_infoRepaymentParticipantEntity.equals(_existingRepaymentParticipantEntity)) {
                    return new RoomOpenDelegate.ValidationResult(false, "RepaymentParticipantEntity(com.elnera.repayment.data.local.entity.RepaymentParticipantEntity).\n Expected:\n" + _infoRepaymentParticipantEntity + "\n Found:\n" + _existingRepaymentParticipantEntity);
                }
                // SurpriseVisit: three columns, with taskId as the not-null key.
                final Map<String, TableInfo.Column> _columnsSurpriseVisit = new HashMap<>(3);
                _columnsSurpriseVisit.put("taskId", new TableInfo.Column("taskId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurpriseVisit.put("workingStatus", new TableInfo.Column("workingStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurpriseVisit.put("workingUpdatedAt", new TableInfo.Column("workingUpdatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysSurpriseVisit = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesSurpriseVisit = new HashSet<>(0);
                final TableInfo _infoSurpriseVisit = new TableInfo("SurpriseVisit", _columnsSurpriseVisit, _foreignKeysSurpriseVisit, _indicesSurpriseVisit);
                final TableInfo _existingSurpriseVisit = TableInfo.read(connection, "SurpriseVisit");
                if (!_infoSurpriseVisit.equals(_existingSurpriseVisit)) {
                    return new RoomOpenDelegate.ValidationResult(false, "SurpriseVisit(com.elnera.surprisevisit.data.local.entity.SurpriseVisitEntity).\n Expected:\n" + _infoSurpriseVisit + "\n Found:\n" + _existingSurpriseVisit);
                }
                // Monus: three columns, with taskId as the not-null key.
                final Map<String, TableInfo.Column> _columnsMonus = new HashMap<>(3);
                _columnsMonus.put("taskId", new TableInfo.Column("taskId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMonus.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMonus.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysMonus = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesMonus = new HashSet<>(0);
                final TableInfo _infoMonus = new TableInfo("Monus", _columnsMonus, _foreignKeysMonus, _indicesMonus);
                final TableInfo _existingMonus = TableInfo.read(connection, "Monus");
                if (!_infoMonus.equals(_existingMonus)) {
                    return new RoomOpenDelegate.ValidationResult(false, "Monus(com.elnera.monitoring.data.local.entity.MonusEntity).\n Expected:\n" + _infoMonus + "\n Found:\n" + _existingMonus);
                }
                // MvTask: 15 columns, with id as the nullable key. It has no foreign keys of its
                // own, since it sits at the top of the cascade chain.
                final Map<String, TableInfo.Column> _columnsMvTask = new HashMap<>(15);
                _columnsMvTask.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvTask.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvTask.put("assigneeId", new TableInfo.Column("assigneeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvTask.put("assigneeType", new TableInfo.Column("assigneeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvTask.put("targetId", new TableInfo.Column("targetId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvTask.put("targetType", new TableInfo.Column("targetType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvTask.put("incomingStatus", new TableInfo.Column("incomingStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvTask.put("startDateTime", new TableInfo.Column("startDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvTask.put("endDateTime", new TableInfo.Column("endDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvTask.put("scheduledLocation", new TableInfo.Column("scheduledLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvTask.put("incomingUpdatedAt", new TableInfo.Column("incomingUpdatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvTask.put("participants", new TableInfo.Column("participants", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvTask.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvTask.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvTask.put("score", new TableInfo.Column("score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysMvTask = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesMvTask = new HashSet<>(0);
                final TableInfo _infoMvTask = new TableInfo("MvTask", _columnsMvTask, _foreignKeysMvTask, _indicesMvTask);
                final TableInfo _existingMvTask = TableInfo.read(connection, "MvTask");
                if (!_infoMvTask.equals(_existingMvTask)) {
                    return new RoomOpenDelegate.ValidationResult(false, "MvTask(com.elnera.majelisVisitPublic.data.local.entity.MvTask).\n Expected:\n" + _infoMvTask + "\n Found:\n" + _existingMvTask);
                }
                // MvParticipant expects ten columns and exactly one foreign key.
                final Map<String, TableInfo.Column> _columnsMvParticipant = new HashMap<>(10);
                _columnsMvParticipant.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvParticipant.put("taskId", new TableInfo.Column("taskId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvParticipant.put("participantType", new TableInfo.Column("participantType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvParticipant.put("borrowerId", new TableInfo.Column("borrowerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvParticipant.put("customerNumber", new TableInfo.Column("customerNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvParticipant.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvParticipant.put("parCount", new TableInfo.Column("parCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // paymentChannel is the one not-null MvParticipant column.
                _columnsMvParticipant.put("paymentChannel", new TableInfo.Column("paymentChannel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvParticipant.put("metaBill", new TableInfo.Column("metaBill", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvParticipant.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysMvParticipant = new HashSet<>(1);
                // The arguments are the referenced table, the on-delete action, the on-update
                // action, the local columns and the referenced columns. MvParticipant.taskId
                // points at MvTask.id, CASCADE on delete and NO ACTION on update, as in the CREATE
                // line. A file whose key lacked the cascade would fail.
                _foreignKeysMvParticipant.add(new TableInfo.ForeignKey("MvTask", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"taskId"}), Arrays.asList(new String[]{"id"})));
                final Set<TableInfo.Index> _indicesMvParticipant = new HashSet<>(0);
                final TableInfo _infoMvParticipant = new TableInfo("MvParticipant", _columnsMvParticipant, _foreignKeysMvParticipant, _indicesMvParticipant);
                final TableInfo _existingMvParticipant = TableInfo.read(connection, "MvParticipant");
                if (!_infoMvParticipant.equals(_existingMvParticipant)) {
                    return new RoomOpenDelegate.ValidationResult(false, "MvParticipant(com.elnera.majelisVisitPublic.data.local.entity.MvParticipant).\n Expected:\n" + _infoMvParticipant + "\n Found:\n" + _existingMvParticipant);
                }
                // MvMetaBill: ten columns, with id as the nullable key, and one foreign key
                // expected.
                final Map<String, TableInfo.Column> _columnsMvMetaBill = new HashMap<>(10);
                _columnsMvMetaBill.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvMetaBill.put("participantId", new TableInfo.Column("participantId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvMetaBill.put("scheduledAmountValue", new TableInfo.Column("scheduledAmountValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvMetaBill.put("scheduledAmountCurrency", new TableInfo.Column("scheduledAmountCurrency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvMetaBill.put("paidAmountValue", new TableInfo.Column("paidAmountValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvMetaBill.put("totalArrearsAmountValue", new TableInfo.Column("totalArrearsAmountValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvMetaBill.put("totalArrearsAmountCurrency", new TableInfo.Column("totalArrearsAmountCurrency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvMetaBill.put("scheduledAt", new TableInfo.Column("scheduledAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvMetaBill.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvMetaBill.put("billInfo", new TableInfo.Column("billInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysMvMetaBill = new HashSet<>(1);
                // participantId refers to MvParticipant.id with cascading delete, the second link
                // in the chain.
                _foreignKeysMvMetaBill.add(new TableInfo.ForeignKey("MvParticipant", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"participantId"}), Arrays.asList(new String[]{"id"})));
                final Set<TableInfo.Index> _indicesMvMetaBill = new HashSet<>(0);
                final TableInfo _infoMvMetaBill = new TableInfo("MvMetaBill", _columnsMvMetaBill, _foreignKeysMvMetaBill, _indicesMvMetaBill);
                final TableInfo _existingMvMetaBill = TableInfo.read(connection, "MvMetaBill");
                if (!_infoMvMetaBill.equals(_existingMvMetaBill)) {
                    return new RoomOpenDelegate.ValidationResult(false, "MvMetaBill(com.elnera.majelisVisitPublic.data.local.entity.MvMetaBill).\n Expected:\n" + _infoMvMetaBill + "\n Found:\n" + _existingMvMetaBill);
                }
                // MvBillInfo expects five columns with id as the nullable key.
                final Map<String, TableInfo.Column> _columnsMvBillInfo = new HashMap<>(5);
                _columnsMvBillInfo.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvBillInfo.put("metaBillId", new TableInfo.Column("metaBillId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // loanId, scheduledAmount and scheduledAt are flagged not-null.
                _columnsMvBillInfo.put("loanId", new TableInfo.Column("loanId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvBillInfo.put("scheduledAmount", new TableInfo.Column("scheduledAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvBillInfo.put("scheduledAt", new TableInfo.Column("scheduledAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysMvBillInfo = new HashSet<>(1);
                // metaBillId refers to MvMetaBill.id with cascading delete, the last link in the
                // chain.
                _foreignKeysMvBillInfo.add(new TableInfo.ForeignKey("MvMetaBill", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"metaBillId"}), Arrays.asList(new String[]{"id"})));
                final Set<TableInfo.Index> _indicesMvBillInfo = new HashSet<>(0);
                final TableInfo _infoMvBillInfo = new TableInfo("MvBillInfo", _columnsMvBillInfo, _foreignKeysMvBillInfo, _indicesMvBillInfo);
                final TableInfo _existingMvBillInfo = TableInfo.read(connection, "MvBillInfo");
                if (!_infoMvBillInfo.equals(_existingMvBillInfo)) {
                    return new RoomOpenDelegate.ValidationResult(false, "MvBillInfo(com.elnera.majelisVisitPublic.data.local.entity.MvBillInfo).\n Expected:\n" + _infoMvBillInfo + "\n Found:\n" + _existingMvBillInfo);
                }
                // MvTaskWorking: five columns, with id as the nullable key and no foreign keys.
                final Map<String, TableInfo.Column> _columnsMvTaskWorking = new HashMap<>(5);
                _columnsMvTaskWorking.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvTaskWorking.put("workingStatus", new TableInfo.Column("workingStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvTaskWorking.put("workingUpdatedAt", new TableInfo.Column("workingUpdatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvTaskWorking.put("participants", new TableInfo.Column("participants", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvTaskWorking.put("actualLocation", new TableInfo.Column("actualLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysMvTaskWorking = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesMvTaskWorking = new HashSet<>(0);
                final TableInfo _infoMvTaskWorking = new TableInfo("MvTaskWorking", _columnsMvTaskWorking, _foreignKeysMvTaskWorking, _indicesMvTaskWorking);
                final TableInfo _existingMvTaskWorking = TableInfo.read(connection, "MvTaskWorking");
                if (!_infoMvTaskWorking.equals(_existingMvTaskWorking)) {
                    return new RoomOpenDelegate.ValidationResult(false, "MvTaskWorking(com.elnera.majelisVisitPublic.data.local.entity.MvTaskWorking).\n Expected:\n" + _infoMvTaskWorking + "\n Found:\n" + _existingMvTaskWorking);
                }
                // MvParticipantWorking: eight columns, with one foreign key expected.
                final Map<String, TableInfo.Column> _columnsMvParticipantWorking = new HashMap<>(8);
                _columnsMvParticipantWorking.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvParticipantWorking.put("taskId", new TableInfo.Column("taskId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvParticipantWorking.put("borrowerId", new TableInfo.Column("borrowerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvParticipantWorking.put("customerNumber", new TableInfo.Column("customerNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvParticipantWorking.put("presence", new TableInfo.Column("presence", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvParticipantWorking.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvParticipantWorking.put("listLoanAmount", new TableInfo.Column("listLoanAmount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMvParticipantWorking.put("entrustCash", new TableInfo.Column("entrustCash", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysMvParticipantWorking = new HashSet<>(1);
                // taskId refers to MvTaskWorking.id, cascading on delete and NO ACTION on update.
                _foreignKeysMvParticipantWorking.add(new TableInfo.ForeignKey("MvTaskWorking", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"taskId"}), Arrays.asList(new String[]{"id"})));
                final Set<TableInfo.Index> _indicesMvParticipantWorking = new HashSet<>(0);
                final TableInfo _infoMvParticipantWorking = new TableInfo("MvParticipantWorking", _columnsMvParticipantWorking, _foreignKeysMvParticipantWorking, _indicesMvParticipantWorking);
                final TableInfo _existingMvParticipantWorking = TableInfo.read(connection, "MvParticipantWorking");
                if (!_infoMvParticipantWorking.equals(_existingMvParticipantWorking)) {
                    return new RoomOpenDelegate.ValidationResult(false, "MvParticipantWorking(com.elnera.majelisVisitPublic.data.local.entity.MvParticipantWorking).\n Expected:\n" + _infoMvParticipantWorking + "\n Found:\n" + _existingMvParticipantWorking);
                }
                // UploadFileTasks expects 13 columns and one index.
                final Map<String, TableInfo.Column> _columnsUploadFileTasks = new HashMap<>(13);
                _columnsUploadFileTasks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // taskId is TEXT and not-null here; pathName, pathFile and contentType are also
                // not-null.
                _columnsUploadFileTasks.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUploadFileTasks.put("pathName", new TableInfo.Column("pathName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUploadFileTasks.put("pathFile", new TableInfo.Column("pathFile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUploadFileTasks.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUploadFileTasks.put("targetFolder", new TableInfo.Column("targetFolder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUploadFileTasks.put("callbackType", new TableInfo.Column("callbackType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUploadFileTasks.put("handlerCallback", new TableInfo.Column("handlerCallback", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // retryCount is flagged not-null, matching the CREATE statement.
                _columnsUploadFileTasks.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // uniqueId is nullable, which is why the unique index allows many rows without
                // one.
                _columnsUploadFileTasks.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUploadFileTasks.put("capturedAt", new TableInfo.Column("capturedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUploadFileTasks.put("errorMessage", new TableInfo.Column("errorMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUploadFileTasks.put("uploadMode", new TableInfo.Column("uploadMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysUploadFileTasks = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesUploadFileTasks = new HashSet<>(1);
                // The index arguments are name, unique flag, columns and sort orders: a unique
                // ascending index on uniqueId. The name must match the CREATE UNIQUE INDEX
                // statement, or a file built from it would fail this check.
                _indicesUploadFileTasks.add(new TableInfo.Index("index_UploadFileTasks_uniqueId", true, Arrays.asList(new String[]{"uniqueId"}), Arrays.asList(new String[]{"ASC"})));
                final TableInfo _infoUploadFileTasks = new TableInfo("UploadFileTasks", _columnsUploadFileTasks, _foreignKeysUploadFileTasks, _indicesUploadFileTasks);
                final TableInfo _existingUploadFileTasks = TableInfo.read(connection, "UploadFileTasks");
                if (!_infoUploadFileTasks.equals(_existingUploadFileTasks)) {
                    return new RoomOpenDelegate.ValidationResult(false, "UploadFileTasks(com.elnera.superapppublic.data.local.entity.UploadFileEntity).\n Expected:\n" + _infoUploadFileTasks + "\n Found:\n" + _existingUploadFileTasks);
                }
                // LoanMetaBill: 15 columns, with only id not-null.
                final Map<String, TableInfo.Column> _columnsLoanMetaBill = new HashMap<>(15);
                _columnsLoanMetaBill.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoanMetaBill.put("borrowerId", new TableInfo.Column("borrowerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoanMetaBill.put("customerNumber", new TableInfo.Column("customerNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoanMetaBill.put("installmentPaidCount", new TableInfo.Column("installmentPaidCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoanMetaBill.put("paidInstallment", new TableInfo.Column("paidInstallment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoanMetaBill.put("installmentSaving", new TableInfo.Column("installmentSaving", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoanMetaBill.put("unpaidPARCount", new TableInfo.Column("unpaidPARCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoanMetaBill.put("outstandingAmount", new TableInfo.Column("outstandingAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoanMetaBill.put("earlyEndAmount", new TableInfo.Column("earlyEndAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoanMetaBill.put("earlyEndAmountFraudLoan", new TableInfo.Column("earlyEndAmountFraudLoan", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoanMetaBill.put("isEligiblePeldin", new TableInfo.Column("isEligiblePeldin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoanMetaBill.put("maxFrequencyLeft", new TableInfo.Column("maxFrequencyLeft", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoanMetaBill.put("isEligibleHomeVisit", new TableInfo.Column("isEligibleHomeVisit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoanMetaBill.put("ineligibleHomeVisitReason", new TableInfo.Column("ineligibleHomeVisitReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoanMetaBill.put("isEligibleDigitallySigned", new TableInfo.Column("isEligibleDigitallySigned", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysLoanMetaBill = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesLoanMetaBill = new HashSet<>(0);
                final TableInfo _infoLoanMetaBill = new TableInfo("LoanMetaBill", _columnsLoanMetaBill, _foreignKeysLoanMetaBill, _indicesLoanMetaBill);
                final TableInfo _existingLoanMetaBill = TableInfo.read(connection, "LoanMetaBill");
                if (!_infoLoanMetaBill.equals(_existingLoanMetaBill)) {
                    return new RoomOpenDelegate.ValidationResult(false, "LoanMetaBill(com.elnera.superapppublic.data.local.entity.LoanMetaBillEntity).\n Expected:\n" + _infoLoanMetaBill + "\n Found:\n" + _existingLoanMetaBill);
                }
                // CustomerEntity expects 13 columns.
                final Map<String, TableInfo.Column> _columnsCustomerEntity = new HashMap<>(13);
                // id is TEXT, not-null, key position 1.
                _columnsCustomerEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomerEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomerEntity.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomerEntity.put("ktpKelurahan", new TableInfo.Column("ktpKelurahan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomerEntity.put("ktpKecamatan", new TableInfo.Column("ktpKecamatan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomerEntity.put("legalId", new TableInfo.Column("legalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomerEntity.put("photoPerson", new TableInfo.Column("photoPerson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomerEntity.put("photoPersonBuss", new TableInfo.Column("photoPersonBuss", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomerEntity.put("photoHome", new TableInfo.Column("photoHome", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomerEntity.put("geoTagHome", new TableInfo.Column("geoTagHome", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomerEntity.put("geotagBusiness", new TableInfo.Column("geotagBusiness", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomerEntity.put("jobLocation", new TableInfo.Column("jobLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomerEntity.put("syncVersion", new TableInfo.Column("syncVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysCustomerEntity = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesCustomerEntity = new HashSet<>(0);
                final TableInfo _infoCustomerEntity = new TableInfo("CustomerEntity", _columnsCustomerEntity, _foreignKeysCustomerEntity, _indicesCustomerEntity);
                final TableInfo _existingCustomerEntity = TableInfo.read(connection, "CustomerEntity");
                if (!_infoCustomerEntity.equals(_existingCustomerEntity)) {
                    return new RoomOpenDelegate.ValidationResult(false, "CustomerEntity(com.elnera.superapppublic.data.local.entity.CustomerEntity).\n Expected:\n" + _infoCustomerEntity + "\n Found:\n" + _existingCustomerEntity);
                }
                // HomeVisitTaskSession: id is the not-null key, and isSchedule is nullable.
                final Map<String, TableInfo.Column> _columnsHomeVisitTaskSession = new HashMap<>(2);
                _columnsHomeVisitTaskSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHomeVisitTaskSession.put("isSchedule", new TableInfo.Column("isSchedule", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysHomeVisitTaskSession = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesHomeVisitTaskSession = new HashSet<>(0);
                final TableInfo _infoHomeVisitTaskSession = new TableInfo("HomeVisitTaskSession", _columnsHomeVisitTaskSession, _foreignKeysHomeVisitTaskSession, _indicesHomeVisitTaskSession);
                final TableInfo _existingHomeVisitTaskSession = TableInfo.read(connection, "HomeVisitTaskSession");
                if (!_infoHomeVisitTaskSession.equals(_existingHomeVisitTaskSession)) {
                    return new RoomOpenDelegate.ValidationResult(false, "HomeVisitTaskSession(com.elnera.homevisit.data.local.entity.HomeVisitTaskSessionEntity).\n Expected:\n" + _infoHomeVisitTaskSession + "\n Found:\n" + _existingHomeVisitTaskSession);
                }
                // PapaBank: id is the nullable key, as in Bank. AUTOINCREMENT is not recorded in
                // this description, so the two checks look the same apart from the table name.
                final Map<String, TableInfo.Column> _columnsPapaBank = new HashMap<>(4);
                _columnsPapaBank.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPapaBank.put("bankName", new TableInfo.Column("bankName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPapaBank.put("bankCode", new TableInfo.Column("bankCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPapaBank.put("midtransCode", new TableInfo.Column("midtransCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysPapaBank = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesPapaBank = new HashSet<>(0);
                final TableInfo _infoPapaBank = new TableInfo("PapaBank", _columnsPapaBank, _foreignKeysPapaBank, _indicesPapaBank);
                final TableInfo _existingPapaBank = TableInfo.read(connection, "PapaBank");
                if (!_infoPapaBank.equals(_existingPapaBank)) {
                    return new RoomOpenDelegate.ValidationResult(false, "PapaBank(com.elnera.superapppublic.data.local.entity.PapaBank).\n Expected:\n" + _infoPapaBank + "\n Found:\n" + _existingPapaBank);
                }
                // Segmentation expects five columns and one index.
                final Map<String, TableInfo.Column> _columnsSegmentation = new HashMap<>(5);
                _columnsSegmentation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // slug is not-null like the other Segmentation columns, so its unique index covers
                // every row.
                _columnsSegmentation.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSegmentation.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSegmentation.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSegmentation.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysSegmentation = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesSegmentation = new HashSet<>(1);
                // Unique ascending index on slug, named index_Segmentation_slug to match its
                // CREATE statement.
                _indicesSegmentation.add(new TableInfo.Index("index_Segmentation_slug", true, Arrays.asList(new String[]{"slug"}), Arrays.asList(new String[]{"ASC"})));
                final TableInfo _infoSegmentation = new TableInfo("Segmentation", _columnsSegmentation, _foreignKeysSegmentation, _indicesSegmentation);
                final TableInfo _existingSegmentation = TableInfo.read(connection, "Segmentation");
                if (!_infoSegmentation.equals(_existingSegmentation)) {
                    return new RoomOpenDelegate.ValidationResult(false, "Segmentation(com.elnera.segmentation.data.local.entity.SegmentEntity).\n Expected:\n" + _infoSegmentation + "\n Found:\n" + _existingSegmentation);
                }
                // UserLocation: id is the not-null key; latitude and longitude are REAL.
                final Map<String, TableInfo.Column> _columnsUserLocation = new HashMap<>(4);
                _columnsUserLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserLocation.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserLocation.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserLocation.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysUserLocation = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesUserLocation = new HashSet<>(0);
                final TableInfo _infoUserLocation = new TableInfo("UserLocation", _columnsUserLocation, _foreignKeysUserLocation, _indicesUserLocation);
                final TableInfo _existingUserLocation = TableInfo.read(connection, "UserLocation");
                if (!_infoUserLocation.equals(_existingUserLocation)) {
                    return new RoomOpenDelegate.ValidationResult(false, "UserLocation(com.elnera.superapppublic.data.local.entity.UserLocationEntity).\n Expected:\n" + _infoUserLocation + "\n Found:\n" + _existingUserLocation);
                }
                // Withdrawal: ten columns, with taskId as the not-null key. It is the last table
                // checked.
                final Map<String, TableInfo.Column> _columnsWithdrawal = new HashMap<>(10);
                _columnsWithdrawal.put("taskId", new TableInfo.Column("taskId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWithdrawal.put("actualDateTime", new TableInfo.Column("actualDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWithdrawal.put("actualLocation", new TableInfo.Column("actualLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWithdrawal.put("scheduledLocation", new TableInfo.Column("scheduledLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWithdrawal.put("isLocationMatched", new TableInfo.Column("isLocationMatched", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWithdrawal.put("cashHandover", new TableInfo.Column("cashHandover", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWithdrawal.put("urlSlip", new TableInfo.Column("urlSlip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWithdrawal.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWithdrawal.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWithdrawal.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysWithdrawal = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesWithdrawal = new HashSet<>(0);
                final TableInfo _infoWithdrawal = new TableInfo("Withdrawal", _columnsWithdrawal, _foreignKeysWithdrawal, _indicesWithdrawal);
                final TableInfo _existingWithdrawal = TableInfo.read(connection, "Withdrawal");
                if (!_infoWithdrawal.equals(_existingWithdrawal)) {
                    return new RoomOpenDelegate.ValidationResult(false, "Withdrawal(com.elnera.tarikdana.data.local.entity.Withdrawal).\n Expected:\n" + _infoWithdrawal + "\n Found:\n" + _existingWithdrawal);
                }
                // All 17 tables in this group matched.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
        // A new delegate is built on each call. Its onOpen reaches back into this database through
        // SuperDatabase_Impl.this.
        return _openDelegate;
    }

    /**
     * Returns the shared AgentMonitoringDao_Impl, created under the instance lock on first use and
     * cached afterwards.
     */
    @Override
    public AgentMonitoringDao agentMonitoringDao() {
        if (_agentMonitoringDao != null) {
            return _agentMonitoringDao;
        } else {
            synchronized (this) {
                if (_agentMonitoringDao == null) {
                    _agentMonitoringDao = new AgentMonitoringDao_Impl(this);
                }
                return _agentMonitoringDao;
            }
        }
    }

    /**
     * Returns the shared BankDao_Impl with the same lazy, locked creation. It is independent of
     * the PapaBankDao_Impl returned by papaBankDao.
     */
    @Override
    public BankDao bankDao() {
        if (_bankDao != null) {
            return _bankDao;
        } else {
            synchronized (this) {
                if (_bankDao == null) {
                    _bankDao = new BankDao_Impl(this);
                }
                return _bankDao;
            }
        }
    }
}
