/*
 * Writes NewComplexEntity objects into an ObjectBox store through a native cursor. put reads every
 * property from the entity. A null value gets property id 0, and a present one gets its cached
 * property id. List and coordinate values first pass through their converters. The pairs then go
 * out in a fixed series of collect calls. The first call carries PUT_FLAG_FIRST and the last
 * carries PUT_FLAG_COMPLETE plus the entity's key, and that last call returns the stored id. That
 * id is written back to the entity before the store is attached and the specialists to-many
 * relation is applied. Factory lets the store build one of these cursors for a given transaction.
 */
package com.core.models.data.newcomplex;

import com.core.models.converters.LatLngConverter;
import com.core.models.converters.MetroStationsConverter;
import com.core.models.converters.NewComplexCharacteristicsConverter;
import com.core.models.converters.NewComplexSchemeConverter;
import com.core.models.converters.StringListConverter;
import com.core.models.data.coordinates.LatLng;
import com.core.models.data.metro.EstateMetroStation;
import com.core.models.data.newcomplex.characteristics.NewComplexCharacteristic;
import com.core.models.data.newcomplex.scheme.NewHouseCoordinates;
import com.core.models.data.specialist.SpecialistEntity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor class for {@link NewComplexEntity}.
 */
public final class NewComplexEntityCursor extends Cursor<NewComplexEntity> {
    // Converters
    private final MetroStationsConverter metroStationsConverter = new MetroStationsConverter();
    /**
     * One converter instance per converted property, held for the life of the cursor. The video
     * and photo URL lists each get their own StringListConverter, although both have the same
     * type. Each converter runs in put only when its property is non-null.
     */
    private final StringListConverter videoUrlsConverter = new StringListConverter();
	private final LatLngConverter coordinatesConverter = new LatLngConverter();
    private final NewComplexCharacteristicsConverter characteristicsConverter = new NewComplexCharacteristicsConverter();
    private final NewComplexSchemeConverter schemeCoordConverter = new NewComplexSchemeConverter();
    private final StringListConverter photoUrlsConverter = new StringListConverter();

    /**
     * Reads the primary key from an entity through the entity's metadata class. getId uses it, so
     * the id logic stays in one place.
     */
    private static final NewComplexEntity_.NewComplexEntityIdGetter ID_GETTER = NewComplexEntity_.__ID_GETTER;

