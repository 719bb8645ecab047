/*
 * Writes EstimateFlatEntity objects into an ObjectBox store through a native cursor bound to a
 * transaction. ObjectBox obtains instances through the nested Factory, and put then sends the
 * entity's properties in a fixed sequence of collect calls. The first call is flagged
 * PUT_FLAG_FIRST and the last PUT_FLAG_COMPLETE, and only the last carries the entity id. Any null
 * property is sent with property id 0 so that its slot carries no value. The two string lists pass
 * through StringListConverter, and the id returned by the final call is written back onto the
 * entity.
 */
package com.core.models.data.estimate;

import com.core.models.converters.StringListConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor specialised for EstimateFlatEntity; all its work happens in put, with getId delegating to
 * the model's id getter and the base Cursor handling reads.
 */
public final class EstimateFlatEntityCursor extends Cursor<EstimateFlatEntity> {
    /**
     * Lets ObjectBox create a cursor of this type for a given transaction and native cursor handle
     * without knowing the concrete class.
     */
    static final class Factory implements CursorFactory<EstimateFlatEntity> {

        @Override
        public Cursor<EstimateFlatEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new EstimateFlatEntityCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Static id accessor taken from the EstimateFlatEntity_ model and shared by every cursor
     * instance; getId reads the entity id through it.
     */
    private static final EstimateFlatEntity_.EstimateFlatEntityIdGetter ID_GETTER = EstimateFlatEntity_.__ID_GETTER;

    /**
     * Converts dealTypes from List<String> into the value placed in a string slot of the first
     * collect call; each cursor owns its own converter instance.
     */
    private final StringListConverter dealTypesConverter = new StringListConverter();

    /**
     * Separate converter for apartmentHas, used in the second collect call in the same way as
     * dealTypes.
     */
    private final StringListConverter apartmentHasConverter = new StringListConverter();

    /**
     * Property ids resolved once from the EstimateFlatEntity_ model. In put, each id is sent only
     * when the matching getter returns non-null; otherwise 0 is sent in its place.
     */
    private static final int __ID_address = EstimateFlatEntity_.address.id;
    private static final int __ID_dealTypes = EstimateFlatEntity_.dealTypes.id;
    private static final int __ID_transactionType = EstimateFlatEntity_.transactionType.id;
    private static final int __ID_isAdditionParamsAdd = EstimateFlatEntity_.isAdditionParamsAdd.id;
    private static final int __ID_estateType = EstimateFlatEntity_.estateType.id;
    private static final int __ID_roomsCount = EstimateFlatEntity_.roomsCount.id;
    private static final int __ID_floor = EstimateFlatEntity_.floor.id;
    private static final int __ID_totalArea = EstimateFlatEntity_.totalArea.id;
    private static final int __ID_countFloor = EstimateFlatEntity_.countFloor.id;
    private static final int __ID_livingArea = EstimateFlatEntity_.livingArea.id;
    private static final int __ID_kitchenArea = EstimateFlatEntity_.kitchenArea.id;
    private static final int __ID_levelsCount = EstimateFlatEntity_.levelsCount.id;
    private static final int __ID_bathroomCount = EstimateFlatEntity_.bathroomCount.id;
    private static final int __ID_ceilingHeight = EstimateFlatEntity_.ceilingHeight.id;
    private static final int __ID_buildYear = EstimateFlatEntity_.buildYear.id;
    private static final int __ID_apartmentHas = EstimateFlatEntity_.apartmentHas.id;
    private static final int __ID_plateType = EstimateFlatEntity_.plateType.id;
    private static final int __ID_windowType = EstimateFlatEntity_.windowType.id;
    private static final int __ID_wallMaterial = EstimateFlatEntity_.wallMaterial.id;
    private static final int __ID_wallMaterialName = EstimateFlatEntity_.wallMaterialName.id;
    private static final int __ID_balconyTypes = EstimateFlatEntity_.balconyTypes.id;
    private static final int __ID_repairTypes = EstimateFlatEntity_.repairTypes.id;
    private static final int __ID_sanKnotTypes = EstimateFlatEntity_.sanKnotTypes.id;
    private static final int __ID_houseSeriesId = EstimateFlatEntity_.houseSeriesId.id;
    private static final int __ID_houseSeriesName = EstimateFlatEntity_.houseSeriesName.id;
    private static final int __ID_actualHouseId = EstimateFlatEntity_.actualHouseId.id;
    private static final int __ID_actualHouseFloors = EstimateFlatEntity_.actualHouseFloors.id;
    private static final int __ID_actualHouseWallsId = EstimateFlatEntity_.actualHouseWallsId.id;
    private static final int __ID_actualHouseCeilingHeight = EstimateFlatEntity_.actualHouseCeilingHeight.id;
    private static final int __ID_actualHouseBuild = EstimateFlatEntity_.actualHouseBuild.id;
    private static final int __ID_actualHouseSeriesId = EstimateFlatEntity_.actualHouseSeriesId.id;
    private static final int __ID_actualHouseCoordinateLatitude = EstimateFlatEntity_.actualHouseCoordinateLatitude.id;
    private static final int __ID_actualHouseCoordinateLongitude = EstimateFlatEntity_.actualHouseCoordinateLongitude.id;
    private static final int __ID_actualHouseCityId = EstimateFlatEntity_.actualHouseCityId.id;
    private static final int __ID_actualHouseDistrictId = EstimateFlatEntity_.actualHouseDistrictId.id;
    private static final int __ID_actualHouseStreetId = EstimateFlatEntity_.actualHouseStreetId.id;
    private static final int __ID_actualHouseNumber = EstimateFlatEntity_.actualHouseNumber.id;
    private static final int __ID_actualHouseHouseChar = EstimateFlatEntity_.actualHouseHouseChar.id;
    private static final int __ID_actualHouseCorpus = EstimateFlatEntity_.actualHouseCorpus.id;
    private static final int __ID_actualHouseBuildYear = EstimateFlatEntity_.actualHouseBuildYear.id;
    private static final int __ID_typeSecondary = EstimateFlatEntity_.typeSecondary.id;
    private static final int __ID_price = EstimateFlatEntity_.price.id;

