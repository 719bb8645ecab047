/*
 * Writes district entities to the ObjectBox store. The nested Factory is what creates this cursor
 * for a transaction. put reads the name, sends it with the current id through one native collect
 * call and stores the resulting id on the object. getId goes through the getter owned by the
 * metadata class.
 */
package com.core.models.space.data.district;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor for SpaceDistrictEntity.
 */
public final class SpaceDistrictEntityCursor extends Cursor<SpaceDistrictEntity> {

    // Property IDs
    private static final int NAME_PROPERTY_ID = SpaceDistrictEntity_.name.id;
    private static final SpaceDistrictEntity_.SpaceDistrictEntityIdGetter ID_GETTER = SpaceDistrictEntity_.__ID_GETTER;

    public SpaceDistrictEntityCursor(Transaction tx, long handle, BoxStore boxStore) {
        super(tx, handle, SpaceDistrictEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SpaceDistrictEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(SpaceDistrictEntity entity) {
        String name = entity.getName();
        // An id of 0 tells the native call to skip the slot, so a null name is not stored; a
        // present name is stored under property id 2.
        int nameIndex = name != null ? NAME_PROPERTY_ID : 0;
        // The first argument is the native handle of this cursor; the second is the object's
        // current id.
        long id = Cursor.collect313311(
            cursor, entity.getId(), 
            3, nameIndex, name, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // The id is copied back because the caller's object must carry the stored id to be found
        // or updated later.
        entity.setId(id);
        return id;
    }

    /**
     * Factory for creating SpaceDistrictEntityCursor instances.
     */
    static final class Factory implements CursorFactory<SpaceDistrictEntity> {
        @Override
        public Cursor<SpaceDistrictEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SpaceDistrictEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
