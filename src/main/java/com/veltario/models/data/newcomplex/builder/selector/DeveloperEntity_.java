/*
 * Describes the DeveloperEntity model to ObjectBox: its class, its id and title properties, the id
 * getter and the cursor factory are each held in a static field and handed back by the EntityInfo
 * methods. DeveloperEntityCursor reads its title property id from here and passes __INSTANCE to
 * its base class. getEntityId, getDbName and getEntityName return fixed values.
 */
package com.veltario.models.data.newcomplex.builder.selector;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox generated meta info for {@link DeveloperEntity}.
 */
public final class DeveloperEntity_ implements EntityInfo<DeveloperEntity> {

    // @formatter:off
    public static final Class<DeveloperEntity> __ENTITY_CLASS = DeveloperEntity.class;

    public static final CursorFactory<DeveloperEntity> __CURSOR_FACTORY = new DeveloperEntityCursor.Factory();

    static final DeveloperEntityIdGetter __ID_GETTER = new DeveloperEntityIdGetter();

    /**
     * Must be built before id and title, because static fields initialise in text order and both
     * properties take __INSTANCE as their owner; declared below them, they would receive null.
     */
    public final static DeveloperEntity_ __INSTANCE = new DeveloperEntity_();

    /**
     * The trailing true marks id as the id property, the same object that __ID_PROPERTY holds and
     * getIdProperty returns; the third argument, 1, is its property id.
     */
    public final static Property<DeveloperEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<DeveloperEntity> title = new Property<>(__INSTANCE, 1, 2, String.class, "title");

    @SuppressWarnings("unchecked")
    public final static Property<DeveloperEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            title
    };

    public final static Property<DeveloperEntity> __ID_PROPERTY = id;

    @Override
    public Class<DeveloperEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<DeveloperEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<DeveloperEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DeveloperEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "DeveloperEntity";
    }

    @Override
    public int getEntityId() {
        return 25;
    }

    @Override
    public String getEntityName() {
        return "DeveloperEntity";
    }

    static final class DeveloperEntityIdGetter implements IdGetter<DeveloperEntity> {
        @Override
        public long getId(DeveloperEntity object) {
            return object.getId();
        }
    }
    // @formatter:on

    @Override
    public io.objectbox.Property<DeveloperEntity> getIdProperty() {
        return __ID_PROPERTY;
    }
}
