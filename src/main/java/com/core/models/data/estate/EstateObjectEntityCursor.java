/*
 * Writes EstateObjectEntity objects into an ObjectBox store, one property at a time. put first
 * stores any pending targets of the specialist, series and builder to-one relations. It then reads
 * each property from the entity and sends it to the native cursor in a chain of fixed-shape
 * collect calls, pairing every value with its property id from the EstateObjectEntity_ metadata. A
 * nullable property whose value is null is sent with id 0, so no value is recorded for it, and
 * list, date and custom-typed values first pass through converters held by the cursor. The last
 * call carries the entity's id and returns the id the store used, which is written back onto the
 * entity together with the store reference.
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
import com.core.models.data.metro.EstateMetroStation;
import com.core.models.data.objectseries.SeriesSelectorEntity;
import com.core.models.data.specialist.SpecialistEntity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;
import java.util.List;

/**
 * Cursor tied to one transaction and one native cursor handle. put is the only write path defined
 * here. The converter fields are instance fields, so each cursor object has its own set.
 */
public final class EstateObjectEntityCursor extends Cursor<EstateObjectEntity> {
    /**
     * Delegate taken from the metadata class; getId forwards to it instead of reading the entity
     * itself.
     */
    private static final EstateObjectEntity_.EstateObjectEntityIdGetter ID_GETTER = EstateObjectEntity_.__ID_GETTER;

