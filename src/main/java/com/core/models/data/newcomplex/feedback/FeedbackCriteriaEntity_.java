/*
 * Describes FeedbackCriteriaEntity to ObjectBox: its name, each stored property with its ordinal,
 * id and Java type, which property is the id, how to read an id from an object, and which factory
 * builds its cursor. FeedbackCriteriaEntityCursor reads its property ids from the static Property
 * fields here. The EntityInfo getters hand those same static objects to the store.
 */
package com.core.models.data.newcomplex.feedback;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox metadata implementation for entity "FeedbackCriteriaEntity".
 *
 * @see FeedbackCriteriaEntity
 */
public final class FeedbackCriteriaEntity_ implements EntityInfo<FeedbackCriteriaEntity> {

    public static final Class<FeedbackCriteriaEntity> __ENTITY_CLASS = FeedbackCriteriaEntity.class;

    public static final CursorFactory<FeedbackCriteriaEntity> __CURSOR_FACTORY = new FeedbackCriteriaEntityCursor.Factory();

    static final FeedbackCriteriaEntityIdGetter __ID_GETTER = new FeedbackCriteriaEntityIdGetter();

     /**
      * Must be created before the Property fields below. Java runs static initializers in order
      * and each Property receives __INSTANCE, so declaring this after them would pass them null.
      */
     public final static FeedbackCriteriaEntity_ __INSTANCE = new FeedbackCriteriaEntity_();

    /**
     * The arguments are owner, ordinal, property id, Java type, name, id flag and database name.
     * The id is a primitive long, so it cannot be null.
     */
    public final static Property<FeedbackCriteriaEntity> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
    /**
     * maxScore and entityTypeId use the boxed Long class, so they may be null, and the cursor
     * skips them when they are.
     */
    public final static Property<FeedbackCriteriaEntity> maxScore = new Property<>(__INSTANCE, 1, 2, Long.class, "maxScore");
    public final static Property<FeedbackCriteriaEntity> titleCriteria = new Property<>(__INSTANCE, 2, 3, String.class, "titleCriteria");
    public final static Property<FeedbackCriteriaEntity> entityTypeId = new Property<>(__INSTANCE, 3, 4, Long.class, "entityTypeId");
    public final static Property<FeedbackCriteriaEntity> description = new Property<>(__INSTANCE, 4, 5, String.class, "description");

    /**
     * Entries follow the ordinals 0 to 4 of the fields above.
     */
    public final static Property<FeedbackCriteriaEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            maxScore,
            titleCriteria,
            entityTypeId,
            description
    };

    public final static Property<FeedbackCriteriaEntity> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    @Override
    public Class<FeedbackCriteriaEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "FeedbackCriteriaEntity";
    }

    @Override
    public String getDbName() {
        return "FeedbackCriteriaEntity";
    }

    @Override
    public Property<FeedbackCriteriaEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<FeedbackCriteriaEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<FeedbackCriteriaEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<FeedbackCriteriaEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Fixed model id of this entity, returned unchanged to the store.
        return 23;
    }

    /**
     * Reads the id straight from the entity's getter. FeedbackCriteriaEntityCursor uses this same
     * object through __ID_GETTER.
     */
    static final class FeedbackCriteriaEntityIdGetter implements IdGetter<FeedbackCriteriaEntity> {
        @Override
        public long getId(FeedbackCriteriaEntity object) {
            return object.getId();
        }
    }


}
