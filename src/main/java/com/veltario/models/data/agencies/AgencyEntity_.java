/*
 * Describes the AgencyEntity type to the store, with two properties, id and name. It also holds
 * the cursor factory and id getter, and AgencyEntityCursor reads name.id and __ID_GETTER from
 * here.
 */
package com.veltario.models.data.agencies;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class AgencyEntity_ implements EntityInfo<AgencyEntity> {

    public static final Class<AgencyEntity> __ENTITY_CLASS = AgencyEntity.class;

    public static final CursorFactory<AgencyEntity> __CURSOR_FACTORY = new AgencyEntityCursor.Factory();

    static final AgencyEntityIdGetter __ID_GETTER = new AgencyEntityIdGetter();

    /**
     * This must be created before id and name, which receive it in their constructors during
     * static initialization.
     */
    public static final AgencyEntity_ __INSTANCE = new AgencyEntity_();

    public static final Property<AgencyEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Property id 2 is the value AgencyEntityCursor passes for name in each put.
     */
    public static final Property<AgencyEntity> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    public static final Property<AgencyEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            name
    };

    public static final Property<AgencyEntity> __ID_PROPERTY = id;

    @Override
    public Class<AgencyEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "AgencyEntity";
    }

    @Override
    public int getEntityId() {
        // This value is returned unchanged to the store to identify this type.
        return 5;
    }

    @Override
    public Property<AgencyEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        return "AgencyEntity";
    }

    public IdGetter<AgencyEntity> getIdGetter() {
        return __ID_GETTER;
    }

    public CursorFactory<AgencyEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Shared by this class and AgencyEntityCursor, it simply returns the entity's own id.
     */
    static final class AgencyEntityIdGetter implements IdGetter<AgencyEntity> {
        public long getId(AgencyEntity object) {
            return object.getId();
        }
    }

    @Override
    public io.objectbox.Property<AgencyEntity> getIdProperty() {
        return __ID_PROPERTY;
    }
}
