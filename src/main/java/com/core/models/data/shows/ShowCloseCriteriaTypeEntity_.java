/*
 * Declares ShowCloseCriteriaTypeEntity to ObjectBox: its class, stored name, four properties, id
 * getter and cursor factory, served through the EntityInfo methods. The two criteria lists are
 * declared as String in the store, and LongListConverter maps them to and from List.
 * ShowCloseCriteriaTypeEntityCursor reads the property ids from here when it writes, so any change
 * to a property id must hold for both classes.
 */
package com.core.models.data.shows;

import com.core.models.converters.LongListConverter;

import io.objectbox.EntityInfo;

import java.util.List;

/**
 * ObjectBox generated Entity metadata for "ShowCloseCriteriaTypeEntity".
 */
public final class ShowCloseCriteriaTypeEntity_ implements EntityInfo<ShowCloseCriteriaTypeEntity> {

    public static final Class<ShowCloseCriteriaTypeEntity> __ENTITY_CLASS = ShowCloseCriteriaTypeEntity.class;
    public static final io.objectbox.internal.CursorFactory<ShowCloseCriteriaTypeEntity> __CURSOR_FACTORY = new ShowCloseCriteriaTypeEntityCursor.Factory();
    static final ShowCloseCriteriaTypeEntityIdGetter __ID_GETTER = new ShowCloseCriteriaTypeEntityIdGetter();
    /**
     * __INSTANCE has to be created before the Property fields below. Static fields initialise top
     * to bottom and each Property is given __INSTANCE, so otherwise they would receive null.
     */
    public final static ShowCloseCriteriaTypeEntity_ __INSTANCE = new ShowCloseCriteriaTypeEntity_();

    public final static io.objectbox.Property<ShowCloseCriteriaTypeEntity> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Ordinal 1 and stored id 2; the cursor uses the 2 as the slot id for type.
     */
    public final static io.objectbox.Property<ShowCloseCriteriaTypeEntity> type = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "type");

    /**
     * The converter and List class arguments make the library store the property as a String and
     * turn it back into a List through LongListConverter on read. The false flag marks it as not
     * the id property.
     */
    public final static io.objectbox.Property<ShowCloseCriteriaTypeEntity> positiveCriteria = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "positiveCriteria", false,
            "positiveCriteria", LongListConverter.class, List.class);

    public final static io.objectbox.Property<ShowCloseCriteriaTypeEntity> negativeCriteria = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "negativeCriteria", false,
            "negativeCriteria", LongListConverter.class, List.class);

    /**
     * The entries follow the ordinals 0 to 3 given to the properties.
     */
    public static final io.objectbox.Property<ShowCloseCriteriaTypeEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        type,
        positiveCriteria,
        negativeCriteria
    };
    public static final io.objectbox.Property<ShowCloseCriteriaTypeEntity> __ID_PROPERTY = id;

    @Override
    public Class<ShowCloseCriteriaTypeEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "ShowCloseCriteriaTypeEntity";
    }

    @Override
    public io.objectbox.Property<ShowCloseCriteriaTypeEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<ShowCloseCriteriaTypeEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<ShowCloseCriteriaTypeEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<ShowCloseCriteriaTypeEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getEntityName() {
        return "ShowCloseCriteriaTypeEntity";
    }

    @Override
    public int getEntityId() {
        // A fixed type number for this entity in the store's model, not an object id.
        return 38;
    }

    static final class ShowCloseCriteriaTypeEntityIdGetter implements io.objectbox.internal.IdGetter<ShowCloseCriteriaTypeEntity> {
        @Override
        public long getId(ShowCloseCriteriaTypeEntity object) {
            // Backs the cursor's getId.
            return object.getId();
        }
    }
}
