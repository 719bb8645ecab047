/*
 * Writes CommentEntity objects into an ObjectBox store through a native cursor. put pairs each
 * field with its property id from CommentEntity_ and sends them in two chained collect calls: the
 * four strings first, then the longs and the date. The last call returns the stored id, which is
 * written back onto the entity. Factory creates one cursor per transaction handle.
 */
package com.veltario.models.data.comment;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class CommentEntityCursor extends Cursor<CommentEntity> {
  private static final CommentEntity_.CommentEntityIdGetter ID_GETTER = CommentEntity_.__ID_GETTER;

  /**
   * Each __ID_ constant is copied from the matching CommentEntity_ property when the class loads;
   * for example, topicId is declared there with id 2, so this holds 2.
   */
  private static final int __ID_topicId = CommentEntity_.topicId.id;

  private static final int __ID_topicTypeId = CommentEntity_.topicTypeId.id;

  private static final int __ID_text = CommentEntity_.text.id;

  private static final int __ID_createdAt = CommentEntity_.createdAt.id;

  private static final int __ID_authorId = CommentEntity_.authorId.id;

  private static final int __ID_authorFullName = CommentEntity_.authorFullName.id;

  private static final int __ID_authorAvatar = CommentEntity_.authorAvatar.id;

  private static final int __ID_authorPosition = CommentEntity_.authorPosition.id;

  public CommentEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, CommentEntity_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(CommentEntity entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(CommentEntity entity) {
    String text = entity.getText();
    // A null value gets property id 0, which tells the collect call to leave that slot empty
    // instead of writing a value.
    int __id3 = text != null ? __ID_text : 0;
    String authorFullName = entity.getAuthorFullName();
    int __id5 = authorFullName != null ? __ID_authorFullName : 0;
    String authorAvatar = entity.getAuthorAvatar();
    int __id6 = authorAvatar != null ? __ID_authorAvatar : 0;
    String authorPosition = entity.getAuthorPosition();
    int __id7 = authorPosition != null ? __ID_authorPosition : 0;

    // PUT_FLAG_FIRST opens the put, and its return value is ignored, so this call has to come
    // before the one carrying PUT_FLAG_COMPLETE.
    collect400000(cursor, 0, PUT_FLAG_FIRST, __id3, text, __id5, authorFullName, __id6, authorAvatar, __id7, authorPosition);

    Date createdAt = entity.getCreatedAt();
    int __id4 = createdAt != null ? __ID_createdAt : 0;

    // Completes the put and returns the id. The date goes in as epoch milliseconds, and getTime is
    // only called when the date is non-null, so a null createdAt writes nothing rather than
    // throwing.
    long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
        __ID_topicId, entity.getTopicId(),
        __ID_topicTypeId, entity.getTopicTypeId(),
        __ID_authorId, entity.getAuthorId(),
        __id4, __id4 != 0 ? createdAt.getTime() : 0);
    entity.setId(__assignedId);
    return __assignedId;
  }

  static final class Factory implements CursorFactory<CommentEntity> {
    @Override
    public Cursor<CommentEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new CommentEntityCursor(tx, cursor, boxStore);
    }
  }
}
