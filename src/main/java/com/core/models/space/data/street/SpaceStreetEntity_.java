/*
 * ObjectBox metadata for SpaceStreetEntity: its entity name and id, its two properties, how to
 * read an object's id and which factory builds its cursors. The library reads it through the
 * EntityInfo getters, and SpaceStreetEntityCursor takes __INSTANCE, __ID_GETTER and the name
 * property id from here. The static fields are set up in declaration order, so __INSTANCE has to
 * come before the Property constants that pass it in, or they would receive null.
 */
package com.core.models.space.data.street;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "SpaceStreetEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SpaceStreetEntity_ implements EntityInfo<SpaceStreetEntity> {

    public static final Class<SpaceStreetEntity> __ENTITY_CLASS = SpaceStreetEntity.class;
    public static final CursorFactory<SpaceStreetEntity> __CURSOR_FACTORY = new SpaceStreetEntityCursor.Factory();
    static final SpaceStreetEntityIdGetter __ID_GETTER = new SpaceStreetEntityIdGetter();
    public static final SpaceStreetEntity_ __INSTANCE = new SpaceStreetEntity_();
    /**
     * The second argument is the position in __ALL_PROPERTIES and the third the property id; this
     * is also the id property returned by getIdProperty.
     */
    public static final Property<SpaceStreetEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Position 1, property id 2; the cursor caches this id as __ID_name.
     */
    public static final Property<SpaceStreetEntity> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    @SuppressWarnings("unchecked")
    public static final Property<SpaceStreetEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            name
    };
    public static final Property<SpaceStreetEntity> __ID_PROPERTY = id;

    @Override
    public Class<SpaceStreetEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "SpaceStreetEntity";
    }

    @Override
    public int getEntityId() {
        // Fixed entity id, returned as a constant.
        return 102;
    }

    @Override
    public Property<SpaceStreetEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<SpaceStreetEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SpaceStreetEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SpaceStreetEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        // The database name is the same string as the entity name.
        return "SpaceStreetEntity";
    }

    /**
     * Reads the id through the entity's getter; the cursor's getId relies on it, and getIdGetter
     * returns this same shared instance.
     */
    static final class SpaceStreetEntityIdGetter implements IdGetter<SpaceStreetEntity> {
        @Override
        public long getId(SpaceStreetEntity object) {
            return object.getId();
        }
    }

}
