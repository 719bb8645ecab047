/*
 * Stores ShowEntity objects through an ObjectBox cursor. put reads each field and pairs each value
 * with its property id from ShowEntity_, or with 0 when the value is null. It sends these pairs to
 * the native cursor in five collect calls. The first call carries PUT_FLAG_FIRST and the last
 * carries PUT_FLAG_COMPLETE together with the entity id. The last call returns the stored id,
 * which put writes back onto the entity. Three converter fields turn the valuation and ticket
 * objects into database values, and Factory lets ShowEntity_ hand out cursors bound to a
 * transaction.
 */
package com.veltario.models.data.shows.list;

import com.veltario.models.data.shows.ticketinfo.TicketInfo;
import com.veltario.models.data.shows.ticketinfo.TicketInfoConverter;
import com.veltario.models.data.shows.valuation.ShowValuation;
import com.veltario.models.data.shows.valuation.ShowValuationConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor for "ShowEntity".
 */
public final class ShowEntityCursor extends Cursor<ShowEntity> {
    /**
     * Builds a cursor for a given transaction and native cursor handle; ShowEntity_ exposes one
     * instance as its __CURSOR_FACTORY.
     */
    static final class Factory implements CursorFactory<ShowEntity> {
        @Override
        public Cursor<ShowEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ShowEntityCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Shared id accessor from ShowEntity_; getId delegates to it, so ids are read the same way
     * everywhere.
     */
    private static final ShowEntity_.ShowEntityIdGetter ID_GETTER = ShowEntity_.__ID_GETTER;

    /**
     * Property ids are copied from the ShowEntity_ descriptors once, when the class loads. put
     * passes them to tell the store which column each value fills; for example, __ID_showDate is
     * 22 and __ID_tabStatus is 2.
     */
    private static final int __ID_tabStatus = ShowEntity_.tabStatus.id;
    private static final int __ID_ticketId = ShowEntity_.ticketId.id;
    private static final int __ID_ticketType = ShowEntity_.ticketType.id;
    private static final int __ID_clientName = ShowEntity_.clientName.id;
    private static final int __ID_clientPhone = ShowEntity_.clientPhone.id;
    private static final int __ID_showDate = ShowEntity_.showDate.id;
    private static final int __ID_note = ShowEntity_.note.id;
    private static final int __ID_objectTicketId = ShowEntity_.objectTicketId.id;
    private static final int __ID_housingComplexId = ShowEntity_.housingComplexId.id;
    private static final int __ID_housingComplexName = ShowEntity_.housingComplexName.id;
    private static final int __ID_objectAddress = ShowEntity_.objectAddress.id;
    private static final int __ID_objectUrl = ShowEntity_.objectUrl.id;
    private static final int __ID_realtorId = ShowEntity_.realtorId.id;
    private static final int __ID_realtorName = ShowEntity_.realtorName.id;
    private static final int __ID_realtorPhone = ShowEntity_.realtorPhone.id;
    private static final int __ID_agency = ShowEntity_.agency.id;
    private static final int __ID_myValuation = ShowEntity_.myValuation.id;
    private static final int __ID_oppositeSideValuation = ShowEntity_.oppositeSideValuation.id;
    private static final int __ID_isOppositeSideCompleted = ShowEntity_.isOppositeSideCompleted.id;
    private static final int __ID_oppositeTicket = ShowEntity_.oppositeTicket.id;

    /**
     * Each cursor holds its own converter instances, one per converted property, including
     * separate instances for the two ShowValuation fields.
     */
    private final ShowValuationConverter myValuationConverter = new ShowValuationConverter();
    private final ShowValuationConverter oppositeSideValuationConverter = new ShowValuationConverter();
    private final TicketInfoConverter oppositeTicketConverter = new TicketInfoConverter();

