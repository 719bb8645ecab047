/*
 * Writes LeaseFieldsEntity objects into an ObjectBox store, one object per put inside a
 * transaction. Property ids are read once from LeaseFieldsEntity_ into static fields. The nested
 * Factory lets the store open a cursor for a transaction. put splits the nine non-id fields over
 * two native collect calls, one flagged as the start and one as completion, then writes the
 * assigned id back into the entity.
 */
package com.veltario.models.data.remuneration;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor implementation class for LeaseFieldsEntity. Used within ObjectBox for ACID transactions.
 *
 * @Internal
 */
public final class LeaseFieldsEntityCursor extends Cursor<LeaseFieldsEntity> {
    private final static LeaseFieldsEntity_.LeaseFieldsEntityIdGetter ID_GETTER = LeaseFieldsEntity_.__ID_GETTER;

    /**
     * Property ids are cached at class load. put passes each one beside its value, or 0 so the
     * native layer skips that slot.
     */
    private final static int __ID_contractType = LeaseFieldsEntity_.contractType.id;
    private final static int __ID_commission = LeaseFieldsEntity_.commission.id;
    private final static int __ID_tenantRealtorPercent = LeaseFieldsEntity_.tenantRealtorPercent.id;
    private final static int __ID_landlordRealtorPercent = LeaseFieldsEntity_.landlordRealtorPercent.id;
    private final static int __ID_specialConditions = LeaseFieldsEntity_.specialConditions.id;
    private final static int __ID_cleaning = LeaseFieldsEntity_.cleaning.id;
    private final static int __ID_cleaningSum = LeaseFieldsEntity_.cleaningSum.id;
    private final static int __ID_insurance = LeaseFieldsEntity_.insurance.id;
    private final static int __ID_insuranceSum = LeaseFieldsEntity_.insuranceSum.id;

    public LeaseFieldsEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LeaseFieldsEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(LeaseFieldsEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(LeaseFieldsEntity entity) {
        String contractType = entity.getContractType();
        // A null field gets id 0 instead of its property id, so that slot is not written.
        int __id = contractType != null ? __ID_contractType : 0;

        String commission = entity.getCommission();
        int __id2 = commission != null ? __ID_commission : 0;

        String tenantRealtorPercent = entity.getTenantRealtorPercent();
        int __id3 = tenantRealtorPercent != null ? __ID_tenantRealtorPercent : 0;

        String landlordRealtorPercent = entity.getLandlordRealtorPercent();
        int __id4 = landlordRealtorPercent != null ? __ID_landlordRealtorPercent : 0;
        // First of two calls: four strings with PUT_FLAG_FIRST and object id 0, because the real
        // id is only given on the completing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id, contractType, __id2, commission, __id3, tenantRealtorPercent, __id4, landlordRealtorPercent);

        String specialConditions = entity.getSpecialConditions();
        int __id5 = specialConditions != null ? __ID_specialConditions : 0;

        String cleaningSum = entity.getCleaningSum();
        int __id6 = cleaningSum != null ? __ID_cleaningSum : 0;

        String insuranceSum = entity.getInsuranceSum();
        int __id7 = insuranceSum != null ? __ID_insuranceSum : 0;

        Boolean cleaning = entity.getCleaning();
        int __id8 = cleaning != null ? __ID_cleaning : 0;

        Boolean insurance = entity.getInsurance();
        int __id9 = insurance != null ? __ID_insurance : 0;

        // Completing call: three strings, an empty byte-array slot, the two Booleans as longs, and
        // zeros in every other slot. Testing __id8 != 0 first avoids unboxing a null Boolean. For
        // example, cleaning null gives id 0 and value 0, and cleaning true gives __ID_cleaning and
        // 1.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, __id5, specialConditions, __id6, cleaningSum, __id7, insuranceSum, 0, null, __id8, __id8 != 0 && cleaning ? 1 : 0, __id9, __id9 != 0 && insurance ? 1 : 0, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        // The store returns the id it used, a new one when the entity's id was 0. Writing it back
        // keeps the object matched to its stored row.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<LeaseFieldsEntity> {
        @Override
        public Cursor<LeaseFieldsEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LeaseFieldsEntityCursor(tx, cursor, boxStore);
        }
    }
}
