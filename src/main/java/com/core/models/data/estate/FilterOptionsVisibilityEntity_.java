/*
 * Describes FilterOptionsVisibilityEntity to ObjectBox: its name, model number, Java class,
 * sixteen properties, and the id getter and cursor factory the store uses. The key is the
 * primitive cityId property rather than a separate id field, and the other fifteen properties are
 * boolean flags. FilterOptionsVisibilityEntityCursor copies each flag's property id from here, so
 * a property's id must stay the same for the cursor to write the matching field. __INSTANCE is
 * declared above the Property fields because static fields initialize top to bottom and each
 * Property takes it as owner.
 */
package com.core.models.data.estate;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "FilterOptionsVisibilityEntity".
 */
public final class FilterOptionsVisibilityEntity_ implements EntityInfo<FilterOptionsVisibilityEntity> {

    public static final Class<FilterOptionsVisibilityEntity> __ENTITY_CLASS = FilterOptionsVisibilityEntity.class;

    public static final CursorFactory<FilterOptionsVisibilityEntity> __CURSOR_FACTORY = new FilterOptionsVisibilityEntityCursor.Factory();

    static final FilterOptionsVisibilityEntityIdGetter __ID_GETTER = new FilterOptionsVisibilityEntityIdGetter();

    public final static FilterOptionsVisibilityEntity_ __INSTANCE = new FilterOptionsVisibilityEntity_();

    /**
     * Ordinal 0, property id 1, with the id flag set, making cityId the key of this entity.
     */
    public final static Property<FilterOptionsVisibilityEntity> cityId = new Property<>(__INSTANCE, 0, 1, long.class, "cityId", true, "cityId");

    /**
     * Each flag follows the same pattern: ordinal n has property id n + 1, for example
     * classCottages at ordinal 1 has id 2.
     */
    public final static Property<FilterOptionsVisibilityEntity> classCottages = new Property<>(__INSTANCE, 1, 2, boolean.class, "classCottages");

    public final static Property<FilterOptionsVisibilityEntity> streetFlats = new Property<>(__INSTANCE, 2, 3, boolean.class, "streetFlats");

    public final static Property<FilterOptionsVisibilityEntity> actionRent = new Property<>(__INSTANCE, 3, 4, boolean.class, "actionRent");

    public final static Property<FilterOptionsVisibilityEntity> classFlats = new Property<>(__INSTANCE, 4, 5, boolean.class, "classFlats");

    public final static Property<FilterOptionsVisibilityEntity> streetOffices = new Property<>(__INSTANCE, 5, 6, boolean.class, "streetOffices");

    public final static Property<FilterOptionsVisibilityEntity> classGarages = new Property<>(__INSTANCE, 6, 7, boolean.class, "classGarages");

    public final static Property<FilterOptionsVisibilityEntity> houseFlats = new Property<>(__INSTANCE, 7, 8, boolean.class, "houseFlats");

    public final static Property<FilterOptionsVisibilityEntity> houseCottages = new Property<>(__INSTANCE, 8, 9, boolean.class, "houseCottages");

    public final static Property<FilterOptionsVisibilityEntity> houseOffices = new Property<>(__INSTANCE, 9, 10, boolean.class, "houseOffices");

    public final static Property<FilterOptionsVisibilityEntity> streetCottages = new Property<>(__INSTANCE, 10, 11, boolean.class, "streetCottages");

    public final static Property<FilterOptionsVisibilityEntity> classJk = new Property<>(__INSTANCE, 11, 12, boolean.class, "classJk");

    public final static Property<FilterOptionsVisibilityEntity> classOffices = new Property<>(__INSTANCE, 12, 13, boolean.class, "classOffices");

    public final static Property<FilterOptionsVisibilityEntity> actionSale = new Property<>(__INSTANCE, 13, 14, boolean.class, "actionSale");

    public final static Property<FilterOptionsVisibilityEntity> actionLease = new Property<>(__INSTANCE, 14, 15, boolean.class, "actionLease");

    /**
     * Last flag: ordinal 15, property id 16, the highest of the sixteen.
     */
    public final static Property<FilterOptionsVisibilityEntity> actionBuy = new Property<>(__INSTANCE, 15, 16, boolean.class, "actionBuy");

    /**
     * Sixteen entries in ordinal order 0 to 15, cityId first.
     */
    public final static Property<FilterOptionsVisibilityEntity>[] __ALL_PROPERTIES = new Property[]{
            cityId,
            classCottages,
            streetFlats,
            actionRent,
            classFlats,
            streetOffices,
            classGarages,
            houseFlats,
            houseCottages,
            houseOffices,
            streetCottages,
            classJk,
            classOffices,
            actionSale,
            actionLease,
            actionBuy
    };

    /**
     * cityId is the id property, so queries and puts key on the city id.
     */
    public final static Property<FilterOptionsVisibilityEntity> __ID_PROPERTY = cityId;

    @Override
    public String getEntityName() {
        return "FilterOptionsVisibilityEntity";
    }

    @Override
    public int getEntityId() {
        return 81;
    }

    @Override
    public Class<FilterOptionsVisibilityEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "FilterOptionsVisibilityEntity";
    }

    @Override
    public Property<FilterOptionsVisibilityEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<FilterOptionsVisibilityEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<FilterOptionsVisibilityEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<FilterOptionsVisibilityEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the cityId field, which FilterOptionsVisibilityEntityCursor also uses as the put
     * key.
     */
    static final class FilterOptionsVisibilityEntityIdGetter implements IdGetter<FilterOptionsVisibilityEntity> {
        @Override
        public long getId(FilterOptionsVisibilityEntity object) {
            return object.getCityId();
        }
    }
}
