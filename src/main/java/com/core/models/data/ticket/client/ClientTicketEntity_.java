/*
 * Describes ClientTicketEntity to ObjectBox: twenty properties, the estate and specialist to-one
 * relations held in estateId and specialistId, the programs to-many relation, the id getter and
 * the cursor factory. ClientTicketEntityCursor takes each property's id from these fields to tag
 * the values it writes, and each type here lines up with the slot the cursor uses, for example a
 * Date written as a long. The static fields depend on declaration order, since every Property and
 * RelationInfo takes __INSTANCE and the to-one relations take the estateId and specialistId
 * properties.
 */
package com.core.models.data.ticket.client;

import com.core.models.data.estate.EstateObjectEntity;
import com.core.models.data.estate.EstateObjectEntity_;
import com.core.models.data.estate.LiquidityListConverter;
import com.core.models.data.estate.RatingsListConverter;
import com.core.models.data.specialist.SpecialistEntity;
import com.core.models.data.specialist.SpecialistEntity_;
import com.core.models.data.ticket.client.mortgage.TicketBankProgramEntity;
import com.core.models.data.ticket.client.mortgage.TicketBankProgramEntity_;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;
import java.util.List;

/**
 * Properties info for {@link ClientTicketEntity}.
 */
public final class ClientTicketEntity_ implements EntityInfo<ClientTicketEntity> {

    public static final Class<ClientTicketEntity> __ENTITY_CLASS = ClientTicketEntity.class;

    /**
     * Factory handed to the store to build ClientTicketEntityCursor instances for a transaction.
     */
    public static final CursorFactory<ClientTicketEntity> __CURSOR_FACTORY = new ClientTicketEntityCursor.Factory();
    static final ClientTicketEntityIdGetter __ID_GETTER = new ClientTicketEntityIdGetter();

    /**
     * Must stay above the properties and relations, which take it as their owning entity when they
     * are built.
     */
    public final static ClientTicketEntity_ __INSTANCE = new ClientTicketEntity_();

    /**
     * Position 0; put fills the entity's id from what the final collect call returns.
     */
    public final static Property<ClientTicketEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Boxed Integer so it can be null; the cursor then sends property id 0 and the value is
     * skipped.
     */
    public final static Property<ClientTicketEntity> typeId = new Property<>(__INSTANCE, 1, 2, Integer.class, "typeId");

    public final static Property<ClientTicketEntity> cityId = new Property<>(__INSTANCE, 2, 3, long.class, "cityId");

    public final static Property<ClientTicketEntity> status = new Property<>(__INSTANCE, 3, 4, String.class, "status");

    public final static Property<ClientTicketEntity> isClosedWithSuccess = new Property<>(__INSTANCE, 4, 5, boolean.class, "isClosedWithSuccess");

    /**
     * Date properties are written by the cursor as epoch milliseconds in long slots.
     */
    public final static Property<ClientTicketEntity> created = new Property<>(__INSTANCE, 5, 6, Date.class, "created");

    public final static Property<ClientTicketEntity> closed = new Property<>(__INSTANCE, 6, 7, Date.class, "closed");

    public final static Property<ClientTicketEntity> objectId = new Property<>(__INSTANCE, 7, 8, Long.class, "objectId");

    public final static Property<ClientTicketEntity> parentId = new Property<>(__INSTANCE, 8, 9, Long.class, "parentId");

    /**
     * Stored as a String and converted to and from the List field by ChildTicketInfoListConverter;
     * liquidity and ratings below follow the same pattern with their own converters.
     */
    public final static Property<ClientTicketEntity> childTickets = new Property<>(__INSTANCE, 9, 10, String.class, "childTickets", false, "childTickets", ChildTicketInfoListConverter.class, List.class);

    public final static Property<ClientTicketEntity> actionId = new Property<>(__INSTANCE, 10, 11, Integer.class, "actionId");

    public final static Property<ClientTicketEntity> actionName = new Property<>(__INSTANCE, 11, 12, String.class, "actionName");

    public final static Property<ClientTicketEntity> parentTypeName = new Property<>(__INSTANCE, 12, 13, String.class, "parentTypeName");

