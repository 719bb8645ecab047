package com.core.models.data.wall;

import com.core.models.converters.WallGroupsConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * @generated
 */
public final class CityWallCottagesGroupsEntityCursor extends Cursor<CityWallCottagesGroupsEntity> {
    private static final CityWallCottagesGroupsEntity_.CityWallCottagesGroupsEntityIdGetter ID_GETTER = CityWallCottagesGroupsEntity_.__ID_GETTER;

    private static final int __ID_wallsGroups = CityWallCottagesGroupsEntity_.wallsGroups.id;


    private final WallGroupsConverter wallsGroupsConverter = new WallGroupsConverter();

    public CityWallCottagesGroupsEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CityWallCottagesGroupsEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(CityWallCottagesGroupsEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(CityWallCottagesGroupsEntity entity) {
        List<WallGroup> wallsGroups = entity.getWallsGroups();
        int __id2 = wallsGroups != null ? __ID_wallsGroups : 0;
        String wallsGroups__str = __id2 != 0 ? wallsGroupsConverter.convertToDatabaseValue(wallsGroups) : null;

        // Single-call put: flags mark it as both the first and the complete collect
        long __assignedId = collect313311(cursor, entity.getCityId(),
                3, __id2, wallsGroups__str, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        entity.setCityId(__assignedId);
        return __assignedId;
    }

    /**
     * @generated
     */
    static final class Factory implements CursorFactory<CityWallCottagesGroupsEntity> {
        @Override
        public Cursor<CityWallCottagesGroupsEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CityWallCottagesGroupsEntityCursor(tx, cursor, boxStore);
        }
    }
}
