/*
 * Describes the stored layout of RiesTicketEntity to ObjectBox: one typed Property per persisted
 * field, plus the entity class, database name, model id, cursor factory and id getter. Queries and
 * property conditions use the static Property constants, while the store reads the same data
 * through the EntityInfo methods at the bottom. Every Property is built against the single
 * __INSTANCE and then gathered into __ALL_PROPERTIES in ordinal order, so the static fields must
 * be initialized top to bottom. Structured values such as the client, phones or nested tickets are
 * stored as strings and turned into their Java types by the named converters.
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
import com.core.models.data.ticket.ries.interregional.InterregionalTicket;
import com.core.models.data.ticket.ries.security.SecurityTicket;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;
import java.util.List;

/**
 * ObjectBox generated entity for constant access to field definitions.
 * <p>
 * Can be used for typed (type-safe) queries and property conditions.
 */
public final class RiesTicketEntity_ implements EntityInfo<RiesTicketEntity> {

    /**
     * Returned by getEntityClass so the store can map rows back to RiesTicketEntity objects.
     */
    public static final Class<RiesTicketEntity> __ENTITY_CLASS = RiesTicketEntity.class;

    /**
     * A single cursor factory, handed out by getCursorFactory, serves every lookup of this
     * entity's info.
     */
    public static final CursorFactory<RiesTicketEntity> __CURSOR_FACTORY = new RiesTicketEntityCursor.Factory();

    /**
     * The getter holds no state, so one shared instance serves every id lookup.
     */
    static final RiesTicketEntityIdGetter __ID_GETTER = new RiesTicketEntityIdGetter();

    /**
     * Must stay above every Property below: Java runs static initializers in textual order, so a
     * Property declared before this line would receive a null entity info.
     */
    public static final RiesTicketEntity_ __INSTANCE = new RiesTicketEntity_();

    /** Property used as ID for ObjectBox internals. Can be of any Java integer type and also needs to match the type returned in IdGetter. */
    public static final Property<RiesTicketEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Each Property takes the entity info, an ordinal (its index in __ALL_PROPERTIES, here 1), a
     * model property id (here 2), the Java type and the field name. The ordinal follows
     * declaration order but the property id does not, so the two must not be confused.
     */
    public static final Property<RiesTicketEntity> dateCreated = new Property<>(__INSTANCE, 1, 2, Date.class, "dateCreated");

    public static final Property<RiesTicketEntity> status = new Property<>(__INSTANCE, 2, 3, String.class, "status");

    /**
     * An example of the ordinal and id diverging: ordinal 3 but property id 44. The boxed Boolean
     * type lets the stored value be null, unlike the primitive boolean used for isInterregional.
     */
    public static final Property<RiesTicketEntity> isSuccessfullyClosed = new Property<>(__INSTANCE, 3, 44, Boolean.class, "isSuccessfullyClosed");

    public static final Property<RiesTicketEntity> closeDate = new Property<>(__INSTANCE, 4, 41, Date.class, "closeDate");

    public static final Property<RiesTicketEntity> objectId = new Property<>(__INSTANCE, 5, 4, Long.class, "objectId");

    public static final Property<RiesTicketEntity> objectCityId = new Property<>(__INSTANCE, 6, 45, Long.class, "objectCityId");

    public static final Property<RiesTicketEntity> streetId = new Property<>(__INSTANCE, 7, 5, Long.class, "streetId");

    public static final Property<RiesTicketEntity> streetName = new Property<>(__INSTANCE, 8, 6, String.class, "streetName");

    public static final Property<RiesTicketEntity> districtId = new Property<>(__INSTANCE, 9, 46, Long.class, "districtId");

    public static final Property<RiesTicketEntity> districtName = new Property<>(__INSTANCE, 10, 47, String.class, "districtName");

    public static final Property<RiesTicketEntity> houseNum = new Property<>(__INSTANCE, 11, 7, String.class, "houseNum");

    public static final Property<RiesTicketEntity> houseChar = new Property<>(__INSTANCE, 12, 8, String.class, "houseChar");

    public static final Property<RiesTicketEntity> houseCorpus = new Property<>(__INSTANCE, 13, 9, String.class, "houseCorpus");

    public static final Property<RiesTicketEntity> houseBuilding = new Property<>(__INSTANCE, 14, 10, String.class, "houseBuilding");

    public static final Property<RiesTicketEntity> porch = new Property<>(__INSTANCE, 15, 49, String.class, "porch");

    /**
     * The primitive long means this column always holds a value; a missing type reads as 0 rather
     * than null.
     */
    public static final Property<RiesTicketEntity> typeId = new Property<>(__INSTANCE, 16, 11, long.class, "typeId");

    /**
     * Primitive boolean, defaulting to false, whereas most other flags in this class are boxed and
     * nullable.
     */
    public static final Property<RiesTicketEntity> isInterregional = new Property<>(__INSTANCE, 17, 50, boolean.class, "isInterregional");

    public static final Property<RiesTicketEntity> typeName = new Property<>(__INSTANCE, 18, 12, String.class, "typeName");

