/*
 * Describes the NewHouseFlatsEntity type to the ObjectBox store. It holds one Property per stored
 * field, the full ordered property list, the id property, an id getter and the cursor factory. The
 * store reads these through the EntityInfo methods, while query code names fields through the
 * static Property fields. All state is static and is built once when the class initialises, in
 * declaration order.
 */
package com.veltario.models.data.newcomplex.flat;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Properties for entity "NewHouseFlatsEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class NewHouseFlatsEntity_ implements EntityInfo<NewHouseFlatsEntity> {

    public static final Class<NewHouseFlatsEntity> __ENTITY_CLASS = NewHouseFlatsEntity.class;
    public static final CursorFactory<NewHouseFlatsEntity> __CURSOR_FACTORY = new NewHouseFlatsEntityCursor.Factory();
    /**
     * Package-private, unlike its neighbours, so only code inside this package can reach this
     * shared getter instance.
     */
    static final NewHouseFlatsEntityIdGetter __ID_GETTER = new NewHouseFlatsEntityIdGetter();
    /**
     * Must be created before the Property fields below, because each of them is passed __INSTANCE
     * as its owner and Java runs static initialisers top to bottom.
     */
    public static final NewHouseFlatsEntity_ __INSTANCE = new NewHouseFlatsEntity_();

    /**
     * Each Property receives its owner, its ordinal (its index in __ALL_PROPERTIES), its model
     * property id, the Java type and the field name. For id, the extra true flag marks it as the
     * id property and the last argument is its database name.
     */
    public static final Property<NewHouseFlatsEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<NewHouseFlatsEntity> newHouseId = new Property<>(__INSTANCE, 1, 2, long.class, "newHouseId");
    public static final Property<NewHouseFlatsEntity> newHouseName = new Property<>(__INSTANCE, 2, 3, String.class, "newHouseName");
    public static final Property<NewHouseFlatsEntity> rooms = new Property<>(__INSTANCE, 3, 4, int.class, "rooms");
    public static final Property<NewHouseFlatsEntity> newComplexId = new Property<>(__INSTANCE, 4, 5, long.class, "newComplexId");
    public static final Property<NewHouseFlatsEntity> newComplexName = new Property<>(__INSTANCE, 5, 6, String.class, "newComplexName");
    /**
     * Ordinal and model id need not match: city sits at ordinal 6 but carries id 23, and price at
     * ordinal 11 carries id 7. Code that looks up a field by id must therefore use the id, not the
     * position.
     */
    public static final Property<NewHouseFlatsEntity> city = new Property<>(__INSTANCE, 6, 23, String.class, "city");
    /**
     * Boxed types such as Long here allow the field to be null, while primitive types such as long
     * for newHouseId always hold a number.
     */
    public static final Property<NewHouseFlatsEntity> cityId = new Property<>(__INSTANCE, 7, 24, Long.class, "cityId");
    public static final Property<NewHouseFlatsEntity> district = new Property<>(__INSTANCE, 8, 25, String.class, "district");
    public static final Property<NewHouseFlatsEntity> street = new Property<>(__INSTANCE, 9, 26, String.class, "street");
    public static final Property<NewHouseFlatsEntity> flat = new Property<>(__INSTANCE, 10, 31, String.class, "flat");
    public static final Property<NewHouseFlatsEntity> price = new Property<>(__INSTANCE, 11, 7, long.class, "price");
    public static final Property<NewHouseFlatsEntity> salePrice = new Property<>(__INSTANCE, 12, 8, Long.class, "salePrice");
    public static final Property<NewHouseFlatsEntity> areaPrice = new Property<>(__INSTANCE, 13, 9, long.class, "areaPrice");
    public static final Property<NewHouseFlatsEntity> deadlineYear = new Property<>(__INSTANCE, 14, 10, Integer.class, "deadlineYear");
    public static final Property<NewHouseFlatsEntity> deadlineQuarter = new Property<>(__INSTANCE, 15, 11, Integer.class, "deadlineQuarter");
    public static final Property<NewHouseFlatsEntity> floor = new Property<>(__INSTANCE, 16, 12, int.class, "floor");
    public static final Property<NewHouseFlatsEntity> floors = new Property<>(__INSTANCE, 17, 13, int.class, "floors");
    public static final Property<NewHouseFlatsEntity> cellingHeight = new Property<>(__INSTANCE, 18, 14, Float.class, "cellingHeight");
    public static final Property<NewHouseFlatsEntity> isApartments = new Property<>(__INSTANCE, 19, 15, boolean.class, "isApartments");
    public static final Property<NewHouseFlatsEntity> isStudio = new Property<>(__INSTANCE, 20, 16, boolean.class, "isStudio");
    public static final Property<NewHouseFlatsEntity> entranceNumber = new Property<>(__INSTANCE, 21, 17, long.class, "entranceNumber");
    public static final Property<NewHouseFlatsEntity> area = new Property<>(__INSTANCE, 22, 18, float.class, "area");
    public static final Property<NewHouseFlatsEntity> wall = new Property<>(__INSTANCE, 23, 19, Long.class, "wall");
    public static final Property<NewHouseFlatsEntity> keep = new Property<>(__INSTANCE, 24, 20, Long.class, "keep");
    public static final Property<NewHouseFlatsEntity> objectOwnerType = new Property<>(__INSTANCE, 25, 21, Long.class, "objectOwnerType");
    public static final Property<NewHouseFlatsEntity> photo = new Property<>(__INSTANCE, 26, 22, String.class, "photo");
    public static final Property<NewHouseFlatsEntity> genPlanLeased = new Property<>(__INSTANCE, 27, 27, Boolean.class, "genPlanLeased");
    public static final Property<NewHouseFlatsEntity> siteLink = new Property<>(__INSTANCE, 28, 28, String.class, "siteLink");
    public static final Property<NewHouseFlatsEntity> statusType = new Property<>(__INSTANCE, 29, 29, Long.class, "statusType");
    public static final Property<NewHouseFlatsEntity> currencyId = new Property<>(__INSTANCE, 30, 30, Long.class, "currencyId");
    public static final Property<NewHouseFlatsEntity> windowsView = new Property<>(__INSTANCE, 31, 32, List.class, "windowsView");
    public static final Property<NewHouseFlatsEntity> studioType = new Property<>(__INSTANCE, 32, 33, String.class, "studioType");
    public static final Property<NewHouseFlatsEntity> soldWithParking = new Property<>(__INSTANCE, 33, 34, Boolean.class, "soldWithParking");
    public static final Property<NewHouseFlatsEntity> floorPlan = new Property<>(__INSTANCE, 34, 35, String.class, "floorPlan");
    public static final Property<NewHouseFlatsEntity> ownerTypeName = new Property<>(__INSTANCE, 35, 36, String.class, "ownerTypeName");

    /**
     * Listed in ordinal order from 0 to 35, so each Property's position in this array equals its
     * ordinal; a new field has to take the next ordinal and its matching place here.
     */
    @SuppressWarnings("unchecked")
    public static final Property<NewHouseFlatsEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            newHouseId,
            newHouseName,
            rooms,
            newComplexId,
            newComplexName,
            city,
            cityId,
            district,
            street,
            flat,
            price,
            salePrice,
            areaPrice,
            deadlineYear,
            deadlineQuarter,
            floor,
            floors,
            cellingHeight,
            isApartments,
            isStudio,
            entranceNumber,
            area,
            wall,
            keep,
            objectOwnerType,
            photo,
            genPlanLeased,
            siteLink,
            statusType,
            currencyId,
            windowsView,
            studioType,
            soldWithParking,
            floorPlan,
            ownerTypeName
    };

    /**
     * Aliases id, so getIdProperty returns the very same object as the id field.
     */
    public static final Property<NewHouseFlatsEntity> __ID_PROPERTY = id;

    @Override
    public Class<NewHouseFlatsEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "NewHouseFlatsEntity";
    }

    @Override
    public int getEntityId() {
        // Fixed model entity id for this type, separate from the property ids above.
        return 11;
    }

    @Override
    public String getDbName() {
        return "NewHouseFlatsEntity";
    }

    @Override
    public Property<NewHouseFlatsEntity>[] getAllProperties() {
        // Returns the shared static array itself rather than a copy, so a caller that changes it
        // changes it for every user.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<NewHouseFlatsEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<NewHouseFlatsEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<NewHouseFlatsEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class NewHouseFlatsEntityIdGetter implements IdGetter<NewHouseFlatsEntity> {
        @Override
        public long getId(NewHouseFlatsEntity object) {
            // Returns whatever the object's getId holds, with no store lookup.
            return object.getId();
        }
    }

}
