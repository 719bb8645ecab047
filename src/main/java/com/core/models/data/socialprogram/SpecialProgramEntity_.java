/*
 * Supplies ObjectBox with the metadata for SpecialProgramEntity: three properties (id, name,
 * title), their model ids, the entity name, and the shared id getter and cursor factory. Every
 * EntityInfo method returns one of the static fields, so callers share a single set of objects.
 * SpecialProgramEntityCursor reads name.id and title.id from here when writing.
 */
package com.core.models.data.socialprogram;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "SpecialProgramEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SpecialProgramEntity_ implements EntityInfo<SpecialProgramEntity> {
    public static final Class<SpecialProgramEntity> __ENTITY_CLASS = SpecialProgramEntity.class;
    public static final CursorFactory<SpecialProgramEntity> __CURSOR_FACTORY = new SpecialProgramEntityCursor.Factory();
    static final SpecialProgramEntityIdGetter __ID_GETTER = new SpecialProgramEntityIdGetter();
    /**
     * Must be initialised before the Property fields below, because they are built with __INSTANCE
     * and static fields initialise in source order.
     */
    public static final SpecialProgramEntity_ __INSTANCE = new SpecialProgramEntity_();
    /**
     * Ordinal 0, property id 1, type long, and the true flag marks it as the id property.
     */
    public static final Property<SpecialProgramEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<SpecialProgramEntity> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");
    public static final Property<SpecialProgramEntity> title = new Property<>(__INSTANCE, 2, 3, String.class, "title");
    /**
     * Array order matches the ordinals 0 to 2.
     */
    public static final Property<SpecialProgramEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            title
    };
    public static final Property<SpecialProgramEntity> __ID_PROPERTY = id;

    @Override
    public Class<SpecialProgramEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "SpecialProgramEntity";
    }

    @Override
    public String getDbName() {
        return "SpecialProgramEntity";
    }

    @Override
    public Property<SpecialProgramEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<SpecialProgramEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SpecialProgramEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SpecialProgramEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Fixed entity type id in the store model, returned unchanged on every call.
        return 85;
    }

    /**
     * Returns the entity's own id; the cursor's getId delegates to it.
     */
    static final class SpecialProgramEntityIdGetter implements IdGetter<SpecialProgramEntity> {
        @Override
        public long getId(SpecialProgramEntity object) {
            return object.getId();
        }
    }
}
