/*
 * Describes the EstimateFlatEntity type to the ObjectBox store through the EntityInfo methods it
 * overrides. It declares one Property for each persisted field, pairing the field's position with
 * its model id, its stored type and its database name. The dealTypes and apartmentHas list fields
 * are stored as strings through StringListConverter. Every Property receives the shared
 * __INSTANCE, the cursor factory supplies the cursors that write rows, and the nested getter lets
 * the store read an object's id.
 */
package com.core.models.data.estimate;

import com.core.models.converters.StringListConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

public final class EstimateFlatEntity_ implements EntityInfo<EstimateFlatEntity> {

    public static final Class<EstimateFlatEntity> __ENTITY_CLASS = EstimateFlatEntity.class;
    /**
     * Every cursor the store opens for this entity comes from this factory, which builds
     * EstimateFlatEntityCursor instances.
     */
    public static final CursorFactory<EstimateFlatEntity> __CURSOR_FACTORY = new EstimateFlatEntityCursor.Factory();

    /**
     * A single stateless getter returned by getIdGetter; it is package-private rather than
     * private.
     */
    static final EstimateFlatEntityIdGetter __ID_GETTER = new EstimateFlatEntityIdGetter();


    /**
     * This must be declared before the Property fields. Java runs static initializers in textual
     * order, and every Property below receives this instance, so moving it lower would give them
     * null.
     */
    public static final EstimateFlatEntity_ __INSTANCE = new EstimateFlatEntity_();

    /**
     * The arguments are the position in __ALL_PROPERTIES (0), the model property id (1), the
     * stored type, the field name, the id flag (true only here) and the database name. The id uses
     * the primitive long type, while the other properties use boxed types such as Boolean,
     * Integer, Float and Long that can hold null.
     */
    public static final Property<EstimateFlatEntity> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
    public static final Property<EstimateFlatEntity> address = new Property<>(__INSTANCE, 1, 2, String.class, "address");
    /**
     * Stored as one String column. StringListConverter translates between that column and the
     * entity's List field; the same pairing is used for apartmentHas.
     */
    public static final Property<EstimateFlatEntity> dealTypes = new Property<>(__INSTANCE, 2, 3, String.class, "dealTypes", false, "dealTypes", StringListConverter.class, List.class);
    public static final Property<EstimateFlatEntity> transactionType = new Property<>(__INSTANCE, 3, 4, String.class, "transactionType");
    public static final Property<EstimateFlatEntity> isAdditionParamsAdd = new Property<>(__INSTANCE, 4, 5, Boolean.class, "isAdditionParamsAdd");
    public static final Property<EstimateFlatEntity> estateType = new Property<>(__INSTANCE, 5, 6, String.class, "estateType");
    public static final Property<EstimateFlatEntity> roomsCount = new Property<>(__INSTANCE, 6, 7, Integer.class, "roomsCount");
    public static final Property<EstimateFlatEntity> floor = new Property<>(__INSTANCE, 7, 8, Integer.class, "floor");
    public static final Property<EstimateFlatEntity> totalArea = new Property<>(__INSTANCE, 8, 9, Float.class, "totalArea");
    public static final Property<EstimateFlatEntity> countFloor = new Property<>(__INSTANCE, 9, 10, Integer.class, "countFloor");
    public static final Property<EstimateFlatEntity> livingArea = new Property<>(__INSTANCE, 10, 11, Float.class, "livingArea");
    public static final Property<EstimateFlatEntity> kitchenArea = new Property<>(__INSTANCE, 11, 12, Float.class, "kitchenArea");
    public static final Property<EstimateFlatEntity> levelsCount = new Property<>(__INSTANCE, 12, 13, Integer.class, "levelsCount");
    public static final Property<EstimateFlatEntity> bathroomCount = new Property<>(__INSTANCE, 13, 14, Integer.class, "bathroomCount");
    public static final Property<EstimateFlatEntity> ceilingHeight = new Property<>(__INSTANCE, 14, 15, Float.class, "ceilingHeight");
    public static final Property<EstimateFlatEntity> buildYear = new Property<>(__INSTANCE, 15, 16, Integer.class, "buildYear");
    public static final Property<EstimateFlatEntity> apartmentHas = new Property<>(__INSTANCE, 16, 17, String.class, "apartmentHas", false, "apartmentHas", StringListConverter.class, List.class);
    public static final Property<EstimateFlatEntity> plateType = new Property<>(__INSTANCE, 17, 18, String.class, "plateType");
    public static final Property<EstimateFlatEntity> windowType = new Property<>(__INSTANCE, 18, 19, String.class, "windowType");
    public static final Property<EstimateFlatEntity> wallMaterial = new Property<>(__INSTANCE, 19, 20, Long.class, "wallMaterial");
    /**
     * From here the position and the model id diverge. wallMaterialName is at position 20 but has
     * id 42, and houseSeriesName at position 25 has id 43, while balconyTypes keeps 21 and 21. The
     * id is what identifies the property in the store's model, so neither number may be renumbered
     * just to restore order.
     */
    public static final Property<EstimateFlatEntity> wallMaterialName = new Property<>(__INSTANCE, 20, 42, String.class, "wallMaterialName");
    public static final Property<EstimateFlatEntity> balconyTypes = new Property<>(__INSTANCE, 21, 21, String.class, "balconyTypes");
    public static final Property<EstimateFlatEntity> repairTypes = new Property<>(__INSTANCE, 22, 22, String.class, "repairTypes");
    public static final Property<EstimateFlatEntity> sanKnotTypes = new Property<>(__INSTANCE, 23, 23, String.class, "sanKnotTypes");
    public static final Property<EstimateFlatEntity> houseSeriesId = new Property<>(__INSTANCE, 24, 24, Long.class, "houseSeriesId");
    public static final Property<EstimateFlatEntity> houseSeriesName = new Property<>(__INSTANCE, 25, 43, String.class, "houseSeriesName");
    /**
     * From actualHouseId on, each id is one less than its position (26 gives id 25, 42 gives id 41
     * for price), because ids 42 and 43 are used out of sequence above.
     */
    public static final Property<EstimateFlatEntity> actualHouseId = new Property<>(__INSTANCE, 26, 25, Long.class, "actualHouseId");
    public static final Property<EstimateFlatEntity> actualHouseFloors = new Property<>(__INSTANCE, 27, 26, Integer.class, "actualHouseFloors");
    public static final Property<EstimateFlatEntity> actualHouseWallsId = new Property<>(__INSTANCE, 28, 27, Long.class, "actualHouseWallsId");
    public static final Property<EstimateFlatEntity> actualHouseCeilingHeight = new Property<>(__INSTANCE, 29, 28, Float.class, "actualHouseCeilingHeight");
    public static final Property<EstimateFlatEntity> actualHouseBuild = new Property<>(__INSTANCE, 30, 29, Long.class, "actualHouseBuild");
    public static final Property<EstimateFlatEntity> actualHouseSeriesId = new Property<>(__INSTANCE, 31, 30, Long.class, "actualHouseSeriesId");
    public static final Property<EstimateFlatEntity> actualHouseCoordinateLatitude = new Property<>(__INSTANCE, 32, 31, Float.class, "actualHouseCoordinateLatitude");
    public static final Property<EstimateFlatEntity> actualHouseCoordinateLongitude = new Property<>(__INSTANCE, 33, 32, Float.class, "actualHouseCoordinateLongitude");
    public static final Property<EstimateFlatEntity> actualHouseCityId = new Property<>(__INSTANCE, 34, 33, Long.class, "actualHouseCityId");
    public static final Property<EstimateFlatEntity> actualHouseDistrictId = new Property<>(__INSTANCE, 35, 34, Long.class, "actualHouseDistrictId");
    public static final Property<EstimateFlatEntity> actualHouseStreetId = new Property<>(__INSTANCE, 36, 35, Long.class, "actualHouseStreetId");
    public static final Property<EstimateFlatEntity> actualHouseNumber = new Property<>(__INSTANCE, 37, 36, String.class, "actualHouseNumber");
    public static final Property<EstimateFlatEntity> actualHouseHouseChar = new Property<>(__INSTANCE, 38, 37, String.class, "actualHouseHouseChar");
    public static final Property<EstimateFlatEntity> actualHouseCorpus = new Property<>(__INSTANCE, 39, 38, String.class, "actualHouseCorpus");
    public static final Property<EstimateFlatEntity> actualHouseBuildYear = new Property<>(__INSTANCE, 40, 39, Long.class, "actualHouseBuildYear");
    public static final Property<EstimateFlatEntity> typeSecondary = new Property<>(__INSTANCE, 41, 40, String.class, "typeSecondary");
    public static final Property<EstimateFlatEntity> price = new Property<>(__INSTANCE, 42, 41, Integer.class, "price");

