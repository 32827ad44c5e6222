package androidx.savedstate

import android.view.View

/**
* Looks up the [SavedStateRegistryOwner] for this [View] through [ViewTreeSavedStateRegistryOwner];
* returns `null` if there is none.
*/
fun View.findViewTreeSavedStateRegistryOwner(): SavedStateRegistryOwner? {
	return ViewTreeSavedStateRegistryOwner.get(this)
}
