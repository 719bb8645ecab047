/*
 * Writes PositionEntity objects into an ObjectBox store, storing only name besides the id. put
 * passes name and its property id to one native collect call and writes the returned id back onto
 * the entity. The nested Factory is what PositionEntity_ hands out so the store can make one
 * cursor per transaction.
 */
package com.core.models.data.specialist.position;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "PositionEntity".
 */
@SuppressWarnings("unused")
public final class PositionEntityCursor extends Cursor<PositionEntity> {
    private final static PositionEntity_.PositionEntityIdGetter ID_GETTER = PositionEntity_.__ID_GETTER;

    /**
     * This is taken from PositionEntity_.name, whose third constructor argument makes it 2.
     */
    private final static int __ID_name = PositionEntity_.name.id;


    public PositionEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PositionEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PositionEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity ID (same value as {@link PositionEntity#getId()}).
     */
    @Override
    public long put(PositionEntity entity) {
        String description = entity.getName();
        // A null name gets property id 0, which makes the collect call leave that slot out.
        int __id1 = description != null ? __ID_name : 0;
        // Only the first string slot carries data; all remaining slots are passed with id 0. Both
        // flags together mean the entity is written in this one call.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, description, 0, null, 0, null, 0, null, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0);
        // After an insert with id 0, the entity holds its new store id, so a second put updates
        // that record.
        entity.setId(__assignedId);
        return __assignedId;
    }


    static final class Factory implements CursorFactory<PositionEntity> {
        @Override
        public Cursor<PositionEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PositionEntityCursor(tx, cursor, boxStore);
        }
    }
}
