/*
 * Writes DefinitionObjectEntity objects to the store through a native cursor handle. put first
 * saves any related objects of the gp, series, wall and district relations that still need saving,
 * so they have ids. It then passes the field values to the native collect call in two steps,
 * writes the returned id back into the entity and attaches the store to it. A Factory builds a
 * cursor for a given transaction.
 */
package com.core.models.data.createobject.flat;

import com.core.models.data.district.DistrictEntity;
import com.core.models.data.gpselector.GpSelectorEntity;
import com.core.models.data.objectseries.SeriesSelectorEntity;
import com.core.models.data.wall.WallEntity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for DB entity "DefinitionObjectEntity".
 */
@SuppressWarnings("unused")
public final class DefinitionObjectEntityCursor extends Cursor<DefinitionObjectEntity> {

    /**
     * Reuses the shared id getter from DefinitionObjectEntity_ rather than making a new one.
     */
    private final static DefinitionObjectEntity_.DefinitionObjectEntityIdGetter ID_GETTER = DefinitionObjectEntity_.__ID_GETTER;

    /**
     * Property ids are read once when the class loads, so put can pass them as plain ints without
     * going through the Property objects each time.
     */
    private final static int __ID_floorsCount = DefinitionObjectEntity_.floorsCount.id;
    private final static int __ID_infoClose = DefinitionObjectEntity_.infoClose.id;
    private final static int __ID_gpId = DefinitionObjectEntity_.gpId.id;
    private final static int __ID_seriesId = DefinitionObjectEntity_.seriesId.id;
    private final static int __ID_wallId = DefinitionObjectEntity_.wallId.id;
    private final static int __ID_districtId = DefinitionObjectEntity_.districtId.id;

    public DefinitionObjectEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DefinitionObjectEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DefinitionObjectEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(DefinitionObjectEntity entity) {
        // For each ToOne whose target still has to be written, opens a cursor on the target's box,
        // writes the target and closes that cursor in finally, even if the write throws. New
        // targets therefore get their ids before getTargetId is read below.
        ToOne<GpSelectorEntity> gp = entity.gp;
        if (gp != null && gp.internalRequiresPutTarget()) {
            Cursor target = getRelationTargetCursor(GpSelectorEntity.class);
            try {
                gp.internalPutTarget(target);
            } finally {
                target.close();
            }
        }
        ToOne<SeriesSelectorEntity> series = entity.series;
        if (series != null && series.internalRequiresPutTarget()) {
            Cursor target = getRelationTargetCursor(SeriesSelectorEntity.class);
            try {
                series.internalPutTarget(target);
            } finally {
                target.close();
            }
        }
        ToOne<WallEntity> wall = entity.wall;
        if (wall != null && wall.internalRequiresPutTarget()) {
            Cursor target = getRelationTargetCursor(WallEntity.class);
            try {
                wall.internalPutTarget(target);
            } finally {
                target.close();
            }
        }
        ToOne<DistrictEntity> district = entity.district;
        if (district != null && district.internalRequiresPutTarget()) {
            Cursor target = getRelationTargetCursor(DistrictEntity.class);
            try {
                district.internalPutTarget(target);
            } finally {
                target.close();
            }
        }


        // A property id of 0 marks an unused slot: when floorsCount is null, __id11 is 0 and the
        // value passed becomes 0 as well, so nothing is written for it.
        int __id11;
        Integer __value11 = entity.getFloorsCount();
        __id11 = __value11 != null ? __ID_floorsCount : 0;
        // For infoClose, Boolean.TRUE passes the property id with value 1, FALSE passes it with 0,
        // and null passes 0 for both id and value.
        int __id30;
        Boolean __value30 = entity.getInfoClose();
        __id30 = __value30 != null ? __ID_infoClose : 0;
        // First collect call, with flag 1 and an id of 0, starts the record. It carries the gp,
        // series and wall target ids plus floorsCount and infoClose; slots not in use are filled
        // with 0 or null.
        collect313311(cursor, 0, 1, 0, null, 0, null, 0, null, 0, null,
                __ID_gpId, entity.gp.getTargetId(), __ID_seriesId, entity.series.getTargetId(), __ID_wallId, entity.wall.getTargetId(), __id11, __id11 != 0 ? __value11 : 0,
                __id30, __id30 != 0 ? ((__value30) ? 1 : 0) : 0, 0, 0, 0, 0, 0, 0);
        Long __id = entity.getId();
        // Second call, with flag 2, finishes the same record. It adds the district target id and
        // passes the entity's id, or 0 when getId returns null, and gives back the id the store
        // assigned.
        long __assignedId = collect313311(cursor, __id != null ? __id : 0, 2, 0, null, 0, null, 0, null, 0, null,
                __ID_districtId, entity.district.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0);
        // The assigned id is written back, so a later put of the same entity uses that id.
        entity.setId(__assignedId);

        attachEntity(entity);
        return __assignedId;
    }

    /**
     * Sets the entity's __boxStore field to the store the cursor hands out to entities; put does
     * this after every write.
     */
    private void attachEntity(DefinitionObjectEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Creates one cursor for the given transaction and native cursor handle.
     */
    static final class Factory implements CursorFactory<DefinitionObjectEntity> {
        @Override
        public Cursor<DefinitionObjectEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DefinitionObjectEntityCursor(tx, cursor, boxStore);
        }
    }
}
