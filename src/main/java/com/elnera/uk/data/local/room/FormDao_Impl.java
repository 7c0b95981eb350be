/*
 * Stores form definitions and their sections in a Room-managed SQLite database and reads one form
 * back by its type. The constructor builds statement adapters once. They turn FormModel and
 * Section objects into bound INSERT OR REPLACE or DELETE statements. Each suspending DAO method
 * runs its SQL through DBUtil.performSuspending on a connection supplied by the database. Nested
 * section lists and field lists are stored as text through the converter instances. The FormType
 * enum is stored as its constant name through two private mapping methods that must stay in step
 * with each other.
 */
package com.elnera.uk.data.local.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elnera.superapp.data.local.ListFieldConverter;
import com.elnera.superapp.data.local.ListSectionConverter;
import com.elnera.superapp.data.local.SectionConverter;
import com.elnera.superapppublic.data.local.enums.FormType;
import com.elnera.ukpublic.data.local.entities.FormModel;
import com.elnera.ukpublic.data.local.entities.Section;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Instrumented
public final class FormDao_Impl implements FormDao {
  /**
   * Every operation runs against this database. It is set once in the constructor and never
   * replaced.
   */
  private final RoomDatabase __db;

  /**
   * The FormModel insert adapter, the Section insert adapter and findByType all use this one
   * converter, so sections written here are read back in the same text format.
   */
  private final ListSectionConverter listSectionConverter = new ListSectionConverter();

  private final ListFieldConverter listFieldConverter = new ListFieldConverter();

  private final SectionConverter sectionConverter = new SectionConverter();

  private final EntityInsertAdapter<FormModel> __insertAdapterOfFormModel;

  private final EntityInsertAdapter<Section> __insertAdapterOfSection;

  private final EntityDeleteOrUpdateAdapter<FormModel> __deleteAdapterOfFormModel;

  public FormDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfFormModel = new EntityInsertAdapter<FormModel>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With INSERT OR REPLACE, a row that clashes on a unique or primary key overwrites the
        // stored row instead of failing the insert.
        return "INSERT OR REPLACE INTO `FormModel` (`formType`,`model`,`sections`,`version`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FormModel entity) {
        // formType is bound without a null check. A null type would make the switch in
        // __FormType_toDbString throw NullPointerException, so every stored form carries a type.
        statement.bindText(1, __FormType_toDbString(entity.getFormType()));
        if (entity.getModel() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getModel());
        }
        // The whole section list is stored in one text column. If the converter returns null, SQL
        // NULL is bound instead of text.
        final String _tmp = listSectionConverter.serializeSections(entity.getSections());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        if (entity.getVersion() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getVersion());
        }
      }
    };
    this.__insertAdapterOfSection = new EntityInsertAdapter<Section>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Section rows have their own table, but their nested fields and sections are still
        // flattened into the text columns at positions 1 and 2.
        return "INSERT OR REPLACE INTO `Section` (`fields`,`sections`,`key`,`title`,`type`,`description`,`icon`,`validated`,`showMessage`,`splitSection`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Section entity) {
        final String _tmp = listFieldConverter.fieldListToString(entity.getFields());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _tmp);
        }
        final String _tmp_1 = listSectionConverter.serializeSections(entity.getSections());
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp_1);
        }
        if (entity.getKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getKey());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTitle());
        }
        if (entity.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getType());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDescription());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getIcon());
        }
        // Nullable Booleans become SQLite integers: true binds 1, false binds 0 and null binds
        // NULL, so all three states survive a round trip. For example, validated = false binds 0
        // at index 8.
        final Integer _tmp_2;
        if (entity.getValidated() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getValidated() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.getShowMessage() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getShowMessage() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.getSplitSection() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getSplitSection() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_4);
        }
      }
    };
    this.__deleteAdapterOfFormModel = new EntityDeleteOrUpdateAdapter<FormModel>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `FormModel` WHERE `formType` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FormModel entity) {
        statement.bindText(1, __FormType_toDbString(entity.getFormType()));
      }
    };
  }

  @Override
  public Object insertForm(final FormModel form, final Continuation<? super Unit> p1) {
    // The flags ask for a writable connection (not read-only) inside a transaction. The block
    // returns Unit once the single insert has run.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfFormModel.insert(_connection, form);
      return Unit.INSTANCE;
    }, p1);
  }

  @Override
  public Object insertSections(final List<Section> selectors,
      final Continuation<? super Unit> p1) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The statement is executed once per list element inside the same transaction. An exception
      // on any element propagates out and aborts the whole batch.
      __insertAdapterOfSection.insert(_connection, selectors);
      return Unit.INSTANCE;
    }, p1);
  }

  @Override
  public Object findByType(final FormType formType, final Continuation<? super FormModel> p1) {
    // This query runs read-only and outside a transaction, the reverse of the write methods.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM FormModel WHERE formType = ? LIMIT 1";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindText(_argIndex, __FormType_toDbString(formType));
        // Columns are resolved by name because SELECT * returns them in table order. A missing
        // column throws here, before any row is read.
        final int _columnIndexOfFormType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "formType");
        final int _columnIndexOfModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "model");
        final int _columnIndexOfSections = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sections");
        final int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
        final FormModel _result;
        // Only the first matching row is read, in line with LIMIT 1. When no row matches, the
        // method returns null instead of throwing.
        if (_stmt.step()) {
          final FormType _tmpFormType;
          // The stored name is mapped back without a null check. A name that matches no FormType
          // constant throws IllegalArgumentException.
          _tmpFormType = __FormType_fromDbString(_stmt.getText(_columnIndexOfFormType));
          final String _tmpModel;
          if (_stmt.isNull(_columnIndexOfModel)) {
            _tmpModel = null;
          } else {
            _tmpModel = _stmt.getText(_columnIndexOfModel);
          }
          final List<Section> _tmpSections;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfSections)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfSections);
          }
          // When the column is NULL, the converter receives null, and its result becomes the
          // form's section list unchanged.
          _tmpSections = listSectionConverter.deserializeSections(_tmp);
          final String _tmpVersion;
          if (_stmt.isNull(_columnIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _stmt.getText(_columnIndexOfVersion);
          }
          _result = new FormModel(_tmpFormType,_tmpModel,_tmpSections,_tmpVersion);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // The finally block closes the statement even when binding, column lookup or mapping
        // throws.
        _stmt.close();
      }
    }, p1);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> p1) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Removes every FormModel row regardless of type. The Section table is left untouched.
      final String _sql = "DELETE FROM FormModel";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, p1);
  }

  /**
   * Maps each constant to its exact name, for example APLUS to "APLUS". A constant added to
   * FormType without a case here reaches the default and throws.
   */
  private String __FormType_toDbString(@NonNull final FormType _value) {
    final String _result;
    switch (_value) {
      case NORMAL: {
        _result = "NORMAL";
        break;
      }
      case APLUS: {
        _result = "APLUS";
        break;
      }
      case MONUS: {
        _result = "MONUS";
        break;
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
    return _result;
  }

  /**
   * This is the inverse of __FormType_toDbString, and matching is case-sensitive: "APLUS" gives
   * FormType.APLUS, while "aplus" falls to the default and throws.
   */
  private FormType __FormType_fromDbString(@NonNull final String _value) {
    final FormType _result;
    switch (_value) {
      case "NORMAL": {
        _result = FormType.NORMAL;
        break;
      }
      case "APLUS": {
        _result = FormType.APLUS;
        break;
      }
      case "MONUS": {
        _result = FormType.MONUS;
        break;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
    return _result;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
