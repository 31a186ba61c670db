/*
 * Serves the current user's data from a stored session, loading it from AppSessionDao once and
 * caching it in memory. invalidate persists the session with isValid false and clears the cache.
 */
package com.jalveria.ito.core.interactors.impls

import com.telnolor.base.session.SessionInteractor
import com.telnolor.base.data.entities.UserData
import com.jalveria.ito.core.data.daos.AppSessionDao
import com.jalveria.ito.core.data.entities.AppSession

class SessionInteractorImpl(private val appSessionDao: AppSessionDao) : SessionInteractor {
    private var appSession: AppSession? = null
    private fun loadSession() {
        // A null DAO result leaves the cache empty, so later calls query again.
        if (appSession != null) {
            return
        }

        appSession = appSessionDao.getSession()
    }
    override suspend fun getUserData(): UserData? {
        loadSession()
        return appSession?.userData
    }

    suspend fun invalidate() {
        loadSession()
        appSession?.apply {
            appSessionDao.updateSession(this.copy(isValid = false))
        }
        appSession = null
    }
}
