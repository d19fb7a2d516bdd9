/*
 * Re-validates the saved login and password against the server at most once per calendar day and
 * decides whether the login screen must be shown again. shouldShowLoginActivity reads the
 * credentials and the last check time from local storage, then calls checkAuth on the IO
 * dispatcher. It records the outcome in requestAuth and lastAuthCheckTime. A network failure
 * leaves both unchanged, so the check is retried on the next call.
 */
package com.belderex.technicalsupervision.ui.activities.login.use_case

import com.belderex.technicalsupervision.BuildConfig
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.di.apiclient.ApiClientProvider
import com.belderex.technicalsupervision.di.apiclient.NewApiClientProvider
import com.belderex.technicalsupervision.di.HostInterceptorProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.joda.time.LocalDate

object AuthCheckUseCase {
    private val localStorage by PreferencesProvider()

    private val apiClient by ApiClientProvider()
    internal val newApi by NewApiClientProvider()

    suspend fun shouldShowLoginActivity(): Boolean {
        var needShow = false
        val login = localStorage.login ?: ""
        val password = localStorage.password ?: ""
        // With no saved credentials there is nothing to re-check, so false is returned without any
        // request.
        if (login.isEmpty() || password.isEmpty()) {
            return false
        }
        val now = System.currentTimeMillis()
        val dateNow = LocalDate(now)
        // Only the dates are compared, not the times: a check at 23:59 followed by a call at 00:01
        // the next day triggers a new request.
        val lastSync = LocalDate(localStorage.lastAuthCheckTime)
        // Credentials are re-checked at most once per calendar day
        if (dateNow.isAfter(lastSync)) {
            val result = checkAuth(login, password)
            when (result) {
                AuthCheckResult.SUCCESS -> {
                    localStorage.requestAuth = false
                }
                AuthCheckResult.ERROR -> {
                    needShow = true
                    localStorage.requestAuth = true
                }
                // A failed request changes neither requestAuth nor the answer, which stays false.
                AuthCheckResult.REQUEST_ERROR -> {
                }
            }
            // Skipping the timestamp update on REQUEST_ERROR keeps lastSync in the past, so the
            // next call tries again.
            if (result != AuthCheckResult.REQUEST_ERROR) {
                updateLastSyncTimeMs(now)
            }
        }
        return needShow
    }

    private fun updateLastSyncTimeMs(time: Long) {
        localStorage.lastAuthCheckTime = time
    }

    suspend fun checkAuth(login: String, password: String): AuthCheckResult {
        return withContext(Dispatchers.IO) {
            try {
                val hostInterceptor by HostInterceptorProvider()
                // The host is set before every call, so the login request goes to
                // BuildConfig.API_BASE_URL.
                hostInterceptor.setHost(BuildConfig.API_BASE_URL)
                // execute() blocks, which is why this runs on Dispatchers.IO; any non-2xx response
                // counts as ERROR.
                val response = newApi.userLoginCall(login, password).execute()
                if (response.isSuccessful) {
                    return@withContext AuthCheckResult.SUCCESS
                }
                return@withContext AuthCheckResult.ERROR
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext AuthCheckResult.REQUEST_ERROR
            }
        }
    }


    enum class AuthCheckResult {
        SUCCESS,
        ERROR,
        REQUEST_ERROR
    }
}
