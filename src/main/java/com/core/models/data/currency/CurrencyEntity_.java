/*
 * Describes the CurrencyEntity table to ObjectBox: entity class, database name, entity id, id
 * property, nine property descriptors, and the cursor factory and id getter that
 * CurrencyEntityCursor uses. The Property constants serve as query handles and also supply the
 * column ids the cursor passes on each write.
 */
package com.core.models.data.currency;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "CurrencyEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class CurrencyEntity_ implements EntityInfo<CurrencyEntity> {

    public final static Class<CurrencyEntity> __ENTITY_CLASS = CurrencyEntity.class;

    public final static CursorFactory<CurrencyEntity> __CURSOR_FACTORY = new CurrencyEntityCursor.Factory();

    final static CurrencyEntityIdGetter __ID_GETTER = new CurrencyEntityIdGetter();

    /**
     * Static fields initialize in declaration order, and every Property below receives __INSTANCE.
     * Moving this line after them would hand them null.
     */
    public final static CurrencyEntity_ __INSTANCE = new CurrencyEntity_();

    /**
     * The arguments are ordinal, property id, Java type and name. The extra true and name mark
     * this as the id property and give its database name.
     */
    public final static Property<CurrencyEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<CurrencyEntity> numberCode = new Property<>(__INSTANCE, 1, 2, int.class, "numberCode");

    public final static Property<CurrencyEntity> stringCode = new Property<>(__INSTANCE, 2, 3, String.class, "stringCode");

    public final static Property<CurrencyEntity> name = new Property<>(__INSTANCE, 3, 4, String.class, "name");

    public final static Property<CurrencyEntity> nationalName = new Property<>(__INSTANCE, 4, 5, String.class, "nationalName");

    public final static Property<CurrencyEntity> nominal = new Property<>(__INSTANCE, 5, 6, float.class, "nominal");

    public final static Property<CurrencyEntity> digitValue = new Property<>(__INSTANCE, 6, 7, float.class, "digitValue");

    public final static Property<CurrencyEntity> symbol = new Property<>(__INSTANCE, 7, 8, String.class, "symbol");

    public final static Property<CurrencyEntity> value = new Property<>(__INSTANCE, 8, 9, float.class, "value");

    /**
     * Array order matches each property's ordinal, 0 for id through 8 for value.
     */
    public final static Property<CurrencyEntity>[] __ALL_PROPERTIES = new Property[]{id, numberCode, stringCode, name, nationalName, nominal, digitValue, symbol, value};

    public final static Property<CurrencyEntity> __ID_PROPERTY = id;

    @Override
    public Property<CurrencyEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        return "CurrencyEntity";
    }

    @Override
    public Class<CurrencyEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "CurrencyEntity";
    }

    @Override
    public int getEntityId() {
        // The fixed id this entity type has in the store model.
        return 9;
    }

    @Override
    public io.objectbox.Property<CurrencyEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CurrencyEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CurrencyEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id straight from the entity, which is how the cursor's getId resolves it.
     */
    static final class CurrencyEntityIdGetter implements IdGetter<CurrencyEntity> {
        @Override
        public long getId(CurrencyEntity object) {
            return object.getId();
        }
    }

}
