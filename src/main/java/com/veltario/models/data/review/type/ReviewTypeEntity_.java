/*
 * Describes the stored review-type entity to ObjectBox: its class, store name, entity id, and
 * three properties (id, title, name), plus the factory and id getter the store uses to build
 * cursors and read ids. One shared __INSTANCE is passed into every Property and returned through
 * the EntityInfo methods, so queries and cursors all refer to the same metadata.
 */
package com.veltario.models.data.review.type;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ReviewTypeEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ReviewTypeEntity_ implements EntityInfo<ReviewTypeEntity> {

    public final static Class<ReviewTypeEntity> __ENTITY_CLASS = ReviewTypeEntity.class;

    public static final CursorFactory<ReviewTypeEntity> __CURSOR_FACTORY = new ReviewTypeEntityCursor.Factory();

    static final ReviewTypeEntityIdGetter __ID_GETTER = new ReviewTypeEntityIdGetter();

    /**
     * Must stay above the Property fields, because static fields initialize in text order and a
     * Property declared earlier would capture a null owner.
     */
    public static final ReviewTypeEntity_ __INSTANCE = new ReviewTypeEntity_();

    /**
     * The arguments are the owner, ordinal 0, property id 1, the type, the name, the id flag true,
     * and the store name; each ordinal matches its position in __ALL_PROPERTIES.
     */
    public static final Property<ReviewTypeEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<ReviewTypeEntity> title = new Property<>(__INSTANCE, 1, 2, String.class, "title");

    public static final Property<ReviewTypeEntity> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

    public static final Property<ReviewTypeEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            title,
            name
    };

    public final static Property<ReviewTypeEntity> __ID_PROPERTY = id;

    @Override
    public Property<ReviewTypeEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<ReviewTypeEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ReviewTypeEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "ReviewTypeEntity";
    }

    @Override
    public Class<ReviewTypeEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "ReviewTypeEntity";
    }

    @Override
    public int getEntityId() {
        return 29;
    }

    static final class ReviewTypeEntityIdGetter implements IdGetter<ReviewTypeEntity> {
        @Override
        public long getId(ReviewTypeEntity object) {
            return object.getId();
        }
    }

    @Override
    public io.objectbox.Property<ReviewTypeEntity> getIdProperty() {
        return __ID_PROPERTY;
    }
}
