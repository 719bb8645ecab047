/*
 * Writes StreetEntity objects into an ObjectBox store. The factory binds a cursor to a transaction
 * handle. put collects the entity's three string properties into the three string slots of one
 * native call, which both starts and completes the write. The returned id is stored back on the
 * entity. Property ids come from StreetEntity_.
 */
package com.veltario.models.data.address.street;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link StreetEntity}. Used for CRUD operations.
 */
public final class StreetEntityCursor extends Cursor<StreetEntity> {
    static final class Factory implements CursorFactory<StreetEntity> {
        @Override
        public Cursor<StreetEntity> createCursor(Transaction tx, long cursorHandle,
                                                 BoxStore boxStoreForEntities) {
            return new StreetEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final StreetEntity_.StreetEntityIdGetter ID_GETTER = StreetEntity_.__ID_GETTER;

    /**
     * Property ids 2, 3 and 4, cached from StreetEntity_ and used to label the string values.
     */
    private static final int __ID_title = StreetEntity_.title.id;
    private static final int __ID_cityName = StreetEntity_.cityName.id;
    private static final int __ID_streetType = StreetEntity_.streetType.id;

    @Override
    public long getId(StreetEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Creates a cursor for use in a {@link Transaction}.
     */
    public StreetEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, StreetEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long put(StreetEntity entity) {
        String title = entity.getTitle();
        // Each null string gets id 0 and is left out of the write. If only the title is set, the
        // call carries id 2 with the title and 0 in the other two string slots.
        int __id1 = title != null ? __ID_title : 0;
        String cityName = entity.getCityName();
        int __id2 = cityName != null ? __ID_cityName : 0;
        String streetType = entity.getStreetType();
        int __id3 = streetType != null ? __ID_streetType : 0;

        // The three string slots are all used. The byte-array, long, int, float and double slots
        // are unused and passed as 0. Flag 3 makes this both the first and the completing call. An
        // entity id of 0 makes the store assign a new id.
        long __assignedId = collect313311(cursor,
                entity.getId(), 3,
                __id1, title,
                __id2, cityName,
                __id3, streetType,
                0, null,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0, 0, 0);

        entity.setId(__assignedId);
        return __assignedId;
    }
}
