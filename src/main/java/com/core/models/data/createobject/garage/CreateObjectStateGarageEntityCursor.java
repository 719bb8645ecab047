/*
 * Writes a CreateObjectStateGarageEntity into the ObjectBox store inside a transaction. put first
 * stores a new wall target if needed. It then sends the fields in a chain of collect calls opened
 * with PUT_FLAG_FIRST and closed with PUT_FLAG_COMPLETE. The last call returns the assigned ID,
 * which is written back onto the entity. Property IDs and the ID getter come from
 * CreateObjectStateGarageEntity_, and the store creates instances through the nested Factory.
 */
package com.core.models.data.createobject.garage;

import com.core.models.converters.CityConverter;
import com.core.models.converters.DateConverter;
import com.core.models.converters.DistrictConverter;
import com.core.models.converters.EstateTypeConverter;
import com.core.models.converters.StreetConverter;
import com.core.models.data.city.City;
import com.core.models.data.district.District;
import com.core.models.data.street.Street;
import com.core.models.data.wall.WallEntity;
import com.core.models.mnemonics.estate.EstateType;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

public final class CreateObjectStateGarageEntityCursor extends Cursor<CreateObjectStateGarageEntity> {
    private static final CreateObjectStateGarageEntity_.CreateObjectStateGarageEntityIdGetter ID_GETTER = CreateObjectStateGarageEntity_.__ID_GETTER;


    /**
     * Each cursor holds its own converter instances. They turn Date, EstateType, City, District
     * and Street values into the long or String forms stored in their columns.
     */
    private final DateConverter evaluationRemoveDateConverter = new DateConverter();
    private final EstateTypeConverter estateTypeConverter = new EstateTypeConverter();
    private final CityConverter cityConverter = new CityConverter();
    private final DistrictConverter districtConverter = new DistrictConverter();
    private final StreetConverter streetConverter = new StreetConverter();

    /**
     * These are property IDs, not ordinals, taken once from CreateObjectStateGarageEntity_. They
     * tag each value in the collect calls below.
     */
    private static final int __ID_description = CreateObjectStateGarageEntity_.description.id;
    private static final int __ID_selfNote = CreateObjectStateGarageEntity_.selfNote.id;
    private static final int __ID_realtorNote = CreateObjectStateGarageEntity_.realtorNote.id;
    private static final int __ID_price = CreateObjectStateGarageEntity_.price.id;
    private static final int __ID_isEvaluatedObject = CreateObjectStateGarageEntity_.isEvaluatedObject.id;
    private static final int __ID_evaluationRemoveDate = CreateObjectStateGarageEntity_.evaluationRemoveDate.id;
    private static final int __ID_houseNumber = CreateObjectStateGarageEntity_.houseNumber.id;
    private static final int __ID_boxNumber = CreateObjectStateGarageEntity_.boxNumber.id;
    private static final int __ID_estateType = CreateObjectStateGarageEntity_.estateType.id;
    private static final int __ID_tenantActionKey = CreateObjectStateGarageEntity_.tenantActionKey.id;
    private static final int __ID_city = CreateObjectStateGarageEntity_.city.id;
    private static final int __ID_district = CreateObjectStateGarageEntity_.district.id;
    private static final int __ID_street = CreateObjectStateGarageEntity_.street.id;
    private static final int __ID_buildYear = CreateObjectStateGarageEntity_.buildYear.id;
    private static final int __ID_area = CreateObjectStateGarageEntity_.area.id;
    private static final int __ID_length = CreateObjectStateGarageEntity_.length.id;
    private static final int __ID_width = CreateObjectStateGarageEntity_.width.id;
    private static final int __ID_height = CreateObjectStateGarageEntity_.height.id;
    private static final int __ID_latitude = CreateObjectStateGarageEntity_.latitude.id;
    private static final int __ID_longitude = CreateObjectStateGarageEntity_.longitude.id;
    private static final int __ID_wallId = CreateObjectStateGarageEntity_.wallId.id;