    /**
     * The 43 properties are listed in position order from 0 to 42, matching each constructor's
     * first argument. The array must be declared after the fields, or static initialization would
     * fill it with nulls.
     */
    @SuppressWarnings("unchecked")
    public static final Property<EstimateFlatEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            address,
            dealTypes,
            transactionType,
            isAdditionParamsAdd,
            estateType,
            roomsCount,
            floor,
            totalArea,
            countFloor,
            livingArea,
            kitchenArea,
            levelsCount,
            bathroomCount,
            ceilingHeight,
            buildYear,
            apartmentHas,
            plateType,
            windowType,
            wallMaterial,
            wallMaterialName,
            balconyTypes,
            repairTypes,
            sanKnotTypes,
            houseSeriesId,
            houseSeriesName,
            actualHouseId,
            actualHouseFloors,
            actualHouseWallsId,
            actualHouseCeilingHeight,
            actualHouseBuild,
            actualHouseSeriesId,
            actualHouseCoordinateLatitude,
            actualHouseCoordinateLongitude,
            actualHouseCityId,
            actualHouseDistrictId,
            actualHouseStreetId,
            actualHouseNumber,
            actualHouseHouseChar,
            actualHouseCorpus,
            actualHouseBuildYear,
            typeSecondary,
            price
    };

    /**
     * Points to the only Property built with the id flag set; getIdProperty returns it.
     */
    @SuppressWarnings("unchecked")
    public static final Property<EstimateFlatEntity> __ID_PROPERTY = id;

    @Override
    public Class<EstimateFlatEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        // The entity name and the database name from getDbName are the same literal, so the two
        // must change together if the stored name changes.
        return "EstimateFlatEntity";
    }

    @Override
    public Property<EstimateFlatEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        return "EstimateFlatEntity";
    }

    @Override
    public io.objectbox.Property<EstimateFlatEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<EstimateFlatEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public int getEntityId() {
        // A fixed entity id in the store's model. Like the property ids, it identifies this type
        // in stored data and must stay in step with that model.
        return 68;
    }

    @Override
    public CursorFactory<EstimateFlatEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id through the entity's getter. The object is dereferenced directly, so a null
     * object throws a NullPointerException.
     */
    static final class EstimateFlatEntityIdGetter implements IdGetter<EstimateFlatEntity> {
        @Override
        public long getId(EstimateFlatEntity object) {
            return object.getId();
        }
    }
}
