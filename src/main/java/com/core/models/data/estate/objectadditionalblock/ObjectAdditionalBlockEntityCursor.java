/*
 * Writes ObjectAdditionalBlockEntity objects to an ObjectBox store. Property ids are read once
 * from ObjectAdditionalBlockEntity_, put spreads the fields over two native collect calls, and the
 * store-assigned ID is copied back onto the entity.
 */
package com.core.models.data.estate.objectadditionalblock;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor of entity "ObjectAdditionalBlockEntity".
 */
public final class ObjectAdditionalBlockEntityCursor extends Cursor<ObjectAdditionalBlockEntity> {
    private final static ObjectAdditionalBlockEntity_.ObjectAdditionalBlockEntityIdGetter ID_GETTER = ObjectAdditionalBlockEntity_.__ID_GETTER;
    private final static int __ID_active = ObjectAdditionalBlockEntity_.active.id;
    private final static int __ID_cityId = ObjectAdditionalBlockEntity_.cityId.id;
    private final static int __ID_classes = ObjectAdditionalBlockEntity_.classes.id;
    private final static int __ID_action = ObjectAdditionalBlockEntity_.action.id;
    private final static int __ID_accessRole = ObjectAdditionalBlockEntity_.accessRole.id;
    private final static int __ID_blocks = ObjectAdditionalBlockEntity_.blocks.id;

    public ObjectAdditionalBlockEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ObjectAdditionalBlockEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ObjectAdditionalBlockEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts the given entity and returns its ID, which is also set on the entity's ID property.
     */
    @Override
    public long put(ObjectAdditionalBlockEntity entity) {
        String active = entity.getActive();
        // Passing property id 0 leaves the slot empty, so a null string is skipped rather than
        // stored; the same pattern repeats for each nullable field.
        int __id1 = active != null ? __ID_active : 0;
        String classes = entity.getClasses();
        int __id3 = classes != null ? __ID_classes : 0;
        String action = entity.getAction();
        int __id4 = action != null ? __ID_action : 0;
        String accessRole = entity.getAccessRole();
        int __id5 = accessRole != null ? __ID_accessRole : 0;

        // PUT_FLAG_FIRST opens the write; this call carries four of the five strings.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, active, __id3, classes, __id4, action, __id5, accessRole);

        String blocks = entity.getBlocks();
        int __id6 = blocks != null ? __ID_blocks : 0;

        // PUT_FLAG_COMPLETE finishes the write and returns the ID. cityId is always sent with its
        // id because a primitive long cannot be null, and every slot with id 0 stays unused. An
        // entity ID of 0 receives a new ID.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id6, blocks, 0, null, 0, null,
                0, null, __ID_cityId, entity.getCityId(), 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0, 0, 0.0F,
                0, 0.0);
        // Storing the ID back makes a later put of the same object update its record rather than
        // add another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<ObjectAdditionalBlockEntity> {
        @Override
        public Cursor<ObjectAdditionalBlockEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ObjectAdditionalBlockEntityCursor(tx, cursor, boxStore);
        }
    }
}
