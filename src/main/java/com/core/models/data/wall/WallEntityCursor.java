package com.core.models.data.wall;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * @generated
 */
public final class WallEntityCursor extends Cursor<WallEntity> {
    private static final WallEntity_.WallEntityIdGetter ID_GETTER = WallEntity_.__ID_GETTER;

    private static final int __ID_name = WallEntity_.name.id;



    public WallEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WallEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(WallEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(WallEntity entity) {
        String name = entity.getName();
        int __id2 = name != null ? __ID_name : 0;

        // Single-call put: flags mark it as both the first and the complete collect
        long __assignedId = collect313311(cursor, entity.getId(),
                3, __id2, name, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * @generated
     */
    static final class Factory implements CursorFactory<WallEntity> {
        @Override
        public Cursor<WallEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new WallEntityCursor(tx, cursor, boxStore);
        }
    }
}
