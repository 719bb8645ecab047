/*
 * Writes RiesTicketEntity objects into an ObjectBox store. `put` reads every property off the
 * entity and turns nested objects and lists into database values, using one converter instance per
 * property. It then sends the values to the native cursor in a fixed series of collect calls. The
 * series opens with PUT_FLAG_FIRST and closes with PUT_FLAG_COMPLETE, and only that closing call
 * returns the stored id, which is written back into the entity. Property ids are copied once from
 * the RiesTicketEntity_ metadata into static fields, and an id of 0 tells the native side to skip
 * a slot, which is how null values are left out.
 */
package com.core.models.data.ticket.ries;

import com.core.models.converters.AuditTicketConverter;
import com.core.models.converters.BuyerShowsCountConverter;
import com.core.models.converters.ClientConverter;
import com.core.models.converters.EvaluationTicketConverter;
import com.core.models.converters.InterregionalTicketConverter;
import com.core.models.converters.ListChildTicketsConverter;
import com.core.models.converters.ListContractsConverter;
import com.core.models.converters.ListTicketNoteConverter;
import com.core.models.converters.ListTicketPhoneConverter;
import com.core.models.converters.LongListConverter;
import com.core.models.converters.SecurityTicketConverter;
import com.core.models.converters.SellerShowsCountConverter;
import com.core.models.converters.TicketChildBuyConverter;
import com.core.models.converters.TicketChildSellConverter;
import com.core.models.converters.TicketInsuranceProgramsConverter;
import com.core.models.converters.TicketProgramsConverter;
import com.core.models.data.ticket.ries.audit.AuditTicket;
import com.core.models.data.ticket.ries.client.Client;
import com.core.models.data.ticket.ries.evaluation.EvaluationTicket;
import com.core.models.data.ticket.ries.insurance.InsuranceProgram;
import com.core.models.data.ticket.ries.interregional.InterregionalTicket;
import com.core.models.data.ticket.ries.security.SecurityTicket;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;
import java.util.List;

/**
 * Cursor for entity "RiesTicketEntity".
 */
public final class RiesTicketEntityCursor extends Cursor<RiesTicketEntity> {
    
    /**
     * Builds a cursor for a given transaction and native cursor handle, so the store can get a
     * cursor bound to that transaction whenever it must read or write this entity type.
     */
    static final class Factory implements CursorFactory<RiesTicketEntity> {
        @Override
        public Cursor<RiesTicketEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new RiesTicketEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
    
    /** Reads the id of a {@link RiesTicketEntity}. */
    private static final RiesTicketEntity_.RiesTicketEntityIdGetter ID_GETTER = RiesTicketEntity_.__ID_GETTER;
    
