/*
 * Describes JurCommissionInfoCitiesEntity to ObjectBox: its class, its name in the store, its
 * single property, and the factory and id getter used to write and key objects. Its only property,
 * cityId, is also the id property, so __ALL_PROPERTIES and __ID_PROPERTY hold the same object and
 * the id getter reads cityId. JurCommissionInfoCitiesEntityCursor takes __ID_GETTER from here.
 */
package com.core.models.data.ticket.ries.createlawyerticket;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class JurCommissionInfoCitiesEntity_ implements EntityInfo<JurCommissionInfoCitiesEntity> {

    public static final Class<JurCommissionInfoCitiesEntity> __ENTITY_CLASS = JurCommissionInfoCitiesEntity.class;
    public static final CursorFactory<JurCommissionInfoCitiesEntity> __CURSOR_FACTORY = new JurCommissionInfoCitiesEntityCursor.Factory();

    static final JurCommissionInfoCitiesEntityIdGetter __ID_GETTER = new JurCommissionInfoCitiesEntityIdGetter();

    /**
     * Must stay above cityId, since static fields initialize in order and cityId passes this
     * instance; moved below it, cityId would receive null.
     */
    public static final JurCommissionInfoCitiesEntity_ __INSTANCE = new JurCommissionInfoCitiesEntity_();

    /**
     * Ordinal 0, property id 1, flagged as the id property with column name cityId.
     */
    public static final Property<JurCommissionInfoCitiesEntity> cityId = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "cityId", true, "cityId");

    public static final Property<JurCommissionInfoCitiesEntity>[] __ALL_PROPERTIES = new Property[]{
            cityId
    };

    public static final Property<JurCommissionInfoCitiesEntity> __ID_PROPERTY = cityId;

    @Override
    public Class<JurCommissionInfoCitiesEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "JurCommissionInfoCitiesEntity";
    }

    @Override
    public Property<JurCommissionInfoCitiesEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<JurCommissionInfoCitiesEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<JurCommissionInfoCitiesEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<JurCommissionInfoCitiesEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "JurCommissionInfoCitiesEntity";
    }

    @Override
    public int getEntityId() {
        // Fixed type id that must stay in step with the store's model.
        return 108;
    }

    static final class JurCommissionInfoCitiesEntityIdGetter implements IdGetter<JurCommissionInfoCitiesEntity> {
        public long getId(JurCommissionInfoCitiesEntity entity) {
            return entity.getCityId();
        }
    }

}
