/*
 * Describes the MortgageBankEntity type to ObjectBox: its class, name, numeric entity id, ten
 * properties, the id property, the id reader and the cursor factory. MortgageBankEntityCursor
 * reads property ids from these constants when it packs values for storage. The store obtains the
 * cursor factory and id reader through the getters. programsIds is declared with
 * LongListConverter, so its Java List is held in the database as a String.
 */
package com.core.models.data.mortgage.bank;

import com.core.models.converters.LongListConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Properties for entity "MortgageBankEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class MortgageBankEntity_ implements EntityInfo<MortgageBankEntity> {

    public static final Class<MortgageBankEntity> __ENTITY_CLASS = MortgageBankEntity.class;
    public static final CursorFactory<MortgageBankEntity> __CURSOR_FACTORY = new MortgageBankEntityCursor.Factory();
    static final MortgageBankEntityIdGetter __ID_GETTER = new MortgageBankEntityIdGetter();
    /**
     * Declared before the Property fields because each of them is constructed with __INSTANCE, and
     * static fields initialise in textual order.
     */
    public final static MortgageBankEntity_ __INSTANCE = new MortgageBankEntity_();

    /**
     * The two trailing arguments mark id as the id property and give its database name.
     */
    public static final Property<MortgageBankEntity> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<MortgageBankEntity> title =
            new Property<>(__INSTANCE, 1, 2, String.class, "title");
    public static final Property<MortgageBankEntity> logo =
            new Property<>(__INSTANCE, 2, 3, String.class, "logo");
    public static final Property<MortgageBankEntity> logoRound =
            new Property<>(__INSTANCE, 3, 4, String.class, "logoRound");
    public static final Property<MortgageBankEntity> headerColor =
            new Property<>(__INSTANCE, 4, 5, String.class, "headerColor");
    /**
     * The four Float properties may be null; the cursor skips a null one instead of storing a
     * value.
     */
    public static final Property<MortgageBankEntity> paymentBank =
            new Property<>(__INSTANCE, 5, 6, Float.class, "paymentBank");
    public static final Property<MortgageBankEntity> paymentVeltario =
            new Property<>(__INSTANCE, 6, 7, Float.class, "paymentVeltario");
    public static final Property<MortgageBankEntity> percentBank =
            new Property<>(__INSTANCE, 7, 8, Float.class, "percentBank");
    public static final Property<MortgageBankEntity> percentVeltario =
            new Property<>(__INSTANCE, 8, 9, Float.class, "percentVeltario");
    /**
     * The database type is String while the entity holds a List; LongListConverter translates
     * between them, and the cursor calls it when writing.
     */
    public static final Property<MortgageBankEntity> programsIds =
            new Property<>(__INSTANCE, 9, 10, String.class, "programsIds", false, "programsIds", LongListConverter.class, List.class);
    /**
     * Entries run in ordinal order, 0 to 9, matching the second argument of each Property.
     */
    public static final Property<MortgageBankEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            title,
            logo,
            logoRound,
            headerColor,
            paymentBank,
            paymentVeltario,
            percentBank,
            percentVeltario,
            programsIds
    };
    public static final Property<MortgageBankEntity> __ID_PROPERTY = id;

    @Override
    public Class<MortgageBankEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "MortgageBankEntity";
    }

    @Override
    public String getDbName() {
        return "MortgageBankEntity";
    }

    @Override
    public int getEntityId() {
        return 84;
    }

    @Override
    public Property<MortgageBankEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<MortgageBankEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MortgageBankEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MortgageBankEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }


    /**
     * Returns the entity's own id; the cursor uses this same instance as ID_GETTER.
     */
    static final class MortgageBankEntityIdGetter implements IdGetter<MortgageBankEntity> {
        @Override
        public long getId(MortgageBankEntity object) {
            return object.getId();
        }
    }

}
