/*
 * Writes a ticket required-field record into an ObjectBox store in two collect calls. The first
 * carries the converted city id list and three string fields. The second carries fieldType and
 * ticketTypeId along with the entity id, and returns the id the store assigned. Property ids come
 * from TicketRequiredFieldsEntity_, and the nested Factory lets that metadata create cursors of
 * this type.
 */
package com.core.models.data.ticket.ries.requiredfields;

import com.core.models.converters.LongListConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * CAUTION: Generated code - do not modify!
 */
public final class TicketRequiredFieldsEntityCursor extends Cursor<TicketRequiredFieldsEntity> {
    private static final TicketRequiredFieldsEntity_.TicketRequiredFieldsEntityIdGetter ID_GETTER = TicketRequiredFieldsEntity_.__ID_GETTER;

    /**
     * Property ids copied from the metadata; put passes one of these to mark a slot as written, or
     * 0 to skip a null value.
     */
    private static final int __ID_citiesId = TicketRequiredFieldsEntity_.citiesId.id;
    private static final int __ID_ticketTypeId = TicketRequiredFieldsEntity_.ticketTypeId.id;
    private static final int __ID_fieldId = TicketRequiredFieldsEntity_.fieldId.id;
    private static final int __ID_fieldRuName = TicketRequiredFieldsEntity_.fieldRuName.id;
    private static final int __ID_fieldEngName = TicketRequiredFieldsEntity_.fieldEngName.id;
    private static final int __ID_fieldType = TicketRequiredFieldsEntity_.fieldType.id;

    /**
     * Turns the List<Long> of city ids into the stored string; put only calls it when the list is
     * non-null.
     */
    private final LongListConverter citiesIdConverter = new LongListConverter();

    public TicketRequiredFieldsEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TicketRequiredFieldsEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TicketRequiredFieldsEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(TicketRequiredFieldsEntity entity) {
        List<Long> citiesId = entity.getCitiesId();
        // A null value yields property id 0, so the slot is skipped and the converter is not
        // called with null.
        int __id2 = citiesId != null ? __ID_citiesId : 0;
        String fieldId = entity.getFieldId();
        int __id4 = fieldId != null ? __ID_fieldId : 0;
        String fieldRuName = entity.getFieldRuName();
        int __id5 = fieldRuName != null ? __ID_fieldRuName : 0;
        String fieldEngName = entity.getFieldEngName();
        int __id6 = fieldEngName != null ? __ID_fieldEngName : 0;

        // Opening batch, flag 1 with id 0, using all four string slots.
        collect400000(cursor, 0, 1, __id2, __id2 != 0 ? citiesIdConverter.convertToDatabaseValue(citiesId) : null, __id4, __id4 != 0 ? fieldId : null, __id5, __id5 != 0 ? fieldRuName : null, __id6, __id6 != 0 ? fieldEngName : null);

        String fieldType = entity.getFieldType();
        int __id7 = fieldType != null ? __ID_fieldType : 0;
        // Closing batch, flag 2, with the entity id: fieldType takes one string slot. ticketTypeId
        // is a primitive long and is always written under its real id, so a ticket type of 0 is
        // stored as 0, not skipped. Every other slot is unused.
        long __assignedId = collect313311(cursor, entity.getId(), 2, __id7, __id7 != 0 ? fieldType : null, 0, null, 0, null, 0, null, __ID_ticketTypeId, entity.getTicketTypeId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Copies the assigned id back onto the entity, so a put with id 0 leaves the entity
        // holding its new store id.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Returned through TicketRequiredFieldsEntity_.__CURSOR_FACTORY; each call builds a new cursor
     * over the given transaction and handle.
     */
    static final class Factory implements CursorFactory<TicketRequiredFieldsEntity> {
        @Override
        public Cursor<TicketRequiredFieldsEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TicketRequiredFieldsEntityCursor(tx, cursor, boxStore);
        }
    }
}
