/*
 * Writes WallCommerceCottagesEntity objects into ObjectBox. The store creates one cursor per
 * transaction through the nested Factory. put passes the title and id to the native collect call
 * under the property id taken from WallCommerceCottagesEntity_, then sets the id the store returns
 * on the object.
 */
package com.veltario.models.data.walls;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "WallCommerceCottagesEntity".
 */
public final class WallCommerceCottagesEntityCursor extends Cursor<WallCommerceCottagesEntity> {

    static final class Factory implements CursorFactory<WallCommerceCottagesEntity> {
        @Override
        public Cursor<WallCommerceCottagesEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new WallCommerceCottagesEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final WallCommerceCottagesEntity_.WallCommerceCottagesEntityIdGetter ID_GETTER = WallCommerceCottagesEntity_.__ID_GETTER;

    /**
     * Property id 2 of title, read once from the metadata class; the native call identifies the
     * value by this id.
     */
    private final static int __ID_title = WallCommerceCottagesEntity_.title.id;

    public WallCommerceCottagesEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WallCommerceCottagesEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(WallCommerceCottagesEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(WallCommerceCottagesEntity entity) {
        String title = entity.getTitle();
        // A null title is sent with property id 0, so nothing is written for the title of that
        // object.
        int __id2 = title != null ? __ID_title : 0;

        // An id of 0 makes ObjectBox assign a new id; a non-zero id is stored as given and
        // replaces an object with the same id. The remaining zeros and nulls fill the unused slots
        // of the fixed-width call.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id2, title, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Written back so that the caller's object carries the stored id once put returns.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
