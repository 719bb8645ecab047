/*
 * Writes a CreateObjectStateCottagesEntity into an ObjectBox store through a native cursor. put
 * first stores any pending wall target, then sends the entity's fields in six collect calls. Each
 * call takes a fixed number of string, long, int, float and double slots, keyed by the property
 * ids cached below from CreateObjectStateCottagesEntity_. The first call opens the record with
 * PUT_FLAG_FIRST and the last closes it with PUT_FLAG_COMPLETE and the entity's id, and the id the
 * store returns is written back onto the entity. Custom types such as Tract, City and EstateType
 * go through this cursor's converter instances before they are sent.
 */
package com.core.models.data.createobject.cottage;

import com.core.models.converters.CityConverter;
import com.core.models.converters.DateConverter;
import com.core.models.converters.DistrictConverter;
import com.core.models.converters.EstateTypeConverter;
import com.core.models.converters.StreetConverter;
import com.core.models.converters.TractConverter;
import com.core.models.data.city.City;
import com.core.models.data.district.District;
import com.core.models.data.street.Street;
import com.core.models.data.tract.Tract;
import com.core.models.data.wall.WallEntity;
import com.core.models.mnemonics.estate.EstateType;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

/**
 * Cursor class for {@link CreateObjectStateCottagesEntity}.
 */
public final class CreateObjectStateCottagesEntityCursor extends Cursor<CreateObjectStateCottagesEntity> {

    /**
     * Delegates to the shared id getter, which reads entity.getId().
     */
    @Override
    public long getId(CreateObjectStateCottagesEntity entity) {
        return ID_GETTER.getId(entity);
    }

    private static final CreateObjectStateCottagesEntity_.CreateObjectStateCottagesEntityIdGetter
            ID_GETTER = CreateObjectStateCottagesEntity_.__ID_GETTER;

    /**
     * Each value is the second number of the matching Property in
     * CreateObjectStateCottagesEntity_, for example 2 for price and 13 for description. These ids,
     * not the ordinals, key every slot passed to the collect calls.
     */
    private static final int __ID_price = CreateObjectStateCottagesEntity_.price.id;
    private static final int __ID_description = CreateObjectStateCottagesEntity_.description.id;
    private static final int __ID_selfNote = CreateObjectStateCottagesEntity_.selfNote.id;
    private static final int __ID_realtorNote = CreateObjectStateCottagesEntity_.realtorNote.id;
    private static final int __ID_isEvaluatedObject = CreateObjectStateCottagesEntity_.isEvaluatedObject.id;
    private static final int __ID_cadastralNumber = CreateObjectStateCottagesEntity_.cadastralNumber.id;
    private static final int __ID_evaluationRemoveDate = CreateObjectStateCottagesEntity_.evaluationRemoveDate.id;
    private static final int __ID_tract = CreateObjectStateCottagesEntity_.tract.id;
    private static final int __ID_flatNumber = CreateObjectStateCottagesEntity_.flatNumber.id;
    private static final int __ID_plotNumber = CreateObjectStateCottagesEntity_.plotNumber.id;
    private static final int __ID_plotArea = CreateObjectStateCottagesEntity_.plotArea.id;
    private static final int __ID_houseArea = CreateObjectStateCottagesEntity_.houseArea.id;
    private static final int __ID_estateType = CreateObjectStateCottagesEntity_.estateType.id;
    private static final int __ID_tenantActionKey = CreateObjectStateCottagesEntity_.tenantActionKey.id;
    private static final int __ID_city = CreateObjectStateCottagesEntity_.city.id;
    private static final int __ID_district = CreateObjectStateCottagesEntity_.district.id;
    private static final int __ID_street = CreateObjectStateCottagesEntity_.street.id;
    private static final int __ID_latitude = CreateObjectStateCottagesEntity_.latitude.id;
    private static final int __ID_longitude = CreateObjectStateCottagesEntity_.longitude.id;
    private static final int __ID_counterTicketNumber = CreateObjectStateCottagesEntity_.counterTicketNumber.id;
    private static final int __ID_counterTicketClientFio = CreateObjectStateCottagesEntity_.counterTicketClientFio.id;
    private static final int __ID_tradeIn = CreateObjectStateCottagesEntity_.tradeIn.id;
    /**
     * wallId holds the id of the related WallEntity, and put fills it from the wall relation
     * rather than from a getter.
     */
    private static final int __ID_wallId = CreateObjectStateCottagesEntity_.wallId.id;

