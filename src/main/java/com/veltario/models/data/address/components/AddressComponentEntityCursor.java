/*
 * Writes AddressComponentEntity objects into an ObjectBox store. The nested factory builds a
 * cursor for a transaction and a native cursor handle. put then sends the entity's id and its one
 * string property in a single native collect call that both starts and completes the write.
 * Property ids are read from AddressComponentEntity_, so this class depends on that metadata.
 */
package com.veltario.models.data.address.components;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link AddressComponentEntity}. Used for CRUD operations.
 */
public final class AddressComponentEntityCursor extends Cursor<AddressComponentEntity> {
    static final class Factory implements CursorFactory<AddressComponentEntity> {
        @Override
        public Cursor<AddressComponentEntity> createCursor(Transaction tx, long cursorHandle,
                                                           BoxStore boxStoreForEntities) {
            return new AddressComponentEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final AddressComponentEntity_.AddressComponentEntityIdGetter ID_GETTER = AddressComponentEntity_.__ID_GETTER;

    /**
     * Property id 2, taken from the metadata class, tags the name value in the native call.
     */
    private static final int __ID_name = AddressComponentEntity_.name.id;

    @Override
    public long getId(AddressComponentEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Creates a cursor for use in a {@link Transaction}.
     */
    public AddressComponentEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AddressComponentEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long put(AddressComponentEntity entity) {
        String name = entity.getName();
        // A null name gets property id 0, so the native side leaves that slot empty instead of
        // storing a value. A name such as "Center" goes in with id 2.
        int __id1 = name != null ? __ID_name : 0;

        // Flag 3 combines first and complete, so this one call writes the whole object. When the
        // entity id is 0 the store assigns a new id, and setId copies it back.
        long __assignedId = collect313311(cursor,
                entity.getId(), 3,
                __id1, name,
                0, null,
                0, null,
                0, null,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0, 0, 0);

        entity.setId(__assignedId);
        return __assignedId;
    }
}
