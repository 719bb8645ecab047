/*
 * Holds the static ObjectBox metadata for the district entity: its class, stored name, entity id,
 * the id and name properties, its cursor factory and its id getter. SpaceDistrictEntityCursor
 * takes the name's property id and the id getter from these fields, so a change to a property id
 * here changes what the cursor writes. The fields are set once, in declaration order, when the
 * class loads.
 */
package com.core.models.space.data.district;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity metadata for SpaceDistrictEntity.
 */
public final class SpaceDistrictEntity_ implements EntityInfo<SpaceDistrictEntity> {

    public static final Class<SpaceDistrictEntity> __ENTITY_CLASS = SpaceDistrictEntity.class;

    public static final CursorFactory<SpaceDistrictEntity> __CURSOR_FACTORY = new SpaceDistrictEntityCursor.Factory();

    /**
     * Has to precede the properties: static fields initialize in textual order, and each property
     * is built with this instance.
     */
    public static final SpaceDistrictEntity_ __INSTANCE = new SpaceDistrictEntity_();

    /**
     * Ordinal 0 and property id 1; the true flag makes this the id property, which __ID_PROPERTY
     * also points to.
     */
    public static final Property<SpaceDistrictEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<SpaceDistrictEntity> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    @SuppressWarnings("unchecked")
    public static final Property<SpaceDistrictEntity>[] __ALL_PROPERTIES = new Property[]{ id, name };

    public static final Property<SpaceDistrictEntity> __ID_PROPERTY = id;

    static final SpaceDistrictEntityIdGetter __ID_GETTER = new SpaceDistrictEntityIdGetter();

    @Override
    public Class<SpaceDistrictEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "SpaceDistrictEntity";
    }

    @Override
    public Property<SpaceDistrictEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public int getEntityId() {
        // A fixed entity id, unlike the 101 and 110 returned by the city and direction metadata
        // classes.
        return 103;
    }

    @Override
    public String getEntityName() {
        return "SpaceDistrictEntity";
    }

    @Override
    public CursorFactory<SpaceDistrictEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public io.objectbox.Property<SpaceDistrictEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SpaceDistrictEntity> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * ID getter for SpaceDistrictEntity.
     */
    static final class SpaceDistrictEntityIdGetter implements IdGetter<SpaceDistrictEntity> {
        @Override
        public long getId(SpaceDistrictEntity object) {
            return object.getId();
        }
    }
}
