/*
 * Copies a state's preferences into a fresh map wrapped in a new PreferencesState. It runs the
 * block against that copy, leaving the original map untouched.
 */
package app.datastore

import java.util.Collections

class PreferencesCopyAction internal constructor(private val block: suspend (PreferencesState) -> PreferencesState) {
    suspend operator fun invoke(state: PreferencesState): PreferencesState {
        val preferences: MutableMap<Preferences.Key<out Any>, Any> =
            Collections.unmodifiableMap<Preferences.Key<out Any>, Any>(state.preferences).toMutableMap()
        val mutableState = PreferencesState(preferences, false)

        // The block's return value is discarded, so edits count only if made to mutableState in
        // place.
        block(mutableState)

        return mutableState
    }
}
