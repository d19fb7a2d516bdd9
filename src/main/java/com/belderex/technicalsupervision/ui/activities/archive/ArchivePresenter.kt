/*
 * Downloads an object's archive for the archive screen: work types, indicator plans, technologies
 * and photo records are fetched page by page and saved through the database DAOs, and photo files
 * are written to disk when needed. Each paged loader keeps its page and endList counters in local
 * vars that its lambdas capture, so every resubscription requests the next page. loadArchive runs
 * the four loaders together and marks the binding as downloaded only after all of them succeed,
 * sending progress strings to the view through runOnMainLooper.
 */
package com.belderex.technicalsupervision.ui.activities.archive

import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.api.FILE_PATH
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.PhotoCheck
import com.belderex.technicalsupervision.data.PhotoCheckArchive
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.RequestType
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.needFileDownloadWithDateCreate
import com.belderex.technicalsupervision.ext.runOnMainLooper
import com.belderex.technicalsupervision.ext.writeResponseBodyToDisk
import com.belderex.technicalsupervision.ext.text.isNotNullOrEmpty
import com.belderex.technicalsupervision.ext.text.parseQueryParam
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function4
import moxy.InjectViewState
import okhttp3.ResponseBody
import java.io.File

@InjectViewState
class ArchivePresenter : BasePresenterImpl<ArchiveView>() {
  override val view: ArchiveView = viewState

  private val database: TechnicalSupervisionDatabase by DatabaseProvider()
  private val preferences: Preferences by PreferencesProvider()

  /**
   * Only stores the credentials in localStorage; no request is made here.
   */
  fun login(userName: String, password: String) {
    localStorage.loginPSD = userName
    localStorage.passwordPSD = password
  }

  /**
   * Zips the four loaders, so one failure fails the whole load and downloadArchive stays unset;
   * the Function4 ignores their results and emits true once all four finish.
   */
  fun loadArchive(bindingObjectSystem: BindingObjectSystem) {
    view.showSecondaryLoadingString(preferences.object_?.title ?: "")
    view.showSyncState(false, false, "")


    Single.zip(
        fetchWorktypeArchive(bindingObjectSystem.id),
        fetchIndicatorPlanArchive(bindingObjectSystem.id),
        fetchTechnologyArchive(bindingObjectSystem.id),
        getUserPhotos(bindingObjectSystem.id),
        Function4 { _: Boolean, _: Boolean, _: Boolean, _: Boolean -> true }
    ).map {
          // The binding is flagged and persisted only after every loader has succeeded.
          bindingObjectSystem.downloadArchive = true
          database.sppDao().updateBinding(bindingObjectSystem)
        }.await {
          view.showLoadingString(R.string.complete)
          view.showSyncState(true, true, "")
        }
  }


  /**
   * Single.just(page) only seeds the chain; the flatMap lambda reads the captured page var on each
   * repeat, so successive rounds request pages 0, 1, 2 and so on. repeatUntil stops once dataCount
   * is below 100: counts of 100, 100 and 37 mean three requests. A null dataCount counts as 0 and
   * ends the loop.
   */
  private fun fetchWorktypeArchive(id: Int): Single<Boolean> {

    var page = 0
    var endList = 0
    return Single.just(page)
        .flatMap {
          newApi.getWorkTypesOnObjectArchive(id, page)
        }
        .map {
          runOnMainLooper {
            view.showLoadingString(RequestType.WORK_TYPES_ON_OBJECT_LIST.stringId)
          }
          endList = it.dataCount ?: 0
          // Incremented before repeatUntil resubscribes, so the next round asks for the following
          // page.
          page++
          it.data?.let { data ->
            database.archiveDao().updateWorktypeOnObject(data)
          } ?: false
        }
        .repeatUntil { endList < 100 }
        .toList()
        .map { true }
  }

  /**
   * Same paging scheme as fetchWorktypeArchive, applied to indicator plans.
   */
  private fun fetchIndicatorPlanArchive(id: Int): Single<Boolean> {

    var page = 0
    var endList = 0

    return Single.just(page)
        .flatMap {
          newApi.getIndicatorPlanArchive(id, page)
        }
        .map {
          runOnMainLooper {
            view.showLoadingString(RequestType.INDICATORS_PLAN.stringId)
          }
          endList = it.dataCount ?: 0
          page++
          it.data?.let { data ->
            database.archiveDao().updateIndicatorPlan(data)
          } ?: false
        }
        .repeatUntil { endList < 100 }
        .toList()
        .map { true }
  }

  /**
   * Same paging scheme, applied to technologies.
   */
  private fun fetchTechnologyArchive(id: Int): Single<Boolean> {

    var page = 0
    var endList = 0
    return Single.just(page)
        .flatMap {
          newApi.getTechnologyArchive(id, page)
        }
        .map {
          runOnMainLooper {
            view.showLoadingString(RequestType.TECHNOLOGIES_LIST.stringId)
          }
          endList = it.dataCount ?: 0
          page++
          it.data?.let { data ->
            database.archiveDao().updateTechnology(data)
          } ?: false
        }
        .repeatUntil { endList < 100 }
        .toList()
        .map { true }
  }