    /**
     * Property ids are read once from the EstateObjectEntity_ metadata when the class is
     * initialised. put pairs every value it sends with one of these ids, so a property is stored
     * only if it has an id here and a slot in one of put's collect calls.
     */
    private final static int __ID_classType = EstateObjectEntity_.classType.id;
    private final static int __ID_businessType = EstateObjectEntity_.businessType.id;
    private final static int __ID_offerType = EstateObjectEntity_.offerType.id;
    private final static int __ID_dealType = EstateObjectEntity_.dealType.id;
    private final static int __ID_status = EstateObjectEntity_.status.id;
    private final static int __ID_city = EstateObjectEntity_.city.id;
    private final static int __ID_tract = EstateObjectEntity_.tract.id;
    private final static int __ID_district = EstateObjectEntity_.district.id;
    private final static int __ID_comission = EstateObjectEntity_.comission.id;
    private final static int __ID_isPercentCommission = EstateObjectEntity_.isPercentCommission.id;
    private final static int __ID_street = EstateObjectEntity_.street.id;
    private final static int __ID_latitude = EstateObjectEntity_.latitude.id;
    private final static int __ID_longitude = EstateObjectEntity_.longitude.id;
    private final static int __ID_houseNumber = EstateObjectEntity_.houseNumber.id;
    private final static int __ID_inBorderCity = EstateObjectEntity_.inBorderCity.id;
    private final static int __ID_exchangeable = EstateObjectEntity_.exchangeable.id;
    private final static int __ID_rating = EstateObjectEntity_.rating.id;
    private final static int __ID_viewsCount = EstateObjectEntity_.viewsCount.id;
    private final static int __ID_currentPrice = EstateObjectEntity_.currentPrice.id;
    private final static int __ID_oldPrice = EstateObjectEntity_.oldPrice.id;
    private final static int __ID_discountEndDate = EstateObjectEntity_.discountEndDate.id;
    private final static int __ID_description = EstateObjectEntity_.description.id;
    private final static int __ID_placement = EstateObjectEntity_.placement.id;
    private final static int __ID_line = EstateObjectEntity_.line.id;
    private final static int __ID_entranceCount = EstateObjectEntity_.entranceCount.id;
    private final static int __ID_power = EstateObjectEntity_.power.id;
    private final static int __ID_newcomplexName = EstateObjectEntity_.newcomplexName.id;
    private final static int __ID_distanceToCenter = EstateObjectEntity_.distanceToCenter.id;
    private final static int __ID_roomsCount = EstateObjectEntity_.roomsCount.id;
    private final static int __ID_ceilingHeight = EstateObjectEntity_.ceilingHeight.id;
    private final static int __ID_officeSquare = EstateObjectEntity_.officeSquare.id;
    private final static int __ID_houseSquare = EstateObjectEntity_.houseSquare.id;
    private final static int __ID_flatSquare = EstateObjectEntity_.flatSquare.id;
    private final static int __ID_landSquare = EstateObjectEntity_.landSquare.id;
    private final static int __ID_kitchenSquare = EstateObjectEntity_.kitchenSquare.id;
    private final static int __ID_balconySquare = EstateObjectEntity_.balconySquare.id;
    private final static int __ID_livingArea = EstateObjectEntity_.livingArea.id;
    private final static int __ID_heating = EstateObjectEntity_.heating.id;
    private final static int __ID_sewerage = EstateObjectEntity_.sewerage.id;
    private final static int __ID_extraBuilding = EstateObjectEntity_.extraBuilding.id;
    private final static int __ID_purpose = EstateObjectEntity_.purpose.id;
    private final static int __ID_electricity = EstateObjectEntity_.electricity.id;
    private final static int __ID_plumbing = EstateObjectEntity_.plumbing.id;
    private final static int __ID_survey = EstateObjectEntity_.survey.id;
    private final static int __ID_finished = EstateObjectEntity_.finished.id;
    private final static int __ID_floorNumber = EstateObjectEntity_.floorNumber.id;
    private final static int __ID_floorsCount = EstateObjectEntity_.floorsCount.id;
    private final static int __ID_windows = EstateObjectEntity_.windows.id;
    private final static int __ID_wallId = EstateObjectEntity_.wallId.id;
    private final static int __ID_repair = EstateObjectEntity_.repair.id;
    private final static int __ID_gas = EstateObjectEntity_.gas.id;
    private final static int __ID_hasRenter = EstateObjectEntity_.hasRenter.id;
    private final static int __ID_furniture = EstateObjectEntity_.furniture.id;
    private final static int __ID_buildingYear = EstateObjectEntity_.buildingYear.id;
    private final static int __ID_deadlineYear = EstateObjectEntity_.deadlineYear.id;
    private final static int __ID_deadlineQuarter = EstateObjectEntity_.deadlineQuarter.id;
    private final static int __ID_shortPeriod = EstateObjectEntity_.shortPeriod.id;
    private final static int __ID_currencySymbol = EstateObjectEntity_.currencySymbol.id;
    private final static int __ID_shareLink = EstateObjectEntity_.shareLink.id;
    private final static int __ID_isFavorite = EstateObjectEntity_.isFavorite.id;
    private final static int __ID_isObjectCompare = EstateObjectEntity_.isObjectCompare.id;
    private final static int __ID_isActive = EstateObjectEntity_.isActive.id;
    private final static int __ID_isViewed = EstateObjectEntity_.isViewed.id;
    private final static int __ID_isMyObject = EstateObjectEntity_.isMyObject.id;
    private final static int __ID_rejectionPrice = EstateObjectEntity_.rejectionPrice.id;
    private final static int __ID_analyticPrice = EstateObjectEntity_.analyticPrice.id;
    /**
     * cityId has its own property id, separate from the city name stored under __ID_city.
     */
    private final static int __ID_cityId = EstateObjectEntity_.cityId.id;
    private final static int __ID_isStudio = EstateObjectEntity_.isStudio.id;
    private final static int __ID_isKitchenLiving = EstateObjectEntity_.isKitchenLiving.id;
    private final static int __ID_isMultilevel = EstateObjectEntity_.isMultilevel.id;
    private final static int __ID_virtualLayoutUrl = EstateObjectEntity_.virtualLayoutUrl.id;
    private final static int __ID_videoUrl = EstateObjectEntity_.videoUrl.id;
    private final static int __ID_photoUrls = EstateObjectEntity_.photoUrls.id;
    private final static int __ID_layoutUrls = EstateObjectEntity_.layoutUrls.id;
    private final static int __ID_metroStations = EstateObjectEntity_.metroStations.id;
    private final static int __ID_garageSize = EstateObjectEntity_.garageSize.id;
    private final static int __ID_garageSquare = EstateObjectEntity_.garageSquare.id;
    private final static int __ID_apartmentNumber = EstateObjectEntity_.apartmentNumber.id;
    private final static int __ID_houseChar = EstateObjectEntity_.houseChar.id;
    private final static int __ID_houseCorpus = EstateObjectEntity_.houseCorpus.id;
    private final static int __ID_soldPrice = EstateObjectEntity_.soldPrice.id;
    private final static int __ID_rentPrice = EstateObjectEntity_.rentPrice.id;
    private final static int __ID_isEncumbrance = EstateObjectEntity_.isEncumbrance.id;
    private final static int __ID_hot = EstateObjectEntity_.hot.id;
    private final static int __ID_soldDate = EstateObjectEntity_.soldDate.id;
    private final static int __ID_contractType = EstateObjectEntity_.contractType.id;
    private final static int __ID_realtorNote = EstateObjectEntity_.realtorNote.id;
    private final static int __ID_selfNote = EstateObjectEntity_.selfNote.id;
    private final static int __ID_suspendDate = EstateObjectEntity_.suspendDate.id;
    private final static int __ID_suspendReason = EstateObjectEntity_.suspendReason.id;
    private final static int __ID_houseBuilding = EstateObjectEntity_.houseBuilding.id;
    private final static int __ID_ticketId = EstateObjectEntity_.ticketId.id;
    private final static int __ID_virtualTourUrl = EstateObjectEntity_.virtualTourUrl.id;
    private final static int __ID_marketPriceDifference = EstateObjectEntity_.marketPriceDifference.id;
    private final static int __ID_liquidityGrade = EstateObjectEntity_.liquidityGrade.id;
    private final static int __ID_liquidityPercent = EstateObjectEntity_.liquidityPercent.id;
    private final static int __ID_hasHeating = EstateObjectEntity_.hasHeating.id;
    private final static int __ID_hasWaterSupply = EstateObjectEntity_.hasWaterSupply.id;
    private final static int __ID_hasElectricity = EstateObjectEntity_.hasElectricity.id;
    private final static int __ID_hasVentilation = EstateObjectEntity_.hasVentilation.id;
    private final static int __ID_hasCellar = EstateObjectEntity_.hasCellar.id;
    private final static int __ID_hasInspectionPit = EstateObjectEntity_.hasInspectionPit.id;
    private final static int __ID_hasSecurity = EstateObjectEntity_.hasSecurity.id;
    private final static int __ID_cooperative = EstateObjectEntity_.cooperative.id;
    private final static int __ID_balcony = EstateObjectEntity_.balcony.id;
    private final static int __ID_parkingTypes = EstateObjectEntity_.parkingTypes.id;
    private final static int __ID_intercom = EstateObjectEntity_.intercom.id;
    private final static int __ID_hasConditioner = EstateObjectEntity_.hasConditioner.id;
    private final static int __ID_hasMicrowave = EstateObjectEntity_.hasMicrowave.id;
    private final static int __ID_hasRefrigerator = EstateObjectEntity_.hasRefrigerator.id;
    private final static int __ID_hasWasher = EstateObjectEntity_.hasWasher.id;
    private final static int __ID_hasTv = EstateObjectEntity_.hasTv.id;
    private final static int __ID_hasWaterBoiler = EstateObjectEntity_.hasWaterBoiler.id;
    private final static int __ID_withChildren = EstateObjectEntity_.withChildren.id;
    private final static int __ID_withAnimals = EstateObjectEntity_.withAnimals.id;
    private final static int __ID_clientFullName = EstateObjectEntity_.clientFullName.id;
    private final static int __ID_videoUrls = EstateObjectEntity_.videoUrls.id;
    private final static int __ID_videoDistrict = EstateObjectEntity_.videoDistrict.id;
    private final static int __ID_cadastralNumber = EstateObjectEntity_.cadastralNumber.id;
    private final static int __ID_isSecondary = EstateObjectEntity_.isSecondary.id;
    private final static int __ID_isEvaluationObject = EstateObjectEntity_.isEvaluationObject.id;
    private final static int __ID_rosReestrMapLink = EstateObjectEntity_.rosReestrMapLink.id;
    private final static int __ID_keysInOffice = EstateObjectEntity_.keysInOffice.id;
    private final static int __ID_coordsInnacurate = EstateObjectEntity_.coordsInnacurate.id;
    private final static int __ID_porch = EstateObjectEntity_.porch.id;
    private final static int __ID_hasHomeHave = EstateObjectEntity_.hasHomeHave.id;
    private final static int __ID_hasDocsPlan = EstateObjectEntity_.hasDocsPlan.id;
    private final static int __ID_hasDocsLand = EstateObjectEntity_.hasDocsLand.id;
    private final static int __ID_hasDocsHouse = EstateObjectEntity_.hasDocsHouse.id;
    private final static int __ID_ruralMortgage = EstateObjectEntity_.ruralMortgage.id;
    private final static int __ID_dateCreate = EstateObjectEntity_.dateCreate.id;
    private final static int __ID_bookingStatusKey = EstateObjectEntity_.bookingStatusKey.id;
    private final static int __ID_bookingEndDate = EstateObjectEntity_.bookingEndDate.id;
    private final static int __ID_bookingPeriod = EstateObjectEntity_.bookingPeriod.id;
    private final static int __ID_estateSpecialistId = EstateObjectEntity_.estateSpecialistId.id;
    private final static int __ID_kommunalCost = EstateObjectEntity_.kommunalCost.id;
    private final static int __ID_kommunalCounts = EstateObjectEntity_.kommunalCounts.id;
    private final static int __ID_radius = EstateObjectEntity_.radius.id;
    private final static int __ID_hasWarnings = EstateObjectEntity_.hasWarnings.id;
    private final static int __ID_realtorWindow = EstateObjectEntity_.realtorWindow.id;
    private final static int __ID_warningsAds = EstateObjectEntity_.warningsAds.id;
    private final static int __ID_visiblePhotoUrls = EstateObjectEntity_.visiblePhotoUrls.id;
    private final static int __ID_hasRisk = EstateObjectEntity_.hasRisk.id;
    /**
     * Ids of the properties that hold the target ids of the specialist, series and builder
     * relations. put fills them from the ToOne objects, not from entity getters.
     */
    private final static int __ID_specialistId = EstateObjectEntity_.specialistId.id;
    private final static int __ID_seriesId = EstateObjectEntity_.seriesId.id;
    private final static int __ID_builderId = EstateObjectEntity_.builderId.id;

