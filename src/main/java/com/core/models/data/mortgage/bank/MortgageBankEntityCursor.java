/*
 * Writes MortgageBankEntity objects into an ObjectBox store. put spreads the ten properties over
 * three native collect calls: the four strings first, then the converted programsIds and
 * paymentBank, then the three remaining floats. The calls must run in that order within one put,
 * and only the last one receives the entity id and returns the assigned id. A LongListConverter
 * held by each cursor turns the programsIds list into its stored form.
 */
package com.core.models.data.mortgage.bank;

import com.core.models.converters.LongListConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor implementation for {@link MortgageBankEntity}.
 *
 * @see CursorFactory
 */
public final class MortgageBankEntityCursor extends Cursor<MortgageBankEntity> {

    // ID to the properties
    private static final int __ID_title = MortgageBankEntity_.title.id;
    private static final int __ID_logo = MortgageBankEntity_.logo.id;
    private static final int __ID_logoRound = MortgageBankEntity_.logoRound.id;
    private static final int __ID_headerColor = MortgageBankEntity_.headerColor.id;
    private static final int __ID_paymentBank = MortgageBankEntity_.paymentBank.id;
    private static final int __ID_paymentVeltario = MortgageBankEntity_.paymentVeltario.id;
    private static final int __ID_percentBank = MortgageBankEntity_.percentBank.id;
    private static final int __ID_percentVeltario = MortgageBankEntity_.percentVeltario.id;
    private static final int __ID_programsIds = MortgageBankEntity_.programsIds.id;
    private static final MortgageBankEntity_.MortgageBankEntityIdGetter ID_GETTER =
            MortgageBankEntity_.__ID_GETTER;
    // custom types
    private final LongListConverter programsIdsConverter = new LongListConverter();

    public MortgageBankEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MortgageBankEntity_.__INSTANCE, boxStore);

    }

    @Override
    public long getId(MortgageBankEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Properties using converters will be stored as their database type.
     *
     * @param entity MortgageBankEntity to be put; its ID is updated afterwards.
     * @return the ID assigned to the entity.
     */
    @Override
    public long put(MortgageBankEntity entity) {
        String title = entity.getTitle();
        // Each string is checked for null, and a null one gets property id 0 so its slot is
        // skipped rather than written.
        int __id2 = title != null ? __ID_title : 0;
        String logo = entity.getLogo();
        int __id3 = logo != null ? __ID_logo : 0;
        String logoRound = entity.getLogoRound();
        int __id4 = logoRound != null ? __ID_logoRound : 0;
        String headerColor = entity.getHeaderColor();
        int __id5 = headerColor != null ? __ID_headerColor : 0;

        // Flags 1 open a new object and the key is 0; the entity id is only supplied on the final
        // call below.
        collect400000(cursor, 0, 1, __id2, title, __id3, logo,
                __id4, logoRound, __id5, headerColor);

        List<Long> programsIds = entity.getProgramsIds();
        // The same null rule applies here: a null list or Float gets id 0.
        int __id10 = programsIds != null ? __ID_programsIds : 0;
        Float paymentBank = entity.getPaymentBank();
        int __id6 = paymentBank != null ? __ID_paymentBank : 0;
        // Flags 0 continue the object begun above. The converter runs only when programsIds is
        // non-null, and its result goes into a string slot, matching the String database type
        // declared for programsIds. paymentBank fills the single float slot, unboxed only when its
        // id is non-zero.
        collect313311(cursor, 0, 0,
                __id10, __id10 != 0 ? programsIdsConverter.convertToDatabaseValue(programsIds) : null,
                0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                __id6, __id6 != 0 ? paymentBank : 0f, 0, 0d);
        Float paymentVeltario = entity.getPaymentVeltario();
        int __id7 = paymentVeltario != null ? __ID_paymentVeltario : 0;
        Float percentBank = entity.getPercentBank();
        int __id8 = percentBank != null ? __ID_percentBank : 0;
        Float percentVeltario = entity.getPercentVeltario();
        int __id9 = percentVeltario != null ? __ID_percentVeltario : 0;
        // Flags 2 complete the object with the real entity id. floatValue is called only when the
        // matching id is non-zero, so a null Float becomes an unused slot instead of a
        // NullPointerException. For example, a null percentBank gives __id8 = 0 and 0f in that
        // slot.
        long __assignedId = collect002033(cursor, entity.getId(), 2, 0, 0, 0, 0,
                __id7, __id7 != 0 ? paymentVeltario.floatValue() : 0f, __id8,
                __id8 != 0 ? percentBank.floatValue() : 0f, __id9,
                __id9 != 0 ? percentVeltario.floatValue() : 0f, 0, 0, 0, 0, 0, 0);
        // The assigned id is copied onto the entity so it matches the stored record.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<MortgageBankEntity> {
        @Override
        public Cursor<MortgageBankEntity> createCursor(Transaction tx, long cursor,
                                                       BoxStore boxStore) {
            return new MortgageBankEntityCursor(tx, cursor, boxStore);
        }
    }
}
