package com.core.models.data.wall;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * @generated
 */
public final class WallEntity_ implements EntityInfo<WallEntity> {

    public static final Class<WallEntity> __ENTITY_CLASS = WallEntity.class;

    public static final CursorFactory<WallEntity> __CURSOR_FACTORY = new WallEntityCursor.Factory();

    static final WallEntityIdGetter __ID_GETTER = new WallEntityIdGetter();

    public static final WallEntity_ __INSTANCE = new WallEntity_();

    public final static Property<WallEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<WallEntity> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    @SuppressWarnings("unchecked")
    public final static Property<WallEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            name
    };
    public final static Property<WallEntity> __ID_PROPERTY = id;

    @Override
    public Class<WallEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "WallEntity";
    }

    @Override
    public int getEntityId() {
        return 13;
    }

    @Override
    public Property<WallEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<WallEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<WallEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<WallEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "WallEntity";
    }

    /**
     * @generated
     */
    static final class WallEntityIdGetter implements IdGetter<WallEntity> {
        @Override
        public long getId(WallEntity object) {
            return object.getId();
        }
    }

}
