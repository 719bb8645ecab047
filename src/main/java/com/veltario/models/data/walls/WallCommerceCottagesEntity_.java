/*
 * Describes WallCommerceCottagesEntity to ObjectBox. It declares the id and title properties, the
 * cursor factory and id getter the store uses to write and identify objects, and the name and
 * entity id under which the entity is registered. The cursor class reads __ID_GETTER and the title
 * property id from here, so both classes must follow any change to the entity's fields.
 */
package com.veltario.models.data.walls;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "WallCommerceCottagesEntity" (entity id 9 in MyObjectBox).
 */
public final class WallCommerceCottagesEntity_ implements EntityInfo<WallCommerceCottagesEntity> {

    public static final Class<WallCommerceCottagesEntity> __ENTITY_CLASS = WallCommerceCottagesEntity.class;
    public static final CursorFactory<WallCommerceCottagesEntity> __CURSOR_FACTORY = new WallCommerceCottagesEntityCursor.Factory();
    static final WallCommerceCottagesEntityIdGetter __ID_GETTER = new WallCommerceCottagesEntityIdGetter();

    /**
     * Must come before the properties: Java runs static initialisers in source order, and each
     * Property receives this instance, which would still be null if it were declared later.
     */
    public static final WallCommerceCottagesEntity_ __INSTANCE = new WallCommerceCottagesEntity_();

    /**
     * The arguments are ordinal 0, property id 1, the Java type, the name, true for the id flag,
     * and the database name.
     */
    public static final Property<WallCommerceCottagesEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal 1 with property id 2; the cursor caches that property id as __ID_title.
     */
    public static final Property<WallCommerceCottagesEntity> title = new Property<>(__INSTANCE, 1, 2, String.class, "title");

    @SuppressWarnings("unchecked")
    public static final Property<WallCommerceCottagesEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            title
    };
    public static final Property<WallCommerceCottagesEntity> __ID_PROPERTY = id;

    @Override
    public Class<WallCommerceCottagesEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "WallCommerceCottagesEntity";
    }

    @Override
    public Property<WallCommerceCottagesEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<WallCommerceCottagesEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<WallCommerceCottagesEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<WallCommerceCottagesEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "WallCommerceCottagesEntity";
    }

    @Override
    public int getEntityId() {
        return 9;
    }

    /**
     * Reads the id from the entity's getter; the cursor's getId delegates here.
     */
    static final class WallCommerceCottagesEntityIdGetter implements IdGetter<WallCommerceCottagesEntity> {
        @Override
        public long getId(WallCommerceCottagesEntity object) {
            return object.getId();
        }
    }
}
