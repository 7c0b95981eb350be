package com.elnera.superapp.data.local;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import com.elnera.majelisVisitPublic.data.local.room.MajelisVisitDao;
import com.elnera.majelisVisitPublic.data.local.room.MajelisVisitDao_Impl;
import com.elnera.monitoring.data.local.dao.MonusDao;
import com.elnera.monitoring.data.local.dao.MonusDao_Impl;
import com.elnera.monitoring.data.local.dao.MonusLoanDao;
import com.elnera.monitoring.data.local.dao.MonusLoanDao_Impl;
import com.elnera.repayment.data.local.room.RepaymentDao;
import com.elnera.repayment.data.local.room.RepaymentDao_Impl;
import com.elnera.repayment.data.local.room.RepaymentParticipantDao;
import com.elnera.repayment.data.local.room.RepaymentParticipantDao_Impl;
import com.elnera.segmentation.data.local.room.SegmentationDao;
import com.elnera.segmentation.data.local.room.SegmentationDao_Impl;
import com.elnera.sosialisasi.data.local.room.SosialisasiDao;
import com.elnera.sosialisasi.data.local.room.SosialisasiDao_Impl;
import com.elnera.soskomlap.data.local.room.SoskomlapDao;
import com.elnera.soskomlap.data.local.room.SoskomlapDao_Impl;
import com.elnera.superapp.data.local.room.AgentDao;
import com.elnera.superapp.data.local.room.AgentDao_Impl;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class. Each accessor below returns one DAO per database instance, created on
 * first use and shared by every caller after that. Each DAO is built with this database, so it
 * lives and dies with this instance.
 */
@Instrumented
public final class SuperDatabase_Impl extends SuperDatabase {
  /**
   * Every DAO field is volatile because the getters read it without holding the lock. Without
   * volatile, a thread could see a non-null reference to a DAO whose constructor writes are not
   * yet visible to it. That would break the unlocked fast path.
   */
  private volatile MajelisVisitDao _majelisVisitDao;

  private volatile UploadFileDao _uploadFileDao;

  private volatile LoanMetaBillDao _loanMetaBillDao;

  private volatile UserLocationDao _userLocationDao;

  private volatile SegmentationDao _segmentationDao;

  private volatile UserDao _userDao;

  private volatile SurveyDao _surveyDao;

  private volatile TaskDao _taskDao;

  private volatile MiscDao _miscDao;

  private volatile AgentDao _agentDao;

  private volatile LocationDao _locationDao;

  private volatile ParticipantsDao _participantsDao;

  private volatile NotificationDao _notificationDao;

  private volatile UkDao _ukDao;

  private volatile MiscDaoPublic _miscDaoPublic;

  private volatile TaskDaoPublic _taskDaoPublic;

  private volatile SurpriseVisitQuestionDao _surpriseVisitQuestionDao;

  private volatile ItemSurpriseVisitDao _itemSurpriseVisitDao;

  private volatile LoanDaoPublic _loanDaoPublic;

  private volatile ParticipantsDaoPublic _participantsDaoPublic;

  private volatile MonusLoanDao _monusLoanDao;

  private volatile SoskomlapDao _soskomlapDao;

  private volatile UkValRevampDao _ukValRevampDao;

  private volatile UkValQuizDao _ukValQuizDao;

  private volatile SosialisasiDao _sosialisasiDao;

  private volatile PapaBankDao _papaBankDao;

  private volatile MitraQualityDao _mitraQualityDao;

  private volatile OptionFilterDao _optionFilterDao;

  private volatile RepaymentDao _repaymentDao;

  private volatile RepaymentParticipantDao _repaymentParticipantDao;

  private volatile SurpriseVisitDao _surpriseVisitDao;

  private volatile MonusDao _monusDao;

  private volatile SectionUkValDao _sectionUkValDao;

  /**
   * All DAO getters follow the same double-checked pattern and share the monitor of this database.
   * Creating one DAO briefly blocks the first-time creation of any other, but only until each
   * field is set. After that, no getter takes the lock again.
   */
  @Override
  public LoanDaoPublic getLoanDaoPublic() {
    // Fast path: once the field is set it is never cleared, so any non-null value read here is
    // final.
    if (_loanDaoPublic != null) {
      return _loanDaoPublic;
    } else {
      // Creation is serialized on this instance so that concurrent first calls agree on a single
      // DAO.
      synchronized(this) {
        // Check again under the lock. Another thread may have set the field between the unlocked
        // check and acquiring the monitor. Without this check, a second instance would be built
        // and would replace the first, leaving earlier callers holding a different object.
        if(_loanDaoPublic == null) {
          _loanDaoPublic = new LoanDaoPublic_Impl(this);
        }
        // The field is read while still holding the lock, so this returns whichever instance won,
        // never null.
        return _loanDaoPublic;
      }
    }
  }

