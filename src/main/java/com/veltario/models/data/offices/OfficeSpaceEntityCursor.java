/*
 * Writes OfficeSpaceEntity objects into an ObjectBox store with one native collect call per put.
 * put sends addressName as a string and addressId, currencyId and cityId as longs. Each value is
 * paired with its property id from OfficeSpaceEntity_, and the returned id is then written back
 * onto the entity. The Factory is the hook the entity info class offers for creating these
 * cursors.
 */
package com.veltario.models.data.offices;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for OfficeSpaceEntity.
 */
public final class OfficeSpaceEntityCursor extends Cursor<OfficeSpaceEntity> {
    private static final OfficeSpaceEntity_.OfficeSpaceEntityIdGetter ID_GETTER = OfficeSpaceEntity_.__ID_GETTER;


    private final static int __ID_addressId = OfficeSpaceEntity_.addressId.id;

    private final static int __ID_addressName = OfficeSpaceEntity_.addressName.id;

    private final static int __ID_currencyId = OfficeSpaceEntity_.currencyId.id;

    private final static int __ID_cityId = OfficeSpaceEntity_.cityId.id;

    public OfficeSpaceEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OfficeSpaceEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(OfficeSpaceEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(OfficeSpaceEntity entity) {
        String addressName = entity.getAddressName();
        int __id2 = addressName != null ? __ID_addressName : 0;
        Long addressId = entity.getAddressId();
        // Each boxed Long gets id 0 when null; the later longValue() calls run only when that id
        // is non-zero, so a null is never unboxed.
        int __id3 = addressId != null ? __ID_addressId : 0;
        Long currencyId = entity.getCurrencyId();
        int __id4 = currencyId != null ? __ID_currencyId : 0;
        Long cityId = entity.getCityId();
        int __id5 = cityId != null ? __ID_cityId : 0;

        // Example: currencyId null and cityId 7 give the pair (0, 0L) for currency and (5, 7L) for
        // city. addressName fills the first string slot, and the remaining string, byte-array,
        // int, float and double slots stay unused.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id2, addressName,
                0, null, 0, null, 0, null, __id3, __id3 != 0 ? addressId.longValue() : 0L, __id4, __id4 != 0 ? currencyId.longValue() : 0L, __id5, __id5 != 0 ? cityId.longValue() : 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Keeps the stored id on the entity for later getId calls through ID_GETTER.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<OfficeSpaceEntity> {
        @Override
        public Cursor<OfficeSpaceEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OfficeSpaceEntityCursor(tx, cursor, boxStore);
        }
    }
}
