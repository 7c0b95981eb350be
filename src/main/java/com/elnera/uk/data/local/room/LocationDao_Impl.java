/*
 * Stores and reads a four-level location hierarchy in SQLite: provinces, cities within a province,
 * districts within a city and subdistricts within a district, each child row pointing at its
 * parent through an integer id column. Every public method hands a block to
 * DBUtil.performSuspending, so callers receive results through a Kotlin Continuation rather than a
 * direct return value. Writes ask for a writable connection inside a transaction, while reads ask
 * for a read-only connection without one. Inserts pass through four adapters built once in the
 * constructor, which bind entity fields to INSERT OR REPLACE statements. Reads prepare a
 * statement, bind arguments, map rows to entities by column name and close the statement in a
 * finally block.
 */
package com.elnera.uk.data.local.room;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elnera.superapppublic.data.local.entity.City;
import com.elnera.superapppublic.data.local.entity.District;
import com.elnera.superapppublic.data.local.entity.Province;
import com.elnera.superapppublic.data.local.entity.SubDistrict;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Instrumented
public final class LocationDao_Impl implements LocationDao {
  /**
   * Every method passes this database to performSuspending, which supplies the SQLiteConnection
   * each block runs on; the class never opens a connection by itself.
   */
  private final RoomDatabase __db;

  /**
   * Each adapter pairs an INSERT text from createQuery with a bind method whose parameter indexes
   * must follow that text's column list exactly; there is one adapter per table.
   */
  private final EntityInsertAdapter<Province> __insertAdapterOfProvince;

  /**
   * City adapter, writing id, provinceId and name in that order.
   */
  private final EntityInsertAdapter<City> __insertAdapterOfCity;

  /**
   * District adapter, writing id, cityId and name in that order.
   */
  private final EntityInsertAdapter<District> __insertAdapterOfDistrict;

  /**
   * SubDistrict adapter, the only one with four columns, since it also writes zipCode.
   */
  private final EntityInsertAdapter<SubDistrict> __insertAdapterOfSubDistrict;

