/*
 * Describes PositionEntity to ObjectBox: its class, its entity and database name, its two
 * properties, which one is the key, how to read the id and how to create cursors.
 * PositionEntityCursor reads the name property id and the id getter from here. Queries use the
 * static id and name fields to build conditions.
 */
package com.core.models.data.specialist.position;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PositionEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class PositionEntity_ implements EntityInfo<PositionEntity> {

    public static final Class<PositionEntity> __ENTITY_CLASS = PositionEntity.class;
    public static final CursorFactory<PositionEntity> __CURSOR_FACTORY = new PositionEntityCursor.Factory();
    static final PositionEntityIdGetter __ID_GETTER = new PositionEntityIdGetter();
    /**
     * This has to be initialized before id and name, because both hand __INSTANCE to the Property
     * constructor. If it were moved below them, they would get null.
     */
    public static final PositionEntity_ __INSTANCE = new PositionEntity_();

    /**
     * Ordinal 0 and property id 1, flagged as the key. name has ordinal 1 and property id 2.
     */
    public static final Property<PositionEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<PositionEntity> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    /**
     * The entries are ordered by ordinal, id first and then name.
     */
    @SuppressWarnings("unchecked")
    public static final Property<PositionEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            name
    };
    public static final Property<PositionEntity> __ID_PROPERTY = id;

    @Override
    public Class<PositionEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "PositionEntity";
    }

    @Override
    public Property<PositionEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        return "PositionEntity";
    }

    @Override
    public io.objectbox.Property<PositionEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PositionEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PositionEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Returns the fixed number 24 that identifies this entity type in the store's model.
        return 24;
    }

    /**
     * Gives the cursor and the store a way to read an entity's key through getId without depending
     * on the concrete class.
     */
    static final class PositionEntityIdGetter implements IdGetter<PositionEntity> {
        @Override
        public long getId(PositionEntity object) {
            return object.getId();
        }
    }

}