    public final static Property<ClientTicketEntity> parentTypeId = new Property<>(__INSTANCE, 13, 14, String.class, "parentTypeId");

    public final static Property<ClientTicketEntity> liquidity = new Property<>(__INSTANCE, 14, 15, String.class, "liquidity", false, "liquidity", LiquidityListConverter.class, List.class);

    public final static Property<ClientTicketEntity> ratings = new Property<>(__INSTANCE, 15, 16, String.class, "ratings", false, "ratings", RatingsListConverter.class, List.class);

    public final static Property<ClientTicketEntity> isClientTicketOwner = new Property<>(__INSTANCE, 16, 17, boolean.class, "isClientTicketOwner");

    public final static Property<ClientTicketEntity> isClientContractMember = new Property<>(__INSTANCE, 17, 18, boolean.class, "isClientContractMember");

    /**
     * Holds the estate target id; the cursor writes it from entity.estate.getTargetId() rather
     * than from a field of its own.
     */
    public final static Property<ClientTicketEntity> estateId = new Property<>(__INSTANCE, 18, 19, long.class, "estateId", true);

    /**
     * Same role for the specialist target id.
     */
    public final static Property<ClientTicketEntity> specialistId = new Property<>(__INSTANCE, 19, 20, long.class, "specialistId", true);

    /**
     * Listed in position order 0 through 19, the order getAllProperties returns.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ClientTicketEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            typeId,
            cityId,
            status,
            isClosedWithSuccess,
            created,
            closed,
            objectId,
            parentId,
            childTickets,
            actionId,
            actionName,
            parentTypeName,
            parentTypeId,
            liquidity,
            ratings,
            isClientTicketOwner,
            isClientContractMember,
            estateId,
            specialistId
    };

    /**
     * Same object as id; getIdProperty returns it.
     */
    public final static Property<ClientTicketEntity> __ID_PROPERTY = id;

    /**
     * To-one link from a ticket to an estate object, kept in estateId and reached through the
     * entity's estate field.
     */
    @SuppressWarnings("unchecked")
    public final static RelationInfo<ClientTicketEntity, EstateObjectEntity> estate =
            new RelationInfo<>(__INSTANCE, EstateObjectEntity_.__INSTANCE,
                    estateId, new ToOneGetter<ClientTicketEntity, EstateObjectEntity>() {
                @Override
                public ToOne<EstateObjectEntity> getToOne(ClientTicketEntity entity) {
                    return entity.estate;
                }
            });

    /**
     * Same shape for the specialist link, kept in specialistId.
     */
    @SuppressWarnings("unchecked")
    public final static RelationInfo<ClientTicketEntity, SpecialistEntity> specialist =
            new RelationInfo<>(__INSTANCE, SpecialistEntity_.__INSTANCE,
                    specialistId, new ToOneGetter<ClientTicketEntity, SpecialistEntity>() {
                @Override
                public ToOne<SpecialistEntity> getToOne(ClientTicketEntity entity) {
                    return entity.specialist;
                }
            });

    /**
     * To-many link to bank programs read from entity.programs; it uses no property of this entity,
     * and the cursor applies it with checkApplyToManyToDb after the ticket's id is set.
     */
    public final static RelationInfo<ClientTicketEntity, TicketBankProgramEntity> programs =
            new RelationInfo<>(__INSTANCE, TicketBankProgramEntity_.__INSTANCE,
                    new ToManyGetter<ClientTicketEntity, TicketBankProgramEntity>() {
                        @Override
                        public List<TicketBankProgramEntity> getToMany(ClientTicketEntity entity) {
                            return entity.programs;
                        }
                    }, 5);

    @Override
    public Class<ClientTicketEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "ClientTicketEntity";
    }

    @Override
    public int getEntityId() {
        return 106;
    }

    @Override
    public io.objectbox.Property<ClientTicketEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ClientTicketEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ClientTicketEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<ClientTicketEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        // Same string as getEntityName.
        return "ClientTicketEntity";
    }

    static final class ClientTicketEntityIdGetter implements IdGetter<ClientTicketEntity> {

        @Override
        public long getId(ClientTicketEntity object) {
            // Used by ClientTicketEntityCursor.getId to read the current id.
            return object.getId();
        }
    }

}
