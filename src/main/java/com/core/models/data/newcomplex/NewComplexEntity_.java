/*
 * Describes the NewComplexEntity type to the ObjectBox store: its class and names, its numeric
 * entity id, each persisted property with its Java type and optional converter, the to-many link
 * to SpecialistEntity, and how to read an object's id and obtain cursors. Every Property and the
 * RelationInfo take the single __INSTANCE as their owner, which makes the declaration order of the
 * static fields matter. Queries and the store read the public static Property fields and
 * __ALL_PROPERTIES, while the box reaches ids through the nested getter and storage through the
 * cursor factory.
 */
package com.core.models.data.newcomplex;

import com.core.models.converters.LatLngConverter;
import com.core.models.converters.MetroStationsConverter;
import com.core.models.converters.NewComplexCharacteristicsConverter;
import com.core.models.converters.NewComplexSchemeConverter;
import com.core.models.converters.StringListConverter;
import com.core.models.data.coordinates.LatLng;
import com.core.models.data.specialist.SpecialistEntity;
import com.core.models.data.specialist.SpecialistEntity_;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

/**
 * Metadata holder with no per-object state; all data lives in static fields and the instance
 * methods only return them.
 */
public final class NewComplexEntity_ implements EntityInfo<NewComplexEntity> {

    public final static Class<NewComplexEntity> __ENTITY_CLASS = NewComplexEntity.class;

    /**
     * Handed out unchanged by getCursorFactory; the factory comes from the companion
     * NewComplexEntityCursor class.
     */
    public final static CursorFactory<NewComplexEntity> __CURSOR_FACTORY = new NewComplexEntityCursor.Factory();

    /**
     * One shared getter is enough because it holds no state and only reads the id from the object
     * passed in.
     */
    final static NewComplexEntityIdGetter __ID_GETTER = new NewComplexEntityIdGetter();

    /**
     * Must stay above the Property fields: Java runs static initializers in textual order, so any
     * Property declared before this line would be built with a null owner.
     */
    public final static NewComplexEntity_ __INSTANCE = new NewComplexEntity_();

