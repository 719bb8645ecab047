/*
 * Describes the JuristicDiscountSettingEntity type to ObjectBox: its class, name, properties, id
 * property, id getter and cursor factory. The cursor reads its property ids from the static
 * Property fields here, and reaches entity ids through the id getter declared below. The four
 * properties are id, offices, percent and discountId; offices is a list of longs stored as a
 * String through LongListConverter.
 */
package com.veltario.models.data.ticket.onlinecontract.juristicdiscount;

import com.core.models.converters.LongListConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * ENTITY PROPERTIES.
 */
public final class JuristicDiscountSettingEntity_ implements EntityInfo<JuristicDiscountSettingEntity> {

    // region INTERNALS
    public static final Class<JuristicDiscountSettingEntity> __ENTITY_CLASS = JuristicDiscountSettingEntity.class;
    public static final CursorFactory<JuristicDiscountSettingEntity> __CURSOR_FACTORY = new JuristicDiscountSettingEntityCursor.Factory();
    static final JuristicDiscountSettingEntityIdGetter __ID_GETTER = new JuristicDiscountSettingEntityIdGetter();
    /**
     * Must be declared before the Property fields, because each Property takes __INSTANCE and
     * static fields are set in source order; declaring it later would pass null.
     */
    public static final JuristicDiscountSettingEntity_ __INSTANCE = new JuristicDiscountSettingEntity_();
    // endregion

    // region PROPERTIES

    public static final Property<JuristicDiscountSettingEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Stored as String but exposed on the entity as a List; the cursor reads the id 2 from here as
     * __ID_offices.
     */
    public static final Property<JuristicDiscountSettingEntity> offices = new Property<>(__INSTANCE, 1, 2, String.class, "offices",
        false, "offices", LongListConverter.class, List.class);

    /**
     * The boxed Integer type lets percent be null, which the cursor handles by leaving its slot
     * empty.
     */
    public static final Property<JuristicDiscountSettingEntity> percent = new Property<>(__INSTANCE, 2, 3, Integer.class, "percent");

    /**
     * A primitive long, so discountId always has a value and the cursor writes it on every put.
     */
    public static final Property<JuristicDiscountSettingEntity> discountId = new Property<>(__INSTANCE, 3, 4, long.class, "discountId");
    // endregion

    // region FIELDS

    @SuppressWarnings("unchecked")
    public static final Property<JuristicDiscountSettingEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
        offices,
        percent,
        discountId
    };

    /**
     * Points to the same object as id and is returned by getIdProperty.
     */
    public static final Property<JuristicDiscountSettingEntity> __ID_PROPERTY = id;

    // endregion

    @Override
    public Class<JuristicDiscountSettingEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "JuristicDiscountSettingEntity";
    }

    @Override
    public int getEntityId() {
        return 37;
    }

    @Override
    public Property<JuristicDiscountSettingEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<JuristicDiscountSettingEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<JuristicDiscountSettingEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        // Returns the same string as getEntityName.
        return "JuristicDiscountSettingEntity";
    }

    /**
     * ID GETTER.
     */
    static final class JuristicDiscountSettingEntityIdGetter implements IdGetter<JuristicDiscountSettingEntity> {
        @Override
        public long getId(JuristicDiscountSettingEntity object) {
            // Used by the cursor's getId to read the key of an entity.
            return object.getId();
        }
    }

    @Override
    public io.objectbox.Property<JuristicDiscountSettingEntity> getIdProperty() {
        return __ID_PROPERTY;
    }
}
