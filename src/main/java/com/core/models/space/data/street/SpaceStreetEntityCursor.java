/*
 * ObjectBox cursor that writes SpaceStreetEntity objects to the database. The library gets the
 * nested Factory through SpaceStreetEntity_ and uses it to open a cursor for each transaction. put
 * sends the entity's id and name in one native collect call, then stores the id that call returns
 * back on the entity. The property ids it uses come from SpaceStreetEntity_, so the two classes
 * must stay in step.
 */
package com.core.models.space.data.street;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "SpaceStreetEntity".
 */
public final class SpaceStreetEntityCursor extends Cursor<SpaceStreetEntity> {
    /**
     * SpaceStreetEntity_.__CURSOR_FACTORY holds an instance of this factory; createCursor wraps
     * the transaction and native cursor handle it is given.
     */
    static final class Factory implements CursorFactory<SpaceStreetEntity> {
        @Override
        public Cursor<SpaceStreetEntity> createCursor(Transaction tx, long cursor, BoxStore boxStoreFinal) {
            return new SpaceStreetEntityCursor(tx, cursor, boxStoreFinal);
        }
    }

    private static final SpaceStreetEntity_.SpaceStreetEntityIdGetter ID_GETTER = SpaceStreetEntity_.__ID_GETTER;

    /**
     * Cached id of the name property (2 in SpaceStreetEntity_), passed with each put so the value
     * goes to that property.
     */
    private final static int __ID_name = SpaceStreetEntity_.name.id;


    public SpaceStreetEntityCursor(Transaction tx, long cursor, BoxStore boxStoreFinal) {
        super(tx, cursor, SpaceStreetEntity_.__INSTANCE, boxStoreFinal);
    }


    @Override
    public long getId(SpaceStreetEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(SpaceStreetEntity entity) {
        String nameStr = entity.getName();
        // A null name is sent with property id 0, so nothing is written for name.
        int __id1 = nameStr != null ? __ID_name : 0;

        // Every unused slot is paired with property id 0, so only the name slot carries data; the
        // call returns the object's id in the box.
        long __id2 = collect313311(cursor, entity.getId(), 3,
                __id1, nameStr,
                0, null,
                0, null,
                0, null,
                0, 0L,
                0, 0L,
                0, 0L,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        // Storing the returned id on the entity keeps getId in step with the database for later
        // puts.
        entity.setId(__id2);
        return __id2;
    }


}