  public LocationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row that collides with an existing one on a unique or primary key
    // replaces it rather than raising a constraint error, so loading the same provinces twice does
    // not fail.
    this.__insertAdapterOfProvince = new EntityInsertAdapter<Province>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Province` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Province entity) {
        // Parameter indexes are 1-based and follow the column list in createQuery: id fills the
        // first placeholder and name the second.
        statement.bindLong(1, entity.getId());
        // A null name is bound as SQL NULL on purpose, because bindText is declared for a non-null
        // String.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
      }
    };
    // The parent provinceId is bound as a plain integer; nothing in this adapter checks that the
    // province exists, so the order in which levels are loaded is left to the caller.
    this.__insertAdapterOfCity = new EntityInsertAdapter<City>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `City` (`id`,`provinceId`,`name`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final City entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getProvinceId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
      }
    };
    // Same pattern as the City adapter, with cityId as the parent link in the second placeholder.
    this.__insertAdapterOfDistrict = new EntityInsertAdapter<District>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `District` (`id`,`cityId`,`name`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final District entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCityId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
      }
    };
    // zipCode is bound as text rather than a number, so a code such as 01234 keeps its leading
    // zero when it is stored and read back.
    this.__insertAdapterOfSubDistrict = new EntityInsertAdapter<SubDistrict>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `SubDistrict` (`id`,`districtId`,`name`,`zipCode`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SubDistrict entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDistrictId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getZipCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getZipCode());
        }
      }
    };
  }

  /**
   * The flags false, true request a writable connection and a transaction, so the batch commits as
   * a whole: if any province fails to bind or step, none of the array is kept. The returned Object
   * is either the finished Long[] of row ids or Kotlin's suspension marker, with the array then
   * delivered to $completion.
   */
  @Override
  public Object insertProvinces(final Province[] provinces,
      final Continuation<? super Long[]> $completion) {
    return DBUtil.performSuspending(__db, false, true, _connection -> {
      return insertProvincesInTransaction(provinces, _connection);
    }, $completion);
  }

  /**
   * Same write-transaction path as insertProvinces, routed to the City adapter; the result holds
   * one row id for each city in the array.
   */
  @Override
  public Object insertCities(final City[] cities, final Continuation<? super Long[]> $completion) {
    return DBUtil.performSuspending(__db, false, true, _connection -> {
      return insertCitiesInTransaction(cities, _connection);
    }, $completion);
  }

  /**
   * Districts go through the District adapter inside one write transaction, so a failure partway
   * through keeps none of the batch.
   */
  @Override
  public Object insertDistricts(final District[] districts,
      final Continuation<? super Long[]> $completion) {
    return DBUtil.performSuspending(__db, false, true, _connection -> {
      return insertDistrictsInTransaction(districts, _connection);
    }, $completion);
  }

  /**
   * Subdistricts go through the four-column adapter in one write transaction, returning one row id
   * per input entity.
   */
  @Override
  public Object insertSubDistricts(final SubDistrict[] subDistricts,
      final Continuation<? super Long[]> $completion) {
    return DBUtil.performSuspending(__db, false, true, _connection -> {
      return insertSubDistrictsInTransaction(subDistricts, _connection);
    }, $completion);
  }

  /**
   * Runs in a write transaction like the inserts. A DELETE produces no result rows, so a single
   * step runs it to completion, and Unit.INSTANCE is the value a Kotlin suspend function returning
   * Unit completes with.
   */
  @Override
  public Object clearProvinces(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, _connection -> {
      final String _sql = "DELETE FROM Province";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        // Closing in finally releases the prepared statement even when step throws, so a failed
        // delete does not leave an open statement on the connection.
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Removes every City row with one step in a write transaction; rows in the other tables are not
   * touched by this statement.
   */
  @Override
  public Object clearCities(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, _connection -> {
      final String _sql = "DELETE FROM City";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Removes every District row with the same single-step pattern as the other clear methods.
   */
  @Override
  public Object clearDistricts(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, _connection -> {
      final String _sql = "DELETE FROM District";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Removes every SubDistrict row; as with the other clears, the statement is closed in finally
   * whether or not step succeeds.
   */
  @Override
  public Object clearSubDistricts(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, _connection -> {
      final String _sql = "DELETE FROM SubDistrict";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Reads use the flags true, false: a read-only connection and no transaction. The SQL text is
   * built once outside the lambda and captured by it.
   */
  @Override
  public Object getAllProvinces(final Continuation<? super List<Province>> $completion) {
    // ORDER BY name ASC uses the column's collation, BINARY unless the table declares another, so
    // uppercase letters sort before lowercase and rows with a NULL name come first.
    final String _sql = "SELECT * FROM Province ORDER BY name ASC";
    return DBUtil.performSuspending(__db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once per query, not once per row; with SELECT *
        // the positions depend on the table definition, and a missing column throws before any row
        // is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final List<Province> _result = new ArrayList<Province>();
        // step returns true while another row is available; an empty table skips the loop and
        // yields an empty list, never null.
        while (_stmt.step()) {
          final Province _item;
          final int _tmpId;
          // SQLite returns integers as 64-bit values; they are narrowed to int because the entity
          // constructors take int ids.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpName;
          // isNull is checked before reading text so that a NULL name reaches the entity as null.
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item = new Province(_tmpId,_tmpName);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * There is no ORDER BY, so the order of the returned cities follows SQLite's query plan; a
   * caller that needs them sorted must sort the list itself.
   */
  @Override
  public Object getCitiesByProvinceId(final int provinceId,
      final Continuation<? super List<City>> $completion) {
    final String _sql = "SELECT * FROM City where provinceId = ?";
    return DBUtil.performSuspending(__db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The province id is bound before the column lookups; an id with no matching cities
        // produces an empty list.
        _stmt.bindLong(1, provinceId);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfProvinceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "provinceId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final List<City> _result = new ArrayList<City>();
        while (_stmt.step()) {
          final City _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpProvinceId;
          _tmpProvinceId = (int) (_stmt.getLong(_columnIndexOfProvinceId));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item = new City(_tmpId,_tmpProvinceId,_tmpName);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Exact match on the parent cityId, unsorted; an unknown city id yields an empty list rather
   * than null.
   */
  @Override
  public Object getDistrictsByCityId(final int cityId,
      final Continuation<? super List<District>> $completion) {
    final String _sql = "SELECT * FROM District where cityId = ?";
    return DBUtil.performSuspending(__db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // cityId fills the single placeholder; binding happens before any step, as SQLite requires
        // for the value to be used.
        _stmt.bindLong(1, cityId);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfCityId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cityId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final List<District> _result = new ArrayList<District>();
        while (_stmt.step()) {
          final District _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpCityId;
          _tmpCityId = (int) (_stmt.getLong(_columnIndexOfCityId));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item = new District(_tmpId,_tmpCityId,_tmpName);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Exact match on districtId, returning every subdistrict of that district in unspecified order,
   * each with its possibly null zipCode.
   */
  @Override
  public Object getSubDistrictsByDistrictId(final int districtId,
      final Continuation<? super List<SubDistrict>> $completion) {
    final String _sql = "SELECT * FROM SubDistrict where districtId = ?";
    return DBUtil.performSuspending(__db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, districtId);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfDistrictId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "districtId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        // zipCode is looked up alongside the other columns because SubDistrict is the only entity
        // that carries it.
        final int _columnIndexOfZipCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "zipCode");
        final List<SubDistrict> _result = new ArrayList<SubDistrict>();
        while (_stmt.step()) {
          final SubDistrict _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpDistrictId;
          _tmpDistrictId = (int) (_stmt.getLong(_columnIndexOfDistrictId));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpZipCode;
          if (_stmt.isNull(_columnIndexOfZipCode)) {
            _tmpZipCode = null;
          } else {
            _tmpZipCode = _stmt.getText(_columnIndexOfZipCode);
          }
          _item = new SubDistrict(_tmpId,_tmpDistrictId,_tmpName,_tmpZipCode);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * '%' || ? || '%' wraps the argument so it can match anywhere in the name: an argument abc
   * matches names abc, xabc and abcx. SQLite's LIKE ignores case only for ASCII letters by
   * default, and a % or _ inside the argument acts as a wildcard. LIMIT 1 without ORDER BY returns
   * one match chosen by the query plan when several exist.
   */
  @Override
  public Object findSubDistrictByName(final String name,
      final Continuation<? super SubDistrict> $completion) {
    final String _sql = "SELECT * FROM SubDistrict WHERE name LIKE '%' || ? || '%' LIMIT 1";
    return DBUtil.performSuspending(__db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A null name binds NULL, and concatenating NULL with text yields NULL, so LIKE matches no
        // row and the method completes with null.
        if (name == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, name);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfDistrictId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "districtId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfZipCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "zipCode");
        final SubDistrict _result;
        // Only one step is taken because at most one row is wanted; when no row comes back, the
        // result is null.
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpDistrictId;
          _tmpDistrictId = (int) (_stmt.getLong(_columnIndexOfDistrictId));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpZipCode;
          if (_stmt.isNull(_columnIndexOfZipCode)) {
            _tmpZipCode = null;
          } else {
            _tmpZipCode = _stmt.getText(_columnIndexOfZipCode);
          }
          _result = new SubDistrict(_tmpId,_tmpDistrictId,_tmpName,_tmpZipCode);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * An empty string turns the pattern into %% and matches any district with a non-null name, so
   * the first such district is returned rather than null.
   */
  @Override
  public Object findDistrictByName(final String name,
      final Continuation<? super District> $completion) {
    // Substring match on District.name, limited to a single row, following the same LIKE rules as
    // findSubDistrictByName.
    final String _sql = "SELECT * FROM District where name LIKE '%' || ? || '%' LIMIT 1";
    return DBUtil.performSuspending(__db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (name == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, name);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfCityId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cityId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final District _result;
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpCityId;
          _tmpCityId = (int) (_stmt.getLong(_columnIndexOfCityId));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result = new District(_tmpId,_tmpCityId,_tmpName);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Substring match on City.name returning at most one city; a null argument matches nothing and
   * completes with null.
   */
  @Override
  public Object findCityByName(final String name, final Continuation<? super City> $completion) {
    final String _sql = "SELECT * FROM City where name LIKE '%' || ? || '%' LIMIT 1";
    return DBUtil.performSuspending(__db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (name == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, name);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfProvinceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "provinceId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final City _result;
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpProvinceId;
          _tmpProvinceId = (int) (_stmt.getLong(_columnIndexOfProvinceId));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result = new City(_tmpId,_tmpProvinceId,_tmpName);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Returns every city in the table with no filter and no ORDER BY, unlike getAllProvinces, which
   * sorts by name.
   */
  @Override
  public Object getAllCities(final Continuation<? super List<City>> $completion) {
    final String _sql = "SELECT * FROM City";
    return DBUtil.performSuspending(__db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfProvinceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "provinceId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final List<City> _result = new ArrayList<City>();
        while (_stmt.step()) {
          final City _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpProvinceId;
          _tmpProvinceId = (int) (_stmt.getLong(_columnIndexOfProvinceId));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item = new City(_tmpId,_tmpProvinceId,_tmpName);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Exact id lookup; an id with no row completes with null rather than throwing.
   */
  @Override
  public Object getProvinceById(final int id, final Continuation<? super Province> $completion) {
    final String _sql = "SELECT * FROM Province WHERE id=?";
    return DBUtil.performSuspending(__db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, id);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final Province _result;
        // The row is read inside an if rather than a loop, since at most one row is expected for a
        // single id.
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result = new Province(_tmpId,_tmpName);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Exact id lookup on City, mapping id, provinceId and name; an unknown id completes with null.
   */
  @Override
  public Object getCityById(final int id, final Continuation<? super City> $completion) {
    final String _sql = "SELECT * FROM City where id=?";
    return DBUtil.performSuspending(__db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, id);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfProvinceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "provinceId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final City _result;
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpProvinceId;
          _tmpProvinceId = (int) (_stmt.getLong(_columnIndexOfProvinceId));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result = new City(_tmpId,_tmpProvinceId,_tmpName);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Exact id lookup on District; the parent cityId is read along with the row, and an unknown id
   * yields null.
   */
  @Override
  public Object getDistrictById(final int id, final Continuation<? super District> $completion) {
    final String _sql = "SELECT * FROM District where id=?";
    return DBUtil.performSuspending(__db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, id);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfCityId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cityId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final District _result;
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpCityId;
          _tmpCityId = (int) (_stmt.getLong(_columnIndexOfCityId));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result = new District(_tmpId,_tmpCityId,_tmpName);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Exact id lookup on SubDistrict, mapping all four columns including a possibly null zipCode; an
   * unknown id yields null.
   */
  @Override
  public Object getSubDistrictById(final int id,
      final Continuation<? super SubDistrict> $completion) {
    final String _sql = "SELECT * FROM SubDistrict WHERE id=?";
    return DBUtil.performSuspending(__db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, id);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfDistrictId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "districtId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfZipCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "zipCode");
        final SubDistrict _result;
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpDistrictId;
          _tmpDistrictId = (int) (_stmt.getLong(_columnIndexOfDistrictId));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpZipCode;
          if (_stmt.isNull(_columnIndexOfZipCode)) {
            _tmpZipCode = null;
          } else {
            _tmpZipCode = _stmt.getText(_columnIndexOfZipCode);
          }
          _result = new SubDistrict(_tmpId,_tmpDistrictId,_tmpName,_tmpZipCode);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Substring match on Province.name with LIMIT 1, under the same case and wildcard rules as the
   * other name searches.
   */
  @Override
  public Object findProvinceByName(final String name,
      final Continuation<? super Province> $completion) {
    final String _sql = "SELECT * FROM Province where name LIKE '%' || ? || '%' LIMIT 1";
    return DBUtil.performSuspending(__db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (name == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, name);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final Province _result;
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result = new Province(_tmpId,_tmpName);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Two conditions must both hold: zipCode starts with the given text, and name equals the given
   * name exactly. For example, zipCode 401 with name Abc matches a row whose zip is 40115 and
   * whose name is Abc, but not one named abc, since = compares using the column's collation. There
   * is no LIMIT, but only the first row stepped is read.
   */
  @Override
  public Object findSubDistrictByNames(final String zipCode, final String name,
      final Continuation<? super SubDistrict> $completion) {
    final String _sql = "SELECT * FROM SubDistrict WHERE zipCode LIKE ? || '%' AND name = ?";
    return DBUtil.performSuspending(__db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // _argIndex follows the placeholder order in the SQL: zipCode fills the first ? and name
        // fills the second.
        int _argIndex = 1;
        if (zipCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, zipCode);
        }
        _argIndex = 2;
        // A null on either side makes its condition NULL, so no row matches and the method
        // completes with null.
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, name);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfDistrictId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "districtId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfZipCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "zipCode");
        final SubDistrict _result;
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpDistrictId;
          _tmpDistrictId = (int) (_stmt.getLong(_columnIndexOfDistrictId));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpZipCode;
          if (_stmt.isNull(_columnIndexOfZipCode)) {
            _tmpZipCode = null;
          } else {
            _tmpZipCode = _stmt.getText(_columnIndexOfZipCode);
          }
          _result = new SubDistrict(_tmpId,_tmpDistrictId,_tmpName,_tmpZipCode);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Filters on a zipCode prefix only: a query of 401 returns subdistricts whose zip is 40115 or
   * 401, but not 14011. An empty query matches every row with a non-null zipCode, and a null query
   * matches none.
   */
  @Override
  public Object findSubDistrictsByName(final String query,
      final Continuation<? super List<SubDistrict>> $completion) {
    final String _sql = "SELECT * FROM SubDistrict WHERE zipCode LIKE ? || '%'";
    return DBUtil.performSuspending(__db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (query == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, query);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfDistrictId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "districtId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfZipCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "zipCode");
        final List<SubDistrict> _result = new ArrayList<SubDistrict>();
        // Every matching row is collected, so a short prefix can return a large list; when nothing
        // matches, the list is empty.
        while (_stmt.step()) {
          final SubDistrict _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpDistrictId;
          _tmpDistrictId = (int) (_stmt.getLong(_columnIndexOfDistrictId));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpZipCode;
          if (_stmt.isNull(_columnIndexOfZipCode)) {
            _tmpZipCode = null;
          } else {
            _tmpZipCode = _stmt.getText(_columnIndexOfZipCode);
          }
          _item = new SubDistrict(_tmpId,_tmpDistrictId,_tmpName,_tmpZipCode);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Runs on the connection that performSuspending already holds inside a transaction, and returns
   * boxed Long row ids, one per province, in the order of the input array.
   */
  private Long[] insertProvincesInTransaction(final Province[] province,
      final SQLiteConnection _connection) {
    return __insertAdapterOfProvince.insertAndReturnIdsArrayBox(_connection, province);
  }

  /**
   * Uses the City adapter on the transaction's connection and returns the row ids of the inserted
   * cities.
   */
  private Long[] insertCitiesInTransaction(final City[] cities, final SQLiteConnection _connection) {
    return __insertAdapterOfCity.insertAndReturnIdsArrayBox(_connection, cities);
  }

  /**
   * Uses the District adapter on the same connection and transaction that insertDistricts opened.
   */
  private Long[] insertDistrictsInTransaction(final District[] districts,
      final SQLiteConnection _connection) {
    return __insertAdapterOfDistrict.insertAndReturnIdsArrayBox(_connection, districts);
  }

  /**
   * Uses the SubDistrict adapter, which binds all four columns for each entity before it is
   * inserted.
   */
  private Long[] insertSubDistrictsInTransaction(final SubDistrict[] subDistricts,
      final SQLiteConnection _connection) {
    return __insertAdapterOfSubDistrict.insertAndReturnIdsArrayBox(_connection, subDistricts);
  }

  /**
   * Reports that no type converters are needed, because every column here is read and written
   * directly as an integer or as text.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
