/*
 * Describes the city entity to ObjectBox: its class, stored name, entity id, its two properties,
 * the factory that builds its cursor and the getter that reads its id. The cursor class takes the
 * name property's id and the id getter from here, so writing and metadata agree on property ids 1
 * and 2. All of it is static and set once, when the class is initialized.
 */
package com.core.models.space.data.city;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity metadata for SpaceCityEntity.
 */
public final class SpaceCityEntity_ implements EntityInfo<SpaceCityEntity> {

    public static final Class<SpaceCityEntity> __ENTITY_CLASS = SpaceCityEntity.class;

    public static final CursorFactory<SpaceCityEntity> __CURSOR_FACTORY = new SpaceCityEntityCursor.Factory();

    /**
     * Declared before the properties because static fields initialize in textual order; placed
     * below them, each Property would receive a null entity info.
     */
    public static final SpaceCityEntity_ __INSTANCE = new SpaceCityEntity_();

    /**
     * Ordinal 0 and property id 1; the true flag marks this property as the entity's id.
     */
    public static final Property<SpaceCityEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<SpaceCityEntity> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    @SuppressWarnings("unchecked")
    public static final Property<SpaceCityEntity>[] __ALL_PROPERTIES = new Property[]{ id, name };

    public static final Property<SpaceCityEntity> __ID_PROPERTY = id;

    static final SpaceCityEntityIdGetter __ID_GETTER = new SpaceCityEntityIdGetter();

    @Override
    public Class<SpaceCityEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "SpaceCityEntity";
    }

    @Override
    public Property<SpaceCityEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public int getEntityId() {
        // A fixed entity id, distinct from the 110 and 103 returned by the direction and district
        // metadata classes.
        return 101;
    }

    @Override
    public String getEntityName() {
        return "SpaceCityEntity";
    }

    @Override
    public CursorFactory<SpaceCityEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public io.objectbox.Property<SpaceCityEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SpaceCityEntity> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * ID getter for SpaceCityEntity.
     */
    static final class SpaceCityEntityIdGetter implements IdGetter<SpaceCityEntity> {
        @Override
        public long getId(SpaceCityEntity object) {
            return object.getId();
        }
    }
}
