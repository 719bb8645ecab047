/*
 * Writes OmniErrorFileEntity objects into an ObjectBox store through a native cursor handle. put
 * reads each field, passes every non-null one under its property id, and writes the id the store
 * returns back onto the entity. Factory lets the store create one cursor per transaction. The
 * property ids come from OmniErrorFileEntity_, so both classes have to describe the same schema.
 */
package com.core.models.data.chat.omni.errorfile;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * A cursor used to access a database.
 */
public final class OmniErrorFileEntityCursor extends Cursor<OmniErrorFileEntity> {
    /**
     * Shared with OmniErrorFileEntity_, so getId here and the store read an entity's id the same
     * way.
     */
    private static final OmniErrorFileEntity_.OmniErrorFileEntityIdGetter ID_GETTER = OmniErrorFileEntity_.__ID_GETTER;

    /**
     * Property ids are read once when the class loads; put sends each value together with its id
     * so the native side knows which property it fills.
     */
    private static final int __ID_channelId = OmniErrorFileEntity_.channelId.id;
    private static final int __ID_name = OmniErrorFileEntity_.name.id;
    private static final int __ID_url = OmniErrorFileEntity_.url.id;
    private static final int __ID_size = OmniErrorFileEntity_.size.id;
    private static final int __ID_isLoaded = OmniErrorFileEntity_.isLoaded.id;
    private static final int __ID_addDate = OmniErrorFileEntity_.addDate.id;


    public OmniErrorFileEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OmniErrorFileEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(OmniErrorFileEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into the database.
     *
     * @param entity to be put.
     * @return Row ID of the newly put entity
     */
    @Override
    public long put(OmniErrorFileEntity entity) {
        String name = entity.getName();
        // A property id of 0 tells the native call to skip that slot, so a null name is left unset
        // rather than stored as text.
        int __id3 = name != null ? __ID_name : 0;
        String url = entity.getUrl();
        int __id4 = url != null ? __ID_url : 0;
        Date addDate = entity.getAddDate();
        // When addDate is null, both its id and its value become 0, so getTime is never called on
        // null; otherwise the date is sent as epoch milliseconds.
        int __id6 = addDate != null ? __ID_addDate : 0;

        // The call takes fixed slots grouped by type; unused slots are padded with zero ids.
        // PUT_FLAG_FIRST and PUT_FLAG_COMPLETE together mean the whole entity goes in this single
        // call, and isLoaded is sent as 1 or 0.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id3, name, __id4, url, 0, null, 0, null,
                __ID_channelId, entity.getChannelId(),
                __ID_size, entity.getSize(),
                __id6, __id6 != 0 ? addDate.getTime() : 0,
                __ID_isLoaded, entity.isLoaded() ? 1 : 0,
                0, 0, 0, 0,
                0, 0, 0, 0);
        // An entity id of 0 makes the store assign a new one; writing it back means a later put of
        // the same object updates that row.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @SuppressWarnings("unused")
    static final class Factory implements CursorFactory<OmniErrorFileEntity> {
        @Override
        public Cursor<OmniErrorFileEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OmniErrorFileEntityCursor(tx, cursor, boxStore);
        }
    }
}
