/*
 * Writes a photographing ticket into an ObjectBox store through the native cursor handle it is
 * given. put spreads the entity's properties over three collect calls grouped by value kind:
 * strings first, then a mixed batch of a string, longs and int-encoded flags, then the nullable
 * closing flag. Only the last call passes the entity id, and it returns the id the store assigned.
 * Property ids come from the PhotographingTicketEntity_ metadata, and four converters turn the
 * client, estate, date and note list into stored strings or a long before they are written.
 */
package com.core.models.data.ticket.ries.photographing;

import com.core.models.converters.DateConverter;
import com.core.models.converters.ListTicketNoteConverter;
import com.core.models.converters.PhotographingTicketClientConverter;
import com.core.models.converters.PhotographingTicketEstateConverter;
import com.core.models.data.ticket.ries.TicketNote;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;
import java.util.List;

/**
 * CAUTION: Generated code - do not modify!
 */
public final class PhotographingTicketEntityCursor extends Cursor<PhotographingTicketEntity> {
    /**
     * Same IdGetter instance that PhotographingTicketEntity_ hands out through getIdGetter, so
     * both read the id from the entity in one way.
     */
    private static final PhotographingTicketEntity_.PhotographingTicketEntityIdGetter ID_GETTER = PhotographingTicketEntity_.__ID_GETTER;

    /**
     * Property ids, not ordinals, copied from the metadata; put passes one of these to mark a slot
     * as written, or 0 to leave that slot out.
     */
    private static final int __ID_parentId = PhotographingTicketEntity_.parentId.id;
    private static final int __ID_client = PhotographingTicketEntity_.client.id;
    private static final int __ID_estate = PhotographingTicketEntity_.estate.id;
    private static final int __ID_dateTime = PhotographingTicketEntity_.dateTime.id;
    private static final int __ID_specialistId = PhotographingTicketEntity_.specialistId.id;
    private static final int __ID_isNeedToCallClient = PhotographingTicketEntity_.isNeedToCallClient.id;
    private static final int __ID_isNeedToCallRealtor = PhotographingTicketEntity_.isNeedToCallRealtor.id;
    private static final int __ID_isNeedToCallLodgers = PhotographingTicketEntity_.isNeedToCallLodgers.id;
    private static final int __ID_notes = PhotographingTicketEntity_.notes.id;
    private static final int __ID_commentFromRealtor = PhotographingTicketEntity_.commentFromRealtor.id;
    private static final int __ID_status = PhotographingTicketEntity_.status.id;
    private static final int __ID_isSuccessfullyClosed = PhotographingTicketEntity_.isSuccessfullyClosed.id;

    /**
     * Each cursor holds its own converter instances, and put only calls them for non-null values;
     * client, estate and notes become strings, and dateTime becomes a long.
     */
    private final PhotographingTicketClientConverter clientConverter = new PhotographingTicketClientConverter();
    private final PhotographingTicketEstateConverter estateConverter = new PhotographingTicketEstateConverter();
    private final DateConverter dateTimeConverter = new DateConverter();
    private final ListTicketNoteConverter notesConverter = new ListTicketNoteConverter();

    public PhotographingTicketEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PhotographingTicketEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PhotographingTicketEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(PhotographingTicketEntity entity) {
        PhotographingTicketClient client = entity.getClient();
        // A null value maps to property id 0, which leaves that slot out of the write, so the
        // converter below is never called with null.
        int __id2 = client != null ? __ID_client : 0;
        PhotographingTicketEstate estate = entity.getEstate();
        int __id3 = estate != null ? __ID_estate : 0;
        List<TicketNote> notes = entity.getNotes();
        int __id9 = notes != null ? __ID_notes : 0;
        String commentFromRealtor = entity.getCommentFromRealtor();
        int __id10 = commentFromRealtor != null ? __ID_commentFromRealtor : 0;

        // First batch, flag 1 with id 0: four string slots holding the converted client, estate
        // and notes plus the realtor comment.
        collect400000(cursor, 0, 1, __id2, __id2 != 0 ? clientConverter.convertToDatabaseValue(client) : null, __id3, __id3 != 0 ? estateConverter.convertToDatabaseValue(estate) : null, __id9, __id9 != 0 ? notesConverter.convertToDatabaseValue(notes) : null, __id10, __id10 != 0 ? commentFromRealtor : null);

        String status = entity.getStatus();
        int __id11 = status != null ? __ID_status : 0;
        Long parentId = entity.getParentId();
        int __id12 = parentId != null ? __ID_parentId : 0;
        Date dateTime = entity.getDateTime();
        int __id4 = dateTime != null ? __ID_dateTime : 0;
        Long specialistId = entity.getSpecialistId();
        int __id5 = specialistId != null ? __ID_specialistId : 0;

        // Middle batch, flag 0: status fills the first of three string slots and the byte-array
        // slot is unused. parentId, the converted date and specialistId take the three long slots.
        // The three primitive booleans are always written as 1 or 0 in the int slots, and the
        // float and double slots are unused.
        collect313311(cursor, 0, 0, __id11, __id11 != 0 ? status : null, 0, null, 0, null, 0, null, __id12, __id12 != 0 ? parentId : 0, __id4, __id4 != 0 ? dateTimeConverter.convertToDatabaseValue(dateTime) : 0, __id5, __id5 != 0 ? specialistId : 0, __ID_isNeedToCallClient, entity.isNeedToCallClient() ? 1 : 0, __ID_isNeedToCallRealtor, entity.isNeedToCallRealtor() ? 1 : 0, __ID_isNeedToCallLodgers, entity.isNeedToCallLodgers() ? 1 : 0, 0, 0, 0, 0);

        Boolean isSuccessfullyClosed = entity.isSuccessfullyClosed();
        int __id13 = isSuccessfullyClosed != null ? __ID_isSuccessfullyClosed : 0;

        // Closing batch, flag 2, carries the entity id. The && stops a null Boolean from being
        // unboxed, so a null isSuccessfullyClosed writes nothing instead of throwing; true is
        // stored as 1 in a long slot.
        long __assignedId = collect004000(cursor, entity.getId(), 2, __id13, __id13 != 0 && isSuccessfullyClosed ? 1 : 0, 0, 0, 0, 0, 0, 0);
        // Writes the assigned id back, so a new entity put with id 0 holds its store id
        // afterwards.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Stateless factory exposed as PhotographingTicketEntity_.__CURSOR_FACTORY; each call wraps
     * the given transaction and native cursor handle in a new cursor.
     */
    static final class Factory implements CursorFactory<PhotographingTicketEntity> {
        @Override
        public Cursor<PhotographingTicketEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PhotographingTicketEntityCursor(tx, cursor, boxStore);
        }
    }
}
