/*
 * Describes the ProgramEntity schema to ObjectBox with one Property per stored field. Each
 * Property is built from this class's shared instance, an ordinal, a property id, the Java type
 * and the name. The cursor reads the property ids from here. The store gets the full list, the id
 * property, the id getter and the cursor factory through the EntityInfo methods, and getDbName and
 * getEntityName both answer "ProgramEntity". List-valued fields are declared with String as their
 * stored type plus the converter class that ProgramEntityCursor uses to produce that string.
 */
package com.core.models.data.mortgage.bankprograms;

import com.core.models.converters.InterestRateConverter;
import com.core.models.converters.StringListConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

public final class ProgramEntity_ implements EntityInfo<ProgramEntity> {
    public static final Class<ProgramEntity> __ENTITY_CLASS = ProgramEntity.class;
    /**
     * Handed to the store through getCursorFactory; each cursor it creates caches ids from the
     * Property fields below.
     */
    public static final CursorFactory<ProgramEntity> __CURSOR_FACTORY = new ProgramEntityCursor.Factory();
    static final ProgramEntityIdGetter __ID_GETTER = new ProgramEntityIdGetter();
    /**
     * Must be created before the Property fields, because static initializers run in text order
     * and every Property is given __INSTANCE; moving it below them would pass null.
     */
    public static final ProgramEntity_ __INSTANCE = new ProgramEntity_();

    /**
     * This is the only Property marked as id (the true argument). It holds a primitive long at
     * ordinal 0 with property id 1, and the cursor writes it as the record key rather than as a
     * field.
     */
    public static final Property<ProgramEntity> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

    public static final Property<ProgramEntity> description = new Property<>(__INSTANCE, 1, 2, String.class, "description");

    public static final Property<ProgramEntity> bankId = new Property<>(__INSTANCE, 2, 3, Long.class, "bankId");

    public static final Property<ProgramEntity> bankTitle = new Property<>(__INSTANCE, 3, 4, String.class, "bankTitle");

    public static final Property<ProgramEntity> bankLogo = new Property<>(__INSTANCE, 4, 5, String.class, "bankLogo");

    public static final Property<ProgramEntity> bankLogoRound = new Property<>(__INSTANCE, 5, 6, String.class, "bankLogoRound");

    public static final Property<ProgramEntity> rateBank = new Property<>(__INSTANCE, 6, 7, Float.class, "rateBank");

    public static final Property<ProgramEntity> rateVeltario = new Property<>(__INSTANCE, 7, 8, Float.class, "rateVeltario");

    public static final Property<ProgramEntity> payBank = new Property<>(__INSTANCE, 8, 9, Float.class, "payBank");

    public static final Property<ProgramEntity> payVeltario = new Property<>(__INSTANCE, 9, 10, Float.class, "payVeltario");

    public static final Property<ProgramEntity> bankCommission = new Property<>(__INSTANCE, 10, 11, Float.class, "bankCommission");

    public static final Property<ProgramEntity> bankCommissionInPerc = new Property<>(__INSTANCE, 11, 12, Float.class, "bankCommissionInPerc");

    public static final Property<ProgramEntity> overpayBank = new Property<>(__INSTANCE, 12, 13, Float.class, "overpayBank");

    public static final Property<ProgramEntity> overpayVeltario = new Property<>(__INSTANCE, 13, 14, Float.class, "overpayVeltario");

    public static final Property<ProgramEntity> shortDescription = new Property<>(__INSTANCE, 14, 15, String.class, "shortDescription");

    public static final Property<ProgramEntity> additionalDescription = new Property<>(__INSTANCE, 15, 16, String.class, "additionalDescription");

    public static final Property<ProgramEntity> minAge = new Property<>(__INSTANCE, 16, 17, Long.class, "minAge");

    public static final Property<ProgramEntity> maxAge = new Property<>(__INSTANCE, 17, 18, Long.class, "maxAge");

    public static final Property<ProgramEntity> citizenship = new Property<>(__INSTANCE, 18, 19, String.class, "citizenship");

    /**
     * Declares String as the stored type, StringListConverter as the converter and List as the
     * Java type, matching how the cursor turns the list into a String before writing it.
     */
    public static final Property<ProgramEntity> registrationTypeValues = new Property<>(__INSTANCE, 19, 20, String.class, "registrationTypeValues", false, "registrationTypeValues", StringListConverter.class, List.class);

