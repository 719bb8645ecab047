/*
 * Describes the DistrictEntity model to ObjectBox. A singleton reports the class, names, model id,
 * properties, id getter and cursor factory. The Property fields supply the ids the cursor writes
 * with and the columns queries refer to. Static initialisation runs top to bottom, so the order of
 * these fields matters.
 */
package com.veltario.models.data.address.district;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DistrictEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DistrictEntity_ implements EntityInfo<DistrictEntity> {

    public static final Class<DistrictEntity> __ENTITY_CLASS = DistrictEntity.class;
    public static final CursorFactory<DistrictEntity> __CURSOR_FACTORY = new DistrictEntityCursor.Factory();
    static final DistrictEntityIdGetter __ID_GETTER = new DistrictEntityIdGetter();
    /**
     * This is created before the Property fields because each of them is constructed with it.
     */
    public static final DistrictEntity_ __INSTANCE = new DistrictEntity_();

    /**
     * Ordinal 0 and property id 1, flagged as the primary key.
     */
    public static final Property<DistrictEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal 1 and property id 2. DistrictEntityCursor caches this id for writing titles.
     */
    public static final Property<DistrictEntity> title = new Property<>(__INSTANCE, 1, 2, String.class, "title");

    /**
     * The array order matches the ordinals, 0 for id and 1 for title.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DistrictEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            title
    };
    public static final Property<DistrictEntity> __ID_PROPERTY = id;

    @Override
    public Class<DistrictEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "DistrictEntity";
    }

    @Override
    public Property<DistrictEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<DistrictEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DistrictEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "DistrictEntity";
    }

    @Override
    public int getEntityId() {
        // The model-wide entity id, distinct from the per-property ids.
        return 26;
    }

    /**
     * Returns the entity's own id, so generic ObjectBox code can read keys without knowing the
     * type.
     */
    static final class DistrictEntityIdGetter implements IdGetter<DistrictEntity> {
        @Override
        public long getId(DistrictEntity object) {
            return object.getId();
        }
    }

    @Override
    public io.objectbox.Property<DistrictEntity> getIdProperty() {
        return __ID_PROPERTY;
    }
}
