/*
 * Wraps an editing block so the state it returns has its committed flag set before being handed
 * back.
 */
package app.datastore

class EditCommitAction internal constructor(private val block: suspend (PreferencesState) -> PreferencesState) {
    suspend operator fun invoke(state: PreferencesState): PreferencesState {
        val newState: PreferencesState = block(state)
        newState.committed.set(true)

        return newState
    }
}
