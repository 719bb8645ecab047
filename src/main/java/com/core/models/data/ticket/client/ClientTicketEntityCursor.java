/*
 * Writes ClientTicketEntity objects into the ObjectBox store, including their to-one links to an
 * estate and a specialist and their to-many programs. put first saves any estate or specialist
 * target that needs saving through its own cursor, then streams the fields in four collect calls,
 * with only the last carrying the entity id and getting the assigned id back. That id is set on
 * the entity and the entity is given this cursor's box store before the to-many programs are
 * applied.
 */
package com.core.models.data.ticket.client;

import com.core.models.data.estate.EstateObjectEntity;
import com.core.models.data.estate.LiquidityListConverter;
import com.core.models.data.estate.RatingsListConverter;
import com.core.models.data.specialist.SpecialistEntity;
import com.core.models.data.ticket.client.mortgage.TicketBankProgramEntity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;
import java.util.List;

/**
 * Cursor of entity.
 */
public final class ClientTicketEntityCursor extends Cursor<ClientTicketEntity> {
    private static final ClientTicketEntity_.ClientTicketEntityIdGetter ID_GETTER = ClientTicketEntity_.__ID_GETTER;

    private static final int __ID_typeId = ClientTicketEntity_.typeId.id;

    private static final int __ID_cityId = ClientTicketEntity_.cityId.id;

    private static final int __ID_status = ClientTicketEntity_.status.id;

    private static final int __ID_isClosedWithSuccess = ClientTicketEntity_.isClosedWithSuccess.id;

    private static final int __ID_created = ClientTicketEntity_.created.id;

    private static final int __ID_closed = ClientTicketEntity_.closed.id;

    private static final int __ID_objectId = ClientTicketEntity_.objectId.id;

    private static final int __ID_parentId = ClientTicketEntity_.parentId.id;

    private static final int __ID_childTickets = ClientTicketEntity_.childTickets.id;

    private static final int __ID_actionId = ClientTicketEntity_.actionId.id;

    private static final int __ID_actionName = ClientTicketEntity_.actionName.id;

    private static final int __ID_parentTypeName = ClientTicketEntity_.parentTypeName.id;

    private static final int __ID_parentTypeId = ClientTicketEntity_.parentTypeId.id;

    private static final int __ID_liquidity = ClientTicketEntity_.liquidity.id;

    private static final int __ID_ratings = ClientTicketEntity_.ratings.id;

    private static final int __ID_isClientTicketOwner = ClientTicketEntity_.isClientTicketOwner.id;

    private static final int __ID_isClientContractMember = ClientTicketEntity_.isClientContractMember.id;

    private static final int __ID_estateId = ClientTicketEntity_.estateId.id;

    private static final int __ID_specialistId = ClientTicketEntity_.specialistId.id;

    /**
     * One converter per list field, kept for the cursor's lifetime; each turns its list into the
     * string that fills a string slot.
     */
    private final ChildTicketInfoListConverter childTicketsConverter = new ChildTicketInfoListConverter();

    private final LiquidityListConverter liquidityConverter = new LiquidityListConverter();

    private final RatingsListConverter ratingsConverter = new RatingsListConverter();

