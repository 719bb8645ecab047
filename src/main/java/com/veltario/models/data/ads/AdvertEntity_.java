/*
 * Describes the AdvertEntity type to the ObjectBox store. A single shared instance carries
 * twenty-four property descriptors, the id property, the factory that builds AdvertEntityCursor,
 * and an id getter. The store reads these through the EntityInfo methods to map entity fields to
 * stored columns and to read an entity's id. Query code can build conditions from the static
 * Property fields. All members are static and fixed once the class is initialized.
 */
package com.veltario.models.data.ads;

import com.core.models.converters.LongListConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;
import java.util.List;

public final class AdvertEntity_ implements EntityInfo<AdvertEntity> {

    public static final Class<AdvertEntity> __ENTITY_CLASS = AdvertEntity.class;

    public static final CursorFactory<AdvertEntity> __CURSOR_FACTORY = new AdvertEntityCursor.Factory();

    static final AdvertEntityIdGetter __ID_GETTER = new AdvertEntityIdGetter();

    /**
     * This must be created before the Property fields below, because each of them passes
     * __INSTANCE to its constructor. If it were moved after them, they would receive null during
     * static initialization.
     */
    public static final AdvertEntity_ __INSTANCE = new AdvertEntity_();

    /**
     * The second argument is the property's position in __ALL_PROPERTIES and the third is its
     * property id. The true flag marks this long as the entity's id column, named "id".
     */
    public static final Property<AdvertEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<AdvertEntity> isActive = new Property<>(__INSTANCE, 1, 2, boolean.class, "isActive");

    public static final Property<AdvertEntity> feedId = new Property<>(__INSTANCE, 2, 3, Long.class, "feedId");

    public static final Property<AdvertEntity> startDate = new Property<>(__INSTANCE, 3, 4, Date.class, "startDate");

    public static final Property<AdvertEntity> finishDate = new Property<>(__INSTANCE, 4, 5, Date.class, "finishDate");

    /**
     * Property ids need not follow position: autoContent sits at position 5 but carries id 20.
     * Code that identifies a column must therefore use .id, not the ordinal.
     */
    public static final Property<AdvertEntity> autoContent = new Property<>(__INSTANCE, 5, 20, Boolean.class, "autoContent");

    public static final Property<AdvertEntity> isInfinity = new Property<>(__INSTANCE, 6, 16, Boolean.class, "isInfinity");

    public static final Property<AdvertEntity> description = new Property<>(__INSTANCE, 7, 11, String.class, "description");

    /**
     * This is stored as a String column while the entity field is a List. LongListConverter
     * translates between the two on reads and writes.
     */
    public static final Property<AdvertEntity> attachments = new Property<>(__INSTANCE, 8, 12, String.class, "attachments", false, "attachments", LongListConverter.class, List.class);

    public static final Property<AdvertEntity> price = new Property<>(__INSTANCE, 9, 13, Float.class, "price");

    public static final Property<AdvertEntity> isPremiumAvailable = new Property<>(__INSTANCE, 10, 19, boolean.class, "isPremiumAvailable");

    public static final Property<AdvertEntity> premiumId = new Property<>(__INSTANCE, 11, 6, Long.class, "premiumId");

    public static final Property<AdvertEntity> premiumTitle = new Property<>(__INSTANCE, 12, 21, String.class, "premiumTitle");

    public static final Property<AdvertEntity> premiumStartDate = new Property<>(__INSTANCE, 13, 7, Date.class, "premiumStartDate");

    public static final Property<AdvertEntity> premiumFinishDate = new Property<>(__INSTANCE, 14, 8, Date.class, "premiumFinishDate");

    public static final Property<AdvertEntity> auctionDateStart = new Property<>(__INSTANCE, 15, 22, Date.class, "auctionDateStart");

    public static final Property<AdvertEntity> auctionDateEnd = new Property<>(__INSTANCE, 16, 23, Date.class, "auctionDateEnd");

    public static final Property<AdvertEntity> auctionBetSize = new Property<>(__INSTANCE, 17, 24, Integer.class, "auctionBetSize");

    public static final Property<AdvertEntity> auctionDaysAmount = new Property<>(__INSTANCE, 18, 25, Integer.class, "auctionDaysAmount");

    public static final Property<AdvertEntity> feedName = new Property<>(__INSTANCE, 19, 9, String.class, "feedName");

    public static final Property<AdvertEntity> remainingPeriods = new Property<>(__INSTANCE, 20, 17, Integer.class, "remainingPeriods");

    public static final Property<AdvertEntity> cancelReasonCode = new Property<>(__INSTANCE, 21, 15, Integer.class, "cancelReasonCode");

    public static final Property<AdvertEntity> link = new Property<>(__INSTANCE, 22, 14, String.class, "link");

    public static final Property<AdvertEntity> priceCurrencyId = new Property<>(__INSTANCE, 23, 18, Long.class, "priceCurrencyId");

    /**
     * The entries are listed in ordinal order, 0 through 23. A property added above must also be
     * placed here at its ordinal's index.
     */
    public static final Property<AdvertEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            isActive,
            feedId,
            startDate,
            finishDate,
            autoContent,
            isInfinity,
            description,
            attachments,
            price,
            isPremiumAvailable,
            premiumId,
            premiumTitle,
            premiumStartDate,
            premiumFinishDate,
            auctionDateStart,
            auctionDateEnd,
            auctionBetSize,
            auctionDaysAmount,
            feedName,
            remainingPeriods,
            cancelReasonCode,
            link,
            priceCurrencyId
    };

    public static final Property<AdvertEntity> __ID_PROPERTY = id;

    @Override
    public Class<AdvertEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "AdvertEntity";
    }

    /**
     * This value is returned unchanged to the store to identify this entity type.
     */
    @Override
    public int getEntityId() {
        return 22;
    }

    @Override
    public Property<AdvertEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    /**
     * This is the same string as getEntityName, so the stored type name matches the class name.
     */
    @Override
    public String getDbName() {
        return "AdvertEntity";
    }

    /**
     * Hands out the shared AdvertEntityIdGetter, so the store reads an entity's id through the
     * entity's own getId().
     */
    public IdGetter<AdvertEntity> getIdGetter() {
        return __ID_GETTER;
    }

    public CursorFactory<AdvertEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id straight from the entity, so passing a null object throws NullPointerException.
     */
    static final class AdvertEntityIdGetter implements IdGetter<AdvertEntity> {
        public long getId(AdvertEntity object) {
            return object.getId();
        }
    }

    @Override
    public io.objectbox.Property<AdvertEntity> getIdProperty() {
        return __ID_PROPERTY;
    }
}
