/*
 * Writes BuilderSelectorEntity objects into an ObjectBox store. put passes the id and the name to
 * the native cursor in one call, then sets the id the store returns on the object. The nested
 * Factory lets the store open this cursor inside a transaction.
 */
package com.core.models.data.builderselector;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class BuilderSelectorEntityCursor extends Cursor<BuilderSelectorEntity>
{
    private static final BuilderSelectorEntity_.BuilderSelectorEntityIdGetter ID_GETTER =
            BuilderSelectorEntity_.__ID_GETTER;

    private static final int __ID_name = BuilderSelectorEntity_.name.id;

    public BuilderSelectorEntityCursor(Transaction tx, long cursor, BoxStore boxStore)
    {
        super(tx, cursor, BuilderSelectorEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(BuilderSelectorEntity entity)
    {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(BuilderSelectorEntity entity)
    {
        String name = entity.getName();
        // A property id of 0 marks the slot as empty, so a null name is left out of the record
        // instead of being stored.
        int __id1 = name != null ? __ID_name : 0;

        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST |
                        PUT_FLAG_COMPLETE, __id1, name, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0);

        // Writing the returned id back means a later put of the same object targets this record.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<BuilderSelectorEntity>
    {
        @Override
        public Cursor<BuilderSelectorEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore)
        {
            return new BuilderSelectorEntityCursor(tx, cursor, boxStore);
        }
    }
}