    /**
     * Numeric property ids, copied once from the RiesTicketEntity_ metadata; `put` passes one next
     * to each value so the native side knows which property that value fills.
     */
    private final static int __ID_dateCreated = RiesTicketEntity_.dateCreated.id;
    private final static int __ID_status = RiesTicketEntity_.status.id;
    private final static int __ID_isSuccessfullyClosed = RiesTicketEntity_.isSuccessfullyClosed.id;
    private final static int __ID_closeDate = RiesTicketEntity_.closeDate.id;
    private final static int __ID_objectId = RiesTicketEntity_.objectId.id;
    private final static int __ID_objectCityId = RiesTicketEntity_.objectCityId.id;
    private final static int __ID_streetId = RiesTicketEntity_.streetId.id;
    private final static int __ID_streetName = RiesTicketEntity_.streetName.id;
    private final static int __ID_districtId = RiesTicketEntity_.districtId.id;
    private final static int __ID_districtName = RiesTicketEntity_.districtName.id;
    private final static int __ID_houseNum = RiesTicketEntity_.houseNum.id;
    private final static int __ID_houseChar = RiesTicketEntity_.houseChar.id;
    private final static int __ID_houseCorpus = RiesTicketEntity_.houseCorpus.id;
    private final static int __ID_houseBuilding = RiesTicketEntity_.houseBuilding.id;
    private final static int __ID_porch = RiesTicketEntity_.porch.id;
    private final static int __ID_typeId = RiesTicketEntity_.typeId.id;
    private final static int __ID_isInterregional = RiesTicketEntity_.isInterregional.id;
    private final static int __ID_typeName = RiesTicketEntity_.typeName.id;
    private final static int __ID_client = RiesTicketEntity_.client.id;
    private final static int __ID_phones = RiesTicketEntity_.phones.id;
    private final static int __ID_objectStatus = RiesTicketEntity_.objectStatus.id;
    private final static int __ID_childTickets = RiesTicketEntity_.childTickets.id;
    private final static int __ID_notes = RiesTicketEntity_.notes.id;
    private final static int __ID_childBuyList = RiesTicketEntity_.childBuyList.id;
    private final static int __ID_childSellList = RiesTicketEntity_.childSellList.id;
    private final static int __ID_parentId = RiesTicketEntity_.parentId.id;
    private final static int __ID_parentTypeId = RiesTicketEntity_.parentTypeId.id;
    private final static int __ID_contracts = RiesTicketEntity_.contracts.id;
    private final static int __ID_cityId = RiesTicketEntity_.cityId.id;
    private final static int __ID_staffId = RiesTicketEntity_.staffId.id;
    private final static int __ID_programs = RiesTicketEntity_.programs.id;
    private final static int __ID_isDelay = RiesTicketEntity_.isDelay.id;
    private final static int __ID_delayDate = RiesTicketEntity_.delayDate.id;
    private final static int __ID_insurancePrograms = RiesTicketEntity_.insurancePrograms.id;
    private final static int __ID_evaluationTicket = RiesTicketEntity_.evaluationTicket.id;
    private final static int __ID_auditTicket = RiesTicketEntity_.auditTicket.id;
    private final static int __ID_security = RiesTicketEntity_.security.id;
    private final static int __ID_compilationIds = RiesTicketEntity_.compilationIds.id;
    private final static int __ID_buyerShowsCount = RiesTicketEntity_.buyerShowsCount.id;
    private final static int __ID_sellerShowsCount = RiesTicketEntity_.sellerShowsCount.id;
    private final static int __ID_interregionalTicket = RiesTicketEntity_.interregionalTicket.id;
    private final static int __ID_isInterregionalAppealCity = RiesTicketEntity_.isInterregionalAppealCity.id;
    private final static int __ID_buyTicketId = RiesTicketEntity_.buyTicketId.id;
    private final static int __ID_sellTicketId = RiesTicketEntity_.sellTicketId.id;
    private final static int __ID_pikIntegration = RiesTicketEntity_.pikIntegration.id;
    private final static int __ID_isVisitAvailable = RiesTicketEntity_.isVisitAvailable.id;
    private final static int __ID_isVisited = RiesTicketEntity_.isVisited.id;
    private final static int __ID_visitDate = RiesTicketEntity_.visitDate.id;
    private final static int __ID_ticketName = RiesTicketEntity_.ticketName.id;
    private final static int __ID_isSourceCompany = RiesTicketEntity_.isSourceCompany.id;
    private final static int __ID_isSelectionsExist = RiesTicketEntity_.isSelectionsExist.id;
    private final static int __ID_isShowsExist = RiesTicketEntity_.isShowsExist.id;
    private final static int __ID_hasRisk = RiesTicketEntity_.hasRisk.id;
    private final static int __ID_isHotClient = RiesTicketEntity_.isHotClient.id;
    
