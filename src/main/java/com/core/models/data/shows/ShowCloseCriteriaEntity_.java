/*
 * Describes ShowCloseCriteriaEntity to ObjectBox: its Java class, stored name, three properties,
 * id property, id getter and cursor factory. All of these sit in static fields that the EntityInfo
 * methods return. Queries use the Property constants, and ShowCloseCriteriaEntityCursor reads
 * their ids to fill its put slots.
 */
package com.core.models.data.shows;

import io.objectbox.EntityInfo;

/**
 * ObjectBox generated Entity metadata for "ShowCloseCriteriaEntity".
 */
public final class ShowCloseCriteriaEntity_ implements EntityInfo<ShowCloseCriteriaEntity> {

    public static final Class<ShowCloseCriteriaEntity> __ENTITY_CLASS = ShowCloseCriteriaEntity.class;
    public static final io.objectbox.internal.CursorFactory<ShowCloseCriteriaEntity> __CURSOR_FACTORY = new ShowCloseCriteriaEntityCursor.Factory();
    static final ShowCloseCriteriaEntityIdGetter __ID_GETTER = new ShowCloseCriteriaEntityIdGetter();
    /**
     * __INSTANCE must stay above the Property fields. Static fields initialise in source order and
     * each Property is given __INSTANCE, so if it moved below them they would receive null.
     */
    public final static ShowCloseCriteriaEntity_ __INSTANCE = new ShowCloseCriteriaEntity_();

    /**
     * The arguments are the ordinal, the stored property id, the Java type and the name; for id a
     * true flag marks the id property. The cursor uses the second number, so name is slot id 2 and
     * isActive is 3.
     */
    public final static io.objectbox.Property<ShowCloseCriteriaEntity> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static io.objectbox.Property<ShowCloseCriteriaEntity> name = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "name");
    public final static io.objectbox.Property<ShowCloseCriteriaEntity> isActive = new io.objectbox.Property<>(__INSTANCE, 2, 3, boolean.class, "isActive");

    public static final io.objectbox.Property<ShowCloseCriteriaEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            name,
            isActive
    };
    /**
     * The same Property object as id, returned by getIdProperty.
     */
    public static final io.objectbox.Property<ShowCloseCriteriaEntity> __ID_PROPERTY = id;

    @Override
    public Class<ShowCloseCriteriaEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "ShowCloseCriteriaEntity";
    }

    @Override
    public io.objectbox.Property<ShowCloseCriteriaEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<ShowCloseCriteriaEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<ShowCloseCriteriaEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<ShowCloseCriteriaEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getEntityName() {
        return "ShowCloseCriteriaEntity";
    }

    @Override
    public int getEntityId() {
        // A fixed number that identifies this entity type in the store's model, separate from the
        // per-object ids that put assigns.
        return 37;
    }

    static final class ShowCloseCriteriaEntityIdGetter implements io.objectbox.internal.IdGetter<ShowCloseCriteriaEntity> {
        @Override
        public long getId(ShowCloseCriteriaEntity object) {
            // The cursor's getId delegates here, so both always report the same id.
            return object.getId();
        }
    }
}
