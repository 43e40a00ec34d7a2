package auth

/** The end of a login: its error, if any, and whether the activity result was OK. */
sealed class AuthResult {
    class Completed(outcome: AuthOutcome?, resultOk: Boolean) : AuthResult() {
        @JvmField
        val success: Boolean = resultOk && outcome == null

        @JvmField
        val cancelled: Boolean = !resultOk && (outcome == null || outcome.isUserCancel)

        private val error: String? = outcome?.message

        fun getMessage(): String? = error
    }
}