    /**
     * One converter per complex property, each turning a nested object or list into the value
     * stored in that property's slot. They belong to this cursor and are called only from `put`,
     * and only when the property is non-null.
     */
    private final ClientConverter clientConverter = new ClientConverter();
    private final ListTicketPhoneConverter phonesConverter = new ListTicketPhoneConverter();
    private final ListChildTicketsConverter childTicketsConverter = new ListChildTicketsConverter();
    private final ListTicketNoteConverter notesConverter = new ListTicketNoteConverter();
    private final TicketChildBuyConverter childBuyListConverter = new TicketChildBuyConverter();
    private final TicketChildSellConverter childSellListConverter = new TicketChildSellConverter();
    private final ListContractsConverter contractsConverter = new ListContractsConverter();
    private final TicketProgramsConverter programsConverter = new TicketProgramsConverter();
    private final TicketInsuranceProgramsConverter insuranceProgramsConverter = new TicketInsuranceProgramsConverter();
    private final EvaluationTicketConverter evaluationTicketConverter = new EvaluationTicketConverter();
    private final AuditTicketConverter auditTicketConverter = new AuditTicketConverter();
    private final SecurityTicketConverter securityConverter = new SecurityTicketConverter();
    private final LongListConverter compilationIdsConverter = new LongListConverter();
    private final BuyerShowsCountConverter buyerShowsCountConverter = new BuyerShowsCountConverter();
    private final SellerShowsCountConverter sellerShowsCountConverter = new SellerShowsCountConverter();
    private final InterregionalTicketConverter interregionalTicketConverter = new InterregionalTicketConverter();
    
