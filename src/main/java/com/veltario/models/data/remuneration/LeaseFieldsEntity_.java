/*
 * Describes the LeaseFieldsEntity type to ObjectBox: its class and names, the id property and nine
 * value properties, the cursor factory and the id getter. Each Property pairs an ordinal position
 * with a property id. The cursor reads those ids for its put calls, and queries can use the
 * Property fields directly. The id property is also exposed as __ID_PROPERTY.
 */
package com.veltario.models.data.remuneration;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox - generated metadata about LeaseFieldsEntity.
 * Can be used to reference box entity types and their properties in queries and more.
 */
public final class LeaseFieldsEntity_ implements EntityInfo<LeaseFieldsEntity> {

    public final static Class<LeaseFieldsEntity> __ENTITY_CLASS = LeaseFieldsEntity.class;
    public final static CursorFactory<LeaseFieldsEntity> __CURSOR_FACTORY =
            new com.veltario.models.data.remuneration.LeaseFieldsEntityCursor.Factory();

    /**
     * Declared before the Property fields because each of them takes __INSTANCE. Static fields
     * initialize top to bottom, so moving this below them would hand them null.
     */
    static final LeaseFieldsEntityIdGetter __ID_GETTER = new LeaseFieldsEntityIdGetter();
    public final static LeaseFieldsEntity_ __INSTANCE = new LeaseFieldsEntity_();
    /**
     * Arguments are the owning entity info, the ordinal (0 to 9 in this class), the property id
     * (ordinal plus one here), the Java type and the name. The trailing true and "id" appear only
     * on this property, the one __ID_PROPERTY names.
     */
    public final static Property<LeaseFieldsEntity> id = new Property<>(__INSTANCE, 0, 1,
            long.class, "id", true, "id");

    public final static Property<LeaseFieldsEntity> contractType = new Property<>(__INSTANCE, 1, 2,
            String.class, "contractType");

    public final static Property<LeaseFieldsEntity> commission = new Property<>(__INSTANCE, 2, 3,
            String.class, "commission");
    public final static Property<LeaseFieldsEntity> tenantRealtorPercent = new Property<>(__INSTANCE, 3, 4,
            String.class, "tenantRealtorPercent");
    public final static Property<LeaseFieldsEntity> landlordRealtorPercent = new Property<>(__INSTANCE, 4, 5,
            String.class, "landlordRealtorPercent");
    public final static Property<LeaseFieldsEntity> specialConditions = new Property<>(__INSTANCE, 5, 6,
            String.class, "specialConditions");
    /**
     * Both Boolean properties are boxed and can hold null; the cursor then writes no value for
     * them.
     */
    public final static Property<LeaseFieldsEntity> cleaning = new Property<>(__INSTANCE, 6, 7,
            Boolean.class, "cleaning");
    public final static Property<LeaseFieldsEntity> cleaningSum = new Property<>(__INSTANCE, 7, 8,
            String.class, "cleaningSum");
    public final static Property<LeaseFieldsEntity> insurance = new Property<>(__INSTANCE, 8, 9,
            Boolean.class, "insurance");
    public final static Property<LeaseFieldsEntity> insuranceSum = new Property<>(__INSTANCE, 9, 10,
            String.class, "insuranceSum");
    /**
     * Kept in ordinal order, 0 through 9, matching each Property's ordinal argument.
     */
    @SuppressWarnings("unchecked")
    public final static Property<LeaseFieldsEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            contractType,
            commission,
            tenantRealtorPercent,
            landlordRealtorPercent,
            specialConditions,
            cleaning,
            cleaningSum,
            insurance,
            insuranceSum
    };
    public final static Property<LeaseFieldsEntity> __ID_PROPERTY = id;

    @Override
    public Class<LeaseFieldsEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "LeaseFieldsEntity";
    }

    @Override
    public int getEntityId() {
        // Entity-type id in the store model, the type-level counterpart of the property ids above.
        return 21;
    }

    @Override
    public CursorFactory<LeaseFieldsEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<LeaseFieldsEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<LeaseFieldsEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        // Returns the same string as getEntityName, so the stored type name equals the entity
        // name.
        return "LeaseFieldsEntity";
    }

    /**
     * Reads the id through the entity's getter. The cursor's getId reaches it through __ID_GETTER,
     * and getIdGetter returns it.
     */
    static final class LeaseFieldsEntityIdGetter implements IdGetter<LeaseFieldsEntity> {
        @Override
        public long getId(LeaseFieldsEntity object) {
            return object.getId();
        }
    }

    @Override
    public io.objectbox.Property<LeaseFieldsEntity> getIdProperty() {
        return __ID_PROPERTY;
    }
}
