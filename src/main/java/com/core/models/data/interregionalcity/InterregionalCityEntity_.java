/*
 * Describes InterregionalCityEntity to ObjectBox: its class, its database name, its entity id, two
 * properties (a long key and a String name), an id getter and its cursor factory. The methods
 * return static singletons, so every caller shares the same Property objects. Static fields
 * initialise in textual order, so __INSTANCE exists before the properties that reference it.
 */
package com.core.models.data.interregionalcity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity metadata and properties of {@link InterregionalCityEntity}.
 */
public final class InterregionalCityEntity_ implements EntityInfo<InterregionalCityEntity> {
    public final static Class<InterregionalCityEntity> __ENTITY_CLASS = InterregionalCityEntity.class;

    public final static CursorFactory<InterregionalCityEntity> __CURSOR_FACTORY = new InterregionalCityEntityCursor.Factory();
    
    final static InterregionalCityEntityIdGetter __ID_GETTER = new InterregionalCityEntityIdGetter();

    // Created before the properties, which refer to it
    public final static InterregionalCityEntity_ __INSTANCE = new InterregionalCityEntity_();

    /**
     * The arguments are the owner, the position in __ALL_PROPERTIES, the property id, the type and
     * the name; true plus the database name marks id as the key.
     */
    public final static io.objectbox.Property<InterregionalCityEntity> id = new io.objectbox.Property<>(InterregionalCityEntity_.__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static io.objectbox.Property<InterregionalCityEntity> name = new io.objectbox.Property<>(InterregionalCityEntity_.__INSTANCE, 1, 2, String.class, "name");
    public final static io.objectbox.Property<InterregionalCityEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        name
    };
    public final static io.objectbox.Property<InterregionalCityEntity> __ID_PROPERTY = id;
    
    /**
     * Reads the key from the entity's id field; InterregionalCityEntityCursor.getId delegates
     * here.
     */
    static final class InterregionalCityEntityIdGetter implements IdGetter<InterregionalCityEntity> {
        @Override
        public long getId(InterregionalCityEntity object) {
            return object.getId();
        }
    }

    @Override
    public Property<InterregionalCityEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<InterregionalCityEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the same string as getEntityName, so the stored entity name matches the class name.
     */
    @Override
    public String getDbName() {
        return "InterregionalCityEntity";
    }

    @Override
    public io.objectbox.Property<InterregionalCityEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<InterregionalCityEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public int getEntityId() {
        return 67;
    }

    @Override
    public Class<InterregionalCityEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "InterregionalCityEntity";
    }
}
