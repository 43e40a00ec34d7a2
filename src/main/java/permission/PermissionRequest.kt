package permission

import android.app.Activity

/** Permissions an activity asks for: the required ones, and optional ones it can do without. */
data class PermissionRequest(
    val activity: Activity,
    val required: List<String>,
    val optional: List<String>
)