    /**
     * Converter-backed property: the column type is String, ClientConverter maps between that
     * string and a Client, and the last argument names the type seen on the entity. Query
     * conditions on this property compare against the stored string, not against Client fields.
     */
    public static final Property<RiesTicketEntity> client = new Property<>(__INSTANCE, 19, 85, String.class, "client", false, "client", ClientConverter.class, Client.class);

    /**
     * The entity-side type is the raw List, so the element type is known only to
     * ListTicketPhoneConverter; the other List-typed properties below follow the same pattern.
     */
    public static final Property<RiesTicketEntity> phones = new Property<>(__INSTANCE, 20, 17, String.class, "phones", false, "phones", ListTicketPhoneConverter.class, List.class);

    public static final Property<RiesTicketEntity> objectStatus = new Property<>(__INSTANCE, 21, 18, String.class, "objectStatus");

    public static final Property<RiesTicketEntity> childTickets = new Property<>(__INSTANCE, 22, 19, String.class, "childTickets", false, "childTickets", ListChildTicketsConverter.class, List.class);

    public static final Property<RiesTicketEntity> notes = new Property<>(__INSTANCE, 23, 20, String.class, "notes", false, "notes", ListTicketNoteConverter.class, List.class);

    public static final Property<RiesTicketEntity> childBuyList = new Property<>(__INSTANCE, 24, 21, String.class, "childBuyList", false, "childBuyList", TicketChildBuyConverter.class, List.class);

    public static final Property<RiesTicketEntity> childSellList = new Property<>(__INSTANCE, 25, 22, String.class, "childSellList", false, "childSellList", TicketChildSellConverter.class, List.class);

    /**
     * Parent link kept as a plain nullable Long id rather than an ObjectBox relation, so nothing
     * here ties it to an existing ticket.
     */
    public static final Property<RiesTicketEntity> parentId = new Property<>(__INSTANCE, 26, 25, Long.class, "parentId");

    public static final Property<RiesTicketEntity> parentTypeId = new Property<>(__INSTANCE, 27, 37, Long.class, "parentTypeId");

    public static final Property<RiesTicketEntity> contracts = new Property<>(__INSTANCE, 28, 30, String.class, "contracts", false, "contracts", ListContractsConverter.class, List.class);

    public static final Property<RiesTicketEntity> cityId = new Property<>(__INSTANCE, 29, 27, Long.class, "cityId");

    public static final Property<RiesTicketEntity> staffId = new Property<>(__INSTANCE, 30, 28, Long.class, "staffId");

    public static final Property<RiesTicketEntity> programs = new Property<>(__INSTANCE, 31, 29, String.class, "programs", false, "programs", TicketProgramsConverter.class, List.class);

    public static final Property<RiesTicketEntity> isDelay = new Property<>(__INSTANCE, 32, 31, Boolean.class, "isDelay");

    public static final Property<RiesTicketEntity> delayDate = new Property<>(__INSTANCE, 33, 32, Date.class, "delayDate");

    public static final Property<RiesTicketEntity> insurancePrograms = new Property<>(__INSTANCE, 34, 34, String.class, "insurancePrograms", false, "insurancePrograms", TicketInsuranceProgramsConverter.class, List.class);

    /**
     * Each nested ticket (evaluation, audit, security, interregional) is stored as one string
     * column through its own converter, so its inner fields cannot be used in query conditions.
     */
    public static final Property<RiesTicketEntity> evaluationTicket = new Property<>(__INSTANCE, 35, 48, String.class, "evaluationTicket", false, "evaluationTicket", EvaluationTicketConverter.class, EvaluationTicket.class);

    public static final Property<RiesTicketEntity> auditTicket = new Property<>(__INSTANCE, 36, 35, String.class, "auditTicket", false, "auditTicket", AuditTicketConverter.class, AuditTicket.class);

    public static final Property<RiesTicketEntity> security = new Property<>(__INSTANCE, 37, 36, String.class, "security", false, "security", SecurityTicketConverter.class, SecurityTicket.class);

    /**
     * Ordinal and property id happen to match here (38 and 38), but that is not a rule; the
     * neighbouring properties show them diverging.
     */
    public static final Property<RiesTicketEntity> compilationIds = new Property<>(__INSTANCE, 38, 38, String.class, "compilationIds", false, "compilationIds", LongListConverter.class, List.class);

    /**
     * BuyerShowsCount and SellerShowsCount are used without an import, so they resolve from this
     * same package.
     */
    public static final Property<RiesTicketEntity> buyerShowsCount = new Property<>(__INSTANCE, 39, 39, String.class, "buyerShowsCount", false, "buyerShowsCount", BuyerShowsCountConverter.class, BuyerShowsCount.class);

    public static final Property<RiesTicketEntity> sellerShowsCount = new Property<>(__INSTANCE, 40, 40, String.class, "sellerShowsCount", false, "sellerShowsCount", SellerShowsCountConverter.class, SellerShowsCount.class);

