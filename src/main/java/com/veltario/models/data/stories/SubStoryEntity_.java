/*
 * Describes SubStoryEntity to ObjectBox: ten properties, each with an ordinal, a model property
 * ID, a Java type and a name, plus its ID getter and cursor factory. The library queries these
 * through the EntityInfo methods. SubStoryEntityCursor reads its property IDs and ID getter from
 * the static fields. No relation is declared here; storyId is a plain long property. __INSTANCE
 * comes before the Property fields because each of them takes it as owner during static
 * initialization.
 */
package com.veltario.models.data.stories;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "SubStoryEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SubStoryEntity_ implements EntityInfo<SubStoryEntity> {

    public static final Class<SubStoryEntity> __ENTITY_CLASS = SubStoryEntity.class;

    public static final CursorFactory<SubStoryEntity> __CURSOR_FACTORY = new SubStoryEntityCursor.Factory();

    static final SubStoryEntityIdGetter __ID_GETTER = new SubStoryEntityIdGetter();

    public final static SubStoryEntity_ __INSTANCE = new SubStoryEntity_();

    public final static Property<SubStoryEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<SubStoryEntity> storyId = new Property<>(__INSTANCE, 1, 2, long.class, "storyId");

    /**
     * The ordinal is 2 but the model ID is 11, so code addressing the store must use the id field,
     * not the position in the array.
     */
    public final static Property<SubStoryEntity> eventName = new Property<>(__INSTANCE, 2, 11, String.class, "eventName");

    public final static Property<SubStoryEntity> priority = new Property<>(__INSTANCE, 3, 3, int.class, "priority");

    public final static Property<SubStoryEntity> imageUrl = new Property<>(__INSTANCE, 4, 4, String.class, "imageUrl");

    public final static Property<SubStoryEntity> readMoreUrl = new Property<>(__INSTANCE, 5, 5, String.class, "readMoreUrl");

    public final static Property<SubStoryEntity> title = new Property<>(__INSTANCE, 6, 6, String.class, "title");

    /**
     * This is a primitive boolean, so it is never null, and the cursor always writes it as 1 or 0.
     */
    public final static Property<SubStoryEntity> hasReadMoreButton = new Property<>(__INSTANCE, 7, 7, boolean.class, "hasReadMoreButton");

    public final static Property<SubStoryEntity> text = new Property<>(__INSTANCE, 8, 8, String.class, "text");

    public final static Property<SubStoryEntity> templateNumber = new Property<>(__INSTANCE, 9, 9, int.class, "templateNumber");

    /**
     * Index i holds the property with ordinal i, from id at 0 to templateNumber at 9. Keep this
     * order when adding a property.
     */
    @SuppressWarnings("unchecked")
    public final static Property<SubStoryEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            storyId,
            eventName,
            priority,
            imageUrl,
            readMoreUrl,
            title,
            hasReadMoreButton,
            text,
            templateNumber
    };

    public final static Property<SubStoryEntity> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    @Override
    public Property<SubStoryEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<SubStoryEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SubStoryEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "SubStoryEntity";
    }

    @Override
    public Class<SubStoryEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        // This is the model entity ID for this type, and it is distinct from the 33 that
        // StoryEntity_ returns.
        return 34;
    }

    @Override
    public String getEntityName() {
        return "SubStoryEntity";
    }

    /**
     * Backs every ID lookup in SubStoryEntityCursor through its getId.
     */
    static final class SubStoryEntityIdGetter implements IdGetter<SubStoryEntity> {
        @Override
        public long getId(SubStoryEntity object) {
            return object.getId();
        }
    }

    @Override
    public io.objectbox.Property<SubStoryEntity> getIdProperty() {
        return __ID_PROPERTY;
    }
}
