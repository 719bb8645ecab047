/*
 * Writes CallAccessEntity objects into an ObjectBox store. One native call carries the id, the two
 * text properties and cityId, and the id the store returns is then set on the object. The nested
 * Factory creates the cursor for a transaction.
 */
package com.core.models.data.callaccess;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class CallAccessEntityCursor extends Cursor<CallAccessEntity>
{
    private static final CallAccessEntity_.CallAccessEntityIdGetter ID_GETTER =
            CallAccessEntity_.__ID_GETTER;

    /**
     * Property ids are read once from CallAccessEntity_, so put can tag each value with the
     * property it belongs to.
     */
    private static final int __ID_cityId = CallAccessEntity_.cityId.id;

    private static final int __ID_dealType = CallAccessEntity_.dealType.id;

    private static final int __ID_estateClass = CallAccessEntity_.estateClass.id;

    public CallAccessEntityCursor(Transaction tx, long cursor, BoxStore boxStore)
    {
        super(tx, cursor, CallAccessEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(CallAccessEntity entity)
    {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(CallAccessEntity entity)
    {
        String dealType = entity.getDealType();
        // dealType and estateClass are skipped when null by passing 0 as their id. cityId is a
        // primitive and is always written, so a cityId of 0 is stored as 0.
        int __id2 = dealType != null ? __ID_dealType : 0;

        String estateClass = entity.getEstateClass();
        int __id3 = estateClass != null ? __ID_estateClass : 0;

        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST |
                        PUT_FLAG_COMPLETE, __id2, dealType, __id3, estateClass, 0, null, 0, null,
                __ID_cityId, entity.getCityId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0);

        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<CallAccessEntity>
    {
        @Override
        public Cursor<CallAccessEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore)
        {
            return new CallAccessEntityCursor(tx, cursor, boxStore);
        }
    }
}
