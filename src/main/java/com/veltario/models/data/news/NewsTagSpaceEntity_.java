/*
 * Describes the NewsTagSpaceEntity type to ObjectBox through one shared instance. That instance
 * reports the entity's class, name and entity id, its two properties, and the helpers that read
 * ids and create cursors. NewsTagSpaceEntityCursor reads property ids and the id getter from here,
 * and queries can use the static id and name Property fields. Static fields initialise in
 * declaration order, so the instance has to exist before the properties that refer to it.
 */
package com.veltario.models.data.news;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "NewsTagSpaceEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class NewsTagSpaceEntity_ implements EntityInfo<NewsTagSpaceEntity> {

    public static final Class<NewsTagSpaceEntity> __ENTITY_CLASS = NewsTagSpaceEntity.class;

    /**
     * Direct reference to the {@link CursorFactory} for cursors on this entity.
     */
    public static final CursorFactory<NewsTagSpaceEntity> __CURSOR_FACTORY = new NewsTagSpaceEntityCursor.Factory();

    /**
     * Static reference to the {@link IdGetter} for this entity.
     */
    static final NewsTagSpaceEntityIdGetter __ID_GETTER = new NewsTagSpaceEntityIdGetter();

    /**
     * Declared ahead of the Property fields because each one passes __INSTANCE to its constructor;
     * placed below them, they would receive null.
     */
    public final static NewsTagSpaceEntity_ __INSTANCE = new NewsTagSpaceEntity_();

    /**
     * The second argument is the position in __ALL_PROPERTIES and the third is the property id the
     * cursor reads through .id; true marks this as the id property.
     */
    public final static Property<NewsTagSpaceEntity> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Property id 2 is what NewsTagSpaceEntityCursor sends beside a non-null name.
     */
    public final static Property<NewsTagSpaceEntity> name =
            new Property<>(__INSTANCE, 1, 2, String.class, "name");

    /**
     * Array order matches the ordinal given to each Property: id at 0, name at 1.
     */
    @SuppressWarnings("unchecked")
    public static final Property<NewsTagSpaceEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            name
    };

    public static final Property<NewsTagSpaceEntity> __ID_PROPERTY = id;

    @Override
    public Property<NewsTagSpaceEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<NewsTagSpaceEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<NewsTagSpaceEntity> getIdGetter() {
        return __ID_GETTER;
    }


    @Override
    public CursorFactory<NewsTagSpaceEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<NewsTagSpaceEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "NewsTagSpaceEntity";
    }

    @Override
    public int getEntityId() {
        // Entity id within the store's model; the other two entity info types use 15 and 16.
        return 1;
    }

    @Override
    public String getEntityName() {
        return "NewsTagSpaceEntity";
    }

    /**
     * Reads the primitive id straight from the entity; the cursor's getId delegates here.
     */
    static final class NewsTagSpaceEntityIdGetter implements IdGetter<NewsTagSpaceEntity> {
        @Override
        public long getId(NewsTagSpaceEntity object) {
            return object.getId();
        }
    }

}
