/*
 * Writes MetroStationEntity objects into an ObjectBox store through a cursor bound to one
 * transaction. Property ids are read once from MetroStationEntity_. put packs the name, subway
 * line id and city id into a single native collect call, then writes the returned id back onto the
 * object. Factory lets the store create this cursor for each transaction.
 */
package com.core.models.data.metro;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for {@link MetroStationEntity}.
 *
 * @see CursorFactory
 */
public final class MetroStationEntityCursor extends Cursor<MetroStationEntity> {

    // ID to the properties
    private static final int __ID_subwayLineId = MetroStationEntity_.subwayLineId.id;
    private static final int __ID_name = MetroStationEntity_.name.id;
    private static final int __ID_cityId = MetroStationEntity_.cityId.id;
    /**
     * Reuses the id reader held by MetroStationEntity_; getId delegates to it.
     */
    private static final MetroStationEntity_.MetroStationEntityIdGetter ID_GETTER =
            MetroStationEntity_.__ID_GETTER;

    public MetroStationEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MetroStationEntity_.__INSTANCE, boxStore);

    }

    @Override
    public long getId(MetroStationEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Stores the entity in a single call.
     *
     * @param entity MetroStationEntity to be put; its ID is updated afterwards.
     * @return the ID assigned to the entity.
     */
    @Override
    public long put(MetroStationEntity entity) {
        String name = entity.getName();
        // A null name passes property id 0, which leaves the string slot unused, so nothing is
        // written for name.
        int __id2 = name != null ? __ID_name : 0;

        // Flags 3 mark this call as both first and complete, so the whole object goes in one call.
        // The first long slots carry subwayLineId and cityId, and every other slot stays at id 0.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id2, name, 0, null, 0, null,
                0, null, __ID_subwayLineId, entity.getSubwayLineId(), __ID_cityId, entity.getCityId(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // The returned id is copied onto the entity so the object and its stored record carry the
        // same id.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<MetroStationEntity> {
        @Override
        public Cursor<MetroStationEntity> createCursor(Transaction tx, long cursor,
                                                       BoxStore boxStore) {
            return new MetroStationEntityCursor(tx, cursor, boxStore);
        }
    }
}
