package com.core.models.data.wall;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * @generated
 */
public final class WallCottagesEntity_ implements EntityInfo<WallCottagesEntity> {

    public static final Class<WallCottagesEntity> __ENTITY_CLASS = WallCottagesEntity.class;

    public static final CursorFactory<WallCottagesEntity> __CURSOR_FACTORY = new WallCottagesEntityCursor.Factory();

    static final WallCottagesEntityIdGetter __ID_GETTER = new WallCottagesEntityIdGetter();

    public static final WallCottagesEntity_ __INSTANCE = new WallCottagesEntity_();

    public final static Property<WallCottagesEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<WallCottagesEntity> cityId = new Property<>(__INSTANCE, 1, 2, long.class, "cityId");

    public final static Property<WallCottagesEntity> wallsIds = new Property<>(__INSTANCE, 2, 3, int[].class, "wallsIds");

    @SuppressWarnings("unchecked")
    public final static Property<WallCottagesEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            cityId,
            wallsIds
    };
    public final static Property<WallCottagesEntity> __ID_PROPERTY = id;

    @Override
    public Class<WallCottagesEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "WallCottagesEntity";
    }

    @Override
    public int getEntityId() {
        return 113;
    }

    @Override
    public Property<WallCottagesEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<WallCottagesEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<WallCottagesEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<WallCottagesEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "WallCottagesEntity";
    }

    /**
     * @generated
     */
    static final class WallCottagesEntityIdGetter implements IdGetter<WallCottagesEntity> {
        @Override
        public long getId(WallCottagesEntity object) {
            return object.getId();
        }
    }

}
