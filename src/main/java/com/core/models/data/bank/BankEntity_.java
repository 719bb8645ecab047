/*
 * Describes BankEntity to ObjectBox as two properties: the long id and the name string. The store
 * reads this metadata through the EntityInfo getters. It builds BankEntityCursor through the
 * cursor factory and reads ids through the nested getter, which the cursor also reuses. __INSTANCE
 * is created before the Property fields because each of them refers to it.
 */
package com.core.models.data.bank;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class BankEntity_ implements EntityInfo<BankEntity> {

    // Must be initialized before the properties, which reference it
    public static final BankEntity_ __INSTANCE = new BankEntity_();

    /**
     * Position 0 and model id 1; the true flag makes this the id property.
     */
    public static final io.objectbox.Property<BankEntity> id =
            new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Its model id is what BankEntityCursor reads into __ID_name when it writes the name.
     */
    public static final io.objectbox.Property<BankEntity> name =
            new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "name");

    /**
     * Positions must match the ordinals given above: id at 0, name at 1.
     */
    public static final io.objectbox.Property<BankEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            name
    };

    public static final io.objectbox.Property<BankEntity> __ID_PROPERTY = id;

    public static final Class<BankEntity> __ENTITY_CLASS = BankEntity.class;

    public static final CursorFactory<BankEntity> __CURSOR_FACTORY = new BankEntityCursor.Factory();
    /**
     * Shared with BankEntityCursor, which reads this field into its own ID_GETTER constant.
     */
    static final BankEntityIdGetter __ID_GETTER = new BankEntityIdGetter();

    @Override
    public Class<BankEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        // Fixed entity id in the store's model, distinct from BeneficiaryEntity's 58.
        return 57;
    }

    @Override
    public String getEntityName() {
        return "BankEntity";
    }

    @Override
    public String getDbName() {
        return "BankEntity";
    }

    @Override
    public io.objectbox.Property<BankEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<BankEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.Property<BankEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<BankEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id field, so BankEntityCursor's getId and the store both use the key that put
     * writes back.
     */
    static final class BankEntityIdGetter implements IdGetter<BankEntity> {
        @Override
        public long getId(BankEntity object) {
            return object.getId();
        }
    }

}
