/*
 * Writes ObjectStoriesEntity objects to an ObjectBox store. put reads each field and turns info
 * and the two dates into storable values through converters. It then sends the values in two
 * native collect calls: the first opens the write, and the second finishes it and returns the ID,
 * which is then set on the entity. Each cursor holds its own converter instances, which are used
 * only inside put.
 */
package com.core.models.data.estate.objectstories;

import com.core.models.converters.DateConverter;
import com.core.models.converters.ObjectStoriesInfoConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor of entity "ObjectStoriesEntity".
 */
public final class ObjectStoriesEntityCursor extends Cursor<ObjectStoriesEntity> {
    private final static ObjectStoriesEntity_.ObjectStoriesEntityIdGetter ID_GETTER = ObjectStoriesEntity_.__ID_GETTER;
    private final static int __ID_idStory = ObjectStoriesEntity_.idStory.id;
    private final static int __ID_videoLink = ObjectStoriesEntity_.videoLink.id;
    private final static int __ID_previewImageLink = ObjectStoriesEntity_.previewImageLink.id;
    private final static int __ID_info = ObjectStoriesEntity_.info.id;
    private final static int __ID_uploaderId = ObjectStoriesEntity_.uploaderId.id;
    private final static int __ID_createdAt = ObjectStoriesEntity_.createdAt.id;
    private final static int __ID_updatedAt = ObjectStoriesEntity_.updatedAt.id;
    private final static int __ID_viewedCounter = ObjectStoriesEntity_.viewedCounter.id;
    private final static int __ID_userFio = ObjectStoriesEntity_.userFio.id;
    private final static int __ID_userPhoto = ObjectStoriesEntity_.userPhoto.id;
    private final static int __ID_storiesContentTypeId = ObjectStoriesEntity_.storiesContentTypeId.id;
    /**
     * Converters are called only for non-null values, so they never receive null from this cursor.
     */
    private final ObjectStoriesInfoConverter infoConverter = new ObjectStoriesInfoConverter();
    private final DateConverter createdAtConverter = new DateConverter();
    private final DateConverter updatedAtConverter = new DateConverter();

    public ObjectStoriesEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ObjectStoriesEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ObjectStoriesEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts the given entity and returns its ID, which is also set on the entity's ID property.
     */
    @Override
    public long put(ObjectStoriesEntity entity) {
        String idStory = entity.getIdStory();
        int __id1 = idStory != null ? __ID_idStory : 0;
        String videoLink = entity.getVideoLink();
        int __id2 = videoLink != null ? __ID_videoLink : 0;
        String previewImageLink = entity.getPreviewImageLink();
        int __id3 = previewImageLink != null ? __ID_previewImageLink : 0;
        ObjectStoriesInfo info = entity.getInfo();
        int __id4 = info != null ? __ID_info : 0;
        // info is stored as a String produced by ObjectStoriesInfoConverter. When info is null,
        // the slot id is 0 and the converter is not called.
        String info_ = __id4 != 0 ? infoConverter.convertToDatabaseValue(info) : null;

        // The first call holds four string slots, filled here with idStory, videoLink,
        // previewImageLink and the converted info; the remaining strings go in the final call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, idStory, __id2, videoLink, __id3, previewImageLink,
                __id4, info_);

        String viewedCounter = entity.getViewedCounter();
        int __id5 = viewedCounter != null ? __ID_viewedCounter : 0;
        String userFio = entity.getUserFio();
        int __id6 = userFio != null ? __ID_userFio : 0;
        String userPhoto = entity.getUserPhoto();
        int __id7 = userPhoto != null ? __ID_userPhoto : 0;
        Date createdAt = entity.getCreatedAt();
        int __id8 = createdAt != null ? __ID_createdAt : 0;
        // Dates become Long values through DateConverter and are sent in long slots.
        Long createdAt_ = __id8 != 0 ? createdAtConverter.convertToDatabaseValue(createdAt) : null;
        Date updatedAt = entity.getUpdatedAt();
        int __id9 = updatedAt != null ? __ID_updatedAt : 0;
        Long updatedAt_ = __id9 != 0 ? updatedAtConverter.convertToDatabaseValue(updatedAt) : null;
        Integer storiesContentTypeId = entity.getStoriesContentTypeId();
        int __id10 = storiesContentTypeId != null ? __ID_storiesContentTypeId : 0;
        // The Integer is unboxed only when it is non-null. A missing storiesContentTypeId
        // therefore becomes slot id 0 with value 0 instead of throwing a NullPointerException.
        int storiesContentTypeId_ = __id10 != 0 ? storiesContentTypeId : 0;

        // The final call sends three strings, uploaderId, the two dates and storiesContentTypeId.
        // uploaderId is always sent because it is a primitive long; the dates fill the remaining
        // long slots, and storiesContentTypeId takes the first int slot. Slots with id 0 stay
        // empty, so a null date's 0L is ignored. An entity ID of 0 receives a new ID.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id5, viewedCounter, __id6, userFio, __id7, userPhoto,
                0, null, __ID_uploaderId, entity.getUploaderId(), __id8, __id8 != 0 ? createdAt_ : 0L,
                __id9, __id9 != 0 ? updatedAt_ : 0L, __id10, storiesContentTypeId_, 0, 0,
                0, 0, 0, 0.0F, 0, 0.0);
        // The stored ID is written back so that later puts of the same object update its record.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<ObjectStoriesEntity> {
        @Override
        public Cursor<ObjectStoriesEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ObjectStoriesEntityCursor(tx, cursor, boxStore);
        }
    }
}