    public CreateObjectStateGarageEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CreateObjectStateGarageEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(CreateObjectStateGarageEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(CreateObjectStateGarageEntity entity) {
        // The wall target is stored before any field is collected. That way a wall that has not
        // been saved yet receives its ID before wall.getTargetId() is read for the wallId slot
        // below. The target cursor is closed in finally even if that put fails.
        ToOne<WallEntity> wall = entity.wall;
        if (wall != null && wall.internalRequiresPutTarget()) {
            Cursor<WallEntity> targetCursor = getRelationTargetCursor(WallEntity.class);
            try {
                wall.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String description = entity.getDescription();
        // Passing property ID 0 marks a slot as empty, so null fields are left out of the write
        // rather than stored. The same pattern repeats for every nullable field below.
        int __id1 = description != null ? __ID_description : 0;
        String selfNote = entity.getSelfNote();
        int __id2 = selfNote != null ? __ID_selfNote : 0;
        String realtorNote = entity.getRealtorNote();
        int __id3 = realtorNote != null ? __ID_realtorNote : 0;
        String price = entity.getPrice();
        int __id4 = price != null ? __ID_price : 0;

        // PUT_FLAG_FIRST opens the multi-call write. The middle calls pass 0, and only the last
        // call, with PUT_FLAG_COMPLETE, finishes the object.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, description, __id2, selfNote, __id3, realtorNote, __id4, price);

        String houseNumber = entity.getHouseNumber();
        int __id5 = houseNumber != null ? __ID_houseNumber : 0;
        String boxNumber = entity.getBoxNumber();
        int __id6 = boxNumber != null ? __ID_boxNumber : 0;
        EstateType estateType = entity.getEstateType();
        int __id7 = estateType != null ? __ID_estateType : 0;
        String tenantActionKey = entity.getTenantActionKey();
        int __id8 = tenantActionKey != null ? __ID_tenantActionKey : 0;

        // The converter runs only when the ID is non-zero, so it is never handed a null
        // EstateType. City, district and street follow the same rule.
        collect400000(cursor, 0, 0,
                __id5, houseNumber, __id6, boxNumber, __id7, __id7 != 0 ? estateTypeConverter.convertToDatabaseValue(estateType) : null, __id8, tenantActionKey);

        City city = entity.getCity();
        int __id9 = city != null ? __ID_city : 0;
        District district = entity.getDistrict();
        int __id10 = district != null ? __ID_district : 0;
        Street street = entity.getStreet();
        int __id11 = street != null ? __ID_street : 0;
        String latitude = entity.getLatitude();
        int __id12 = latitude != null ? __ID_latitude : 0;

        collect400000(cursor, 0, 0,
                __id9, __id9 != 0 ? cityConverter.convertToDatabaseValue(city) : null,
                __id10, __id10 != 0 ? districtConverter.convertToDatabaseValue(district) : null,
                __id11, __id11 != 0 ? streetConverter.convertToDatabaseValue(street) : null,
                __id12, latitude);

        String longitude = entity.getLongitude();
        int __id13 = longitude != null ? __ID_longitude : 0;
        Date evaluationRemoveDate = entity.getEvaluationRemoveDate();
        int __id14 = evaluationRemoveDate != null ? __ID_evaluationRemoveDate : 0;
        Integer buildYear = entity.getBuildYear();
        int __id15 = buildYear != null ? __ID_buildYear : 0;
        Float area = entity.getArea();
        int __id16 = area != null ? __ID_area : 0;

        // Carries strings, longs, ints and a float in one call. Slots not used here are filled
        // with ID 0 and null or 0. wallId is always written, as 0 when the relation has no target,
        // and isEvaluatedObject is always written as 1 or 0. The Date becomes a long only when
        // present. buildYear and area are unboxed only after their null checks.
        collect313311(cursor, 0, 0,
                __id13, longitude, 0, null, 0, null, 0, null,
                __id14, __id14 != 0 ? evaluationRemoveDateConverter.convertToDatabaseValue(evaluationRemoveDate).longValue() : 0,
                __ID_wallId, entity.wall.getTargetId(),
                __id15, __id15 != 0 ? buildYear : 0, __ID_isEvaluatedObject, entity.isEvaluatedObject() ? 1 : 0,
                0, 0, 0, 0, __id16, area != null ? area : 0, 0, 0);

        Float length = entity.getLength();
        int __id17 = length != null ? __ID_length : 0;
        Float width = entity.getWidth();
        int __id18 = width != null ? __ID_width : 0;
        Float height = entity.getHeight();
        int __id19 = height != null ? __ID_height : 0;

        // Last call of the write. The entity's current ID is passed, and for 0 the store assigns a
        // new one. The length, width and height floats follow the same null-skipping rule.
        long __assignedId = collect002033(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, 0, 0, 0, __id17, length != null ? length : 0, __id18, width != null ? width : 0, __id19, height != null ? height : 0,
                0, 0, 0, 0, 0, 0);

        // The returned ID goes back onto the entity, so a later put of the same object updates it
        // rather than inserting a copy.
        entity.setId(__assignedId);
        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(CreateObjectStateGarageEntity entity) {
        // Gives the entity the store its relation fields use to reach related objects after this
        // put.
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<CreateObjectStateGarageEntity> {
        @Override
        public Cursor<CreateObjectStateGarageEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // Called by the store through CreateObjectStateGarageEntity_.__CURSOR_FACTORY to build
            // a cursor for a given transaction and native cursor handle.
            return new CreateObjectStateGarageEntityCursor(tx, cursor, boxStore);
        }
    }
}
