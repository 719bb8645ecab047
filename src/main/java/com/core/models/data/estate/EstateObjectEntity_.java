/*
 * Describes the stored layout of EstateObjectEntity for the ObjectBox library. It gives each
 * persisted field a Property descriptor, lists them all in one array, and wires three to-one
 * relations through their key properties. ObjectBox reads this metadata through the EntityInfo
 * getters at the bottom, together with the cursor factory and id getter, to build queries and to
 * move objects to and from storage. Every static field is initialised in textual order, so
 * __INSTANCE has to be set before any Property or RelationInfo that receives it, and the array and
 * relations have to come after the properties they reference.
 */
package com.core.models.data.estate;

import com.core.models.converters.DateConverter;
import com.core.models.converters.GarageSizeConverter;
import com.core.models.converters.MetroStationsConverter;
import com.core.models.converters.PhotosListConverter;
import com.core.models.converters.RealtorWindowConverter;
import com.core.models.converters.StringListConverter;
import com.core.models.converters.WarningAdsListConverter;
import com.core.models.data.builderselector.BuilderSelectorEntity;
import com.core.models.data.builderselector.BuilderSelectorEntity_;
import com.core.models.data.objectseries.SeriesSelectorEntity;
import com.core.models.data.objectseries.SeriesSelectorEntity_;
import com.core.models.data.specialist.SpecialistEntity;
import com.core.models.data.specialist.SpecialistEntity_;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;
import java.util.List;

