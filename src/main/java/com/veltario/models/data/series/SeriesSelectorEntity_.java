/*
 * Describes the stored series-selector entity to ObjectBox: its class, store name, entity id 17,
 * and two properties, the id and a title string. The single __INSTANCE ties each Property to this
 * metadata. The cursor factory, id getter and id property returned here are what a box uses to
 * write objects and read their ids.
 */
package com.veltario.models.data.series;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "SeriesSelectorEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SeriesSelectorEntity_ implements EntityInfo<SeriesSelectorEntity> {

    public final static Class<SeriesSelectorEntity> __ENTITY_CLASS = SeriesSelectorEntity.class;

    public static final CursorFactory<SeriesSelectorEntity> __CURSOR_FACTORY = new SeriesSelectorEntityCursor.Factory();

    static final SeriesSelectorEntityIdGetter __ID_GETTER = new SeriesSelectorEntityIdGetter();

    /**
     * Must be initialized before id and title, since static fields run in declaration order and a
     * Property built earlier would hold a null owner.
     */
    public static final SeriesSelectorEntity_ __INSTANCE = new SeriesSelectorEntity_();

    public static final Property<SeriesSelectorEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal 1 and id 2, without the id flag; the cursor skips a null title rather than storing
     * it.
     */
    public static final Property<SeriesSelectorEntity> title = new Property<>(__INSTANCE, 1, 2, String.class, "title");

    public static final Property<SeriesSelectorEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            title
    };

    public final static Property<SeriesSelectorEntity> __ID_PROPERTY = id;

    @Override
    public Property<SeriesSelectorEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<SeriesSelectorEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SeriesSelectorEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "SeriesSelectorEntity";
    }

    @Override
    public Class<SeriesSelectorEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "SeriesSelectorEntity";
    }

    @Override
    public int getEntityId() {
        return 17;
    }

    static final class SeriesSelectorEntityIdGetter implements IdGetter<SeriesSelectorEntity> {
        @Override
        public long getId(SeriesSelectorEntity object) {
            return object.getId();
        }
    }

    @Override
    public io.objectbox.Property<SeriesSelectorEntity> getIdProperty() {
        return __ID_PROPERTY;
    }
}
