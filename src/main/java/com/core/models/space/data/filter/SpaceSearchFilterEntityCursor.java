/*
 * Writes SpaceSearchFilterEntity objects into an ObjectBox store by spreading each property across
 * the native cursor's collect calls. Lists, ranges, the polygon and the nearby-objects value go
 * through converter instances held by the cursor, while strings, whole numbers and Booleans are
 * passed directly. Property ids are read once from the SpaceSearchFilterEntity_ metadata into
 * static constants. put sends them in nine chained collect calls: the first is flagged as the
 * start, and the last is flagged complete and carries the entity's id. The nested Factory lets the
 * store create this cursor for a given transaction and native cursor handle.
 */
package com.core.models.space.data.filter;

import com.core.models.converters.IntegerListConverter;
import com.core.models.converters.LatLngListConverter;
import com.core.models.converters.LongListConverter;
import com.core.models.converters.ObjectsNearWithMeConverter;
import com.core.models.converters.RangeConverter;
import com.core.models.data.coordinates.LatLng;
import com.core.models.data.filter.Range;
import com.core.models.data.objectsnearwithme.ObjectsNearWithMe;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor class for {@link SpaceSearchFilterEntity}.
 */
public final class SpaceSearchFilterEntityCursor extends Cursor<SpaceSearchFilterEntity> {
    /**
     * Each converted property has its own converter instance, created with the cursor. put calls a
     * converter only when its property is non-null, so converters never receive null from this
     * class.
     */
    private final LongListConverter streetsConverter = new LongListConverter();

    private final LongListConverter districtsConverter = new LongListConverter();

    private final LongListConverter tractsConverter = new LongListConverter();

    private final LongListConverter typesIdsConverter = new LongListConverter();

    private final IntegerListConverter roomsCountConverter = new IntegerListConverter();

    /**
     * The range fields such as price, square and build year each use a separate RangeConverter.
     * put passes its result in the same slot as the matching Range<Long> property.
     */
    private final RangeConverter priceConverter = new RangeConverter();

    private final RangeConverter squareConverter = new RangeConverter();

    private final RangeConverter squareKitchenConverter = new RangeConverter();

    private final RangeConverter floorNumberConverter = new RangeConverter();

    private final RangeConverter floorsCountConverter = new RangeConverter();

    private final LongListConverter listCodesConverter = new LongListConverter();

    private final RangeConverter buildYearConverter = new RangeConverter();

    private final LongListConverter windowsConverter = new LongListConverter();

    private final LongListConverter balconyConverter = new LongListConverter();

    private final RangeConverter squareLandConverter = new RangeConverter();

    private final RangeConverter distanceToCenterConverter = new RangeConverter();

    private final LongListConverter heatingConverter = new LongListConverter();

    private final LongListConverter electricityConverter = new LongListConverter();

    private final LongListConverter waterSupplyConverter = new LongListConverter();

    private final LongListConverter sewerageConverter = new LongListConverter();

    private final LongListConverter extraBuildingConverter = new LongListConverter();

    private final LongListConverter surveyConverter = new LongListConverter();

    private final LongListConverter purposeConverter = new LongListConverter();

    private final LongListConverter placementsConverter = new LongListConverter();

    private final LongListConverter linesConverter = new LongListConverter();

    /**
     * Converts the entity's list of LatLng points, which put stores under the polygon property id.
     */
    private final LatLngListConverter polygonConverter = new LatLngListConverter();

    /**
     * Converts the single ObjectsNearWithMe value. Unlike the other converted fields, this is not
     * a list or range.
     */
    private final ObjectsNearWithMeConverter objectsNearWithMeConverter = new ObjectsNearWithMeConverter();

