/*
 * Maps Loan objects to rows of the Loan SQLite table and runs the LoanDao operations on top of
 * that mapping. The constructor builds four statement adapters: replace-insert, ignore-insert,
 * delete by id and full-row update. Their bind methods turn a Loan into positional parameters,
 * using the two converter fields for the representativeDetail and tags columns. Each public method
 * wraps one adapter call or one SQL statement in a DBUtil block that supplies the connection;
 * blocking variants return directly, while suspending variants pass a Continuation to DBUtil and
 * return the Kotlin suspend result object. Writes run with the transaction flag set, the one query
 * runs read-only, and updateLoanOrders runs the interface's default body inside a single
 * transaction. Nothing matches columns by name, so the column lists in the SQL text and the
 * numeric indices in the bind methods must stay in the same order.
 */
package com.elnera.superapp.data.local.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elnera.superapp.connection.model.LoanTypeModel;
import com.elnera.superapp.data.local.ListStringConverter;
import com.elnera.superapp.data.local.RepresentativeDetailConverter;
import com.elnera.superapppublic.data.local.entity.Loan;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implementation of LoanDao backed by the RoomDatabase passed in. Besides the database handle it
 * holds only two converters and four adapters; the constructor builds them once and every call
 * reuses them.
 */
@Instrumented
public final class LoanDao_Impl implements LoanDao {
  /**
   * The database every DBUtil call runs against. DBUtil hands each lambda a SQLiteConnection taken
   * from it, so the methods here open and close statements but never connections.
   */
  private final RoomDatabase database;


  /**
   * Turns the entity's representativeDetail into the text stored at position 25 through toJson.
   * The replace, ignore and update adapters all use it, and a null result is stored as SQL NULL.
   * getLoanTypes reads only id and loanType, so no read path here uses it.
   */
  private final RepresentativeDetailConverter representativeDetailConverter = new RepresentativeDetailConverter();

  /**
   * Turns the entity's tags into the text of position 76 via serializeStrings for all three
   * writing adapters; a null result becomes SQL NULL.
   */
  private final ListStringConverter tagsConverter = new ListStringConverter();

  /**
   * Writes whole rows with INSERT OR REPLACE. When a row already holds the same unique key, SQLite
   * removes that row and stores the new one, so insert, insertAll, suspendInsert and
   * suspendInsertAll overwrite rather than fail.
   */
  private final EntityInsertAdapter<Loan> insertAdapter;

  /**
   * Writes whole rows with INSERT OR IGNORE. A row that would break a uniqueness constraint is
   * skipped and the stored row stays as it was. Only insertWithIgnore and insertAllWithIgnore use
   * it.
   */
  private final EntityInsertAdapter<Loan> insertOrIgnoreAdapter;

  /**
   * Deletes the row matched on id alone; delete and suspendDelete use it.
   */
  private final EntityDeleteOrUpdateAdapter<Loan> deleteAdapter;

  /**
   * Rewrites every column of the row whose id matches the entity's id. OR ABORT makes a constraint
   * violation stop the statement and raise an error. update and suspendUpdate use it.
   */
  private final EntityDeleteOrUpdateAdapter<Loan> updateAdapter;

