package kr.co.sysavan.bedtime

import android.app.Application
import kr.co.sysavan.sscore.AppContextProvider
import kr.co.sysavan.sscore.SSStatistics

/** The app: hands its context to the code that has none at hand (AppContextProvider). */
class GameApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContextProvider.init(this)
        SSStatistics.start()
    }
}
