/*
 * Declares ShowsEntity to ObjectBox: its class, stored name, the id and events properties, id
 * getter and cursor factory, all returned by the EntityInfo methods. events is declared as a
 * String that ShowsBuyEventConverter maps to and from a List. ShowsEntityCursor takes its slot id
 * from here.
 */
package com.core.models.data.shows;

import com.core.models.converters.ShowsBuyEventConverter;

import io.objectbox.EntityInfo;

import java.util.List;

/**
 * ObjectBox generated Entity metadata for "ShowsEntity".
 */
public final class ShowsEntity_ implements EntityInfo<ShowsEntity> {

    public static final Class<ShowsEntity> __ENTITY_CLASS = ShowsEntity.class;
    public static final io.objectbox.internal.CursorFactory<ShowsEntity> __CURSOR_FACTORY = new ShowsEntityCursor.Factory();
    static final ShowsEntityIdGetter __ID_GETTER = new ShowsEntityIdGetter();
    /**
     * This field must precede the Property fields, which receive __INSTANCE while static fields
     * initialise in source order.
     */
    public final static ShowsEntity_ __INSTANCE = new ShowsEntity_();

    public final static io.objectbox.Property<ShowsEntity> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal 1 and stored id 2. The converter class and List type make the library store a String
     * and rebuild the List on read.
     */
    public final static io.objectbox.Property<ShowsEntity> events = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "events", false,
            "events", ShowsBuyEventConverter.class, List.class);

    public static final io.objectbox.Property<ShowsEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        events
    };
    public static final io.objectbox.Property<ShowsEntity> __ID_PROPERTY = id;

    @Override
    public Class<ShowsEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "ShowsEntity";
    }

    @Override
    public io.objectbox.Property<ShowsEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<ShowsEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<ShowsEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<ShowsEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getEntityName() {
        return "ShowsEntity";
    }

    @Override
    public int getEntityId() {
        // A fixed type number for ShowsEntity in the store's model, separate from object ids.
        return 42;
    }

    static final class ShowsEntityIdGetter implements io.objectbox.internal.IdGetter<ShowsEntity> {
        @Override
        public long getId(ShowsEntity object) {
            // The cursor's getId delegates here.
            return object.getId();
        }
    }
}