    public static final Property<RiesTicketEntity> interregionalTicket = new Property<>(__INSTANCE, 41, 51, String.class, "interregionalTicket", false, "interregionalTicket", InterregionalTicketConverter.class, InterregionalTicket.class);

    /**
     * Boxed Boolean, so three states are stored: true, false and null, and a null value is
     * distinct from false.
     */
    public static final Property<RiesTicketEntity> isInterregionalAppealCity = new Property<>(__INSTANCE, 42, 52, Boolean.class, "isInterregionalAppealCity");

    public static final Property<RiesTicketEntity> buyTicketId = new Property<>(__INSTANCE, 43, 53, Long.class, "buyTicketId");

    public static final Property<RiesTicketEntity> sellTicketId = new Property<>(__INSTANCE, 44, 54, Long.class, "sellTicketId");

    public static final Property<RiesTicketEntity> pikIntegration = new Property<>(__INSTANCE, 45, 55, Boolean.class, "pikIntegration");

    public static final Property<RiesTicketEntity> isVisitAvailable = new Property<>(__INSTANCE, 46, 58, Boolean.class, "isVisitAvailable");

    public static final Property<RiesTicketEntity> isVisited = new Property<>(__INSTANCE, 47, 59, Boolean.class, "isVisited");

    public static final Property<RiesTicketEntity> visitDate = new Property<>(__INSTANCE, 48, 60, Date.class, "visitDate");

    /**
     * Ordinal 49 but property id 89, one of the highest ids here; ids do not increase with
     * declaration order.
     */
    public static final Property<RiesTicketEntity> ticketName = new Property<>(__INSTANCE, 49, 89, String.class, "ticketName");

    public static final Property<RiesTicketEntity> isSourceCompany = new Property<>(__INSTANCE, 50, 86, Boolean.class, "isSourceCompany");

    public static final Property<RiesTicketEntity> isSelectionsExist = new Property<>(__INSTANCE, 51, 87, Boolean.class, "isSelectionsExist");

    public static final Property<RiesTicketEntity> isShowsExist = new Property<>(__INSTANCE, 52, 88, Boolean.class, "isShowsExist");

    public static final Property<RiesTicketEntity> hasRisk = new Property<>(__INSTANCE, 53, 90, Boolean.class, "hasRisk");

    /**
     * Last property, ordinal 54, giving 55 properties in all, starting with id at ordinal 0.
     */
    public static final Property<RiesTicketEntity> isHotClient = new Property<>(__INSTANCE, 54, 91, Boolean.class, "isHotClient");

    /**
     * The unchecked cast is needed because Java cannot create a generic array directly. Entries
     * must stay in ordinal order, so a new property takes the next ordinal and goes at the end.
     * The array must also stay below every Property field, or it would be filled with nulls.
     */
    @SuppressWarnings("unchecked")
    public static final Property<RiesTicketEntity>[] __ALL_PROPERTIES = new Property[] {
        id,
        dateCreated,
        status,
        isSuccessfullyClosed,
        closeDate,
        objectId,
        objectCityId,
        streetId,
        streetName,
        districtId,
        districtName,
        houseNum,
        houseChar,
        houseCorpus,
        houseBuilding,
        porch,
        typeId,
        isInterregional,
        typeName,
        client,
        phones,
        objectStatus,
        childTickets,
        notes,
        childBuyList,
        childSellList,
        parentId,
        parentTypeId,
        contracts,
        cityId,
        staffId,
        programs,
        isDelay,
        delayDate,
        insurancePrograms,
        evaluationTicket,
        auditTicket,
        security,
        compilationIds,
        buyerShowsCount,
        sellerShowsCount,
        interregionalTicket,
        isInterregionalAppealCity,
        buyTicketId,
        sellTicketId,
        pikIntegration,
        isVisitAvailable,
        isVisited,
        visitDate,
        ticketName,
        isSourceCompany,
        isSelectionsExist,
        isShowsExist,
        hasRisk,
        isHotClient
    };

    /**
     * Aliases id, so getIdProperty and the first element of __ALL_PROPERTIES are the same object.
     */
    public static final Property<RiesTicketEntity> __ID_PROPERTY = id;

    @Override
    public Class<RiesTicketEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        // Same string as getEntityName; the database name and the entity name are reported
        // separately even though they match here.
        return "RiesTicketEntity";
    }

    @Override
    public Property<RiesTicketEntity>[] getAllProperties() {
        // Returns the shared static array itself rather than a copy.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<RiesTicketEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<RiesTicketEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<RiesTicketEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Fixed id of this entity type within the store's model; it is a literal, not derived from
        // the class.
        return 30;
    }

    @Override
    public String getEntityName() {
        return "RiesTicketEntity";
    }

    /**
     * Reads the id through the entity's own getter, so a null object throws NullPointerException.
     */
    static final class RiesTicketEntityIdGetter implements IdGetter<RiesTicketEntity> {
        @Override
        public long getId(RiesTicketEntity object) {
            return object.getId();
        }
    }
}
