/*
 * Writes ClientInfoEntity objects into an ObjectBox store in two native calls: the first sends the
 * string properties, including the tickets list turned into a string by ChatTicketConverter, and
 * the second sends riesId and finishes the put. The row id the store returns is written to
 * clientId, which acts as the entity's id. Factory lets the store create one cursor per
 * transaction.
 */
package com.core.models.data.chat.user;

import com.core.models.converters.ChatTicketConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * A cursor used to access a database.
 */
public final class ClientInfoEntityCursor extends Cursor<ClientInfoEntity> {
    private static final ClientInfoEntity_.ClientInfoEntityIdGetter ID_GETTER = ClientInfoEntity_.__ID_GETTER;

    private static final int __ID_riesId = ClientInfoEntity_.riesId.id;
    private static final int __ID_fio = ClientInfoEntity_.fio.id;
    private static final int __ID_photo = ClientInfoEntity_.photo.id;
    private static final int __ID_phone = ClientInfoEntity_.phone.id;
    private static final int __ID_tickets = ClientInfoEntity_.tickets.id;


    /**
     * One converter per cursor, used by put to turn the tickets list into a single string.
     */
    private final ChatTicketConverter ticketsConverter = new ChatTicketConverter();

    public ClientInfoEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ClientInfoEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ClientInfoEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into the database.
     *
     * @param entity to be put.
     * @return Row ID of the newly put entity
     */
    @Override
    public long put(ClientInfoEntity entity) {
        String fio = entity.getFio();
        int __id2 = fio != null ? __ID_fio : 0;
        String photo = entity.getPhoto();
        int __id3 = photo != null ? __ID_photo : 0;
        String phone = entity.getPhone();
        int __id4 = phone != null ? __ID_phone : 0;
        List<Object> tickets = entity.getTickets();
        int __id5 = tickets != null ? __ID_tickets : 0;
        // The converter runs only for a non-null list; a null list gives a zero id and null value,
        // so the slot is skipped.
        String ticketsValue = __id5 != 0 ? ticketsConverter.convertToDatabaseValue(tickets) : null;

        // Opens the put with PUT_FLAG_FIRST only and id 0, carrying the four strings; the row id
        // is settled by the closing call below.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, fio, __id3, photo, __id4, phone, __id5, ticketsValue);

        // riesId is a nullable Long; null gives a zero id so the slot is skipped, and longValue is
        // read only when a value is present.
        Long riesId = entity.getRiesId();
        int __id1 = riesId != null ? __ID_riesId : 0;
        // PUT_FLAG_COMPLETE ends the put begun above and returns the row id; a clientId of 0 asks
        // the store to assign a new one.
        long __assignedId = collect004000(cursor, entity.getClientId(), PUT_FLAG_COMPLETE,
                __id1, __id1 != 0 ? riesId.longValue() : 0L, 0, 0,
                0, 0, 0, 0);
        // Writing the id back lets a later put of the same object update this row.
        entity.setClientId(__assignedId);
        return __assignedId;
    }

    @SuppressWarnings("unused")
    static final class Factory implements CursorFactory<ClientInfoEntity> {
        @Override
        public Cursor<ClientInfoEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ClientInfoEntityCursor(tx, cursor, boxStore);
        }
    }
}
