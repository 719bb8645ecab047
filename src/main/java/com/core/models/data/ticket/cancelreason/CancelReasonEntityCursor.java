/*
 * Writes CancelReasonEntity objects to the ObjectBox store, sending the name string and the typeId
 * long together in one collect call and storing the returned id back on the object. The nested
 * Factory is what CancelReasonEntity_ exposes to create this cursor inside a transaction.
 */
package com.core.models.data.ticket.cancelreason;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor of entity.
 */
public final class CancelReasonEntityCursor extends Cursor<CancelReasonEntity> {
    private static final CancelReasonEntity_.CancelReasonEntityIdGetter ID_GETTER = CancelReasonEntity_.__ID_GETTER;

    private static final int __ID_name = CancelReasonEntity_.name.id;

    private static final int __ID_typeId = CancelReasonEntity_.typeId.id;

    public CancelReasonEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CancelReasonEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CancelReasonEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(CancelReasonEntity entity) {
        String name = entity.getName();
        // A null name gets property id 0, which makes collect skip it; typeId is a primitive long
        // and is always sent.
        int __id1 = name != null ? __ID_name : 0;

        // typeId fills the first long slot; flag 3 makes this both the first and the completing
        // call, and an entity id of 0 asks the store for a new one.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, name, 0, null, 0, null, 0, null, __ID_typeId, entity.getTypeId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<CancelReasonEntity> {
        @Override
        public Cursor<CancelReasonEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new CancelReasonEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