    @Override
    public Class<NewComplexEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        // The database name and the entity name are the same string here; changing one without the
        // other makes them differ.
        return "NewComplexEntity";
    }

    @Override
    public String getEntityName() {
        return "NewComplexEntity";
    }

    @Override
    public int getEntityId() {
        // Fixed id of this entity in the store's model; it is returned as a constant rather than
        // derived from anything in this class.
        return 4;
    }

    /**
     * Arguments are the owner, the property's position (its index in __ALL_PROPERTIES), its model
     * property id, the Java type and the name; true marks this as the id property, and "id" is its
     * database name.
     */
    public final static Property<NewComplexEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Stored as a String and mapped to and from LatLng by LatLngConverter; position 1 but model id
     * 44 shows that positions and model ids are independent numbers.
     */
    public final static Property<NewComplexEntity> coordinates = new Property<>(__INSTANCE, 1, 44, String.class, "coordinates", false, "coordinates", LatLngConverter.class, LatLng.class);

    public final static Property<NewComplexEntity> mainPhoto = new Property<>(__INSTANCE, 2, 4, String.class, "mainPhoto");

    public final static Property<NewComplexEntity> builder = new Property<>(__INSTANCE, 3, 5, String.class, "builder");

    public final static Property<NewComplexEntity> street = new Property<>(__INSTANCE, 4, 6, String.class, "street");

    public final static Property<NewComplexEntity> district = new Property<>(__INSTANCE, 5, 7, String.class, "district");

    public final static Property<NewComplexEntity> name = new Property<>(__INSTANCE, 6, 8, String.class, "name");

    public final static Property<NewComplexEntity> priceMin = new Property<>(__INSTANCE, 7, 9, Float.class, "priceMin");

    public final static Property<NewComplexEntity> currencySymbol = new Property<>(__INSTANCE, 8, 10, String.class, "currencySymbol");

    public final static Property<NewComplexEntity> rating = new Property<>(__INSTANCE, 9, 11, Float.class, "rating");

    public final static Property<NewComplexEntity> percentReady = new Property<>(__INSTANCE, 10, 12, Float.class, "percentReady");

    public final static Property<NewComplexEntity> description = new Property<>(__INSTANCE, 11, 13, String.class, "description");

    /**
     * Position 12 carries model id 52 while its neighbour oneRoomFlatsCount has position 15 and id
     * 14, so renumbering ids to follow positions would point fields at different stored
     * properties.
     */
    public final static Property<NewComplexEntity> studioFlatsCount = new Property<>(__INSTANCE, 12, 52, Integer.class, "studioFlatsCount");

    public final static Property<NewComplexEntity> studioPriceMin = new Property<>(__INSTANCE, 13, 53, Float.class, "studioPriceMin");

    public final static Property<NewComplexEntity> studioSquareMin = new Property<>(__INSTANCE, 14, 54, Float.class, "studioSquareMin");

    public final static Property<NewComplexEntity> oneRoomFlatsCount = new Property<>(__INSTANCE, 15, 14, Integer.class, "oneRoomFlatsCount");

    public final static Property<NewComplexEntity> oneRoomPriceMin = new Property<>(__INSTANCE, 16, 15, Float.class, "oneRoomPriceMin");

    public final static Property<NewComplexEntity> oneRoomSquareMin = new Property<>(__INSTANCE, 17, 16, Float.class, "oneRoomSquareMin");

    public final static Property<NewComplexEntity> twoRoomsFlatsCount = new Property<>(__INSTANCE, 18, 17, Integer.class, "twoRoomsFlatsCount");

    public final static Property<NewComplexEntity> twoRoomsPriceMin = new Property<>(__INSTANCE, 19, 18, Float.class, "twoRoomsPriceMin");

    public final static Property<NewComplexEntity> twoRoomsSquareMin = new Property<>(__INSTANCE, 20, 19, Float.class, "twoRoomsSquareMin");

    public final static Property<NewComplexEntity> threeRoomsFlatsCount = new Property<>(__INSTANCE, 21, 20, Integer.class, "threeRoomsFlatsCount");

    public final static Property<NewComplexEntity> threeRoomsPriceMin = new Property<>(__INSTANCE, 22, 21, Float.class, "threeRoomsPriceMin");

    public final static Property<NewComplexEntity> threeRoomsSquareMin = new Property<>(__INSTANCE, 23, 22, Float.class, "threeRoomsSquareMin");

    public final static Property<NewComplexEntity> fourRoomsFlatsCount = new Property<>(__INSTANCE, 24, 23, Integer.class, "fourRoomsFlatsCount");

    public final static Property<NewComplexEntity> fourRoomsPriceMin = new Property<>(__INSTANCE, 25, 24, Float.class, "fourRoomsPriceMin");

    public final static Property<NewComplexEntity> fourRoomsSquareMin = new Property<>(__INSTANCE, 26, 25, Float.class, "fourRoomsSquareMin");

    public final static Property<NewComplexEntity> deadlineYear = new Property<>(__INSTANCE, 27, 26, Integer.class, "deadlineYear");

    public final static Property<NewComplexEntity> deadlineQuarter = new Property<>(__INSTANCE, 28, 27, Integer.class, "deadlineQuarter");

    public final static Property<NewComplexEntity> houseIsReady = new Property<>(__INSTANCE, 29, 28, Boolean.class, "houseIsReady");

    public final static Property<NewComplexEntity> walls = new Property<>(__INSTANCE, 30, 29, String.class, "walls");

    public final static Property<NewComplexEntity> hasInstallment = new Property<>(__INSTANCE, 31, 30, Boolean.class, "hasInstallment");

    public final static Property<NewComplexEntity> openedYard = new Property<>(__INSTANCE, 32, 31, Boolean.class, "openedYard");

    public final static Property<NewComplexEntity> parking = new Property<>(__INSTANCE, 33, 32, Boolean.class, "parking");

    public final static Property<NewComplexEntity> guestParking = new Property<>(__INSTANCE, 34, 33, Boolean.class, "guestParking");

    public final static Property<NewComplexEntity> elevator = new Property<>(__INSTANCE, 35, 34, Boolean.class, "elevator");

    public final static Property<NewComplexEntity> cargoElevator = new Property<>(__INSTANCE, 36, 35, Boolean.class, "cargoElevator");

    /**
     * The whole list is persisted as a single String through StringListConverter; the custom type
     * is the raw List class, so element types are not checked by this declaration.
     */
    public final static Property<NewComplexEntity> photoUrls = new Property<>(__INSTANCE, 37, 36, String.class, "photoUrls", false, "photoUrls", StringListConverter.class, List.class);

    public final static Property<NewComplexEntity> builderId = new Property<>(__INSTANCE, 38, 37, Long.class, "builderId");

    public final static Property<NewComplexEntity> isViewed = new Property<>(__INSTANCE, 39, 38, Boolean.class, "isViewed");

    public final static Property<NewComplexEntity> city = new Property<>(__INSTANCE, 40, 39, String.class, "city");

    public final static Property<NewComplexEntity> cityId = new Property<>(__INSTANCE, 41, 40, Long.class, "cityId");

    /**
     * Uses primitive int rather than the boxed Integer of the other counts, so this field cannot
     * carry a null value the way they can.
     */
    public final static Property<NewComplexEntity> viewsCount = new Property<>(__INSTANCE, 42, 41, int.class, "viewsCount");

    public final static Property<NewComplexEntity> link = new Property<>(__INSTANCE, 43, 42, String.class, "link");

    public final static Property<NewComplexEntity> officePhone = new Property<>(__INSTANCE, 44, 45, String.class, "officePhone");

    /**
     * Same String-backed list pattern as photoUrls, but with MetroStationsConverter doing the
     * conversion.
     */
    public final static Property<NewComplexEntity> metroStations = new Property<>(__INSTANCE, 45, 43, String.class, "metroStations", false, "metroStations", MetroStationsConverter.class, List.class);

    public final static Property<NewComplexEntity> videoUrls = new Property<>(__INSTANCE, 46, 46, String.class, "videoUrls", false, "videoUrls", StringListConverter.class, List.class);

    public final static Property<NewComplexEntity> newComplexActionsCount = new Property<>(__INSTANCE, 47, 48, Integer.class, "newComplexActionsCount");

    public final static Property<NewComplexEntity> airpanoramsLink = new Property<>(__INSTANCE, 48, 51, String.class, "airpanoramsLink");

    public final static Property<NewComplexEntity> videoDistrict = new Property<>(__INSTANCE, 49, 49, String.class, "videoDistrict");

    /**
     * Primitive boolean, unlike the boxed Boolean flags around it, so it always holds true or
     * false.
     */
    public final static Property<NewComplexEntity> isShowStartSaleLabel = new Property<>(__INSTANCE, 50, 50, boolean.class, "isShowStartSaleLabel");

    public final static Property<NewComplexEntity> hasConstructionProgressPhotos = new Property<>(__INSTANCE, 51, 55, Boolean.class, "hasConstructionProgressPhotos");

    /**
     * List of characteristics kept as a String through NewComplexCharacteristicsConverter.
     */
    public final static Property<NewComplexEntity> characteristics = new Property<>(__INSTANCE, 52, 56, String.class, "characteristics", false, "characteristics", NewComplexCharacteristicsConverter.class, List.class);

    public final static Property<NewComplexEntity> isEscrow = new Property<>(__INSTANCE, 53, 57, Boolean.class, "isEscrow");

    public final static Property<NewComplexEntity> isApartment = new Property<>(__INSTANCE, 54, 60, Boolean.class, "isApartment");

    public final static Property<NewComplexEntity> scheme = new Property<>(__INSTANCE, 55, 58, String.class, "scheme");

    /**
     * Converted list of scheme coordinates, while the neighbouring scheme property is a plain
     * String with no converter.
     */
    public final static Property<NewComplexEntity> schemeCoord = new Property<>(__INSTANCE, 56, 59, String.class, "schemeCoord", false, "schemeCoord", NewComplexSchemeConverter.class, List.class);

    /**
     * Holds 57 entries whose order matches the positions 0 to 56 given to each Property; it is
     * declared after all of them so none of its slots is captured as null.
     */
    public final static Property<NewComplexEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            coordinates,
            mainPhoto,
            builder,
            street,
            district,
            name,
            priceMin,
            currencySymbol,
            rating,
            percentReady,
            description,
            studioFlatsCount,
            studioPriceMin,
            studioSquareMin,
            oneRoomFlatsCount,
            oneRoomPriceMin,
            oneRoomSquareMin,
            twoRoomsFlatsCount,
            twoRoomsPriceMin,
            twoRoomsSquareMin,
            threeRoomsFlatsCount,
            threeRoomsPriceMin,
            threeRoomsSquareMin,
            fourRoomsFlatsCount,
            fourRoomsPriceMin,
            fourRoomsSquareMin,
            deadlineYear,
            deadlineQuarter,
            houseIsReady,
            walls,
            hasInstallment,
            openedYard,
            parking,
            guestParking,
            elevator,
            cargoElevator,
            photoUrls,
            builderId,
            isViewed,
            city,
            cityId,
            viewsCount,
            link,
            officePhone,
            metroStations,
            videoUrls,
            newComplexActionsCount,
            airpanoramsLink,
            videoDistrict,
            isShowStartSaleLabel,
            hasConstructionProgressPhotos,
            characteristics,
            isEscrow,
            isApartment,
            scheme,
            schemeCoord
    };

    @Override
    public Property<NewComplexEntity>[] getAllProperties() {
        // Returns the shared array itself, so a caller writing into it would change it for every
        // user.
        return __ALL_PROPERTIES;
    }

    /**
     * Alias for id, declared after it so the reference is not null when this line runs.
     */
    public final static Property<NewComplexEntity> __ID_PROPERTY = id;

    /**
     * To-many relation from this entity to SpecialistEntity, with SpecialistEntity_.__INSTANCE as
     * the target metadata and 1 as the relation's id in the model.
     */
    @SuppressWarnings("unchecked")
    public final static RelationInfo<NewComplexEntity, SpecialistEntity> specialists = new RelationInfo<>(__INSTANCE, SpecialistEntity_.__INSTANCE,
            new ToManyGetter<NewComplexEntity, SpecialistEntity>() {
                @Override
                public List<SpecialistEntity> getToMany(NewComplexEntity entity) {
                    // Returns the entity's own specialists field, so the relation works on that
                    // same list object.
                    return entity.specialists;
                }
            }, 1);

    @Override
    public io.objectbox.Property<NewComplexEntity> getIdProperty() {
        // Returns the alias of the id property, the only Property created with the id flag set.
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<NewComplexEntity> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Lets the store read ids without reflection by calling the entity's getter directly.
     */
    static final class NewComplexEntityIdGetter implements IdGetter<NewComplexEntity> {
        @Override
        public long getId(NewComplexEntity object) {
            // A null object throws NullPointerException here, because getId is called on it
            // directly with no check.
            return object.getId();
        }
    }

    @Override
    public CursorFactory<NewComplexEntity> getCursorFactory() {
        // Same factory instance on every call, created once when the class is loaded.
        return __CURSOR_FACTORY;
    }

}
