/*
 * Writes a CitySpaceEntity as one ObjectBox record. put packs the name, the LatLng converted to a
 * String and the country id into a collect313311 call, then writes the returned id back. Unlike
 * CityEntityCursor, countryId here is a plain long with no relation, so nothing else is stored
 * first and the entity is not given the store.
 */
package com.core.models.data.city;

import com.core.models.converters.LatLngConverter;
import com.core.models.data.coordinates.LatLng;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "CitySpaceEntity"
 */
public final class CitySpaceEntityCursor extends Cursor<CitySpaceEntity> {
    private static final CitySpaceEntity_.CitySpaceEntityIdGetter ID_GETTER = CitySpaceEntity_.__ID_GETTER;
    private static final int __ID_name = CitySpaceEntity_.name.id;
    private static final int __ID_countryId = CitySpaceEntity_.countryId.id;
    private static final int __ID_latLng = CitySpaceEntity_.latLng.id;

    private final LatLngConverter latLngConverter = new LatLngConverter();

    public CitySpaceEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CitySpaceEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(CitySpaceEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(CitySpaceEntity entity) {
        String nameValue = entity.getName();
        // A null name or location gets id 0 and is left out of the write. Conversion runs only for
        // a non-null LatLng.
        int nameId = nameValue != null ? __ID_name : 0;
        LatLng newLatLng = entity.getLatLng();
        int newLatLngId = newLatLng != null ? __ID_latLng : 0;
        String newLatLngValue = newLatLngId != 0 ? latLngConverter.convertToDatabaseValue(newLatLng) : null;
        // countryId is written as given, including 0. The remaining zero pairs fill slots this
        // entity has no field for.
        long id = collect313311(
                this.cursor, entity.getId(), 3,
                nameId, nameValue,
                newLatLngId, newLatLngValue,
                0, null,
                0, null,
                __ID_countryId, entity.getCountryId(),
                0, 0,
                0, 0,
                0, 0,
                0, 0, 0, 0, 0, 0, 0, 0
        );
        // Writing the id back ties the object to its stored record for later puts.
        entity.setId(id);

        return id;
    }

    /**
     * CitySpaceEntity_ holds the single instance and uses it to build a cursor for each
     * transaction handle.
     */
    static final class Factory implements CursorFactory<CitySpaceEntity> {
        @Override
        public Cursor<CitySpaceEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CitySpaceEntityCursor(tx, cursor, boxStore);
        }
    }
}