    /**
     * Passes the EstimateFlatEntity_ model instance to the base Cursor so the native side knows
     * which entity type this cursor writes.
     */
    public EstimateFlatEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, EstimateFlatEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(EstimateFlatEntity entity) {
        // Reads the id through the shared model getter rather than calling the entity directly.
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(EstimateFlatEntity entity) {
        // Every property follows one pattern: read the value, then pick its real property id if
        // non-null or 0 if null. For example, a null address gives __id_address = 0, and the pair
        // (0, null) is passed on.
        String address = entity.getAddress();
        int __id_address = address != null ? __ID_address : 0;
        List<String> dealTypes = entity.getDealTypes();
        int __id_dealTypes = dealTypes != null ? __ID_dealTypes : 0;
        String transactionType = entity.getTransactionType();
        int __id_transactionType = transactionType != null ? __ID_transactionType : 0;
        String estateType = entity.getEstateType();
        int __id_estateType = estateType != null ? __ID_estateType : 0;

        // Opens the put with PUT_FLAG_FIRST and key 0; the real id is supplied only on the final
        // call. The converter runs only when the id is non-zero, so it never receives a null list.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id_address, address, __id_dealTypes, __id_dealTypes != 0 ? dealTypesConverter.convertToDatabaseValue(dealTypes) : null, __id_transactionType, transactionType,
                __id_estateType, estateType);

        // Second batch of four string-slot properties, including the converted apartmentHas list;
        // flag 0 marks it as a middle call in the same put.
        List<String> apartmentHas = entity.getApartmentHas();
        int __id_apartmentHas = apartmentHas != null ? __ID_apartmentHas : 0;
        String plateType = entity.getPlateType();
        int __id_plateType = plateType != null ? __ID_plateType : 0;
        String windowType = entity.getWindowType();
        int __id_windowType = windowType != null ? __ID_windowType : 0;
        String wallMaterialName = entity.getWallMaterialName();
        int __id_wallMaterialName = wallMaterialName != null ? __ID_wallMaterialName : 0;

        collect400000(cursor, 0, 0,
                __id_apartmentHas, __id_apartmentHas != 0 ? apartmentHasConverter.convertToDatabaseValue(apartmentHas) : null, __id_plateType, plateType, __id_windowType, windowType,
                __id_wallMaterialName, wallMaterialName);

        // These four are plain strings, so they go to the native side unconverted; a null value
        // again yields property id 0.
        String balconyTypes = entity.getBalconyTypes();
        int __id_balconyTypes = balconyTypes != null ? __ID_balconyTypes : 0;
        String repairTypes = entity.getRepairTypes();
        int __id_repairTypes = repairTypes != null ? __ID_repairTypes : 0;
        String sanKnotTypes = entity.getSanKnotTypes();
        int __id_sanKnotTypes = sanKnotTypes != null ? __ID_sanKnotTypes : 0;
        String houseSeriesName = entity.getHouseSeriesName();
        int __id_houseSeriesName = houseSeriesName != null ? __ID_houseSeriesName : 0;

        collect400000(cursor, 0, 0,
                __id_balconyTypes, balconyTypes, __id_repairTypes, repairTypes, __id_sanKnotTypes, sanKnotTypes, __id_houseSeriesName, houseSeriesName);

        // Last batch of string properties; after this point every string-typed property of the
        // entity has been collected.
        String actualHouseNumber = entity.getActualHouseNumber();
        int __id_actualHouseNumber = actualHouseNumber != null ? __ID_actualHouseNumber : 0;
        String actualHouseHouseChar = entity.getActualHouseHouseChar();
        int __id_actualHouseHouseChar = actualHouseHouseChar != null ? __ID_actualHouseHouseChar : 0;
        String actualHouseCorpus = entity.getActualHouseCorpus();
        int __id_actualHouseCorpus = actualHouseCorpus != null ? __ID_actualHouseCorpus : 0;
        String typeSecondary = entity.getTypeSecondary();
        int __id_typeSecondary = typeSecondary != null ? __ID_typeSecondary : 0;

        collect400000(cursor, 0, 0,
                __id_actualHouseNumber, actualHouseNumber, __id_actualHouseHouseChar, actualHouseHouseChar, __id_actualHouseCorpus, actualHouseCorpus, __id_typeSecondary,
                typeSecondary);

        // Boxed numeric properties are gathered here; each may be null and is then skipped through
        // a 0 id in the same way as the strings.
        Long wallMaterial = entity.getWallMaterial();
        int __id_wallMaterial = wallMaterial != null ? __ID_wallMaterial : 0;
        Long houseSeriesId = entity.getHouseSeriesId();
        int __id_houseSeriesId = houseSeriesId != null ? __ID_houseSeriesId : 0;
        Long actualHouseId = entity.getActualHouseId();
        int __id_actualHouseId = actualHouseId != null ? __ID_actualHouseId : 0;
        Integer roomsCount = entity.getRoomsCount();
        int __id_roomsCount = roomsCount != null ? __ID_roomsCount : 0;
        Integer floor = entity.getFloor();
        int __id_floor = floor != null ? __ID_floor : 0;
        Integer countFloor = entity.getCountFloor();
        int __id_countFloor = countFloor != null ? __ID_countFloor : 0;
        Float totalArea = entity.getTotalArea();
        int __id_totalArea = totalArea != null ? __ID_totalArea : 0;

        // The four leading (0, null) pairs fill unused string and byte-array slots. Each value is
        // guarded by its id, so a null Long, Integer or Float is never unboxed, which would
        // otherwise throw NullPointerException. A null floor therefore sends (0, 0).
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __id_wallMaterial, __id_wallMaterial != 0 ? wallMaterial : 0, __id_houseSeriesId, __id_houseSeriesId != 0 ? houseSeriesId : 0, __id_actualHouseId, __id_actualHouseId != 0 ? actualHouseId : 0, __id_roomsCount, __id_roomsCount != 0 ? roomsCount : 0, __id_floor, __id_floor != 0 ? floor
                        : 0, __id_countFloor, __id_countFloor != 0 ? countFloor : 0, __id_totalArea, __id_totalArea != 0 ? totalArea : 0,
                0, 0);

