/*
 * Describes how TicketDetailEntity is laid out for the ObjectBox store. It holds one static
 * Property per stored field, which queries use to name fields. It also holds the array of all of
 * them, the id property, the entity class, a cursor factory and an id getter, and the EntityInfo
 * methods hand each of these back. Every member is a static constant built when the class loads,
 * and one shared __INSTANCE ties each Property to this entity. Fields of custom Java types are
 * declared as String properties with a converter class, so the store keeps text and the converter
 * maps it to and from the Java type.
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
import com.veltario.models.data.ticket.regionalRelation.RegionalRelation;
import com.veltario.models.data.ticket.rewardtask.RewardTask;

import io.objectbox.EntityInfo;

import java.util.Date;
import java.util.List;

public final class TicketDetailEntity_ implements EntityInfo<TicketDetailEntity> {

    /**
     * Must stay above the Property fields, because static fields initialise in textual order and
     * each Property takes __INSTANCE as its owner; declared any lower, the properties would
     * receive null.
     */
    public static final TicketDetailEntity_ __INSTANCE = new TicketDetailEntity_();

    // Properties for referencing properties in queries.
    public static final io.objectbox.Property<TicketDetailEntity> id
            = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * The numbers after the owner are the ordinal, which is the position in __ALL_PROPERTIES, and
     * then the property id. The two are independent: clientId sits at ordinal 1 but has id 46.
     * Across this class the ids are unique but skip values such as 3 and 10. Long rather than long
     * lets this field hold null.
     */
    public static final io.objectbox.Property<TicketDetailEntity> clientId
            = new io.objectbox.Property<>(__INSTANCE, 1, 46, Long.class, "clientId");
    public static final io.objectbox.Property<TicketDetailEntity> clientFio
            = new io.objectbox.Property<>(__INSTANCE, 2, 2, String.class, "clientFio");
    /**
     * The longer form adds isId false, the database name, the converter class and the type the
     * entity really holds. clientPhones is a List on the entity, kept as the String that
     * PhonesParamsListConverter produces.
     */
    public static final io.objectbox.Property<TicketDetailEntity> clientPhones
            = new io.objectbox.Property<>(__INSTANCE, 3, 43, String.class, "clientPhones", false, "clientPhones", PhonesParamsListConverter.class, List.class);
    /**
     * Despite the singular name, this holds a List, stored as a String through
     * ContactParamsListConverter.
     */
    public static final io.objectbox.Property<TicketDetailEntity> clientEmail
            = new io.objectbox.Property<>(__INSTANCE, 4, 4, String.class, "clientEmail", false, "clientEmail", ContactParamsListConverter.class, List.class);
    public static final io.objectbox.Property<TicketDetailEntity> viberLink
            = new io.objectbox.Property<>(__INSTANCE, 5, 37, String.class, "viberLink");
    public static final io.objectbox.Property<TicketDetailEntity> whatsAppLink
            = new io.objectbox.Property<>(__INSTANCE, 6, 38, String.class, "whatsAppLink");
    public static final io.objectbox.Property<TicketDetailEntity> telegramLink
            = new io.objectbox.Property<>(__INSTANCE, 7, 39, String.class, "telegramLink");
    public static final io.objectbox.Property<TicketDetailEntity> clientLastName
            = new io.objectbox.Property<>(__INSTANCE, 8, 17, String.class, "clientLastName");
    public static final io.objectbox.Property<TicketDetailEntity> clientName
            = new io.objectbox.Property<>(__INSTANCE, 9, 18, String.class, "clientName");
    public static final io.objectbox.Property<TicketDetailEntity> clientPatronymic
            = new io.objectbox.Property<>(__INSTANCE, 10, 19, String.class, "clientPatronymic");
    /**
     * boolean.class always stores true or false, while the Boolean.class properties such as
     * isCanEditTempObjType below can also hold null.
     */
    public static final io.objectbox.Property<TicketDetailEntity> isEditableMainPhone
            = new io.objectbox.Property<>(__INSTANCE, 11, 20, boolean.class, "isEditableMainPhone");
    public static final io.objectbox.Property<TicketDetailEntity> isEditableTicketObject
            = new io.objectbox.Property<>(__INSTANCE, 12, 21, boolean.class, "isEditableTicketObject");
    public static final io.objectbox.Property<TicketDetailEntity> isCanEditTempObjType
            = new io.objectbox.Property<>(__INSTANCE, 13, 48, Boolean.class, "isCanEditTempObjType");
    public static final io.objectbox.Property<TicketDetailEntity> hasOnlineContractHistory
            = new io.objectbox.Property<>(__INSTANCE, 14, 41, Boolean.class, "hasOnlineContractHistory");
    public static final io.objectbox.Property<TicketDetailEntity> isNewBuilding
            = new io.objectbox.Property<>(__INSTANCE, 15, 34, boolean.class, "isNewBuilding");
    public static final io.objectbox.Property<TicketDetailEntity> realtorSurveyStatusDone
            = new io.objectbox.Property<>(__INSTANCE, 16, 45, boolean.class, "realtorSurveyStatusDone");
    /**
     * The three Date properties are plain Date fields with no converter.
     */
    public static final io.objectbox.Property<TicketDetailEntity> dateCreated
            = new io.objectbox.Property<>(__INSTANCE, 17, 5, Date.class, "dateCreated");
    public static final io.objectbox.Property<TicketDetailEntity> delayDate
            = new io.objectbox.Property<>(__INSTANCE, 18, 6, Date.class, "delayDate");
    public static final io.objectbox.Property<TicketDetailEntity> cancelDate
            = new io.objectbox.Property<>(__INSTANCE, 19, 7, Date.class, "cancelDate");
    /**
     * statusId, typeId and officeId use long, so they always have a value; the Long ids such as
     * estateClassId and objectId can be null.
     */
    public static final io.objectbox.Property<TicketDetailEntity> statusId
            = new io.objectbox.Property<>(__INSTANCE, 20, 8, long.class, "statusId");
    public static final io.objectbox.Property<TicketDetailEntity> title
            = new io.objectbox.Property<>(__INSTANCE, 21, 22, String.class, "title");
    public static final io.objectbox.Property<TicketDetailEntity> estateClassId
            = new io.objectbox.Property<>(__INSTANCE, 22, 23, Long.class, "estateClassId");
    public static final io.objectbox.Property<TicketDetailEntity> estateTypeId
            = new io.objectbox.Property<>(__INSTANCE, 23, 24, Long.class, "estateTypeId");
    public static final io.objectbox.Property<TicketDetailEntity> tempObjectClassId
            = new io.objectbox.Property<>(__INSTANCE, 24, 49, Long.class, "tempObjectClassId");
    public static final io.objectbox.Property<TicketDetailEntity> tempObjectTypeId
            = new io.objectbox.Property<>(__INSTANCE, 25, 50, Long.class, "tempObjectTypeId");
    public static final io.objectbox.Property<TicketDetailEntity> sourceId
            = new io.objectbox.Property<>(__INSTANCE, 26, 25, Long.class, "sourceId");
    public static final io.objectbox.Property<TicketDetailEntity> typeId
            = new io.objectbox.Property<>(__INSTANCE, 27, 9, long.class, "typeId");
    public static final io.objectbox.Property<TicketDetailEntity> objectId
            = new io.objectbox.Property<>(__INSTANCE, 28, 15, Long.class, "objectId");
    public static final io.objectbox.Property<TicketDetailEntity> officeId
            = new io.objectbox.Property<>(__INSTANCE, 29, 26, long.class, "officeId");
    /**
     * A LatLng on the entity, converted to and from a String by LatLngConverter.
     */
    public static final io.objectbox.Property<TicketDetailEntity> officeCoordinates
            = new io.objectbox.Property<>(__INSTANCE, 30, 33, String.class, "officeCoordinates", false, "officeCoordinates", LatLngConverter.class, LatLng.class);
    /**
     * An Address object kept as a String through AddressConverter.
     */
    public static final io.objectbox.Property<TicketDetailEntity> address
            = new io.objectbox.Property<>(__INSTANCE, 31, 27, String.class, "address", false, "address", AddressConverter.class, Address.class);
    /**
     * The four counters are primitive int fields, so they read 0 rather than null when never set.
     */
    public static final io.objectbox.Property<TicketDetailEntity> internalTasksCount
            = new io.objectbox.Property<>(__INSTANCE, 32, 31, int.class, "internalTasksCount");
    public static final io.objectbox.Property<TicketDetailEntity> attachmentsCount
            = new io.objectbox.Property<>(__INSTANCE, 33, 12, int.class, "attachmentsCount");
    public static final io.objectbox.Property<TicketDetailEntity> commentsCount
            = new io.objectbox.Property<>(__INSTANCE, 34, 32, int.class, "commentsCount");
    public static final io.objectbox.Property<TicketDetailEntity> demandsCount
            = new io.objectbox.Property<>(__INSTANCE, 35, 44, int.class, "demandsCount");
    public static final io.objectbox.Property<TicketDetailEntity> isFavorite
            = new io.objectbox.Property<>(__INSTANCE, 36, 13, boolean.class, "isFavorite");
    /**
     * The whole stage list goes into one String value through TicketStageItemListConverter.
     */
    public static final io.objectbox.Property<TicketDetailEntity> allStages
            = new io.objectbox.Property<>(__INSTANCE, 37, 14, String.class, "allStages", false, "allStages", TicketStageItemListConverter.class, List.class);
    /**
     * RegionalRelation and, further down, RewardTask are single objects, each converted to a
     * String by its own converter.
     */
    public static final io.objectbox.Property<TicketDetailEntity> regionalRelation
            = new io.objectbox.Property<>(__INSTANCE, 38, 28, String.class, "regionalRelation", false, "regionalRelation", RegionalRelationConverter.class, RegionalRelation.class);
    public static final io.objectbox.Property<TicketDetailEntity> regionalCommission
            = new io.objectbox.Property<>(__INSTANCE, 39, 29, Long.class, "regionalCommission");
    public static final io.objectbox.Property<TicketDetailEntity> rewardTask
            = new io.objectbox.Property<>(__INSTANCE, 40, 35, String.class, "rewardTask", false, "rewardTask", RewardTaskConverter.class, RewardTask.class);
    public static final io.objectbox.Property<TicketDetailEntity> currencyId
            = new io.objectbox.Property<>(__INSTANCE, 41, 40, Long.class, "currencyId");
    public static final io.objectbox.Property<TicketDetailEntity> isCanFixClient
            = new io.objectbox.Property<>(__INSTANCE, 42, 42, boolean.class, "isCanFixClient");
    public static final io.objectbox.Property<TicketDetailEntity> dealMember
            = new io.objectbox.Property<>(__INSTANCE, 43, 47, Long.class, "dealMember");

    /**
     * The annotation covers building a generic array from the raw Property type, which Java cannot
     * create directly. Entries follow ordinal order, so position n holds the property with ordinal
     * n, from id at 0 to dealMember at 43.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<TicketDetailEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[] {
            id,
            clientId,
            clientFio,
            clientPhones,
            clientEmail,
            viberLink,
            whatsAppLink,
            telegramLink,
            clientLastName,
            clientName,
            clientPatronymic,
            isEditableMainPhone,
            isEditableTicketObject,
            isCanEditTempObjType,
            hasOnlineContractHistory,
            isNewBuilding,
            realtorSurveyStatusDone,
            dateCreated,
            delayDate,
            cancelDate,
            statusId,
            title,
            estateClassId,
            estateTypeId,
            tempObjectClassId,
            tempObjectTypeId,
            sourceId,
            typeId,
            objectId,
            officeId,
            officeCoordinates,
            address,
            internalTasksCount,
            attachmentsCount,
            commentsCount,
            demandsCount,
            isFavorite,
            allStages,
            regionalRelation,
            regionalCommission,
            rewardTask,
            currencyId,
            isCanFixClient,
            dealMember
    };

    /**
     * id is the only property built with isId true, and it serves as the key.
     */
    public static final io.objectbox.Property<TicketDetailEntity> __ID_PROPERTY = id;

    @Override
    public io.objectbox.Property<TicketDetailEntity>[] getAllProperties() {
        // Returns the shared array itself, so writing into the result changes it for every caller.
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<TicketDetailEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Class<TicketDetailEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Declared after getEntityClass, but still assigned at class load, before any instance method
     * can run.
     */
    public static final Class<TicketDetailEntity> __ENTITY_CLASS = TicketDetailEntity.class;    

    /**
     * One shared factory serves every cursor request for this entity.
     */
    public static final io.objectbox.internal.CursorFactory<TicketDetailEntity> __CURSOR_FACTORY = new TicketDetailEntityCursor.Factory();

    @Override
    public io.objectbox.internal.CursorFactory<TicketDetailEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Package-private and static, so a single getter instance is reused for all entities of this
     * type.
     */
    static final TicketDetailEntityIdGetter __ID_GETTER = new TicketDetailEntityIdGetter();

    @Override
    public io.objectbox.internal.IdGetter<TicketDetailEntity> getIdGetter() {
        return __ID_GETTER;
    }

    static final class TicketDetailEntityIdGetter implements io.objectbox.internal.IdGetter<TicketDetailEntity> {

        @Override
        public long getId(TicketDetailEntity object) {
            // Reads the key straight from the entity, so an entity that was never saved reports
            // whatever its id field currently holds.
            return object.getId();
        }
    }

    @Override
    public String getDbName() {
        // The database name and the entity name are the same string here.
        return "TicketDetailEntity";
    }

    @Override
    public int getEntityId() {
        // A constant entity id, separate from the property ids above.
        return 4;
    }

    @Override
    public String getEntityName() {
        return "TicketDetailEntity";
    }

}
