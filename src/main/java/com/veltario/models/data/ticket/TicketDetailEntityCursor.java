/*
 * Writes TicketDetailEntity objects into an ObjectBox store and reads their ids. For each
 * property, put reads the value and takes the property id from the TicketDetailEntity_ metadata,
 * or 0 when the value is null. Lists and objects pass through a converter. All values are streamed
 * to the native cursor in a fixed chain of collect calls, which opens with PUT_FLAG_FIRST and
 * closes with PUT_FLAG_COMPLETE. The last call returns the row id, which is written back into the
 * entity. Factory is how the store builds one cursor per transaction handle.
 */
package com.veltario.models.data.ticket;

import com.core.models.converters.LatLngConverter;
import com.core.models.data.coordinates.LatLng;
import com.core.models.space.data.address.Address;
import com.veltario.models.converters.AddressConverter;
import com.veltario.models.converters.ContactParamsListConverter;
import com.veltario.models.converters.PhonesParamsListConverter;
import com.veltario.models.converters.RegionalRelationConverter;
import com.veltario.models.converters.RewardTaskConverter;
import com.veltario.models.converters.TicketStageItemListConverter;
import com.veltario.models.data.ticket.client.ContactParams;
import com.veltario.models.data.ticket.client.PhonesParams;
import com.veltario.models.data.ticket.regionalRelation.RegionalRelation;
import com.veltario.models.data.ticket.rewardtask.RewardTask;
import com.veltario.models.data.ticket.ticketstage.TicketStageItem;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;
import java.util.List;

/**
 * Cursor for TicketDetailEntity. Applies converters automatically.
 *
 * @see Cursor
 */
public final class TicketDetailEntityCursor extends Cursor<TicketDetailEntity> {
    /**
     * Reads the id property of an entity for getId, so the store can tell a new object from a
     * stored one without going through put.
     */
    private static final TicketDetailEntity_.TicketDetailEntityIdGetter ID_GETTER = TicketDetailEntity_.__ID_GETTER;

    /**
     * The converters are instance fields, so each cursor holds its own set. put only calls them
     * when the matching field is non-null, so a converter never receives a null list or object
     * from this class.
     */
    private final PhonesParamsListConverter clientPhonesConverter = new PhonesParamsListConverter();
    private final ContactParamsListConverter clientEmailConverter = new ContactParamsListConverter();
    private final LatLngConverter officeCoordinatesConverter = new LatLngConverter();
    private final AddressConverter addressConverter = new AddressConverter();
    private final TicketStageItemListConverter allStagesConverter = new TicketStageItemListConverter();
    private final RegionalRelationConverter regionalRelationConverter = new RegionalRelationConverter();
    private final RewardTaskConverter rewardTaskConverter = new RewardTaskConverter();

