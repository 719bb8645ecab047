/*
 * Describes NewsEntity to ObjectBox: its names, ten stored properties with ordinals, ids and
 * types, the id property, an id reader and the cursor factory. NewsEntityCursor copies its
 * property ids from these static fields, and the EntityInfo getters return the same static
 * objects. The date and attachments properties also name the converter that maps their Java value
 * to the stored type.
 */
package com.core.models.data.news;

import com.core.models.converters.DateConverter;
import com.core.models.converters.NewsAttachmentConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;
import java.util.List;

public final class NewsEntity_ implements EntityInfo<NewsEntity> {

    public static final Class<NewsEntity> __ENTITY_CLASS = NewsEntity.class;

    public static final CursorFactory<NewsEntity> __CURSOR_FACTORY = new NewsEntityCursor.Factory();

    static final NewsEntityIdGetter __ID_GETTER = new NewsEntityIdGetter();

     /**
      * Must be set before the Property fields, which each receive it. Java runs static
      * initializers top to bottom, so declaring it later would hand them null.
      */
     public final static NewsEntity_ __INSTANCE = new NewsEntity_();

    /**
     * A primitive long and the only property flagged as id, so __ID_PROPERTY below points at it.
     */
    public final static Property<NewsEntity> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
    public final static Property<NewsEntity> header = new Property<>(__INSTANCE, 1, 2, String.class, "header");
    public final static Property<NewsEntity> text = new Property<>(__INSTANCE, 2, 3, String.class, "text");
    public final static Property<NewsEntity> authorFio = new Property<>(__INSTANCE, 3, 4, String.class, "authorFio");
    public final static Property<NewsEntity> authorAvatar = new Property<>(__INSTANCE, 4, 5, String.class, "authorAvatar");
    public final static Property<NewsEntity> chatAllowed = new Property<>(__INSTANCE, 5, 6, Boolean.TYPE, "chatAllowed");
    /**
     * Stored as a primitive long while the entity holds a Date. The trailing arguments record
     * DateConverter as the converter and Date as the entity-side type.
     */
    public final static Property<NewsEntity> date = new Property<>(__INSTANCE, 6, 7, Long.TYPE, "date", false,"date", DateConverter.class, Date.class);
    public final static Property<NewsEntity> newsReadId = new Property<>(__INSTANCE, 7, 8, Long.TYPE, "newsReadId");
    public final static Property<NewsEntity> commentsLimit = new Property<>(__INSTANCE, 8, 9, Integer.TYPE, "commentsLimit");
    /**
     * Stored as a String but held on the entity as a List, mapped through NewsAttachmentConverter.
     * The cursor calls that same converter when writing.
     */
    public final static Property<NewsEntity> attachments = new Property<>(__INSTANCE, 9, 10, String.class, "attachments", false,"attachments", NewsAttachmentConverter.class, List.class);

    /**
     * Listed in ordinal order, 0 to 9.
     */
    public final static Property<NewsEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            header,
            text,
            authorFio,
            authorAvatar,
            chatAllowed,
            date,
            newsReadId,
            commentsLimit,
            attachments
    };

    public final static Property<NewsEntity> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    @Override
    public Class<NewsEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        // getEntityName and getDbName return the same string, so the entity is stored under its
        // class name.
        return "NewsEntity";
    }

    @Override
    public String getDbName() {
        return "NewsEntity";
    }

    @Override
    public Property<NewsEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<NewsEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<NewsEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<NewsEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Fixed model id of this entity, handed unchanged to the store.
        return 97;
    }

    /**
     * Reads the id through the entity's getter. NewsEntityCursor reaches this same object through
     * __ID_GETTER.
     */
    static final class NewsEntityIdGetter implements IdGetter<NewsEntity> {
        @Override
        public long getId(NewsEntity object) {
            return object.getId();
        }
    }

}
