/*
 * Describes StickingDistrictEntity to ObjectBox: its class, its names, its properties, its id
 * accessor and its cursor factory. The store reads all of these through the single __INSTANCE, and
 * StickingDistrictEntityCursor reads its property ids and id getter from the static fields here.
 * Static fields initialize top to bottom, so __INSTANCE must come before the Property fields that
 * take it as their owner, or they would hold null. Creating the nested Factory does not initialize
 * the cursor class, so the cursor's own static lookups into this class run only later.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.sticker.district;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class StickingDistrictEntity_ implements EntityInfo<StickingDistrictEntity> {
    public static final Class<StickingDistrictEntity> __ENTITY_CLASS = StickingDistrictEntity.class;
    public static final CursorFactory<StickingDistrictEntity> __CURSOR_FACTORY = new StickingDistrictEntityCursor.Factory();
    static final StickingDistrictEntityIdGetter __ID_GETTER = new StickingDistrictEntityIdGetter();
    public static final StickingDistrictEntity_ __INSTANCE = new StickingDistrictEntity_();

    /**
     * The arguments are ordinal, property id, type and name. The trailing true marks this as the
     * id property, with "id" as its database name.
     */
    public static final Property<StickingDistrictEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<StickingDistrictEntity> districtName = new Property<>(__INSTANCE, 1, 2, String.class, "districtName");
    public static final Property<StickingDistrictEntity> desksCount = new Property<>(__INSTANCE, 2, 3, long.class, "desksCount");
    public static final Property<StickingDistrictEntity> busyDesks = new Property<>(__INSTANCE, 3, 4, long.class, "busyDesks");
    /**
     * Listed in ordinal order, matching the second constructor argument of each property.
     */
    public static final Property<StickingDistrictEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            districtName,
            desksCount,
            busyDesks
    };
    public static final Property<StickingDistrictEntity> __ID_PROPERTY = id;

    @Override
    public Class<StickingDistrictEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "StickingDistrictEntity";
    }

    @Override
    public int getEntityId() {
        // Returned as a literal rather than derived from the class.
        return 38;
    }

    @Override
    public Property<StickingDistrictEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<StickingDistrictEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<StickingDistrictEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "StickingDistrictEntity";
    }

    static final class StickingDistrictEntityIdGetter implements IdGetter<StickingDistrictEntity> {
        @Override
        public long getId(StickingDistrictEntity object) {
            return object.getId();
        }
    }

    @Override
    public io.objectbox.Property<StickingDistrictEntity> getIdProperty() {
        return __ID_PROPERTY;
    }
}