    /**
     * Property ids cached from the NewComplexEntity_ metadata. Each id labels one value slot in
     * the collect calls below. Zero is never used here as a real property id, because put passes 0
     * to mean "no value in this slot".
     */
    private static final int __ID_coordinates = NewComplexEntity_.coordinates.id;
    private static final int __ID_mainPhoto = NewComplexEntity_.mainPhoto.id;
    private static final int __ID_builder = NewComplexEntity_.builder.id;
    private static final int __ID_street = NewComplexEntity_.street.id;
    private static final int __ID_district = NewComplexEntity_.district.id;
    private static final int __ID_name = NewComplexEntity_.name.id;
    private static final int __ID_priceMin = NewComplexEntity_.priceMin.id;
    private static final int __ID_currencySymbol = NewComplexEntity_.currencySymbol.id;
    private static final int __ID_rating = NewComplexEntity_.rating.id;
    private static final int __ID_percentReady = NewComplexEntity_.percentReady.id;
    private static final int __ID_description = NewComplexEntity_.description.id;
    private static final int __ID_studioFlatsCount = NewComplexEntity_.studioFlatsCount.id;
    private static final int __ID_studioPriceMin = NewComplexEntity_.studioPriceMin.id;
    private static final int __ID_studioSquareMin = NewComplexEntity_.studioSquareMin.id;
    private static final int __ID_oneRoomFlatsCount = NewComplexEntity_.oneRoomFlatsCount.id;
    private static final int __ID_oneRoomPriceMin = NewComplexEntity_.oneRoomPriceMin.id;
    private static final int __ID_oneRoomSquareMin = NewComplexEntity_.oneRoomSquareMin.id;
    private static final int __ID_twoRoomsFlatsCount = NewComplexEntity_.twoRoomsFlatsCount.id;
    private static final int __ID_twoRoomsPriceMin = NewComplexEntity_.twoRoomsPriceMin.id;
    private static final int __ID_twoRoomsSquareMin = NewComplexEntity_.twoRoomsSquareMin.id;
    private static final int __ID_threeRoomsFlatsCount = NewComplexEntity_.threeRoomsFlatsCount.id;
    private static final int __ID_threeRoomsPriceMin = NewComplexEntity_.threeRoomsPriceMin.id;
    private static final int __ID_threeRoomsSquareMin = NewComplexEntity_.threeRoomsSquareMin.id;
    private static final int __ID_fourRoomsFlatsCount = NewComplexEntity_.fourRoomsFlatsCount.id;
    private static final int __ID_fourRoomsPriceMin = NewComplexEntity_.fourRoomsPriceMin.id;
    private static final int __ID_fourRoomsSquareMin = NewComplexEntity_.fourRoomsSquareMin.id;
    private static final int __ID_deadlineYear = NewComplexEntity_.deadlineYear.id;
    private static final int __ID_deadlineQuarter = NewComplexEntity_.deadlineQuarter.id;
    private static final int __ID_houseIsReady = NewComplexEntity_.houseIsReady.id;
    private static final int __ID_walls = NewComplexEntity_.walls.id;
    private static final int __ID_hasInstallment = NewComplexEntity_.hasInstallment.id;
    private static final int __ID_openedYard = NewComplexEntity_.openedYard.id;
    private static final int __ID_parking = NewComplexEntity_.parking.id;
    private static final int __ID_guestParking = NewComplexEntity_.guestParking.id;
    private static final int __ID_elevator = NewComplexEntity_.elevator.id;
    private static final int __ID_cargoElevator = NewComplexEntity_.cargoElevator.id;
    private static final int __ID_photoUrls = NewComplexEntity_.photoUrls.id;
    private static final int __ID_builderId = NewComplexEntity_.builderId.id;
    private static final int __ID_isViewed = NewComplexEntity_.isViewed.id;
    private static final int __ID_city = NewComplexEntity_.city.id;
    private static final int __ID_cityId = NewComplexEntity_.cityId.id;
    private static final int __ID_viewsCount = NewComplexEntity_.viewsCount.id;
    private static final int __ID_link = NewComplexEntity_.link.id;
    private static final int __ID_officePhone = NewComplexEntity_.officePhone.id;
    private static final int __ID_metroStations = NewComplexEntity_.metroStations.id;
    private static final int __ID_videoUrls = NewComplexEntity_.videoUrls.id;
    private static final int __ID_newComplexActionsCount = NewComplexEntity_.newComplexActionsCount.id;
    private static final int __ID_airpanoramsLink = NewComplexEntity_.airpanoramsLink.id;
    private static final int __ID_videoDistrict = NewComplexEntity_.videoDistrict.id;
    private static final int __ID_isShowStartSaleLabel = NewComplexEntity_.isShowStartSaleLabel.id;
    private static final int __ID_hasConstructionProgressPhotos = NewComplexEntity_.hasConstructionProgressPhotos.id;
    private static final int __ID_characteristics = NewComplexEntity_.characteristics.id;
    private static final int __ID_isEscrow = NewComplexEntity_.isEscrow.id;
    private static final int __ID_isApartment = NewComplexEntity_.isApartment.id;
    private static final int __ID_scheme = NewComplexEntity_.scheme.id;
    private static final int __ID_schemeCoord = NewComplexEntity_.schemeCoord.id;

