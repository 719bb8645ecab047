/*
 * Writes a ProgramEntity into the ObjectBox store by spreading its properties across a chain of
 * native collect calls on one cursor handle. put reads each getter and maps a null value to
 * property id 0, so that slot is skipped. It runs each list-valued field through its own converter
 * and sends the values in batches grouped by type. The first batch opens the record, the middle
 * ones add to it, and only the last carries the entity's id and returns the stored key, which is
 * written back into the entity. ProgramEntity_ supplies the property ids cached here and holds the
 * Factory that builds this cursor for a transaction.
 */
package com.core.models.data.mortgage.bankprograms;

import com.core.models.converters.InterestRateConverter;
import com.core.models.converters.StringListConverter;
import com.core.models.data.mortgage.bankwithprogram.InterestRatesParams;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * CURSOR of ObjectBox database entity which represents programs of different banks
 */
public final class ProgramEntityCursor extends Cursor<ProgramEntity> {
    /**
     * Reads the id through ProgramEntity_'s getter, so getId gives the same value as the entity's
     * own getId.
     */
    private static final ProgramEntity_.ProgramEntityIdGetter ID_GETTER = ProgramEntity_.__ID_GETTER;

    /**
     * The native calls take property ids, not ordinals, and these are copied once from
     * ProgramEntity_; for example __ID_beforeEndCloseWithNoSanctionsTitle is 33 although that
     * property sits at ordinal 25.
     */
    private static final int __ID_description = ProgramEntity_.description.id;
    private static final int __ID_bankId = ProgramEntity_.bankId.id;
    private static final int __ID_bankTitle = ProgramEntity_.bankTitle.id;
    private static final int __ID_bankLogo = ProgramEntity_.bankLogo.id;
    private static final int __ID_bankLogoRound = ProgramEntity_.bankLogoRound.id;
    private static final int __ID_rateBank = ProgramEntity_.rateBank.id;
    private static final int __ID_rateVeltario = ProgramEntity_.rateVeltario.id;
    private static final int __ID_payBank = ProgramEntity_.payBank.id;
    private static final int __ID_payVeltario = ProgramEntity_.payVeltario.id;
    private static final int __ID_bankCommission = ProgramEntity_.bankCommission.id;
    private static final int __ID_bankCommissionInPerc = ProgramEntity_.bankCommissionInPerc.id;
    private static final int __ID_overpayBank = ProgramEntity_.overpayBank.id;
    private static final int __ID_overpayVeltario = ProgramEntity_.overpayVeltario.id;
    private static final int __ID_shortDescription = ProgramEntity_.shortDescription.id;
    private static final int __ID_additionalDescription = ProgramEntity_.additionalDescription.id;
    private static final int __ID_minAge = ProgramEntity_.minAge.id;
    private static final int __ID_maxAge = ProgramEntity_.maxAge.id;
    private static final int __ID_citizenship = ProgramEntity_.citizenship.id;
    private static final int __ID_registrationTypeValues = ProgramEntity_.registrationTypeValues.id;
    private static final int __ID_minimalWorkTerm = ProgramEntity_.minimalWorkTerm.id;
    private static final int __ID_totalWorkTerm = ProgramEntity_.totalWorkTerm.id;
    private static final int __ID_availabilityGuarantors = ProgramEntity_.availabilityGuarantors.id;
    private static final int __ID_paymentTypeValues = ProgramEntity_.paymentTypeValues.id;
    private static final int __ID_beforeEndCloseWithNoSanctions = ProgramEntity_.beforeEndCloseWithNoSanctions.id;
    private static final int __ID_beforeEndCloseWithNoSanctionsTitle = ProgramEntity_.beforeEndCloseWithNoSanctionsTitle.id;
    private static final int __ID_minBeforeClosePayment = ProgramEntity_.minBeforeClosePayment.id;
    private static final int __ID_creditDepositValues = ProgramEntity_.creditDepositValues.id;
    private static final int __ID_minCreditValue = ProgramEntity_.minCreditValue.id;
    private static final int __ID_maxCreditValue = ProgramEntity_.maxCreditValue.id;
    private static final int __ID_mainIncomeTypeValues = ProgramEntity_.mainIncomeTypeValues.id;
    private static final int __ID_interestRates = ProgramEntity_.interestRates.id;
    private static final int __ID_logoColor = ProgramEntity_.logoColor.id;

    /**
     * There is one converter per list field, and put uses each only when its field is non-null. It
     * turns the list into the String form that ProgramEntity_ declares as the stored type.
     */
    private final StringListConverter registrationTypeValuesConverter = new StringListConverter();
    private final StringListConverter paymentTypeValuesConverter = new StringListConverter();
    private final StringListConverter creditDepositValuesConverter = new StringListConverter();
    private final StringListConverter mainIncomeTypeValuesConverter = new StringListConverter();
    /**
     * Follows the same pattern for the list of InterestRatesParams, which is also stored as a
     * String.
     */
    private final InterestRateConverter interestRatesConverter = new InterestRateConverter();