        Long actualHouseWallsId = entity.getActualHouseWallsId();
        int __id_actualHouseWallsId = actualHouseWallsId != null ? __ID_actualHouseWallsId : 0;
        Long actualHouseBuild = entity.getActualHouseBuild();
        int __id_actualHouseBuild = actualHouseBuild != null ? __ID_actualHouseBuild : 0;
        Long actualHouseSeriesId = entity.getActualHouseSeriesId();
        int __id_actualHouseSeriesId = actualHouseSeriesId != null ? __ID_actualHouseSeriesId : 0;
        Integer levelsCount = entity.getLevelsCount();
        int __id_levelsCount = levelsCount != null ? __ID_levelsCount : 0;
        Integer bathroomCount = entity.getBathroomCount();
        int __id_bathroomCount = bathroomCount != null ? __ID_bathroomCount : 0;
        Integer buildYear = entity.getBuildYear();
        int __id_buildYear = buildYear != null ? __ID_buildYear : 0;
        Float livingArea = entity.getLivingArea();
        int __id_livingArea = livingArea != null ? __ID_livingArea : 0;

        // Same overload and slot layout as the previous call, carrying the next group of longs,
        // ints and a float; the trailing 0, 0 is an unused slot.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __id_actualHouseWallsId, __id_actualHouseWallsId != 0 ? actualHouseWallsId : 0, __id_actualHouseBuild, __id_actualHouseBuild != 0 ? actualHouseBuild : 0, __id_actualHouseSeriesId,
                __id_actualHouseSeriesId != 0 ? actualHouseSeriesId : 0, __id_levelsCount, __id_levelsCount != 0 ? levelsCount : 0, __id_bathroomCount,
                __id_bathroomCount != 0 ? bathroomCount : 0, __id_buildYear, __id_buildYear != 0 ? buildYear : 0, __id_livingArea,
                __id_livingArea != 0 ? livingArea : 0, 0, 0);

