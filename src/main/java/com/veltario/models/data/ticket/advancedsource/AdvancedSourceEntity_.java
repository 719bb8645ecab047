/*
 * Holds the metadata ObjectBox uses for AdvancedSourceEntity: a long id property and a String
 * title, plus the array and id property built from them. It also holds the entity class and the
 * factory and id getter that AdvancedSourceEntityCursor relies on, all returned through the
 * EntityInfo getters. Every member is a static constant created once at class load and shared by
 * all callers.
 */
package com.veltario.models.data.ticket.advancedsource;

import io.objectbox.EntityInfo;

/**
 * Properties for entity "AdvancedSourceEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class AdvancedSourceEntity_ implements EntityInfo<AdvancedSourceEntity> {

    public static final Class<AdvancedSourceEntity> __ENTITY_CLASS = AdvancedSourceEntity.class;

    /**
     * Must come before id and title, which take it as their owner, because static fields
     * initialise in textual order.
     */
    public static final AdvancedSourceEntity_ __INSTANCE = new AdvancedSourceEntity_();

    public static final io.objectbox.Property<AdvancedSourceEntity> id
        = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Ordinal 1 with property id 2; AdvancedSourceEntityCursor reads this id to tag the title it
     * writes.
     */
    public static final io.objectbox.Property<AdvancedSourceEntity> title
        = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "title");

    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<AdvancedSourceEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        title
    };

    /**
     * id is the only property built with isId true, so it is the key.
     */
    public static final io.objectbox.Property<AdvancedSourceEntity> __ID_PROPERTY = id;

    public static final io.objectbox.internal.CursorFactory<AdvancedSourceEntity> __CURSOR_FACTORY = new AdvancedSourceEntityCursor.Factory();

    /**
     * Package-private so that AdvancedSourceEntityCursor can reuse this same getter rather than
     * build its own.
     */
    static final AdvancedSourceEntityIdGetter __ID_GETTER = new AdvancedSourceEntityIdGetter();

    static final class AdvancedSourceEntityIdGetter implements io.objectbox.internal.IdGetter<AdvancedSourceEntity> {
        @Override
        public long getId(AdvancedSourceEntity object) {
            return object.getId();
        }
    }

    @Override
    public io.objectbox.Property<AdvancedSourceEntity> getIdProperty() { return __ID_PROPERTY; }

    @Override
    public String getEntityName() { return "AdvancedSourceEntity"; }

    @Override
    public Class<AdvancedSourceEntity> getEntityClass() { return __ENTITY_CLASS; }

    @Override
    public String getDbName() { return "AdvancedSourceEntity"; }

    /**
     * Returns the shared array itself, so changing the result affects every caller.
     */
    @Override
    public io.objectbox.Property<AdvancedSourceEntity>[] getAllProperties() { return __ALL_PROPERTIES; }

    @Override
    public io.objectbox.internal.CursorFactory<AdvancedSourceEntity> getCursorFactory() { return __CURSOR_FACTORY; }

    @Override
    public io.objectbox.internal.IdGetter<AdvancedSourceEntity> getIdGetter() { return __ID_GETTER; }

    @Override
    public int getEntityId() { return 14; }
}
