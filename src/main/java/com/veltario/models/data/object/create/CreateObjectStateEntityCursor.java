/*
 * Writes a CreateObjectStateEntity into an ObjectBox store one property at a time, and the store
 * gets instances through the nested Factory, one per transaction. The static fields cache each
 * property's numeric id from the CreateObjectStateEntity_ metadata. put reads every getter and
 * tags a null value with property id 0. It converts Wall and Long-list values to strings with
 * per-cursor converters, then feeds everything to the native cursor in a fixed sequence of typed
 * collect calls. Only the last call carries the entity's id; it returns the id the store used,
 * which put copies back onto the entity.
 */
package com.veltario.models.data.object.create;

import com.core.models.converters.LongListConverter;
import com.veltario.models.converters.WallConverter;
import com.veltario.models.data.walls.Wall;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

public final class CreateObjectStateEntityCursor extends Cursor<CreateObjectStateEntity> {
    /**
     * Shared id accessor from the metadata class; getId delegates to it so the base cursor can
     * read the key of any entity passed in.
     */
    private static final CreateObjectStateEntity_.CreateObjectStateEntityIdGetter ID_GETTER = CreateObjectStateEntity_.__ID_GETTER;
    /**
     * Property ids used as slot tags in the collect calls. A slot tagged with one of these ids is
     * written, and a slot tagged 0 is left out, which is how put skips null properties.
     */
    private static final int __ID_objectTypeKey = CreateObjectStateEntity_.objectTypeKey.id;
    private static final int __ID_ticketTypeKey = CreateObjectStateEntity_.ticketTypeKey.id;
    private static final int __ID_address = CreateObjectStateEntity_.address.id;
    private static final int __ID_wall = CreateObjectStateEntity_.wall.id;
    private static final int __ID_price = CreateObjectStateEntity_.price.id;
    private static final int __ID_description = CreateObjectStateEntity_.description.id;
    private static final int __ID_selfNote = CreateObjectStateEntity_.selfNote.id;
    private static final int __ID_realtorNote = CreateObjectStateEntity_.realtorNote.id;
    private static final int __ID_isEvaluatedObject = CreateObjectStateEntity_.isEvaluatedObject.id;
    private static final int __ID_periodPayKey = CreateObjectStateEntity_.periodPayKey.id;
    private static final int __ID_hasCountersPay = CreateObjectStateEntity_.hasCountersPay.id;
    private static final int __ID_hasUtilityBill = CreateObjectStateEntity_.hasUtilityBill.id;
    private static final int __ID_onShortTime = CreateObjectStateEntity_.onShortTime.id;
    private static final int __ID_repairsKey = CreateObjectStateEntity_.repairsKey.id;
    private static final int __ID_houseNumber = CreateObjectStateEntity_.houseNumber.id;
    private static final int __ID_floor = CreateObjectStateEntity_.floor.id;
    private static final int __ID_area = CreateObjectStateEntity_.area.id;
    private static final int __ID_cadastralNumber = CreateObjectStateEntity_.cadastralNumber.id;
    private static final int __ID_floorsCount = CreateObjectStateEntity_.floorsCount.id;
    private static final int __ID_flatNumber = CreateObjectStateEntity_.flatNumber.id;
    private static final int __ID_entranceNumber = CreateObjectStateEntity_.entranceNumber.id;
    private static final int __ID_roomsCount = CreateObjectStateEntity_.roomsCount.id;
    private static final int __ID_flatLayoutKey = CreateObjectStateEntity_.flatLayoutKey.id;
    private static final int __ID_livingArea = CreateObjectStateEntity_.livingArea.id;
    private static final int __ID_kitchenArea = CreateObjectStateEntity_.kitchenArea.id;
    private static final int __ID_balconyKey = CreateObjectStateEntity_.balconyKey.id;
    private static final int __ID_staffingKeys = CreateObjectStateEntity_.staffingKeys.id;
    private static final int __ID_appliancesKeys = CreateObjectStateEntity_.appliancesKeys.id;
    private static final int __ID_connectedServicesKeys = CreateObjectStateEntity_.connectedServicesKeys.id;
    private static final int __ID_bathroomTypeKeys = CreateObjectStateEntity_.bathroomTypeKeys.id;
    private static final int __ID_houseArea = CreateObjectStateEntity_.houseArea.id;
    private static final int __ID_numRooms = CreateObjectStateEntity_.numRooms.id;
    private static final int __ID_gasKey = CreateObjectStateEntity_.gasKey.id;
    private static final int __ID_powerSupplyKey = CreateObjectStateEntity_.powerSupplyKey.id;
    private static final int __ID_heatingKey = CreateObjectStateEntity_.heatingKey.id;
    private static final int __ID_sewerTypeKey = CreateObjectStateEntity_.sewerTypeKey.id;
    private static final int __ID_surveyKey = CreateObjectStateEntity_.surveyKey.id;
    private static final int __ID_isElaborated = CreateObjectStateEntity_.isElaborated.id;
    private static final int __ID_boxNumber = CreateObjectStateEntity_.boxNumber.id;
    private static final int __ID_buildYear = CreateObjectStateEntity_.buildYear.id;
    private static final int __ID_length = CreateObjectStateEntity_.length.id;
    private static final int __ID_width = CreateObjectStateEntity_.width.id;
    private static final int __ID_height = CreateObjectStateEntity_.height.id;
    private static final int __ID_placementGarageKey = CreateObjectStateEntity_.placementGarageKey.id;
    private static final int __ID_servicesKeys = CreateObjectStateEntity_.servicesKeys.id;
    private static final int __ID_businessTypeKey = CreateObjectStateEntity_.businessTypeKey.id;
    private static final int __ID_areaLand = CreateObjectStateEntity_.areaLand.id;
    private static final int __ID_numberRoom = CreateObjectStateEntity_.numberRoom.id;
    private static final int __ID_plotNumber = CreateObjectStateEntity_.plotNumber.id;
    private static final int __ID_numFloors = CreateObjectStateEntity_.numFloors.id;
    private static final int __ID_placementKey = CreateObjectStateEntity_.placementKey.id;
    private static final int __ID_lineKey = CreateObjectStateEntity_.lineKey.id;
    private static final int __ID_flooringKey = CreateObjectStateEntity_.flooringKey.id;
    private static final int __ID_ceilingKey = CreateObjectStateEntity_.ceilingKey.id;
    private static final int __ID_ceilingHeight = CreateObjectStateEntity_.ceilingHeight.id;
    private static final int __ID_separateEntrance = CreateObjectStateEntity_.separateEntrance.id;

