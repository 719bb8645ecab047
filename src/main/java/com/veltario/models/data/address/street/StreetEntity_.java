/*
 * Describes the StreetEntity model to ObjectBox. A singleton instance reports the class, names,
 * model id, properties, id getter and cursor factory. StreetEntityCursor reads the property ids
 * from here, and queries use the same Property fields. Static fields initialise in declaration
 * order, so the instance precedes the properties that reference it.
 */
package com.veltario.models.data.address.street;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "StreetEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class StreetEntity_ implements EntityInfo<StreetEntity> {

    public static final Class<StreetEntity> __ENTITY_CLASS = StreetEntity.class;
    public static final CursorFactory<StreetEntity> __CURSOR_FACTORY = new StreetEntityCursor.Factory();
    static final StreetEntityIdGetter __ID_GETTER = new StreetEntityIdGetter();
    /**
     * This must come before the Property declarations, because they receive it as their entity
     * info.
     */
    public static final StreetEntity_ __INSTANCE = new StreetEntity_();

    /**
     * Ordinal 0 and property id 1. The true flag marks the primary key.
     */
    public static final Property<StreetEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Property ids 2 to 4 with ordinals 1 to 3. The cursor relies on these ids to tag title, city
     * name and street type.
     */
    public static final Property<StreetEntity> title = new Property<>(__INSTANCE, 1, 2, String.class, "title");

    public static final Property<StreetEntity> cityName = new Property<>(__INSTANCE, 2, 3, String.class, "cityName");

    public static final Property<StreetEntity> streetType = new Property<>(__INSTANCE, 3, 4, String.class, "streetType");

    /**
     * Ordered by ordinal, so index 0 is id and index 3 is streetType.
     */
    @SuppressWarnings("unchecked")
    public static final Property<StreetEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            title,
            cityName,
            streetType
    };
    public static final Property<StreetEntity> __ID_PROPERTY = id;

    @Override
    public Class<StreetEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "StreetEntity";
    }

    @Override
    public Property<StreetEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<StreetEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<StreetEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "StreetEntity";
    }

    @Override
    public int getEntityId() {
        // The entity's id within the ObjectBox model, not related to the property ids.
        return 35;
    }

    /**
     * Delegates to the entity getter, so generic store code can obtain keys.
     */
    static final class StreetEntityIdGetter implements IdGetter<StreetEntity> {
        @Override
        public long getId(StreetEntity object) {
            return object.getId();
        }
    }

    @Override
    public io.objectbox.Property<StreetEntity> getIdProperty() {
        return __ID_PROPERTY;
    }
}