    /**
     * Wraps a native cursor handle opened inside tx; ProgramEntity_.__INSTANCE tells the base
     * class which entity it serves.
     */
    public ProgramEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ProgramEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ProgramEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Writes every property in seven collect calls and returns the key the store used. The first
     * call passes flag 1 to start a record, the next five pass 0 to add to it, and the last passes
     * the entity id with flag 2 to finish it. The order of calls must stay as it is, and every
     * field must land in exactly one of them.
     */
    @Override
    public long put(ProgramEntity entity) {
        String description = entity.getDescription();
        // A null value gets property id 0, which makes the native side skip that slot rather than
        // store an empty or zero value.
        int __id2 = description != null ? __ID_description : 0;
        String bankTitle = entity.getBankTitle();
        int __id5 = bankTitle != null ? __ID_bankTitle : 0;
        String bankLogo = entity.getBankLogo();
        int __id4 = bankLogo != null ? __ID_bankLogo : 0;
        String bankLogoRound = entity.getBankLogoRound();
        int __id3 = bankLogoRound != null ? __ID_bankLogoRound : 0;
        // Each call of this shape has four String slots, here description, bankTitle, bankLogo and
        // bankLogoRound; flag 1 marks this as the first batch of a new record.
        collect400000(this.cursor, 0, 1, __id2, description, __id5, bankTitle, __id4, bankLogo, __id3, bankLogoRound);
        String shortDescription = entity.getShortDescription();
        int __id6 = shortDescription != null ? __ID_shortDescription : 0;
        String additionalDescription = entity.getAdditionalDescription();
        int __id7 = additionalDescription != null ? __ID_additionalDescription : 0;
        String citizenship = entity.getCitizenship();
        int __id8 = citizenship != null ? __ID_citizenship : 0;
        List<String> registrationTypeValues = entity.getRegistrationTypeValues();
        int __id9 = registrationTypeValues != null ? __ID_registrationTypeValues : 0;
        // The converter runs only when the id is non-zero, so a null list is never passed to it
        // and null is sent in its place.
        collect400000(this.cursor, 0, 0, __id6, shortDescription, __id7, additionalDescription, __id8, citizenship, __id9, __id9 != 0 ? this.registrationTypeValuesConverter.convertToDatabaseValue(registrationTypeValues) : null);
        List<String> paymentTypeValues = entity.getPaymentTypeValues();
        int __id10 = paymentTypeValues != null ? __ID_paymentTypeValues : 0;
        String beforeEndCloseWithNoSanctionsTitle = entity.getBeforeEndCloseWithNoSanctionsTitle();
        int __id11 = beforeEndCloseWithNoSanctionsTitle != null ? __ID_beforeEndCloseWithNoSanctionsTitle : 0;
        String minBeforeClosePayment = entity.getMinBeforeClosePayment();
        int __id12 = minBeforeClosePayment != null ? __ID_minBeforeClosePayment : 0;
        List<String> creditDepositValues = entity.getCreditDepositValues();
        int __id13 = creditDepositValues != null ? __ID_creditDepositValues : 0;
        // Mixes two converted lists with two plain strings; all four travel as String values.
        collect400000(this.cursor, 0, 0, __id10, __id10 != 0 ? this.paymentTypeValuesConverter.convertToDatabaseValue(paymentTypeValues) : null, __id11, beforeEndCloseWithNoSanctionsTitle, __id12, minBeforeClosePayment, __id13, __id13 != 0 ? this.creditDepositValuesConverter.convertToDatabaseValue(creditDepositValues) : null);
        List<String> mainIncomeTypeValues = entity.getMainIncomeTypeValues();
        int __id14 = mainIncomeTypeValues != null ? __ID_mainIncomeTypeValues : 0;
        List<InterestRatesParams> interestRates = entity.getInterestRates();
        int __id15 = interestRates != null ? __ID_interestRates : 0;
        String logoColor = entity.getLogoColor();
        int __id16 = logoColor != null ? __ID_logoColor : 0;
        Long bankId = entity.getBankId();
        int __id17 = bankId != null ? __ID_bankId : 0;
        Long minAge = entity.getMinAge();
        int __id18 = minAge != null ? __ID_minAge : 0;
        Long maxAge = entity.getMaxAge();
        int __id19 = maxAge != null ? __ID_maxAge : 0;
        Integer availabilityGuarantors = entity.getAvailabilityGuarantors();
        int __id20 = availabilityGuarantors != null ? __ID_availabilityGuarantors : 0;
        Integer beforeEndCloseWithNoSanctions = entity.getBeforeEndCloseWithNoSanctions();
        int __id21 = beforeEndCloseWithNoSanctions != null ? __ID_beforeEndCloseWithNoSanctions : 0;
        Float rateBank = entity.getRateBank();
        int __id22 = rateBank != null ? __ID_rateBank : 0;
        // This shape has three String slots, one byte-array slot, three long slots, three int
        // slots, one float and one double. The byte-array slot, the third int slot and the double
        // get id 0 because this entity has no more such fields. Boxed numbers are unboxed only
        // when non-null; a null minAge, for example, sends id 0 and value 0.
        collect313311(this.cursor, 0, 0, __id14, __id14 != 0 ? this.mainIncomeTypeValuesConverter.convertToDatabaseValue(mainIncomeTypeValues) : null, __id15, __id15 != 0 ? this.interestRatesConverter.convertToDatabaseValue(interestRates) : null, __id16, logoColor, 0, null, __id17, __id17 != 0 ? bankId.longValue() : 0, __id18, __id18 != 0 ? minAge.longValue() : 0, __id19, __id19 != 0 ? maxAge.longValue() : 0, __id20, __id20 != 0 ? availabilityGuarantors.intValue() : 0, __id21, __id21 != 0 ? beforeEndCloseWithNoSanctions.intValue() : 0, 0, 0, __id22, __id22 != 0 ? rateBank.floatValue() : 0.0f, 0, 0.0d);
        Long minCreditValue = entity.getMinCreditValue();
        int __id23 = minCreditValue != null ? __ID_minCreditValue : 0;
        Long maxCreditValue = entity.getMaxCreditValue();
        int __id24 = maxCreditValue != null ? __ID_maxCreditValue : 0;
        Float rateVeltario = entity.getRateVeltario();
        int __id25 = rateVeltario != null ? __ID_rateVeltario : 0;
        Float payBank = entity.getPayBank();
        int __id26 = payBank != null ? __ID_payBank : 0;
        Float payVeltario = entity.getPayVeltario();
        int __id27 = payVeltario != null ? __ID_payVeltario : 0;
        // This shape has two long slots, three float slots and three double slots; all the doubles
        // are unused here.
        collect002033(this.cursor, 0, 0, __id23, __id23 != 0 ? minCreditValue.longValue() : 0, __id24, __id24 != 0 ? maxCreditValue.longValue() : 0, __id25, __id25 != 0 ? rateVeltario.floatValue() : 0.0f, __id26, __id26 != 0 ? payBank.floatValue() : 0.0f, __id27, __id27 != 0 ? payVeltario.floatValue() : 0.0f, 0, 0.0d, 0, 0.0d, 0, 0.0d);
        Float bankCommission = entity.getBankCommission();
        int __id28 = bankCommission != null ? __ID_bankCommission : 0;
        Float bankCommissionInPerc = entity.getBankCommissionInPerc();
        int __id29 = bankCommissionInPerc != null ? __ID_bankCommissionInPerc : 0;
        Float overpayBank = entity.getOverpayBank();
        int __id30 = overpayBank != null ? __ID_overpayBank : 0;
        // Reuses the same shape for three more floats, leaving both long slots and all doubles at
        // id 0.
        collect002033(this.cursor, 0, 0, 0, 0, 0, 0, __id28, __id28 != 0 ? bankCommission.floatValue() : 0.0f, __id29, __id29 != 0 ? bankCommissionInPerc.floatValue() : 0.0f, __id30, __id30 != 0 ? overpayBank.floatValue() : 0.0f, 0, 0.0d, 0, 0.0d, 0, 0.0d);
        Float overpayVeltario = entity.getOverpayVeltario();
        int __id31 = overpayVeltario != null ? __ID_overpayVeltario : 0;
        Float minimalWorkTerm = entity.getMinimalWorkTerm();
        int __id32 = minimalWorkTerm != null ? __ID_minimalWorkTerm : 0;
        Float totalWorkTerm = entity.getTotalWorkTerm();
        // The last batch passes the entity's current id as key with flag 2 to complete the record,
        // and returns the key the store actually used. totalWorkTerm checks for null inline
        // instead of through a local id variable, but it follows the same rule.
        long collect002033 = collect002033(this.cursor, entity.getId(), 2, 0, 0, 0, 0, __id31, __id31 != 0 ? overpayVeltario.floatValue() : 0.0f, __id32, __id32 != 0 ? minimalWorkTerm.floatValue() : 0.0f, totalWorkTerm != null ? __ID_totalWorkTerm : 0, totalWorkTerm != null ? totalWorkTerm.floatValue() : 0.0f, 0, 0.0d, 0, 0.0d, 0, 0.0d);
        // Writing the returned key back means an entity put with id 0 afterwards carries the id it
        // was stored under, so later puts of the same object address that record.
        entity.setId(collect002033);
        return collect002033;
    }

    /**
     * Referenced from ProgramEntity_.__CURSOR_FACTORY; the store calls it to build a cursor for a
     * given transaction and native handle.
     */
    static final class Factory implements CursorFactory<ProgramEntity> {
        public Cursor<ProgramEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ProgramEntityCursor(tx, cursor, boxStore);
        }
    }
}