  /**
   * Stores the database and builds the four adapters. The converter fields are initialised before
   * this body runs, and the adapters only read them when bind is called, so the converters are
   * ready by then.
   */
  public LoanDao_Impl(@NonNull final RoomDatabase database) {
    this.database = database;
    // Replace-insert adapter; its bind method fills positions 1 to 76 in the exact column order
    // listed in its query text.
    this.insertAdapter = new EntityInsertAdapter<Loan>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here defines the parameter positions: id is 1, representativeDetail is
        // 25, isPaid is 46 and tags is 76. Adding or moving a column means changing this list, the
        // placeholders and every index in bind together.
        return "INSERT OR REPLACE INTO `Loan` (`id`,`borrowerId`,`subgroup`,`customerNumber`,`purpose`,`urlPic1`,`urlPic2`,`tenor`,`rate`,`installment`,`plafond`,`stage`,`createdAt`,`updatedAt`,`deletedAt`,`loanType`,`unpaidPARCount`,`installmentSaving`,`installmentAmountDue`,`installmentPaidAmount`,`installmentPaidCount`,`groupId`,`loanPeriod`,`borrowerDelegationId`,`representativeDetail`,`frequency`,`paidInstallment`,`partialRepayment`,`reason`,`installmentId`,`installmentSavingId`,`privyUrl`,`privyDocToken`,`amount`,`outstandingAmount`,`earlyEndAmount`,`earlyEndAmountFraudLoan`,`maxFrequencyLeft`,`failedInstallment`,`isUKValidated`,`isLWK`,`isUPK`,`presenceLoan`,`loanTypeOrder`,`paymentMethod`,`isPaid`,`oldPaidFrequency`,`listImagePath`,`isGracePeriod`,`endEarlyUnroundedAmount`,`loaDoc`,`isEligibleDigitallySigned`,`idCardNo`,`isFetchBiometric`,`isCashlessDisburse`,`photoClientHouseUrl`,`isEligibleHomeVisit`,`ineligibleHomeVisitReason`,`paylaterAmount`,`paylaterLateFee`,`paylaterDueDate`,`isPayLater`,`isNextBilling`,`reasonPartnerCondition`,`reasonBusinessCondition`,`reasonPartnersAbilityToPay`,`paymentLocation`,`isEligiblePeldin`,`address`,`kelurahan`,`kecamatan`,`city`,`province`,`nationality`,`zipcode`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one Loan field per position. Boxed fields follow one pattern: null binds SQL NULL,
      // and any other value binds as long, double or text by its type, so a missing value is
      // stored as NULL, not as zero or an empty string.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Loan entity) {
        // id has no null branch; the value from getId goes straight to bindLong, so every row
        // written by this adapter carries the entity's id.
        statement.bindLong(1, entity.getId());
        // For example, a Loan with borrowerId null binds NULL at position 2, while borrowerId 1234
        // binds the integer 1234. The same choice repeats for each nullable field below.
        if (entity.getBorrowerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getBorrowerId());
        }
        if (entity.getSubgroup() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getSubgroup());
        }
        if (entity.getCustomerNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getCustomerNumber());
        }
        if (entity.getPurpose() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getPurpose());
        }
        if (entity.getUrlPic1() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getUrlPic1());
        }
        if (entity.getUrlPic2() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getUrlPic2());
        }
        if (entity.getTenor() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getTenor());
        }
        if (entity.getRate() == null) {
          statement.bindNull(9);
        } else {
          // rate is the one field bound with bindDouble, so a value such as 1.5 is stored as 1.5
          // and not cut to a whole number.
          statement.bindDouble(9, entity.getRate());
        }
        if (entity.getInstallment() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getInstallment());
        }
        if (entity.getPlafond() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getPlafond());
        }
        if (entity.getStage() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getStage());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getDeletedAt());
        }
        if (entity.getLoanType() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getLoanType());
        }
        if (entity.getUnpaidPARCount() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getUnpaidPARCount());
        }
        if (entity.getInstallmentSaving() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getInstallmentSaving());
        }
        if (entity.getInstallmentAmountDue() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getInstallmentAmountDue());
        }
        if (entity.getInstallmentPaidAmount() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getInstallmentPaidAmount());
        }
        if (entity.getInstallmentPaidCount() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getInstallmentPaidCount());
        }
        if (entity.getGroupId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, entity.getGroupId());
        }
        if (entity.getLoanPeriod() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getLoanPeriod());
        }
        if (entity.getBorrowerDelegationId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getBorrowerDelegationId());
        }
        // representativeDetail goes through representativeDetailConverter.toJson before binding.
        // The null check is on the converter's output, so what the converter returns decides
        // between text and NULL.
        final String _tmp = representativeDetailConverter.toJson(entity.getRepresentativeDetail());
        if (_tmp == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, _tmp);
        }
        if (entity.getFrequency() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getFrequency());
        }
        if (entity.getPaidInstallment() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getPaidInstallment());
        }
        if (entity.getPartialRepayment() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getPartialRepayment());
        }
        if (entity.getReason() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, entity.getReason());
        }
        if (entity.getInstallmentId() == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, entity.getInstallmentId());
        }
        if (entity.getInstallmentSavingId() == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, entity.getInstallmentSavingId());
        }
        if (entity.getPrivyUrl() == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, entity.getPrivyUrl());
        }
        if (entity.getPrivyDocToken() == null) {
          statement.bindNull(33);
        } else {
          statement.bindText(33, entity.getPrivyDocToken());
        }
        if (entity.getAmount() == null) {
          statement.bindNull(34);
        } else {
          // amount is bound as text, unlike outstandingAmount, earlyEndAmount and the other
          // amounts around it, which are bound as integers.
          statement.bindText(34, entity.getAmount());
        }
        if (entity.getOutstandingAmount() == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, entity.getOutstandingAmount());
        }
        if (entity.getEarlyEndAmount() == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, entity.getEarlyEndAmount());
        }
        if (entity.getEarlyEndAmountFraudLoan() == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, entity.getEarlyEndAmountFraudLoan());
        }
        if (entity.getMaxFrequencyLeft() == null) {
          statement.bindNull(38);
        } else {
          statement.bindLong(38, entity.getMaxFrequencyLeft());
        }
        if (entity.getFailedInstallment() == null) {
          statement.bindNull(39);
        } else {
          statement.bindLong(39, entity.getFailedInstallment());
        }
        // Nullable Boolean flags are stored in three states: true becomes 1, false becomes 0 and
        // null becomes NULL. For example, isUKValidated true binds 1 at position 40, and null
        // binds NULL. isLWK, isUPK, isEligibleDigitallySigned, isFetchBiometric,
        // isCashlessDisburse, isEligibleHomeVisit, isPayLater, isNextBilling and isEligiblePeldin
        // use the same mapping.
        final Integer _tmp_1 = entity.isUKValidated() == null ? null : (entity.isUKValidated() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(40);
        } else {
          statement.bindLong(40, _tmp_1);
        }
        final Integer _tmp_2 = entity.isLWK() == null ? null : (entity.isLWK() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(41);
        } else {
          statement.bindLong(41, _tmp_2);
        }
        final Integer _tmp_3 = entity.isUPK() == null ? null : (entity.isUPK() ? 1 : 0);
        if (_tmp_3 == null) {
          statement.bindNull(42);
        } else {
          statement.bindLong(42, _tmp_3);
        }
        if (entity.getPresenceLoan() == null) {
          statement.bindNull(43);
        } else {
          statement.bindText(43, entity.getPresenceLoan());
        }
        if (entity.getLoanTypeOrder() == null) {
          statement.bindNull(44);
        } else {
          statement.bindLong(44, entity.getLoanTypeOrder());
        }
        if (entity.getPaymentMethod() == null) {
          statement.bindNull(45);
        } else {
          statement.bindText(45, entity.getPaymentMethod());
        }
        // isPaid has no null case: it binds 1 or 0 at position 46, so this adapter never writes
        // NULL to that column.
        final int _tmp_4 = entity.isPaid() ? 1 : 0;
        statement.bindLong(46, _tmp_4);
        if (entity.getOldPaidFrequency() == null) {
          statement.bindNull(47);
        } else {
          statement.bindLong(47, entity.getOldPaidFrequency());
        }
        if (entity.getListImagePath() == null) {
          statement.bindNull(48);
        } else {
          statement.bindText(48, entity.getListImagePath());
        }
        // Like isPaid, isGracePeriod binds 1 or 0 at position 49; false binds 0, not NULL.
        final int _tmp_5 = entity.isGracePeriod() ? 1 : 0;
        statement.bindLong(49, _tmp_5);
        if (entity.getEndEarlyUnroundedAmount() == null) {
          statement.bindNull(50);
        } else {
          statement.bindLong(50, entity.getEndEarlyUnroundedAmount());
        }
        if (entity.getLoaDoc() == null) {
          statement.bindNull(51);
        } else {
          statement.bindText(51, entity.getLoaDoc());
        }
        final Integer _tmp_6 = entity.isEligibleDigitallySigned() == null ? null : (entity.isEligibleDigitallySigned() ? 1 : 0);
        if (_tmp_6 == null) {
          statement.bindNull(52);
        } else {
          statement.bindLong(52, _tmp_6);
        }
        if (entity.getIdCardNo() == null) {
          statement.bindNull(53);
        } else {
          statement.bindText(53, entity.getIdCardNo());
        }
        final Integer _tmp_7 = entity.isFetchBiometric() == null ? null : (entity.isFetchBiometric() ? 1 : 0);
        if (_tmp_7 == null) {
          statement.bindNull(54);
        } else {
          statement.bindLong(54, _tmp_7);
        }
        final Integer _tmp_8 = entity.isCashlessDisburse() == null ? null : (entity.isCashlessDisburse() ? 1 : 0);
        if (_tmp_8 == null) {
          statement.bindNull(55);
        } else {
          statement.bindLong(55, _tmp_8);
        }
        if (entity.getPhotoClientHouseUrl() == null) {
          statement.bindNull(56);
        } else {
          statement.bindText(56, entity.getPhotoClientHouseUrl());
        }
        final Integer _tmp_9 = entity.isEligibleHomeVisit() == null ? null : (entity.isEligibleHomeVisit() ? 1 : 0);
        if (_tmp_9 == null) {
          statement.bindNull(57);
        } else {
          statement.bindLong(57, _tmp_9);
        }
        if (entity.getIneligibleHomeVisitReason() == null) {
          statement.bindNull(58);
        } else {
          statement.bindText(58, entity.getIneligibleHomeVisitReason());
        }
        if (entity.getPaylaterAmount() == null) {
          statement.bindNull(59);
        } else {
          statement.bindLong(59, entity.getPaylaterAmount());
        }
        if (entity.getPaylaterLateFee() == null) {
          statement.bindNull(60);
        } else {
          statement.bindLong(60, entity.getPaylaterLateFee());
        }
        if (entity.getPaylaterDueDate() == null) {
          statement.bindNull(61);
        } else {
          statement.bindText(61, entity.getPaylaterDueDate());
        }
        final Integer _tmp_10 = entity.isPayLater() == null ? null : (entity.isPayLater() ? 1 : 0);
        if (_tmp_10 == null) {
          statement.bindNull(62);
        } else {
          statement.bindLong(62, _tmp_10);
        }
        final Integer _tmp_11 = entity.isNextBilling() == null ? null : (entity.isNextBilling() ? 1 : 0);
        if (_tmp_11 == null) {
          statement.bindNull(63);
        } else {
          statement.bindLong(63, _tmp_11);
        }
        if (entity.getReasonPartnerCondition() == null) {
          statement.bindNull(64);
        } else {
          statement.bindText(64, entity.getReasonPartnerCondition());
        }
        if (entity.getReasonBusinessCondition() == null) {
          statement.bindNull(65);
        } else {
          statement.bindText(65, entity.getReasonBusinessCondition());
        }
        if (entity.getReasonPartnersAbilityToPay() == null) {
          statement.bindNull(66);
        } else {
          statement.bindText(66, entity.getReasonPartnersAbilityToPay());
        }
        if (entity.getPaymentLocation() == null) {
          statement.bindNull(67);
        } else {
          statement.bindText(67, entity.getPaymentLocation());
        }
        final Integer _tmp_12 = entity.isEligiblePeldin() == null ? null : (entity.isEligiblePeldin() ? 1 : 0);
        if (_tmp_12 == null) {
          statement.bindNull(68);
        } else {
          statement.bindLong(68, _tmp_12);
        }
        if (entity.getAddress() == null) {
          statement.bindNull(69);
        } else {
          statement.bindText(69, entity.getAddress());
        }
        if (entity.getKelurahan() == null) {
          statement.bindNull(70);
        } else {
          statement.bindText(70, entity.getKelurahan());
        }
        if (entity.getKecamatan() == null) {
          statement.bindNull(71);
        } else {
          statement.bindText(71, entity.getKecamatan());
        }
        if (entity.getCity() == null) {
          statement.bindNull(72);
        } else {
          statement.bindText(72, entity.getCity());
        }
        if (entity.getProvince() == null) {
          statement.bindNull(73);
        } else {
          statement.bindText(73, entity.getProvince());
        }
        if (entity.getNationality() == null) {
          statement.bindNull(74);
        } else {
          statement.bindText(74, entity.getNationality());
        }
        if (entity.getZipcode() == null) {
          statement.bindNull(75);
        } else {
          statement.bindText(75, entity.getZipcode());
        }
        // tags go through tagsConverter.serializeStrings before binding at position 76, the last
        // parameter of this statement; a null result binds NULL.
        final String _tmp_13 = tagsConverter.serializeStrings(entity.getTags());
        if (_tmp_13 == null) {
          statement.bindNull(76);
        } else {
          statement.bindText(76, _tmp_13);
        }
      }
    };
    // Ignore-insert adapter. Its bind body matches the replace adapter position for position, so
    // both must change together whenever a column is added, removed or reordered. Only the
    // conflict clause in the query differs.
    this.insertOrIgnoreAdapter = new EntityInsertAdapter<Loan>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, a conflicting row stays untouched and nothing is written for the new
        // one. Because no error is raised, the remaining rows of a batch still go through.
        return "INSERT OR IGNORE INTO `Loan` (`id`,`borrowerId`,`subgroup`,`customerNumber`,`purpose`,`urlPic1`,`urlPic2`,`tenor`,`rate`,`installment`,`plafond`,`stage`,`createdAt`,`updatedAt`,`deletedAt`,`loanType`,`unpaidPARCount`,`installmentSaving`,`installmentAmountDue`,`installmentPaidAmount`,`installmentPaidCount`,`groupId`,`loanPeriod`,`borrowerDelegationId`,`representativeDetail`,`frequency`,`paidInstallment`,`partialRepayment`,`reason`,`installmentId`,`installmentSavingId`,`privyUrl`,`privyDocToken`,`amount`,`outstandingAmount`,`earlyEndAmount`,`earlyEndAmountFraudLoan`,`maxFrequencyLeft`,`failedInstallment`,`isUKValidated`,`isLWK`,`isUPK`,`presenceLoan`,`loanTypeOrder`,`paymentMethod`,`isPaid`,`oldPaidFrequency`,`listImagePath`,`isGracePeriod`,`endEarlyUnroundedAmount`,`loaDoc`,`isEligibleDigitallySigned`,`idCardNo`,`isFetchBiometric`,`isCashlessDisburse`,`photoClientHouseUrl`,`isEligibleHomeVisit`,`ineligibleHomeVisitReason`,`paylaterAmount`,`paylaterLateFee`,`paylaterDueDate`,`isPayLater`,`isNextBilling`,`reasonPartnerCondition`,`reasonBusinessCondition`,`reasonPartnersAbilityToPay`,`paymentLocation`,`isEligiblePeldin`,`address`,`kelurahan`,`kecamatan`,`city`,`province`,`nationality`,`zipcode`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Same binding rules as the replace adapter: boxed nulls become SQL NULL, nullable Booleans
      // become 1, 0 or NULL, and isPaid and isGracePeriod are 1 or 0.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Loan entity) {
        // id is bound first and without a null branch, as in the replace adapter. Whether a row
        // counts as a conflict depends on this value.
        statement.bindLong(1, entity.getId());
        if (entity.getBorrowerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getBorrowerId());
        }
        if (entity.getSubgroup() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getSubgroup());
        }
        if (entity.getCustomerNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getCustomerNumber());
        }
        if (entity.getPurpose() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getPurpose());
        }
        if (entity.getUrlPic1() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getUrlPic1());
        }
        if (entity.getUrlPic2() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getUrlPic2());
        }
        if (entity.getTenor() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getTenor());
        }
        if (entity.getRate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getRate());
        }
        if (entity.getInstallment() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getInstallment());
        }
        if (entity.getPlafond() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getPlafond());
        }
        if (entity.getStage() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getStage());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getDeletedAt());
        }
        if (entity.getLoanType() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getLoanType());
        }
        if (entity.getUnpaidPARCount() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getUnpaidPARCount());
        }
        if (entity.getInstallmentSaving() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getInstallmentSaving());
        }
        if (entity.getInstallmentAmountDue() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getInstallmentAmountDue());
        }
        if (entity.getInstallmentPaidAmount() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getInstallmentPaidAmount());
        }
        if (entity.getInstallmentPaidCount() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getInstallmentPaidCount());
        }
        if (entity.getGroupId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, entity.getGroupId());
        }
        if (entity.getLoanPeriod() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getLoanPeriod());
        }
        if (entity.getBorrowerDelegationId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getBorrowerDelegationId());
        }
        // Same converter call as position 25 of the replace adapter. Both adapters use the one
        // representativeDetailConverter instance, so the same Loan produces the same text either
        // way.
        final String _tmp = representativeDetailConverter.toJson(entity.getRepresentativeDetail());
        if (_tmp == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, _tmp);
        }
        if (entity.getFrequency() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getFrequency());
        }
        if (entity.getPaidInstallment() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getPaidInstallment());
        }
        if (entity.getPartialRepayment() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getPartialRepayment());
        }
        if (entity.getReason() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, entity.getReason());
        }
        if (entity.getInstallmentId() == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, entity.getInstallmentId());
        }
        if (entity.getInstallmentSavingId() == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, entity.getInstallmentSavingId());
        }
        if (entity.getPrivyUrl() == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, entity.getPrivyUrl());
        }
        if (entity.getPrivyDocToken() == null) {
          statement.bindNull(33);
        } else {
          statement.bindText(33, entity.getPrivyDocToken());
        }
        if (entity.getAmount() == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, entity.getAmount());
        }
        if (entity.getOutstandingAmount() == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, entity.getOutstandingAmount());
        }
        if (entity.getEarlyEndAmount() == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, entity.getEarlyEndAmount());
        }
        if (entity.getEarlyEndAmountFraudLoan() == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, entity.getEarlyEndAmountFraudLoan());
        }
        if (entity.getMaxFrequencyLeft() == null) {
          statement.bindNull(38);
        } else {
          statement.bindLong(38, entity.getMaxFrequencyLeft());
        }
        if (entity.getFailedInstallment() == null) {
          statement.bindNull(39);
        } else {
          statement.bindLong(39, entity.getFailedInstallment());
        }
        final Integer _tmp_1 = entity.isUKValidated() == null ? null : (entity.isUKValidated() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(40);
        } else {
          statement.bindLong(40, _tmp_1);
        }
        final Integer _tmp_2 = entity.isLWK() == null ? null : (entity.isLWK() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(41);
        } else {
          statement.bindLong(41, _tmp_2);
        }
        final Integer _tmp_3 = entity.isUPK() == null ? null : (entity.isUPK() ? 1 : 0);
        if (_tmp_3 == null) {
          statement.bindNull(42);
        } else {
          statement.bindLong(42, _tmp_3);
        }
        if (entity.getPresenceLoan() == null) {
          statement.bindNull(43);
        } else {
          statement.bindText(43, entity.getPresenceLoan());
        }
        if (entity.getLoanTypeOrder() == null) {
          statement.bindNull(44);
        } else {
          statement.bindLong(44, entity.getLoanTypeOrder());
        }
        if (entity.getPaymentMethod() == null) {
          statement.bindNull(45);
        } else {
          statement.bindText(45, entity.getPaymentMethod());
        }
        final int _tmp_4 = entity.isPaid() ? 1 : 0;
        statement.bindLong(46, _tmp_4);
        if (entity.getOldPaidFrequency() == null) {
          statement.bindNull(47);
        } else {
          statement.bindLong(47, entity.getOldPaidFrequency());
        }
        if (entity.getListImagePath() == null) {
          statement.bindNull(48);
        } else {
          statement.bindText(48, entity.getListImagePath());
        }
        final int _tmp_5 = entity.isGracePeriod() ? 1 : 0;
        statement.bindLong(49, _tmp_5);
        if (entity.getEndEarlyUnroundedAmount() == null) {
          statement.bindNull(50);
        } else {
          statement.bindLong(50, entity.getEndEarlyUnroundedAmount());
        }
        if (entity.getLoaDoc() == null) {
          statement.bindNull(51);
        } else {
          statement.bindText(51, entity.getLoaDoc());
        }
        final Integer _tmp_6 = entity.isEligibleDigitallySigned() == null ? null : (entity.isEligibleDigitallySigned() ? 1 : 0);
        if (_tmp_6 == null) {
          statement.bindNull(52);
        } else {
          statement.bindLong(52, _tmp_6);
        }
        if (entity.getIdCardNo() == null) {
          statement.bindNull(53);
        } else {
          statement.bindText(53, entity.getIdCardNo());
        }
        final Integer _tmp_7 = entity.isFetchBiometric() == null ? null : (entity.isFetchBiometric() ? 1 : 0);
        if (_tmp_7 == null) {
          statement.bindNull(54);
        } else {
          statement.bindLong(54, _tmp_7);
        }
        final Integer _tmp_8 = entity.isCashlessDisburse() == null ? null : (entity.isCashlessDisburse() ? 1 : 0);
        if (_tmp_8 == null) {
          statement.bindNull(55);
        } else {
          statement.bindLong(55, _tmp_8);
        }
        if (entity.getPhotoClientHouseUrl() == null) {
          statement.bindNull(56);
        } else {
          statement.bindText(56, entity.getPhotoClientHouseUrl());
        }
        final Integer _tmp_9 = entity.isEligibleHomeVisit() == null ? null : (entity.isEligibleHomeVisit() ? 1 : 0);
        if (_tmp_9 == null) {
          statement.bindNull(57);
        } else {
          statement.bindLong(57, _tmp_9);
        }
        if (entity.getIneligibleHomeVisitReason() == null) {
          statement.bindNull(58);
        } else {
          statement.bindText(58, entity.getIneligibleHomeVisitReason());
        }
        if (entity.getPaylaterAmount() == null) {
          statement.bindNull(59);
        } else {
          statement.bindLong(59, entity.getPaylaterAmount());
        }
        if (entity.getPaylaterLateFee() == null) {
          statement.bindNull(60);
        } else {
          statement.bindLong(60, entity.getPaylaterLateFee());
        }
        if (entity.getPaylaterDueDate() == null) {
          statement.bindNull(61);
        } else {
          statement.bindText(61, entity.getPaylaterDueDate());
        }
        final Integer _tmp_10 = entity.isPayLater() == null ? null : (entity.isPayLater() ? 1 : 0);
        if (_tmp_10 == null) {
          statement.bindNull(62);
        } else {
          statement.bindLong(62, _tmp_10);
        }
        final Integer _tmp_11 = entity.isNextBilling() == null ? null : (entity.isNextBilling() ? 1 : 0);
        if (_tmp_11 == null) {
          statement.bindNull(63);
        } else {
          statement.bindLong(63, _tmp_11);
        }
        if (entity.getReasonPartnerCondition() == null) {
          statement.bindNull(64);
        } else {
          statement.bindText(64, entity.getReasonPartnerCondition());
        }
        if (entity.getReasonBusinessCondition() == null) {
          statement.bindNull(65);
        } else {
          statement.bindText(65, entity.getReasonBusinessCondition());
        }
        if (entity.getReasonPartnersAbilityToPay() == null) {
          statement.bindNull(66);
        } else {
          statement.bindText(66, entity.getReasonPartnersAbilityToPay());
        }
        if (entity.getPaymentLocation() == null) {
          statement.bindNull(67);
        } else {
          statement.bindText(67, entity.getPaymentLocation());
        }
        final Integer _tmp_12 = entity.isEligiblePeldin() == null ? null : (entity.isEligiblePeldin() ? 1 : 0);
        if (_tmp_12 == null) {
          statement.bindNull(68);
        } else {
          statement.bindLong(68, _tmp_12);
        }
        if (entity.getAddress() == null) {
          statement.bindNull(69);
        } else {
          statement.bindText(69, entity.getAddress());
        }
        if (entity.getKelurahan() == null) {
          statement.bindNull(70);
        } else {
          statement.bindText(70, entity.getKelurahan());
        }
        if (entity.getKecamatan() == null) {
          statement.bindNull(71);
        } else {
          statement.bindText(71, entity.getKecamatan());
        }
        if (entity.getCity() == null) {
          statement.bindNull(72);
        } else {
          statement.bindText(72, entity.getCity());
        }
        if (entity.getProvince() == null) {
          statement.bindNull(73);
        } else {
          statement.bindText(73, entity.getProvince());
        }
        if (entity.getNationality() == null) {
          statement.bindNull(74);
        } else {
          statement.bindText(74, entity.getNationality());
        }
        if (entity.getZipcode() == null) {
          statement.bindNull(75);
        } else {
          statement.bindText(75, entity.getZipcode());
        }
        // tags close the parameter list at position 76, matching the last column in this adapter's
        // query.
        final String _tmp_13 = tagsConverter.serializeStrings(entity.getTags());
        if (_tmp_13 == null) {
          statement.bindNull(76);
        } else {
          statement.bindText(76, _tmp_13);
        }
      }
    };
    // Delete adapter: the statement needs only the key, so bind reads nothing but getId.
    this.deleteAdapter = new EntityDeleteOrUpdateAdapter<Loan>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on id only. A Loan whose id is in no row deletes nothing and raises no error.
        return "DELETE FROM `Loan` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Loan entity) {
        // All other fields of the entity are ignored, so deleting with an outdated copy of a loan
        // still removes the stored row with that id.
        statement.bindLong(1, entity.getId());
      }
    };
    // Full-row update adapter. It rewrites all 76 columns from the entity, so any field left null
    // on the passed Loan overwrites the stored value with NULL instead of keeping it.
    this.updateAdapter = new EntityDeleteOrUpdateAdapter<Loan>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list repeats the insert column order, so positions 1 to 76 carry the new values.
        // The WHERE clause takes one extra parameter, position 77, for the id being matched.
        return "UPDATE OR ABORT `Loan` SET `id` = ?,`borrowerId` = ?,`subgroup` = ?,`customerNumber` = ?,`purpose` = ?,`urlPic1` = ?,`urlPic2` = ?,`tenor` = ?,`rate` = ?,`installment` = ?,`plafond` = ?,`stage` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`loanType` = ?,`unpaidPARCount` = ?,`installmentSaving` = ?,`installmentAmountDue` = ?,`installmentPaidAmount` = ?,`installmentPaidCount` = ?,`groupId` = ?,`loanPeriod` = ?,`borrowerDelegationId` = ?,`representativeDetail` = ?,`frequency` = ?,`paidInstallment` = ?,`partialRepayment` = ?,`reason` = ?,`installmentId` = ?,`installmentSavingId` = ?,`privyUrl` = ?,`privyDocToken` = ?,`amount` = ?,`outstandingAmount` = ?,`earlyEndAmount` = ?,`earlyEndAmountFraudLoan` = ?,`maxFrequencyLeft` = ?,`failedInstallment` = ?,`isUKValidated` = ?,`isLWK` = ?,`isUPK` = ?,`presenceLoan` = ?,`loanTypeOrder` = ?,`paymentMethod` = ?,`isPaid` = ?,`oldPaidFrequency` = ?,`listImagePath` = ?,`isGracePeriod` = ?,`endEarlyUnroundedAmount` = ?,`loaDoc` = ?,`isEligibleDigitallySigned` = ?,`idCardNo` = ?,`isFetchBiometric` = ?,`isCashlessDisburse` = ?,`photoClientHouseUrl` = ?,`isEligibleHomeVisit` = ?,`ineligibleHomeVisitReason` = ?,`paylaterAmount` = ?,`paylaterLateFee` = ?,`paylaterDueDate` = ?,`isPayLater` = ?,`isNextBilling` = ?,`reasonPartnerCondition` = ?,`reasonBusinessCondition` = ?,`reasonPartnersAbilityToPay` = ?,`paymentLocation` = ?,`isEligiblePeldin` = ?,`address` = ?,`kelurahan` = ?,`kecamatan` = ?,`city` = ?,`province` = ?,`nationality` = ?,`zipcode` = ?,`tags` = ? WHERE `id` = ?";
      }

      // Binds the same 76 values as the insert adapters, then binds the id again for the WHERE
      // clause.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Loan entity) {
        // Position 1 sets the id column to the entity's own id. Position 77 matches on that same
        // value, so the matched row keeps its id.
        statement.bindLong(1, entity.getId());
        if (entity.getBorrowerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getBorrowerId());
        }
        if (entity.getSubgroup() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getSubgroup());
        }
        if (entity.getCustomerNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getCustomerNumber());
        }
        if (entity.getPurpose() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getPurpose());
        }
        if (entity.getUrlPic1() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getUrlPic1());
        }
        if (entity.getUrlPic2() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getUrlPic2());
        }
        if (entity.getTenor() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getTenor());
        }
        if (entity.getRate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getRate());
        }
        if (entity.getInstallment() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getInstallment());
        }
        if (entity.getPlafond() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getPlafond());
        }
        if (entity.getStage() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getStage());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getDeletedAt());
        }
        if (entity.getLoanType() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getLoanType());
        }
        if (entity.getUnpaidPARCount() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getUnpaidPARCount());
        }
        if (entity.getInstallmentSaving() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getInstallmentSaving());
        }
        if (entity.getInstallmentAmountDue() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getInstallmentAmountDue());
        }
        if (entity.getInstallmentPaidAmount() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getInstallmentPaidAmount());
        }
        if (entity.getInstallmentPaidCount() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getInstallmentPaidCount());
        }
        if (entity.getGroupId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, entity.getGroupId());
        }
        if (entity.getLoanPeriod() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getLoanPeriod());
        }
        if (entity.getBorrowerDelegationId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getBorrowerDelegationId());
        }
        // representativeDetail is converted the same way here, so an update stores the same text
        // an insert of the same Loan would.
        final String _tmp = representativeDetailConverter.toJson(entity.getRepresentativeDetail());
        if (_tmp == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, _tmp);
        }
        if (entity.getFrequency() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getFrequency());
        }
        if (entity.getPaidInstallment() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getPaidInstallment());
        }
        if (entity.getPartialRepayment() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getPartialRepayment());
        }
        if (entity.getReason() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, entity.getReason());
        }
        if (entity.getInstallmentId() == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, entity.getInstallmentId());
        }
        if (entity.getInstallmentSavingId() == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, entity.getInstallmentSavingId());
        }
        if (entity.getPrivyUrl() == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, entity.getPrivyUrl());
        }
        if (entity.getPrivyDocToken() == null) {
          statement.bindNull(33);
        } else {
          statement.bindText(33, entity.getPrivyDocToken());
        }
        if (entity.getAmount() == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, entity.getAmount());
        }
        if (entity.getOutstandingAmount() == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, entity.getOutstandingAmount());
        }
        if (entity.getEarlyEndAmount() == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, entity.getEarlyEndAmount());
        }
        if (entity.getEarlyEndAmountFraudLoan() == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, entity.getEarlyEndAmountFraudLoan());
        }
        if (entity.getMaxFrequencyLeft() == null) {
          statement.bindNull(38);
        } else {
          statement.bindLong(38, entity.getMaxFrequencyLeft());
        }
        if (entity.getFailedInstallment() == null) {
          statement.bindNull(39);
        } else {
          statement.bindLong(39, entity.getFailedInstallment());
        }
        // Same three-state mapping for nullable flags; an update with isUKValidated null clears a
        // stored 1 or 0 to NULL.
        final Integer _tmp_1 = entity.isUKValidated() == null ? null : (entity.isUKValidated() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(40);
        } else {
          statement.bindLong(40, _tmp_1);
        }
        final Integer _tmp_2 = entity.isLWK() == null ? null : (entity.isLWK() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(41);
        } else {
          statement.bindLong(41, _tmp_2);
        }
        final Integer _tmp_3 = entity.isUPK() == null ? null : (entity.isUPK() ? 1 : 0);
        if (_tmp_3 == null) {
          statement.bindNull(42);
        } else {
          statement.bindLong(42, _tmp_3);
        }
        if (entity.getPresenceLoan() == null) {
          statement.bindNull(43);
        } else {
          statement.bindText(43, entity.getPresenceLoan());
        }
        if (entity.getLoanTypeOrder() == null) {
          statement.bindNull(44);
        } else {
          statement.bindLong(44, entity.getLoanTypeOrder());
        }
        if (entity.getPaymentMethod() == null) {
          statement.bindNull(45);
        } else {
          statement.bindText(45, entity.getPaymentMethod());
        }
        // isPaid is written as 1 or 0, so an update never clears it to NULL.
        final int _tmp_4 = entity.isPaid() ? 1 : 0;
        statement.bindLong(46, _tmp_4);
        if (entity.getOldPaidFrequency() == null) {
          statement.bindNull(47);
        } else {
          statement.bindLong(47, entity.getOldPaidFrequency());
        }
        if (entity.getListImagePath() == null) {
          statement.bindNull(48);
        } else {
          statement.bindText(48, entity.getListImagePath());
        }
        final int _tmp_5 = entity.isGracePeriod() ? 1 : 0;
        statement.bindLong(49, _tmp_5);
        if (entity.getEndEarlyUnroundedAmount() == null) {
          statement.bindNull(50);
        } else {
          statement.bindLong(50, entity.getEndEarlyUnroundedAmount());
        }
        if (entity.getLoaDoc() == null) {
          statement.bindNull(51);
        } else {
          statement.bindText(51, entity.getLoaDoc());
        }
        final Integer _tmp_6 = entity.isEligibleDigitallySigned() == null ? null : (entity.isEligibleDigitallySigned() ? 1 : 0);
        if (_tmp_6 == null) {
          statement.bindNull(52);
        } else {
          statement.bindLong(52, _tmp_6);
        }
        if (entity.getIdCardNo() == null) {
          statement.bindNull(53);
        } else {
          statement.bindText(53, entity.getIdCardNo());
        }
        final Integer _tmp_7 = entity.isFetchBiometric() == null ? null : (entity.isFetchBiometric() ? 1 : 0);
        if (_tmp_7 == null) {
          statement.bindNull(54);
        } else {
          statement.bindLong(54, _tmp_7);
        }
        final Integer _tmp_8 = entity.isCashlessDisburse() == null ? null : (entity.isCashlessDisburse() ? 1 : 0);
        if (_tmp_8 == null) {
          statement.bindNull(55);
        } else {
          statement.bindLong(55, _tmp_8);
        }
        if (entity.getPhotoClientHouseUrl() == null) {
          statement.bindNull(56);
        } else {
          statement.bindText(56, entity.getPhotoClientHouseUrl());
        }
        final Integer _tmp_9 = entity.isEligibleHomeVisit() == null ? null : (entity.isEligibleHomeVisit() ? 1 : 0);
        if (_tmp_9 == null) {
          statement.bindNull(57);
        } else {
          statement.bindLong(57, _tmp_9);
        }
        if (entity.getIneligibleHomeVisitReason() == null) {
          statement.bindNull(58);
        } else {
          statement.bindText(58, entity.getIneligibleHomeVisitReason());
        }
        if (entity.getPaylaterAmount() == null) {
          statement.bindNull(59);
        } else {
          statement.bindLong(59, entity.getPaylaterAmount());
        }
        if (entity.getPaylaterLateFee() == null) {
          statement.bindNull(60);
        } else {
          statement.bindLong(60, entity.getPaylaterLateFee());
        }
        if (entity.getPaylaterDueDate() == null) {
          statement.bindNull(61);
        } else {
          statement.bindText(61, entity.getPaylaterDueDate());
        }
        final Integer _tmp_10 = entity.isPayLater() == null ? null : (entity.isPayLater() ? 1 : 0);
        if (_tmp_10 == null) {
          statement.bindNull(62);
        } else {
          statement.bindLong(62, _tmp_10);
        }
        final Integer _tmp_11 = entity.isNextBilling() == null ? null : (entity.isNextBilling() ? 1 : 0);
        if (_tmp_11 == null) {
          statement.bindNull(63);
        } else {
          statement.bindLong(63, _tmp_11);
        }
        if (entity.getReasonPartnerCondition() == null) {
          statement.bindNull(64);
        } else {
          statement.bindText(64, entity.getReasonPartnerCondition());
        }
        if (entity.getReasonBusinessCondition() == null) {
          statement.bindNull(65);
        } else {
          statement.bindText(65, entity.getReasonBusinessCondition());
        }
        if (entity.getReasonPartnersAbilityToPay() == null) {
          statement.bindNull(66);
        } else {
          statement.bindText(66, entity.getReasonPartnersAbilityToPay());
        }
        if (entity.getPaymentLocation() == null) {
          statement.bindNull(67);
        } else {
          statement.bindText(67, entity.getPaymentLocation());
        }
        final Integer _tmp_12 = entity.isEligiblePeldin() == null ? null : (entity.isEligiblePeldin() ? 1 : 0);
        if (_tmp_12 == null) {
          statement.bindNull(68);
        } else {
          statement.bindLong(68, _tmp_12);
        }
        if (entity.getAddress() == null) {
          statement.bindNull(69);
        } else {
          statement.bindText(69, entity.getAddress());
        }
        if (entity.getKelurahan() == null) {
          statement.bindNull(70);
        } else {
          statement.bindText(70, entity.getKelurahan());
        }
        if (entity.getKecamatan() == null) {
          statement.bindNull(71);
        } else {
          statement.bindText(71, entity.getKecamatan());
        }
        if (entity.getCity() == null) {
          statement.bindNull(72);
        } else {
          statement.bindText(72, entity.getCity());
        }
        if (entity.getProvince() == null) {
          statement.bindNull(73);
        } else {
          statement.bindText(73, entity.getProvince());
        }
        if (entity.getNationality() == null) {
          statement.bindNull(74);
        } else {
          statement.bindText(74, entity.getNationality());
        }
        if (entity.getZipcode() == null) {
          statement.bindNull(75);
        } else {
          statement.bindText(75, entity.getZipcode());
        }
        // tags are the last SET value at position 76; the WHERE parameter follows.
        final String _tmp_13 = tagsConverter.serializeStrings(entity.getTags());
        if (_tmp_13 == null) {
          statement.bindNull(76);
        } else {
          statement.bindText(76, _tmp_13);
        }
        // For example, updating a Loan with id 42 binds 42 at position 1 and 42 here, giving SET
        // id = 42 ... WHERE id = 42. If no row has id 42, the statement changes nothing.
        statement.bindLong(77, entity.getId());
      }
    };
  }

  /**
   * Blocking full-row update. The caller waits until the write transaction finishes, and a
   * constraint failure from OR ABORT surfaces here as an exception.
   */
  @Override
  public void update(@NonNull final Loan loan) {
    // Calling getClass() on the argument throws NullPointerException for a null loan before any
    // database work starts.
    loan.getClass();
    // The arguments false and true mean not read-only and run inside a transaction. The lambda
    // receives the connection DBUtil supplies and passes it to updateLoanInternal.
    DBUtil.performBlocking(database, false, true, connection -> LoanDao_Impl.this.updateLoanInternal(loan, connection));
  }

  /**
   * Applies the update adapter on the given connection. The affected-row count from handle is
   * dropped, and the method returns null only because the blocking lambda has to produce a value.
   */
  private Object updateLoanInternal(@NonNull final Loan loan, @NonNull final SQLiteConnection _connection) {
    updateAdapter.handle(_connection, loan);
    return null;
  }

  /**
   * Changes only the loanTypeOrder column of one row and leaves every other column as it is,
   * unlike update, which rewrites the whole row. It suspends until the write finishes.
   */
  @Override
  public Object updateLoanTypeOrder(final int loanId, final int newOrder,
      final Continuation<? super Unit> continuation) {
    // Write transaction (false, true). The lambda body prepares, binds and runs the statement on
    // the connection DBUtil supplies.
    return DBUtil.performSuspending(database, false, true, connection -> {
      // newOrder fills the first placeholder and loanId the second; swapping them would write the
      // id into loanTypeOrder.
      final String _sql = "UPDATE Loan SET loanTypeOrder = ? WHERE id = ?";
      final SQLiteStatement _stmt = connection.prepare(_sql);
      try {
        // For example, loanId 7 and newOrder 3 give UPDATE Loan SET loanTypeOrder = 3 WHERE id =
        // 7.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, newOrder);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, loanId);
        // One step runs the UPDATE. It returns no rows, so the result of step is not needed, and
        // an id that matches no row changes nothing.
        _stmt.step();
        // Unit.INSTANCE is the value the suspending call resumes with.
        return Unit.INSTANCE;
      } finally {
        // The statement is closed in finally, so it is released even when binding or stepping
        // throws.
        _stmt.close();
      }
    }, continuation);
  }

  /**
   * Blocking replace-insert of a list. It returns the rowids in the same order as the input list,
   * and all rows are written in one transaction.
   */
  @Override
  public List<Long> insertAll(@NonNull final List<? extends Loan> loans) {
    // Checks only the list reference for null; this line does not check the elements.
    loans.getClass();
    // Runs in a write transaction, so if writing any row throws, none of the list is kept.
    return DBUtil.performBlocking(database, false, true, connection -> LoanDao_Impl.this.insertLoanListInternal(loans, connection));
  }

  /**
   * Suspending list insert with replace. The ids are discarded and the call completes with Unit.
   */
  @Override
  public Object suspendInsertAll(final List<? extends Loan> loans, final Continuation<? super Unit> continuation) {
    loans.getClass();
    return DBUtil.performSuspending(database, false, true, connection -> LoanDao_Impl.this.suspendInsertLoanListInternal(loans, connection), continuation);
  }

  /**
   * Suspending single replace-insert that resumes with the rowid of the written row.
   */
  @Override
  public Object suspendInsert(final Loan loan, final Continuation<? super Long> continuation) {
    loan.getClass();
    return DBUtil.performSuspending(database, false, true, connection -> LoanDao_Impl.this.suspendInsertLoanInternal(loan, connection), continuation);
  }

  /**
   * Array overload of suspendInsertAll, with the same replace behaviour and the same single
   * transaction as the list form.
   */
  @Override
  public Object suspendInsertAll(final Loan[] loans, final Continuation<? super Unit> continuation) {
    loans.getClass();
    return DBUtil.performSuspending(database, false, true, connection -> LoanDao_Impl.this.suspendInsertLoansInternal(loans, connection), continuation);
  }

  /**
   * Suspending batch insert with the ignore adapter, all in one transaction: rows whose key
   * already exists keep their stored values, while new rows are added.
   */
  @Override
  public Object insertAllWithIgnore(final Loan[] loans, final Continuation<? super Unit> continuation) {
    loans.getClass();
    return DBUtil.performSuspending(database, false, true, connection -> LoanDao_Impl.this.insertLoansWithIgnoreInternal(loans, connection), continuation);
  }

  /**
   * Suspending single insert with the ignore adapter. When the row conflicts and is skipped, Room
   * reports -1 instead of a rowid.
   */
  @Override
  public Object insertWithIgnore(final Loan loan, final Continuation<? super Long> continuation) {
    loan.getClass();
    return DBUtil.performSuspending(database, false, true, connection -> LoanDao_Impl.this.insertLoanWithIgnoreInternal(loan, connection), continuation);
  }

  /**
   * Suspending counterpart of update; it performs the same full-row rewrite through updateAdapter.
   */
  @Override
  public Object suspendUpdate(final Loan loan, final Continuation<? super Unit> continuation) {
    loan.getClass();
    return DBUtil.performSuspending(database, false, true, connection -> LoanDao_Impl.this.suspendUpdateLoanInternal(loan, connection), continuation);
  }

  /**
   * Blocking delete of the row with this loan's id.
   */
  @Override
  public void delete(@NonNull final Loan loan) {
    loan.getClass();
    // Uses the same write-transaction flags as update; the lambda passes the connection to
    // deleteLoanInternal.
    DBUtil.performBlocking(database, false, true, connection -> LoanDao_Impl.this.deleteLoanInternal(loan, connection));
  }

  /**
   * Runs the delete adapter on DBUtil's connection and returns null for the same reason as
   * updateLoanInternal.
   */
  private Object deleteLoanInternal(@NonNull final Loan loan, @NonNull final SQLiteConnection _connection) {
    deleteAdapter.handle(_connection, loan);
    return null;
  }

  /**
   * Varargs blocking insert with replace. Calling insertAll() with no arguments passes an empty
   * array and writes nothing.
   */
  @Override
  public void insertAll(@NonNull final Loan... loans) {
    loans.getClass();
    DBUtil.performBlocking(database, false, true, connection -> LoanDao_Impl.this.insertLoansInternal(loans, connection));
  }

  /**
   * Inserts each element with the replace adapter on one connection; ids are not collected.
   */
  private Object insertLoansInternal(@NonNull final Loan[] loans, @NonNull final SQLiteConnection _connection) {
    insertAdapter.insert(_connection, loans);
    return null;
  }

  /**
   * Blocking single replace-insert returning the rowid; the boxed Long from insertLoanInternal is
   * unboxed into the long result.
   */
  @Override
  public long insert(@NonNull final Loan loan) {
    loan.getClass();
    // Returns whatever the lambda returns, so the caller gets the rowid only after the transaction
    // has finished.
    return DBUtil.performBlocking(database, false, true, connection -> LoanDao_Impl.this.insertLoanInternal(loan, connection));
  }

  /**
   * insertAndReturnId prepares the replace statement, binds this loan and returns the rowid of the
   * written row.
   */
  private Long insertLoanInternal(@NonNull final Loan loan, @NonNull final SQLiteConnection _connection) {
    return insertAdapter.insertAndReturnId(_connection, loan);
  }

  /**
   * Body behind suspendUpdate. It returns Unit.INSTANCE because the suspending method resumes with
   * Unit.
   */
  private Unit suspendUpdateLoanInternal(final Loan loan, final SQLiteConnection _connection) {
    updateAdapter.handle(_connection, loan);
    return Unit.INSTANCE;
  }

  /**
   * Body behind suspendInsert; the rowid becomes the Continuation's result.
   */
  private Long suspendInsertLoanInternal(final Loan loan, final SQLiteConnection _connection) {
    return insertAdapter.insertAndReturnId(_connection, loan);
  }

  /**
   * Body behind the array form of suspendInsertAll; the ids are not kept.
   */
  private Unit suspendInsertLoansInternal(final Loan[] loans, final SQLiteConnection _connection) {
    insertAdapter.insert(_connection, loans);
    return Unit.INSTANCE;
  }

  /**
   * Body behind the list form of suspendInsertAll. The raw List parameter receives the List<?
   * extends Loan> from the caller.
   */
  private Unit suspendInsertLoanListInternal(final List loans, final SQLiteConnection _connection) {
    insertAdapter.insert(_connection, loans);
    return Unit.INSTANCE;
  }

  /**
   * Body behind the list form of insertAll; insertAndReturnIdsList gives one id per element, in
   * list order.
   */
  private List insertLoanListInternal(final List loan, final SQLiteConnection _connection) {
    return insertAdapter.insertAndReturnIdsList(_connection, loan);
  }

  /**
   * Body behind insertWithIgnore, using the ignore adapter instead of the replace adapter.
   */
  private Long insertLoanWithIgnoreInternal(final Loan loan, final SQLiteConnection _connection) {
    return insertOrIgnoreAdapter.insertAndReturnId(_connection, loan);
  }

  /**
   * Body behind insertAllWithIgnore. No per-row results are returned, so callers cannot tell which
   * rows were skipped.
   */
  private Unit insertLoansWithIgnoreInternal(final Loan[] loans, final SQLiteConnection _connection) {
    insertOrIgnoreAdapter.insert(_connection, loans);
    return Unit.INSTANCE;
  }

  // Runs the interface's default implementation.
  private Object updateLoanOrdersInternal(final List list, final Continuation continuation) {
    // LoanDao.super reaches the default method body. Calling this.updateLoanOrders instead would
    // re-enter the override below, which would wrap the call in another transaction and call back
    // here again.
    return LoanDao.super.updateLoanOrders(list, continuation);
  }

  /**
   * Body behind suspendDelete: the same id-only delete as deleteLoanInternal, returning Unit for
   * the suspending method.
   */
  private Unit suspendDeleteLoanInternal(final Loan loan, final SQLiteConnection _connection) {
    deleteAdapter.handle(_connection, loan);
    return Unit.INSTANCE;
  }

  /**
   * Runs the interface's default updateLoanOrders inside one transaction, so all its writes commit
   * together, or none is kept if it throws. That default body decides what each Pair means.
   */
  @Override
  public Object updateLoanOrders(final List<Pair<Integer, Integer>> list,
      final Continuation<? super Unit> continuation) {
    // performInTransactionSuspending passes its own continuation __cont to the default body, so
    // the body's suspending calls run within the transaction.
    return DBUtil.performInTransactionSuspending(database, (__cont) -> LoanDao_Impl.this.updateLoanOrdersInternal(list, __cont), continuation);
  }

  /**
   * Suspending delete matched on the loan's id.
   */
  @Override
  public Object suspendDelete(final Loan loan, final Continuation<? super Unit> continuation) {
    loan.getClass();
    // Same write-transaction flags as the blocking delete.
    return DBUtil.performSuspending(database, false, true, connection -> LoanDao_Impl.this.suspendDeleteLoanInternal(loan, connection), continuation);
  }

  /**
   * Reads the id and loanType of every row into LoanTypeModel objects; an empty table yields an
   * empty list.
   */
  @Override
  public Object getLoanTypes(final Continuation<? super List<LoanTypeModel>> continuation) {
    // There is no WHERE or ORDER BY, so the list holds one entry per row, in the order SQLite
    // returns them.
    final String _sql = "SELECT l.id, l.loanType FROM Loan l";
    // The flags true and false mean read-only and no transaction, since this is a single SELECT.
    return DBUtil.performSuspending(database, true, false, connection -> {
      final SQLiteStatement _stmt = connection.prepare(_sql);
      try {
        final List<LoanTypeModel> _result = new ArrayList<LoanTypeModel>();
        // step() returns true while a row is available, and the loop ends after the last row.
        while (_stmt.step()) {
          final LoanTypeModel _item;
          final int _tmpId;
          // Column 0 is l.id; it is read as a long and narrowed to the int that LoanTypeModel
          // takes.
          _tmpId = (int) (_stmt.getLong(0));
          final String _tmpLoanType;
          // loanType is nullable; a NULL column becomes a null String in the model.
          if (_stmt.isNull(1)) {
            _tmpLoanType = null;
          } else {
            _tmpLoanType = _stmt.getText(1);
          }
          // Each model is built from the two columns of the current row.
          _item = new LoanTypeModel(_tmpId,_tmpLoanType);
          _result.add(_item);
        }
        // Returned after the loop; the finally block still closes the statement before the list
        // leaves the lambda.
        return _result;
      } finally {
        // Closed in finally so the statement is released even if reading a row throws.
        _stmt.close();
      }
    }, continuation);
  }

  /**
   * Removes every row of Loan in one write transaction.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    // There is no WHERE clause, so every row goes; on an empty table nothing changes.
    final String _sql = "DELETE FROM Loan";
    // The flags false and true mean a write inside a transaction, like the other mutations.
    return DBUtil.performSuspending(database, false, true, connection -> {
      final SQLiteStatement _stmt = connection.prepare(_sql);
      try {
        // A single step executes the DELETE.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  /**
   * Lists the converters this DAO expects the database to supply. It is empty because both
   * converters are created as fields of this class.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList returns an immutable list, so callers cannot add to it.
    return Collections.emptyList();
  }
}
