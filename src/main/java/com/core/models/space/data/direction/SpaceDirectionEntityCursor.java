/*
 * Writes direction entities to the ObjectBox store. The nested Factory creates this cursor for a
 * transaction. put packs the id and the title into one native collect call, then copies the id the
 * store returns back onto the object. getId delegates to the id getter defined in the metadata
 * class, so both read the id the same way.
 */
package com.core.models.space.data.direction;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor for SpaceDirectionEntity.
 */
public final class SpaceDirectionEntityCursor extends Cursor<SpaceDirectionEntity> {

    // Property IDs
    private static final int TITLE_PROPERTY_ID = SpaceDirectionEntity_.title.id;
    private static final SpaceDirectionEntity_.SpaceDirectionEntityIdGetter ID_GETTER = SpaceDirectionEntity_.__ID_GETTER;

    public SpaceDirectionEntityCursor(Transaction tx, long handle, BoxStore boxStore) {
        super(tx, handle, SpaceDirectionEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SpaceDirectionEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(SpaceDirectionEntity entity) {
        String title = entity.getTitle();
        // For a null title the slot gets property id 0, which leaves it unused and drops the title
        // from the record; a non-null title goes in under id 2.
        int titleIndex = title != null ? TITLE_PROPERTY_ID : 0;
        // Only the first string slot is filled; every other slot passes id 0 with an empty value,
        // because the entity has no other stored fields.
        long id = Cursor.collect313311(
            cursor, entity.getId(), 
            3, titleIndex, title, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // The id is written back so that the object, once saved, refers to its stored record on
        // the next put.
        entity.setId(id);
        return id;
    }

    /**
     * Factory for creating SpaceDirectionEntityCursor instances.
     */
    static final class Factory implements CursorFactory<SpaceDirectionEntity> {
        @Override
        public Cursor<SpaceDirectionEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SpaceDirectionEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
