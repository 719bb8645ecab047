/*
 * Writes InterregionalCityEntity objects, which carry only an id and a name, into an ObjectBox
 * store. put sends both in one native collect call and then copies the returned id back onto the
 * entity.
 */
package com.core.models.data.interregionalcity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link InterregionalCityEntity}.
 */
public final class InterregionalCityEntityCursor extends Cursor<InterregionalCityEntity> {
    private static final InterregionalCityEntity_.InterregionalCityEntityIdGetter ID_GETTER = InterregionalCityEntity_.__ID_GETTER;

    private static final int __ID_name = InterregionalCityEntity_.name.id;
    
    public InterregionalCityEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, InterregionalCityEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(InterregionalCityEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(InterregionalCityEntity entity) {
        String name = entity.getName();
        // A null name gets property id 0, so its slot is skipped and the name is stored as absent.
        int __id1 = name != null ? __ID_name : 0;

    	// Only the first string slot is filled. The remaining slots are zeros and nulls that the
    	// fixed native signature requires. A nonzero entity id overwrites that object.
    	long id = collect313311(cursor, entity.getId(), 3,
    	        __id1, name, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<InterregionalCityEntity> {
        @Override
        public Cursor<InterregionalCityEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new InterregionalCityEntityCursor(tx, cursor, boxStore);
        }
    }
}
