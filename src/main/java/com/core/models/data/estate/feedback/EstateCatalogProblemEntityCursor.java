/*
 * Writes EstateCatalogProblemEntity objects to an ObjectBox store in two native collect calls. The
 * first call sends the three strings and the source list converted to its database value. The
 * second sends the nullable type and the two flags and completes the put. The ID the store returns
 * is written back to the entity. Property IDs come from EstateCatalogProblemEntity_, and each
 * cursor holds its own EstateProblemSourceConverter.
 */
package com.core.models.data.estate.feedback;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * CURSOR layer class for entity EstateCatalogProblemEntity.
 */
public final class EstateCatalogProblemEntityCursor extends Cursor<EstateCatalogProblemEntity> {
  private static final EstateCatalogProblemEntity_.EstateCatalogProblemEntityIdGetter ID_GETTER = EstateCatalogProblemEntity_.__ID_GETTER;


  public EstateCatalogProblemEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, EstateCatalogProblemEntity_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(EstateCatalogProblemEntity entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of the object within its box.
   */
  @Override
  public long put(EstateCatalogProblemEntity entity) {
    String reason = entity.getReason();
    int __id1 = reason != null ? __ID_reason : 0;
    String typeName = entity.getTypeName();
    int __id4 = typeName != null ? __ID_typeName : 0;
    List<EstateProblemSource> source = entity.getSource();
    // source is converted only when non-null; a null list sends property ID 0 and a null value.
    int __id7 = source != null ? __ID_source : 0;
    String hint = entity.getHint();
    int __id8 = hint != null ? __ID_hint : 0;

    // Carries PUT_FLAG_FIRST and an ID of 0; the entity ID goes only to the completing call below,
    // which must run second.
    collect400000(cursor, 0, PUT_FLAG_FIRST,
        __id1, reason, __id4, typeName, __id7, __id7 != 0 ? sourceConverter.convertToDatabaseValue(source) : null, __id8, hint);

    Integer type = entity.getType();
    int __id3 = type != null ? __ID_type : 0;

    // The nullable type and the two booleans use long slots, with true and false sent as 1 and 0;
    // the trailing slot is unused.
    long __assignedEntityId = collect004000(cursor, entity.getId(),
        PUT_FLAG_COMPLETE,
        __id3, __id3 != 0 ? type : 0, __ID_isPhoneRequired, entity.isPhoneRequired() ? 1 : 0, __ID_isMessageRequired, entity.isMessageRequired() ? 1 : 0,
        0, 0);
    // Written back so a later put of the same object targets the same record.
    entity.setId(__assignedEntityId);
    return __assignedEntityId;
  }
  private static final int __ID_reason = EstateCatalogProblemEntity_.reason.id;
  private static final int __ID_type = EstateCatalogProblemEntity_.type.id;
  private static final int __ID_typeName = EstateCatalogProblemEntity_.typeName.id;
  private static final int __ID_isPhoneRequired = EstateCatalogProblemEntity_.isPhoneRequired.id;
  private static final int __ID_isMessageRequired = EstateCatalogProblemEntity_.isMessageRequired.id;
  private static final int __ID_source = EstateCatalogProblemEntity_.source.id;
  private static final int __ID_hint = EstateCatalogProblemEntity_.hint.id;

  /**
   * One converter per cursor, created with it and used only in put.
   */
  private final EstateProblemSourceConverter sourceConverter = new EstateProblemSourceConverter();



  static final class Factory implements CursorFactory<EstateCatalogProblemEntity> {
    @Override
    public Cursor<EstateCatalogProblemEntity> createCursor(Transaction tx, long cursor,
        BoxStore boxStore) {
      return new EstateCatalogProblemEntityCursor(tx, cursor, boxStore);
    }
  }
}
