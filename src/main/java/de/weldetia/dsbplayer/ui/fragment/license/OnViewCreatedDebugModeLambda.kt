/*
 * A callable action that imports identifiers and then confirms the import to the user. On invoke
 * it launches a coroutine on the IO dispatcher in the fragment's scope and calls the repository's
 * readIdentifiersFromTextFile. It then switches to the main dispatcher to show a short
 * notification.
 */
package de.weldetia.dsbplayer.ui.fragment.license

import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.data.ui.MenuItem
import de.weldetia.dsbplayer.global.App
import de.weldetia.dsbplayer.global.DSBNotification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class OnViewCreatedDebugModeLambda(val fragment: LicenseMenuListFragment, val menuItems: List<MenuItem>) : () -> Unit {
    override fun invoke() {
        fragment.launch(Dispatchers.IO) {
            fragment.dataRepository.readIdentifiersFromTextFile()
            // This child coroutine starts only after the read call returns, and it posts the
            // notification on the main thread.
            launch(Dispatchers.Main) {
                DSBNotification.Builder(App.appContext)
                        .text(R.string.imported_identifiers)
                        .duration(DSBNotification.Duration.SHORT).show()
            }
        }
    }
}
