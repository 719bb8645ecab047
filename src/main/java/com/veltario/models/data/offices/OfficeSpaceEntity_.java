/*
 * Describes OfficeSpaceEntity to ObjectBox through one shared instance. It reports the class,
 * database name, entity id 15, five properties, the id getter and the cursor factory.
 * OfficeSpaceEntityCursor reads each property's id from the static fields here to label the values
 * it writes, and the same Property fields can be used in queries. Statics initialise top to
 * bottom, so __INSTANCE is built before the properties that take it as their owner.
 */
package com.veltario.models.data.offices;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "OfficeSpaceEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class OfficeSpaceEntity_ implements EntityInfo<OfficeSpaceEntity> {

    public static final Class<OfficeSpaceEntity> __ENTITY_CLASS = OfficeSpaceEntity.class;

    /**
     * Direct reference to the {@link CursorFactory} for cursors on this entity.
     */
    public static final CursorFactory<OfficeSpaceEntity> __CURSOR_FACTORY = new OfficeSpaceEntityCursor.Factory();

    /**
     * Static reference to the {@link IdGetter} for this entity.
     */
    static final OfficeSpaceEntityIdGetter __ID_GETTER = new OfficeSpaceEntityIdGetter();

    /**
     * Must stay above the Property declarations; each captures __INSTANCE when it is constructed
     * and would get null otherwise.
     */
    public final static OfficeSpaceEntity_ __INSTANCE = new OfficeSpaceEntity_();

    public final static Property<OfficeSpaceEntity> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Nullable Long properties; the cursor sends id 0 instead of 2, 4 or 5 when the matching value
     * is null.
     */
    public final static Property<OfficeSpaceEntity> addressId =
            new Property<>(__INSTANCE, 1, 2, Long.class, "addressId");

    /**
     * Ordinal 2 but property id 3: the ordinal is the place in __ALL_PROPERTIES, and the id is
     * what the cursor writes the value under.
     */
    public final static Property<OfficeSpaceEntity> addressName =
            new Property<>(__INSTANCE, 2, 3, String.class, "addressName");

    public final static Property<OfficeSpaceEntity> currencyId =
            new Property<>(__INSTANCE, 3, 4, Long.class, "currencyId");

    public final static Property<OfficeSpaceEntity> cityId =
            new Property<>(__INSTANCE, 4, 5, Long.class, "cityId");

    /**
     * Order here matches each property's ordinal, 0 through 4.
     */
    @SuppressWarnings("unchecked")
    public static final Property<OfficeSpaceEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            addressId,
            addressName,
            currencyId,
            cityId
    };

    public static final Property<OfficeSpaceEntity> __ID_PROPERTY = id;

    @Override
    public Property<OfficeSpaceEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<OfficeSpaceEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<OfficeSpaceEntity> getIdGetter() {
        return __ID_GETTER;
    }


    @Override
    public CursorFactory<OfficeSpaceEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<OfficeSpaceEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "OfficeSpaceEntity";
    }

    @Override
    public int getEntityId() {
        // Entity id 15, distinct from the 1 and 16 of the other two entity types.
        return 15;
    }

    @Override
    public String getEntityName() {
        return "OfficeSpaceEntity";
    }

    /**
     * Reads the primitive id from the entity; OfficeSpaceEntityCursor.getId delegates here.
     */
    static final class OfficeSpaceEntityIdGetter implements IdGetter<OfficeSpaceEntity> {
        @Override
        public long getId(OfficeSpaceEntity object) {
            return object.getId();
        }
    }

}
