/*
 * Writes Loan entities into the Loan table. A single insert adapter is built once in the
 * constructor around the supplied database. It holds an INSERT OR REPLACE statement over 76
 * columns and a bind routine that copies each Loan property into its numbered placeholder. Most
 * properties are nullable and bind either their value or SQL NULL, and nullable Booleans become 1,
 * 0 or NULL. Two converter instances owned by this object turn the representative detail and the
 * tag list into text first. Placeholder numbers follow the column list exactly, so the column
 * list, the placeholder count and the bind indices have to change together.
 */
package com.elnera.superapppublic.data.local.room;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;

import com.elnera.superapp.data.local.ListStringConverter;
import com.elnera.superapp.data.local.RepresentativeDetailConverter;
import com.elnera.superapppublic.data.local.entity.Loan;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.List;

/**
 * Implements LoanDaoPublic on top of a RoomDatabase. Its only state is the database reference, the
 * insert adapter and the two converters, and all of them are fixed when the object is constructed.
 */
@Instrumented
@SuppressWarnings({"unchecked", "deprecation"})
public final class LoanDaoPublic_Impl implements LoanDaoPublic {
  // The database handed to the constructor, kept for the lifetime of this object.
  private final RoomDatabase __db;

  // Reusable adapter that pairs the insert SQL with the bind routine below. It is created once per
  // DAO, in the constructor.
  private final EntityInsertAdapter<Loan> __insertAdapterOfLoan;

  // Turns a Loan's representative detail into the text stored in column 25. There is one instance
  // per DAO, and every bind call through the adapter shares it.
  private final RepresentativeDetailConverter __representativeDetailConverter = new RepresentativeDetailConverter();

  // Turns the tags list into the single text value stored in the last column, 76. Like the other
  // converter, it is shared by every bind call.
  private final ListStringConverter __listStringConverter = new ListStringConverter();

