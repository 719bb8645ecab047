/*
 * Writes CreateObjectStateCommercialEntity objects into an ObjectBox store. put reads each field
 * from the entity. City, district, street, estate type and the removal date pass through this
 * cursor's own converter objects to reach their stored form. The values then go to the native
 * cursor in five collect calls that must run in order: the first opens the record with
 * PUT_FLAG_FIRST, the middle three add to it, and the last closes it with PUT_FLAG_COMPLETE and
 * returns the stored id. Property ids come from the CreateObjectStateCommercialEntity_ metadata,
 * which also builds these cursors through the nested Factory.
 */
package com.core.models.data.createobject.commercial;

import com.core.models.converters.CityConverter;
import com.core.models.converters.DateConverter;
import com.core.models.converters.DistrictConverter;
import com.core.models.converters.EstateTypeConverter;
import com.core.models.converters.StreetConverter;
import com.core.models.data.city.City;
import com.core.models.data.district.District;
import com.core.models.data.street.Street;
import com.core.models.mnemonics.estate.EstateType;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

@SuppressWarnings("unused")
public final class CreateObjectStateCommercialEntityCursor extends io.objectbox.Cursor<CreateObjectStateCommercialEntity> {
    /**
     * Each cursor holds one converter object per converted field. put calls a converter only when
     * its value is non-null, so these converters never receive null from this class.
     */
    private final EstateTypeConverter estateTypeConverter = new EstateTypeConverter();
    private final CityConverter cityConverter = new CityConverter();
    private final DistrictConverter districtConverter = new DistrictConverter();
    private final StreetConverter streetConverter = new StreetConverter();
    private final DateConverter evaluationRemoveDateConverter = new DateConverter();
    /**
     * The same getter object the metadata hands to the store, so the cursor and the store read an
     * entity's id the same way.
     */
    private static final CreateObjectStateCommercialEntity_.CreateObjectStateCommercialEntityIdGetter ID_GETTER = CreateObjectStateCommercialEntity_.__ID_GETTER;

    /**
     * Property ids, not ordinals, copied from the metadata. put pairs each value with one of these
     * so the store knows which property the value fills. For example, commercialLayoutKey has
     * ordinal 10 but id 25, and put sends 25.
     */
    private static final int __ID_estateType = CreateObjectStateCommercialEntity_.estateType.id;
    private static final int __ID_tenantActionKey = CreateObjectStateCommercialEntity_.tenantActionKey.id;
    private static final int __ID_city = CreateObjectStateCommercialEntity_.city.id;
    private static final int __ID_district = CreateObjectStateCommercialEntity_.district.id;
    private static final int __ID_street = CreateObjectStateCommercialEntity_.street.id;
    private static final int __ID_buildYear = CreateObjectStateCommercialEntity_.buildYear.id;
    private static final int __ID_area = CreateObjectStateCommercialEntity_.area.id;
    private static final int __ID_houseNumber = CreateObjectStateCommercialEntity_.houseNumber.id;
    private static final int __ID_businessTypeKey = CreateObjectStateCommercialEntity_.businessTypeKey.id;
    private static final int __ID_commercialLayoutKey = CreateObjectStateCommercialEntity_.commercialLayoutKey.id;
    private static final int __ID_cadastralNumber = CreateObjectStateCommercialEntity_.cadastralNumber.id;
    private static final int __ID_latitude = CreateObjectStateCommercialEntity_.latitude.id;
    private static final int __ID_longitude = CreateObjectStateCommercialEntity_.longitude.id;
    private static final int __ID_floorsCount = CreateObjectStateCommercialEntity_.floorsCount.id;
    private static final int __ID_floor = CreateObjectStateCommercialEntity_.floor.id;
    private static final int __ID_description = CreateObjectStateCommercialEntity_.description.id;
    private static final int __ID_selfNote = CreateObjectStateCommercialEntity_.selfNote.id;
    private static final int __ID_realtorNote = CreateObjectStateCommercialEntity_.realtorNote.id;
    private static final int __ID_price = CreateObjectStateCommercialEntity_.price.id;
    private static final int __ID_isEvaluatedObject = CreateObjectStateCommercialEntity_.isEvaluatedObject.id;
    private static final int __ID_evaluationRemoveDate = CreateObjectStateCommercialEntity_.evaluationRemoveDate.id;
    private static final int __ID_tradeIn = CreateObjectStateCommercialEntity_.tradeIn.id;
    private static final int __ID_counterTicketNumber = CreateObjectStateCommercialEntity_.counterTicketNumber.id;
    private static final int __ID_counterTicketClientFio = CreateObjectStateCommercialEntity_.counterTicketClientFio.id;

