/*
 * Describes the CityEntity schema to ObjectBox: one Property per stored field, the id getter, the
 * cursor factory and the relation from a city to its country. ObjectBox reads all of this through
 * the EntityInfo methods, which return constants built when the class loads. CityEntityCursor
 * reads its property ids here, so the ordinals, ids and types must match what that cursor packs.
 * The country relation ties the countryId property to the ToOne field on each entity.
 */
package com.core.models.data.city;

import com.core.models.converters.LatLngConverter;
import com.core.models.data.coordinates.LatLng;
import com.core.models.data.country.CountryEntity;
import com.core.models.data.country.CountryEntity_;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class CityEntity_ implements EntityInfo<CityEntity> {

    // Leave initializing properties here, on top, so that they are accessible below!
    public static final Class<CityEntity> __ENTITY_CLASS = CityEntity.class;
    /**
     * Java runs static initializers in source order, so __INSTANCE is assigned before the Property
     * fields below pass it in. Moving it lower would hand them null.
     */
    public static final CursorFactory<CityEntity> __CURSOR_FACTORY = new CityEntityCursor.Factory();
    static final CityEntityIdGetter __ID_GETTER = new CityEntityIdGetter();
    public static final CityEntity_ __INSTANCE = new CityEntity_();

    /**
     * The second argument is the ordinal, meaning the position in __ALL_PROPERTIES, and the third
     * is the property id that the cursor writes. For example, haveOffice has ordinal 3 but id 5,
     * so the two must not be swapped.
     */
    public static final Property<CityEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<CityEntity> title = new Property<>(__INSTANCE, 1, 2, String.class, "title");
    /**
     * The value is stored as a String but exposed as a LatLng. The converter named here is the
     * same class the cursor uses when writing.
     */
    public static final Property<CityEntity> coordinates = new Property<>(__INSTANCE, 2, 3, String.class, "coordinates", false, "coordinates", LatLngConverter.class, LatLng.class);
    public static final Property<CityEntity> haveOffice = new Property<>(__INSTANCE, 3, 5, boolean.class, "haveOffice");
    public static final Property<CityEntity> haveSite = new Property<>(__INSTANCE, 4, 6, boolean.class, "haveSite");
    public static final Property<CityEntity> isOpeningSoon = new Property<>(__INSTANCE, 5, 7, boolean.class, "isOpeningSoon");
    public final static Property<CityEntity> countryId = new Property<>(__INSTANCE, 6, 8, long.class, "countryId", true);

    /**
     * The order follows ordinals 0 to 6. Adding a property means extending both this array and the
     * cursor's put.
     */
    public final static Property<CityEntity>[] __ALL_PROPERTIES = (Property<CityEntity>[]) new Property<?>[]{
            id,
            title,
            coordinates,
            haveOffice,
            haveSite,
            isOpeningSoon,
            countryId
    };

    public final static Property<CityEntity> __ID_PROPERTY = id;
    /**
     * Links countryId to the CountryEntity metadata. The getter hands ObjectBox the entity's own
     * ToOne, so ObjectBox can read or set the target id there.
     */
    public final static RelationInfo<CityEntity, CountryEntity> country =
            new RelationInfo<>(__INSTANCE, CountryEntity_.__INSTANCE, countryId, new ToOneGetter<CityEntity, CountryEntity>() {
                @Override
                public ToOne<CountryEntity> getToOne(CityEntity entity) {
                    return entity.country;
                }
            });

    @SuppressWarnings("unchecked")
    @Override
    public Property<CityEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<CityEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CityEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CityEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "CityEntity";
    }

    @Override
    public Class<CityEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "CityEntity";
    }

    @Override
    public int getEntityId() {
        // This constant is returned unchanged on every call. CitySpaceEntity_ and
        // SearchCitySpaceEntity_ return different values.
        return 8;
    }

    /**
     * Reads the id straight from the entity. Both the cursor's getId and ObjectBox, through
     * getIdGetter, go through this class.
     */
    static final class CityEntityIdGetter implements IdGetter<CityEntity> {
        public long getId(CityEntity object) {
            return object.getId();
        }
    }
}
