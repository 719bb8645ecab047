/*
 * Writes HousingComplexesEntity objects into ObjectBox by spreading their fields over six native
 * collect calls on the same cursor handle. Each call has only a fixed number of string, long, int,
 * float and double slots. The first call opens the put, the middle four add values, and the last
 * completes it and returns the id that is copied back into the entity. Lists, coordinates, plans
 * and deadlines are turned into strings by converter instances owned by this cursor. Nullable
 * boxed values are sent only when present.
 */
package com.core.models.space.data.newcomplex;

import com.core.models.converters.DeadLinesByEntrancesConverter;
import com.core.models.converters.GeneralPlanListConverter;
import com.core.models.converters.LatLngConverter;
import com.core.models.converters.StringListConverter;
import com.core.models.data.coordinates.LatLng;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

public final class HousingComplexesEntityCursor extends Cursor<HousingComplexesEntity> {
    private static final HousingComplexesEntity_.HousingComplexesEntityIdGetter ID_GETTER = HousingComplexesEntity_.__ID_GETTER;

    /**
     * Property ids are read once from HousingComplexesEntity_. put passes each one, or 0 when the
     * value is null, so the store knows which property each slot fills.
     */
    private static final int __ID_name = HousingComplexesEntity_.name.id;
    private static final int __ID_averageScore = HousingComplexesEntity_.averageScore.id;
    private static final int __ID_developerId = HousingComplexesEntity_.developerId.id;
    private static final int __ID_developerName = HousingComplexesEntity_.developerName.id;
    private static final int __ID_videoUrls = HousingComplexesEntity_.videoUrls.id;
    private static final int __ID_officeId = HousingComplexesEntity_.officeId.id;
    private static final int __ID_city = HousingComplexesEntity_.city.id;
    private static final int __ID_cityId = HousingComplexesEntity_.cityId.id;
    private static final int __ID_district = HousingComplexesEntity_.district.id;
    private static final int __ID_street = HousingComplexesEntity_.street.id;
    private static final int __ID_description = HousingComplexesEntity_.description.id;
    private static final int __ID_mainPhoto = HousingComplexesEntity_.mainPhoto.id;
    private static final int __ID_photoUrls = HousingComplexesEntity_.photoUrls.id;
    private static final int __ID_hasConstructionProgressPhoto = HousingComplexesEntity_.hasConstructionProgressPhoto.id;
    private static final int __ID_minFlatPrice = HousingComplexesEntity_.minFlatPrice.id;
    private static final int __ID_priceCurrencyId = HousingComplexesEntity_.priceCurrencyId.id;
    private static final int __ID_isEscrow = HousingComplexesEntity_.isEscrow.id;
    private static final int __ID_deadlineYear = HousingComplexesEntity_.deadlineYear.id;
    private static final int __ID_deadlineQuarter = HousingComplexesEntity_.deadlineQuarter.id;
    private static final int __ID_coordinates = HousingComplexesEntity_.coordinates.id;
    private static final int __ID_promotionsCount = HousingComplexesEntity_.promotionsCount.id;
    private static final int __ID_hasInstallmentTerms = HousingComplexesEntity_.hasInstallmentTerms.id;
    private static final int __ID_hasSalePrice = HousingComplexesEntity_.hasSalePrice.id;
    private static final int __ID_officePhones = HousingComplexesEntity_.officePhones.id;
    private static final int __ID_genPlanLeased = HousingComplexesEntity_.genPlanLeased.id;
    private static final int __ID_siteLink = HousingComplexesEntity_.siteLink.id;
    private static final int __ID_isApartment = HousingComplexesEntity_.isApartment.id;
    private static final int __ID_metroStations = HousingComplexesEntity_.metroStations.id;
    private static final int __ID_walkingDistanceToMetro = HousingComplexesEntity_.walkingDistanceToMetro.id;
    private static final int __ID_salesStart = HousingComplexesEntity_.salesStart.id;
    private static final int __ID_withoutDownPayment = HousingComplexesEntity_.withoutDownPayment.id;
    private static final int __ID_trenchMortgage = HousingComplexesEntity_.trenchMortgage.id;
    private static final int __ID_generalPlans = HousingComplexesEntity_.generalPlans.id;
    private static final int __ID_deadLinesByEntrances = HousingComplexesEntity_.deadLinesByEntrances.id;

    /**
     * Each converted property has its own converter instance, held for the cursor's lifetime. The
     * four string-list fields each use a separate StringListConverter.
     */
    private final StringListConverter videoUrlsConverter = new StringListConverter();
    private final StringListConverter photoUrlsConverter = new StringListConverter();
    private final LatLngConverter coordinatesConverter = new LatLngConverter();
    private final StringListConverter officePhonesConverter = new StringListConverter();
    private final StringListConverter metroStationsConverter = new StringListConverter();
    private final GeneralPlanListConverter generalPlansConverter = new GeneralPlanListConverter();
    private final DeadLinesByEntrancesConverter deadLinesByEntrancesConverter = new DeadLinesByEntrancesConverter();