    /**
     * The converters are instance fields, so each cursor, and thus each transaction, works with
     * its own set. put calls a converter only for a non-null value.
     */
    private final WallConverter wallConverter = new WallConverter();

    /**
     * There is one converter per Long-list property. Their output goes into String slots of
     * collect400000, so each list is stored as a string.
     */
    private final LongListConverter staffingKeysConverter = new LongListConverter();

    private final LongListConverter appliancesKeysConverter = new LongListConverter();

    private final LongListConverter connectedServicesKeysConverter = new LongListConverter();

    private final LongListConverter bathroomTypeKeysConverter = new LongListConverter();

    private final LongListConverter servicesKeysConverter = new LongListConverter();

    public CreateObjectStateEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // Hands the entity metadata instance to the base cursor so it knows this entity's
        // properties and id handling.
        super(tx, cursor, CreateObjectStateEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(CreateObjectStateEntity entity) {
        return ID_GETTER.getId(entity);
    }

    // Properties are written in several collect calls: flag 1 starts the put, flag 2 finishes it and yields the id
    @Override
    public long put(CreateObjectStateEntity entity) {
        String address = entity.getAddress();
        // The null check decides the tag: a non-null address keeps its property id, while a null
        // one gets 0, so the first collect leaves the address unwritten. Every nullable field
        // below follows the same pattern.
        int __id1 = address != null ? __ID_address : 0;

        Wall wall = entity.getWall();
        int __id3 = wall != null ? __ID_wall : 0;

        String price = entity.getPrice();
        int __id5 = price != null ? __ID_price : 0;

        String description = entity.getDescription();
        int __id6 = description != null ? __ID_description : 0;

        // collect400000 takes four String slots, filled here with address, the Wall in its
        // converted string form, price and description. The converter runs only when __id3 is
        // non-zero, so a null Wall is never passed to it.
        collect400000(cursor, 0, 1, __id1, address, __id3, __id3 != 0 ? wallConverter.convertToDatabaseValue(wall) : null, __id5, price, __id6, description);

        String selfNote = entity.getSelfNote();
        int __id7 = selfNote != null ? __ID_selfNote : 0;
        String realtorNote = entity.getRealtorNote();
        int __id8 = realtorNote != null ? __ID_realtorNote : 0;
        String houseNumber = entity.getHouseNumber();
        int __id11 = houseNumber != null ? __ID_houseNumber : 0;
        String cadastralNumber = entity.getCadastralNumber();
        int __id12 = cadastralNumber != null ? __ID_cadastralNumber : 0;

        // Flag 0 adds to the put already begun; these two notes and two numbers fill another set
        // of four String slots.
        collect400000(cursor, 0, 0, __id7, selfNote, __id8, realtorNote, __id11, houseNumber, __id12, cadastralNumber);

        List<Long> staffingKeys = entity.getStaffingKeys();
        int __id18 = staffingKeys != null ? __ID_staffingKeys : 0;
        List<Long> appliancesKeys = entity.getAppliancesKeys();
        int __id19 = appliancesKeys != null ? __ID_appliancesKeys : 0;
        List<Long> connectedServicesKeys = entity.getConnectedServicesKeys();
        int __id20 = connectedServicesKeys != null ? __ID_connectedServicesKeys : 0;
        List<Long> bathroomTypeKeys = entity.getBathroomTypeKeys();
        int __id21 = bathroomTypeKeys != null ? __ID_bathroomTypeKeys : 0;

        // Example: if appliancesKeys is null, __id19 is 0 and null is sent in its slot, so that
        // converter is skipped and the property is not stored. The other three lists are still
        // converted and written as long as they are non-null.
        collect400000(cursor, 0, 0, __id18, __id18 != 0 ? staffingKeysConverter.convertToDatabaseValue(staffingKeys) : null, __id19, __id19 != 0 ? appliancesKeysConverter.convertToDatabaseValue(appliancesKeys) : null, __id20, __id20 != 0 ? connectedServicesKeysConverter.convertToDatabaseValue(connectedServicesKeys) : null, __id21, __id21 != 0 ? bathroomTypeKeysConverter.convertToDatabaseValue(bathroomTypeKeys) : null);

        String numRooms = entity.getNumRooms();
        int __id24 = numRooms != null ? __ID_numRooms : 0;
        String boxNumber = entity.getBoxNumber();
        int __id26 = boxNumber != null ? __ID_boxNumber : 0;
        List<Long> servicesKeys = entity.getServicesKeys();
        int __id29 = servicesKeys != null ? __ID_servicesKeys : 0;
        String numberRoom = entity.getNumberRoom();
        int __id30 = numberRoom != null ? __ID_numberRoom : 0;

        // servicesKeys shares this call with three plain strings because collect400000 offers only
        // String slots, and its converted form is a string.
        collect400000(cursor, 0, 0, __id24, numRooms, __id26, boxNumber, __id29, __id29 != 0 ? servicesKeysConverter.convertToDatabaseValue(servicesKeys) : null, __id30, numberRoom);

        String plotNumber = entity.getPlotNumber();
        int __id35 = plotNumber != null ? __ID_plotNumber : 0;
        String numFloors = entity.getNumFloors();
        int __id36 = numFloors != null ? __ID_numFloors : 0;

        Long periodPayKey = entity.getPeriodPayKey();
        int __id37 = periodPayKey != null ? __ID_periodPayKey : 0;
        Integer floor = entity.getFloor();
        int __id38 = floor != null ? __ID_floor : 0;
        Integer floorsCount = entity.getFloorsCount();
        int __id39 = floorsCount != null ? __ID_floorsCount : 0;
        Integer flatNumber = entity.getFlatNumber();
        int __id40 = flatNumber != null ? __ID_flatNumber : 0;
        Float area = entity.getArea();
        int __id41 = area != null ? __ID_area : 0;
        // objectTypeKey and ticketTypeKey are primitive longs and cannot be null. Their ids are
        // therefore set unconditionally, and they are always written, a value of 0 included.
        int __id48 = __ID_objectTypeKey;
        long objectTypeKey = entity.getObjectTypeKey();
        int __id49 = __ID_ticketTypeKey;
        long ticketTypeKey = entity.getTicketTypeKey();

        // Slot order is three Strings, one byte array (unused, id 0), three longs, three ints, one
        // float and one double (unused). The ternaries guard unboxing: with floor null, __id38 is
        // 0 and the literal 0 is passed, so floor is never unboxed and no NullPointerException
        // occurs.
        collect313311(cursor, 0, 0, __id35, plotNumber, __id36, numFloors, 0, null, 0, null, __id48, objectTypeKey, __id49, ticketTypeKey, __id37, __id37 != 0 ? periodPayKey : 0, __id38, __id38 != 0 ? floor : 0, __id39, __id39 != 0 ? floorsCount : 0, __id40, __id40 != 0 ? flatNumber : 0, __id41, __id41 != 0 ? area : 0, 0, 0);

        Long repairsKey = entity.getRepairsKey();
        int __id42 = repairsKey != null ? __ID_repairsKey : 0;
        Long flatLayoutKey = entity.getFlatLayoutKey();
        int __id43 = flatLayoutKey != null ? __ID_flatLayoutKey : 0;
        Long balconyKey = entity.getBalconyKey();
        int __id44 = balconyKey != null ? __ID_balconyKey : 0;
        Integer entranceNumber = entity.getEntranceNumber();
        int __id45 = entranceNumber != null ? __ID_entranceNumber : 0;
        Integer roomsCount = entity.getRoomsCount();
        int __id46 = roomsCount != null ? __ID_roomsCount : 0;
        Integer buildYear = entity.getBuildYear();
        int __id50 = buildYear != null ? __ID_buildYear : 0;
        Float livingArea = entity.getLivingArea();
        int __id54 = livingArea != null ? __ID_livingArea : 0;

        // Same slot layout with the String and byte-array slots empty. repairsKey, flatLayoutKey
        // and balconyKey fill the long slots; entranceNumber, roomsCount and buildYear fill the
        // int slots; livingArea takes the float slot.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id42, __id42 != 0 ? repairsKey : 0, __id43, __id43 != 0 ? flatLayoutKey : 0, __id44, __id44 != 0 ? balconyKey : 0, __id45, __id45 != 0 ? entranceNumber : 0, __id46, __id46 != 0 ? roomsCount : 0, __id50, __id50 != 0 ? buildYear : 0, __id54, __id54 != 0 ? livingArea : 0, 0, 0);

        Long gasKey = entity.getGasKey();
        int __id55 = gasKey != null ? __ID_gasKey : 0;
        Long powerSupplyKey = entity.getPowerSupplyKey();
        int __id56 = powerSupplyKey != null ? __ID_powerSupplyKey : 0;
        Long heatingKey = entity.getHeatingKey();
        int __id57 = heatingKey != null ? __ID_heatingKey : 0;
        Float kitchenArea = entity.getKitchenArea();
        int __id58 = kitchenArea != null ? __ID_kitchenArea : 0;
        // Primitive booleans always keep their ids and go into int slots as 1 or 0, so false is
        // stored as 0 rather than skipped.
        int __id59 = __ID_isEvaluatedObject;
        boolean isEvaluatedObject = entity.isEvaluatedObject();
        int __id60 = __ID_hasCountersPay;
        boolean hasCountersPay = entity.getHasCountersPay();
        int __id63 = __ID_hasUtilityBill;
        boolean hasUtilityBill = entity.getHasUtilityBill();

        // Example: isEvaluatedObject true and hasCountersPay false send the value 1 and the value
        // 0, each with its own id. kitchenArea rides in the float slot and is dropped only when
        // null.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id55, __id55 != 0 ? gasKey : 0, __id56, __id56 != 0 ? powerSupplyKey : 0, __id57, __id57 != 0 ? heatingKey : 0, __id59, isEvaluatedObject ? 1 : 0, __id60, hasCountersPay ? 1 : 0, __id63, hasUtilityBill ? 1 : 0, __id58, __id58 != 0 ? kitchenArea : 0, 0, 0);

        Long sewerTypeKey = entity.getSewerTypeKey();
        int __id64 = sewerTypeKey != null ? __ID_sewerTypeKey : 0;
        Long surveyKey = entity.getSurveyKey();
        int __id65 = surveyKey != null ? __ID_surveyKey : 0;
        Long placementGarageKey = entity.getPlacementGarageKey();
        int __id66 = placementGarageKey != null ? __ID_placementGarageKey : 0;
        Float houseArea = entity.getHouseArea();
        int __id67 = houseArea != null ? __ID_houseArea : 0;
        int __id71 = __ID_onShortTime;
        boolean onShortTime = entity.getOnShortTime();
        int __id72 = __ID_isElaborated;
        boolean isElaborated = entity.isElaborated();
        int __id73 = __ID_separateEntrance;
        boolean separateEntrance = entity.getSeparateEntrance();

        // The remaining three booleans use the int slots the same way, and houseArea takes the
        // float slot.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id64, __id64 != 0 ? sewerTypeKey : 0, __id65, __id65 != 0 ? surveyKey : 0, __id66, __id66 != 0 ? placementGarageKey : 0, __id71, onShortTime ? 1 : 0, __id72, isElaborated ? 1 : 0, __id73, separateEntrance ? 1 : 0, __id67, __id67 != 0 ? houseArea : 0, 0, 0);

        Long businessTypeKey = entity.getBusinessTypeKey();
        int __id68 = businessTypeKey != null ? __ID_businessTypeKey : 0;
        Long placementKey = entity.getPlacementKey();
        int __id69 = placementKey != null ? __ID_placementKey : 0;
        Float length = entity.getLength();
        int __id74 = length != null ? __ID_length : 0;
        Float width = entity.getWidth();
        int __id75 = width != null ? __ID_width : 0;
        Float height = entity.getHeight();
        int __id76 = height != null ? __ID_height : 0;

        // collect002033 has two long slots, three float slots and three double slots. The business
        // and placement keys take the longs and length, width and height take the floats; the
        // doubles carry id 0 and are not written.
        collect002033(cursor, 0, 0, __id68, __id68 != 0 ? businessTypeKey : 0, __id69, __id69 != 0 ? placementKey : 0, __id74, __id74 != 0 ? length : 0, __id75, __id75 != 0 ? width : 0, __id76, __id76 != 0 ? height : 0, 0, 0, 0, 0, 0, 0);

        Long lineKey = entity.getLineKey();
        int __id77 = lineKey != null ? __ID_lineKey : 0;
        Long flooringKey = entity.getFlooringKey();
        int __id78 = flooringKey != null ? __ID_flooringKey : 0;
        Long ceilingKey = entity.getCeilingKey();
        int __id79 = ceilingKey != null ? __ID_ceilingKey : 0;
        Float areaLand = entity.getAreaLand();
        int __id80 = areaLand != null ? __ID_areaLand : 0;

        // No int or boolean properties are left, so the three int slots carry id 0; areaLand takes
        // the float slot.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id77, __id77 != 0 ? lineKey : 0, __id78, __id78 != 0 ? flooringKey : 0, __id79, __id79 != 0 ? ceilingKey : 0, 0, 0, 0, 0, 0, 0, __id80, __id80 != 0 ? areaLand : 0, 0, 0);

        Float ceilingHeight = entity.getCeilingHeight();
        int __id81 = ceilingHeight != null ? __ID_ceilingHeight : 0;

        // Closing call with flag 2 and the entity's own id as key; it carries only ceilingHeight.
        // Any property added to put must be collected no later than this call, because this call
        // completes the write. The returned id is set on the entity and returned, so afterwards
        // the object holds the id it is stored under.
        long __assignedId = collect313311(cursor, entity.getId(), 2, 0, null, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, __id81, __id81 != 0 ? ceilingHeight : 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Lets the store build a cursor of this type for a given transaction and native cursor handle.
     * Each call returns a new instance with its own converters.
     */
    static final class Factory implements CursorFactory<CreateObjectStateEntity> {
        @Override
        public Cursor<CreateObjectStateEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CreateObjectStateEntityCursor(tx, cursor, boxStore);
        }
    }
}
