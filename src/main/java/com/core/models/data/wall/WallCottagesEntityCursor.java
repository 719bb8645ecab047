package com.core.models.data.wall;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * @generated
 */
public final class WallCottagesEntityCursor extends Cursor<WallCottagesEntity> {
    private static final WallCottagesEntity_.WallCottagesEntityIdGetter ID_GETTER = WallCottagesEntity_.__ID_GETTER;

    private static final int __ID_cityId = WallCottagesEntity_.cityId.id;
    private static final int __ID_wallsIds = WallCottagesEntity_.wallsIds.id;



    public WallCottagesEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WallCottagesEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(WallCottagesEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(WallCottagesEntity entity) {
        int[] wallsIds = entity.getWallsIds();
        int __id2 = wallsIds != null ? __ID_wallsIds : 0;

        // The int array goes in a first collect call, the scalar fields in the completing one
        collectIntArray(cursor, 0, 1, __id2, wallsIds);

        long __assignedId = collect004000(cursor, entity.getId(), 2,
                __ID_cityId, entity.getCityId(), 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * @generated
     */
    static final class Factory implements CursorFactory<WallCottagesEntity> {
        @Override
        public Cursor<WallCottagesEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new WallCottagesEntityCursor(tx, cursor, boxStore);
        }
    }
}