        Long actualHouseCityId = entity.getActualHouseCityId();
        int __id_actualHouseCityId = actualHouseCityId != null ? __ID_actualHouseCityId : 0;
        Long actualHouseDistrictId = entity.getActualHouseDistrictId();
        int __id_actualHouseDistrictId = actualHouseDistrictId != null ? __ID_actualHouseDistrictId : 0;
        Float kitchenArea = entity.getKitchenArea();
        int __id_kitchenArea = kitchenArea != null ? __ID_kitchenArea : 0;
        Float ceilingHeight = entity.getCeilingHeight();
        int __id_ceilingHeight = ceilingHeight != null ? __ID_ceilingHeight : 0;
        Float actualHouseCeilingHeight = entity.getActualHouseCeilingHeight();
        int __id_actualHouseCeilingHeight = actualHouseCeilingHeight != null ? __ID_actualHouseCeilingHeight : 0;

        // This overload has no string slots. Two long values and three float values are sent, and
        // the six trailing zeros are three unused id/value pairs.
        collect002033(cursor, 0, 0,
                __id_actualHouseCityId, __id_actualHouseCityId != 0 ? actualHouseCityId : 0, __id_actualHouseDistrictId, __id_actualHouseDistrictId != 0 ? actualHouseDistrictId : 0,
                __id_kitchenArea, __id_kitchenArea != 0 ? kitchenArea : 0, __id_ceilingHeight, __id_ceilingHeight != 0 ? ceilingHeight : 0, __id_actualHouseCeilingHeight,
                __id_actualHouseCeilingHeight != 0 ? actualHouseCeilingHeight : 0, 0, 0, 0, 0, 0, 0);

        Long actualHouseStreetId = entity.getActualHouseStreetId();
        int __id_actualHouseStreetId = actualHouseStreetId != null ? __ID_actualHouseStreetId : 0;
        Long actualHouseBuildYear = entity.getActualHouseBuildYear();
        int __id_actualHouseBuildYear = actualHouseBuildYear != null ? __ID_actualHouseBuildYear : 0;
        Integer actualHouseFloors = entity.getActualHouseFloors();
        int __id_actualHouseFloors = actualHouseFloors != null ? __ID_actualHouseFloors : 0;
        Integer price = entity.getPrice();
        int __id_price = price != null ? __ID_price : 0;
        // The Boolean is stored in a numeric slot: true becomes 1, false becomes 0, and null
        // becomes id 0 so that no value is written.
        Boolean isAdditionParamsAdd = entity.isAdditionParamsAdd();
        int __id_isAdditionParamsAdd = isAdditionParamsAdd != null ? __ID_isAdditionParamsAdd : 0;
        Float actualHouseCoordinateLatitude = entity.getActualHouseCoordinateLatitude();
        int __id_actualHouseCoordinateLatitude = actualHouseCoordinateLatitude != null ? __ID_actualHouseCoordinateLatitude : 0;

        // Mixed batch in which the Integer values actualHouseFloors and price are sent in numeric
        // slots next to the Long ids, and the latitude takes the float slot. Slot order in these
        // calls must match the overload's parameter order, or values land in the wrong slot type.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __id_actualHouseStreetId, __id_actualHouseStreetId != 0 ? actualHouseStreetId : 0, __id_actualHouseBuildYear, __id_actualHouseBuildYear != 0 ? actualHouseBuildYear : 0,
                __id_actualHouseFloors, __id_actualHouseFloors != 0 ? actualHouseFloors : 0, __id_price, __id_price != 0 ? price : 0, __id_isAdditionParamsAdd,
                __id_isAdditionParamsAdd != 0 ? (isAdditionParamsAdd ? 1 : 0) : 0, 0, 0, __id_actualHouseCoordinateLatitude,
                __id_actualHouseCoordinateLatitude != 0 ? actualHouseCoordinateLatitude : 0, 0, 0);

        Float actualHouseCoordinateLongitude = entity.getActualHouseCoordinateLongitude();
        int __id_actualHouseCoordinateLongitude = actualHouseCoordinateLongitude != null ? __ID_actualHouseCoordinateLongitude : 0;

        // Closing call: it passes the entity's current id as the key and PUT_FLAG_COMPLETE, and
        // carries only the longitude, with every other slot set to 0. Every collect call above
        // must run before this one within the same put.
        long insertedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, __id_actualHouseCoordinateLongitude, __id_actualHouseCoordinateLongitude != 0 ? actualHouseCoordinateLongitude : 0, 0, 0);
        // Writing the returned id back means a later put of the same object targets the stored
        // record; the same id is also returned to the caller.
        entity.setId(insertedId);
        return insertedId;
    }
}