    public static final Property<ProgramEntity> minimalWorkTerm = new Property<>(__INSTANCE, 20, 21, Float.class, "minimalWorkTerm");

    public static final Property<ProgramEntity> totalWorkTerm = new Property<>(__INSTANCE, 21, 22, Float.class, "totalWorkTerm");

    public static final Property<ProgramEntity> availabilityGuarantors = new Property<>(__INSTANCE, 22, 23, Integer.class, "availabilityGuarantors");

    public static final Property<ProgramEntity> paymentTypeValues = new Property<>(__INSTANCE, 23, 24, String.class, "paymentTypeValues", false, "paymentTypeValues", StringListConverter.class, List.class);

    public static final Property<ProgramEntity> beforeEndCloseWithNoSanctions = new Property<>(__INSTANCE, 24, 25, Integer.class, "beforeEndCloseWithNoSanctions");

    /**
     * Its property id is 33 while its ordinal is 25. Up to here ids run one ahead of ordinals, and
     * from the next property on they are equal. The cursor looks values up by id, so 33 is what
     * goes into the record.
     */
    public static final Property<ProgramEntity> beforeEndCloseWithNoSanctionsTitle = new Property<>(__INSTANCE, 25, 33, String.class, "beforeEndCloseWithNoSanctionsTitle");

    public static final Property<ProgramEntity> minBeforeClosePayment = new Property<>(__INSTANCE, 26, 26, String.class, "minBeforeClosePayment");

    public static final Property<ProgramEntity> creditDepositValues = new Property<>(__INSTANCE, 27, 27, String.class, "creditDepositValues", false, "creditDepositValues", StringListConverter.class, List.class);

    public static final Property<ProgramEntity> minCreditValue = new Property<>(__INSTANCE, 28, 28, Long.class, "minCreditValue");

    public static final Property<ProgramEntity> maxCreditValue = new Property<>(__INSTANCE, 29, 29, Long.class, "maxCreditValue");

    public static final Property<ProgramEntity> mainIncomeTypeValues = new Property<>(__INSTANCE, 30, 30, String.class, "mainIncomeTypeValues", false, "mainIncomeTypeValues", StringListConverter.class, List.class);

    /**
     * Follows the same pattern as the string lists, but through InterestRateConverter for the list
     * of interest-rate parameters.
     */
    public static final Property<ProgramEntity> interestRates = new Property<>(__INSTANCE, 31, 31, String.class, "interestRates", false, "interestRates", InterestRateConverter.class, List.class);
    public static final Property<ProgramEntity> logoColor = new Property<>(__INSTANCE, 32, 32, String.class, "logoColor");

    @Override
    public Class<ProgramEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Returned by getIdGetter and cached by the cursor as ID_GETTER; it just asks the entity for
     * its id.
     */
    static final class ProgramEntityIdGetter implements IdGetter<ProgramEntity> {
        public long getId(ProgramEntity object) {
            return object.getId();
        }
    }

    @Override
    public String getDbName() {
        return "ProgramEntity";
    }

    @Override
    public Property<ProgramEntity>[] getAllProperties() {
        // Returns the shared array, not a copy.
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<ProgramEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ProgramEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ProgramEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getEntityName() {
        return "ProgramEntity";
    }

    @Override
    public int getEntityId() {
        return 83;
    }


    /**
     * Lists all 33 properties in ordinal order, from 0 for id through 32 for logoColor. It is
     * declared after every Property field so none of them is still null when the array is built.
     */
    public static final Property<ProgramEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            description,
            bankId,
            bankTitle,
            bankLogo,
            bankLogoRound,
            rateBank,
            rateVeltario,
            payBank,
            payVeltario,
            bankCommission,
            bankCommissionInPerc,
            overpayBank,
            overpayVeltario,
            shortDescription,
            additionalDescription,
            minAge,
            maxAge,
            citizenship,
            registrationTypeValues,
            minimalWorkTerm,
            totalWorkTerm,
            availabilityGuarantors,
            paymentTypeValues,
            beforeEndCloseWithNoSanctions,
            beforeEndCloseWithNoSanctionsTitle,
            minBeforeClosePayment,
            creditDepositValues,
            minCreditValue,
            maxCreditValue,
            mainIncomeTypeValues,
            interestRates,
            logoColor
    };

    /**
     * Declared after id for the same static-order reason; getIdProperty returns it.
     */
    public static final Property<ProgramEntity> __ID_PROPERTY = id;
}
