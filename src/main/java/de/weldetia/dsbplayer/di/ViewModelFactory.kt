/*
 * Builds ViewModels for ViewModelProvider from a Dagger-supplied map that links each class to its
 * provider, so ViewModels get their constructor dependencies from the graph. create first looks up
 * the exact class, then falls back to a subtype entry, and throws when neither exists.
 */
package de.weldetia.dsbplayer.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ViewModelFactory @Inject constructor(private val creators: Map<Class<out ViewModel?>,
        @JvmSuppressWildcards Provider<ViewModel>?>) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator = creators[modelClass]
        // No exact match: use the first creator whose class is assignable to the requested one
        if (creator == null)
            for ((key, value) in creators)
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
        if (creator == null)
            throw IllegalArgumentException("unknown model class $modelClass")
        try {
            return creator.get() as T
        } catch (e: Exception) {
            // Any failure inside the provider is rethrown unchecked, with the original exception
            // kept as the cause.
            throw RuntimeException(e)
        }
    }

}
