/*
 * Describes ReviewTypesReasonEntity to ObjectBox: its class and names, the id, title and name
 * properties, the reviewTypeId property that holds a link, the cursor factory and the id getter.
 * The reviewType RelationInfo ties reviewTypeId to ReviewTypeEntity_ and reads the entity's ToOne
 * field. Through it, the store and queries can follow a reason to its review type. The cursor
 * takes its property ids from the Property fields here.
 */
package com.veltario.models.data.review.reason;

import com.veltario.models.data.review.type.ReviewTypeEntity;
import com.veltario.models.data.review.type.ReviewTypeEntity_;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * ObjectBox - generated metadata about ReviewTypesReasonEntity.
 * Can be used to reference box entity types and their properties in queries and more.
 */
public final class ReviewTypesReasonEntity_ implements EntityInfo<ReviewTypesReasonEntity> {

    public final static Class<ReviewTypesReasonEntity> __ENTITY_CLASS = ReviewTypesReasonEntity.class;
    public final static CursorFactory<ReviewTypesReasonEntity> __CURSOR_FACTORY =
            new com.veltario.models.data.review.reason.ReviewTypesReasonEntityCursor.Factory();

    /**
     * Built before the Property fields, which all take __INSTANCE. Static fields initialize in
     * order, so moving this below them would hand them null.
     */
    static final ReviewTypesReasonEntityIdGetter __ID_GETTER = new ReviewTypesReasonEntityIdGetter();
    public final static ReviewTypesReasonEntity_ __INSTANCE = new ReviewTypesReasonEntity_();
    public final static Property<ReviewTypesReasonEntity> id = new Property<>(__INSTANCE, 0, 1,
            long.class, "id", true, "id");

    public final static Property<ReviewTypesReasonEntity> title = new Property<>(__INSTANCE, 1, 2,
            String.class, "title");

    public final static Property<ReviewTypesReasonEntity> name = new Property<>(__INSTANCE, 2, 3,
            String.class, "name");
    /**
     * Holds the linked ReviewTypeEntity's id as a plain long, with ordinal 3 and property id 4.
     * The cursor fills it from the ToOne's target id.
     */
    public final static Property<ReviewTypesReasonEntity> reviewTypeId = new Property<>(__INSTANCE, 3, 4,
            long.class, "reviewTypeId", true);
    /**
     * In ordinal order 0 to 3. reviewTypeId is listed like any other property even though it backs
     * a relation.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ReviewTypesReasonEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            title,
            name,
            reviewTypeId
    };
    public final static Property<ReviewTypesReasonEntity> __ID_PROPERTY = id;

    @Override
    public Class<ReviewTypesReasonEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "ReviewTypesReasonEntity";
    }

    @Override
    public int getEntityId() {
        // Entity-type id in the store model, the type-level counterpart of the property ids.
        return 30;
    }

    @Override
    public CursorFactory<ReviewTypesReasonEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ReviewTypesReasonEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<ReviewTypesReasonEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        // Same string as getEntityName, so the stored type name equals the entity name.
        return "ReviewTypesReasonEntity";
    }

    /**
     * Link to "reviewType"; backed by property "reviewTypeId".
     */
    public final static RelationInfo<ReviewTypesReasonEntity, ReviewTypeEntity> reviewType
            = new RelationInfo<>(__INSTANCE, ReviewTypeEntity_.__INSTANCE, reviewTypeId,
            new ToOneGetter<ReviewTypesReasonEntity, ReviewTypeEntity>() {
                @Override
                public ToOne<ReviewTypeEntity> getToOne(ReviewTypesReasonEntity entity) {
                    return entity.reviewType;
                }
            });

    /**
     * Reads ids through getId. The cursor's getId reaches this through __ID_GETTER.
     */
    static final class ReviewTypesReasonEntityIdGetter implements IdGetter<ReviewTypesReasonEntity> {
        @Override
        public long getId(ReviewTypesReasonEntity object) {
            return object.getId();
        }
    }

    @Override
    public io.objectbox.Property<ReviewTypesReasonEntity> getIdProperty() {
        return __ID_PROPERTY;
    }
}
