/*
 * Writes AdvancedSourceEntity objects to the ObjectBox store through a native cursor. put places
 * the title in the first string slot, passes the entity's current id, and then stores the id
 * returned back on the entity. Factory is how AdvancedSourceEntity_ creates these cursors.
 */
package com.veltario.models.data.ticket.advancedsource;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link AdvancedSourceEntity}. Used internally.
 */
public final class AdvancedSourceEntityCursor extends Cursor<AdvancedSourceEntity> {
    private static final AdvancedSourceEntity_.AdvancedSourceEntityIdGetter ID_GETTER = AdvancedSourceEntity_.__ID_GETTER;

    /**
     * Caches the title property's id, which is 2, taken from the metadata class.
     */
    private static final int __ID_title = AdvancedSourceEntity_.title.id;

    public AdvancedSourceEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AdvancedSourceEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(AdvancedSourceEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(AdvancedSourceEntity entity) {
        String title = entity.getTitle();
        // A zero in place of the property id marks the string slot as unused, so a null title
        // supplies no value.
        int __id1 = title != null ? __ID_title : 0;

        // Only the first string slot is filled; every other slot pairs a zero id with a null or
        // zero value.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, title, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writes the assigned id back so the caller's entity carries the id it was stored under,
        // including one newly issued.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<AdvancedSourceEntity> {
        @Override
        public Cursor<AdvancedSourceEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AdvancedSourceEntityCursor(tx, cursor, boxStore);
        }
    }
}