  @Override
  public LoanMetaBillDao getLoanMetaBillDao() {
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

  @Override
  public LocationDao getLocationDao() {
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

  @Override
  public MajelisVisitDao getMajelisVisitDao() {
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

  @Override
  public MiscDao getMiscDao() {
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

  @Override
  public MiscDaoPublic getMiscDaoPublic() {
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

  @Override
  public MitraQualityDao getMitraQualityDao() {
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

  @Override
  public MonusDao getMonusDao() {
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

  @Override
  public MonusLoanDao getMonusLoanDao() {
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

  @Override
  public NotificationDao getNotificationDao() {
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

  @Override
  public OptionFilterDao getOptionFilterDao() {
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

  @Override
  public PapaBankDao getPapaBankDao() {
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

  @Override
  public ParticipantsDao getParticipantsDao() {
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

  @Override
  public ParticipantsDaoPublic getParticipantsDaoPublic() {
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

  @Override
  public RepaymentDao getRepaymentDao() {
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

  @Override
  public RepaymentParticipantDao getRepaymentParticipantDao() {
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

  @Override
  public SectionUkValDao getSectionUkValDao() {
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

  @Override
  public SegmentationDao getSegmentationDao() {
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

  @Override
  public SosialisasiDao getSosialisasiDao() {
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

  @Override
  public SoskomlapDao getSoskomlapDao() {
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

  @Override
  public SurpriseVisitDao getSurpriseVisitDao() {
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

  @Override
  public SurpriseVisitQuestionDao getSurpriseVisitQuestionDao() {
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

  @Override
  public ItemSurpriseVisitDao getItemSurpriseVisitDao() {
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

  @Override
  public SurveyDao getSurveyDao() {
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

  @Override
  public TaskDao getTaskDao() {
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

  @Override
  public TaskDaoPublic getTaskDaoPublic() {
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

  @Override
  public UkDao getUkDao() {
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

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Capacity 0 because nothing is ever added. No table here has shadow tables, so invalidation
    // maps each name only to itself.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because no views are registered. A query on a view would need its view-to-table entry
    // here to be re-run when the underlying tables change.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These 68 names are the only tables whose writes notify observers. A table missing from this
    // list can still be queried and written, but observable queries on it would not refresh after
    // changes. Renaming an entity's table without updating this name has the same effect. Names
    // must match the table names exactly as declared on the entities.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","Survey","Group","FormModel","Section","Validation","FormOptions","Condition","Operation","Loan","Task","Miscellaneous","Agent","Province","City","District","SectionUkVal","SubDistrict","Branch","Participants","LoaData","FaqTemplate","NotificationEntity","SurpriseVisitQuestionEntity","ItemSurpriseVisit","Disbursement","DisbursementDetail","DisbursementContract","GraduationLoanDisbursement","GraduationLoanDisbursementContract","GraduationLoanDisbursementTask","Uk","SectionUk","CashOpname","Document","DocumentSection","DocumentForm","MonusLoan","AgentMonitoringEntity","GroupAgentMonitoring","Soskomlap","SoskomlapParticipant","HomeVisitEntity","UkValRevampEntity","UkValQuizEntity","Sosialisasi","SosialisasiPicInfo","Bank","MitraQualityEntity","DisbursementDeduction","OptionFilterEntity","RepaymentEntity","RepaymentParticipantEntity","SurpriseVisit","Monus","MvTask","MvParticipant","MvMetaBill","MvBillInfo","MvTaskWorking","MvParticipantWorking","UploadFileTasks","LoanMetaBill","CustomerEntity","HomeVisitTaskSession","PapaBank","Segmentation","UserLocation");
  }

  @Override
  public UkValRevampDao getUkValRevampDao() {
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

  @Override
  public UkValQuizDao getUkValQuizDao() {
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

  @Override
  public UploadFileDao getUploadFileDao() {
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

  @Override
  public UserDao getUserDao() {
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

  @Override
  public UserLocationDao getUserLocationDao() {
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
   * The spec map is not read because this database declares no automatic migrations.
   */
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // A new empty list on every call. With nothing contributed here, any schema version change
    // depends entirely on migrations or fallback behavior configured on the database builder.
    return new ArrayList<Migration>();
  }

  @Override
  public AgentDao getAgentDao() {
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
}
