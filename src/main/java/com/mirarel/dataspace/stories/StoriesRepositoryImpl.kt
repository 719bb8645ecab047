/*
 * Fetches stories over the space HTTP client, sorts them, caches them in ObjectBox, and reports a
 * story as viewed. get posts the getStories request, maps each response to a Story, sorts the
 * list, and on success replaces the cached stories. getFromCache reads that cache back. put stores
 * each story's sub-stories before linking them to the parent entity.
 */
package com.mirarel.dataspace.stories

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.stuffs.numbers.orZero
import com.veltario.models.data.stories.Story
import com.veltario.models.data.stories.StoryEntity
import com.veltario.models.data.stories.StoryRequest
import com.veltario.models.data.stories.StoryResponse
import com.veltario.models.data.stories.StoryViewedRequest
import com.veltario.models.data.stories.SubStoryEntity
import com.veltario.models.di.StoriesBox
import com.veltario.models.di.SubStoriesBox
import com.quararo.stories.StoriesRepository
import io.objectbox.Box
import io.reactivex.Completable
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody
import network.types.TypeToken

class StoriesRepositoryImpl(
  @SpaceHttp private val spaceHttp: Http,
  @StoriesBox private val storiesBox: Box<StoryEntity>,
  @SubStoriesBox private val subStoriesBox: Box<SubStoryEntity>
) : StoriesRepository {

  /**
   * App version reduced to its first three numeric parts, empty if none match.
   */
  val version: String = """(\d+\.){2}\d+""".toRegex().find("2.58.0.20241004")?.value.orEmpty()


  override fun get(
    cityId: Long,
    isShowingOnRelease: Boolean?,
    app: Int?,
    orderBy: String
  ): Single<List<Story>> {
    // The anonymous TypeToken passes the full generic result type to post. The chain maps, then
    // sorts, then caches, so the cache holds the sorted list. A failed request never reaches
    // doOnSuccess, so it leaves the cache as it was.
    return spaceHttp.post<Single<List<StoryResponse>>>(
      "",
      null,
      object : TypeToken<Single<List<StoryResponse>>>() {}.type
    ) {
      // The operation id is sent both as the "method" query parameter and inside the SpaceRequest
      // body.
      QueriesBuilders(this).run {
        to("method", SpaceService.MobileInternalBusiness.storiesMethod.getStories.operationId)
      }
      jsonBody(
        SpaceRequest.create(
          SpaceService.MobileInternalBusiness,
          SpaceService.MobileInternalBusiness.storiesMethod.getStories,
          StoryRequest(app.orZero(), version),
        ),
      )
    }.map { list -> list.map { it.toDomain() } }
      .map { sortStories(it) }
      .doOnSuccess(::put)
  }

  fun getFromCache(): Single<List<Story>> {
    // The box is read only when the Single is subscribed. No sortStories step runs here, so the
    // order is whatever the box returns.
    return Single.fromCallable { storiesBox.all }
      .map { list -> list.map { it.toDomain() } }
  }

  fun setViewed(id: Long): Completable {
    // Posts the writeView operation with the story id and completes without a payload.
    return spaceHttp.post<Completable>("", null, object : TypeToken<Completable>() {}.type) {
      QueriesBuilders(this).run {
        to("method", SpaceService.MobileInternalBusiness.historyMethod.writeView.operationId)
      }
      jsonBody(
        SpaceRequest.create(
          SpaceService.MobileInternalBusiness,
          SpaceService.MobileInternalBusiness.historyMethod.writeView,
          StoryViewedRequest(170L, id),
        ),
      )
    }
  }

  /**
   * Unviewed stories first, then by id.
   */
  private fun sortStories(story: List<Story>): List<Story> {
    // Negating isViewed makes unviewed stories compare as true, so the descending order puts them
    // first. For example, stories (id 1 viewed, id 5 unviewed, id 3 unviewed) come out as 3, 5, 1.
    return story.sortedWith(compareByDescending<Story> { !it.isViewed }.thenBy { it.id })
  }

  private fun put(stories: List<Story>) {
    // Clears every stored story first, so the cache mirrors only the latest list.
    storiesBox.removeAll()
    stories.map { story ->
      val entity = story.toDb()
      val subStories = story.subStories.map { it.toDb() }
      // Attaching binds the entity to the box so its subStories relation can be edited before the
      // entity is put.
      storiesBox.attach(entity)
      // Sub-stories are put before the link so they exist in their own box when the parent
      // references them.
      subStoriesBox.put(subStories)
      entity.apply {
        this.subStories.run {
          clear()
          addAll(subStories)
        }
      }
      // Putting the parent stores the entity together with its refreshed subStories links.
      storiesBox.put(entity)
    }
  }

  companion object
}
