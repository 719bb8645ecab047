/*
 * Writes DistrictEntity objects into an ObjectBox store. put sends the nullable title together
 * with the entity's id through one native collect call, then writes the assigned id back onto the
 * entity. The title's property id is cached from DistrictEntity_, and the nested Factory lets the
 * store create this cursor per transaction.
 */
package com.core.models.data.district;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DistrictEntity}.
 */
@SuppressWarnings("unused")
public final class DistrictEntityCursor extends Cursor<DistrictEntity> {

    private final static DistrictEntity_.DistrictEntityIdGetter ID_GETTER
            = DistrictEntity_.__ID_GETTER;

    private final static int __ID_title = DistrictEntity_.title.id;

    public DistrictEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DistrictEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DistrictEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DistrictEntity entity) {
        String titleOrNull = entity.getTitle();
        // A property id of 0 marks the slot unused, so a null title is not written.
        int __id1 = titleOrNull != null ? __ID_title : 0;

        // The title uses the first string slot; every other slot pair is zero, so nothing else is
        // written and the single call both starts and completes the put.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, titleOrNull, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        // Keeps the object's id in step with the store so a later put updates the same record.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<DistrictEntity> {
        @Override
        public Cursor<DistrictEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DistrictEntityCursor(tx, cursor, boxStore);
        }
    }
}
