/*
 * Writes TractEntity objects into ObjectBox by sending the title string, labelled with the
 * property id taken from TractEntity_, in one native call. The Factory makes the cursor for a
 * transaction, getId delegates to the shared id getter, and put copies the id the store returns
 * back onto the entity.
 */
package com.core.models.data.tract;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox generated persistent class responsible for all ObjectBox operations for {@link TractEntity}
 **/
public final class TractEntityCursor extends Cursor<TractEntity> {
  private static final TractEntity_.TractEntityIdGetter ID_GETTER = TractEntity_.__ID_GETTER;

  /**
   * Id of the title property, 2 per the metadata as shown.
   */
  private final static int __ID_title = TractEntity_.title.id;

  public TractEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, TractEntity_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(TractEntity entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of the object within its box.
   */
  @Override
  public final long put(TractEntity entity) {
    String title = entity.getTitle();
    // A null title is paired with id 0, so the store skips that slot and keeps no value.
    int __id2 = title != null ? __ID_title : 0;

    // Only the first string pair is real data; the rest are zero-id filler. Id 0 on the entity
    // asks for a new id, while a nonzero id overwrites that row.
    long __assignedId = collect313311(cursor, entity.getId(), 3,
        __id2, title,
        0, null,
        0, null,
        0, null,
        0, 0,
        0, 0,
        0, 0,
        0, 0,
        0, 0,
        0, 0,
        0, 0f,
        0, 0);
    // Later puts of the same object then update the stored row instead of adding another.
    entity.setId(__assignedId);
    return __assignedId;
  }

  @Internal
  static final class Factory implements CursorFactory<TractEntity> {
    @Override
    @Internal
    public Cursor<TractEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new TractEntityCursor(tx, cursor, boxStore);
    }
  }
}
