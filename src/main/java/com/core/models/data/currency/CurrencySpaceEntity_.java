/*
 * Describes the CurrencySpaceEntity table to ObjectBox: entity class, database name, entity id, id
 * property, six property descriptors, and the cursor factory and id getter that
 * CurrencySpaceEntityCursor uses. The Property constants work as query handles and also give the
 * cursor the column id each value is written under.
 */
package com.core.models.data.currency;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "CurrencySpaceEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class CurrencySpaceEntity_ implements EntityInfo<CurrencySpaceEntity> {

    public final static Class<CurrencySpaceEntity> __ENTITY_CLASS = CurrencySpaceEntity.class;

    public final static CursorFactory<CurrencySpaceEntity> __CURSOR_FACTORY = new CurrencySpaceEntityCursor.Factory();

    final static CurrencySpaceEntityIdGetter __ID_GETTER = new CurrencySpaceEntityIdGetter();

    /**
     * This must stay above the Property fields. Statics initialize in declaration order, so placed
     * later it would still be null when they receive it.
     */
    public final static CurrencySpaceEntity_ __INSTANCE = new CurrencySpaceEntity_();

    /**
     * The arguments are ordinal, property id, Java type and name. The trailing true and name mark
     * the id property and give its database name.
     */
    public final static Property<CurrencySpaceEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<CurrencySpaceEntity> numberCode = new Property<>(__INSTANCE, 1, 2, int.class, "numberCode");

    public final static Property<CurrencySpaceEntity> stringCode = new Property<>(__INSTANCE, 2, 3, String.class, "stringCode");

    public final static Property<CurrencySpaceEntity> name = new Property<>(__INSTANCE, 3, 4, String.class, "name");

    public final static Property<CurrencySpaceEntity> symbol = new Property<>(__INSTANCE, 4, 5, String.class, "symbol");

    /**
     * Declared as Float.class, the boxed type, so the value may be absent. This matches the null
     * check on digitValue in the cursor's put.
     */
    public final static Property<CurrencySpaceEntity> digitValue = new Property<>(__INSTANCE, 5, 6, Float.class, "digitValue");

    /**
     * Array order follows the ordinals 0 to 5.
     */
    public final static Property<CurrencySpaceEntity>[] __ALL_PROPERTIES = new Property[]{id, numberCode, stringCode, name, symbol, digitValue};

    public final static Property<CurrencySpaceEntity> __ID_PROPERTY = id;

    @Override
    public Property<CurrencySpaceEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        return "CurrencySpaceEntity";
    }

    @Override
    public Class<CurrencySpaceEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "CurrencySpaceEntity";
    }

    @Override
    public int getEntityId() {
        // The fixed id of this entity type in the store model.
        return 76;
    }

    @Override
    public io.objectbox.Property<CurrencySpaceEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CurrencySpaceEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CurrencySpaceEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the entity's own id field for the cursor's getId.
     */
    static final class CurrencySpaceEntityIdGetter implements IdGetter<CurrencySpaceEntity> {
        @Override
        public long getId(CurrencySpaceEntity object) {
            return object.getId();
        }
    }

}