    /**
     * Binds the native cursor handle and transaction to the NewComplexEntity entity info, so the
     * base class knows which box it writes to.
     */
    public NewComplexEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NewComplexEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(NewComplexEntity entity) {
        // Delegates to the metadata id getter rather than reading the field directly.
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @SuppressWarnings("unchecked")
    @Override
    public long put(NewComplexEntity entity) {
        // Every nullable property follows this pattern. Take the value, then choose its property
        // id, or 0 when it is null. For example, a null coordinates gives __id1 = 0 and a null
        // value slot. A non-null coordinates gives __id1 = __ID_coordinates and its converted
        // form.
        LatLng coordinates = entity.getCoordinates();
        int __id1 = coordinates != null ? __ID_coordinates : 0;
        String mainPhoto = entity.getMainPhoto();
        int __id2 = mainPhoto != null ? __ID_mainPhoto : 0;
        String builder = entity.getBuilder();
        int __id3 = builder != null ? __ID_builder : 0;
        String street = entity.getStreet();
        int __id4 = street != null ? __ID_street : 0;

        // First of the chained collect calls. PUT_FLAG_FIRST opens a new put on the native cursor,
        // so this call has to come before all the others. The key is 0 here because the entity key
        // is supplied only on the completing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, __id1 != 0 ? coordinatesConverter.convertToDatabaseValue(coordinates) : null, __id2, mainPhoto, __id3, builder, __id4, street );


        String district = entity.getDistrict();
        int __id5 = district != null ? __ID_district : 0;
        String name = entity.getName();
        int __id6 = name != null ? __ID_name : 0;
        String currencySymbol = entity.getCurrencySymbol();
        int __id7 = currencySymbol != null ? __ID_currencySymbol : 0;
        String description = entity.getDescription();
        int __id8 = description != null ? __ID_description : 0;

        // Middle calls pass flags 0 and key 0, which only add slots to the put already opened.
        // Their order among themselves follows how the properties are grouped into batches.
        collect400000(cursor, 0, 0,
                __id5, district, __id6, name, __id7, currencySymbol, __id8, description );


        String walls = entity.getWalls();
        int __id9 = walls != null ? __ID_walls : 0;
        List<String> photoUrls = entity.getPhotoUrls();
        // photoUrls is converted only when __id10 is non-zero, so a null list never reaches the
        // converter.
        int __id10 = photoUrls != null ? __ID_photoUrls : 0;
        String city = entity.getCity();
        int __id11 = city != null ? __ID_city : 0;
        String link = entity.getLink();
        int __id12 = link != null ? __ID_link : 0;

        // Third batch of four slots, mixing plain strings with the converted photo URL list.
        collect400000(cursor, 0, 0,
                __id9, walls, __id10, __id10 != 0 ? photoUrlsConverter.convertToDatabaseValue(photoUrls) : null, __id11, city, __id12, link );


        String officePhone = entity.getOfficePhone();
        int __id13 = officePhone != null ? __ID_officePhone : 0;
        List<EstateMetroStation> metroStations = entity.getMetroStations();
        int __id14 = metroStations != null ? __ID_metroStations : 0;
        List<String> videoUrls = entity.getVideoUrls();
        int __id15 = videoUrls != null ? __ID_videoUrls : 0;
        String airpanoramsLink = entity.getAirpanoramsLink();
        int __id16 = airpanoramsLink != null ? __ID_airpanoramsLink : 0;

        // Metro stations and video URLs each go through their own converter, and only when
        // non-null.
        collect400000(cursor, 0, 0,
                __id13, officePhone, __id14, __id14 != 0 ? metroStationsConverter.convertToDatabaseValue(metroStations) : null,
                __id15, __id15 != 0 ? videoUrlsConverter.convertToDatabaseValue(videoUrls) : null, __id16, airpanoramsLink );


        String videoDistrict = entity.getVideoDistrict();
        int __id17 = videoDistrict != null ? __ID_videoDistrict : 0;
        List<NewComplexCharacteristic> characteristics = entity.getCharacteristics();
        int __id18 = characteristics != null ? __ID_characteristics : 0;
        String scheme = entity.getScheme();
        int __id19 = scheme != null ? __ID_scheme : 0;
        List<NewHouseCoordinates> schemeCoord = entity.getSchemeCoord();
        int __id20 = schemeCoord != null ? __ID_schemeCoord : 0;

        // Characteristics and scheme coordinates are converted only when present. A null list
        // leaves its slot with id 0 and a null value.
        collect400000(cursor, 0, 0,
                __id17, videoDistrict, __id18, __id18 != 0 ? characteristicsConverter.convertToDatabaseValue(characteristics) : null,
                __id19, scheme, __id20, __id20 != 0 ? schemeCoordConverter.convertToDatabaseValue(schemeCoord) : null );


        Long builderId = entity.getBuilderId();
        // Boxed numbers such as builderId are unboxed only inside the guarded branch. With
        // builderId null, __id21 is 0 and the literal 0 is passed instead. Unboxing the null Long
        // directly would throw NullPointerException.
        int __id21 = builderId != null ? __ID_builderId : 0;
        Long cityId = entity.getCityId();
        int __id22 = cityId != null ? __ID_cityId : 0;
        Float priceMin = entity.getPriceMin();
        int __id23 = priceMin != null ? __ID_priceMin : 0;
        Float rating = entity.getRating();
        int __id24 = rating != null ? __ID_rating : 0;
        Float percentReady = entity.getPercentReady();
        int __id25 = percentReady != null ? __ID_percentReady : 0;

        // Two long slots (builderId, cityId) and three float slots (priceMin, rating,
        // percentReady). The trailing six zeros fill the unused slots with id 0.
        collect002033(cursor, 0, 0,
                __id21, __id21 != 0 ? builderId : 0, __id22, __id22 != 0 ? cityId : 0,
                __id23, __id23 != 0 ? priceMin : 0, __id24, __id24 != 0 ? rating : 0, __id25, __id25 != 0 ? percentReady : 0,
                0, 0, 0, 0, 0, 0);


        Integer studioFlatsCount = entity.getStudioFlatsCount();
        int __id26 = studioFlatsCount != null ? __ID_studioFlatsCount : 0;
        Integer oneRoomFlatsCount = entity.getOneRoomFlatsCount();
        int __id27 = oneRoomFlatsCount != null ? __ID_oneRoomFlatsCount : 0;
        Integer twoRoomsFlatsCount = entity.getTwoRoomsFlatsCount();
        int __id28 = twoRoomsFlatsCount != null ? __ID_twoRoomsFlatsCount : 0;
        Integer threeRoomsFlatsCount = entity.getThreeRoomsFlatsCount();
        int __id29 = threeRoomsFlatsCount != null ? __ID_threeRoomsFlatsCount : 0;
        Integer fourRoomsFlatsCount = entity.getFourRoomsFlatsCount();
        int __id30 = fourRoomsFlatsCount != null ? __ID_fourRoomsFlatsCount : 0;
        Integer deadlineYear = entity.getDeadlineYear();
        int __id31 = deadlineYear != null ? __ID_deadlineYear : 0;
        Float studioPriceMin = entity.getStudioPriceMin();
        int __id32 = studioPriceMin != null ? __ID_studioPriceMin : 0;

        // The four leading zero-id and null pairs fill the text slots this call shape requires,
        // since only numbers are sent here. Six integer counts follow, then studioPriceMin in the
        // float slot, then an unused final pair.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __id26, __id26 != 0 ? studioFlatsCount : 0, __id27, __id27 != 0 ? oneRoomFlatsCount : 0, __id28, __id28 != 0 ? twoRoomsFlatsCount : 0,
                __id29, __id29 != 0 ? threeRoomsFlatsCount : 0, __id30, __id30 != 0 ? fourRoomsFlatsCount : 0, __id31, __id31 != 0 ? deadlineYear : 0, __id32, __id32 != 0 ? studioPriceMin : 0,
                0, 0);


        Integer deadlineQuarter = entity.getDeadlineQuarter();
        int __id33 = deadlineQuarter != null ? __ID_deadlineQuarter : 0;
        Float studioSquareMin = entity.getStudioSquareMin();
        int __id34 = studioSquareMin != null ? __ID_studioSquareMin : 0;
        Float oneRoomPriceMin = entity.getOneRoomPriceMin();
        int __id35 = oneRoomPriceMin != null ? __ID_oneRoomPriceMin : 0;
        Float oneRoomSquareMin = entity.getOneRoomSquareMin();
        int __id36 = oneRoomSquareMin != null ? __ID_oneRoomSquareMin : 0;

        // viewsCount is passed with its real id and no null check, so it is written on every put.
        // The other properties in this call are skipped when null.
        collect002033(cursor, 0, 0,
                __id33, __id33 != 0 ? deadlineQuarter : 0, __ID_viewsCount, entity.getViewsCount(), __id34, __id34 != 0 ? studioSquareMin : 0, __id35, __id35 != 0 ? oneRoomPriceMin : 0,
                __id36, __id36 != 0 ? oneRoomSquareMin : 0, 0, 0, 0, 0, 0, 0);


        Integer newComplexActionsCount = entity.getNewComplexActionsCount();
        int __id37 = newComplexActionsCount != null ? __ID_newComplexActionsCount : 0;
        Boolean houseIsReady = entity.getHouseIsReady();
        int __id38 = houseIsReady != null ? __ID_houseIsReady : 0;
        Boolean hasInstallment = entity.getHasInstallment();
        int __id39 = hasInstallment != null ? __ID_hasInstallment : 0;
        Boolean openedYard = entity.getOpenedYard();
        int __id40 = openedYard != null ? __ID_openedYard : 0;
        Boolean parking = entity.getParking();
        int __id41 = parking != null ? __ID_parking : 0;
        Boolean guestParking = entity.getGuestParking();
        int __id42 = guestParking != null ? __ID_guestParking : 0;
        Float twoRoomsPriceMin = entity.getTwoRoomsPriceMin();
        int __id43 = twoRoomsPriceMin != null ? __ID_twoRoomsPriceMin : 0;

        // Booleans are stored as 1 or 0. The && checks the id before unboxing. TRUE gives id and
        // 1. FALSE gives id and 0, so it is stored as false. Null gives id 0, so nothing is stored
        // and unboxing never happens.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __id37, __id37 != 0 ? newComplexActionsCount : 0, __id38, __id38 != 0 && houseIsReady ? 1 : 0, __id39, __id39 != 0 && hasInstallment ? 1 : 0, __id40, __id40 != 0 && openedYard ? 1 : 0,
                __id41, __id41 != 0 && parking ? 1 : 0, __id42, __id42 != 0 && guestParking ? 1 : 0, __id43, __id43 != 0 ? twoRoomsPriceMin : 0, 0, 0);


