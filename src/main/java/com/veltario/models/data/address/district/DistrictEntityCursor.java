/*
 * Writes DistrictEntity objects into an ObjectBox store. The factory creates a cursor for a
 * transaction handle. put sends the id and the title in one native call that starts and completes
 * the write, then stores the assigned id back on the entity. Property ids come from
 * DistrictEntity_.
 */
package com.veltario.models.data.address.district;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DistrictEntity}. Used for CRUD operations.
 */
public final class DistrictEntityCursor extends Cursor<DistrictEntity> {
    static final class Factory implements CursorFactory<DistrictEntity> {
        @Override
        public Cursor<DistrictEntity> createCursor(Transaction tx, long cursorHandle,
                                                   BoxStore boxStoreForEntities) {
            return new DistrictEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final DistrictEntity_.DistrictEntityIdGetter ID_GETTER = DistrictEntity_.__ID_GETTER;

    /**
     * Property id 2 from DistrictEntity_. It tells the native call which column receives the
     * title.
     */
    private static final int __ID_title = DistrictEntity_.title.id;

    @Override
    public long getId(DistrictEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Creates a cursor for use in a {@link Transaction}.
     */
    public DistrictEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DistrictEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long put(DistrictEntity entity) {
        String title = entity.getTitle();
        // A null title maps to id 0, which makes the native side skip the value rather than write
        // it.
        int __id1 = title != null ? __ID_title : 0;

        // Flag 3 means first and complete in one call. With an entity id of 0 the store picks a
        // new id, which is returned and copied back through setId.
        long __assignedId = collect313311(cursor,
                entity.getId(), 3,
                __id1, title,
                0, null,
                0, null,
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
