/*
 * ObjectBox metadata for `HousingComplexesEntity`: the entity class, its names and numeric entity
 * id, and one `Property` descriptor per stored field. Each descriptor carries an ordinal (its
 * position in `__ALL_PROPERTIES`), a property id and a Java type. For list, coordinate and
 * deadline fields it also carries a converter that maps the entity value to a `String` column. The
 * store reads this class through the `EntityInfo` getters to find every property, the id property,
 * how to read an entity's id and which cursor factory creates cursors for reads and writes.
 */
package com.core.models.space.data.newcomplex;

import com.core.models.converters.DeadLinesByEntrancesConverter;
import com.core.models.converters.GeneralPlanListConverter;
import com.core.models.data.coordinates.LatLng;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

public final class HousingComplexesEntity_ implements EntityInfo<HousingComplexesEntity> {

    public static final Class<HousingComplexesEntity> __ENTITY_CLASS = HousingComplexesEntity.class;
    /**
     * Shared factory returned by `getCursorFactory`, so every cursor for this entity is created
     * from this one instance.
     */
    public static final CursorFactory<HousingComplexesEntity> __CURSOR_FACTORY = new HousingComplexesEntityCursor.Factory();

    static final HousingComplexesEntityIdGetter __ID_GETTER = new HousingComplexesEntityIdGetter();

    /**
     * Must stay declared before the `Property` fields, because Java runs static initializers in
     * textual order and each `Property` below receives `__INSTANCE` as its owner; declared later,
     * they would all get null.
     */
    public static final com.core.models.space.data.newcomplex.HousingComplexesEntity_ __INSTANCE = new com.core.models.space.data.newcomplex.HousingComplexesEntity_();


    /**
     * Ordinal 0, property id 1, flagged `true` as the id property and stored as "id";
     * `__ID_PROPERTY` points back to this field.
     */
    public static final Property<HousingComplexesEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<HousingComplexesEntity> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    public static final Property<HousingComplexesEntity> averageScore = new Property<>(__INSTANCE, 2, 3, Float.class, "averageScore");

    public static final Property<HousingComplexesEntity> developerId = new Property<>(__INSTANCE, 3, 4, Long.class, "developerId");

    public static final Property<HousingComplexesEntity> developerName = new Property<>(__INSTANCE, 4, 5, String.class, "developerName");

    /**
     * Converter-backed property: the column type is `String`, while `StringListConverter` maps it
     * to a `List` on the entity. `photoUrls`, `officePhones` and `metroStations` follow the same
     * pattern.
     */
    public static final Property<HousingComplexesEntity> videoUrls = new Property<>(__INSTANCE, 5, 6, String.class, "videoUrls", false, "videoUrls", com.core.models.converters.StringListConverter.class, List.class);

    /**
     * Property ids do not follow ordinals: `officeId` sits at ordinal 6 but carries id 35, while
     * its neighbours have ids 5 and 7. Code that addresses columns must use `.id` and never derive
     * the id from the position.
     */
    public static final Property<HousingComplexesEntity> officeId = new Property<>(__INSTANCE, 6, 35, Long.class, "officeId");

    public static final Property<HousingComplexesEntity> city = new Property<>(__INSTANCE, 7, 7, String.class, "city");

    public static final Property<HousingComplexesEntity> cityId = new Property<>(__INSTANCE, 8, 8, Long.class, "cityId");

    public static final Property<HousingComplexesEntity> district = new Property<>(__INSTANCE, 9, 9, String.class, "district");

    public static final Property<HousingComplexesEntity> street = new Property<>(__INSTANCE, 10, 10, String.class, "street");

    public static final Property<HousingComplexesEntity> description = new Property<>(__INSTANCE, 11, 11, String.class, "description");

    public static final Property<HousingComplexesEntity> mainPhoto = new Property<>(__INSTANCE, 12, 12, String.class, "mainPhoto");

    public static final Property<HousingComplexesEntity> photoUrls = new Property<>(__INSTANCE, 13, 13, String.class, "photoUrls", false, "photoUrls", com.core.models.converters.StringListConverter.class, List.class);

    public static final Property<HousingComplexesEntity> hasConstructionProgressPhoto = new Property<>(__INSTANCE, 14, 14, Boolean.class, "hasConstructionProgressPhoto");

    /**
     * Declared with the primitive `long.class`, unlike the boxed `Long` of `developerId` or
     * `officeId`; `priceCurrencyId` is the same.
     */
    public static final Property<HousingComplexesEntity> minFlatPrice = new Property<>(__INSTANCE, 15, 15, long.class, "minFlatPrice");

    public static final Property<HousingComplexesEntity> priceCurrencyId = new Property<>(__INSTANCE, 16, 16, long.class, "priceCurrencyId");

    public static final Property<HousingComplexesEntity> isEscrow = new Property<>(__INSTANCE, 17, 17, Boolean.class, "isEscrow");

    public static final Property<HousingComplexesEntity> deadlineYear = new Property<>(__INSTANCE, 18, 18, Integer.class, "deadlineYear");

    public static final Property<HousingComplexesEntity> deadlineQuarter = new Property<>(__INSTANCE, 19, 19, Integer.class, "deadlineQuarter");

