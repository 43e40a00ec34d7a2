/*
 * Reports whether a throwable is an ErrnoException whose errno is EACCES, meaning permission
 * denied.
 */
package kr.co.sysavan.exoplayer_npk

import android.system.ErrnoException
import android.system.OsConstants

internal object AccessDeniedChecker {
    fun isPermissionDenied(e: Throwable?): Boolean =
        e is ErrnoException && e.errno == OsConstants.EACCES
}