        Boolean elevator = entity.getElevator();
        int __id44 = elevator != null ? __ID_elevator : 0;
        Boolean cargoElevator = entity.getCargoElevator();
        int __id45 = cargoElevator != null ? __ID_cargoElevator : 0;
        Float twoRoomsSquareMin = entity.getTwoRoomsSquareMin();
        int __id46 = twoRoomsSquareMin != null ? __ID_twoRoomsSquareMin : 0;
        Float threeRoomsPriceMin = entity.getThreeRoomsPriceMin();
        int __id47 = threeRoomsPriceMin != null ? __ID_threeRoomsPriceMin : 0;
        Float threeRoomsSquareMin = entity.getThreeRoomsSquareMin();
        int __id48 = threeRoomsSquareMin != null ? __ID_threeRoomsSquareMin : 0;

        // elevator and cargoElevator travel as 1 or 0 in the integer-valued slots of this shape,
        // alongside three float minimums.
        collect002033(cursor, 0, 0,
                __id44, __id44 != 0 && elevator ? 1 : 0, __id45, __id45 != 0 && cargoElevator ? 1 : 0, __id46, __id46 != 0 ? twoRoomsSquareMin : 0, __id47, __id47 != 0 ? threeRoomsPriceMin : 0,
                __id48, __id48 != 0 ? threeRoomsSquareMin : 0, 0, 0, 0, 0, 0, 0);