    /**
     * Stored as a `String` column, with `LatLngConverter` turning it into a `LatLng` on the
     * entity.
     */
    public static final Property<HousingComplexesEntity> coordinates = new Property<>(__INSTANCE, 20, 20, String.class, "coordinates", false, "coordinates", com.core.models.converters.LatLngConverter.class, LatLng.class);

    public static final Property<HousingComplexesEntity> promotionsCount = new Property<>(__INSTANCE, 21, 21, Integer.class, "promotionsCount");

    public static final Property<HousingComplexesEntity> hasInstallmentTerms = new Property<>(__INSTANCE, 22, 22, Boolean.class, "hasInstallmentTerms");

    public static final Property<HousingComplexesEntity> hasSalePrice = new Property<>(__INSTANCE, 23, 23, Boolean.class, "hasSalePrice");

    public static final Property<HousingComplexesEntity> officePhones = new Property<>(__INSTANCE, 24, 24, String.class, "officePhones", false, "officePhones", com.core.models.converters.StringListConverter.class, List.class);

    public static final Property<HousingComplexesEntity> genPlanLeased = new Property<>(__INSTANCE, 25, 25, Boolean.class, "genPlanLeased");

    public static final Property<HousingComplexesEntity> siteLink = new Property<>(__INSTANCE, 26, 26, String.class, "siteLink");

    public static final Property<HousingComplexesEntity> isApartment = new Property<>(__INSTANCE, 27, 27, Boolean.class, "isApartment");

    public static final Property<HousingComplexesEntity> metroStations = new Property<>(__INSTANCE, 28, 28, String.class, "metroStations", false, "metroStations", com.core.models.converters.StringListConverter.class, List.class);

    public static final Property<HousingComplexesEntity> walkingDistanceToMetro = new Property<>(__INSTANCE, 29, 29, Long.class, "walkingDistanceToMetro");

    public static final Property<HousingComplexesEntity> salesStart = new Property<>(__INSTANCE, 30, 30, Boolean.class, "salesStart");

    public static final Property<HousingComplexesEntity> withoutDownPayment = new Property<>(__INSTANCE, 31, 31, Boolean.class, "withoutDownPayment");

    public static final Property<HousingComplexesEntity> trenchMortgage = new Property<>(__INSTANCE, 32, 32, Boolean.class, "trenchMortgage");

    /**
     * `GeneralPlanListConverter` maps this `String` column to a `List`, the same way the
     * `StringListConverter` fields do.
     */
    public static final Property<HousingComplexesEntity> generalPlans = new Property<>(__INSTANCE, 33, 33, String.class, "generalPlans", false, "generalPlans", GeneralPlanListConverter.class, List.class);

    /**
     * The entity-side type `DeadLinesByEntrances` has no import, so it resolves within this
     * package.
     */
    public static final Property<HousingComplexesEntity> deadLinesByEntrances = new Property<>(__INSTANCE, 34, 34, String.class, "deadLinesByEntrances", false, "deadLinesByEntrances", DeadLinesByEntrancesConverter.class, DeadLinesByEntrances.class);

    /**
     * The array index of each entry equals that property's ordinal (0 to 34), so a new property
     * goes here at the position matching the ordinal given to its `Property`.
     */
    @SuppressWarnings("unchecked")
    public static final Property<HousingComplexesEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            averageScore,
            developerId,
            developerName,
            videoUrls,
            officeId,
            city,
            cityId,
            district,
            street,
            description,
            mainPhoto,
            photoUrls,
            hasConstructionProgressPhoto,
            minFlatPrice,
            priceCurrencyId,
            isEscrow,
            deadlineYear,
            deadlineQuarter,
            coordinates,
            promotionsCount,
            hasInstallmentTerms,
            hasSalePrice,
            officePhones,
            genPlanLeased,
            siteLink,
            isApartment,
            metroStations,
            walkingDistanceToMetro,
            salesStart,
            withoutDownPayment,
            trenchMortgage,
            generalPlans,
            deadLinesByEntrances
    };

    /**
     * The same object as `id`, exposed under the name that `getIdProperty` returns.
     */
    public static final Property<HousingComplexesEntity> __ID_PROPERTY = id;

    @Override
    public Class<HousingComplexesEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        // The entity name and the database name returned by `getDbName` are the same string, so
        // the stored entity keeps the class's simple name.
        return "HousingComplexesEntity";
    }

    @Override
    public String getDbName() {
        return "HousingComplexesEntity";
    }

    @Override
    public int getEntityId() {
        // A fixed entity id, separate from the property ids above.
        return 105;
    }

    @Override
    public Property<HousingComplexesEntity>[] getAllProperties() {
        // Returns the shared array itself, so a caller that writes into it changes the metadata
        // for every user.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<HousingComplexesEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<HousingComplexesEntity> getIdGetter() {
        // Returns the shared static getter, so no new object is built on each call.
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<HousingComplexesEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id by calling the entity's own `getId`, so whatever that accessor returns is the
     * id the store sees.
     */
    static final class HousingComplexesEntityIdGetter implements IdGetter<HousingComplexesEntity> {
        @Override
        public long getId(HousingComplexesEntity object) {
            return object.getId();
        }
    }
}
