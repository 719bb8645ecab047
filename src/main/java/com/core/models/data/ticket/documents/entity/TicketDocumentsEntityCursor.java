/*
 * Writes TicketDocumentsEntity objects into an ObjectBox store in one collect call that is both
 * first and complete. Two lists, of LoadedDocument and of RequiredDocumentType, become strings
 * through converters that each cursor owns. Two int counters go into numeric slots. Property ids
 * come from TicketDocumentsEntity_, and the nested Factory creates the cursor for the store.
 */
package com.core.models.data.ticket.documents.entity;

import com.core.models.converters.ListLoadedDocumentConverter;
import com.core.models.converters.ListRequiredDocumentTypeConverter;
import com.core.models.data.ticket.documents.LoadedDocument;
import com.core.models.data.ticket.documents.RequiredDocumentType;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * ObjectBox Java {@link Cursor} implementation for "TicketDocumentsEntity" Entity.
 **/
public final class TicketDocumentsEntityCursor extends Cursor<TicketDocumentsEntity> {
  private static final TicketDocumentsEntity_.TicketDocumentsEntityIdGetter ID_GETTER = TicketDocumentsEntity_.__ID_GETTER;

  private static final int __ID_needLoadCount = TicketDocumentsEntity_.needLoadCount.id;
  private static final int __ID_loadedCount = TicketDocumentsEntity_.loadedCount.id;
  private static final int __ID_loadedDocuments = TicketDocumentsEntity_.loadedDocuments.id;
  private static final int __ID_needDocuments = TicketDocumentsEntity_.needDocuments.id;

  /**
   * One converter instance per list property and per cursor.
   */
  private final ListLoadedDocumentConverter loadedDocumentsConverter = new ListLoadedDocumentConverter();
  private final ListRequiredDocumentTypeConverter needDocumentsConverter = new ListRequiredDocumentTypeConverter();

  public TicketDocumentsEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, TicketDocumentsEntity_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(TicketDocumentsEntity entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(TicketDocumentsEntity entity) {
    List<LoadedDocument> loadedDocuments = entity.getLoadedDocuments();
    // A null list gives id 0, which both skips the slot and keeps the converter from being called
    // with null.
    int __id3 = loadedDocuments != null ? __ID_loadedDocuments : 0;
    List<RequiredDocumentType> needDocuments = entity.getNeedDocuments();
    int __id4 = needDocuments != null ? __ID_needDocuments : 0;

    // Slot order is the two converted strings, then an unused third string and an unused byte
    // array (id 0, null), then the two counters with ids 2 and 3. The counters are ints, so they
    // are written every time. Example: loadedDocuments null, needDocuments set and counts 3 and 1
    // send ids 0 and 5 for the strings and store 3 and 1.
    long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id3, __id3 != 0 ? loadedDocumentsConverter.convertToDatabaseValue(loadedDocuments) : null, __id4, __id4 != 0 ? needDocumentsConverter.convertToDatabaseValue(needDocuments) : null, 0, null, 0, null, __ID_needLoadCount, entity.getNeedLoadCount(), __ID_loadedCount, entity.getLoadedCount(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    // The assigned id is stored back so a repeated put of this object targets the same record.
    entity.setId(__assignedId);
    return __assignedId;
  }

  static final class Factory implements CursorFactory<TicketDocumentsEntity> {
    @Override
    public Cursor<TicketDocumentsEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new TicketDocumentsEntityCursor(tx, cursor, boxStore);
    }
  }
}
