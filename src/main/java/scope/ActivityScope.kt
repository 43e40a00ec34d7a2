package scope

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** The activity's lifecycle scope: its coroutines end when the activity is destroyed. */
fun Activity.activityScope(): CoroutineScope = (this as LifecycleOwner).lifecycleScope
