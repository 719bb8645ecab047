/*
 * Writes StickingDistrictEntity objects into an ObjectBox store and hands back their ids. The
 * store builds cursors through the nested Factory, which StickingDistrictEntity_ exposes. put then
 * gathers the name and the two desk counters into one native call and writes the assigned id back
 * onto the object.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.sticker.district;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * A cursor for the {@link StickingDistrictEntity} entity.
 *
 * @see Cursor
 */
public final class StickingDistrictEntityCursor extends Cursor<StickingDistrictEntity> {
    private final static StickingDistrictEntity_.StickingDistrictEntityIdGetter ID_GETTER = StickingDistrictEntity_.__ID_GETTER;

    /**
     * These are property ids, not ordinals, because the native put expects ids. They are read from
     * StickingDistrictEntity_ when this class is first initialized.
     */
    private final static int __ID_districtName = StickingDistrictEntity_.districtName.id;
    private final static int __ID_desksCount = StickingDistrictEntity_.desksCount.id;
    private final static int __ID_busyDesks = StickingDistrictEntity_.busyDesks.id;

    public StickingDistrictEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, StickingDistrictEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(StickingDistrictEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(StickingDistrictEntity entity) {
        String districtName = entity.getDistrictName();
        // A null name maps to property id 0, which tells collect313311 to skip that slot, so no
        // value is stored for it rather than an empty one.
        int __id2 = districtName != null ? __ID_districtName : 0;

        // Arguments follow the 313311 layout: three strings, one byte array, three longs, three
        // ints, one float and one double, with unused pairs given id 0. Both desk counters are
        // always written, even when they are zero.
        long __assignedId =
                collect313311(
                        cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                        __id2, districtName,
                        0, null, 0, null,
                        0, null,
                        __ID_desksCount,
                        entity.getDesksCount(),
                        __ID_busyDesks,
                        entity.getBusyDesks(),
                        0, 0L,
                        0, 0, 0, 0, 0, 0,
                        0, 0.0F, 0, 0.0);

        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<StickingDistrictEntity> {
        @Override
        public Cursor<StickingDistrictEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new StickingDistrictEntityCursor(tx, cursor, boxStore);
        }
    }
}