        // The getters named isViewed, isEscrow and isApartment return Boolean here, so the same
        // null-to-zero-id rule applies to them.
        Boolean viewed = entity.isViewed();
        int __id49 = viewed != null ? __ID_isViewed : 0;
        Boolean hasConstructionProgressPhotos = entity.getHasConstructionProgressPhotos();
        int __id50 = hasConstructionProgressPhotos != null ? __ID_hasConstructionProgressPhotos : 0;
        Boolean escrow = entity.isEscrow();
        int __id51 = escrow != null ? __ID_isEscrow : 0;
        Boolean apartment = entity.isApartment();
        int __id52 = apartment != null ? __ID_isApartment : 0;
        Float fourRoomsPriceMin = entity.getFourRoomsPriceMin();
        int __id53 = fourRoomsPriceMin != null ? __ID_fourRoomsPriceMin : 0;

        // isShowStartSaleLabel has no null check and is always written with its id. The pair after
        // apartment is left unused with id 0.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __id49, __id49 != 0 && viewed ? 1 : 0, __ID_isShowStartSaleLabel, entity.isShowStartSaleLabel() ? 1 : 0, __id50, __id50 != 0 && hasConstructionProgressPhotos ? 1 : 0, __id51, __id51 != 0 && escrow ? 1 : 0,
                __id52, __id52 != 0 && apartment ? 1 : 0, 0, 0, __id53, __id53 != 0 ? fourRoomsPriceMin : 0, 0, 0);


        Float fourRoomsSquareMin = entity.getFourRoomsSquareMin();
        int __id54 = fourRoomsSquareMin != null ? __ID_fourRoomsSquareMin : 0;

        // The last call passes the entity's current id as the key and PUT_FLAG_COMPLETE, which
        // finishes the put and returns the stored id. By ObjectBox rules a key of 0 asks the store
        // for a new id. Here only fourRoomsSquareMin is still pending, so every other slot is
        // zero.
        long insertedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, __id54, __id54 != 0 ? fourRoomsSquareMin : 0, 0, 0);

        // Writes the returned id back, so a new entity now has its assigned key. The relation step
        // below also needs this key.
        entity.setId(insertedId);
        // Must run before the relation check, so the entity has a store reference for resolving
        // its relations.
        attachEntity(entity);
        // Applies pending changes in the specialists to-many relation, using the entity id that is
        // now set. It runs last because relation entries point to the owner's id.
        checkApplyToManyToDb(entity.specialists, SpecialistEntity.class);
        return insertedId;
    }

    private void attachEntity(NewComplexEntity entity) {
        // boxStoreForEntities comes from the base Cursor. Storing it on the entity lets the
        // entity's relation objects reach the store after put returns.
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * {@link CursorFactory} for the {@link Cursor} of this entity.
     */
    static final class Factory implements CursorFactory<NewComplexEntity> {
        /**
         * The store calls this to get a cursor bound to a specific transaction and native cursor
         * handle. Each call creates a new NewComplexEntityCursor, with its own converter
         * instances.
         */
        @Override
        public Cursor<NewComplexEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new NewComplexEntityCursor(tx, cursor, boxStore);
        }
    }
}