    /**
     * Converters for properties that have no direct column type. Each converted property gets its
     * own instance, created with the cursor, and put calls it only when the value is non-null.
     * Date results are sent in the same slots as Long values such as oldPrice, while list and
     * object results are sent in string slots.
     */
    private final DateConverter discountEndDateConverter = new DateConverter();

    private final PhotosListConverter photoUrlsConverter = new PhotosListConverter();

    private final PhotosListConverter layoutUrlsConverter = new PhotosListConverter();

    private final MetroStationsConverter metroStationsConverter = new MetroStationsConverter();

    /**
     * garageSize is an object that needs conversion, unlike garageSquare, which is sent directly
     * as a Float.
     */
    private final GarageSizeConverter garageSizeConverter = new GarageSizeConverter();

    private final DateConverter soldDateConverter = new DateConverter();

    private final DateConverter suspendDateConverter = new DateConverter();

    /**
     * parkingTypes and videoUrls are plain string lists, each converted by its own instance.
     */
    private final StringListConverter parkingTypesConverter = new StringListConverter();

    private final StringListConverter videoUrlsConverter = new StringListConverter();

    private final DateConverter dateCreateConverter = new DateConverter();

    private final DateConverter bookingEndDateConverter = new DateConverter();

    /**
     * realtorWindow and warningsAds are custom types, so they have dedicated converters rather
     * than the shared list converter types.
     */
    private final RealtorWindowConverter realtorWindowConverter = new RealtorWindowConverter();

    private final WarningAdsListConverter warningsAdsConverter = new WarningAdsListConverter();

    private final PhotosListConverter visiblePhotoUrlsConverter = new PhotosListConverter();

