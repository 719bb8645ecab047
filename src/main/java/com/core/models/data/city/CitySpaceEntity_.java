/*
 * Lists the four stored CitySpaceEntity properties for ObjectBox and supplies the cursor factory
 * and id getter that CitySpaceEntityCursor relies on. ObjectBox reads everything through the
 * EntityInfo methods, each of which returns a constant built at class load. The cursor uses the
 * property ids defined here, so the two classes must change together.
 */
package com.core.models.data.city;

import com.core.models.converters.LatLngConverter;
import com.core.models.data.coordinates.LatLng;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class CitySpaceEntity_ implements EntityInfo<CitySpaceEntity> {

    // Leave initializing properties here, on top, so that they are accessible below!
    public static final Class<CitySpaceEntity> __ENTITY_CLASS = CitySpaceEntity.class;
    /**
     * __INSTANCE must stay above the Property fields, because static initializers run in source
     * order and each property takes __INSTANCE as its owner.
     */
    public static final CursorFactory<CitySpaceEntity> __CURSOR_FACTORY = new CitySpaceEntityCursor.Factory();
    static final CitySpaceEntityIdGetter __ID_GETTER = new CitySpaceEntityIdGetter();
    public static final CitySpaceEntity_ __INSTANCE = new CitySpaceEntity_();

    public static final Property<CitySpaceEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<CitySpaceEntity> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");
    /**
     * countryId is an ordinary long column here. There is no RelationInfo, so ObjectBox sees no
     * link to a country.
     */
    public static final Property<CitySpaceEntity> countryId = new Property<>(__INSTANCE, 2, 3, long.class, "countryId");
    /**
     * The converter named here turns the stored String back into a LatLng, matching the converter
     * the cursor uses on write.
     */
    public static final Property<CitySpaceEntity> latLng = new Property<>(__INSTANCE, 3, 4, String.class, "latLng", false, "latLng", LatLngConverter.class, LatLng.class);

    /**
     * The array order follows ordinals 0 to 3.
     */
    public final static Property<CitySpaceEntity>[] __ALL_PROPERTIES = (Property<CitySpaceEntity>[]) new Property<?>[]{
            id,
            name,
            countryId,
            latLng
    };

    public final static Property<CitySpaceEntity> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    @Override
    public Property<CitySpaceEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<CitySpaceEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CitySpaceEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CitySpaceEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        // Returns the same literal as getEntityName.
        return "CitySpaceEntity";
    }

    @Override
    public Class<CitySpaceEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "CitySpaceEntity";
    }

    @Override
    public int getEntityId() {
        return 79;
    }

    /**
     * Returns the entity's own id. Both the cursor's getId and ObjectBox use this class.
     */
    static final class CitySpaceEntityIdGetter implements IdGetter<CitySpaceEntity> {
        public long getId(CitySpaceEntity object) {
            return object.getId();
        }
    }
}