    /**
     * Hands the entity metadata to the base Cursor so reads and writes resolve against
     * RiesTicketEntity's property layout; the transaction and handle come from the Factory.
     */
    public RiesTicketEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RiesTicketEntity_.__INSTANCE, boxStore);
    }
    
    /**
     * Returns the entity's current id through the metadata getter; in ObjectBox an id of 0 marks
     * an entity that has not been stored yet.
     */
    @Override
    public long getId(RiesTicketEntity entity) {
        return ID_GETTER.getId(entity);
    }
    
    /**
     * @see Cursor#put(Object)
     */
    @Override
    public long put(RiesTicketEntity entity) {
        // Each nullable property is read first, and its id is kept only when the value is
        // non-null, otherwise 0 is used. An id of 0 makes the collect call skip that slot, so a
        // null status is left out of the stored object rather than written as an empty value.
        String status = entity.getStatus();
        int __id5 = status != null ? __ID_status : 0;
        String streetName = entity.getStreetName();
        int __id11 = streetName != null ? __ID_streetName : 0;
        String districtName = entity.getDistrictName();
        int __id13 = districtName != null ? __ID_districtName : 0;
        String houseNum = entity.getHouseNum();
        int __id14 = houseNum != null ? __ID_houseNum : 0;
        String houseChar = entity.getHouseChar();
        int __id15 = houseChar != null ? __ID_houseChar : 0;
        String houseCorpus = entity.getHouseCorpus();
        int __id16 = houseCorpus != null ? __ID_houseCorpus : 0;
        String houseBuilding = entity.getHouseBuilding();
        int __id17 = houseBuilding != null ? __ID_houseBuilding : 0;
        String porch = entity.getPorch();
        int __id18 = porch != null ? __ID_porch : 0;
        String typeName = entity.getTypeName();
        int __id20 = typeName != null ? __ID_typeName : 0;
        Client client = entity.getClient();
        int __id21 = client != null ? __ID_client : 0;
        List<TicketClientPhone> phones = entity.getPhones();
        int __id22 = phones != null ? __ID_phones : 0;
        String objectStatus = entity.getObjectStatus();
        int __id23 = objectStatus != null ? __ID_objectStatus : 0;
        List<ChildTicket> childTickets = entity.getChildTickets();
        int __id24 = childTickets != null ? __ID_childTickets : 0;
        List<TicketNote> notes = entity.getNotes();
        int __id25 = notes != null ? __ID_notes : 0;
        List<TicketChildBuy> childBuyList = entity.getChildBuyList();
        int __id26 = childBuyList != null ? __ID_childBuyList : 0;
        List<TicketChildSell> childSellList = entity.getChildSellList();
        int __id27 = childSellList != null ? __ID_childSellList : 0;
        List<Contract> contracts = entity.getContracts();
        int __id29 = contracts != null ? __ID_contracts : 0;
        List<TicketProgram> programs = entity.getPrograms();
        int __id31 = programs != null ? __ID_programs : 0;
        List<InsuranceProgram> insurancePrograms = entity.getInsurancePrograms();
        int __id33 = insurancePrograms != null ? __ID_insurancePrograms : 0;
        EvaluationTicket evaluationTicket = entity.getEvaluationTicket();
        int __id34 = evaluationTicket != null ? __ID_evaluationTicket : 0;
        AuditTicket auditTicket = entity.getAuditTicket();
        int __id35 = auditTicket != null ? __ID_auditTicket : 0;
        SecurityTicket security = entity.getSecurity();
        int __id36 = security != null ? __ID_security : 0;
        List<Long> compilationIds = entity.getCompilationIds();
        int __id37 = compilationIds != null ? __ID_compilationIds : 0;
        BuyerShowsCount buyerShowsCount = entity.getBuyerShowsCount();
        int __id38 = buyerShowsCount != null ? __ID_buyerShowsCount : 0;
        SellerShowsCount sellerShowsCount = entity.getSellerShowsCount();
        int __id39 = sellerShowsCount != null ? __ID_sellerShowsCount : 0;
        InterregionalTicket interregionalTicket = entity.getInterregionalTicket();
        int __id40 = interregionalTicket != null ? __ID_interregionalTicket : 0;
        String ticketName = entity.getTicketName();
        int __id49 = ticketName != null ? __ID_ticketName : 0;
        
        // Boxed numbers and flags follow the same rule. For example, a null isSuccessfullyClosed
        // gives __id6 = 0, so the later ternary passes 0 without unboxing the Boolean and no
        // NullPointerException can occur.
        Long objectId = entity.getObjectId();
        int __id2 = objectId != null ? __ID_objectId : 0;
        Long objectCityId = entity.getObjectCityId();
        int __id3 = objectCityId != null ? __ID_objectCityId : 0;
        Long streetId = entity.getStreetId();
        int __id4 = streetId != null ? __ID_streetId : 0;
        Boolean isSuccessfullyClosed = entity.isSuccessfullyClosed();
        int __id6 = isSuccessfullyClosed != null ? __ID_isSuccessfullyClosed : 0;
        Boolean isDelay = entity.isDelay();
        int __id32 = isDelay != null ? __ID_isDelay : 0;
        
        // PUT_FLAG_FIRST starts a new object in the native buffer, and the calls after it use
        // flags 0 to add values to that same object until the closing call. Each collect400000
        // call carries up to four string slots, here status, streetName, districtName and
        // houseNum.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id5, status, __id11, streetName, __id13, districtName, __id14, houseNum);
        collect400000(cursor, 0, 0, __id15, houseChar, __id16, houseCorpus, __id17, houseBuilding, __id18, porch);
        
        // Converters run only when the matching id is non-zero, so they never receive null. The
        // converted value then fills a string slot, here for client and phones, next to plain
        // strings such as typeName.
        collect400000(cursor, 0, 0, __id20, typeName, __id21, __id21 != 0 ? clientConverter.convertToDatabaseValue(client) : null,
                __id22, __id22 != 0 ? phonesConverter.convertToDatabaseValue(phones) : null, __id23, objectStatus);
        collect400000(cursor, 0, 0, __id24, __id24 != 0 ? childTicketsConverter.convertToDatabaseValue(childTickets) : null, __id25,
                __id25 != 0 ? notesConverter.convertToDatabaseValue(notes) : null, __id26, __id26 != 0 ? childBuyListConverter.convertToDatabaseValue(childBuyList) : null, __id27,
                __id27 != 0 ? childSellListConverter.convertToDatabaseValue(childSellList) : null);
        collect400000(cursor, 0, 0, __id29, __id29 != 0 ? contractsConverter.convertToDatabaseValue(contracts) : null, __id31,
                __id31 != 0 ? programsConverter.convertToDatabaseValue(programs) : null, __id33, __id33 != 0 ? insuranceProgramsConverter.convertToDatabaseValue(insurancePrograms) : null, __id34,
                __id34 != 0 ? evaluationTicketConverter.convertToDatabaseValue(evaluationTicket) : null);
        collect400000(cursor, 0, 0, __id35, __id35 != 0 ? auditTicketConverter.convertToDatabaseValue(auditTicket) : null, __id36,
                __id36 != 0 ? securityConverter.convertToDatabaseValue(security) : null, __id37, __id37 != 0 ? compilationIdsConverter.convertToDatabaseValue(compilationIds) : null,
                __id38, __id38 != 0 ? buyerShowsCountConverter.convertToDatabaseValue(buyerShowsCount) : null);
        // collect313311 takes, in this order, three string slots, one byte-array slot, three
        // longs, three ints, one float and one double. Here the byte-array, float and double slots
        // are unused with id 0. Booleans go into int slots as 1 or 0. isInterregional is a
        // primitive, so its id is always sent and the value is never skipped.
        collect313311(cursor, 0, 0, __id39, __id39 != 0 ? sellerShowsCountConverter.convertToDatabaseValue(sellerShowsCount) : null, __id40,
                __id40 != 0 ? interregionalTicketConverter.convertToDatabaseValue(interregionalTicket) : null, __id49, ticketName, 0, null,
                __id2, __id2 != 0 ? objectId : 0, __id3, __id3 != 0 ? objectCityId : 0, __id4, __id4 != 0 ? streetId : 0, __id6, __id6 != 0 ? (isSuccessfullyClosed ?
                1 : 0) : 0, __ID_isInterregional, entity.isInterregional() ? 1 : 0, __id32, __id32 != 0 ? (isDelay ? 1 : 0) : 0, 0, 0, 0, 0);
        
        // The remaining properties are read just before the call that uses them, grouped so each
        // group fits the long and int slots of a single collect313311 call.
        Long districtId = entity.getDistrictId();
        int __id12 = districtId != null ? __ID_districtId : 0;
        Long parentId = entity.getParentId();
        int __id28 = parentId != null ? __ID_parentId : 0;
        Boolean isInterregionalAppealCity = entity.isInterregionalAppealCity();
        int __id41 = isInterregionalAppealCity != null ? __ID_isInterregionalAppealCity : 0;
        Boolean pikIntegration = entity.getPikIntegration();
        int __id45 = pikIntegration != null ? __ID_pikIntegration : 0;
        Boolean isVisitAvailable = entity.isVisitAvailable();
        int __id46 = isVisitAvailable != null ? __ID_isVisitAvailable : 0;
        
        // All string and byte-array slots are empty here. The call carries districtId, typeId and
        // parentId as longs and three flags as ints; typeId is primitive and always written.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id12, __id12 != 0 ? districtId : 0, __ID_typeId, entity.getTypeId(), __id28, __id28 != 0 ? parentId : 0, __id41,
                __id41 != 0 ? (isInterregionalAppealCity ? 1 : 0) : 0, __id45, __id45 != 0 ? (pikIntegration ? 1 : 0) : 0, __id46, __id46 != 0 ? (isVisitAvailable ? 1 : 0) : 0, 0, 0, 0, 0);
        
        Long parentTypeId = entity.getParentTypeId();
        int __id30 = parentTypeId != null ? __ID_parentTypeId : 0;
        Long cityId = entity.getCityId();
        int __id52 = cityId != null ? __ID_cityId : 0;
        Long staffId = entity.getStaffId();
        int __id53 = staffId != null ? __ID_staffId : 0;
        Boolean isVisited = entity.isVisited();
        int __id47 = isVisited != null ? __ID_isVisited : 0;
        Boolean isSourceCompany = entity.isSourceCompany();
        int __id48 = isSourceCompany != null ? __ID_isSourceCompany : 0;
        Boolean isSelectionsExist = entity.isSelectionsExist();
        int __id50 = isSelectionsExist != null ? __ID_isSelectionsExist : 0;
        
        // Same shape as the call before: parentTypeId, cityId and staffId fill the long slots, and
        // isVisited, isSourceCompany and isSelectionsExist fill the int slots as 1 or 0.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id30, __id30 != 0 ? parentTypeId : 0, __id52, __id52 != 0 ? cityId : 0, __id53, __id53 != 0 ? staffId : 0,
                __id47, __id47 != 0 ? (isVisited ? 1 : 0) : 0, __id48, __id48 != 0 ? (isSourceCompany ? 1 : 0) : 0, __id50, __id50 != 0 ? (isSelectionsExist ? 1 : 0) : 0, 0, 0, 0, 0);
        
        Long buyTicketId = entity.getBuyTicketId();
        int __id42 = buyTicketId != null ? __ID_buyTicketId : 0;
        Long sellTicketId = entity.getSellTicketId();
        int __id43 = sellTicketId != null ? __ID_sellTicketId : 0;
        Date dateCreated = entity.getDateCreated();
        int __id1 = dateCreated != null ? __ID_dateCreated : 0;
        Boolean isShowsExist = entity.isShowsExist();
        int __id51 = isShowsExist != null ? __ID_isShowsExist : 0;
        Boolean hasRisk = entity.getHasRisk();
        int __id54 = hasRisk != null ? __ID_hasRisk : 0;
        Boolean isHotClient = entity.isHotClient();
        int __id55 = isHotClient != null ? __ID_isHotClient : 0;
        
        // Dates are stored as epoch milliseconds taken from getTime(). For example, a dateCreated
        // 1000 ms past the epoch is written as the long 1000, while a null dateCreated gives __id1
        // = 0 and is skipped.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id42, __id42 != 0 ? buyTicketId : 0, __id43, __id43 != 0 ? sellTicketId : 0, __id1, __id1 != 0 ? dateCreated.getTime()
                : 0, __id51, __id51 != 0 ? (isShowsExist ? 1 : 0) : 0, __id54, __id54 != 0 ? (hasRisk ? 1 : 0) : 0, __id55, __id55 != 0 ? (isHotClient ? 1 : 0) : 0, 0, 0, 0, 0);
        
        Date closeDate = entity.getCloseDate();
        int __id8 = closeDate != null ? __ID_closeDate : 0;
        Date delayDate = entity.getDelayDate();
        // delayDate's id is kept in __id34x because __id34 already holds the evaluationTicket id
        // in this method.
        int __id34x = delayDate != null ? __ID_delayDate : 0;
        Date visitDate = entity.getVisitDate();
        int __id56 = visitDate != null ? __ID_visitDate : 0;
        
        // The closing call passes the entity's current id as the key, and PUT_FLAG_COMPLETE makes
        // it write the buffered object. collect004000 takes up to four long slots, three of them
        // used for the remaining dates. It returns the id the object was stored under, so an
        // entity with id 0 receives a newly assigned id.
        long insertId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE, __id8, __id8 != 0 ? closeDate.getTime() : 0, __id34x,
                __id34x != 0 ? delayDate.getTime() : 0, __id56, __id56 != 0 ? visitDate.getTime() : 0, 0, 0);
        // Writing the id back keeps the entity in step with the store, so a later put of the same
        // entity updates the stored object instead of adding another one.
        entity.setId(insertId);
        return insertId;
    }
}
