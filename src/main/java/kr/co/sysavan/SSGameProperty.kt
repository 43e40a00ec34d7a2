package kr.co.sysavan

/** Settings of the game that its native code reads. */
object SSGameProperty {
    private var encryptMode = false

    /** Whether the game keeps its saved data encrypted. */
    @JvmStatic
    fun setEncryptMode(encrypt: Boolean) {
        encryptMode = encrypt
    }

    @JvmStatic
    fun isEncryptMode(): Boolean = encryptMode
}