    /**
     * Binds a native cursor handle to its transaction and store, with the metadata __INSTANCE
     * supplying the property layout.
     */
    public CreateObjectStateCommercialEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CreateObjectStateCommercialEntity_.__INSTANCE, boxStore);
    }


    /**
     * Returns the ID of the given entity.
     */
    @Override
    public long getId(CreateObjectStateCommercialEntity entity) {
        // Delegates to the metadata's id getter, which returns entity.getId().
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database and stores the assigned ID on it.
     */
    @Override
    public long put(CreateObjectStateCommercialEntity entity) {
        // Holds the id returned by the final collect call; only that call reports it.
        long __assignedIds;
        EstateType estateType = entity.getEstateType();
        // A property id of 0 makes collect skip that slot, so a null field writes nothing for its
        // property. The converter runs only for a present value.
        int __id2 = estateType != null ? __ID_estateType : 0;
        String estateTypeValue = estateType != null ? estateTypeConverter.convertToDatabaseValue(estateType) : null;
        String tenantActionKey = entity.getTenantActionKey();
        int __id3 = tenantActionKey != null ? __ID_tenantActionKey : 0;
        City userCity = entity.getCity();
        int __id4 = userCity != null ? __ID_city : 0;
        String userCityValue = userCity != null ? cityConverter.convertToDatabaseValue(userCity) : null;
        District userDistrict = entity.getDistrict();
        int __id5 = userDistrict != null ? __ID_district : 0;
        String userDistrictValue = userDistrict != null ? districtConverter.convertToDatabaseValue(userDistrict) : null;

        // First batch of four string slots. PUT_FLAG_FIRST starts a new record, and the object id
        // is passed as 0 here because the real id goes only into the last call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, estateTypeValue,
                __id3, tenantActionKey,
                __id4, userCityValue,
                __id5, userDistrictValue);

        Street street = entity.getStreet();
        int __id6 = street != null ? __ID_street : 0;
        String streetValue = street != null ? streetConverter.convertToDatabaseValue(street) : null;
        String houseNumber = entity.getHouseNumber();
        int __id7 = houseNumber != null ? __ID_houseNumber : 0;
        String businessTypeKey = entity.getBusinessTypeKey();
        int __id8 = businessTypeKey != null ? __ID_businessTypeKey : 0;
        String commercialLayoutKey = entity.getCommercialLayoutKey();
        int __id9 = commercialLayoutKey != null ? __ID_commercialLayoutKey : 0;

        // Flag 0 adds these four strings to the record opened above without starting or finishing
        // it.
        collect400000(cursor, 0, 0,
                __id6, streetValue,
                __id7, houseNumber,
                __id8, businessTypeKey,
                __id9, commercialLayoutKey);

        String cadastralNumber = entity.getCadastralNumber();
        int __id10 = cadastralNumber != null ? __ID_cadastralNumber : 0;
        String latitude = entity.getLatitude();
        int __id11 = latitude != null ? __ID_latitude : 0;
        String longitude = entity.getLongitude();
        int __id12 = longitude != null ? __ID_longitude : 0;
        String floor = entity.getFloor();
        int __id13 = floor != null ? __ID_floor : 0;

        // Coordinates and floor are stored as strings, so they go through the same string batches
        // with the same null-means-skip rule.
        collect400000(cursor, 0, 0,
                __id10, cadastralNumber,
                __id11, latitude,
                __id12, longitude,
                __id13, floor);

        String description = entity.getDescription();
        int __id14 = description != null ? __ID_description : 0;
        String selfNote = entity.getSelfNote();
        int __id15 = selfNote != null ? __ID_selfNote : 0;
        String realtorNote = entity.getRealtorNote();
        int __id16 = realtorNote != null ? __ID_realtorNote : 0;
        String price = entity.getPrice();
        int __id17 = price != null ? __ID_price : 0;

        // Last of the all-string batches; the remaining string, counterTicketClientFio, travels in
        // the final call with the numeric fields.
        collect400000(cursor, 0, 0,
                __id14, description,
                __id15, selfNote,
                __id16, realtorNote,
                __id17, price);

        // Each nullable wrapper below gets id 0 when null, the same way the strings do.
        String counterTicketClientFio = entity.getCounterTicketClientFio();
        int __id18 = counterTicketClientFio != null ? __ID_counterTicketClientFio : 0;
        Date evaluationRemoveDate = entity.getEvaluationRemoveDate();
        int __id19 = evaluationRemoveDate != null ? __ID_evaluationRemoveDate : 0;
        Long counterTicketNumber = entity.getCounterTicketNumber();
        int __id20 = counterTicketNumber != null ? __ID_counterTicketNumber : 0;
        Integer buildYear = entity.getBuildYear();
        int __id21 = buildYear != null ? __ID_buildYear : 0;
        Integer floorsCount = entity.getFloorsCount();
        int __id22 = floorsCount != null ? __ID_floorsCount : 0;
        Boolean tradeIn = entity.getTradeIn();
        int __id23 = tradeIn != null ? __ID_tradeIn : 0;
        Float area = entity.getArea();
        int __id24 = area != null ? __ID_area : 0;

        // PUT_FLAG_COMPLETE finishes the record and passes the entity's current id; an id of 0
        // asks the store to assign a new one, otherwise the existing record is overwritten. The
        // three 0, null pairs and the trailing 0, 0 are empty slots. Each value is guarded by its
        // own id, so a null wrapper is never unboxed. For example, with tradeIn null, __id23 is 0,
        // the && stops before reading tradeIn, and 0 is sent. isEvaluatedObject is a primitive, so
        // it is always written under its real id.
        __assignedIds = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id18, counterTicketClientFio,
                0, null,
                0, null,
                0, null,
                __id19, __id19 != 0 ? evaluationRemoveDateConverter.convertToDatabaseValue(evaluationRemoveDate) : 0,
                __id20, __id20 != 0 ? counterTicketNumber : 0,
                __id21, __id21 != 0 ? buildYear : 0,
                __id22, __id22 != 0 ? floorsCount : 0,
                __ID_isEvaluatedObject, entity.isEvaluatedObject() ? 1 : 0,
                __id23, (__id23 != 0 && tradeIn) ? 1 : 0,
                __id24, __id24 != 0 ? area : 0,
                0, 0);


        // Writes the assigned id back so that a later put of the same object updates that record
        // instead of inserting a new one.
        entity.setId(__assignedIds);

        return __assignedIds;
    }

    /**
     * Exposed through the metadata's __CURSOR_FACTORY; each createCursor call wraps the given
     * native handle in a new cursor for that transaction.
     */
    static final class Factory implements CursorFactory<CreateObjectStateCommercialEntity> {
        @Override
        public Cursor<CreateObjectStateCommercialEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CreateObjectStateCommercialEntityCursor(tx, cursor, boxStore);
        }
    }
}
