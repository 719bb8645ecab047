/*
 * Describes the MetroStationEntity type to ObjectBox: its class, name, numeric entity id, four
 * properties with their ids, the id property, the id reader and the cursor factory. The Property
 * constants serve query building and the cursor's property-id lookups. getAllProperties,
 * getIdGetter and getCursorFactory hand the shared static objects to the store.
 */
package com.core.models.data.metro;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "MetroStationEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class MetroStationEntity_ implements EntityInfo<MetroStationEntity> {

    public static final Class<MetroStationEntity> __ENTITY_CLASS = MetroStationEntity.class;
    public static final CursorFactory<MetroStationEntity> __CURSOR_FACTORY = new MetroStationEntityCursor.Factory();
    static final MetroStationEntityIdGetter __ID_GETTER = new MetroStationEntityIdGetter();
    /**
     * Must stay above the Property fields, because each is built with __INSTANCE and Java
     * initialises static fields in textual order; declared lower, it would still be null when they
     * are created.
     */
    public final static MetroStationEntity_ __INSTANCE = new MetroStationEntity_();

    /**
     * Arguments are the owning entity info, the position in __ALL_PROPERTIES, the property id, the
     * Java type and the name; the trailing true marks id as the id property, stored under the name
     * id.
     */
    public static final Property<MetroStationEntity> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<MetroStationEntity> subwayLineId =
            new Property<>(__INSTANCE, 1, 2, long.class, "subwayLineId");
    public static final Property<MetroStationEntity> name =
            new Property<>(__INSTANCE, 2, 3, String.class, "name");
    public static final Property<MetroStationEntity> cityId =
            new Property<>(__INSTANCE, 3, 4, long.class, "cityId");
    /**
     * Entries follow the ordinal each Property was given, 0 to 3.
     */
    public static final Property<MetroStationEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            subwayLineId,
            name,
            cityId
    };
    public static final Property<MetroStationEntity> __ID_PROPERTY = id;

    @Override
    public Class<MetroStationEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "MetroStationEntity";
    }

    @Override
    public String getDbName() {
        return "MetroStationEntity";
    }

    @Override
    public int getEntityId() {
        return 16;
    }

    @Override
    public Property<MetroStationEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<MetroStationEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MetroStationEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MetroStationEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }


    /**
     * Reads the id straight from the entity's getter; the cursor uses the same instance through
     * ID_GETTER.
     */
    static final class MetroStationEntityIdGetter implements IdGetter<MetroStationEntity> {
        @Override
        public long getId(MetroStationEntity object) {
            return object.getId();
        }
    }

}
