/*
 * Describes how the store maps CreateObjectStateEntity: each Property field pairs a Java field
 * with its position, stored id, value type and column name, and queries can reference these
 * fields. Static fields initialise top to bottom, so the shared __INSTANCE exists before any
 * Property captures it, and __ALL_PROPERTIES is built only after every Property it lists. The
 * store reaches the id reader, cursor factory and property table through the EntityInfo getters
 * below.
 */
package com.veltario.models.data.object.create;

import com.core.models.converters.LongListConverter;
import com.veltario.models.converters.WallConverter;
import com.veltario.models.data.walls.Wall;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Properties for entity "CreateObjectStateEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class CreateObjectStateEntity_ implements EntityInfo<CreateObjectStateEntity> {

    /**
     * Class token handed back by getEntityClass, so the store can tie this metadata to the entity
     * type it describes.
     */
    public static final Class<CreateObjectStateEntity> __ENTITY_CLASS = CreateObjectStateEntity.class;

    /**
     * Factory the store calls to build cursors that read and write CreateObjectStateEntity rows.
     */
    public static final CursorFactory<CreateObjectStateEntity> __CURSOR_FACTORY = new CreateObjectStateEntityCursor.Factory();
    /**
     * One shared, stateless id reader returned by getIdGetter instead of a new one per call.
     */
    static final CreateObjectStateEntityIdGetter __ID_GETTER = new CreateObjectStateEntityIdGetter();
    /**
     * Must be declared before every Property below, because each one passes __INSTANCE to its
     * constructor; if it were moved lower, those constructors would run while it was still null.
     */
    public static final CreateObjectStateEntity_ __INSTANCE = new CreateObjectStateEntity_();

    /**
     * Constructor arguments here are entity info, ordinal 0, stored id 1, Java type, field name,
     * an id flag set to true, and the column name; only this property sets the id flag, which
     * makes it the key that __ID_PROPERTY points to.
     */
    public static final Property<CreateObjectStateEntity> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

    /**
     * Long.TYPE is the primitive long, so this field always holds a value; properties typed
     * Long.class further down use the wrapper and can hold null.
     */
    public static final Property<CreateObjectStateEntity> objectTypeKey = new Property<>(__INSTANCE, 1, 2, Long.TYPE, "objectTypeKey");

    public static final Property<CreateObjectStateEntity> ticketTypeKey = new Property<>(__INSTANCE, 2, 3, Long.TYPE, "ticketTypeKey");

    public static final Property<CreateObjectStateEntity> address = new Property<>(__INSTANCE, 3, 4, String.class, "address");

    /**
     * Stored as a String column and turned into a Wall through WallConverter on read and write, so
     * changing how WallConverter encodes a Wall changes what already stored rows decode to.
     */
    public static final Property<CreateObjectStateEntity> wall = new Property<>(__INSTANCE, 4, 5, String.class, "wall", false, "wall", WallConverter.class, Wall.class);

    public static final Property<CreateObjectStateEntity> price = new Property<>(__INSTANCE, 5, 6, String.class, "price");

    public static final Property<CreateObjectStateEntity> description = new Property<>(__INSTANCE, 6, 7, String.class, "description");

    public static final Property<CreateObjectStateEntity> selfNote = new Property<>(__INSTANCE, 7, 8, String.class, "selfNote");

    public static final Property<CreateObjectStateEntity> realtorNote = new Property<>(__INSTANCE, 8, 9, String.class, "realtorNote");

    public static final Property<CreateObjectStateEntity> isEvaluatedObject = new Property<>(__INSTANCE, 9, 10, Boolean.TYPE, "isEvaluatedObject");

    /**
     * Boxed Long.class lets this key be absent (null), unlike objectTypeKey and ticketTypeKey
     * above, which use primitive long.
     */
    public static final Property<CreateObjectStateEntity> periodPayKey = new Property<>(__INSTANCE, 10, 11, Long.class, "periodPayKey");

    public static final Property<CreateObjectStateEntity> hasCountersPay = new Property<>(__INSTANCE, 11, 12, Boolean.TYPE, "hasCountersPay");

    public static final Property<CreateObjectStateEntity> hasUtilityBill = new Property<>(__INSTANCE, 12, 13, Boolean.TYPE, "hasUtilityBill");

    public static final Property<CreateObjectStateEntity> onShortTime = new Property<>(__INSTANCE, 13, 14, Boolean.TYPE, "onShortTime");

    public static final Property<CreateObjectStateEntity> repairsKey = new Property<>(__INSTANCE, 14, 15, Long.class, "repairsKey");

    public static final Property<CreateObjectStateEntity> houseNumber = new Property<>(__INSTANCE, 15, 16, String.class, "houseNumber");

    /**
     * Integer.class makes floor nullable; the same holds for the other Integer and Float
     * properties in this table.
     */
    public static final Property<CreateObjectStateEntity> floor = new Property<>(__INSTANCE, 16, 17, Integer.class, "floor");

    public static final Property<CreateObjectStateEntity> area = new Property<>(__INSTANCE, 17, 18, Float.class, "area");

    public static final Property<CreateObjectStateEntity> cadastralNumber = new Property<>(__INSTANCE, 18, 19, String.class, "cadastralNumber");

    public static final Property<CreateObjectStateEntity> floorsCount = new Property<>(__INSTANCE, 19, 20, Integer.class, "floorsCount");

    public static final Property<CreateObjectStateEntity> flatNumber = new Property<>(__INSTANCE, 20, 21, Integer.class, "flatNumber");

    public static final Property<CreateObjectStateEntity> entranceNumber = new Property<>(__INSTANCE, 21, 22, Integer.class, "entranceNumber");

    public static final Property<CreateObjectStateEntity> roomsCount = new Property<>(__INSTANCE, 22, 23, Integer.class, "roomsCount");

    public static final Property<CreateObjectStateEntity> flatLayoutKey = new Property<>(__INSTANCE, 23, 24, Long.class, "flatLayoutKey");

    public static final Property<CreateObjectStateEntity> livingArea = new Property<>(__INSTANCE, 24, 25, Float.class, "livingArea");

    public static final Property<CreateObjectStateEntity> kitchenArea = new Property<>(__INSTANCE, 25, 26, Float.class, "kitchenArea");

    public static final Property<CreateObjectStateEntity> balconyKey = new Property<>(__INSTANCE, 26, 27, Long.class, "balconyKey");

    /**
     * List of Long keys stored as one String column through LongListConverter; appliancesKeys,
     * connectedServicesKeys, bathroomTypeKeys and servicesKeys follow the same pattern, and none
     * of them can be filtered on individual list elements without decoding the string.
     */
    public static final Property<CreateObjectStateEntity> staffingKeys = new Property<>(__INSTANCE, 27, 28, String.class, "staffingKeys", false, "staffingKeys", LongListConverter.class, List.class);

    public static final Property<CreateObjectStateEntity> appliancesKeys = new Property<>(__INSTANCE, 28, 29, String.class, "appliancesKeys", false, "appliancesKeys", LongListConverter.class, List.class);

    public static final Property<CreateObjectStateEntity> connectedServicesKeys = new Property<>(__INSTANCE, 29, 30, String.class, "connectedServicesKeys", false, "connectedServicesKeys", LongListConverter.class, List.class);

    public static final Property<CreateObjectStateEntity> bathroomTypeKeys = new Property<>(__INSTANCE, 30, 31, String.class, "bathroomTypeKeys", false, "bathroomTypeKeys", LongListConverter.class, List.class);

    /**
     * From here on the stored id is the ordinal plus two instead of plus one: houseArea is ordinal
     * 31 but id 33, and separateEntrance is ordinal 56 but id 58. The id skips 32, so ordinals and
     * ids cannot be derived from each other.
     */
    public static final Property<CreateObjectStateEntity> houseArea = new Property<>(__INSTANCE, 31, 33, Float.class, "houseArea");

    public static final Property<CreateObjectStateEntity> numRooms = new Property<>(__INSTANCE, 32, 34, String.class, "numRooms");

    public static final Property<CreateObjectStateEntity> gasKey = new Property<>(__INSTANCE, 33, 35, Long.class, "gasKey");

    public static final Property<CreateObjectStateEntity> powerSupplyKey = new Property<>(__INSTANCE, 34, 36, Long.class, "powerSupplyKey");

    public static final Property<CreateObjectStateEntity> heatingKey = new Property<>(__INSTANCE, 35, 37, Long.class, "heatingKey");

    public static final Property<CreateObjectStateEntity> sewerTypeKey = new Property<>(__INSTANCE, 36, 38, Long.class, "sewerTypeKey");

    public static final Property<CreateObjectStateEntity> surveyKey = new Property<>(__INSTANCE, 37, 39, Long.class, "surveyKey");

    public static final Property<CreateObjectStateEntity> isElaborated = new Property<>(__INSTANCE, 38, 40, Boolean.TYPE, "isElaborated");

    public static final Property<CreateObjectStateEntity> boxNumber = new Property<>(__INSTANCE, 39, 41, String.class, "boxNumber");

    public static final Property<CreateObjectStateEntity> buildYear = new Property<>(__INSTANCE, 40, 42, Integer.class, "buildYear");

    public static final Property<CreateObjectStateEntity> length = new Property<>(__INSTANCE, 41, 43, Float.class, "length");

    public static final Property<CreateObjectStateEntity> width = new Property<>(__INSTANCE, 42, 44, Float.class, "width");

    public static final Property<CreateObjectStateEntity> height = new Property<>(__INSTANCE, 43, 45, Float.class, "height");

    public static final Property<CreateObjectStateEntity> placementGarageKey = new Property<>(__INSTANCE, 44, 46, Long.class, "placementGarageKey");

    public static final Property<CreateObjectStateEntity> servicesKeys = new Property<>(__INSTANCE, 45, 47, String.class, "servicesKeys", false, "servicesKeys", LongListConverter.class, List.class);

    public static final Property<CreateObjectStateEntity> businessTypeKey = new Property<>(__INSTANCE, 46, 48, Long.class, "businessTypeKey");

    public static final Property<CreateObjectStateEntity> areaLand = new Property<>(__INSTANCE, 47, 49, Float.class, "areaLand");

    public static final Property<CreateObjectStateEntity> numberRoom = new Property<>(__INSTANCE, 48, 50, String.class, "numberRoom");

    public static final Property<CreateObjectStateEntity> plotNumber = new Property<>(__INSTANCE, 49, 51, String.class, "plotNumber");

    public static final Property<CreateObjectStateEntity> numFloors = new Property<>(__INSTANCE, 50, 52, String.class, "numFloors");

    public static final Property<CreateObjectStateEntity> placementKey = new Property<>(__INSTANCE, 51, 53, Long.class, "placementKey");

    public static final Property<CreateObjectStateEntity> lineKey = new Property<>(__INSTANCE, 52, 54, Long.class, "lineKey");

    public static final Property<CreateObjectStateEntity> flooringKey = new Property<>(__INSTANCE, 53, 55, Long.class, "flooringKey");

    public static final Property<CreateObjectStateEntity> ceilingKey = new Property<>(__INSTANCE, 54, 56, Long.class, "ceilingKey");

    public static final Property<CreateObjectStateEntity> ceilingHeight = new Property<>(__INSTANCE, 55, 57, Float.class, "ceilingHeight");

    public static final Property<CreateObjectStateEntity> separateEntrance = new Property<>(__INSTANCE, 56, 58, Boolean.TYPE, "separateEntrance");

    /**
     * Lists all 57 properties in ordinal order, so index i holds the property with ordinal i
     * (index 0 is id, index 56 is separateEntrance). A new property needs its own field above and
     * an entry here in the same position. The unchecked warning is suppressed because Java cannot
     * create a generic array directly.
     */
    @SuppressWarnings("unchecked")
    public static final Property<CreateObjectStateEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
        objectTypeKey,
        ticketTypeKey,
        address,
        wall,
        price,
        description,
        selfNote,
        realtorNote,
        isEvaluatedObject,
        periodPayKey,
        hasCountersPay,
        hasUtilityBill,
        onShortTime,
        repairsKey,
        houseNumber,
        floor,
        area,
        cadastralNumber,
        floorsCount,
        flatNumber,
        entranceNumber,
        roomsCount,
        flatLayoutKey,
        livingArea,
        kitchenArea,
        balconyKey,
        staffingKeys,
        appliancesKeys,
        connectedServicesKeys,
        bathroomTypeKeys,
        houseArea,
        numRooms,
        gasKey,
        powerSupplyKey,
        heatingKey,
        sewerTypeKey,
        surveyKey,
        isElaborated,
        boxNumber,
        buildYear,
        length,
        width,
        height,
        placementGarageKey,
        servicesKeys,
        businessTypeKey,
        areaLand,
        numberRoom,
        plotNumber,
        numFloors,
        placementKey,
        lineKey,
        flooringKey,
        ceilingKey,
        ceilingHeight,
        separateEntrance
    };

    /**
     * Points at the same object as id, so getIdProperty and the id field in the table are the same
     * instance.
     */
    public static final Property<CreateObjectStateEntity> __ID_PROPERTY = id;

    @Override
    public Class<CreateObjectStateEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        // Returned as a fixed literal and not derived from the class, so renaming the Java class
        // leaves this name unchanged.
        return "CreateObjectStateEntity";
    }

    @Override
    public Property<CreateObjectStateEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CreateObjectStateEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CreateObjectStateEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CreateObjectStateEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Fixed numeric id for this entity, returned as-is; it identifies the entity to the store
        // separately from its name.
        return 16;
    }

    @Override
    public String getDbName() {
        // Same literal as getEntityName; the store uses this as the name of the stored entity.
        return "CreateObjectStateEntity";
    }


    /**
     * Lets the store read the primary key of an entity without reflection; used through
     * getIdGetter.
     */
    @SuppressWarnings("unchecked")
    static final class CreateObjectStateEntityIdGetter implements IdGetter<CreateObjectStateEntity> {
        @Override
        public long getId(CreateObjectStateEntity object) {
            // Delegates to the entity's own getId and returns its long directly; passing a null
            // object throws NullPointerException because there is no null check.
            return object.getId();
        }
    }

}
