/*
 * Describes StreetEntity to ObjectBox: its class, names, id and title properties, the id getter
 * and the cursor factory. The store reads these through the EntityInfo methods, while
 * StreetEntityCursor takes the title property id and the id getter straight from the static
 * fields.
 */
package com.core.models.data.street;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties info for {@link StreetEntity}.
 */
public final class StreetEntity_ implements EntityInfo<StreetEntity> {

    public static final Class<StreetEntity> __ENTITY_CLASS = StreetEntity.class;

    public static final CursorFactory<StreetEntity> __CURSOR_FACTORY = new StreetEntityCursor.Factory();
    static final StreetEntityIdGetter __ID_GETTER = new StreetEntityIdGetter();

    /**
     * Must stay above the properties, which take it as their owning entity when built; placed
     * after them they would receive null.
     */
    public final static StreetEntity_ __INSTANCE = new StreetEntity_();

    /**
     * Position 0, first in __ALL_PROPERTIES; __ID_PROPERTY and getIdProperty return this same
     * object.
     */
    public final static Property<StreetEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * StreetEntityCursor reads this property's id to tag the title value it writes.
     */
    public final static Property<StreetEntity> title = new Property<>(__INSTANCE, 1, 2, String.class, "title");

    @SuppressWarnings("unchecked")
    public final static Property<StreetEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            title
    };

    public final static Property<StreetEntity> __ID_PROPERTY = id;

    @Override
    public Class<StreetEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "StreetEntity";
    }

    @Override
    public int getEntityId() {
        return 11;
    }

    @Override
    public io.objectbox.Property<StreetEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<StreetEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<StreetEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<StreetEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        return "StreetEntity";
    }

    static final class StreetEntityIdGetter implements IdGetter<StreetEntity> {

        @Override
        public long getId(StreetEntity object) {
            // StreetEntityCursor.getId delegates here, so the id always comes from the entity
            // itself.
            return object.getId();
        }
    }

}
