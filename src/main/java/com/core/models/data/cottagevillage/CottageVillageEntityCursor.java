/*
 * Writes CottageVillageEntity objects into the ObjectBox store, with one cursor per transaction.
 * CottageVillageEntity_ hands out the Factory below as __CURSOR_FACTORY, and the cursor copies its
 * property ids from that same metadata class into static constants. put first saves a pending
 * specialist target. It then sends the entity's fields to native code in six collect calls,
 * turning coordinates and lists into strings with per-cursor converters. Last, it stores the
 * returned id on the entity and attaches the entity to the store. The six calls must run in order:
 * the first carries PUT_FLAG_FIRST, and only the last carries the entity id and PUT_FLAG_COMPLETE.
 */
package com.core.models.data.cottagevillage;

import com.core.models.converters.CottageVillageCharacteristicsConverter;
import com.core.models.converters.CottageVillageSchemasConverter;
import com.core.models.converters.EstatePhotosConverter;
import com.core.models.converters.LatLngConverter;
import com.core.models.converters.LongListConverter;
import com.core.models.converters.StringListConverter;
import com.core.models.data.coordinates.LatLng;
import com.core.models.data.cottagevillage.characteristics.CottageVillageCharacteristic;
import com.core.models.data.cottagevillage.schemas.CottageVillageSchemas;
import com.core.models.data.specialist.SpecialistEntity;
import com.veltario.glide.VeltarioImage;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
  ObjectBox Cursor class. Used for very efficient operations with the database. Avoid subclassing.
 <p>
 ObjectBox uses this class internally for performing database operations. In almost all circumstances,
  you should use the Box class instead.
  @see Cursor
 */