  /**
   * Reads the binding's archived work types from the database, requests photo records for their
   * ids, saves them and then downloads files where needed. Because repeatUntil comes after toList,
   * each round reruns the whole chain from the database query; lastOrError keeps only the final
   * round.
   */
  private fun getUserPhotos(
    bindingId: Int
  ): Single<Boolean> {

    var page = 0
    var endList = 0

    return Single.just(page)
        .flatMap {
          database.archiveDao().getWorkTypesOnObjectArchiveForBinding(bindingId)
        }
        .flatMap { workTypes ->
          newApi.getPhotoArchive(workTypes.map { it.id }, page)
        }
        .map {
          val listPhotoCheck: ArrayList<PhotoCheckArchive>? = it.data
          listPhotoCheck?.let { list ->

            for (queryBody in list)
            // На проде значения verificationPhotoBeforeId - это строка или null
            // Если null - переключаю на не null
              if (queryBody.verificationPhotoBeforeId == null)
                queryBody.verificationPhotoBeforeId = ""

            database.archiveDao()
                .updatePhoto(list)
          }
          endList = it.dataCount ?: 0
          page++
          it
        }
        .toFlowable()
        .flatMapIterable { it.data.orEmpty() }
        .flatMap { photoCheck ->
          if (isInsideFilePath(photoCheck.fileData) &&
              needFileDownloadWithDateCreate(photoCheck.getFullUrl(), photoCheck.created)) {
            runOnMainLooper {
              view.showSecondaryLoadingString(photoCheck.fileData ?: "")
            }

            // Downloads only names that resolve inside FILE_PATH and that
            // needFileDownloadWithDateCreate selects; mapping back to photoCheck keeps the element
            // type the same as in the skip branch.
            newApi.downloadFile(photoCheck.fileData, photoCheck.fileType)
                .map { responseBody: ResponseBody ->
                  responseBody.writeResponseBodyToDisk(photoCheck.fileData)
                }
            .map {
              photoCheck}
                .toFlowable()
          } else {
            // Files outside FILE_PATH, or ones not selected for download, pass through without a
            // request.
            Flowable.just(photoCheck)
          }
        }
        .toList()
        .repeatUntil { endList < 100 }
        .map { true }
        .lastOrError()
  }


  /**
   * Follows a paging link recursively: each page is saved, its files are fetched or its record
   * inserted, then the call repeats with that page's next link. An empty link ends the recursion
   * with Single.just of that link.
   */
  private fun fetchUserPhotoPaging(item: String): Single<String> {
    //проверяем не пустой ли линк

    var urlNext = ""
    if (item.isNotNullOrEmpty()) {
      return apiClient.getPhotoCheckUserPaging(item.parseQueryParam())
          .map {
            if (it.resultsContainer.next.isNotNullOrEmpty())
              // urlNext stays empty when there is no next link, which stops the following
              // recursive call.
              urlNext = it.resultsContainer.next.toString()

            val listPhotoCheck: ArrayList<PhotoCheck>? = it.resultsContainer.results
            listPhotoCheck?.let { list ->

              for (queryBody in list)
              // На проде значения verificationPhotoBeforeId - это строка или null
              // Если null - переключаю на не null
                if (queryBody.verificationPhotoBeforeId == null)
                  queryBody.verificationPhotoBeforeId = ""

              database.photoCheckDao()
                  .updatePhotoCheck(list)
            }

            it
          }
          .toFlowable()
          .flatMapIterable { it.resultsContainer.results }
          .flatMap { photoCheck ->
            val filePath = FILE_PATH.path + "/" + photoCheck.fileData
            if (isInsideFilePath(photoCheck.fileData) &&
                needFileDownloadWithDateCreate(filePath, photoCheck.created)) {
              runOnMainLooper {
                view.showSecondaryLoadingString(photoCheck.fileData.toString())
              }
              // The file is fetched by photoCheck.id rather than by name, and it is written to
              // disk before the record is inserted.
              apiClient.downloadFIle("sites/techsvn_archive/_api/web/lists/GetByTitle('\u0424\u043e\u0442\u043e \u043f\u0440\u043e\u0432\u0435\u0440\u043a\u0438')/items(" + photoCheck.id + ")/File/\$value")
                  .map {
                    it.writeResponseBodyToDisk(photoCheck.fileData)
                    database.photoCheckDao()
                        .insertPhotoCheck(photoCheck)
                    photoCheck
                  }.toFlowable()
            } else {
              // Records whose file is skipped are still inserted.
              database.photoCheckDao()
                  .insertPhotoCheck(photoCheck)

              Flowable.just(photoCheck)
            }
          }
          .toList()
          .flatMap {
            fetchUserPhotoPaging(urlNext)
          }
    } else
      return Single.just(item)
  }

  /**
   * Resolves fileName canonically against FILE_PATH so '..' segments are applied before comparing.
   * With base /d/files, 'a/b.jpg' gives /d/files/a/b.jpg and true, while '../x.jpg' gives /d/x.jpg
   * and false. An empty name resolves to the base itself, which lacks the trailing separator, so
   * it gives false; a null name returns true.
   */
  private fun isInsideFilePath(fileName: String?): Boolean {
    if (fileName == null) return true
    val base = File(FILE_PATH.path).canonicalFile
    val target = File(base, fileName).canonicalFile
    return target.path.startsWith(base.path + File.separator)
  }


}
