/*
 * Stores CityWallsCommerceCottagesEntity objects. put writes the two optional Long fields through
 * one collect call, then writes the assigned id back. It then attaches the store to the entity and
 * saves changes in its wallCommerceCottages to-many list. The id has to be set before the relation
 * is saved, since relation entries refer to the source entity's id.
 */
package com.veltario.models.data.citywalls;

import com.veltario.models.data.walls.WallCommerceCottagesEntity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class CityWallsCommerceCottagesEntityCursor extends Cursor<CityWallsCommerceCottagesEntity> {

    private static final CityWallsCommerceCottagesEntity_.CityWallsCommerceCottagesEntityIdGetter ID_GETTER = CityWallsCommerceCottagesEntity_.__ID_GETTER;


    private final static int __ID_objectClass = CityWallsCommerceCottagesEntity_.objectClass.id;
    private final static int __ID_cityId = CityWallsCommerceCottagesEntity_.cityId.id;


    public CityWallsCommerceCottagesEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CityWallsCommerceCottagesEntity_.__INSTANCE, boxStore);
    }

    public long getId(CityWallsCommerceCottagesEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity ID (either preset or a new ID if it was 0).
     */
    public long put(CityWallsCommerceCottagesEntity entity) {
        Long objectClass = entity.getObjectClass();
        int __id1 = objectClass != null ? __ID_objectClass : 0;

        Long cityId = entity.getCityId();
        int __id2 = cityId != null ? __ID_cityId : 0;

        // A null field is sent with property id 0 and value 0, so it is skipped. For example, a
        // null cityId gives __id2 = 0, and nothing is stored for that column.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, (objectClass != null ? objectClass : 0), __id2, (cityId != null ? cityId : 0), 0, 0, 0, 0);
        entity.setId(__assignedId);

        // Gives the entity the cursor's store so that its relations can be resolved after put.
        attachEntity(entity);
        checkApplyToManyToDb(entity.wallCommerceCottages, WallCommerceCottagesEntity.class);
        return __assignedId;
    }

    private void attachEntity(CityWallsCommerceCottagesEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<CityWallsCommerceCottagesEntity> {
        @Override
        public Cursor<CityWallsCommerceCottagesEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CityWallsCommerceCottagesEntityCursor(tx, cursor, boxStore);
        }
    }

}
