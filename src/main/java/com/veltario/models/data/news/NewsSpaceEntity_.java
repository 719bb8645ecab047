/*
 * Describes NewsSpaceEntity to the ObjectBox store: twelve Property fields, their ordered list,
 * the id property, the author to-one and tags to-many relations, an id getter and the factory for
 * NewsSpaceEntityCursor. The store reads these through the EntityInfo methods. Query code uses the
 * static fields, and the cursor takes its property ids from here when writing. Static fields
 * initialise top to bottom, so each one refers only to fields above it or to other classes.
 */
package com.veltario.models.data.news;

import com.core.models.converters.DateConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;
import java.util.List;

/**
 * Properties for entity "NewsSpaceEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class NewsSpaceEntity_ implements EntityInfo<NewsSpaceEntity> {

    public static final Class<NewsSpaceEntity> __ENTITY_CLASS = NewsSpaceEntity.class;
    public static final CursorFactory<NewsSpaceEntity> __CURSOR_FACTORY = new NewsSpaceEntityCursor.Factory();
    /**
     * Package-private so NewsSpaceEntityCursor can use it as its ID_GETTER.
     */
    static final NewsSpaceEntityIdGetter __ID_GETTER = new NewsSpaceEntityIdGetter();
    public static final NewsSpaceEntity_ __INSTANCE = new NewsSpaceEntity_();

    /**
     * Arguments are owner, ordinal, model property id, Java type and name; the true flag and last
     * argument mark id as the id property and give its database name.
     */
    public static final Property<NewsSpaceEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<NewsSpaceEntity> title = new Property<>(__INSTANCE, 1, 2, String.class, "title");
    public static final Property<NewsSpaceEntity> description = new Property<>(__INSTANCE, 2, 3, String.class, "description");
    public static final Property<NewsSpaceEntity> content = new Property<>(__INSTANCE, 3, 4, String.class, "content");
    /**
     * Boxed Boolean fields can be null, and in that case NewsSpaceEntityCursor leaves them out of
     * the write.
     */
    public static final Property<NewsSpaceEntity> isImportant = new Property<>(__INSTANCE, 4, 5, Boolean.class, "isImportant");
    public static final Property<NewsSpaceEntity> isCommentsEnabled = new Property<>(__INSTANCE, 5, 6, Boolean.class, "isCommentsEnabled");
    /**
     * Stored as a long but read and written as a Date through DateConverter. The false flag means
     * it is not the id property, and the next argument is its database name.
     */
    public static final Property<NewsSpaceEntity> publishedAt = new Property<>(__INSTANCE, 6, 7, long.class, "publishedAt", false, "publishedAt", DateConverter.class, Date.class);
    public static final Property<NewsSpaceEntity> deferredTo = new Property<>(__INSTANCE, 7, 8, long.class, "deferredTo", false, "deferredTo", DateConverter.class, Date.class);
    public static final Property<NewsSpaceEntity> isRead = new Property<>(__INSTANCE, 8, 9, Boolean.class, "isRead");
    public static final Property<NewsSpaceEntity> inFavorites = new Property<>(__INSTANCE, 9, 10, Boolean.class, "inFavorites");
    public static final Property<NewsSpaceEntity> commentsCount = new Property<>(__INSTANCE, 10, 11, Long.class, "commentsCount");
    /**
     * Holds the author relation's target id; NewsSpaceEntityCursor fills it from entity.author
     * instead of from a field of its own.
     */
    public static final Property<NewsSpaceEntity> authorId = new Property<>(__INSTANCE, 11, 12, long.class, "authorId", true);

    /**
     * Array position equals ordinal, from 0 to 11.
     */
    @SuppressWarnings("unchecked")
    public static final Property<NewsSpaceEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            title,
            description,
            content,
            isImportant,
            isCommentsEnabled,
            publishedAt,
            deferredTo,
            isRead,
            inFavorites,
            commentsCount,
            authorId
    };

    public static final Property<NewsSpaceEntity> __ID_PROPERTY = id;

    /**
     * To-one relation from a news item to its author, kept through the authorId property. The
     * getter gives the store the object's ToOne holder.
     */
    public final static RelationInfo<NewsSpaceEntity, NewsAuthorSpaceEntity> author = new RelationInfo<>(__INSTANCE, NewsAuthorSpaceEntity_.__INSTANCE,
            authorId, new ToOneGetter<NewsSpaceEntity, NewsAuthorSpaceEntity>() {
        @Override
        public ToOne<NewsAuthorSpaceEntity> getToOne(NewsSpaceEntity entity) {
            return entity.author;
        }
    });

    /**
     * To-many relation to NewsTagSpaceEntity, identified by relation id 1 instead of by a property
     * of this entity. The getter hands the store the object's tags list.
     */
    public final static RelationInfo<NewsSpaceEntity, NewsTagSpaceEntity> tags = new RelationInfo<>(__INSTANCE, NewsTagSpaceEntity_.__INSTANCE,
            new ToManyGetter<NewsSpaceEntity, NewsTagSpaceEntity>() {
        @Override
        public List<NewsTagSpaceEntity> getToMany(NewsSpaceEntity entity) {
            return entity.tags;
        }
    }, 1);

    @Override
    public Class<NewsSpaceEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "NewsSpaceEntity";
    }

    @Override
    public int getEntityId() {
        return 3;
    }

    @Override
    public String getDbName() {
        return "NewsSpaceEntity";
    }

    @Override
    public Property<NewsSpaceEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<NewsSpaceEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<NewsSpaceEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<NewsSpaceEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class NewsSpaceEntityIdGetter implements IdGetter<NewsSpaceEntity> {
        @Override
        public long getId(NewsSpaceEntity object) {
            // Returns the id field as is; the cursor's getId goes through this getter.
            return object.getId();
        }
    }

}
