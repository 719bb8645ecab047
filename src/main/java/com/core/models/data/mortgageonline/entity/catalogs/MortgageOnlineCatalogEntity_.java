/*
 * Describes MortgageOnlineCatalogEntity to ObjectBox: an id and one values property. The values
 * property is a List of MortgageOnlineCatalogField held in the database as a String through
 * MortgageOnlineCatalogFieldConverter. The static constants are built when the class loads and the
 * EntityInfo methods just return them. The cursor factory comes from
 * MortgageOnlineCatalogEntityCursor, and the id getter reads getId.
 */
package com.core.models.data.mortgageonline.entity.catalogs;

import com.core.models.converters.MortgageOnlineCatalogFieldConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Properties for entity "MortgageOnlineCatalogEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class MortgageOnlineCatalogEntity_ implements EntityInfo<MortgageOnlineCatalogEntity> {

    public static final Class<MortgageOnlineCatalogEntity> __ENTITY_CLASS = MortgageOnlineCatalogEntity.class;
    public static final CursorFactory<MortgageOnlineCatalogEntity> __CURSOR_FACTORY = new MortgageOnlineCatalogEntityCursor.Factory();
    static final MortgageOnlineCatalogEntityIdGetter __ID_GETTER = new MortgageOnlineCatalogEntityIdGetter();
    /**
     * Must stay ahead of the Property constants, which take __INSTANCE in their constructors and
     * would otherwise receive null.
     */
    public final static MortgageOnlineCatalogEntity_ __INSTANCE = new MortgageOnlineCatalogEntity_();

    public final static Property<MortgageOnlineCatalogEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Stored as String and held on the entity as a List; MortgageOnlineCatalogFieldConverter
     * converts between the two.
     */
    public final static Property<MortgageOnlineCatalogEntity> values = new Property<>(__INSTANCE, 1, 2, String.class, "values", false, "values", MortgageOnlineCatalogFieldConverter.class, List.class);

    @SuppressWarnings("unchecked")
    public final static Property<MortgageOnlineCatalogEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
        values
    };
    public final static Property<MortgageOnlineCatalogEntity> __ID_PROPERTY = id;

    @Override
    public Class<MortgageOnlineCatalogEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "MortgageOnlineCatalogEntity";
    }

    @Override
    public String getDbName() {
        return "MortgageOnlineCatalogEntity";
    }

    @Override
    public Property<MortgageOnlineCatalogEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<MortgageOnlineCatalogEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MortgageOnlineCatalogEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MortgageOnlineCatalogEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return 72;
    }

    /**
     * The cursor uses this through __ID_GETTER to read an object's id straight from getId.
     */
    static final class MortgageOnlineCatalogEntityIdGetter implements IdGetter<MortgageOnlineCatalogEntity> {
        @Override
        public long getId(MortgageOnlineCatalogEntity object) {
            return object.getId();
        }
    }
}
