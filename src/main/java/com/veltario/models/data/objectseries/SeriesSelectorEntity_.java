/*
 * Describes the SeriesSelectorEntity type to ObjectBox: its class, name, entity ID, and two
 * properties (id as the key, then title). It also supplies the helpers for reading IDs and
 * creating cursors. All members are static singletons shared by every caller, and the cursor reads
 * title's property ID and the ID getter from here when it writes an entity.
 */
package com.veltario.models.data.objectseries;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox generated properties. Can be used for QueryBuilder and for referencing DB names.
 */
public final class SeriesSelectorEntity_ implements EntityInfo<SeriesSelectorEntity> {

    public static final Class<SeriesSelectorEntity> __ENTITY_CLASS = SeriesSelectorEntity.class;

    /**
     * Builds a SeriesSelectorEntityCursor for each transaction and native cursor handle that
     * ObjectBox passes in.
     */
    public static final CursorFactory<SeriesSelectorEntity> __CURSOR_FACTORY = new SeriesSelectorEntityCursor.Factory();

    static final SeriesSelectorEntityIdGetter __ID_GETTER = new SeriesSelectorEntityIdGetter();

    /**
     * This must be initialized before id and title. Static fields initialize in textual order, so
     * moving it below them would pass null into their Property constructors.
     */
    public final static SeriesSelectorEntity_ __INSTANCE = new SeriesSelectorEntity_();

    public final static Property<SeriesSelectorEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Property ID 2 is the value the cursor's put sends with the title. A null title is sent with
     * 0 in its place.
     */
    public final static Property<SeriesSelectorEntity> title = new Property<>(__INSTANCE, 1, 2, String.class, "title");

    /**
     * The array order follows the ordinals given to the properties, 0 for id and 1 for title.
     */
    @SuppressWarnings("unchecked")
    public final static Property<SeriesSelectorEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            title
    };

    public final static Property<SeriesSelectorEntity> __ID_PROPERTY = id;

    @Override
    public Class<SeriesSelectorEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "SeriesSelectorEntity";
    }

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
    public int getEntityId() {
        return 17;
    }

    /**
     * The cursor's getId delegates to this getter. After put, the cursor stores the assigned ID
     * with setId, so this getter then returns the stored ID.
     */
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
