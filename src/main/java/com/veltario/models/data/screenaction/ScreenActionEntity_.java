/*
 * Describes the stored screen-action entity to ObjectBox: its class, store name, entity id 32, and
 * four properties (id, screenKey, actionKey and count), along with the cursor factory and id
 * getter. ScreenActionEntityCursor reads the property ids declared here once at load time, so
 * changing an id here changes which property its put writes.
 */
package com.veltario.models.data.screenaction;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ScreenActionEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ScreenActionEntity_ implements EntityInfo<ScreenActionEntity> {

    public final static Class<ScreenActionEntity> __ENTITY_CLASS = ScreenActionEntity.class;

    public static final CursorFactory<ScreenActionEntity> __CURSOR_FACTORY = new ScreenActionEntityCursor.Factory();

    static final ScreenActionEntityIdGetter __ID_GETTER = new ScreenActionEntityIdGetter();

    /**
     * Declared before the properties because static fields initialize top to bottom, and each
     * Property receives this instance as its owner.
     */
    public static final ScreenActionEntity_ __INSTANCE = new ScreenActionEntity_();

    public static final Property<ScreenActionEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<ScreenActionEntity> screenKey = new Property<>(__INSTANCE, 1, 2, String.class, "screenKey");

    public static final Property<ScreenActionEntity> actionKey = new Property<>(__INSTANCE, 2, 3, String.class, "actionKey");

    /**
     * Ordinal 3 and id 4. As a primitive long it has no null state, so the cursor writes it on
     * every put.
     */
    public static final Property<ScreenActionEntity> count = new Property<>(__INSTANCE, 3, 4, long.class, "count");

    /**
     * Each array index equals that property's ordinal, 0 through 3, so a new property belongs at
     * the end with the next ordinal.
     */
    public static final Property<ScreenActionEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            screenKey,
            actionKey,
            count
    };

    public final static Property<ScreenActionEntity> __ID_PROPERTY = id;

    @Override
    public Property<ScreenActionEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<ScreenActionEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ScreenActionEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "ScreenActionEntity";
    }

    @Override
    public Class<ScreenActionEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "ScreenActionEntity";
    }

    @Override
    public int getEntityId() {
        return 32;
    }

    /**
     * Reads the id straight from the entity; the cursor's getId delegates here, and put passes the
     * same value to the store before replacing it with the id that comes back.
     */
    static final class ScreenActionEntityIdGetter implements IdGetter<ScreenActionEntity> {
        @Override
        public long getId(ScreenActionEntity object) {
            return object.getId();
        }
    }

    @Override
    public io.objectbox.Property<ScreenActionEntity> getIdProperty() {
        return __ID_PROPERTY;
    }
}
