/*
 * Writes StreetEntity objects to the ObjectBox store; the Factory lets StreetEntity_ open one
 * cursor per transaction, and put sends the title in a single collect call, then copies the
 * returned id back onto the object.
 */
package com.core.models.data.street;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor of entity.
 */
public final class StreetEntityCursor extends Cursor<StreetEntity> {
    private static final StreetEntity_.StreetEntityIdGetter ID_GETTER = StreetEntity_.__ID_GETTER;

    private static final int __ID_title = StreetEntity_.title.id;

    public StreetEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, StreetEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(StreetEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(StreetEntity entity) {
        String title = entity.getTitle();
        // A zero property id makes collect skip the paired value, so a null title is simply not
        // written.
        int __id1 = title != null ? __ID_title : 0;

        // Flag 3 marks this single call as both the first and the completing one; an entity id of
        // 0 asks the store for a new id, for example 0 in and 7 out.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, title, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back means a later put of the same object updates it instead of adding
        // another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<StreetEntity> {
        @Override
        public Cursor<StreetEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new StreetEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
