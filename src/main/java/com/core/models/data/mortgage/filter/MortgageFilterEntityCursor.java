/*
 * Writes MortgageFilterEntity objects into an ObjectBox store within one transaction. put reads
 * every property from the entity and turns strings and lists into database values through the
 * converters. It pushes those values to the native cursor in three collect calls: the first is
 * flagged PUT_FLAG_FIRST and the last PUT_FLAG_COMPLETE, and the id returned by the last call is
 * set back on the entity. Property ids and the id getter come from MortgageFilterEntity_, which
 * also holds the Factory instance that creates these cursors.
 */
package com.core.models.data.mortgage.filter;

import com.core.models.converters.LongListConverter;
import com.core.models.converters.StringListConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * A Cursor is used to read from and write to the database and is associated with a single Transaction.
 * This Cursor class uses the collect methods to change multiple properties with a single JNI
 * call for better performance.
 */
public final class MortgageFilterEntityCursor extends Cursor<MortgageFilterEntity> {
    private static final MortgageFilterEntity_.MortgageFilterEntityIdGetter ID_GETTER = MortgageFilterEntity_.__ID_GETTER;

    /**
     * put passes each property id next to its value, so the native side knows which property a
     * slot fills.
     */
    private final static int __ID_workExperience = MortgageFilterEntity_.workExperience.id;
    private final static int __ID_selectedType = MortgageFilterEntity_.selectedType.id;
    private final static int __ID_socialPrograms = MortgageFilterEntity_.socialPrograms.id;
    private final static int __ID_selectedMethods = MortgageFilterEntity_.selectedMethods.id;
    private final static int __ID_selectedBanksIds = MortgageFilterEntity_.selectedBanksIds.id;
    private final static int __ID_cityId = MortgageFilterEntity_.cityId.id;
    private final static int __ID_costLong = MortgageFilterEntity_.costLong.id;
    private final static int __ID_creditTermLong = MortgageFilterEntity_.creditTermLong.id;
    private final static int __ID_cost = MortgageFilterEntity_.cost.id;
    private final static int __ID_creditTerm = MortgageFilterEntity_.creditTerm.id;
    private final static int __ID_initialSum = MortgageFilterEntity_.initialSum.id;
    private final static int __ID_initialSumLong = MortgageFilterEntity_.initialSumLong.id;
    private final static int __ID_creditSumLong = MortgageFilterEntity_.creditSumLong.id;
    private final static int __ID_initialPercentLong = MortgageFilterEntity_.initialPercentLong.id;
    private final static int __ID_creditSum = MortgageFilterEntity_.creditSum.id;
    private final static int __ID_initialPercent = MortgageFilterEntity_.initialPercent.id;

    /**
     * Each cursor built by Factory gets its own converter instances, and only put uses them.
     */
    private final NullToEmptyStringConverter selectedTypeConverter = new NullToEmptyStringConverter();
    private final StringListConverter socialProgramsConverter = new StringListConverter();
    private final StringListConverter selectedMethodsConverter = new StringListConverter();
    private final LongListConverter selectedBanksIdsConverter = new LongListConverter();

    public MortgageFilterEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MortgageFilterEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(MortgageFilterEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(MortgageFilterEntity entity) {
        String workExperience = entity.getWorkExperience();
        // A null reference gets property id 0, which marks the slot as unused, so the property is
        // left out of the write. The next four object properties follow the same rule, which also
        // means the converters never see null here.
        int __id5 = workExperience != null ? __ID_workExperience : 0;
        String selectedType = entity.getSelectedType();
        int __id6 = selectedType != null ? __ID_selectedType : 0;
        List<String> socialPrograms = entity.getSocialPrograms();
        int __id7 = socialPrograms != null ? __ID_socialPrograms : 0;
        List<String> selectedMethods = entity.getSelectedMethods();
        int __id8 = selectedMethods != null ? __ID_selectedMethods : 0;
        List<Long> selectedBanksIds = entity.getSelectedBanksIds();
        int __id9 = selectedBanksIds != null ? __ID_selectedBanksIds : 0;

        // First of three calls, with key 0 and PUT_FLAG_FIRST. It fills the four string slots with
        // workExperience and the three converted values.
        collect400000(cursor,0, PUT_FLAG_FIRST,
                __id5, workExperience, 
                __id6, __id6 != 0 ? selectedTypeConverter.convertToDatabaseValue(selectedType) : null, 
                __id7, __id7 != 0 ? socialProgramsConverter.convertToDatabaseValue(socialPrograms) : null, 
                __id8, __id8 != 0 ? selectedMethodsConverter.convertToDatabaseValue(selectedMethods) : null);
        // Middle call with flags 0. Its first string slot carries the converted bank ids and the
        // byte-array slot stays empty. The three long slots take cityId, costLong and
        // creditTermLong, the three int slots take cost, creditTerm and initialSum, and the float
        // and double slots are unused.
        collect313311(cursor,0, 0,
                __id9, __id9 != 0 ? selectedBanksIdsConverter.convertToDatabaseValue(selectedBanksIds) : null, 0, null,
                0, null, 0, null, 
                __ID_cityId, entity.getCityId(), __ID_costLong, entity.getCostLong(), __ID_creditTermLong, entity.getCreditTermLong(),
                __ID_cost, entity.getCost(), __ID_creditTerm, entity.getCreditTerm(), __ID_initialSum, entity.getInitialSum(),
                0, 0, 0, 0);
        // Only this call passes the entity's id, and PUT_FLAG_COMPLETE finishes the write and
        // returns the stored id; an id of 0 gets a new one assigned. It carries the remaining
        // three longs and two ints.
        long __id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_initialSumLong, entity.getInitialSumLong(), __ID_creditSumLong, entity.getCreditSumLong(), __ID_initialPercentLong, entity.getInitialPercentLong(),
                __ID_creditSum, entity.getCreditSum(), __ID_initialPercent, entity.getInitialPercent(), 0, 0,
                0, 0, 0, 0);
        // Writing the id back makes a later put of the same object update that record instead of
        // inserting a new one.
        entity.setId(__id);

        return __id;
    }

    /**
     * ObjectBox reaches this through MortgageFilterEntity_.__CURSOR_FACTORY and calls createCursor
     * with a native cursor handle for a transaction.
     */
    static final class Factory implements CursorFactory<MortgageFilterEntity> {
        @Override
        public Cursor<MortgageFilterEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MortgageFilterEntityCursor(tx, cursor, boxStore);
        }
    }
}
