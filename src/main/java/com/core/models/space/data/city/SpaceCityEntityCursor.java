/*
 * Writes city entities to the ObjectBox store. The nested Factory builds this cursor inside a
 * transaction. put sends the id and the name to the native store in one call and copies the
 * returned id back onto the object. getId reads the id through the getter shared with the metadata
 * class.
 */
package com.core.models.space.data.city;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor for SpaceCityEntity.
 */
public final class SpaceCityEntityCursor extends Cursor<SpaceCityEntity> {

    // Property IDs
    private static final int NAME_PROPERTY_ID = SpaceCityEntity_.name.id;
    private static final SpaceCityEntity_.SpaceCityEntityIdGetter ID_GETTER = SpaceCityEntity_.__ID_GETTER;

    public SpaceCityEntityCursor(Transaction tx, long handle, BoxStore boxStore) {
        super(tx, handle, SpaceCityEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SpaceCityEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(SpaceCityEntity entity) {
        String name = entity.getName();
        // A property id of 0 marks the string slot as unused, so a null name is left out of the
        // record; otherwise the slot carries the name's property id, 2.
        int nameIndex = name != null ? NAME_PROPERTY_ID : 0;
        long id = Cursor.collect313311(
            cursor, entity.getId(), 
            3, nameIndex, name, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Storing the returned id on the object means a later put of the same object addresses the
        // same record.
        entity.setId(id);
        return id;
    }

    /**
     * Factory for creating SpaceCityEntityCursor instances.
     */
    static final class Factory implements CursorFactory<SpaceCityEntity> {
        @Override
        public Cursor<SpaceCityEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SpaceCityEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
