/*
 * Writes a CityEntity to ObjectBox as a single record and returns the id the store assigns. put
 * first stores the related country when its ToOne holds an unsaved target. It then converts the
 * coordinates with LatLngConverter and packs the title, the coordinates string, the country id and
 * three flags into one collect313311 call. Finally it writes the id back into the entity and gives
 * the entity the store. Property ids come from CityEntity_, so this cursor and that class must
 * change together.
 */
package com.core.models.data.city;

import com.core.models.converters.LatLngConverter;
import com.core.models.data.coordinates.LatLng;
import com.core.models.data.country.CountryEntity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for "CityEntity"
 */
public final class CityEntityCursor extends Cursor<CityEntity> {
    /**
     * Each property id is read once from CityEntity_ when the class loads, so put never looks it
     * up again.
     */
    private static final CityEntity_.CityEntityIdGetter ID_GETTER = CityEntity_.__ID_GETTER;
    private static final int __ID_title = CityEntity_.title.id;
    private static final int __ID_coordinates = CityEntity_.coordinates.id;
    private static final int __ID_haveOffice = CityEntity_.haveOffice.id;
    private static final int __ID_haveSite = CityEntity_.haveSite.id;
    private static final int __ID_isOpeningSoon = CityEntity_.isOpeningSoon.id;
    private static final int __ID_countryId = CityEntity_.countryId.id;

    /**
     * One converter per cursor; it turns a LatLng into the String that is stored in the
     * coordinates column.
     */
    private final LatLngConverter coordinatesConverter = new LatLngConverter();

    public CityEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CityEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(CityEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(CityEntity entity) {
        {
            // handle @ToOne relation properties
            ToOne<CountryEntity> country = entity.country;
            // Storing the target first gives it an id, so getTargetId below has a real country id
            // to write. The try block closes the target cursor even when that put throws.
            if (country != null && country.internalRequiresPutTarget()) {
                try (Cursor<CountryEntity> targetCursor =
                             getRelationTargetCursor(CountryEntity.class)) {
                    country.internalPutTarget(targetCursor);
                }
            }
        }

        String titleValue = entity.getTitle();
        // A property id of 0 marks an unused slot, so a null title is left out of the write rather
        // than stored.
        int titleId = titleValue != null ? __ID_title : 0;
        LatLng newLatLng = entity.getCoordinates();
        int newLatLngId = newLatLng != null ? __ID_coordinates : 0;
        // Conversion runs only for non-null coordinates, so the converter never sees null. For
        // example, null coordinates give id 0 and value null, exactly like an unused slot.
        String newLatLngValue = newLatLngId != 0 ? coordinatesConverter.convertToDatabaseValue(newLatLng) : null;

        // Passing the entity's current id lets the store update an existing record. Booleans go in
        // as longs, so haveOffice true is written as 1 and false as 0. The trailing zero pairs
        // fill slots this entity has no field for.
        long id = collect313311(
                this.cursor, entity.getId(), 3,
                titleId, titleValue,
                newLatLngId, newLatLngValue,
                0, null,
                0, null,
                __ID_countryId, entity.country.getTargetId(),
                __ID_haveOffice, entity.getHaveOffice() ? 1 : 0,
                __ID_haveSite, entity.getHaveSite() ? 1 : 0,
                __ID_isOpeningSoon, entity.isOpeningSoon() ? 1 : 0,
                0, 0, 0, 0, 0, 0, 0, 0
        );
        // Writing the id back means a later put of the same object targets the same record.
        entity.setId(id);

        attachEntity(entity);
        return id;
    }

    // Gives the entity access to the store so its relations can be resolved
    private void attachEntity(CityEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * CityEntity_ creates this once and uses it to build a cursor for each transaction handle.
     */
    static final class Factory implements CursorFactory<CityEntity> {
        @Override
        public Cursor<CityEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CityEntityCursor(tx, cursor, boxStore);
        }
    }
}