    /**
     * Each cursor has its own converter instances. Each one turns a domain value into the column
     * type declared in CreateObjectStateCottagesEntity_: a long for the date and a string for the
     * others.
     */
    private final DateConverter evaluationRemoveDateConverter = new DateConverter();
    private final TractConverter tractConverter = new TractConverter();
    private final EstateTypeConverter estateTypeConverter = new EstateTypeConverter();
    private final CityConverter cityConverter = new CityConverter();
    private final DistrictConverter districtConverter = new DistrictConverter();
    private final StreetConverter streetConverter = new StreetConverter();

    public CreateObjectStateCottagesEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CreateObjectStateCottagesEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long put(CreateObjectStateCottagesEntity entity) {
        // A wall target that has not been stored yet is put before the entity itself, so that
        // wall.getTargetId() further down yields its id. The target cursor is closed in finally
        // even if that put throws.
        ToOne<WallEntity> wallEntity = entity.wall;
        if (wallEntity != null && wallEntity.internalRequiresPutTarget()) {
            Cursor<WallEntity> targetCursor = getRelationTargetCursor(WallEntity.class);
            try {
                wallEntity.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String price = entity.getPrice();
        // The store ignores a slot whose property id is 0, so a null price leaves the column
        // unset. A non-null price gives id 2 and a null one gives 0, and the same pattern applies
        // to every nullable field below.
        int __id1 = price != null ? __ID_price : 0;
        String description = entity.getDescription();
        int __id13 = description != null ? __ID_description : 0;
        String selfNote = entity.getSelfNote();
        int __id14 = selfNote != null ? __ID_selfNote : 0;
        String realtorNote = entity.getRealtorNote();
        int __id15 = realtorNote != null ? __ID_realtorNote : 0;
        // This is the first of six collect calls. PUT_FLAG_FIRST starts the record, and id 0 is
        // passed because the entity id is only given on the final call. collect400000 takes
        // exactly four string slots, which is why the strings are sent in groups of four.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, price, __id13, description, __id14, selfNote, __id15, realtorNote);

        String cadastralNumber = entity.getCadastralNumber();
        int __id20 = cadastralNumber != null ? __ID_cadastralNumber : 0;
        Tract tract = entity.getTract();
        int __id5 = tract != null ? __ID_tract : 0;
        String flatNumber = entity.getFlatNumber();
        int __id23 = flatNumber != null ? __ID_flatNumber : 0;
        String plotNumber = entity.getPlotNumber();
        int __id6 = plotNumber != null ? __ID_plotNumber : 0;
        // Tract is converted only when present; when it is absent its slot becomes id 0 with a
        // null value, so the converter never sees null.
        collect400000(cursor, 0, 0,
                __id20, cadastralNumber, __id5, __id5 != 0 ? tractConverter.convertToDatabaseValue(tract) : null, __id23, flatNumber,
                __id6, plotNumber);

        EstateType estateType = entity.getEstateType();
        int __id9 = estateType != null ? __ID_estateType : 0;

        String tenantActionKey = entity.getTenantActionKey();
        int __id16 = tenantActionKey != null ? __ID_tenantActionKey : 0;

        City city = entity.getCity();
        int __id10 = city != null ? __ID_city : 0;

        District district = entity.getDistrict();
        int __id11 = district != null ? __ID_district : 0;

        // EstateType, City and District are converted to strings only when non-null, following the
        // same guard as tract.
        collect400000(cursor, 0, 0,
                __id9, __id9 != 0 ? estateTypeConverter.convertToDatabaseValue(estateType) : null, __id16, tenantActionKey, __id10, __id10 != 0 ? cityConverter.convertToDatabaseValue(city) : null, __id11, __id11 != 0 ? districtConverter.convertToDatabaseValue(district) : null);

        Street street = entity.getStreet();
        int __id12 = street != null ? __ID_street : 0;
        String latitude = entity.getLatitude();
        int __id21 = latitude != null ? __ID_latitude : 0;
        String longitude = entity.getLongitude();
        int __id22 = longitude != null ? __ID_longitude : 0;
        String counterTicketClientFio = entity.getCounterTicketClientFio();
        int __id26 = counterTicketClientFio != null ? __ID_counterTicketClientFio : 0;
        // Street is the fourth converted string, sent alongside the coordinate strings and
        // counterTicketClientFio.
        collect400000(cursor, 0, 0,
                __id12, __id12 != 0 ? streetConverter.convertToDatabaseValue(street) : null, __id21, latitude, __id22, longitude, __id26, counterTicketClientFio);
        Date evaluationRemoveDate = entity.getEvaluationRemoveDate();
        int __id4 = evaluationRemoveDate != null ? __ID_evaluationRemoveDate : 0;
        Long counterTicketNumber = entity.getCounterTicketNumber();
        int __id25 = counterTicketNumber != null ? __ID_counterTicketNumber : 0;
        Boolean tradeIn = entity.getTradeIn();
        int __id24 = tradeIn != null ? __ID_tradeIn : 0;
        Float plotArea = entity.getPlotArea();
        int __id18 = plotArea != null ? __ID_plotArea : 0;
        // collect313311 takes, in order, three strings, one byte array, three longs, three ints,
        // one float and one double, and every string and array slot is empty here. wallId is
        // always sent, carrying the relation's current target id. Booleans go in as 1 or 0, and
        // tradeIn is 1 only when it is non-null and true; a null tradeIn also sets its id to 0, so
        // nothing is stored for it. The date is sent as its converted long.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null, __id4, __id4 != 0 ? evaluationRemoveDateConverter.convertToDatabaseValue(evaluationRemoveDate) : 0, __id25, __id25 != 0 ? counterTicketNumber : 0,
                __ID_wallId, entity.wall.getTargetId(), __ID_isEvaluatedObject, entity.isEvaluatedObject() ? 1 : 0, __id24, __id24 != 0 && tradeIn ? 1 : 0,
                0, 0, __id18, __id18 != 0 ? plotArea : 0, 0, 0);
        Float houseArea = entity.getHouseArea();
        int __id19 = houseArea != null ? __ID_houseArea : 0;
        // The final call carries houseArea, the only value left, together with entity.getId() and
        // PUT_FLAG_COMPLETE. The store returns the id it used, which for a new entity is the one
        // it assigns.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                __id19, __id19 != 0 ? houseArea : 0, 0, 0);
        // Writing the id back lets a later put of the same object update this record instead of
        // adding another.
        entity.setId(__assignedId);
        attachEntity(entity);
        return __assignedId;
    }

    /**
     * Gives the entity the cursor's store reference, so its relations, such as wall, can resolve
     * their targets after the put.
     */
    private void attachEntity(CreateObjectStateCottagesEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Lets the store build this cursor for a transaction; CreateObjectStateCottagesEntity_ exposes
     * an instance of it as __CURSOR_FACTORY.
     */
    static final class Factory implements CursorFactory<CreateObjectStateCottagesEntity> {
        @Override
        public Cursor<CreateObjectStateCottagesEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CreateObjectStateCottagesEntityCursor(tx, cursor, boxStore);
        }
    }
}