    /**
     * Wraps a native cursor handle opened within tx. The metadata instance passed to the base
     * class tells it which entity type this cursor serves.
     */
    public EstateObjectEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, EstateObjectEntity_.__INSTANCE, boxStore);
    }

    /**
     * Returns the id the entity currently holds, read through ID_GETTER. For an object not yet
     * put, this is its pre-put id, which put overwrites with the id the store returns.
     */
    @Override
    public long getId(EstateObjectEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The new entity ID.
     */
    @Override
    public long put(EstateObjectEntity entity) {
        // Relation phase. Before any property is collected, each to-one relation whose target
        // still needs storing is put through a cursor for the target's entity type. This has to
        // come first: the target ids written later are read from these same ToOne objects, and a
        // target stored here only then has an id to write.
        ToOne<SpecialistEntity> specialist = entity.specialist;
        // A null ToOne field is skipped. internalRequiresPutTarget decides whether the target
        // needs storing at all, so no target cursor is opened when nothing is pending.
        if (specialist != null && specialist.internalRequiresPutTarget()) {
            Cursor<SpecialistEntity> targetCursor = getRelationTargetCursor(SpecialistEntity.class);
            // The target cursor is closed in finally, so it is released even when storing the
            // target throws. The exception still propagates and ends this put before any property
            // of the estate object is collected.
            try {
                specialist.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        // Same pattern for the series relation, with its own short-lived cursor over
        // SeriesSelectorEntity.
        ToOne<SeriesSelectorEntity> series = entity.series;
        if (series != null && series.internalRequiresPutTarget()) {
            Cursor<SeriesSelectorEntity> targetCursor = getRelationTargetCursor(SeriesSelectorEntity.class);
            try {
                series.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        // Same pattern for builder, the last of the three targets stored before the property
        // phase.
        ToOne<BuilderSelectorEntity> builder = entity.builder;
        if (builder != null && builder.internalRequiresPutTarget()) {
            Cursor<BuilderSelectorEntity> targetCursor = getRelationTargetCursor(BuilderSelectorEntity.class);
            try {
                builder.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        // Property phase. For each nullable property the local id is the real property id when the
        // value is present and 0 when it is null. A 0 id marks the slot as empty, so a null value
        // is left unrecorded rather than stored as a default. Example: getClassType() returning
        // null gives __id = 0 and the pair (0, null); returning a text gives (__ID_classType,
        // text).
        String classType = entity.getClassType();
        int __id = classType != null ? __ID_classType : 0;
        String businessType = entity.getBusinessType();
        int __id1 = businessType != null ? __ID_businessType : 0;
        String offerType = entity.getOfferType();
        int __id2 = offerType != null ? __ID_offerType : 0;
        String dealType = entity.getDealType();
        int __id3 = dealType != null ? __ID_dealType : 0;
        // First call of the chain: flag 1 opens the put, and the key is 0 because the entity's id
        // is passed only in the closing call. The call takes four id and string pairs, sent
        // unchanged.
        collect400000(cursor, 0, 1, __id, classType, __id1, businessType, __id2, offerType, __id3, dealType);

        String status = entity.getStatus();
        int __id4 = status != null ? __ID_status : 0;
        String city = entity.getCity();
        int __id5 = city != null ? __ID_city : 0;
        String tract = entity.getTract();
        int __id6 = tract != null ? __ID_tract : 0;
        String district = entity.getDistrict();
        int __id7 = district != null ? __ID_district : 0;
        // The middle calls use flag 0 and key 0, and only add values to the put opened above.
        // Properties are grouped by the slot type they need, four strings per call, not by
        // meaning.
        collect400000(cursor, 0, 0, __id4, status, __id5, city, __id6, tract, __id7, district);

        String comission = entity.getComission();
        int __id8 = comission != null ? __ID_comission : 0;
        String street = entity.getStreet();
        int __id9 = street != null ? __ID_street : 0;
        String houseNumber = entity.getHouseNumber();
        int __id10 = houseNumber != null ? __ID_houseNumber : 0;
        String description = entity.getDescription();
        int __id11 = description != null ? __ID_description : 0;
        // description and the address parts travel as ordinary string slots, so an empty but
        // non-null string is stored as empty, not skipped.
        collect400000(cursor, 0, 0, __id8, comission, __id9, street, __id10, houseNumber, __id11, description);

        String placement = entity.getPlacement();
        int __id12 = placement != null ? __ID_placement : 0;
        String line = entity.getLine();
        int __id13 = line != null ? __ID_line : 0;
        String newcomplexName = entity.getNewcomplexName();
        int __id14 = newcomplexName != null ? __ID_newcomplexName : 0;
        String balconySquare = entity.getBalconySquare();
        int __id15 = balconySquare != null ? __ID_balconySquare : 0;
        // balconySquare is read as a String here, so it goes in a string slot, while the other
        // area values are sent later as floats.
        collect400000(cursor, 0, 0, __id12, placement, __id13, line, __id14, newcomplexName, __id15, balconySquare);

        String heating = entity.getHeating();
        int __id16 = heating != null ? __ID_heating : 0;
        String sewerage = entity.getSewerage();
        int __id17 = sewerage != null ? __ID_sewerage : 0;
        String extraBuilding = entity.getExtraBuilding();
        int __id18 = extraBuilding != null ? __ID_extraBuilding : 0;
        String purpose = entity.getPurpose();
        int __id19 = purpose != null ? __ID_purpose : 0;
        collect400000(cursor, 0, 0, __id16, heating, __id17, sewerage, __id18, extraBuilding, __id19, purpose);

        String electricity = entity.getElectricity();
        int __id20 = electricity != null ? __ID_electricity : 0;
        String plumbing = entity.getPlumbing();
        int __id21 = plumbing != null ? __ID_plumbing : 0;
        String windows = entity.getWindows();
        int __id22 = windows != null ? __ID_windows : 0;
        String repair = entity.getRepair();
        int __id23 = repair != null ? __ID_repair : 0;
        // windows is a String property, unlike wallId, which is a Long sent later in a numeric
        // slot.
        collect400000(cursor, 0, 0, __id20, electricity, __id21, plumbing, __id22, windows, __id23, repair);

        String gas = entity.getGas();
        int __id24 = gas != null ? __ID_gas : 0;
        String furniture = entity.getFurniture();
        int __id25 = furniture != null ? __ID_furniture : 0;
        String currencySymbol = entity.getCurrencySymbol();
        int __id26 = currencySymbol != null ? __ID_currencySymbol : 0;
        String shareLink = entity.getShareLink();
        int __id27 = shareLink != null ? __ID_shareLink : 0;
        collect400000(cursor, 0, 0, __id24, gas, __id25, furniture, __id26, currencySymbol, __id27, shareLink);

        // rejectionPrice, analyticPrice and cityId are strings in this entity, so they are batched
        // with text rather than with the Long prices.
        String rejectionPrice = entity.getRejectionPrice();
        int __id28 = rejectionPrice != null ? __ID_rejectionPrice : 0;
        String analyticPrice = entity.getAnalyticPrice();
        int __id29 = analyticPrice != null ? __ID_analyticPrice : 0;
        String cityId = entity.getCityId();
        int __id30 = cityId != null ? __ID_cityId : 0;
        String virtualLayoutUrl = entity.getVirtualLayoutUrl();
        int __id31 = virtualLayoutUrl != null ? __ID_virtualLayoutUrl : 0;
        collect400000(cursor, 0, 0, __id28, rejectionPrice, __id29, analyticPrice, __id30, cityId, __id31, virtualLayoutUrl);

        String videoUrl = entity.getVideoUrl();
        int __id32 = videoUrl != null ? __ID_videoUrl : 0;
        List<EstatePhoto> photoUrls = entity.getPhotoUrls();
        int __id33 = photoUrls != null ? __ID_photoUrls : 0;
        List<EstatePhoto> layoutUrls = entity.getLayoutUrls();
        int __id34 = layoutUrls != null ? __ID_layoutUrls : 0;
        List<EstateMetroStation> metroStations = entity.getMetroStations();
        int __id35 = metroStations != null ? __ID_metroStations : 0;
        // Converted properties: the converter runs only when the id is non-zero, so a null list
        // never reaches convertToDatabaseValue and its slot stays (0, null). An empty but non-null
        // list still gets a real id and is converted and stored. photoUrls, layoutUrls and the
        // later visiblePhotoUrls use three separate PhotosListConverter instances.
        collect400000(cursor, 0, 0, __id32, videoUrl, __id33, __id33 != 0 ? photoUrlsConverter.convertToDatabaseValue(photoUrls) : null, __id34, __id34 != 0 ? layoutUrlsConverter.convertToDatabaseValue(layoutUrls) : null, __id35, __id35 != 0 ? metroStationsConverter.convertToDatabaseValue(metroStations) : null);

        GarageSize garageSize = entity.getGarageSize();
        int __id36 = garageSize != null ? __ID_garageSize : 0;
        String apartmentNumber = entity.getApartmentNumber();
        int __id37 = apartmentNumber != null ? __ID_apartmentNumber : 0;
        String houseChar = entity.getHouseChar();
        int __id38 = houseChar != null ? __ID_houseChar : 0;
        String contractType = entity.getContractType();
        int __id39 = contractType != null ? __ID_contractType : 0;
        // garageSize takes the first slot of this call after conversion, guarded the same way as
        // the lists above, and is followed by three plain strings.
        collect400000(cursor, 0, 0, __id36, __id36 != 0 ? garageSizeConverter.convertToDatabaseValue(garageSize) : null, __id37, apartmentNumber, __id38, houseChar, __id39, contractType);

        String realtorNote = entity.getRealtorNote();
        int __id40 = realtorNote != null ? __ID_realtorNote : 0;
        String selfNote = entity.getSelfNote();
        int __id41 = selfNote != null ? __ID_selfNote : 0;
        String suspendReason = entity.getSuspendReason();
        int __id42 = suspendReason != null ? __ID_suspendReason : 0;
        String houseBuilding = entity.getHouseBuilding();
        int __id43 = houseBuilding != null ? __ID_houseBuilding : 0;
        // realtorNote and selfNote are two separate text properties, each under its own id, so one
        // can be null while the other is stored.
        collect400000(cursor, 0, 0, __id40, realtorNote, __id41, selfNote, __id42, suspendReason, __id43, houseBuilding);

        String virtualTourUrl = entity.getVirtualTourUrl();
        int __id44 = virtualTourUrl != null ? __ID_virtualTourUrl : 0;
        String marketPriceDifference = entity.getMarketPriceDifference();
        int __id45 = marketPriceDifference != null ? __ID_marketPriceDifference : 0;
        String liquidityGrade = entity.getLiquidityGrade();
        int __id46 = liquidityGrade != null ? __ID_liquidityGrade : 0;
        String cooperative = entity.getCooperative();
        int __id47 = cooperative != null ? __ID_cooperative : 0;
        collect400000(cursor, 0, 0, __id44, virtualTourUrl, __id45, marketPriceDifference, __id46, liquidityGrade, __id47, cooperative);

        String balcony = entity.getBalcony();
        int __id48 = balcony != null ? __ID_balcony : 0;
        List<String> parkingTypes = entity.getParkingTypes();
        int __id49 = parkingTypes != null ? __ID_parkingTypes : 0;
        String intercom = entity.getIntercom();
        int __id50 = intercom != null ? __ID_intercom : 0;
        String clientFullName = entity.getClientFullName();
        int __id51 = clientFullName != null ? __ID_clientFullName : 0;
        // parkingTypes sits among plain strings in the same call; only its slot value goes through
        // a converter.
        collect400000(cursor, 0, 0, __id48, balcony, __id49, __id49 != 0 ? parkingTypesConverter.convertToDatabaseValue(parkingTypes) : null, __id50, intercom, __id51, clientFullName);

        List<String> videoUrls = entity.getVideoUrls();
        int __id52 = videoUrls != null ? __ID_videoUrls : 0;
        String videoDistrict = entity.getVideoDistrict();
        int __id53 = videoDistrict != null ? __ID_videoDistrict : 0;
        String cadastralNumber = entity.getCadastralNumber();
        int __id54 = cadastralNumber != null ? __ID_cadastralNumber : 0;
        String rosReestrMapLink = entity.getRosReestrMapLink();
        int __id55 = rosReestrMapLink != null ? __ID_rosReestrMapLink : 0;
        // videoUrls is a list converted into a string slot, while the single videoUrl was sent
        // earlier as plain text.
        collect400000(cursor, 0, 0, __id52, __id52 != 0 ? videoUrlsConverter.convertToDatabaseValue(videoUrls) : null, __id53, videoDistrict, __id54, cadastralNumber, __id55, rosReestrMapLink);

        String keysInOffice = entity.getKeysInOffice();
        int __id56 = keysInOffice != null ? __ID_keysInOffice : 0;
        String porch = entity.getPorch();
        int __id57 = porch != null ? __ID_porch : 0;
        String bookingStatusKey = entity.getBookingStatusKey();
        int __id58 = bookingStatusKey != null ? __ID_bookingStatusKey : 0;
        RealtorWindow realtorWindow = entity.getRealtorWindow();
        int __id59 = realtorWindow != null ? __ID_realtorWindow : 0;
        // realtorWindow fills the last string slot of this call after conversion, which ends the
        // all-string calls.
        collect400000(cursor, 0, 0, __id56, keysInOffice, __id57, porch, __id58, bookingStatusKey, __id59, __id59 != 0 ? realtorWindowConverter.convertToDatabaseValue(realtorWindow) : null);

        // From here the calls take a wider shape: three text slots, a fourth object slot, three
        // slots for values such as Long and dates, three more numeric slots, one float slot and
        // one trailing pair. Unused pairs are passed as id 0 with null or 0. This call uses only
        // the first two text slots, for the two converted lists.
        List<WarningAd> warningsAds = entity.getWarningsAds();
        int __id60 = warningsAds != null ? __ID_warningsAds : 0;
        List<EstatePhoto> visiblePhotoUrls = entity.getVisiblePhotoUrls();
        int __id61 = visiblePhotoUrls != null ? __ID_visiblePhotoUrls : 0;
        Long oldPrice = entity.getOldPrice();
        int __id62 = oldPrice != null ? __ID_oldPrice : 0;
        Date discountEndDate = entity.getDiscountEndDate();
        int __id63 = discountEndDate != null ? __ID_discountEndDate : 0;
        Long wallId = entity.getWallId();
        int __id64 = wallId != null ? __ID_wallId : 0;
        Integer entranceCount = entity.getEntranceCount();
        int __id65 = entranceCount != null ? __ID_entranceCount : 0;
        Integer roomsCount = entity.getRoomsCount();
        int __id66 = roomsCount != null ? __ID_roomsCount : 0;
        Float latitude = entity.getLatitude();
        int __id67 = latitude != null ? __ID_latitude : 0;
        // Each Long, Integer or Float is unboxed only after its id check, because unboxing a null
        // wrapper would throw NullPointerException. For example, latitude null gives (0, 0) and
        // latitude 55.7f gives (__ID_latitude, 55.7f). viewsCount has no null check and always
        // goes with its real id, so its value, zero included, is always stored.
        collect313311(cursor, 0, 0, __id60, __id60 != 0 ? warningsAdsConverter.convertToDatabaseValue(warningsAds) : null, __id61, __id61 != 0 ? visiblePhotoUrlsConverter.convertToDatabaseValue(visiblePhotoUrls) : null, 0, null, 0, null, __id62, __id62 != 0 ? oldPrice : 0, __id63, __id63 != 0 ? discountEndDateConverter.convertToDatabaseValue(discountEndDate) : 0, __id64, __id64 != 0 ? wallId : 0, __ID_viewsCount, entity.getViewsCount(), __id65, __id65 != 0 ? entranceCount : 0, __id66, __id66 != 0 ? roomsCount : 0, __id67, __id67 != 0 ? latitude : 0, 0, 0);

        Long houseCorpus = entity.getHouseCorpus();
        int __id68 = houseCorpus != null ? __ID_houseCorpus : 0;
        Long soldPrice = entity.getSoldPrice();
        int __id69 = soldPrice != null ? __ID_soldPrice : 0;
        Long rentPrice = entity.getRentPrice();
        int __id70 = rentPrice != null ? __ID_rentPrice : 0;
        Integer floorNumber = entity.getFloorNumber();
        int __id71 = floorNumber != null ? __ID_floorNumber : 0;
        Integer floorsCount = entity.getFloorsCount();
        int __id72 = floorsCount != null ? __ID_floorsCount : 0;
        Integer buildingYear = entity.getBuildingYear();
        int __id73 = buildingYear != null ? __ID_buildingYear : 0;
        Float longitude = entity.getLongitude();
        int __id74 = longitude != null ? __ID_longitude : 0;
        // This call and those after it leave all four object slots empty and fill only numeric
        // slots, with the same id-then-value guard as above.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id68, __id68 != 0 ? houseCorpus : 0, __id69, __id69 != 0 ? soldPrice : 0, __id70, __id70 != 0 ? rentPrice : 0, __id71, __id71 != 0 ? floorNumber : 0, __id72, __id72 != 0 ? floorsCount : 0, __id73, __id73 != 0 ? buildingYear : 0, __id74, __id74 != 0 ? longitude : 0, 0, 0);

        Date soldDate = entity.getSoldDate();
        int __id75 = soldDate != null ? __ID_soldDate : 0;
        Date suspendDate = entity.getSuspendDate();
        int __id76 = suspendDate != null ? __ID_suspendDate : 0;
        Long ticketId = entity.getTicketId();
        int __id77 = ticketId != null ? __ID_ticketId : 0;
        Integer deadlineYear = entity.getDeadlineYear();
        int __id78 = deadlineYear != null ? __ID_deadlineYear : 0;
        Integer deadlineQuarter = entity.getDeadlineQuarter();
        int __id79 = deadlineQuarter != null ? __ID_deadlineQuarter : 0;
        Integer bookingPeriod = entity.getBookingPeriod();
        int __id80 = bookingPeriod != null ? __ID_bookingPeriod : 0;
        Float rating = entity.getRating();
        int __id81 = rating != null ? __ID_rating : 0;
        // soldDate and suspendDate are turned into numbers by their own converters and sent in the
        // slots that carry Long values. The converter is called only for a non-null date, so a
        // null date becomes (0, 0).
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id75, __id75 != 0 ? soldDateConverter.convertToDatabaseValue(soldDate) : 0, __id76, __id76 != 0 ? suspendDateConverter.convertToDatabaseValue(suspendDate) : 0, __id77, __id77 != 0 ? ticketId : 0, __id78, __id78 != 0 ? deadlineYear : 0, __id79, __id79 != 0 ? deadlineQuarter : 0, __id80, __id80 != 0 ? bookingPeriod : 0, __id81, __id81 != 0 ? rating : 0, 0, 0);

        Date dateCreate = entity.getDateCreate();
        int __id82 = dateCreate != null ? __ID_dateCreate : 0;
        Date bookingEndDate = entity.getBookingEndDate();
        int __id83 = bookingEndDate != null ? __ID_bookingEndDate : 0;
        Long estateSpecialistId = entity.getEstateSpecialistId();
        int __id84 = estateSpecialistId != null ? __ID_estateSpecialistId : 0;
        Boolean isPercentCommission = entity.isPercentCommission();
        int __id85 = isPercentCommission != null ? __ID_isPercentCommission : 0;
        Boolean inBorderCity = entity.getInBorderCity();
        int __id86 = inBorderCity != null ? __ID_inBorderCity : 0;
        Boolean exchangeable = entity.getExchangeable();
        int __id87 = exchangeable != null ? __ID_exchangeable : 0;
        Float currentPrice = entity.getCurrentPrice();
        int __id88 = currentPrice != null ? __ID_currentPrice : 0;
        // Nullable Boolean values are written as 1 or 0 under their id. The && checks the id
        // first, so a null Boolean is never unboxed. Null gives (0, 0), FALSE gives (property id,
        // 0) and TRUE gives (property id, 1), which keeps false distinct from absent.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id82, __id82 != 0 ? dateCreateConverter.convertToDatabaseValue(dateCreate) : 0, __id83, __id83 != 0 ? bookingEndDateConverter.convertToDatabaseValue(bookingEndDate) : 0, __id84, __id84 != 0 ? estateSpecialistId : 0, __id85, __id85 != 0 && isPercentCommission ? 1 : 0, __id86, __id86 != 0 && inBorderCity ? 1 : 0, __id87, __id87 != 0 && exchangeable ? 1 : 0, __id88, __id88 != 0 ? currentPrice : 0, 0, 0);

        Boolean survey = entity.getSurvey();
        int __id89 = survey != null ? __ID_survey : 0;
        Boolean finished = entity.getFinished();
        int __id90 = finished != null ? __ID_finished : 0;
        Boolean hasRenter = entity.getHasRenter();
        int __id91 = hasRenter != null ? __ID_hasRenter : 0;
        Float power = entity.getPower();
        int __id92 = power != null ? __ID_power : 0;
        // The three relation target ids fill the first numeric slots, always under their real
        // property ids. They are read after the relation phase at the top of put, so a target
        // stored there contributes the id it was just given.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_specialistId, entity.specialist.getTargetId(), __ID_seriesId, entity.series.getTargetId(), __ID_builderId, entity.builder.getTargetId(), __id89, __id89 != 0 && survey ? 1 : 0, __id90, __id90 != 0 && finished ? 1 : 0, __id91, __id91 != 0 && hasRenter ? 1 : 0, __id92, __id92 != 0 ? power : 0, 0, 0);

        Boolean shortPeriod = entity.getShortPeriod();
        int __id93 = shortPeriod != null ? __ID_shortPeriod : 0;
        Boolean isViewed = entity.isViewed();
        int __id94 = isViewed != null ? __ID_isViewed : 0;
        Float distanceToCenter = entity.getDistanceToCenter();
        int __id95 = distanceToCenter != null ? __ID_distanceToCenter : 0;
        // isFavorite, isObjectCompare, isActive and isMyObject have no null check, so they are
        // always written with their real id. A false value is stored as 0 rather than left out,
        // which overwrites any earlier stored true.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id93, __id93 != 0 && shortPeriod ? 1 : 0, __ID_isFavorite, entity.isFavorite() ? 1 : 0, __ID_isObjectCompare, entity.isObjectCompare() ? 1 : 0, __ID_isActive, entity.isActive() ? 1 : 0, __id94, __id94 != 0 && isViewed ? 1 : 0, __ID_isMyObject, entity.isMyObject() ? 1 : 0, __id95, __id95 != 0 ? distanceToCenter : 0, 0, 0);

        Float ceilingHeight = entity.getCeilingHeight();
        int __id96 = ceilingHeight != null ? __ID_ceilingHeight : 0;
        // Six flags without null checks share this call with ceilingHeight. Each flag is always
        // written as 0 or 1, while ceilingHeight follows the nullable pattern.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_isStudio, entity.isStudio() ? 1 : 0, __ID_isKitchenLiving, entity.isKitchenLiving() ? 1 : 0, __ID_isMultilevel, entity.isMultilevel() ? 1 : 0, __ID_isEncumbrance, entity.isEncumbrance() ? 1 : 0, __ID_hot, entity.getHot() ? 1 : 0, __ID_hasHeating, entity.getHasHeating() ? 1 : 0, __id96, __id96 != 0 ? ceilingHeight : 0, 0, 0);

        Float officeSquare = entity.getOfficeSquare();
        int __id97 = officeSquare != null ? __ID_officeSquare : 0;
        // Same shape: six unconditional facility flags plus the nullable officeSquare in the float
        // slot.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_hasWaterSupply, entity.getHasWaterSupply() ? 1 : 0, __ID_hasElectricity, entity.getHasElectricity() ? 1 : 0, __ID_hasVentilation, entity.getHasVentilation() ? 1 : 0, __ID_hasCellar, entity.getHasCellar() ? 1 : 0, __ID_hasInspectionPit, entity.getHasInspectionPit() ? 1 : 0, __ID_hasSecurity, entity.getHasSecurity() ? 1 : 0, __id97, __id97 != 0 ? officeSquare : 0, 0, 0);

        Float houseSquare = entity.getHouseSquare();
        int __id98 = houseSquare != null ? __ID_houseSquare : 0;
        // Six unconditional appliance flags plus the nullable houseSquare; false values are stored
        // as 0.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_hasConditioner, entity.getHasConditioner() ? 1 : 0, __ID_hasMicrowave, entity.getHasMicrowave() ? 1 : 0, __ID_hasRefrigerator, entity.getHasRefrigerator() ? 1 : 0, __ID_hasWasher, entity.getHasWasher() ? 1 : 0, __ID_hasTv, entity.getHasTv() ? 1 : 0, __ID_hasWaterBoiler, entity.getHasWaterBoiler() ? 1 : 0, __id98, __id98 != 0 ? houseSquare : 0, 0, 0);

        Boolean isSecondary = entity.isSecondary();
        int __id99 = isSecondary != null ? __ID_isSecondary : 0;
        Boolean isEvaluationObject = entity.isEvaluationObject();
        int __id100 = isEvaluationObject != null ? __ID_isEvaluationObject : 0;
        Boolean coordsInnacurate = entity.getCoordsInnacurate();
        int __id101 = coordsInnacurate != null ? __ID_coordsInnacurate : 0;
        Boolean hasHomeHave = entity.getHasHomeHave();
        int __id102 = hasHomeHave != null ? __ID_hasHomeHave : 0;
        Float flatSquare = entity.getFlatSquare();
        int __id103 = flatSquare != null ? __ID_flatSquare : 0;
        // withChildren and withAnimals are always written, while the four Boolean wrappers follow
        // the null-to-0-id rule. The 1L literal for isSecondary only widens the constant; the
        // stored value is still 1.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_withChildren, entity.getWithChildren() ? 1 : 0, __ID_withAnimals, entity.getWithAnimals() ? 1 : 0, __id99, __id99 != 0 && isSecondary ? 1L : 0, __id100, __id100 != 0 && isEvaluationObject ? 1 : 0, __id101, __id101 != 0 && coordsInnacurate ? 1 : 0, __id102, __id102 != 0 && hasHomeHave ? 1 : 0, __id103, __id103 != 0 ? flatSquare : 0, 0, 0);

        Float landSquare = entity.getLandSquare();
        int __id104 = landSquare != null ? __ID_landSquare : 0;
        Float kitchenSquare = entity.getKitchenSquare();
        int __id105 = kitchenSquare != null ? __ID_kitchenSquare : 0;
        Float livingArea = entity.getLivingArea();
        int __id106 = livingArea != null ? __ID_livingArea : 0;
        // A narrower call shape: two whole-number slots for the hasDocsPlan and hasDocsLand flags,
        // three float slots for the areas, and six trailing unused arguments. It still uses flag 0
        // and key 0, so the put stays open for the final call.
        collect002033(cursor, 0, 0, __ID_hasDocsPlan, entity.getHasDocsPlan() ? 1 : 0, __ID_hasDocsLand, entity.getHasDocsLand() ? 1 : 0, __id104, __id104 != 0 ? landSquare : 0, __id105, __id105 != 0 ? kitchenSquare : 0, __id106, __id106 != 0 ? livingArea : 0, 0, 0, 0, 0, 0, 0);

        Boolean ruralMortgage = entity.getRuralMortgage();
        int __id107 = ruralMortgage != null ? __ID_ruralMortgage : 0;
        Boolean kommunalCost = entity.getKommunalCost();
        int __id108 = kommunalCost != null ? __ID_kommunalCost : 0;
        Boolean kommunalCounts = entity.getKommunalCounts();
        int __id109 = kommunalCounts != null ? __ID_kommunalCounts : 0;
        Boolean hasRisk = entity.getHasRisk();
        int __id110 = hasRisk != null ? __ID_hasRisk : 0;
        Float garageSquare = entity.getGarageSquare();
        int __id111 = garageSquare != null ? __ID_garageSquare : 0;
        // hasDocsHouse and hasWarnings are written unconditionally; ruralMortgage, kommunalCost,
        // kommunalCounts, hasRisk and garageSquare follow the nullable pattern.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_hasDocsHouse, entity.getHasDocsHouse() ? 1 : 0, __id107, __id107 != 0 && ruralMortgage ? 1L : 0, __id108, __id108 != 0 && kommunalCost ? 1L : 0, __id109, __id109 != 0 && kommunalCounts ? 1 : 0, __ID_hasWarnings, entity.getHasWarnings() ? 1 : 0, __id110, __id110 != 0 && hasRisk ? 1 : 0, __id111, __id111 != 0 ? garageSquare : 0, 0, 0);

        Float liquidityPercent = entity.getLiquidityPercent();
        int __id112 = liquidityPercent != null ? __ID_liquidityPercent : 0;
        Float radius = entity.getRadius();
        int __id113 = radius != null ? __ID_radius : 0;
        // Closing call: it passes the entity's current id as the key and flag 2, which completes
        // the put, and returns the id under which the object was stored. In ObjectBox a key of 0
        // lets the store assign a new id. If this call throws, setId below never runs and the
        // entity keeps its old id.
        long __assignedId = collect002033(cursor, entity.getId(), 2, 0, 0, 0, 0, __id112, __id112 != 0 ? liquidityPercent : 0, __id113, __id113 != 0 ? radius : 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writes the returned id back so the in-memory object and the stored record share it;
        // getId and later puts of the same object read it from there.
        entity.setId(__assignedId);

        // Attaching comes after setId, so the entity only gets the store reference once the write
        // has succeeded.
        attachEntity(entity);
        return __assignedId;
    }

    /**
     * Stores on the entity the BoxStore reference held by the base cursor. Apart from this, put
     * changes the entity only through its id and the targets stored in the relation phase.
     */
    private void attachEntity(EstateObjectEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * {@link CursorFactory} for this cursor/entity.
     */
    static final class Factory implements CursorFactory<EstateObjectEntity> {
        /**
         * Each call builds a new cursor, with its own converter instances, for the transaction and
         * native handle it is given.
         */
        @Override
        public Cursor<EstateObjectEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new EstateObjectEntityCursor(tx, cursor, boxStore);
        }
    }
}