  // The database must be non-null. The adapter is created here, after the field is set, and as an
  // inner class it captures this instance, so its bind routine can reach the two converter fields.
  public LoanDaoPublic_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The subclass supplies only the SQL text and the per-entity binding. The inherited insert
    // methods of EntityInsertAdapter prepare the statement from createQuery and call bind for each
    // entity they write.
    this.__insertAdapterOfLoan = new EntityInsertAdapter<Loan>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a Loan that clashes with an existing row on a unique or primary-key
        // constraint removes that row and is written in its place, instead of the insert failing.
        // The 76 backticked columns and 76 question marks are matched by position: the Nth column
        // takes placeholder N, which bind fills with the Nth property.
        return "INSERT OR REPLACE INTO `Loan` (`id`,`borrowerId`,`subgroup`,`customerNumber`,`purpose`,`urlPic1`,`urlPic2`,`tenor`,`rate`,`installment`,`plafond`,`stage`,`createdAt`,`updatedAt`,`deletedAt`,`loanType`,`unpaidPARCount`,`installmentSaving`,`installmentAmountDue`,`installmentPaidAmount`,`installmentPaidCount`,`groupId`,`loanPeriod`,`borrowerDelegationId`,`representativeDetail`,`frequency`,`paidInstallment`,`partialRepayment`,`reason`,`installmentId`,`installmentSavingId`,`privyUrl`,`privyDocToken`,`amount`,`outstandingAmount`,`earlyEndAmount`,`earlyEndAmountFraudLoan`,`maxFrequencyLeft`,`failedInstallment`,`isUKValidated`,`isLWK`,`isUPK`,`presenceLoan`,`loanTypeOrder`,`paymentMethod`,`isPaid`,`oldPaidFrequency`,`listImagePath`,`isGracePeriod`,`endEarlyUnroundedAmount`,`loaDoc`,`isEligibleDigitallySigned`,`idCardNo`,`isFetchBiometric`,`isCashlessDisburse`,`photoClientHouseUrl`,`isEligibleHomeVisit`,`ineligibleHomeVisitReason`,`paylaterAmount`,`paylaterLateFee`,`paylaterDueDate`,`isPayLater`,`isNextBilling`,`reasonPartnerCondition`,`reasonBusinessCondition`,`reasonPartnersAbilityToPay`,`paymentLocation`,`isEligiblePeldin`,`address`,`kelurahan`,`kecamatan`,`city`,`province`,`nationality`,`zipcode`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the entity's values to placeholders 1 through 76 in column order, using the 1-based
      // indices SQLite expects. Each nullable value is checked before binding, so a null becomes
      // SQL NULL instead of being unboxed, which would throw a NullPointerException.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Loan entity) {
        // The id is bound with no null check, so placeholder 1 is filled from getId on every call.
        statement.bindLong(1, entity.getId());
        // This is the pattern repeated for most properties below. A borrowerId of 42 binds the
        // long 42 at index 2, while a null borrowerId binds NULL there.
        if (entity.getBorrowerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getBorrowerId());
        }
        // String properties use bindText in the same shape. A null subgroup binds NULL at index 3;
        // otherwise the string is passed to bindText as returned by the getter.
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
        // Wrapper numbers are unboxed only inside the else branch, after the null check. A tenor
        // of 12 binds 12 at index 8.
        if (entity.getTenor() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getTenor());
        }
        // Rate is the one value in this routine bound with bindDouble; every other numeric column
        // goes through bindLong.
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
        // The converter is called even when the detail is absent. A null result binds NULL at
        // index 25, and any other string is stored as text.
        final String _tmp = __representativeDetailConverter.toJson(entity.getRepresentativeDetail());
        if (_tmp == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, _tmp);
        }
        // From here the indices run on from 26. Each getter must keep the index of its column name
        // in createQuery, or its value lands in a neighbouring column.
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
        // Each nullable Boolean flag is mapped to an Integer before binding. True becomes 1, false
        // becomes 0 and null stays null, so the column can hold three states. The same steps
        // repeat for isLWK, isUPK and the other nullable flags further down.
        final Integer _tmp_1;
        final Boolean _tmp_2 = entity.isUKValidated();
        if (_tmp_2 == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp_2 ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(40);
        } else {
          statement.bindLong(40, _tmp_1);
        }
        final Integer _tmp_3;
        final Boolean _tmp_4 = entity.isLWK();
        if (_tmp_4 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_4 ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(41);
        } else {
          statement.bindLong(41, _tmp_3);
        }
        final Integer _tmp_5;
        final Boolean _tmp_6 = entity.isUPK();
        if (_tmp_6 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_6 ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(42);
        } else {
          statement.bindLong(42, _tmp_5);
        }
        // Index 43 resumes the plain nullable text and number pattern after the three flag columns
        // 40 to 42.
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
        // isPaid is bound with no null branch. Column 46 gets 1 for true and 0 for false and is
        // not written as NULL by this routine.
        final int _tmp_7 = entity.isPaid() ? 1 : 0;
        statement.bindLong(46, _tmp_7);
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
        // isGracePeriod is handled like isPaid, with no null branch, giving 1 or 0 at index 49.
        final int _tmp_8 = entity.isGracePeriod() ? 1 : 0;
        statement.bindLong(49, _tmp_8);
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
        // The flag-to-Integer mapping repeats here for index 52. The temporaries are numbered by
        // pairs, so any new flag needs its own pair of names.
        final Integer _tmp_9;
        final Boolean _tmp_10 = entity.isEligibleDigitallySigned();
        if (_tmp_10 == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _tmp_10 ? 1 : 0;
        }
        if (_tmp_9 == null) {
          statement.bindNull(52);
        } else {
          statement.bindLong(52, _tmp_9);
        }
        if (entity.getIdCardNo() == null) {
          statement.bindNull(53);
        } else {
          statement.bindText(53, entity.getIdCardNo());
        }
        final Integer _tmp_11;
        final Boolean _tmp_12 = entity.isFetchBiometric();
        if (_tmp_12 == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _tmp_12 ? 1 : 0;
        }
        if (_tmp_11 == null) {
          statement.bindNull(54);
        } else {
          statement.bindLong(54, _tmp_11);
        }
        final Integer _tmp_13;
        final Boolean _tmp_14 = entity.isCashlessDisburse();
        if (_tmp_14 == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _tmp_14 ? 1 : 0;
        }
        if (_tmp_13 == null) {
          statement.bindNull(55);
        } else {
          statement.bindLong(55, _tmp_13);
        }
        if (entity.getPhotoClientHouseUrl() == null) {
          statement.bindNull(56);
        } else {
          statement.bindText(56, entity.getPhotoClientHouseUrl());
        }
        // Home-visit eligibility at 57 is a nullable flag, and the reason that follows at 58 is
        // free text. The two are bound independently; neither one's value is checked against the
        // other.
        final Integer _tmp_15;
        final Boolean _tmp_16 = entity.isEligibleHomeVisit();
        if (_tmp_16 == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _tmp_16 ? 1 : 0;
        }
        if (_tmp_15 == null) {
          statement.bindNull(57);
        } else {
          statement.bindLong(57, _tmp_15);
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
        // isPayLater at 62 and isNextBilling at 63 use the same three-state mapping. A false here
        // binds 0, which differs from a null flag that binds NULL.
        final Integer _tmp_17;
        final Boolean _tmp_18 = entity.isPayLater();
        if (_tmp_18 == null) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _tmp_18 ? 1 : 0;
        }
        if (_tmp_17 == null) {
          statement.bindNull(62);
        } else {
          statement.bindLong(62, _tmp_17);
        }
        final Integer _tmp_19;
        final Boolean _tmp_20 = entity.isNextBilling();
        if (_tmp_20 == null) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _tmp_20 ? 1 : 0;
        }
        if (_tmp_19 == null) {
          statement.bindNull(63);
        } else {
          statement.bindLong(63, _tmp_19);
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
        final Integer _tmp_21;
        final Boolean _tmp_22 = entity.isEligiblePeldin();
        if (_tmp_22 == null) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _tmp_22 ? 1 : 0;
        }
        if (_tmp_21 == null) {
          statement.bindNull(68);
        } else {
          statement.bindLong(68, _tmp_21);
        }
        // The address block fills indices 69 to 75 in the same order as the trailing column names,
        // address through zipcode. Reordering one side without the other would store values under
        // the wrong columns without any error.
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
        // The tag list goes through the list converter, and a null result binds NULL at index 76.
        // This is the last placeholder, so a new column added after tags needs index 77 here plus
        // a matching name and question mark in the query.
        final String _tmp_23 = __listStringConverter.serializeStrings(entity.getTags());
        if (_tmp_23 == null) {
          statement.bindNull(76);
        } else {
          statement.bindText(76, _tmp_23);
        }
      }
    };
  }

  // Returns an immutable empty list from Collections, so callers cannot add to it. It is static
  // and reads no state, so it can be called without constructing a DAO or a database.
  @NonNull
  public static List<Class<?>> getEmptyClassList() {
    return Collections.emptyList();
  }
}