    public ClientTicketEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ClientTicketEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ClientTicketEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ClientTicketEntity entity) {
        ToOne<EstateObjectEntity> estate = entity.estate;
        // The target is saved first, only when the ToOne reports it needs it, so the target id
        // written later refers to a stored object; the target cursor is closed in finally even if
        // the save throws.
        if (estate != null && estate.internalRequiresPutTarget()) {
            Cursor<EstateObjectEntity> targetCursor = getRelationTargetCursor(EstateObjectEntity.class);
            try {
                estate.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<SpecialistEntity> specialist = entity.specialist;
        // Same order for the specialist: save the target before its id is written.
        if (specialist != null && specialist.internalRequiresPutTarget()) {
            Cursor<SpecialistEntity> targetCursor = getRelationTargetCursor(SpecialistEntity.class);
            try {
                specialist.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String status = entity.getStatus();
        // Each nullable field gets property id 0 when null, which makes collect skip its value;
        // the same id also guards the converter and unboxing calls so a null is never converted or
        // unboxed.
        int __id3 = status != null ? __ID_status : 0;
        List<Object> childTickets = entity.getChildTickets();
        int __id8 = childTickets != null ? __ID_childTickets : 0;
        String actionName = entity.getActionName();
        int __id14 = actionName != null ? __ID_actionName : 0;
        String parentTypeName = entity.getParentTypeName();
        int __id15 = parentTypeName != null ? __ID_parentTypeName : 0;

        // Flag 1 opens the put with key 0 and the four string fields: status, converted
        // childTickets, actionName and parentTypeName.
        collect400000(cursor, 0, 1, __id3, status, __id8, __id8 != 0 ? childTicketsConverter.convertToDatabaseValue(childTickets) : null, __id14, actionName, __id15, parentTypeName);

        String parentTypeId = entity.getParentTypeId();
        int __id16 = parentTypeId != null ? __ID_parentTypeId : 0;
        List<Object> liquidity = entity.getLiquidity();
        int __id17 = liquidity != null ? __ID_liquidity : 0;
        List<Object> ratings = entity.getRatings();
        int __id18 = ratings != null ? __ID_ratings : 0;
        Long objectId = entity.getObjectId();
        int __id2 = objectId != null ? __ID_objectId : 0;
        Long parentId = entity.getParentId();
        int __id9 = parentId != null ? __ID_parentId : 0;
        Integer typeId = entity.getTypeId();
        int __id1 = typeId != null ? __ID_typeId : 0;
        Integer actionId = entity.getActionId();
        int __id13 = actionId != null ? __ID_actionId : 0;

        // Middle call with flag 0: three strings (parentTypeId and the converted liquidity and
        // ratings), then cityId, objectId and parentId as longs and typeId, actionId and
        // isClosedWithSuccess as ints, the boolean as 1 or 0. For example a null objectId gives
        // __id2 of 0 and a value of 0, so nothing is stored for it.
        collect313311(cursor, 0, 0, __id16, parentTypeId, __id17, __id17 != 0 ? liquidityConverter.convertToDatabaseValue(liquidity) : null, __id18, __id18 != 0 ? ratingsConverter.convertToDatabaseValue(ratings) : null, 0, null, __ID_cityId, entity.getCityId(), __id2, __id2 != 0 ? objectId : 0, __id9, __id9 != 0 ? parentId : 0, __id1, __id1 != 0 ? typeId : 0, __id13, __id13 != 0 ? actionId : 0, __ID_isClosedWithSuccess, entity.isClosedWithSuccess() ? 1 : 0, 0, 0, 0, 0);

        Date created = entity.getCreated();
        int __id4 = created != null ? __ID_created : 0;

        // Still flag 0: the estate and specialist target ids, created as epoch milliseconds from
        // getTime, and the two owner flags as 1 or 0.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_estateId, entity.estate.getTargetId(), __ID_specialistId, entity.specialist.getTargetId(), __id4, __id4 != 0 ? created.getTime() : 0, __ID_isClientTicketOwner, entity.isClientTicketOwner() ? 1 : 0, __ID_isClientContractMember, entity.isClientContractMember() ? 1 : 0, 0, 0, 0, 0, 0, 0);

        Date closed = entity.getClosed();
        int __id7 = closed != null ? __ID_closed : 0;

        // Flag 2 completes the put; only this call passes the entity's id, where 0 means a new one
        // is assigned (0 in, 15 out, for example), and closed travels as milliseconds in the first
        // long slot.
        long __assignedId = collect004000(cursor, entity.getId(), 2, __id7, __id7 != 0 ? closed.getTime() : 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        attachEntity(entity);
        // Runs after setId, since the to-many links for programs need this ticket's id as their
        // source.
        checkApplyToManyToDb(entity.programs, TicketBankProgramEntity.class);
        return __assignedId;
    }

    private void attachEntity(ClientTicketEntity entity) {
        // Set on every put, after the id is known, from the store this cursor was created with.
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<ClientTicketEntity> {
        @Override
        public Cursor<ClientTicketEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ClientTicketEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
