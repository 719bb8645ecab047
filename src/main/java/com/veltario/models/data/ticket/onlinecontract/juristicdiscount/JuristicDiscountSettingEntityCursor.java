/*
 * Writes JuristicDiscountSettingEntity objects into an ObjectBox store through a cursor bound to
 * one transaction. The nested Factory creates these cursors for the metadata in
 * JuristicDiscountSettingEntity_, and this class copies that metadata's property ids into static
 * constants. put flattens an entity's fields into one native collect call and then stores the
 * returned id back on the entity.
 */
package com.veltario.models.data.ticket.onlinecontract.juristicdiscount;

import com.core.models.converters.LongListConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * CURSOR.
 */
public final class JuristicDiscountSettingEntityCursor extends Cursor<JuristicDiscountSettingEntity> {

    // region ID
    private static final JuristicDiscountSettingEntity_.JuristicDiscountSettingEntityIdGetter
            ID_GETTER = JuristicDiscountSettingEntity_.__ID_GETTER;
    // endregion

    // region IDs
    private static final int __ID_offices = JuristicDiscountSettingEntity_.offices.id;
    private static final int __ID_percent = JuristicDiscountSettingEntity_.percent.id;
    private static final int __ID_discountId = JuristicDiscountSettingEntity_.discountId.id;
    // endregion

    // region CONVERTERS
    private final LongListConverter officesConverter = new LongListConverter();
    // endregion

    public JuristicDiscountSettingEntityCursor(Transaction transaction, long cursor,
                                               BoxStore boxStore) {
        // Passes the shared metadata instance so the base cursor knows which entity type and
        // properties it handles.
        super(transaction, cursor, JuristicDiscountSettingEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(JuristicDiscountSettingEntity entity) {
        // Delegates to the metadata's id getter, which simply reads entity.getId().
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(JuristicDiscountSettingEntity entity) {
        // region PREPARE

        List<Long> officesList = entity.getOffices();
        // A property id of 0 marks a slot as unused, so a null offices list is left out instead of
        // being converted.
        int officesId = officesList != null ? __ID_offices : 0;
        String offices = officesId != 0 ? officesConverter.convertToDatabaseValue(officesList) : null;
        Integer percent = entity.getPercent();
        // percent is a nullable Integer: when null, both its id and its value become 0, so the
        // slot is ignored.
        int percentId = percent != null ? __ID_percent : 0;

        // endregion

        // region COLLECT

        long id = entity.getId();
        // Every slot pairs a property id with a value, and pairs with id 0 are skipped; only
        // offices, discountId and percent are filled, and discountId is always written.
        long idToRet = collect313311(cursor, id, 3,
            officesId, offices,
            0, null,
            0, null,
            0, null,
            __ID_discountId, entity.getDiscountId(),
            percentId, percentId != 0 ? percent : 0,
            0, 0,
            0, 0,
            0, 0,
            0, 0,
            0, 0, 0, 0);
        // The returned id is written back so that a new entity put with id 0 keeps its assigned id
        // and a later put updates the same record.
        entity.setId(idToRet);

        // endregion

        return idToRet;
    }

    /**
     * CURSOR FACTORY.
     */
    static final class Factory implements CursorFactory<JuristicDiscountSettingEntity> {
        @Override
        public Cursor<JuristicDiscountSettingEntity> createCursor(Transaction tx, long cursor,
                                                                  BoxStore boxStore) {
            // Reached through JuristicDiscountSettingEntity_.__CURSOR_FACTORY whenever the store
            // needs a cursor for this entity.
            return new JuristicDiscountSettingEntityCursor(tx, cursor, boxStore);
        }
    }
}
