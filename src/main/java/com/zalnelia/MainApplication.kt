/*
 * Sets up app-wide services once at launch: Koin with three modules, the download library with its
 * database, restore of saved downloads, the ads SDK, and an app-open ad fetch.
 */
package com.zalnelia

import android.app.Application
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.google.android.gms.ads.MobileAds
import com.zalnelia.data.repo.ModAppRepo
import com.zalnelia.di.appModule
import com.zalnelia.di.dataModule
import com.zalnelia.di.viewModelModule
import com.zalnelia.manager.AppOpenManager
import com.zalnelia.utils.DownloadManager
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class MainApplication : Application() {

    private var appOpenManager: AppOpenManager? = null
    /**
     * Resolved lazily from Koin on first read, so it must not be touched before startKoin runs.
     */
    val repo: ModAppRepo by inject()

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@MainApplication)
            modules(listOf(appModule, dataModule, viewModelModule))
        }
        val config = PRDownloaderConfig.newBuilder()
            .setDatabaseEnabled(true)
            .build()
        PRDownloader.initialize(applicationContext, config)
        // Runs after startKoin and PRDownloader.initialize, so both exist when saved downloads are
        // restored.
        DownloadManager.restore(repo, this)

        MobileAds.initialize(this)

        appOpenManager = AppOpenManager(this)
        appOpenManager?.fetchAd()

    }
}
