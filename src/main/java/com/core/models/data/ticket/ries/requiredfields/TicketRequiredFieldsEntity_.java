/*
 * Supplies ObjectBox with the metadata for ticket required-field records: the entity class and
 * names, the seven persisted properties, the id property, an IdGetter and the cursor factory. Each
 * Property pairs an ordinal, which is its position in __ALL_PROPERTIES, with the property id that
 * TicketRequiredFieldsEntityCursor writes under. Here every property id is one more than its
 * ordinal, for example fieldType at ordinal 6 has id 7.
 */
package com.core.models.data.ticket.ries.requiredfields;

import com.core.models.converters.LongListConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

public final class TicketRequiredFieldsEntity_ implements EntityInfo<TicketRequiredFieldsEntity> {

    public static final Class<TicketRequiredFieldsEntity> __ENTITY_CLASS = TicketRequiredFieldsEntity.class;

    /**
     * Declared before the Property fields, because static fields initialise in textual order and
     * each Property receives this instance.
     */
    public static final TicketRequiredFieldsEntity_ __INSTANCE = new TicketRequiredFieldsEntity_();

    public static final Property<TicketRequiredFieldsEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Stored as a String and held as a List of Long, with LongListConverter converting between the
     * two; the cursor uses the same converter class when writing.
     */
    public static final Property<TicketRequiredFieldsEntity> citiesId = new Property<>(__INSTANCE, 1, 2, String.class, "citiesId", false, "citiesId", LongListConverter.class, List.class);
    /**
     * A primitive long has no null state, so the cursor writes it on every put.
     */
    public static final Property<TicketRequiredFieldsEntity> ticketTypeId = new Property<>(__INSTANCE, 2, 3, long.class, "ticketTypeId");
    public static final Property<TicketRequiredFieldsEntity> fieldId = new Property<>(__INSTANCE, 3, 4, String.class, "fieldId");
    public static final Property<TicketRequiredFieldsEntity> fieldRuName = new Property<>(__INSTANCE, 4, 5, String.class, "fieldRuName");
    public static final Property<TicketRequiredFieldsEntity> fieldEngName = new Property<>(__INSTANCE, 5, 6, String.class, "fieldEngName");
    public static final Property<TicketRequiredFieldsEntity> fieldType = new Property<>(__INSTANCE, 6, 7, String.class, "fieldType");

    /**
     * Array order follows the ordinals 0 through 6.
     */
    public static final Property<TicketRequiredFieldsEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            citiesId,
            ticketTypeId,
            fieldId,
            fieldRuName,
            fieldEngName,
            fieldType
    };

    public static final Property<TicketRequiredFieldsEntity> __ID_PROPERTY = id;

    @Override
    public Class<TicketRequiredFieldsEntity> getEntityClass() {
        return TicketRequiredFieldsEntity.class;
    }

    @Override
    public String getEntityName() {
        return "TicketRequiredFieldsEntity";
    }

    @Override
    public String getDbName() {
        return "TicketRequiredFieldsEntity";
    }

    @Override
    public Property<TicketRequiredFieldsEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<TicketRequiredFieldsEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TicketRequiredFieldsEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TicketRequiredFieldsEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // The store identifies this type by this fixed id, as the ids above identify its
        // properties.
        return 86;
    }

    /**
     * Reads the id directly from the entity; the cursor's getId delegates to the instance below.
     */
    static final class TicketRequiredFieldsEntityIdGetter implements IdGetter<TicketRequiredFieldsEntity> {

        public long getId(TicketRequiredFieldsEntity object) {
            return object.getId();
        }
    }

    static final TicketRequiredFieldsEntityIdGetter __ID_GETTER = new TicketRequiredFieldsEntityIdGetter();

    /**
     * Returned by getCursorFactory; each createCursor call yields a new
     * TicketRequiredFieldsEntityCursor.
     */
    public static final CursorFactory<TicketRequiredFieldsEntity> __CURSOR_FACTORY = new TicketRequiredFieldsEntityCursor.Factory();
}