    public ShowEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // Passing ShowEntity_.__INSTANCE gives the base cursor this entity's metadata.
        super(tx, cursor, ShowEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ShowEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(ShowEntity entity) {
        String clientName = entity.getClientName();
        // A slot id of 0 tells collect to skip that pair, so a null field is left unset rather
        // than written; this pattern repeats for every nullable field below.
        int __id1 = clientName != null ? __ID_clientName : 0;
        String clientPhone = entity.getClientPhone();
        int __id2 = clientPhone != null ? __ID_clientPhone : 0;
        String note = entity.getNote();
        int __id3 = note != null ? __ID_note : 0;
        String housingComplexName = entity.getHousingComplexName();
        int __id4 = housingComplexName != null ? __ID_housingComplexName : 0;

        // Opens a new put with PUT_FLAG_FIRST; the calls that follow pass flag 0 to continue the
        // same put until PUT_FLAG_COMPLETE closes it.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, clientName, __id2, clientPhone, __id3, note, __id4,
                housingComplexName);

        String objectAddress = entity.getObjectAddress();
        int __id5 = objectAddress != null ? __ID_objectAddress : 0;
        String objectUrl = entity.getObjectUrl();
        int __id6 = objectUrl != null ? __ID_objectUrl : 0;
        String realtorName = entity.getRealtorName();
        int __id7 = realtorName != null ? __ID_realtorName : 0;
        String realtorPhone = entity.getRealtorPhone();
        int __id8 = realtorPhone != null ? __ID_realtorPhone : 0;

        collect400000(cursor, 0, 0, __id5, objectAddress, __id6, objectUrl, __id7, realtorName, __id8, realtorPhone);

        String agency = entity.getAgency();
        int __id9 = agency != null ? __ID_agency : 0;
        ShowValuation myValuation = entity.getMyValuation();
        int __id10 = myValuation != null ? __ID_myValuation : 0;
        ShowValuation oppositeSideValuation = entity.getOppositeSideValuation();
        int __id11 = oppositeSideValuation != null ? __ID_oppositeSideValuation : 0;
        TicketInfo oppositeTicket = entity.getOppositeTicket();
        int __id12 = oppositeTicket != null ? __ID_oppositeTicket : 0;

        // A converter runs only when its slot id is non-zero, so a null valuation or ticket never
        // reaches convertToDatabaseValue and is passed as null.
        collect400000(cursor, 0, 0, __id9, agency, __id10, __id10 != 0 ? myValuationConverter.convertToDatabaseValue
                (myValuation) : null, __id11, __id11 != 0 ? oppositeSideValuationConverter.convertToDatabaseValue
                (oppositeSideValuation) : null, __id12, __id12 != 0 ? oppositeTicketConverter
                .convertToDatabaseValue(oppositeTicket) : null);

        Long ticketId = entity.getTicketId();
        int __id13 = ticketId != null ? __ID_ticketId : 0;
        Long ticketType = entity.getTicketType();
        int __id14 = ticketType != null ? __ID_ticketType : 0;
        Long objectTicketId = entity.getObjectTicketId();
        int __id15 = objectTicketId != null ? __ID_objectTicketId : 0;
        // tabStatus is always written under its real id, whereas a null Long field sends slot id 0
        // and value 0.
        collect004000(cursor, 0, 0, __ID_tabStatus, entity.getTabStatus(), __id13, __id13 != 0
                        ? ticketId : 0, __id14, __id14 != 0 ? ticketType : 0, __id15, __id15 != 0 ? objectTicketId : 0

        );

        Long housingComplexId = entity.getHousingComplexId();
        int __id16 = housingComplexId != null ? __ID_housingComplexId : 0;
        Long realtorId = entity.getRealtorId();
        int __id17 = realtorId != null ? __ID_realtorId : 0;
        Date showDate = entity.getShowDate();
        int __id18 = showDate != null ? __ID_showDate : 0;
        Boolean isOppositeSideCompleted = entity.isOppositeSideCompleted();
        int __id19 = isOppositeSideCompleted != null ? __ID_isOppositeSideCompleted : 0;

        // showDate is stored as epoch milliseconds through getTime, and the Boolean is stored as 1
        // for true or 0 for false, with null skipped. An entity id of 0 asks the store to assign a
        // new id. PUT_FLAG_COMPLETE ends the put and returns the id actually used.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE, __id16, __id16 != 0 ? housingComplexId : 0, __id17,
                __id17 != 0 ? realtorId : 0, __id18, __id18 != 0 ? showDate.getTime() : 0, __id19, __id19 != 0 ?
                        isOppositeSideCompleted ? 1 : 0 : 0);
        // Writing the id back makes a later put of the same object update its record rather than
        // add another one.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
