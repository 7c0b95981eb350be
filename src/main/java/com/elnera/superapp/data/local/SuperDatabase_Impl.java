package com.elnera.superapp.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;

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
   * Every cached DAO field is volatile because the accessors read it outside the lock. Without
   * volatile, another thread could see a non-null reference to a DAO whose construction it cannot
   * yet see as finished. Each field starts null and is set at most once, inside the lock in its
   * accessor.
   */
  private volatile TaskDao _taskDao;

  private volatile AgentDao _agentDao;

  private volatile BankDao _bankDao;

  private volatile BranchDao _branchDao;

  private volatile CashOpnameDao _cashOpnameDao;

  private volatile CustomerDao _customerDao;

  private volatile DisbursementDao _disbursementDao;

  private volatile DisbursementDeductionDao _disbursementDeductionDao;

  private volatile DocumentDao _documentDao;

  private volatile DocumentFormDao _documentFormDao;

  private volatile DocumentSectionDao _documentSectionDao;

  private volatile FaqTemplateDao _faqTemplateDao;

  private volatile FormDao _formDao;

  private volatile GraduationLoanDisbursementDao _graduationLoanDisbursementDao;

  private volatile GraduationLoanDisbursementTaskDao _graduationLoanDisbursementTaskDao;

  private volatile GroupDao _groupDao;

  private volatile HomeVisitDao _homeVisitDao;

  private volatile ItemSurpriseVisitDao _itemSurpriseVisitDao;

  private volatile LoaDataDao _loaDataDao;

  private volatile LoanDao _loanDao;

  private volatile LoanDaoPublic _loanDaoPublic;

  private volatile LoanMetaBillDao _loanMetaBillDao;

  private volatile LocationDao _locationDao;

  private volatile MajelisVisitDao _majelisVisitDao;

  private volatile MiscDao _miscDao;

  private volatile MiscDaoPublic _miscDaoPublic;

  private volatile MitraQualityDao _mitraQualityDao;

  private volatile MonusDao _monusDao;

  private volatile MonusLoanDao _monusLoanDao;

  private volatile NotificationDao _notificationDao;

  private volatile OptionFilterDao _optionFilterDao;

  private volatile PapaBankDao _papaBankDao;

  private volatile ParticipantsDao _participantsDao;

  private volatile ParticipantsDaoPublic _participantsDaoPublic;

  private volatile RepaymentDao _repaymentDao;

  private volatile RepaymentParticipantDao _repaymentParticipantDao;

  private volatile SectionUkValDao _sectionUkValDao;

  private volatile SegmentationDao _segmentationDao;

  private volatile SoskomlapDao _soskomlapDao;

  private volatile SosialisasiDao _sosialisasiDao;

  private volatile SurpriseVisitDao _surpriseVisitDao;

  private volatile SurpriseVisitQuestionDao _surpriseVisitQuestionDao;

  private volatile SurveyDao _surveyDao;

  private volatile TaskDaoPublic _taskDaoPublic;

  private volatile AgentMonitoringDao _agentMonitoringDao;

  private volatile UkDao _ukDao;

  private volatile UkValQuizDao _ukValQuizDao;

  private volatile UkValRevampDao _ukValRevampDao;

  private volatile UploadFileDao _uploadFileDao;

  private volatile UserDao _userDao;

  private volatile UserLocationDao _userLocationDao;

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required, so an empty set is returned. A new mutable set is
    // built on every call, so a caller that changes it does not affect later calls.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the type-converter classes its implementation declares it needs, so
   * Room can match them against the converters this database provides. Every DAO that has a cached
   * field below has exactly one entry here. A new DAO needs its field, its accessor and its entry
   * added together.
   */
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // This is a HashMap keyed by DAO class, so insertion order does not matter. Putting the same
    // key twice silently keeps only the later list.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each implementation class exposes its list through its own static method, and the method
    // names differ from class to class. A new entry must call whichever method that implementation
    // actually declares.
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredTypeConverters());
    _typeConvertersMap.put(SurveyDao.class, SurveyDao_Impl.getRequiredTypeConverters());
    _typeConvertersMap.put(FormDao.class, FormDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupDao.class, GroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomerDao.class, CustomerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LoanDao.class, LoanDao_Impl.getRequiredTypeConverters());
    _typeConvertersMap.put(TaskDao.class, TaskDao_Impl.getDependencies());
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
    _typeConvertersMap.put(CashOpnameDao.class, CashOpnameDao_Impl.getRequiredTypeConverters());
    _typeConvertersMap.put(MiscDaoPublic.class, MiscDaoPublic_Impl.getRequiredTypeConverters());
    _typeConvertersMap.put(TaskDaoPublic.class, TaskDaoPublic_Impl.getRequiredConverters());
    _typeConvertersMap.put(SurpriseVisitQuestionDao.class, SurpriseVisitQuestionDao_Impl.getRequiredTypeList());
    _typeConvertersMap.put(ItemSurpriseVisitDao.class, ItemSurpriseVisitDao_Impl.getRequiredConverters());
    // The list comes from this class's own static method. It is still registered under its DAO key
    // like every other entry.
    _typeConvertersMap.put(LoanDaoPublic.class, LoanDaoPublic_Impl.getEmptyClassList());
    _typeConvertersMap.put(ParticipantsDaoPublic.class, ParticipantsDaoPublic_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocumentDao.class, DocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocumentSectionDao.class, DocumentSectionDao_Impl.getConverterClasses());
    _typeConvertersMap.put(DocumentFormDao.class, DocumentFormDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MonusLoanDao.class, MonusLoanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AgentMonitoringDao.class, AgentMonitoringDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SoskomlapDao.class, SoskomlapDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HomeVisitDao.class, HomeVisitDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UkValRevampDao.class, UkValRevampDao_Impl.getRequiredTypes());
    _typeConvertersMap.put(UkValQuizDao.class, UkValQuizDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SosialisasiDao.class, SosialisasiDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BankDao.class, BankDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PapaBankDao.class, PapaBankDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MitraQualityDao.class, MitraQualityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DisbursementDeductionDao.class, com.elnera.crosssellingpublic.data.local.room.DisbursementDeductionDao_Impl.getRequiredTypeConverters());
    _typeConvertersMap.put(OptionFilterDao.class, OptionFilterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RepaymentDao.class, RepaymentDao_Impl.getRequiredConverterClasses());
    _typeConvertersMap.put(RepaymentParticipantDao.class, RepaymentParticipantDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SurpriseVisitDao.class, SurpriseVisitDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MonusDao.class, MonusDao_Impl.emptyClassList());
    _typeConvertersMap.put(SectionUkValDao.class, SectionUkValDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MajelisVisitDao.class, MajelisVisitDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UploadFileDao.class, UploadFileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LoanMetaBillDao.class, LoanMetaBillDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserLocationDao.class, UserLocationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SegmentationDao.class, SegmentationDao_Impl.getRequiredConverters());
    // The map holds one entry per DAO and is rebuilt on every call.
    return _typeConvertersMap;
  }

  /**
   * Returns the single BranchDao for this database, creating it on first use. This uses
   * double-checked locking, and every other accessor here follows the same steps.
   */
  @Override
  public BranchDao branchDao() {
    // This is the fast path. Once the field is set, callers return without taking the lock.
    if (_branchDao != null) {
      return _branchDao;
    } else {
      // The lock is the database object itself, shared by all DAO accessors. First-time creation
      // of different DAOs therefore runs one at a time.
      synchronized(this) {
        // Re-check under the lock, because another thread may have created the DAO between the
        // unlocked read and acquiring the lock. Skipping this check could build two instances, and
        // callers could end up holding different ones.
        if(_branchDao == null) {
          // The DAO is bound to this database instance.
          _branchDao = new BranchDao_Impl(this);
        }
        // Return while still holding the lock, so the value read is the one this thread saw set.
        return _branchDao;
      }
    }
  }

  /**
   * Lazily creates and caches the single CashOpnameDao, using the same double-checked locking as
   * branchDao.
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
   * Lazily creates and caches the single CustomerDao, using the same double-checked locking as
   * branchDao.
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
   * Lazily creates and caches the single DisbursementDao, using the same double-checked locking as
   * branchDao.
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
   * Lazily creates and caches the single DisbursementDeductionDao, using the same double-checked
   * locking as branchDao.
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
   * Lazily creates and caches the single DocumentDao, using the same double-checked locking as
   * branchDao.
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
   * Lazily creates and caches the single DocumentFormDao, using the same double-checked locking as
   * branchDao.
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
   * Lazily creates and caches the single DocumentSectionDao, using the same double-checked locking
   * as branchDao.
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
   * Lazily creates and caches the single FaqTemplateDao, using the same double-checked locking as
   * branchDao.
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
   * Lazily creates and caches the single FormDao, using the same double-checked locking as
   * branchDao.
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
   * Lazily creates and caches the single GraduationLoanDisbursementDao, using the same
   * double-checked locking as branchDao.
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
   * Lazily creates and caches the single GraduationLoanDisbursementTaskDao, using the same
   * double-checked locking as branchDao.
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
   * Lazily creates and caches the single GroupDao, using the same double-checked locking as
   * branchDao.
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
   * Lazily creates and caches the single HomeVisitDao, using the same double-checked locking as
   * branchDao.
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
   * Lazily creates and caches the single LoaDataDao, using the same double-checked locking as
   * branchDao.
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
   * Lazily creates and caches the single LoanDao, using the same double-checked locking as
   * branchDao. Concurrent first calls still yield one shared instance.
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

}
