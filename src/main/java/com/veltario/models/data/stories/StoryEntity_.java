/*
 * Describes the StoryEntity model to ObjectBox: its properties with ordinals, model IDs, Java
 * types and names, plus its ID getter, its cursor factory and its to-many relation to
 * SubStoryEntity. The library reads these static singletons through the EntityInfo methods.
 * StoryEntityCursor takes its property IDs and ID getter straight from these fields. Static fields
 * initialize in order, so __INSTANCE is created before the Property and RelationInfo fields that
 * take it as their owner.
 */
package com.veltario.models.data.stories;

import com.core.models.converters.DateConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.Date;
import java.util.List;

/**
 * Properties for entity "StoryEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class StoryEntity_ implements EntityInfo<StoryEntity> {

    public static final Class<StoryEntity> __ENTITY_CLASS = StoryEntity.class;

    public static final CursorFactory<StoryEntity> __CURSOR_FACTORY = new StoryEntityCursor.Factory();

    /**
     * Shared with StoryEntityCursor, whose getId delegates to it.
     */
    static final StoryEntityIdGetter __ID_GETTER = new StoryEntityIdGetter();

    public final static StoryEntity_ __INSTANCE = new StoryEntity_();

    /**
     * The arguments are ordinal, model property ID, Java type and name. true flags the ID
     * property, and the last string is its database name. Cursors pass the second number to the
     * native store, not the ordinal.
     */
    public final static Property<StoryEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<StoryEntity> isViewed = new Property<>(__INSTANCE, 1, 7, boolean.class, "isViewed");

    public final static Property<StoryEntity> previewImageUrl = new Property<>(__INSTANCE, 2, 2, String.class, "previewImageUrl");

    public final static Property<StoryEntity> previewText = new Property<>(__INSTANCE, 3, 3, String.class, "previewText");

    /**
     * Declared as Boolean, so it may be null. StoryEntityCursor then omits it instead of writing
     * false.
     */
    public final static Property<StoryEntity> isShowingOnRelease = new Property<>(__INSTANCE, 4, 4, Boolean.class, "isShowingOnRelease");

    /**
     * Stored as a long but typed Date on the entity. The trailing arguments name DateConverter and
     * Date, and the cursor uses that converter to turn each non-null Date into the stored long.
     */
    public final static Property<StoryEntity> startDate = new Property<>(__INSTANCE, 5, 5, long.class, "startDate", false, "startDate", DateConverter.class, Date.class);

    public final static Property<StoryEntity> endDate = new Property<>(__INSTANCE, 6, 6, long.class, "endDate", false, "endDate", DateConverter.class, Date.class);

    /**
     * Entries stay in ordinal order, so index 0 through 6 matches each property's first
     * constructor argument. Keep it that way when adding a property.
     */
    @SuppressWarnings("unchecked")
    public final static Property<StoryEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            isViewed,
            previewImageUrl,
            previewText,
            isShowingOnRelease,
            startDate,
            endDate
    };

    public final static Property<StoryEntity> __ID_PROPERTY = id;

    /**
     * The anonymous getter gives the library direct access to the entity's subStories list.
     * StoryEntityCursor.put hands the same list to checkApplyToManyToDb.
     */
    public final static RelationInfo<StoryEntity, SubStoryEntity> subStories = new RelationInfo<>(__INSTANCE, SubStoryEntity_.__INSTANCE,
            new ToManyGetter<StoryEntity, SubStoryEntity>() {
                @Override
                public List<SubStoryEntity> getToMany(StoryEntity entity) {
                    return entity.subStories;
                }
            },
            4);

    @SuppressWarnings("unchecked")
    @Override
    public Property<StoryEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<StoryEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<StoryEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "StoryEntity";
    }

    @Override
    public Class<StoryEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return 33;
    }

    @Override
    public String getEntityName() {
        return "StoryEntity";
    }

    /**
     * Reads the ID through getId and backs every ID lookup made by StoryEntityCursor.
     */
    static final class StoryEntityIdGetter implements IdGetter<StoryEntity> {
        @Override
        public long getId(StoryEntity object) {
            return object.getId();
        }
    }

    @Override
    public io.objectbox.Property<StoryEntity> getIdProperty() {
        return __ID_PROPERTY;
    }
}