    /**
     * Property ids are copied once from the TicketDetailEntity_ metadata. In put, each one is
     * either passed as is or replaced by 0, and a slot with id 0 is ignored by the collect calls.
     */
    private static final int __ID_clientId = TicketDetailEntity_.clientId.id;
    private static final int __ID_statusId = TicketDetailEntity_.statusId.id;
    private static final int __ID_internalTasksCount = TicketDetailEntity_.internalTasksCount.id;
    private static final int __ID_attachmentsCount = TicketDetailEntity_.attachmentsCount.id;
    private static final int __ID_commentsCount = TicketDetailEntity_.commentsCount.id;
    private static final int __ID_estateTypeId = TicketDetailEntity_.estateTypeId.id;
    private static final int __ID_demandsCount = TicketDetailEntity_.demandsCount.id;
    private static final int __ID_sourceId = TicketDetailEntity_.sourceId.id;
    private static final int __ID_objectId = TicketDetailEntity_.objectId.id;
    private static final int __ID_typeId = TicketDetailEntity_.typeId.id;
    private static final int __ID_officeId = TicketDetailEntity_.officeId.id;
    private static final int __ID_regionalCommission = TicketDetailEntity_.regionalCommission.id;
    private static final int __ID_currencyId = TicketDetailEntity_.currencyId.id;
    private static final int __ID_estateClassId = TicketDetailEntity_.estateClassId.id;
    private static final int __ID_tempObjectClassId = TicketDetailEntity_.tempObjectClassId.id;
    private static final int __ID_tempObjectTypeId = TicketDetailEntity_.tempObjectTypeId.id;
    private static final int __ID_isEditableMainPhone = TicketDetailEntity_.isEditableMainPhone.id;
    private static final int __ID_isEditableTicketObject = TicketDetailEntity_.isEditableTicketObject.id;
    private static final int __ID_isCanEditTempObjType = TicketDetailEntity_.isCanEditTempObjType.id;
    private static final int __ID_hasOnlineContractHistory = TicketDetailEntity_.hasOnlineContractHistory.id;
    private static final int __ID_isNewBuilding = TicketDetailEntity_.isNewBuilding.id;
    private static final int __ID_realtorSurveyStatusDone = TicketDetailEntity_.realtorSurveyStatusDone.id;
    private static final int __ID_isFavorite = TicketDetailEntity_.isFavorite.id;
    private static final int __ID_isCanFixClient = TicketDetailEntity_.isCanFixClient.id;
    private static final int __ID_dealMember = TicketDetailEntity_.dealMember.id;
    private static final int __ID_dateCreated = TicketDetailEntity_.dateCreated.id;
    private static final int __ID_delayDate = TicketDetailEntity_.delayDate.id;
    private static final int __ID_cancelDate = TicketDetailEntity_.cancelDate.id;
    private static final int __ID_clientFio = TicketDetailEntity_.clientFio.id;
    private static final int __ID_viberLink = TicketDetailEntity_.viberLink.id;
    private static final int __ID_whatsAppLink = TicketDetailEntity_.whatsAppLink.id;
    private static final int __ID_telegramLink = TicketDetailEntity_.telegramLink.id;
    private static final int __ID_clientLastName = TicketDetailEntity_.clientLastName.id;
    private static final int __ID_clientName = TicketDetailEntity_.clientName.id;
    private static final int __ID_clientPatronymic = TicketDetailEntity_.clientPatronymic.id;
    private static final int __ID_title = TicketDetailEntity_.title.id;
    private static final int __ID_clientPhones = TicketDetailEntity_.clientPhones.id;
    private static final int __ID_clientEmail = TicketDetailEntity_.clientEmail.id;
    private static final int __ID_officeCoordinates = TicketDetailEntity_.officeCoordinates.id;
    private static final int __ID_address = TicketDetailEntity_.address.id;
    private static final int __ID_allStages = TicketDetailEntity_.allStages.id;
    private static final int __ID_regionalRelation = TicketDetailEntity_.regionalRelation.id;
    private static final int __ID_rewardTask = TicketDetailEntity_.rewardTask.id;

