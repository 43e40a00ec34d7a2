package kr.co.sysavan.sscore

/** The display's metrics. */
object DisplayInfo {
    /** Pixels per dp. */
    @JvmField
    val density: Lazy<Float> = lazy { AppContextProvider.getContext().resources.displayMetrics.density }
}