    public HousingComplexesEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HousingComplexesEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(HousingComplexesEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(HousingComplexesEntity entity) {
        String name = entity.getName();
        // A null getter result turns its slot id into 0, and the store ignores that slot, so the
        // property stays absent. For example, a null name gives __id2 = 0 and the name slot is
        // skipped.
        int __id2 = name != null ? __ID_name : 0;
        String developerName = entity.getDeveloperName();
        int __id4 = developerName != null ? __ID_developerName : 0;
        List<String> videoUrls = entity.getVideoUrls();
        int __id5 = videoUrls != null ? __ID_videoUrls : 0;
        String city = entity.getCity();
        int __id7 = city != null ? __ID_city : 0;
        // Flag 1 opens the put, and the key is 0 because the entity id is supplied only in the
        // completing call. The four string slots carry name, developer name, converted video URLs
        // and city. The converter runs only when the id is non-zero, so it never receives a null
        // list.
        collect400000(this.cursor, 0, 1, __id2, name, __id4, developerName,
                __id5, __id5 != 0 ? videoUrlsConverter.convertToDatabaseValue(videoUrls) : null, __id7, __id7 != 0 ? city : null);
        String district = entity.getDistrict();
        int __id8 = district != null ? __ID_district : 0;
        String street = entity.getStreet();
        int __id9 = street != null ? __ID_street : 0;
        String description = entity.getDescription();
        int __id10 = description != null ? __ID_description : 0;
        String mainPhoto = entity.getMainPhoto();
        int __id11 = mainPhoto != null ? __ID_mainPhoto : 0;
        // Flags 0 add to the open put without starting or completing it. These four strings are
        // district, street, description and main photo.
        collect400000(this.cursor, 0, 0, __id8, district, __id9, street,
                __id10, __id10 != 0 ? description : null, __id11, __id11 != 0 ? mainPhoto : null);
        List<String> photoUrls = entity.getPhotoUrls();
        int __id12 = photoUrls != null ? __ID_photoUrls : 0;
        LatLng coordinates = entity.getCoordinates();
        int __id14 = coordinates != null ? __ID_coordinates : 0;
        List<String> officePhones = entity.getOfficePhones();
        int __id16 = officePhones != null ? __ID_officePhones : 0;
        String siteLink = entity.getSiteLink();

        int __id17 = siteLink != null ? __ID_siteLink : 0;
        // Photo URLs, coordinates and office phones pass through their converters, and site link
        // goes in directly, all as string slots. Each is guarded by its id so nulls skip
        // conversion.
        collect400000(this.cursor, 0, 0, __id12, __id12 != 0 ? photoUrlsConverter
                .convertToDatabaseValue(photoUrls) : null, __id14, __id14 != 0 ? coordinatesConverter
                .convertToDatabaseValue(coordinates) : null, __id16, __id16 != 0 ? officePhonesConverter
                .convertToDatabaseValue(officePhones) : null, __id17, __id17 != 0 ? siteLink : null);
        List<String> metroStations = entity.getMetroStations();
        int __id18 = metroStations != null ? __ID_metroStations : 0;
        List<GeneralPlan> generalPlans = entity.getGeneralPlans();
        int __id21 = generalPlans != null ? __ID_generalPlans : 0;
        DeadLinesByEntrances deadLinesByEntrances = entity.getDeadLinesByEntrances();
        int __id22 = deadLinesByEntrances != null ? __ID_deadLinesByEntrances : 0;
        Long developerId = entity.getDeveloperId();

        // Boxed numbers are unboxed further down only when their id is non-zero, so a null Long or
        // Integer never reaches longValue or intValue.
        int __id3 = developerId != null ? __ID_developerId : 0;
        Long officeId = entity.getOfficeId();
        int __id6 = officeId != null ? __ID_officeId : 0;
        Long cityId = entity.getCityId();
        int __id13 = cityId != null ? __ID_cityId : 0;
        Integer deadlineYear = entity.getDeadlineYear();
        int __id15 = deadlineYear != null ? __ID_deadlineYear : 0;
        Integer deadlineQuarter = entity.getDeadlineQuarter();
        int __id19 = deadlineQuarter != null ? __ID_deadlineQuarter : 0;
        Integer promotionsCount = entity.getPromotionsCount();
        int __id20 = promotionsCount != null ? __ID_promotionsCount : 0;
        Float averageScore = entity.getAverageScore();
        int __id = averageScore != null ? __ID_averageScore : 0;
        // Fills three string slots with metro stations, general plans and deadlines, and leaves
        // the byte-array slot unused. The three long slots take developer, office and city ids,
        // and the three int slots take deadline year, quarter and promotions count. Average score
        // goes in the float slot.
        collect313311(this.cursor, 0, 0, __id18, __id18 != 0 ? metroStationsConverter.convertToDatabaseValue(metroStations) : null,
                __id21, __id21 != 0 ? generalPlansConverter.convertToDatabaseValue(generalPlans) : null, __id22,__id22
                != 0 ? deadLinesByEntrancesConverter.convertToDatabaseValue(deadLinesByEntrances) : null, 0, null, __id3, __id3 != 0 ? developerId.longValue() : 0, __id6, __id6 != 0 ? officeId.longValue() : 0, __id13, __id13 != 0 ? cityId.longValue() : 0, __id15, __id15 != 0 ? deadlineYear.intValue() : 0, __id19, __id19 != 0 ? deadlineQuarter.intValue() : 0, __id20, __id20 != 0 ? promotionsCount.intValue() : 0, __id, __id != 0 ? averageScore.floatValue() : 0, 0, 0);

        Long walkingDistanceToMetro = entity.getWalkingDistanceToMetro();
        int __id23 = walkingDistanceToMetro != null ? __ID_walkingDistanceToMetro : 0;
        Boolean hasConstructionProgressPhoto = entity.getHasConstructionProgressPhoto();

        int __id24 = hasConstructionProgressPhoto != null ? __ID_hasConstructionProgressPhoto : 0;
        Boolean isEscrow = entity.isEscrow();
        int __id25 = isEscrow != null ? __ID_isEscrow : 0;
        Boolean hasInstallmentTerms = entity.getHasInstallmentTerms();

        int __id26 = hasInstallmentTerms != null ? __ID_hasInstallmentTerms : 0;
        // Price and currency id are written under their real ids with no null check, unlike the
        // boxed fields. Walking distance takes the third long slot. The three Boolean flags become
        // ints, for example true gives 1, false gives 0, and null gives id 0 with value 0.
        collect313311(this.cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                __ID_minFlatPrice, entity.getMinFlatPrice(), __ID_priceCurrencyId, entity.getPriceCurrencyId(), __id23, __id23 != 0 ? walkingDistanceToMetro
                        .longValue() : 0, __id24, __id24 != 0 ? (hasConstructionProgressPhoto) ? 1 : 0 : 0,
                __id25, __id25 != 0 ? (isEscrow) ? 1 : 0 : 0, __id26, __id26
                        != 0 ? (hasInstallmentTerms) ? 1 : 0 : 0, 0, 0, 0, 0);

        Boolean hasSalePrice = entity.getHasSalePrice();
        int __id27 = hasSalePrice != null ? __ID_hasSalePrice : 0;
        Boolean genPlanLeased = entity.getGenPlanLeased();
        int __id28 = genPlanLeased != null ? __ID_genPlanLeased : 0;
        Boolean isApartment = entity.isApartment();

        int __id29 = isApartment != null ? __ID_isApartment : 0;
        Boolean salesStart = entity.getSalesStart();
        int __id30 = salesStart != null ? __ID_salesStart : 0;
        Boolean withoutDownPayment = entity.getWithoutDownPayment();

        int __id31 = withoutDownPayment != null ? __ID_withoutDownPayment : 0;
        Boolean trenchMortgage = entity.getTrenchMortgage();
        int __id32 = trenchMortgage != null ? __ID_trenchMortgage : 0;
        // Flag 2 completes the collected put with entity.getId() as key, and the call returns the
        // id the store used, which is newly assigned when the key is 0. The last six Booleans fill
        // three long and three int slots as 1 or 0, or are skipped when null.
        long __entityId = collect313311(this.cursor, entity.getId(),
                2, 0, null, 0, null, 0, null, 0, null, __id27, __id27 != 0 ? (hasSalePrice)
                ? 1 : 0 : 0, __id28, __id28 != 0 ? (genPlanLeased) ? 1 : 0 : 0, __id29, __id29 != 0
                ? (isApartment) ? 1 : 0 : 0, __id30, __id30 != 0 ? (salesStart) ? 1 : 0 : 0, __id31, __id31 != 0
                ? withoutDownPayment ? 1 : 0 : 0, __id32, __id32 != 0 ? (trenchMortgage) ? 1 : 0
                : 0, 0, 0, 0, 0);

        // Copying the id back means a later put of the same object updates this record instead of
        // inserting another one.
        entity.setId(__entityId);
        return __entityId;
    }


    /**
     * Builds a cursor bound to the given transaction, native cursor handle and store.
     */
    static final class Factory implements CursorFactory<HousingComplexesEntity> {
        @Override
        public Cursor<HousingComplexesEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new HousingComplexesEntityCursor(tx, cursor, boxStore);
        }
    }
}
