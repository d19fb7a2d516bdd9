/*
 * Signs a user in and reports the outcome only through a LoginResult callback. When Preferences
 * asks for re-authentication, AuthCheckUseCase checks the credentials. Otherwise a cached user
 * whose hash matches login plus password is used, and the server is asked only when none is found.
 * Rx work runs on the io scheduler and reports back on the main thread through the private await
 * helper, which keeps every subscription in one CompositeDisposable that onDestroy clears.
 * Successful paths store login, password and current user in Preferences, and a failed server
 * login wipes them.
 */
package com.belderex.technicalsupervision.ui.activities.login.use_case

import com.belderex.technicalsupervision.BuildConfig
import com.google.gson.Gson
import com.belderex.technicalsupervision.HostSelectionInterceptor
import com.belderex.technicalsupervision.api.ApiClient
import com.belderex.technicalsupervision.api.ApiClientNew
import com.belderex.technicalsupervision.data.ApiError
import com.belderex.technicalsupervision.data.NewUser
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.SYNC_TYPE
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.HostInterceptorProvider
import com.belderex.technicalsupervision.di.ObjectMapperProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.di.apiclient.ApiClientProvider
import com.belderex.technicalsupervision.di.apiclient.NewApiClientProvider
import com.belderex.technicalsupervision.ext.text.md5
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.net.ProtocolException
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.HttpException

class LoginUseCaseImpl : LoginUseCase {
    private val localStorage : Preferences by PreferencesProvider()
    val newApi : ApiClientNew by NewApiClientProvider()
    val apiClient : ApiClient by ApiClientProvider()
    private val database : TechnicalSupervisionDatabase by DatabaseProvider()
    private var currentUrl = BuildConfig.API_BASE_URL
    /**
     * Set once when the object is built, so the elapsed time sent in the login log counts from
     * construction. For example, built at 10000 ms and logging at 13500 ms gives 3500/1000 = 3
     * seconds, since integer division truncates.
     */
    var startTime = Calendar.getInstance().timeInMillis

    private val disposables = CompositeDisposable()

    val mapper: Gson by ObjectMapperProvider()

    override fun login(userName : String, password : String, callback : (LoginResult) -> Unit) {
        // This flag picks the path: a remote auth check in a coroutine on the main dispatcher, or
        // the cache-then-server flow.
        if(localStorage.requestAuth){
            GlobalScope.launch (Dispatchers.Main) {
                checkAuth(userName, password, callback)
            }
        } else {
            loginPrepareImpl(userName, password, callback)
        }
    }

    private suspend fun checkAuth(userName : String, password : String, callback : (LoginResult) -> Unit) {
        // Any result other than SUCCESS or ERROR is reported as a connection error.
        when(AuthCheckUseCase.checkAuth(userName, password)) {
            AuthCheckUseCase.AuthCheckResult.SUCCESS -> {
                // Clearing the flag sends the next login through the cache-then-server flow
                // instead.
                localStorage.requestAuth = false
                localStorage.login = userName
                localStorage.password = password
                callback(LoginResult.SUCCESS)
            }
            AuthCheckUseCase.AuthCheckResult.ERROR -> {
                callback(LoginResult.ERROR)
            }
            else -> {
                // The message is set on the REQUEST_ERROR value itself before it is passed on.
                callback(LoginResult.REQUEST_ERROR.apply { errorMessage = "Ошибка соединения с сервером" })
            }
        }
    }

    private fun loginPrepareImpl(userName : String, password : String, callback : (LoginResult) -> Unit){
        // Credentials are written before any check and stay in place unless the server login fails
        // and clearUserData runs.
        localStorage.login = userName
        localStorage.password = password

        // Try a locally stored user matching the credentials hash before asking the server
        database.appDao().getUserWithHash((userName+password).md5()).await {
            // A non-empty result means the hash matched, and the first match becomes the current
            // user.
            if(it.isNotEmpty()){
                    localStorage.currentUser = it.first()
                // Success is reported before the login backfill. The update runs in the background
                // with an empty success handler, and its errors are only printed.
                callback(LoginResult.SUCCESS)
                val user = it.first()
                if(user.login.isNullOrEmpty()){
                    user.login = userName
                }
                    Single.just(user).map {
                        database.appDao().updateUser(user)
                    }.await {}
            } else {
                // Resets the host to the base URL so the server login always targets the default
                // host.
                val hostInterceptor : HostSelectionInterceptor by HostInterceptorProvider()
                currentUrl = BuildConfig.API_BASE_URL
                hostInterceptor.setHost(currentUrl)

                loginImpl(userName, password, callback)
            }
        }
    }


    private fun clearUserData(){
        localStorage.login = null
        localStorage.password = null
        localStorage.token = null
        localStorage.currentUser = null
    }

    private fun loginImpl(userName : String, password : String, callback: (LoginResult) -> Unit) {
        newApi.userLogin(userName, password)
            .map {
                it.data?.login = userName
                // Storing the hash lets a later login find this user through getUserWithHash
                // without the server.
                it.data!!.hash = (userName+password).md5()
                localStorage.currentUser = it.data
                database.appDao().updateUser(arrayListOf(it.data!!))
            }
            .doOnError { clearUserData() }
            .await(true, {
                if (it is ProtocolException) {
                    callback(LoginResult.ERROR)
                } else if (it is HttpException){

                    // Reads the HTTP error body as ApiError. A parse failure or a missing error
                    // field gives an empty message.
                    callback(LoginResult.REQUEST_ERROR.apply { errorMessage = (try { mapper.fromJson<ApiError>(it.response()?.errorBody()?.string(), ApiError::class.java)?.error } catch (e: Exception) { null }) ?: "" })

                }else {
                    callback(LoginResult.REQUEST_ERROR.apply { errorMessage = it.localizedMessage ?: "" })
                }
            },
            {

            // After a successful login, the number of unread notifications and the elapsed seconds
            // are sent as an auth log. SUCCESS is reported whether this send succeeds or fails.
            database.appDao().getNotReadingNotification().flatMap { notif ->
                val endTime = (Calendar.getInstance().timeInMillis - startTime)/1000
                newApi.sendLog(true, "", userName, 0.0f, null, SYNC_TYPE.AUTH, endTime, notif.size)
            }.await(false, { callback(LoginResult.SUCCESS) }, {
                callback(LoginResult.SUCCESS)
            })

            })
    }

    /**
     * Subscribes on the io scheduler, delivers on the main thread, and keeps the subscription so
     * onDestroy can dispose it. The default onError only prints the stack trace.
     */
    private fun <R> Single<R>.await(withProgress: Boolean = true, onError: (Throwable) -> Unit = Throwable::printStackTrace, onSuccess: (R) -> Unit) {
        disposables.add(subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onSuccess, onError))
    }


    override fun onDestroy() {
        // clear disposes every pending subscription, so no callback fires afterwards, but the
        // container can still accept new ones.
        disposables.clear()
    }

    /**
     * Fills Preferences with a fixed user whose hash comes from the given credentials, without
     * touching the network or the database.
     */
    fun initTestResponse(userName: String, password: String){
        val test = NewUser(
            "4724",
            "Иванов И.И.",
            6,
            (userName+password).md5(),
            null,
            "tech_user",
            "Куратор",
            ""
        )
        localStorage.currentUser = test
        localStorage.login = userName
        localStorage.password = password
    }
}
