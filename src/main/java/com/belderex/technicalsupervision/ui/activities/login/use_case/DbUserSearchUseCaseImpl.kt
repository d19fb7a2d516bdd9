/*
 * Queries the app database for users on an RxJava IO thread and delivers the matches on the
 * Android main thread. Each subscription is kept so that onDestroy can drop searches still in
 * flight.
 */
package com.belderex.technicalsupervision.ui.activities.login.use_case

import com.belderex.technicalsupervision.data.NewUser
import com.belderex.technicalsupervision.di.DatabaseProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class DbUserSearchUseCaseImpl : DbUserSearchUseCase {
    private val database by DatabaseProvider()
    private val disposables = CompositeDisposable()

    override fun search(userName: String, callback: (ArrayList<NewUser>) -> Unit) {
        // Prefix match on the login; only the first three hits are passed on
        val disposable = database.appDao().getUserWithLogin("$userName%")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val user = ArrayList<NewUser>()
                    // Five matching rows give a list of three, holding indices 0, 1 and 2.
                    it.forEachIndexed { i, it ->
                        if (i < 3){
                            user.add(it)
                        }
                    }
                    callback(user)
                },
                {
                    // On error the exception is only printed and the callback is never called.
                    it.printStackTrace()
                }
            )
        disposables.add(disposable)
    }

    override fun onDestroy() {
        // clear() disposes the subscriptions but leaves the container usable, so search can still
        // be called later.
        disposables.clear()
    }
}
