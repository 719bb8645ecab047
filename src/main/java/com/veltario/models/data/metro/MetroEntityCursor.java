/*
 * Stores MetroEntity objects through ObjectBox, with stationId as the object id. put collects the
 * station name and city id into one native collect313311 call and sets the returned id back on the
 * object. The nested Factory is what MetroEntity_ hands to the store to create these cursors.
 */
package com.veltario.models.data.metro;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * A cursor for the {@link MetroEntity} entity.
 *
 * @see Cursor
 */
public final class MetroEntityCursor extends Cursor<MetroEntity> {
    private final static MetroEntity_.MetroEntityIdGetter ID_GETTER = MetroEntity_.__ID_GETTER;

    private final static int __ID_stationName = MetroEntity_.stationName.id;
    private final static int __ID_cityId = MetroEntity_.cityId.id;

    public MetroEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MetroEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(MetroEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(MetroEntity entity) {
        String stationName = entity.getStationName();
        // A null station name becomes property id 0, so the native call skips it instead of
        // storing a value.
        int __id = stationName != null ? __ID_stationName : 0;

        long __assignedId =
                collect313311(
                        cursor, entity.getStationId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                        __id, stationName,
                        0, null, 0, null,
                        0, null,
                        __ID_cityId,
                        entity.getCityId(),
                        0, 0L,
                        0, 0L,
                        0, 0, 0, 0, 0, 0,
                        0, 0.0F, 0, 0.0);
        // A station put with stationId 0 receives a fresh id from the store. Writing that id back
        // means a second put of the same object updates the record instead of inserting it again.
        entity.setStationId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<MetroEntity> {
        @Override
        public Cursor<MetroEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MetroEntityCursor(tx, cursor, boxStore);
        }
    }
}