public final class CottageVillageEntityCursor extends Cursor<CottageVillageEntity> {
    /**
     * Builds a cursor bound to the given transaction and native cursor handle;
     * CottageVillageEntity_ exposes one instance as __CURSOR_FACTORY.
     */
    static final class Factory implements CursorFactory<CottageVillageEntity> {
        @Override
        public Cursor<CottageVillageEntity> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new CottageVillageEntityCursor(tx, cursor, boxStoreForEntities);
        }
    }

    /**
     * Reads the id through the entity's getId; getId below delegates to it.
     */
    private static final CottageVillageEntity_.CottageVillageEntityIdGetter ID_GETTER = CottageVillageEntity_.__ID_GETTER;


    /**
     * Model property ids read once from CottageVillageEntity_. These ids, not positions in the
     * property array, name each column in the collect calls, and for some fields they differ from
     * the position: shareLink sits at position 24 but has id 23.
     */
    private static final int __ID_price = CottageVillageEntity_.price.id;
    private static final int __ID_name = CottageVillageEntity_.name.id;
    private static final int __ID_description = CottageVillageEntity_.description.id;
    private static final int __ID_distanceToCenter = CottageVillageEntity_.distanceToCenter.id;
    private static final int __ID_cityId = CottageVillageEntity_.cityId.id;
    private static final int __ID_districtName = CottageVillageEntity_.districtName.id;
    private static final int __ID_category = CottageVillageEntity_.category.id;
    private static final int __ID_traktName = CottageVillageEntity_.traktName.id;
    private static final int __ID_schemeUrl = CottageVillageEntity_.schemeUrl.id;
    private static final int __ID_tractDescription = CottageVillageEntity_.tractDescription.id;
    private static final int __ID_coordinates = CottageVillageEntity_.coordinates.id;
    private static final int __ID_cottageAreasCount = CottageVillageEntity_.cottageAreasCount.id;
    private static final int __ID_photos = CottageVillageEntity_.photos.id;
    private static final int __ID_minLandArea = CottageVillageEntity_.minLandArea.id;
    private static final int __ID_maxLandArea = CottageVillageEntity_.maxLandArea.id;
    private static final int __ID_roadName = CottageVillageEntity_.roadName.id;
    private static final int __ID_communicationIds = CottageVillageEntity_.communicationIds.id;
    private static final int __ID_infrastructureIds = CottageVillageEntity_.infrastructureIds.id;
    private static final int __ID_characteristicIds = CottageVillageEntity_.characteristicIds.id;
    private static final int __ID_landType = CottageVillageEntity_.landType.id;
    private static final int __ID_isViewed = CottageVillageEntity_.isViewed.id;
    private static final int __ID_videoUrls = CottageVillageEntity_.videoUrls.id;
    private static final int __ID_videoDistrict = CottageVillageEntity_.videoDistrict.id;
    private static final int __ID_shareLink = CottageVillageEntity_.shareLink.id;
    private static final int __ID_cottageVillageSchemas = CottageVillageEntity_.cottageVillageSchemas.id;
    private static final int __ID_characteristics = CottageVillageEntity_.characteristics.id;
    private static final int __ID_specialistId = CottageVillageEntity_.specialistId.id;


    /**
     * Converters turn coordinates and list fields into the strings the store keeps. Each cursor
     * has its own instances, and each of the three id-list fields gets a separate
     * LongListConverter.
     */
    private final LatLngConverter coordinatesConverter = new LatLngConverter();
    private final EstatePhotosConverter photosConverter = new EstatePhotosConverter();
    private final LongListConverter communicationIdsConverter = new LongListConverter();
    private final LongListConverter infrastructureIdsConverter = new LongListConverter();
    private final LongListConverter characteristicIdsConverter = new LongListConverter();
    private final StringListConverter videoUrlsConverter = new StringListConverter();
    private final CottageVillageSchemasConverter cottageVillageSchemasConverter = new CottageVillageSchemasConverter();
    private final CottageVillageCharacteristicsConverter characteristicsConverter = new CottageVillageCharacteristicsConverter();

    public CottageVillageEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // Passing __INSTANCE gives the base cursor this entity's metadata.
        super(tx, cursor, CottageVillageEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(CottageVillageEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(CottageVillageEntity entity) {
        // A specialist target that was set but not yet saved is put first, so its id is known by
        // the time specialistId is written in the last collect call.
        ToOne<SpecialistEntity> specialist = entity.specialist;
        if (specialist != null && specialist.internalRequiresPutTarget()) {
            Cursor<SpecialistEntity> targetCursor = getRelationTargetCursor(SpecialistEntity.class);
            try {
                specialist.internalPutTarget(targetCursor);
            } finally {
                // Closing in finally releases the relation cursor even if putting the target
                // throws.
                targetCursor.close();
            }
        }
        String name = entity.getName();
        // A null value gets property id 0, which tells the collector to leave that slot unwritten.
        // For example, a null name sends 0 and null, while a name of "Oak" sends __ID_name and
        // "Oak".
        int __id3 = name != null ? __ID_name : 0;
        String description = entity.getDescription();
        int __id4 = description != null ? __ID_description : 0;
        String distanceToCenter = entity.getDistanceToCenter();
        int __id5 = distanceToCenter != null ? __ID_distanceToCenter : 0;
        String districtName = entity.getDistrictName();
        int __id6 = districtName != null ? __ID_districtName : 0;
        // This first batch holds up to four strings. PUT_FLAG_FIRST starts a new record, and the
        // key is 0 because the real id is passed only with the final batch.
        collect400000(cursor, 0, Cursor.PUT_FLAG_FIRST,
                __id3, name, __id4, description,
                __id5, distanceToCenter, __id6, districtName);

        String category = entity.getCategory();
        int __id8 = category != null ? __ID_category : 0;
        String traktName = entity.getTraktName();
        int __id9 = traktName != null ? __ID_traktName : 0;
        String schemeUrl = entity.getSchemeUrl();
        int __id10 = schemeUrl != null ? __ID_schemeUrl : 0;
        String tractDescription = entity.getTractDescription();
        int __id11 = tractDescription != null ? __ID_tractDescription : 0;
        // Middle batches pass no flag, so they add to the record opened above.
        collect400000(cursor, 0, 0,
                __id8, category, __id9, traktName,
                __id10, schemeUrl, __id11, tractDescription);

        LatLng coordinates = entity.getCoordinates();
        int __id12 = coordinates != null ? __ID_coordinates : 0;
        List<VeltarioImage> photos = entity.getPhotos();
        int __id14 = photos != null ? __ID_photos : 0;
        String minLandArea = entity.getMinLandArea();
        int __id15 = minLandArea != null ? __ID_minLandArea : 0;
        String maxLandArea = entity.getMaxLandArea();
        int __id16 = maxLandArea != null ? __ID_maxLandArea : 0;
        // The converters run only when the id is non-zero, so a null coordinates value or photos
        // list is never handed to a converter.
        collect400000(cursor, 0, 0,
                __id12, __id12 != 0 ? coordinatesConverter.convertToDatabaseValue(coordinates) : null, __id14, __id14 != 0 ? photosConverter.convertToDatabaseValue(photos) : null,
                __id15, minLandArea, __id16, maxLandArea);

        String roadName = entity.getRoadName();
        int __id17 = roadName != null ? __ID_roadName : 0;
        List<Long> communicationIds = entity.getCommunicationIds();
        int __id18 = communicationIds != null ? __ID_communicationIds : 0;
        List<Long> infrastructureIds = entity.getInfrastructureIds();
        int __id19 = infrastructureIds != null ? __ID_infrastructureIds : 0;
        List<Long> characteristicIds = entity.getCharacteristicIds();
        int __id20 = characteristicIds != null ? __ID_characteristicIds : 0;
        // Each id list is converted by its own LongListConverter and written as a string.
        collect400000(cursor, 0, 0,
                __id17, roadName, __id18, __id18 != 0 ? communicationIdsConverter.convertToDatabaseValue(communicationIds) : null,
                __id19, __id19 != 0 ? infrastructureIdsConverter.convertToDatabaseValue(infrastructureIds) : null, __id20, __id20 != 0 ? characteristicIdsConverter.convertToDatabaseValue(characteristicIds) : null);

        String landType = entity.getLandType();
        int __id21 = landType != null ? __ID_landType : 0;
        List<String> videoUrls = entity.getVideoUrls();
        int __id22 = videoUrls != null ? __ID_videoUrls : 0;
        String videoDistrict = entity.getVideoDistrict();
        int __id23 = videoDistrict != null ? __ID_videoDistrict : 0;
        String shareLink = entity.getShareLink();
        int __id24 = shareLink != null ? __ID_shareLink : 0;
        // videoUrls goes through StringListConverter; the other three values here are plain
        // strings.
        collect400000(cursor, 0, 0,
                __id21, landType, __id22, __id22 != 0 ? videoUrlsConverter.convertToDatabaseValue(videoUrls) : null, __id23, videoDistrict,
                __id24, shareLink);

        List<CottageVillageSchemas> cottageVillageSchemas = entity.getCottageVillageSchemas();
        int __id28 = cottageVillageSchemas != null ? __ID_cottageVillageSchemas : 0;
        List<CottageVillageCharacteristic> characteristics = entity.getCharacteristics();
        int __id29 = characteristics != null ? __ID_characteristics : 0;
        // The final batch holds the two converted lists, then the long slots for price, cityId and
        // the specialist target id, then the int slots for cottageAreasCount and isViewed (true is
        // 1, false is 0), with the remaining slots zeroed. PUT_FLAG_COMPLETE closes the record,
        // and passing the entity's own id lets the store treat 0 as a new object and return a
        // fresh id.
        long __assignedId = collect313311(cursor, entity.getId(), Cursor.PUT_FLAG_COMPLETE,
                __id28, __id28 != 0 ? cottageVillageSchemasConverter.convertToDatabaseValue(cottageVillageSchemas) : null, __id29, __id29 != 0 ? characteristicsConverter.convertToDatabaseValue(characteristics) : null, 0, null,
                0, null, __ID_price, entity.getPrice(),
                __ID_cityId, entity.getCityId(), __ID_specialistId, entity.specialist.getTargetId(), __ID_cottageAreasCount, entity.getCottageAreasCount(),
                __ID_isViewed, entity.isViewed() ? 1 : 0, 0, 0, 0, 0,
                0, 0);
        // Writing the returned id back means a later put of the same object updates this row
        // instead of adding another.
        entity.setId(__assignedId);
        attachEntity(entity);
        return __assignedId;
    }


    private void attachEntity(CottageVillageEntity entity) {

        // Gives the entity a reference to the store that this cursor's entities belong to.
        entity.__boxStore = boxStoreForEntities;

    }
}
