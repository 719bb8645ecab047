/*
 * Supplies ObjectBox with the metadata for MetroEntity: three properties, the id getter and the
 * cursor factory, all reached through the shared __INSTANCE. The id property here is stationId, so
 * both __ID_PROPERTY and the id getter point at it, and MetroEntityCursor writes assigned ids back
 * to the same field. __INSTANCE is declared before the Property fields because each of them
 * receives it during static initialization.
 */
package com.veltario.models.data.metro;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class MetroEntity_ implements EntityInfo<MetroEntity> {
    public static final Class<MetroEntity> __ENTITY_CLASS = MetroEntity.class;
    public static final CursorFactory<MetroEntity> __CURSOR_FACTORY = new MetroEntityCursor.Factory();
    static final MetroEntityIdGetter __ID_GETTER = new MetroEntityIdGetter();
    public static final MetroEntity_ __INSTANCE = new MetroEntity_();

    /**
     * stationId is ordinal 0 and property id 1, and is flagged true as the id property.
     * stationName and cityId follow with ordinals 1 and 2.
     */
    public static final Property<MetroEntity> stationId = new Property<>(__INSTANCE, 0, 1, long.class, "stationId", true, "stationId");
    public static final Property<MetroEntity> stationName = new Property<>(__INSTANCE, 1, 2, String.class, "stationName");
    public static final Property<MetroEntity> cityId = new Property<>(__INSTANCE, 2, 3, long.class, "cityId");
    public static final Property<MetroEntity>[] __ALL_PROPERTIES = new Property[]{
            stationId,
            stationName,
            cityId
    };
    public static final Property<MetroEntity> __ID_PROPERTY = stationId;

    @Override
    public Class<MetroEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "MetroEntity";
    }

    @Override
    public int getEntityId() {
        return 13;
    }

    @Override
    public Property<MetroEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<MetroEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MetroEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "MetroEntity";
    }

    static final class MetroEntityIdGetter implements IdGetter<MetroEntity> {
        @Override
        public long getId(MetroEntity object) {
            // Reads the same field the cursor sets after put, so a new station reports 0 until it
            // has been stored.
            return object.getStationId();
        }
    }

    @Override
    public io.objectbox.Property<MetroEntity> getIdProperty() {
        return __ID_PROPERTY;
    }
}
