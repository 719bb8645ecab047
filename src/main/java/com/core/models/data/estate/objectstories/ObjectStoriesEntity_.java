/*
 * Describes ObjectStoriesEntity to ObjectBox: its class, twelve properties, ID property, ID getter
 * and cursor factory, all built once in the static block. The cursor reads its property ids from
 * the Property fields here. Three properties carry converter classes that map info and the two
 * dates to storable types.
 */
package com.core.models.data.estate.objectstories;

import com.core.models.converters.DateConverter;
import com.core.models.converters.ObjectStoriesInfoConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "ObjectStoriesEntity".
 */
public final class ObjectStoriesEntity_ implements EntityInfo<ObjectStoriesEntity> {

    public static final Class<ObjectStoriesEntity> __ENTITY_CLASS;

    public static final CursorFactory<ObjectStoriesEntity> __CURSOR_FACTORY;
    static final ObjectStoriesEntityIdGetter __ID_GETTER;

    public final static ObjectStoriesEntity_ __INSTANCE;

    public final static Property<ObjectStoriesEntity> id;
    public final static Property<ObjectStoriesEntity> idStory;
    public final static Property<ObjectStoriesEntity> videoLink;
    public final static Property<ObjectStoriesEntity> previewImageLink;
    public final static Property<ObjectStoriesEntity> info;
    public final static Property<ObjectStoriesEntity> uploaderId;
    public final static Property<ObjectStoriesEntity> createdAt;
    public final static Property<ObjectStoriesEntity> updatedAt;
    public final static Property<ObjectStoriesEntity> viewedCounter;
    public final static Property<ObjectStoriesEntity> userFio;
    public final static Property<ObjectStoriesEntity> userPhoto;
    public final static Property<ObjectStoriesEntity> storiesContentTypeId;
    public final static Property<ObjectStoriesEntity>[] __ALL_PROPERTIES;

    @Override
    public Class<ObjectStoriesEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<ObjectStoriesEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<ObjectStoriesEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ObjectStoriesEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ObjectStoriesEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "ObjectStoriesEntity";
    }

    @Override
    public int getEntityId() {
        // Identifies this entity type within the store's model.
        return 111;
    }

    @Override
    public String getEntityName() {
        return "ObjectStoriesEntity";
    }

    static {
        __ENTITY_CLASS = ObjectStoriesEntity.class;
        __CURSOR_FACTORY = new ObjectStoriesEntityCursor.Factory();
        __ID_GETTER = new ObjectStoriesEntityIdGetter();
        // __INSTANCE is created before the Property objects, because each one takes it as its
        // owning entity.
        __INSTANCE = new ObjectStoriesEntity_();
        // The arguments are the entity info, the ordinal (the index in __ALL_PROPERTIES), the
        // property id, the stored type and the name. The true flag marks this as the ID property.
        id = new Property<>(__INSTANCE, 0, 1, long.class, "id",
                true, "id");
        idStory = new Property<>(__INSTANCE, 1, 2, String.class,
                "idStory");
        videoLink = new Property<>(__INSTANCE, 2, 3, String.class,
                "videoLink");
        previewImageLink = new Property<>(__INSTANCE, 3, 4, String.class,
                "previewImageLink");
        // The longer form adds an ID flag, the database name, the converter class and the
        // entity-side type: info is stored as a String but held as ObjectStoriesInfo.
        info = new Property<>(__INSTANCE, 4, 5, String.class, "info",
                false, "info", ObjectStoriesInfoConverter.class, ObjectStoriesInfo.class);
        uploaderId = new Property<>(__INSTANCE, 5, 6, long.class, "uploaderId");
        // Ordinals and property ids diverge from here: createdAt has ordinal 6 but property id 8,
        // so the two numbers cannot be assumed equal. No property in this list has id 7.
        createdAt = new Property<>(__INSTANCE, 6, 8, long.class, "createdAt",
                false, "createdAt", DateConverter.class, Date.class);
        // Like createdAt, this is stored as a long and held as a Date through DateConverter.
        updatedAt = new Property<>(__INSTANCE, 7, 9, long.class, "updatedAt",
                false, "updatedAt", DateConverter.class, Date.class);
        viewedCounter = new Property<>(__INSTANCE, 8, 10, String.class,
                "viewedCounter");
        userFio = new Property<>(__INSTANCE, 9, 11, String.class,
                "userFio");
        userPhoto = new Property<>(__INSTANCE, 10, 12, String.class,
                "userPhoto");
        // Declared as Integer so the value may be null; the cursor then leaves it out of the
        // write.
        storiesContentTypeId = new Property<>(__INSTANCE, 11, 13, Integer.class,
                "storiesContentTypeId");
        // The properties are listed in ordinal order, which getAllProperties returns as is.
        __ALL_PROPERTIES = new Property[] {id, idStory, videoLink, previewImageLink, info, uploaderId, createdAt, updatedAt, viewedCounter, userFio, userPhoto, storiesContentTypeId};
        // This is legal although __ID_PROPERTY is declared below, because Java permits assigning a
        // static final field by simple name in an earlier static block.
        __ID_PROPERTY = id;
    }

    public final static Property<ObjectStoriesEntity> __ID_PROPERTY;
    
    static final class ObjectStoriesEntityIdGetter implements IdGetter<ObjectStoriesEntity> {
        @Override
        public long getId(ObjectStoriesEntity object) {
            return object.getId();
        }
    }
}