    /**
     * Passes the entity metadata instance to the base Cursor, which ties this cursor to the
     * TicketDetailEntity schema for the given transaction and native handle.
     */
    public TicketDetailEntityCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
        super(tx, cursorHandle, TicketDetailEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TicketDetailEntity entity) {
        // Delegates to the metadata id getter instead of reading the entity directly, so the id
        // logic stays in one place.
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(TicketDetailEntity entity) {
        // Every nullable property follows the same pattern: read the value once, then derive its
        // slot id. For example, a null clientFio gives __id17 = 0, so its string slot in the first
        // collect call carries nothing and no stored value is written for it.
        String clientFio = entity.getClientFio();
        int __id17 = clientFio != null ? __ID_clientFio : 0;
        List<PhonesParams> clientPhones = entity.getClientPhones();
        int __id26 = clientPhones != null ? __ID_clientPhones : 0;
        List<ContactParams> clientEmail = entity.getClientEmail();
        int __id27 = clientEmail != null ? __ID_clientEmail : 0;
        String viberLink = entity.getViberLink();
        int __id18 = viberLink != null ? __ID_viberLink : 0;
        String whatsAppLink = entity.getWhatsAppLink();
        int __id19 = whatsAppLink != null ? __ID_whatsAppLink : 0;
        String telegramLink = entity.getTelegramLink();
        int __id20 = telegramLink != null ? __ID_telegramLink : 0;
        String clientLastName = entity.getClientLastName();
        int __id21 = clientLastName != null ? __ID_clientLastName : 0;
        String clientName = entity.getClientName();
        int __id22 = clientName != null ? __ID_clientName : 0;
        String clientPatronymic = entity.getClientPatronymic();
        int __id23 = clientPatronymic != null ? __ID_clientPatronymic : 0;
        String title = entity.getTitle();
        int __id24 = title != null ? __ID_title : 0;
        LatLng officeCoordinates = entity.getOfficeCoordinates();
        int __id28 = officeCoordinates != null ? __ID_officeCoordinates : 0;
        Address address = entity.getAddress();
        int __id29 = address != null ? __ID_address : 0;
        List<TicketStageItem> allStages = entity.getAllStages();
        int __id30 = allStages != null ? __ID_allStages : 0;
        RegionalRelation regionalRelation = entity.getRegionalRelation();
        int __id31 = regionalRelation != null ? __ID_regionalRelation : 0;
        RewardTask rewardTask = entity.getRewardTask();
        int __id32 = rewardTask != null ? __ID_rewardTask : 0;

        // Nullable Long ids need the same guard for a second reason. Unboxing a null Long would
        // throw NullPointerException, so the ternaries later pass 0 instead of the value when the
        // id is 0.
        Long clientId = entity.getClientId();
        int __id1 = clientId != null ? __ID_clientId : 0;
        Long estateClassId = entity.getEstateClassId();
        int __id13 = estateClassId != null ? __ID_estateClassId : 0;

        // Opens the put with key 0 and PUT_FLAG_FIRST, since the real key is only given in the
        // final call. This call carries up to four string or byte-array pairs. The two list fields
        // are converted inline, and only when their id is non-zero.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id17, clientFio, __id26, __id26 != 0 ? clientPhonesConverter.convertToDatabaseValue(clientPhones) : null, __id27, __id27 != 0 ? clientEmailConverter.convertToDatabaseValue(clientEmail) : null, __id18, viberLink);
        // A continuation call with flag 0 that adds four plain string properties to the same
        // pending put.
        collect400000(cursor, 0, 0, __id19, whatsAppLink, __id20, telegramLink, __id21, clientLastName, __id22, clientName);
        // The last two pairs carry the converted office coordinates and address. A null value
        // again yields id 0 and a null payload, without calling the converter.
        collect400000(cursor, 0, 0, __id23, clientPatronymic, __id24, title, __id28, __id28 != 0 ? officeCoordinatesConverter.convertToDatabaseValue(officeCoordinates) : null, __id29, __id29 != 0 ? addressConverter.convertToDatabaseValue(address) : null);
        // The slots hold the three converted objects, an unused pair, then clientId, statusId and
        // estateClassId as longs, and then the three counts. statusId and the counts are
        // primitives, so they are always sent with their real ids. The trailing zero pairs are
        // unused numeric slots.
        collect313311(cursor, 0, 0, __id30, __id30 != 0 ? allStagesConverter.convertToDatabaseValue(allStages) : null, __id31, __id31 != 0 ? regionalRelationConverter.convertToDatabaseValue(regionalRelation) : null, __id32, __id32 != 0 ? rewardTaskConverter.convertToDatabaseValue(rewardTask) : null, 0, null, __id1, __id1 != 0 ? clientId : 0, __ID_statusId, entity.getStatusId(), __id13, __id13 != 0 ? estateClassId : 0, __ID_internalTasksCount, entity.getInternalTasksCount(), __ID_attachmentsCount, entity.getAttachmentsCount(), __ID_commentsCount, entity.getCommentsCount(), 0, 0, 0, 0);

        // These nullable ids are read only now because they are first needed by the next call.
        // Each still has to be computed before the call that uses it.
        Long estateTypeId = entity.getEstateTypeId();
        int __id14 = estateTypeId != null ? __ID_estateTypeId : 0;
        Long tempObjectClassId = entity.getTempObjectClassId();
        int __id15 = tempObjectClassId != null ? __ID_tempObjectClassId : 0;
        Long tempObjectTypeId = entity.getTempObjectTypeId();
        int __id16 = tempObjectTypeId != null ? __ID_tempObjectTypeId : 0;

        // Primitive booleans are encoded as 1 or 0 and always written. The leading id-0 pairs
        // leave this call's string and byte slots empty.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id14, __id14 != 0 ? estateTypeId : 0, __id15, __id15 != 0 ? tempObjectClassId : 0, __id16, __id16 != 0 ? tempObjectTypeId : 0, __ID_demandsCount, entity.getDemandsCount(), __ID_isEditableMainPhone, entity.isEditableMainPhone() ? 1 : 0, __ID_isEditableTicketObject, entity.isEditableTicketObject() ? 1 : 0, 0, 0, 0, 0);
        Long sourceId = entity.getSourceId();
        int __id6 = sourceId != null ? __ID_sourceId : 0;
        Long objectId = entity.getObjectId();
        int __id7 = objectId != null ? __ID_objectId : 0;
        // A null Boolean is left unwritten rather than stored as false. It is unboxed only inside
        // the ternary, after its id has been checked as non-zero.
        Boolean canEditTempObjType = entity.isCanEditTempObjType();
        int __id4 = canEditTempObjType != null ? __ID_isCanEditTempObjType : 0;
        Boolean hasOnlineContractHistory = entity.getHasOnlineContractHistory();
        int __id5 = hasOnlineContractHistory != null ? __ID_hasOnlineContractHistory : 0;

        // typeId and isNewBuilding are primitives with fixed ids, so they are written on every
        // put. sourceId, objectId and the two Booleans are written only when non-null.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id6, __id6 != 0 ? sourceId : 0, __ID_typeId, entity.getTypeId(), __id7, __id7 != 0 ? objectId : 0, __id4, __id4 != 0 ? (canEditTempObjType ? 1 : 0) : 0, __id5, __id5 != 0 ? (hasOnlineContractHistory ? 1 : 0) : 0, __ID_isNewBuilding, entity.isNewBuilding() ? 1 : 0, 0, 0, 0, 0);
        Long regionalCommission = entity.getRegionalCommission();
        int __id10 = regionalCommission != null ? __ID_regionalCommission : 0;
        Long currencyId = entity.getCurrencyId();
        int __id11 = currencyId != null ? __ID_currencyId : 0;

        // officeId and the three primitive flags are always written. regionalCommission and
        // currencyId are written only when non-null, each guarded by its own id.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_officeId, entity.getOfficeId(), __id10, __id10 != 0 ? regionalCommission : 0, __id11, __id11 != 0 ? currencyId : 0, __ID_realtorSurveyStatusDone, entity.getRealtorSurveyStatusDone() ? 1 : 0, __ID_isFavorite, entity.isFavorite() ? 1 : 0, __ID_isCanFixClient, entity.isCanFixClient() ? 1 : 0, 0, 0, 0, 0);
        // Dates are stored as milliseconds from Date.getTime, so for example a dateCreated of 1000
        // ms past the epoch is written as the long 1000. A null date is not written.
        Long dealMember = entity.getDealMember();
        int __id9 = dealMember != null ? __ID_dealMember : 0;
        Date dateCreated = entity.getDateCreated();
        int __id2 = dateCreated != null ? __ID_dateCreated : 0;
        Date delayDate = entity.getDelayDate();
        int __id12 = delayDate != null ? __ID_delayDate : 0;
        Date cancelDate = entity.getCancelDate();
        int __id25 = cancelDate != null ? __ID_cancelDate : 0;

        // The closing call passes the entity's current id as key, together with PUT_FLAG_COMPLETE,
        // which commits everything gathered by the earlier calls as one object. It returns the id
        // under which the object was stored.
        long insertId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id9, __id9 != 0 ? dealMember : 0,
                __id2, __id2 != 0 ? dateCreated.getTime() : 0,
                __id12, __id12 != 0 ? delayDate.getTime() : 0,
                __id25, __id25 != 0 ? cancelDate.getTime() : 0);
        // Writing the returned id back makes a later put of the same object pass that id as the
        // key, instead of the value it carried before this call.
        entity.setId(insertId);
        return insertId;
    }

    /**
     * The store calls createCursor for each transaction that needs to access TicketDetailEntity,
     * passing that transaction and its native cursor handle.
     */
    static final class Factory implements CursorFactory<TicketDetailEntity> {
        @Override
        public Cursor<TicketDetailEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new TicketDetailEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
