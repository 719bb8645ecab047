/*
 * Gives ObjectBox the schema of SearchCitySpaceEntity: an id and a name, plus the id getter and
 * the cursor factory. Each EntityInfo method returns a constant set when the class loads.
 * SearchCitySpaceEntityCursor reads the name property id from here, so any change to these
 * properties needs a matching change to its put.
 */
package com.core.models.data.city;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SearchCitySpaceEntity_ implements EntityInfo<SearchCitySpaceEntity> {

    // Leave initializing properties here, on top, so that they are accessible below!
    public static final Class<SearchCitySpaceEntity> __ENTITY_CLASS = SearchCitySpaceEntity.class;
    /**
     * Kept above the Property fields, because static initializers run in source order and each
     * property is built with __INSTANCE.
     */
    public static final CursorFactory<SearchCitySpaceEntity> __CURSOR_FACTORY = new SearchCitySpaceEntityCursor.Factory();
    static final SearchCitySpaceEntityIdGetter __ID_GETTER = new SearchCitySpaceEntityIdGetter();
    public static final SearchCitySpaceEntity_ __INSTANCE = new SearchCitySpaceEntity_();

    /**
     * The id property is marked as the id and given "id" as its database name. name is a plain
     * String column with property id 2.
     */
    public static final Property<SearchCitySpaceEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<SearchCitySpaceEntity> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    /**
     * The order matches ordinals 0 and 1.
     */
    public final static Property<SearchCitySpaceEntity>[] __ALL_PROPERTIES = (Property<SearchCitySpaceEntity>[]) new Property<?>[]{
            id,
            name
    };

    public final static Property<SearchCitySpaceEntity> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    @Override
    public Property<SearchCitySpaceEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<SearchCitySpaceEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SearchCitySpaceEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SearchCitySpaceEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "SearchCitySpaceEntity";
    }

    @Override
    public Class<SearchCitySpaceEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "SearchCitySpaceEntity";
    }

    @Override
    public int getEntityId() {
        // Each of the three metadata classes returns a different constant here.
        return 114;
    }

    static final class SearchCitySpaceEntityIdGetter implements IdGetter<SearchCitySpaceEntity> {
        /**
         * Returns the entity's own id. The cursor's getId and ObjectBox both go through this
         * class.
         */
        public long getId(SearchCitySpaceEntity object) {
            return object.getId();
        }
    }
}
