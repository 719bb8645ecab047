/*
 * Writes NewsSpaceEntity objects into the ObjectBox store together with their author and tag
 * relations. put first stores a pending author object. It then sends the scalar fields across two
 * native collect calls, because they need more long slots than one call offers. Afterwards it
 * writes the assigned id back, attaches the store to the object and finally applies pending tag
 * changes. Property ids and the id getter come from NewsSpaceEntity_, and the nested Factory
 * creates this cursor for a given transaction.
 */
package com.veltario.models.data.news;

import com.core.models.converters.DateConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

/**
 * Cursor for entity "NewsSpaceEntity". Do not instantiate or access directly.
 */
@Internal
public final class NewsSpaceEntityCursor extends Cursor<NewsSpaceEntity> {

    private static final NewsSpaceEntity_.NewsSpaceEntityIdGetter ID_GETTER = NewsSpaceEntity_.__ID_GETTER;
    private static final int __ID_title = NewsSpaceEntity_.title.id;
    private static final int __ID_description = NewsSpaceEntity_.description.id;
    private static final int __ID_content = NewsSpaceEntity_.content.id;
    private static final int __ID_isImportant = NewsSpaceEntity_.isImportant.id;
    private static final int __ID_isCommentsEnabled = NewsSpaceEntity_.isCommentsEnabled.id;
    private static final int __ID_publishedAt = NewsSpaceEntity_.publishedAt.id;
    private static final int __ID_deferredTo = NewsSpaceEntity_.deferredTo.id;
    private static final int __ID_isRead = NewsSpaceEntity_.isRead.id;
    private static final int __ID_inFavorites = NewsSpaceEntity_.inFavorites.id;
    private static final int __ID_commentsCount = NewsSpaceEntity_.commentsCount.id;
    private static final int __ID_authorId = NewsSpaceEntity_.authorId.id;

    /**
     * One DateConverter per date field; each one turns a Date into the long value that the store
     * keeps.
     */
    private final DateConverter publishedAtConverter = new DateConverter();

    private final DateConverter deferredToConverter = new DateConverter();

    public NewsSpaceEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NewsSpaceEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(NewsSpaceEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(NewsSpaceEntity entity) {
        ToOne<NewsAuthorSpaceEntity> toOne = entity.author;
        // Stores the author first when the relation needs it, so the author's id exists before
        // authorId is written below. The target cursor is closed by try-with-resources.
        if (toOne != null && toOne.internalRequiresPutTarget()) {
            try (Cursor targetCursor = getRelationTargetCursor(NewsAuthorSpaceEntity.class)) {
                toOne.internalPutTarget(targetCursor);
            }
        }
        String title = entity.getTitle();
        int __id1 = title != null ? __ID_title : 0;
        String description = entity.getDescription();
        int __id2 = description != null ? __ID_description : 0;
        String content = entity.getContent();
        int __id3 = content != null ? __ID_content : 0;
        Date publishedAt = entity.getPublishedAt();
        // A null Date keeps id 0, and then the converter is never called, because the argument
        // below checks the id first.
        int __id7 = publishedAt != null ? __ID_publishedAt : 0;
        Date deferredTo = entity.getDeferredTo();
        int __id8 = deferredTo != null ? __ID_deferredTo : 0;
        Long commentsCount = entity.getCommentsCount();
        int __id11 = commentsCount != null ? __ID_commentsCount : 0;
        // Boolean fields go into int slots as 1 or 0. The id check placed before && stops a null
        // Boolean from being unboxed.
        Boolean isImportant = entity.isImportant();
        int __id5 = isImportant != null ? __ID_isImportant : 0;
        Boolean isCommentsEnabled = entity.isCommentsEnabled();
        int __id6 = isCommentsEnabled != null ? __ID_isCommentsEnabled : 0;
        Boolean isRead = entity.isRead();
        int __id9 = isRead != null ? __ID_isRead : 0;

        // First of two calls: PUT_FLAG_FIRST with key 0 opens the write and fills the three string
        // slots, the three long slots (publishedAt, deferredTo, commentsCount) and the three int
        // slots. Example: title "A", no description, publishedAt set and isRead null sends title's
        // id with "A", 0 for description, the converted time for publishedAt and 0 for isRead.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
            __id1, title, __id2, description, __id3, content,
            0, null, __id7, __id7 != 0 ? publishedAtConverter.convertToDatabaseValue(publishedAt) : 0, __id8, __id8 != 0 ? deferredToConverter.convertToDatabaseValue(deferredTo) : 0,
            __id11, __id11 != 0 ? commentsCount : 0, __id5, __id5 != 0 && isImportant ? 1 : 0,
            __id6, __id6 != 0 && isCommentsEnabled ? 1 : 0, __id9, __id9 != 0 && isRead ? 1 : 0,
            0, 0, 0, 0);

        // inFavorites did not fit the first call's int slots, so it travels in a long slot of the
        // second call as 1 or 0.
        Boolean inFavorites = entity.getInFavorites();
        int __id10 = inFavorites != null ? __ID_inFavorites : 0;

        // PUT_FLAG_COMPLETE with the object's id finishes the write opened above and returns the
        // id the store used. authorId receives the relation's target id, which the author put at
        // the top has already made available.
        long __assignedId = collect313311(this.cursor, entity.getId(), PUT_FLAG_COMPLETE,
            0, null, 0, null, 0, null,
            0, null, __ID_authorId, entity.author.getTargetId(), __id10, __id10 != 0 && inFavorites ? 1 : 0,
            0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0);
        // The id must be set before checkApplyToManyToDb runs, because the tag links refer to this
        // object's id.
        entity.setId(__assignedId);

        // Gives the object the store, so its relations can load their targets later.
        attachEntity(entity);
        // Applies pending changes to the tags list now that the object has an id.
        checkApplyToManyToDb(entity.tags, NewsTagSpaceEntity.class);
        return __assignedId;
    }

    private void attachEntity(NewsSpaceEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    static final class Factory implements CursorFactory<NewsSpaceEntity> {
        @Override
        public Cursor<NewsSpaceEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new NewsSpaceEntityCursor(tx, cursor, boxStore);
        }
    }
}
