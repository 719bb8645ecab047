/*
 * Writes DocumentDataEntity objects into an ObjectBox store, using the property ids that
 * DocumentDataEntity_ defines. Unlike the two-call put of DocumentTypeEntityCursor, put here sends
 * everything in one collect call flagged as both first and complete. That works because the three
 * strings and one byte array fit the slots of a single call. The nested Factory builds cursors for
 * the store.
 */
package com.core.models.data.ticket.documents.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Java {@link Cursor} implementation for "DocumentDataEntity" Entity.
 **/
public final class DocumentDataEntityCursor extends Cursor<DocumentDataEntity> {
  private static final DocumentDataEntity_.DocumentDataEntityIdGetter ID_GETTER = DocumentDataEntity_.__ID_GETTER;

  private static final int __ID_name = DocumentDataEntity_.name.id;
  private static final int __ID_extension = DocumentDataEntity_.extension.id;
  private static final int __ID_url = DocumentDataEntity_.url.id;
  private static final int __ID_imageData = DocumentDataEntity_.imageData.id;

  public DocumentDataEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, DocumentDataEntity_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(DocumentDataEntity entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(DocumentDataEntity entity) {
    String name = entity.getName();
    // Each null value yields property id 0 and its slot is skipped, so no property is stored as an
    // explicit null. For example, a null url with the other three set sends ids 2, 3, 0, 5.
    int __id2 = name != null ? __ID_name : 0;
    String extension = entity.getExtension();
    int __id3 = extension != null ? __ID_extension : 0;
    String url = entity.getUrl();
    int __id4 = url != null ? __ID_url : 0;
    byte[] imageData = entity.getImageData();
    int __id5 = imageData != null ? __ID_imageData : 0;

    // The entity's own id is the key. The sixteen trailing zeros fill the numeric slots this
    // entity does not use.
    long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id2, name, __id3 , extension , __id4, url , __id5, imageData, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    // The returned id replaces the entity's id, so later puts of this object target the same
    // record.
    entity.setId(__assignedId);
    return __assignedId;
  }

  static final class Factory implements CursorFactory<DocumentDataEntity> {
    @Override
    public Cursor<DocumentDataEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new DocumentDataEntityCursor(tx, cursor, boxStore);
    }
  }
}
