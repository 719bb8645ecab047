/*
 * Writes ObjectStoriesEntity objects into an ObjectBox store. put sends the fields in three
 * chained collect calls: four strings first; then the two remaining strings with the three long
 * ids and the int content type; then the two dates converted to longs. The last call completes the
 * put and returns the id, which is written back onto the entity. Factory makes one cursor per
 * transaction.
 */
package com.veltario.models.data.estate.objectstories;

import com.core.models.converters.DateConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class ObjectStoriesEntityCursor extends Cursor<ObjectStoriesEntity> {
  private static final ObjectStoriesEntity_.ObjectStoriesEntityIdGetter ID_GETTER = ObjectStoriesEntity_.__ID_GETTER;

  private static final int __ID_idStory = ObjectStoriesEntity_.idStory.id;

  private static final int __ID_videoLink = ObjectStoriesEntity_.videoLink.id;

  private static final int __ID_previewImageLink = ObjectStoriesEntity_.previewImageLink.id;

  private static final int __ID_objectId = ObjectStoriesEntity_.objectId.id;

  private static final int __ID_type = ObjectStoriesEntity_.type.id;

  private static final int __ID_uploaderId = ObjectStoriesEntity_.uploaderId.id;

  private static final int __ID_storiesContentTypeId = ObjectStoriesEntity_.storiesContentTypeId.id;

  private static final int __ID_createdAt = ObjectStoriesEntity_.createdAt.id;

  private static final int __ID_updatedAt = ObjectStoriesEntity_.updatedAt.id;

  private static final int __ID_viewedCounter = ObjectStoriesEntity_.viewedCounter.id;

  private static final int __ID_userFio = ObjectStoriesEntity_.userFio.id;

  private static final int __ID_userPhoto = ObjectStoriesEntity_.userPhoto.id;

  /**
   * Separate converter instances turn createdAt and updatedAt into the long values stored for
   * those properties.
   */
  private final DateConverter createdAtConverter = new DateConverter();

  private final DateConverter updatedAtConverter = new DateConverter();

  public ObjectStoriesEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, ObjectStoriesEntity_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(ObjectStoriesEntity entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(ObjectStoriesEntity entity) {
    String idStory = entity.getIdStory();
    // Each nullable field gets property id 0 when it is null, so its slot is skipped and nothing
    // is written for it.
    int __id2 = idStory != null ? __ID_idStory : 0;
    String videoLink = entity.getVideoLink();
    int __id3 = videoLink != null ? __ID_videoLink : 0;
    String previewImageLink = entity.getPreviewImageLink();
    int __id4 = previewImageLink != null ? __ID_previewImageLink : 0;
    String viewedCounter = entity.getViewedCounter();
    int __id8 = viewedCounter != null ? __ID_viewedCounter : 0;

    // Opens the put with PUT_FLAG_FIRST; its result is ignored, so it must stay the first of the
    // three calls.
    collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, idStory, __id3, videoLink, __id4, previewImageLink, __id8, viewedCounter);

    String userFio = entity.getUserFio();
    int __id9 = userFio != null ? __ID_userFio : 0;
    String userPhoto = entity.getUserPhoto();
    int __id10 = userPhoto != null ? __ID_userPhoto : 0;

    // Middle call with flags 0, so it neither opens nor completes the put. objectId, type,
    // uploaderId and storiesContentTypeId are primitives with no null check, so they always go in
    // under their real ids. The slots filled with 0 and null are unused.
    collect313311(cursor, 0, 0, __id9, userFio, __id10, userPhoto, 0, null, 0, null, __ID_objectId, entity.getObjectId(), __ID_type, entity.getType(), __ID_uploaderId, entity.getUploaderId(), __ID_storiesContentTypeId, entity.getStoriesContentTypeId(), 0, 0, 0, 0, 0, 0, 0, 0);

    Date createdAt = entity.getCreatedAt();
    int __id5 = createdAt != null ? __ID_createdAt : 0;
    Date updatedAt = entity.getUpdatedAt();
    int __id6 = updatedAt != null ? __ID_updatedAt : 0;

    // Completes the put. Each date is converted only when it is non-null; for example, a null
    // updatedAt gives id 0 and value 0, so nothing is stored for it. The last two slots are
    // unused.
    long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
        __id5, __id5 != 0 ? createdAtConverter.convertToDatabaseValue(createdAt) : 0,
        __id6, __id6 != 0 ? updatedAtConverter.convertToDatabaseValue(updatedAt) : 0,
        0, 0,
        0, 0);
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
