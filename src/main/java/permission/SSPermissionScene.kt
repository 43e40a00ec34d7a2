package permission

import kotlinx.collections.immutable.PersistentList

/** The permissions one scene of the game needs. */
data class SSPermissionScene(val permissions: PersistentList<String>)
