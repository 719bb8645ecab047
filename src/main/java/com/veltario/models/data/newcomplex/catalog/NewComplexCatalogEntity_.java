/*
 * Holds the ObjectBox metadata for NewComplexCatalogEntity: the entity class, the id and name
 * properties, the id getter and the cursor factory live in static fields, and the EntityInfo
 * methods return them. NewComplexCatalogEntityCursor reads the name property id from here when
 * writing and uses __INSTANCE as the entity info it passes to its base class.
 */
package com.veltario.models.data.newcomplex.catalog;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox generated meta info for {@link NewComplexCatalogEntity}.
 */
public final class NewComplexCatalogEntity_ implements EntityInfo<NewComplexCatalogEntity> {

    // @formatter:off
    public static final Class<NewComplexCatalogEntity> __ENTITY_CLASS = NewComplexCatalogEntity.class;

    public static final CursorFactory<NewComplexCatalogEntity> __CURSOR_FACTORY = new NewComplexCatalogEntityCursor.Factory();

    static final NewComplexCatalogEntityIdGetter __ID_GETTER = new NewComplexCatalogEntityIdGetter();

    /**
     * Declared ahead of id and name because static fields initialise top to bottom and both
     * properties take __INSTANCE as their owner.
     */
    public final static NewComplexCatalogEntity_ __INSTANCE = new NewComplexCatalogEntity_();

    public final static Property<NewComplexCatalogEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The second argument is the ordinal and the third is the property id, 2, which the cursor
     * copies into __ID_name and sends alongside every non-null name it writes.
     */
    public final static Property<NewComplexCatalogEntity> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    @SuppressWarnings("unchecked")
    public final static Property<NewComplexCatalogEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            name
    };

    public final static Property<NewComplexCatalogEntity> __ID_PROPERTY = id;

    @Override
    public Class<NewComplexCatalogEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<NewComplexCatalogEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<NewComplexCatalogEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<NewComplexCatalogEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "NewComplexCatalogEntity";
    }

    @Override
    public int getEntityId() {
        return 28;
    }

    @Override
    public String getEntityName() {
        return "NewComplexCatalogEntity";
    }

    /**
     * Gives ObjectBox the entity's id through getId; the cursor's own getId goes through this same
     * object.
     */
    static final class NewComplexCatalogEntityIdGetter implements IdGetter<NewComplexCatalogEntity> {
        @Override
        public long getId(NewComplexCatalogEntity object) {
            return object.getId();
        }
    }
    // @formatter:on

    @Override
    public io.objectbox.Property<NewComplexCatalogEntity> getIdProperty() {
        return __ID_PROPERTY;
    }
}