/**
 * Properties for entity "EstateObjectEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class EstateObjectEntity_ implements EntityInfo<EstateObjectEntity> {

    /**
     * The entity type handed back by getEntityClass; ObjectBox uses it to match stored rows to the
     * Java class.
     */
    public static final Class<EstateObjectEntity> __ENTITY_CLASS = EstateObjectEntity.class;

    /**
     * Shared factory for EstateObjectEntityCursor, the class that writes fields to storage and
     * reads them back; getCursorFactory returns this one instance.
     */
    public static final CursorFactory<EstateObjectEntity> __CURSOR_FACTORY = new EstateObjectEntityCursor.Factory();

    /**
     * Package-private and created once; getIdGetter returns it so the library can read an object's
     * key without reflection.
     */
    static final EstateObjectEntityIdGetter __ID_GETTER = new EstateObjectEntityIdGetter();

    /**
     * Must stay above every Property and RelationInfo below: each of them receives __INSTANCE as
     * its owner, and a later declaration would hand them null during class initialisation.
     */
    public final static EstateObjectEntity_ __INSTANCE = new EstateObjectEntity_();

    /**
     * The first number is the ordinal, meaning the index in __ALL_PROPERTIES. The second is the
     * property id in the stored model. The true flag marks this property as the object key, and
     * the last argument is its database name. The key is a primitive long, so it is never null.
     */
    public final static Property<EstateObjectEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Plain String column. Only the ordinal follows declaration order; the stored id is fixed
     * separately and must not be renumbered, or existing data would be read into the wrong field.
     */
    public final static Property<EstateObjectEntity> classType = new Property<>(__INSTANCE, 1, 2, String.class, "classType");

    /**
     * The ordinal and the stored id can diverge: businessType is index 2 in __ALL_PROPERTIES but
     * stored under id 110. Changing either number breaks a different thing, either the array
     * lookup or the mapping to stored data.
     */
    public final static Property<EstateObjectEntity> businessType = new Property<>(__INSTANCE, 2, 110, String.class, "businessType");

    public final static Property<EstateObjectEntity> offerType = new Property<>(__INSTANCE, 3, 3, String.class, "offerType");

    public final static Property<EstateObjectEntity> dealType = new Property<>(__INSTANCE, 4, 4, String.class, "dealType");

    public final static Property<EstateObjectEntity> status = new Property<>(__INSTANCE, 5, 5, String.class, "status");

    public final static Property<EstateObjectEntity> city = new Property<>(__INSTANCE, 6, 6, String.class, "city");

    public final static Property<EstateObjectEntity> tract = new Property<>(__INSTANCE, 7, 7, String.class, "tract");

    public final static Property<EstateObjectEntity> district = new Property<>(__INSTANCE, 8, 8, String.class, "district");

    public final static Property<EstateObjectEntity> comission = new Property<>(__INSTANCE, 9, 9, String.class, "comission");

    public final static Property<EstateObjectEntity> isPercentCommission = new Property<>(__INSTANCE, 10, 10, Boolean.class, "isPercentCommission");

    public final static Property<EstateObjectEntity> street = new Property<>(__INSTANCE, 11, 11, String.class, "street");

    /**
     * Coordinates are boxed Float, so a missing latitude or longitude stays null instead of
     * turning into 0.0.
     */
    public final static Property<EstateObjectEntity> latitude = new Property<>(__INSTANCE, 12, 12, Float.class, "latitude");

    public final static Property<EstateObjectEntity> longitude = new Property<>(__INSTANCE, 13, 13, Float.class, "longitude");

    public final static Property<EstateObjectEntity> houseNumber = new Property<>(__INSTANCE, 14, 14, String.class, "houseNumber");

    public final static Property<EstateObjectEntity> inBorderCity = new Property<>(__INSTANCE, 15, 15, Boolean.class, "inBorderCity");

    public final static Property<EstateObjectEntity> exchangeable = new Property<>(__INSTANCE, 16, 16, Boolean.class, "exchangeable");

    public final static Property<EstateObjectEntity> rating = new Property<>(__INSTANCE, 17, 17, Float.class, "rating");

    /**
     * Primitive int, unlike the boxed Integer counters, so viewsCount always holds a number and
     * cannot be null.
     */
    public final static Property<EstateObjectEntity> viewsCount = new Property<>(__INSTANCE, 18, 18, int.class, "viewsCount");

    /**
     * The price types differ: currentPrice is a Float column, while oldPrice, soldPrice and
     * rentPrice are Long. Queries must therefore compare them with values of the matching kind.
     */
    public final static Property<EstateObjectEntity> currentPrice = new Property<>(__INSTANCE, 19, 19, Float.class, "currentPrice");

    public final static Property<EstateObjectEntity> oldPrice = new Property<>(__INSTANCE, 20, 106, Long.class, "oldPrice");

    /**
     * Converter form of the constructor: the column type is long, and DateConverter maps the
     * entity's Date field to and from that long. Queries on this property work on the stored long
     * value, not on a Date.
     */
    public final static Property<EstateObjectEntity> discountEndDate = new Property<>(__INSTANCE, 21, 21, long.class, "discountEndDate", false, "discountEndDate", DateConverter.class, Date.class);

    public final static Property<EstateObjectEntity> description = new Property<>(__INSTANCE, 22, 22, String.class, "description");

    public final static Property<EstateObjectEntity> placement = new Property<>(__INSTANCE, 23, 111, String.class, "placement");

    public final static Property<EstateObjectEntity> line = new Property<>(__INSTANCE, 24, 112, String.class, "line");

    public final static Property<EstateObjectEntity> entranceCount = new Property<>(__INSTANCE, 25, 113, Integer.class, "entranceCount");

    public final static Property<EstateObjectEntity> power = new Property<>(__INSTANCE, 26, 114, Float.class, "power");

    public final static Property<EstateObjectEntity> newcomplexName = new Property<>(__INSTANCE, 27, 23, String.class, "newcomplexName");

    public final static Property<EstateObjectEntity> distanceToCenter = new Property<>(__INSTANCE, 28, 24, Float.class, "distanceToCenter");

    public final static Property<EstateObjectEntity> roomsCount = new Property<>(__INSTANCE, 29, 25, Integer.class, "roomsCount");

    public final static Property<EstateObjectEntity> ceilingHeight = new Property<>(__INSTANCE, 30, 26, Float.class, "ceilingHeight");

    public final static Property<EstateObjectEntity> officeSquare = new Property<>(__INSTANCE, 31, 27, Float.class, "officeSquare");

    public final static Property<EstateObjectEntity> houseSquare = new Property<>(__INSTANCE, 32, 28, Float.class, "houseSquare");

    public final static Property<EstateObjectEntity> flatSquare = new Property<>(__INSTANCE, 33, 29, Float.class, "flatSquare");

    public final static Property<EstateObjectEntity> landSquare = new Property<>(__INSTANCE, 34, 30, Float.class, "landSquare");

    public final static Property<EstateObjectEntity> kitchenSquare = new Property<>(__INSTANCE, 35, 31, Float.class, "kitchenSquare");

    /**
     * Stored as a String, unlike the other area fields, which are Float. Numeric range queries
     * therefore do not apply to balconySquare.
     */
    public final static Property<EstateObjectEntity> balconySquare = new Property<>(__INSTANCE, 36, 121, String.class, "balconySquare");

    public final static Property<EstateObjectEntity> livingArea = new Property<>(__INSTANCE, 37, 115, Float.class, "livingArea");

    public final static Property<EstateObjectEntity> heating = new Property<>(__INSTANCE, 38, 33, String.class, "heating");

    public final static Property<EstateObjectEntity> sewerage = new Property<>(__INSTANCE, 39, 34, String.class, "sewerage");

    public final static Property<EstateObjectEntity> extraBuilding = new Property<>(__INSTANCE, 40, 127, String.class, "extraBuilding");

    public final static Property<EstateObjectEntity> purpose = new Property<>(__INSTANCE, 41, 128, String.class, "purpose");

    public final static Property<EstateObjectEntity> electricity = new Property<>(__INSTANCE, 42, 35, String.class, "electricity");

    public final static Property<EstateObjectEntity> plumbing = new Property<>(__INSTANCE, 43, 36, String.class, "plumbing");

    public final static Property<EstateObjectEntity> survey = new Property<>(__INSTANCE, 44, 37, Boolean.class, "survey");

    public final static Property<EstateObjectEntity> finished = new Property<>(__INSTANCE, 45, 38, Boolean.class, "finished");

    public final static Property<EstateObjectEntity> floorNumber = new Property<>(__INSTANCE, 46, 39, Integer.class, "floorNumber");

    public final static Property<EstateObjectEntity> floorsCount = new Property<>(__INSTANCE, 47, 40, Integer.class, "floorsCount");

    public final static Property<EstateObjectEntity> windows = new Property<>(__INSTANCE, 48, 41, String.class, "windows");

    /**
     * Boxed Long, so the wall reference can be absent (null). It is a plain value column and not a
     * relation.
     */
    public final static Property<EstateObjectEntity> wallId = new Property<>(__INSTANCE, 49, 42, Long.class, "wallId");

    public final static Property<EstateObjectEntity> repair = new Property<>(__INSTANCE, 50, 43, String.class, "repair");

    public final static Property<EstateObjectEntity> gas = new Property<>(__INSTANCE, 51, 131, String.class, "gas");

    public final static Property<EstateObjectEntity> hasRenter = new Property<>(__INSTANCE, 52, 44, Boolean.class, "hasRenter");

    public final static Property<EstateObjectEntity> furniture = new Property<>(__INSTANCE, 53, 45, String.class, "furniture");

    public final static Property<EstateObjectEntity> buildingYear = new Property<>(__INSTANCE, 54, 46, Integer.class, "buildingYear");

    public final static Property<EstateObjectEntity> deadlineYear = new Property<>(__INSTANCE, 55, 122, Integer.class, "deadlineYear");

    public final static Property<EstateObjectEntity> deadlineQuarter = new Property<>(__INSTANCE, 56, 123, Integer.class, "deadlineQuarter");

    public final static Property<EstateObjectEntity> shortPeriod = new Property<>(__INSTANCE, 57, 47, Boolean.class, "shortPeriod");

    public final static Property<EstateObjectEntity> currencySymbol = new Property<>(__INSTANCE, 58, 48, String.class, "currencySymbol");

    public final static Property<EstateObjectEntity> shareLink = new Property<>(__INSTANCE, 59, 49, String.class, "shareLink");

    /**
     * Primitive boolean flags such as isFavorite always hold true or false. Boxed Boolean fields
     * such as isViewed can also be null, so a query for false does not match unset rows of the
     * boxed kind.
     */
    public final static Property<EstateObjectEntity> isFavorite = new Property<>(__INSTANCE, 60, 50, boolean.class, "isFavorite");

    public final static Property<EstateObjectEntity> isObjectCompare = new Property<>(__INSTANCE, 61, 152, boolean.class, "isObjectCompare");

    public final static Property<EstateObjectEntity> isActive = new Property<>(__INSTANCE, 62, 51, boolean.class, "isActive");

    public final static Property<EstateObjectEntity> isViewed = new Property<>(__INSTANCE, 63, 52, Boolean.class, "isViewed");

    public final static Property<EstateObjectEntity> isMyObject = new Property<>(__INSTANCE, 64, 53, boolean.class, "isMyObject");

    public final static Property<EstateObjectEntity> rejectionPrice = new Property<>(__INSTANCE, 65, 54, String.class, "rejectionPrice");

    public final static Property<EstateObjectEntity> analyticPrice = new Property<>(__INSTANCE, 66, 55, String.class, "analyticPrice");

    public final static Property<EstateObjectEntity> cityId = new Property<>(__INSTANCE, 67, 56, String.class, "cityId");

    public final static Property<EstateObjectEntity> isStudio = new Property<>(__INSTANCE, 68, 57, boolean.class, "isStudio");

    public final static Property<EstateObjectEntity> isKitchenLiving = new Property<>(__INSTANCE, 69, 58, boolean.class, "isKitchenLiving");

    public final static Property<EstateObjectEntity> isMultilevel = new Property<>(__INSTANCE, 70, 59, boolean.class, "isMultilevel");

    public final static Property<EstateObjectEntity> virtualLayoutUrl = new Property<>(__INSTANCE, 71, 60, String.class, "virtualLayoutUrl");

    public final static Property<EstateObjectEntity> videoUrl = new Property<>(__INSTANCE, 72, 153, String.class, "videoUrl");

    /**
     * Kept in storage as a single String column. PhotosListConverter turns the entity's List into
     * that string and back, so queries see only the encoded text, not the separate URLs.
     */
    public final static Property<EstateObjectEntity> photoUrls = new Property<>(__INSTANCE, 73, 61, String.class, "photoUrls", false, "photoUrls", PhotosListConverter.class, List.class);

    /**
     * Same converter and column type as photoUrls, so both lists are encoded the same way.
     */
    public final static Property<EstateObjectEntity> layoutUrls = new Property<>(__INSTANCE, 74, 62, String.class, "layoutUrls", false, "layoutUrls", PhotosListConverter.class, List.class);

    /**
     * A List on the entity, flattened into one String column by MetroStationsConverter.
     */
    public final static Property<EstateObjectEntity> metroStations = new Property<>(__INSTANCE, 75, 63, String.class, "metroStations", false, "metroStations", MetroStationsConverter.class, List.class);

    /**
     * The entity holds a GarageSize object, and GarageSizeConverter keeps it in a String column.
     * Any change to that converter's format affects garage sizes already stored.
     */
    public final static Property<EstateObjectEntity> garageSize = new Property<>(__INSTANCE, 76, 65, String.class, "garageSize", false, "garageSize", GarageSizeConverter.class, GarageSize.class);

    public final static Property<EstateObjectEntity> garageSquare = new Property<>(__INSTANCE, 77, 66, Float.class, "garageSquare");

    public final static Property<EstateObjectEntity> apartmentNumber = new Property<>(__INSTANCE, 78, 67, String.class, "apartmentNumber");

    public final static Property<EstateObjectEntity> houseChar = new Property<>(__INSTANCE, 79, 68, String.class, "houseChar");

    public final static Property<EstateObjectEntity> houseCorpus = new Property<>(__INSTANCE, 80, 69, Long.class, "houseCorpus");

    public final static Property<EstateObjectEntity> soldPrice = new Property<>(__INSTANCE, 81, 138, Long.class, "soldPrice");

    public final static Property<EstateObjectEntity> rentPrice = new Property<>(__INSTANCE, 82, 151, Long.class, "rentPrice");

    public final static Property<EstateObjectEntity> isEncumbrance = new Property<>(__INSTANCE, 83, 71, boolean.class, "isEncumbrance");

    public final static Property<EstateObjectEntity> hot = new Property<>(__INSTANCE, 84, 72, boolean.class, "hot");

    public final static Property<EstateObjectEntity> soldDate = new Property<>(__INSTANCE, 85, 73, long.class, "soldDate", false, "soldDate", DateConverter.class, Date.class);

    public final static Property<EstateObjectEntity> contractType = new Property<>(__INSTANCE, 86, 74, String.class, "contractType");

    public final static Property<EstateObjectEntity> realtorNote = new Property<>(__INSTANCE, 87, 75, String.class, "realtorNote");

    public final static Property<EstateObjectEntity> selfNote = new Property<>(__INSTANCE, 88, 76, String.class, "selfNote");

    public final static Property<EstateObjectEntity> suspendDate = new Property<>(__INSTANCE, 89, 83, long.class, "suspendDate", false, "suspendDate", DateConverter.class, Date.class);

    public final static Property<EstateObjectEntity> suspendReason = new Property<>(__INSTANCE, 90, 84, String.class, "suspendReason");

    public final static Property<EstateObjectEntity> houseBuilding = new Property<>(__INSTANCE, 91, 77, String.class, "houseBuilding");

    public final static Property<EstateObjectEntity> ticketId = new Property<>(__INSTANCE, 92, 78, Long.class, "ticketId");

    public final static Property<EstateObjectEntity> virtualTourUrl = new Property<>(__INSTANCE, 93, 79, String.class, "virtualTourUrl");

    public final static Property<EstateObjectEntity> marketPriceDifference = new Property<>(__INSTANCE, 94, 80, String.class, "marketPriceDifference");

    public final static Property<EstateObjectEntity> liquidityGrade = new Property<>(__INSTANCE, 95, 81, String.class, "liquidityGrade");

    public final static Property<EstateObjectEntity> liquidityPercent = new Property<>(__INSTANCE, 96, 82, Float.class, "liquidityPercent");

    public final static Property<EstateObjectEntity> hasHeating = new Property<>(__INSTANCE, 97, 85, boolean.class, "hasHeating");

    public final static Property<EstateObjectEntity> hasWaterSupply = new Property<>(__INSTANCE, 98, 86, boolean.class, "hasWaterSupply");

    public final static Property<EstateObjectEntity> hasElectricity = new Property<>(__INSTANCE, 99, 87, boolean.class, "hasElectricity");

    public final static Property<EstateObjectEntity> hasVentilation = new Property<>(__INSTANCE, 100, 88, boolean.class, "hasVentilation");

    public final static Property<EstateObjectEntity> hasCellar = new Property<>(__INSTANCE, 101, 89, boolean.class, "hasCellar");

    public final static Property<EstateObjectEntity> hasInspectionPit = new Property<>(__INSTANCE, 102, 90, boolean.class, "hasInspectionPit");

    public final static Property<EstateObjectEntity> hasSecurity = new Property<>(__INSTANCE, 103, 91, boolean.class, "hasSecurity");

    public final static Property<EstateObjectEntity> cooperative = new Property<>(__INSTANCE, 104, 92, String.class, "cooperative");

    public final static Property<EstateObjectEntity> balcony = new Property<>(__INSTANCE, 105, 94, String.class, "balcony");

    /**
     * StringListConverter turns the List of parking types into one String column; videoUrls below
     * uses the same converter.
     */
    public final static Property<EstateObjectEntity> parkingTypes = new Property<>(__INSTANCE, 106, 95, String.class, "parkingTypes", false, "parkingTypes", StringListConverter.class, List.class);

    public final static Property<EstateObjectEntity> intercom = new Property<>(__INSTANCE, 107, 96, String.class, "intercom");

    public final static Property<EstateObjectEntity> hasConditioner = new Property<>(__INSTANCE, 108, 97, boolean.class, "hasConditioner");

    public final static Property<EstateObjectEntity> hasMicrowave = new Property<>(__INSTANCE, 109, 98, boolean.class, "hasMicrowave");

    public final static Property<EstateObjectEntity> hasRefrigerator = new Property<>(__INSTANCE, 110, 99, boolean.class, "hasRefrigerator");

    public final static Property<EstateObjectEntity> hasWasher = new Property<>(__INSTANCE, 111, 100, boolean.class, "hasWasher");

    public final static Property<EstateObjectEntity> hasTv = new Property<>(__INSTANCE, 112, 101, boolean.class, "hasTv");

    public final static Property<EstateObjectEntity> hasWaterBoiler = new Property<>(__INSTANCE, 113, 102, boolean.class, "hasWaterBoiler");

    public final static Property<EstateObjectEntity> withChildren = new Property<>(__INSTANCE, 114, 103, boolean.class, "withChildren");

    public final static Property<EstateObjectEntity> withAnimals = new Property<>(__INSTANCE, 115, 104, boolean.class, "withAnimals");

    public final static Property<EstateObjectEntity> clientFullName = new Property<>(__INSTANCE, 116, 105, String.class, "clientFullName");

    /**
     * Shares StringListConverter with parkingTypes, so both columns use one encoding.
     */
    public final static Property<EstateObjectEntity> videoUrls = new Property<>(__INSTANCE, 117, 107, String.class, "videoUrls", false, "videoUrls", StringListConverter.class, List.class);

    public final static Property<EstateObjectEntity> videoDistrict = new Property<>(__INSTANCE, 118, 132, String.class, "videoDistrict");

    public final static Property<EstateObjectEntity> cadastralNumber = new Property<>(__INSTANCE, 119, 108, String.class, "cadastralNumber");

    public final static Property<EstateObjectEntity> isSecondary = new Property<>(__INSTANCE, 120, 124, Boolean.class, "isSecondary");

    public final static Property<EstateObjectEntity> isEvaluationObject = new Property<>(__INSTANCE, 121, 109, Boolean.class, "isEvaluationObject");

    public final static Property<EstateObjectEntity> rosReestrMapLink = new Property<>(__INSTANCE, 122, 117, String.class, "rosReestrMapLink");

    public final static Property<EstateObjectEntity> keysInOffice = new Property<>(__INSTANCE, 123, 120, String.class, "keysInOffice");

    public final static Property<EstateObjectEntity> coordsInnacurate = new Property<>(__INSTANCE, 124, 129, Boolean.class, "coordsInnacurate");

    public final static Property<EstateObjectEntity> porch = new Property<>(__INSTANCE, 125, 130, String.class, "porch");

    public final static Property<EstateObjectEntity> hasHomeHave = new Property<>(__INSTANCE, 126, 133, Boolean.class, "hasHomeHave");

    public final static Property<EstateObjectEntity> hasDocsPlan = new Property<>(__INSTANCE, 127, 134, boolean.class, "hasDocsPlan");

    public final static Property<EstateObjectEntity> hasDocsLand = new Property<>(__INSTANCE, 128, 135, boolean.class, "hasDocsLand");

    public final static Property<EstateObjectEntity> hasDocsHouse = new Property<>(__INSTANCE, 129, 136, boolean.class, "hasDocsHouse");

    public final static Property<EstateObjectEntity> ruralMortgage = new Property<>(__INSTANCE, 130, 137, Boolean.class, "ruralMortgage");

    /**
     * Like the other Date fields, dateCreate is stored as a long through DateConverter.
     */
    public final static Property<EstateObjectEntity> dateCreate = new Property<>(__INSTANCE, 131, 139, long.class, "dateCreate", false, "dateCreate", DateConverter.class, Date.class);

    public final static Property<EstateObjectEntity> bookingStatusKey = new Property<>(__INSTANCE, 132, 148, String.class, "bookingStatusKey");

    public final static Property<EstateObjectEntity> bookingEndDate = new Property<>(__INSTANCE, 133, 149, long.class, "bookingEndDate", false, "bookingEndDate", DateConverter.class, Date.class);

    public final static Property<EstateObjectEntity> bookingPeriod = new Property<>(__INSTANCE, 134, 150, Integer.class, "bookingPeriod");

    public final static Property<EstateObjectEntity> estateSpecialistId = new Property<>(__INSTANCE, 135, 140, Long.class, "estateSpecialistId");

    public final static Property<EstateObjectEntity> kommunalCost = new Property<>(__INSTANCE, 136, 141, Boolean.class, "kommunalCost");

    public final static Property<EstateObjectEntity> kommunalCounts = new Property<>(__INSTANCE, 137, 142, Boolean.class, "kommunalCounts");

    public final static Property<EstateObjectEntity> radius = new Property<>(__INSTANCE, 138, 143, Float.class, "radius");

    public final static Property<EstateObjectEntity> hasWarnings = new Property<>(__INSTANCE, 139, 144, boolean.class, "hasWarnings");

    /**
     * The entity holds a RealtorWindow object, and RealtorWindowConverter keeps it in a String
     * column.
     */
    public final static Property<EstateObjectEntity> realtorWindow = new Property<>(__INSTANCE, 140, 145, String.class, "realtorWindow", false, "realtorWindow", RealtorWindowConverter.class, RealtorWindow.class);

    /**
     * A List on the entity, encoded into one String column by WarningAdsListConverter. The
     * separate hasWarnings flag above is a primitive boolean column and is not derived here from
     * this list.
     */
    public final static Property<EstateObjectEntity> warningsAds = new Property<>(__INSTANCE, 141, 146, String.class, "warningsAds", false, "warningsAds", WarningAdsListConverter.class, List.class);

    /**
     * Reuses PhotosListConverter, the same one as photoUrls and layoutUrls, so all three photo
     * lists share one encoding.
     */
    public final static Property<EstateObjectEntity> visiblePhotoUrls = new Property<>(__INSTANCE, 142, 147, String.class, "visiblePhotoUrls", false, "visiblePhotoUrls", PhotosListConverter.class, List.class);

    public final static Property<EstateObjectEntity> hasRisk = new Property<>(__INSTANCE, 143, 154, Boolean.class, "hasRisk");

    /**
     * Key column for the specialist relation below. The six-argument constructor with true marks
     * it as a virtual property: its value is tracked through the entity's ToOne and not through a
     * plain field of the same name. Its stored id, 64, is independent of ordinal 144.
     */
    public final static Property<EstateObjectEntity> specialistId = new Property<>(__INSTANCE, 144, 64, long.class, "specialistId", true);

    /**
     * Virtual key column for the series relation, built the same way as specialistId.
     */
    public final static Property<EstateObjectEntity> seriesId = new Property<>(__INSTANCE, 145, 125, long.class, "seriesId", true);

    /**
     * Virtual key column for the builder relation, with the last ordinal, 146.
     */
    public final static Property<EstateObjectEntity> builderId = new Property<>(__INSTANCE, 146, 126, long.class, "builderId", true);

    /**
     * Declared after every property so that none of the entries is still null. Each entry must sit
     * at the index equal to its ordinal, from id at 0 to builderId at 146, because the library
     * looks properties up by position. A generic array cannot be created directly, so the raw
     * Property[] needs the unchecked suppression.
     */
    @SuppressWarnings("unchecked")
    public final static Property<EstateObjectEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            classType,
            businessType,
            offerType,
            dealType,
            status,
            city,
            tract,
            district,
            comission,
            isPercentCommission,
            street,
            latitude,
            longitude,
            houseNumber,
            inBorderCity,
            exchangeable,
            rating,
            viewsCount,
            currentPrice,
            oldPrice,
            discountEndDate,
            description,
            placement,
            line,
            entranceCount,
            power,
            newcomplexName,
            distanceToCenter,
            roomsCount,
            ceilingHeight,
            officeSquare,
            houseSquare,
            flatSquare,
            landSquare,
            kitchenSquare,
            balconySquare,
            livingArea,
            heating,
            sewerage,
            extraBuilding,
            purpose,
            electricity,
            plumbing,
            survey,
            finished,
            floorNumber,
            floorsCount,
            windows,
            wallId,
            repair,
            gas,
            hasRenter,
            furniture,
            buildingYear,
            deadlineYear,
            deadlineQuarter,
            shortPeriod,
            currencySymbol,
            shareLink,
            isFavorite,
            isObjectCompare,
            isActive,
            isViewed,
            isMyObject,
            rejectionPrice,
            analyticPrice,
            cityId,
            isStudio,
            isKitchenLiving,
            isMultilevel,
            virtualLayoutUrl,
            videoUrl,
            photoUrls,
            layoutUrls,
            metroStations,
            garageSize,
            garageSquare,
            apartmentNumber,
            houseChar,
            houseCorpus,
            soldPrice,
            rentPrice,
            isEncumbrance,
            hot,
            soldDate,
            contractType,
            realtorNote,
            selfNote,
            suspendDate,
            suspendReason,
            houseBuilding,
            ticketId,
            virtualTourUrl,
            marketPriceDifference,
            liquidityGrade,
            liquidityPercent,
            hasHeating,
            hasWaterSupply,
            hasElectricity,
            hasVentilation,
            hasCellar,
            hasInspectionPit,
            hasSecurity,
            cooperative,
            balcony,
            parkingTypes,
            intercom,
            hasConditioner,
            hasMicrowave,
            hasRefrigerator,
            hasWasher,
            hasTv,
            hasWaterBoiler,
            withChildren,
            withAnimals,
            clientFullName,
            videoUrls,
            videoDistrict,
            cadastralNumber,
            isSecondary,
            isEvaluationObject,
            rosReestrMapLink,
            keysInOffice,
            coordsInnacurate,
            porch,
            hasHomeHave,
            hasDocsPlan,
            hasDocsLand,
            hasDocsHouse,
            ruralMortgage,
            dateCreate,
            bookingStatusKey,
            bookingEndDate,
            bookingPeriod,
            estateSpecialistId,
            kommunalCost,
            kommunalCounts,
            radius,
            hasWarnings,
            realtorWindow,
            warningsAds,
            visiblePhotoUrls,
            hasRisk,
            specialistId,
            seriesId,
            builderId
    };

    /**
     * An alias for id, handed back by getIdProperty. It has to follow id's declaration, or it
     * would capture null.
     */
    public final static Property<EstateObjectEntity> __ID_PROPERTY = id;

    /**
     * Links this entity to SpecialistEntity through the specialistId column. Referencing
     * SpecialistEntity_.__INSTANCE runs that class's initialisation first, so its metadata exists
     * when this relation is built.
     */
    public final static RelationInfo<EstateObjectEntity, SpecialistEntity> specialist = new RelationInfo<>(__INSTANCE,
            SpecialistEntity_.__INSTANCE,
            specialistId,
            new ToOneGetter<EstateObjectEntity, SpecialistEntity>() {
                @Override
                public ToOne<SpecialistEntity> getToOne(EstateObjectEntity entity) {
                    // Hands back the entity's own ToOne field, so the library reads and sets the
                    // target id on the object without reflection.
                    return entity.specialist;
                }
            }
    );

    /**
     * Links to SeriesSelectorEntity through seriesId, built the same way as the specialist
     * relation.
     */
    public final static RelationInfo<EstateObjectEntity, SeriesSelectorEntity> series = new RelationInfo<>(__INSTANCE,
            SeriesSelectorEntity_.__INSTANCE,
            seriesId,
            new ToOneGetter<EstateObjectEntity, SeriesSelectorEntity>() {
                @Override
                public ToOne<SeriesSelectorEntity> getToOne(EstateObjectEntity entity) {
                    // Returns the object's series ToOne, which holds the value behind seriesId.
                    return entity.series;
                }
            }
    );

    /**
     * Links to BuilderSelectorEntity through builderId, the last of the three to-one relations.
     */
    public final static RelationInfo<EstateObjectEntity, BuilderSelectorEntity> builder = new RelationInfo<>(__INSTANCE,
            BuilderSelectorEntity_.__INSTANCE,
            builderId,
            new ToOneGetter<EstateObjectEntity, BuilderSelectorEntity>() {
                @Override
                public ToOne<BuilderSelectorEntity> getToOne(EstateObjectEntity entity) {
                    // Returns the object's builder ToOne, which holds the value behind builderId.
                    return entity.builder;
                }
            }
    );

    @Override
    public Class<EstateObjectEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Returns the shared array itself, so a caller that wrote into it would change the metadata
     * for every user.
     */
    @Override
    public Property<EstateObjectEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    /**
     * Spelled with the fully qualified type, but it is the same Property class imported above.
     */
    @Override
    public io.objectbox.Property<EstateObjectEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<EstateObjectEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<EstateObjectEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        // The storage name, which here matches the entity name returned by getEntityName.
        return "EstateObjectEntity";
    }

    @Override
    public int getEntityId() {
        // The entity's id in the stored model. It has to match the id the rest of the model uses
        // for this type, or objects would be read into the wrong entity.
        return 1;
    }

    @Override
    public String getEntityName() {
        return "EstateObjectEntity";
    }

    /**
     * Reads the key through the entity's public getId, so the library can tell a new object from a
     * stored one.
     */
    static final class EstateObjectEntityIdGetter implements IdGetter<EstateObjectEntity> {
        @Override
        public long getId(EstateObjectEntity object) {
            // Assumes a non-null object; a null argument would throw NullPointerException here.
            return object.getId();
        }
    }

}