    /**
     * ObjectBox calls createCursor to get a cursor of this type bound to a transaction and its
     * native cursor handle.
     */
    static final class Factory implements CursorFactory<SpaceSearchFilterEntity> {
        @Override
        public Cursor<SpaceSearchFilterEntity> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new SpaceSearchFilterEntityCursor(tx, cursor, boxStoreForEntities);
        }
    }

    /**
     * Shared id accessor from the metadata class. getId delegates to it, so the store reads ids
     * the same way everywhere.
     */
    private static final SpaceSearchFilterEntity_.SpaceSearchFilterEntityIdGetter ID_GETTER = SpaceSearchFilterEntity_.__ID_GETTER;

    /**
     * Property ids are copied once from the generated metadata. put passes each one to tell the
     * native side which property a value belongs to. Passing 0 in its place means the slot carries
     * no value.
     */
    private static final int __ID_streets = SpaceSearchFilterEntity_.streets.id;

    private static final int __ID_districts = SpaceSearchFilterEntity_.districts.id;

    private static final int __ID_tracts = SpaceSearchFilterEntity_.tracts.id;

    private static final int __ID_houseNumber = SpaceSearchFilterEntity_.houseNumber.id;

    private static final int __ID_houseChar = SpaceSearchFilterEntity_.houseChar.id;

    private static final int __ID_corpus = SpaceSearchFilterEntity_.corpus.id;

    private static final int __ID_building = SpaceSearchFilterEntity_.building.id;

    private static final int __ID_cityId = SpaceSearchFilterEntity_.cityId.id;

    private static final int __ID_cityName = SpaceSearchFilterEntity_.cityName.id;

    private static final int __ID_classId = SpaceSearchFilterEntity_.classId.id;

    private static final int __ID_typesIds = SpaceSearchFilterEntity_.typesIds.id;

    private static final int __ID_action = SpaceSearchFilterEntity_.action.id;

    private static final int __ID_roomsCount = SpaceSearchFilterEntity_.roomsCount.id;

    private static final int __ID_price = SpaceSearchFilterEntity_.price.id;

    private static final int __ID_square = SpaceSearchFilterEntity_.square.id;

    private static final int __ID_squareKitchen = SpaceSearchFilterEntity_.squareKitchen.id;

    private static final int __ID_floorNumber = SpaceSearchFilterEntity_.floorNumber.id;

    private static final int __ID_floorsCount = SpaceSearchFilterEntity_.floorsCount.id;

    /**
     * The Boolean flags from here on have no converter. put encodes each as 1 or 0 in an integer
     * slot.
     */
    private static final int __ID_notLastFloor = SpaceSearchFilterEntity_.notLastFloor.id;

    private static final int __ID_notFirstFloor = SpaceSearchFilterEntity_.notFirstFloor.id;

    private static final int __ID_listCodes = SpaceSearchFilterEntity_.listCodes.id;

    private static final int __ID_realtorCode = SpaceSearchFilterEntity_.realtorCode.id;

    private static final int __ID_isStudio = SpaceSearchFilterEntity_.isStudio.id;

    private static final int __ID_kitchenLiving = SpaceSearchFilterEntity_.kitchenLiving.id;

    private static final int __ID_buildYear = SpaceSearchFilterEntity_.buildYear.id;

    private static final int __ID_windows = SpaceSearchFilterEntity_.windows.id;

    private static final int __ID_exchange = SpaceSearchFilterEntity_.exchange.id;

    private static final int __ID_balcony = SpaceSearchFilterEntity_.balcony.id;

    private static final int __ID_squareLand = SpaceSearchFilterEntity_.squareLand.id;

    private static final int __ID_distanceToCenter = SpaceSearchFilterEntity_.distanceToCenter.id;

    private static final int __ID_heating = SpaceSearchFilterEntity_.heating.id;

    private static final int __ID_electricity = SpaceSearchFilterEntity_.electricity.id;

    private static final int __ID_waterSupply = SpaceSearchFilterEntity_.waterSupply.id;

    private static final int __ID_sewerage = SpaceSearchFilterEntity_.sewerage.id;

    private static final int __ID_extraBuilding = SpaceSearchFilterEntity_.extraBuilding.id;

    private static final int __ID_survey = SpaceSearchFilterEntity_.survey.id;

    private static final int __ID_purpose = SpaceSearchFilterEntity_.purpose.id;

    private static final int __ID_placements = SpaceSearchFilterEntity_.placements.id;

    private static final int __ID_lines = SpaceSearchFilterEntity_.lines.id;

    private static final int __ID_hasWaterSupply = SpaceSearchFilterEntity_.hasWaterSupply.id;

    private static final int __ID_hasElectricity = SpaceSearchFilterEntity_.hasElectricity.id;

    private static final int __ID_hasHeating = SpaceSearchFilterEntity_.hasHeating.id;

    private static final int __ID_hasVentilation = SpaceSearchFilterEntity_.hasVentilation.id;

    private static final int __ID_hasCellar = SpaceSearchFilterEntity_.hasCellar.id;

    private static final int __ID_hasInspectionPit = SpaceSearchFilterEntity_.hasInspectionPit.id;

    private static final int __ID_hasSecurity = SpaceSearchFilterEntity_.hasSecurity.id;

    /**
     * These last two ids belong to the converted polygon and nearby-objects values. They go in the
     * object slots of the first collect313311 call.
     */
    private static final int __ID_polygon = SpaceSearchFilterEntity_.polygon.id;

    private static final int __ID_objectsNearWithMe = SpaceSearchFilterEntity_.objectsNearWithMe.id;

    /**
     * Hands the entity metadata instance to the base Cursor, which uses it to map this cursor to
     * the SpaceSearchFilterEntity type.
     */
    public SpaceSearchFilterEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SpaceSearchFilterEntity_.__INSTANCE, boxStore);
    }

    /**
     * Reads the id through the shared getter without touching the store. By ObjectBox convention,
     * 0 means the entity has not been stored yet.
     */
    @Override
    public long getId(SpaceSearchFilterEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Builds one stored object from many collect calls, in a fixed order of flags. PUT_FLAG_FIRST
     * opens the object, calls flagged 0 add more properties, and PUT_FLAG_COMPLETE closes it with
     * the entity's id. Only that last call returns the id the store used. Moving, dropping or
     * reflagging a call would break this sequence.
     */
    @Override
    public long put(SpaceSearchFilterEntity entity) {
        // Each property is read once and paired with an id that is its property id when the value
        // is non-null and 0 otherwise. For example, if streets is null and districts holds two
        // ids, __id1 is 0 and the slot becomes (0, null). districts gets __ID_districts and its
        // converted value.
        List<Long> streets = entity.getStreets();
        int __id1 = streets != null ? __ID_streets : 0;
        List<Long> districts = entity.getDistricts();
        int __id2 = districts != null ? __ID_districts : 0;
        List<Long> tracts = entity.getTracts();
        int __id3 = tracts != null ? __ID_tracts : 0;
        String houseNumber = entity.getHouseNumber();
        int __id4 = houseNumber != null ? __ID_houseNumber : 0;
        // The first of four collect400000 calls fills four object slots per call. Its key is 0
        // because the id is supplied only by the closing call. The ternaries skip conversion when
        // the id is 0, so null properties leave no stored value.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, __id1 != 0 ? streetsConverter.convertToDatabaseValue(streets) : null, __id2, __id2 != 0 ? districtsConverter.convertToDatabaseValue(districts) : null, __id3, __id3 != 0 ? tractsConverter.convertToDatabaseValue(tracts) : null, __id4, houseNumber);

        String houseChar = entity.getHouseChar();
        int __id5 = houseChar != null ? __ID_houseChar : 0;
        String cityName = entity.getCityName();
        int __id7 = cityName != null ? __ID_cityName : 0;
        List<Long> typesIds = entity.getTypesIds();
        int __id9 = typesIds != null ? __ID_typesIds : 0;
        String action = entity.getAction();
        int __id10 = action != null ? __ID_action : 0;
        // Three strings go in unchanged, and the type ids list is converted. The id variable
        // numbers skip 6 and 8 because cityId and classId are sent later in number slots.
        collect400000(cursor, 0, 0, __id5, houseChar, __id7, cityName, __id9, __id9 != 0 ? typesIdsConverter.convertToDatabaseValue(typesIds) : null, __id10, action);

        List<Integer> roomsCount = entity.getRoomsCount();
        int __id11 = roomsCount != null ? __ID_roomsCount : 0;
        Range<Long> price = entity.getPrice();
        int __id12 = price != null ? __ID_price : 0;
        Range<Long> square = entity.getSquare();
        int __id13 = square != null ? __ID_square : 0;
        Range<Long> squareKitchen = entity.getSquareKitchen();
        int __id14 = squareKitchen != null ? __ID_squareKitchen : 0;
        // Rooms count uses the integer-list converter. The price and area ranges each go through
        // their own RangeConverter before filling the remaining three slots.
        collect400000(cursor, 0, 0, __id11, __id11 != 0 ? roomsCountConverter.convertToDatabaseValue(roomsCount) : null, __id12, __id12 != 0 ? priceConverter.convertToDatabaseValue(price) : null, __id13, __id13 != 0 ? squareConverter.convertToDatabaseValue(square) : null, __id14, __id14 != 0 ? squareKitchenConverter.convertToDatabaseValue(squareKitchen) : null);

        Range<Long> floorNumber = entity.getFloorNumber();
        int __id15 = floorNumber != null ? __ID_floorNumber : 0;
        Range<Long> floorsCount = entity.getFloorsCount();
        int __id16 = floorsCount != null ? __ID_floorsCount : 0;
        List<Long> listCodes = entity.getListCodes();
        int __id18 = listCodes != null ? __ID_listCodes : 0;
        Range<Long> buildYear = entity.getBuildYear();
        int __id20 = buildYear != null ? __ID_buildYear : 0;
        // Floor ranges, list codes and build year are sent together. Each of the four converters
        // runs only if its property was non-null.
        collect400000(cursor, 0, 0, __id15, __id15 != 0 ? floorNumberConverter.convertToDatabaseValue(floorNumber) : null, __id16, __id16 != 0 ? floorsCountConverter.convertToDatabaseValue(floorsCount) : null, __id18, __id18 != 0 ? listCodesConverter.convertToDatabaseValue(listCodes) : null, __id20, __id20 != 0 ? buildYearConverter.convertToDatabaseValue(buildYear) : null);

        List<Long> windows = entity.getWindows();
        int __id21 = windows != null ? __ID_windows : 0;
        List<Long> balcony = entity.getBalcony();
        int __id22 = balcony != null ? __ID_balcony : 0;
        Range<Long> squareLand = entity.getSquareLand();
        int __id23 = squareLand != null ? __ID_squareLand : 0;
        Range<Long> distanceToCenter = entity.getDistanceToCenter();
        int __id24 = distanceToCenter != null ? __ID_distanceToCenter : 0;
        // Windows and balcony are long lists, while land area and distance to centre are ranges.
        // All four still occupy object slots.
        collect400000(cursor, 0, 0, __id21, __id21 != 0 ? windowsConverter.convertToDatabaseValue(windows) : null, __id22, __id22 != 0 ? balconyConverter.convertToDatabaseValue(balcony) : null, __id23, __id23 != 0 ? squareLandConverter.convertToDatabaseValue(squareLand) : null, __id24, __id24 != 0 ? distanceToCenterConverter.convertToDatabaseValue(distanceToCenter) : null);

        List<Long> heating = entity.getHeating();
        int __id25 = heating != null ? __ID_heating : 0;
        List<Long> electricity = entity.getElectricity();
        int __id26 = electricity != null ? __ID_electricity : 0;
        List<Long> waterSupply = entity.getWaterSupply();
        int __id27 = waterSupply != null ? __ID_waterSupply : 0;
        List<Long> sewerage = entity.getSewerage();
        int __id28 = sewerage != null ? __ID_sewerage : 0;
        // Utility lists (heating, electricity, water supply, sewerage) are each converted by their
        // own LongListConverter.
        collect400000(cursor, 0, 0, __id25, __id25 != 0 ? heatingConverter.convertToDatabaseValue(heating) : null, __id26, __id26 != 0 ? electricityConverter.convertToDatabaseValue(electricity) : null, __id27, __id27 != 0 ? waterSupplyConverter.convertToDatabaseValue(waterSupply) : null, __id28, __id28 != 0 ? sewerageConverter.convertToDatabaseValue(sewerage) : null);

        List<Long> extraBuilding = entity.getExtraBuilding();
        int __id29 = extraBuilding != null ? __ID_extraBuilding : 0;
        List<Long> survey = entity.getSurvey();
        int __id30 = survey != null ? __ID_survey : 0;
        List<Long> purpose = entity.getPurpose();
        int __id32 = purpose != null ? __ID_purpose : 0;
        List<Long> placements = entity.getPlacements();
        int __id33 = placements != null ? __ID_placements : 0;
        // The last collect400000 call sends the remaining long lists. After it, no properties
        // remain that need the four-object form.
        collect400000(cursor, 0, 0, __id29, __id29 != 0 ? extraBuildingConverter.convertToDatabaseValue(extraBuilding) : null, __id30, __id30 != 0 ? surveyConverter.convertToDatabaseValue(survey) : null, __id32, __id32 != 0 ? purposeConverter.convertToDatabaseValue(purpose) : null, __id33, __id33 != 0 ? placementsConverter.convertToDatabaseValue(placements) : null);

        List<Long> lines = entity.getLines();
        int __id34 = lines != null ? __ID_lines : 0;
        List<LatLng> polygon = entity.getPolygon();
        int __id35 = polygon != null ? __ID_polygon : 0;
        ObjectsNearWithMe objectsNearWithMe = entity.getObjectsNearWithMe();
        int __id36 = objectsNearWithMe != null ? __ID_objectsNearWithMe : 0;
        // Nullable Long and Integer values are unboxed only when their id is non-null. A null one
        // is sent as id 0 with value 0, so no value is stored rather than a zero.
        Long cityId = entity.getCityId();
        int __id6 = cityId != null ? __ID_cityId : 0;
        Long classId = entity.getClassId();
        int __id8 = classId != null ? __ID_classId : 0;
        Long realtorCode = entity.getRealtorCode();
        int __id17 = realtorCode != null ? __ID_realtorCode : 0;
        Integer corpus = entity.getCorpus();
        int __id19 = corpus != null ? __ID_corpus : 0;
        Integer building = entity.getBuilding();
        int __id36b = building != null ? __ID_building : 0;
        Boolean notLastFloor = entity.getNotLastFloor();
        int __id17b = notLastFloor != null ? __ID_notLastFloor : 0;
        // In this collect313311 call, three object slots carry lines, polygon and nearby objects,
        // and the byte-array slot is unused (0, null). The three long slots take city, class and
        // realtor code. The three int slots take corpus, building and notLastFloor as 1 or 0. The
        // trailing zeros leave the float and double slots empty.
        collect313311(cursor, 0, 0, __id34, __id34 != 0 ? linesConverter.convertToDatabaseValue(lines) : null, __id35, __id35 != 0 ? polygonConverter.convertToDatabaseValue(polygon) : null, __id36, __id36 != 0 ? objectsNearWithMeConverter.convertToDatabaseValue(objectsNearWithMe) : null, 0, null, __id6, __id6 != 0 ? cityId : 0, __id8, __id8 != 0 ? classId : 0, __id17, __id17 != 0 ? realtorCode : 0, __id19, __id19 != 0 ? corpus : 0, __id36b, __id36b != 0 ? building : 0, __id17b, __id17b != 0 ? notLastFloor ? 1 : 0 : 0, 0, 0, 0, 0);

        // The next six Booleans share one call. Each is stored as 1 for true and 0 for false, or
        // skipped entirely through id 0 when null.
        Boolean notFirstFloor = entity.getNotFirstFloor();
        int __id24b = notFirstFloor != null ? __ID_notFirstFloor : 0;
        Boolean studio = entity.isStudio();
        int __id24c = studio != null ? __ID_isStudio : 0;
        Boolean kitchenLiving = entity.getKitchenLiving();
        int __id24d = kitchenLiving != null ? __ID_kitchenLiving : 0;
        Boolean exchange = entity.getExchange();
        int __id16b = exchange != null ? __ID_exchange : 0;
        Boolean hasWaterSupply = entity.getHasWaterSupply();
        int __id21b = hasWaterSupply != null ? __ID_hasWaterSupply : 0;
        Boolean hasElectricity = entity.getHasElectricity();
        int __id21c = hasElectricity != null ? __ID_hasElectricity : 0;
        // All four object slots are left empty. This call only fills the six number slots with
        // notFirstFloor, studio, kitchenLiving, exchange, hasWaterSupply and hasElectricity, in
        // that order.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id24b, __id24b != 0 ? notFirstFloor ? 1 : 0 : 0, __id24c, __id24c != 0 ? studio ? 1 : 0 : 0, __id24d, __id24d != 0 ? kitchenLiving ? 1 : 0 : 0, __id16b, __id16b != 0 ? exchange ? 1 : 0 : 0, __id21b, __id21b != 0 ? hasWaterSupply ? 1 : 0 : 0, __id21c, __id21c != 0 ? hasElectricity ? 1 : 0 : 0, 0, 0, 0, 0);

        // The five flags left over go into the closing call.
        Boolean hasHeating = entity.getHasHeating();
        int __id21d = hasHeating != null ? __ID_hasHeating : 0;
        Boolean hasVentilation = entity.getHasVentilation();
        int __id21e = hasVentilation != null ? __ID_hasVentilation : 0;
        Boolean hasCellar = entity.getHasCellar();
        int __id21f = hasCellar != null ? __ID_hasCellar : 0;
        Boolean hasInspectionPit = entity.getHasInspectionPit();
        int __id21g = hasInspectionPit != null ? __ID_hasInspectionPit : 0;
        Boolean hasSecurity = entity.getHasSecurity();
        int __id21h = hasSecurity != null ? __ID_hasSecurity : 0;
        // The closing call carries the entity's current id and PUT_FLAG_COMPLETE, and fills five
        // number slots with the remaining flags. Its return value is the id the store used, which
        // by ObjectBox convention is a newly assigned one when the entity's id was 0.
        long __assignedId4 = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null, __id21d, __id21d != 0 ? hasHeating ? 1 : 0 : 0, __id21e, __id21e != 0 ? hasVentilation ? 1 : 0 : 0, __id21f, __id21f != 0 ? hasCellar ? 1 : 0 : 0, __id21g, __id21g != 0 ? hasInspectionPit ? 1 : 0 : 0, __id21h, __id21h != 0 ? hasSecurity ? 1 : 0 : 0, 0, 0, 0, 0, 0, 0);

        // Writes the assigned id back so later puts of the same object update it instead of
        // inserting again. The same id is returned to the caller.
        entity.setId(__assignedId4);
        return __assignedId4;
    }
}
