/*
 * Describes DistrictEntity to ObjectBox: its name, model number, Java class, two properties with
 * id as the key, and the id getter and cursor factory used when reading ids and writing objects.
 * All members are static. __INSTANCE must stay declared above the Property fields, because static
 * fields initialize top to bottom and each Property takes __INSTANCE as its owner.
 * DistrictEntityCursor takes the title's property id from here.
 */
package com.core.models.data.district;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DistrictEntity".
 */
public final class DistrictEntity_ implements EntityInfo<DistrictEntity> {

    public static final Class<DistrictEntity> __ENTITY_CLASS = DistrictEntity.class;

    public static final CursorFactory<DistrictEntity> __CURSOR_FACTORY = new DistrictEntityCursor.Factory();

    static final DistrictEntityIdGetter __ID_GETTER = new DistrictEntityIdGetter();

    public final static DistrictEntity_ __INSTANCE = new DistrictEntity_();

    /**
     * Ordinal 0, property id 1, primitive long, and the id flag set; the stored name matches the
     * field name.
     */
    public final static Property<DistrictEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal 1 with property id 2; this id is the one DistrictEntityCursor passes for the title
     * slot.
     */
    public final static Property<DistrictEntity> title = new Property<>(__INSTANCE, 1, 2, String.class, "title");

    /**
     * Kept in ordinal order, id first.
     */
    public final static Property<DistrictEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            title
    };

    public final static Property<DistrictEntity> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return "DistrictEntity";
    }

    @Override
    public int getEntityId() {
        return 17;
    }

    @Override
    public Class<DistrictEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "DistrictEntity";
    }

    @Override
    public Property<DistrictEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DistrictEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DistrictEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DistrictEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reached through __ID_GETTER, which DistrictEntityCursor also holds for its getId.
     */
    static final class DistrictEntityIdGetter implements IdGetter<DistrictEntity> {
        @Override
        public long getId(DistrictEntity object) {
            return object.getId();
        }
    }
}
