/*
 * Describes NewsAuthorSpaceEntity to the ObjectBox store: an id and three string properties, their
 * ordered list, the id property, an id getter and the factory for NewsAuthorSpaceEntityCursor. The
 * cursor reads its property ids and id getter from here. NewsSpaceEntity_ uses __INSTANCE as the
 * target of its author relation. All fields are static and set once, in declaration order.
 */
package com.veltario.models.data.news;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "NewsAuthorSpaceEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class NewsAuthorSpaceEntity_ implements EntityInfo<NewsAuthorSpaceEntity> {

    public static final Class<NewsAuthorSpaceEntity> __ENTITY_CLASS = NewsAuthorSpaceEntity.class;
    public static final CursorFactory<NewsAuthorSpaceEntity> __CURSOR_FACTORY = new NewsAuthorSpaceEntityCursor.Factory();
    /**
     * Package-private so NewsAuthorSpaceEntityCursor can share this instance as its ID_GETTER.
     */
    static final NewsAuthorSpaceEntityIdGetter __ID_GETTER = new NewsAuthorSpaceEntityIdGetter();
    /**
     * Declared before the properties that take it as their owner, since static fields initialise
     * top to bottom.
     */
    public static final NewsAuthorSpaceEntity_ __INSTANCE = new NewsAuthorSpaceEntity_();

    /**
     * Here ordinals 0 to 3 and ids 1 to 4 line up. The cursor sends these ids alongside each value
     * it writes, so they must stay equal to the ids in the store's model.
     */
    public static final Property<NewsAuthorSpaceEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<NewsAuthorSpaceEntity> fullName = new Property<>(__INSTANCE, 1, 2, String.class, "fullName");
    public static final Property<NewsAuthorSpaceEntity> photoUrl = new Property<>(__INSTANCE, 2, 3, String.class, "photoUrl");
    public static final Property<NewsAuthorSpaceEntity> position = new Property<>(__INSTANCE, 3, 4, String.class, "position");

    /**
     * Array order equals ordinal order, so index and ordinal agree for all four entries.
     */
    @SuppressWarnings("unchecked")
    public static final Property<NewsAuthorSpaceEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            fullName,
            photoUrl,
            position
    };

    public static final Property<NewsAuthorSpaceEntity> __ID_PROPERTY = id;

    @Override
    public Class<NewsAuthorSpaceEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "NewsAuthorSpaceEntity";
    }

    @Override
    public int getEntityId() {
        return 2;
    }

    @Override
    public String getDbName() {
        return "NewsAuthorSpaceEntity";
    }

    @Override
    public Property<NewsAuthorSpaceEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<NewsAuthorSpaceEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<NewsAuthorSpaceEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<NewsAuthorSpaceEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class NewsAuthorSpaceEntityIdGetter implements IdGetter<NewsAuthorSpaceEntity> {
        @Override
        public long getId(NewsAuthorSpaceEntity object) {
            // Returns the id field as is; both NewsAuthorSpaceEntityCursor.getId and the key
            // passed by put depend on this same value.
            return object.getId();
        }
    }

}
