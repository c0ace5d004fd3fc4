/*
 * Keeps an ExoPlayer playlist whose entries are unique by URI path, alongside a map from playlist
 * position to Uri. add appends a media source only when no entry with the same path exists. remove
 * drops the matching entry from both the map and the playlist, then re-keys the map so its keys
 * run from 0 to size minus one. counter holds the next free position and moves with each
 * successful add and remove.
 */
package de.weldetia.dsbplayer.data.ui

import android.content.Context
import android.net.Uri

import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class CheckingConcatenatingMediaSource : ConcatenatingMediaSource() {
    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(CheckingConcatenatingMediaSource::class.java)
    }

    private val map = mutableMapOf<Int, Uri>()
    private var counter = 0

    /**
     * When a Uri with the same path is already present, nothing is added and counter does not
     * advance.
     */
    fun add(uri: Uri, context: Context) {
        val position = counter
        if (!contains(uri)) {
            map[position] = uri
            super.addMediaSource(buildMediaSource(context, uri))
            counter++
        }
    }

    /**
     * A new DefaultDataSourceFactory, with a user agent built from the context and a fixed app
     * string, is created on every call.
     */
    private fun buildMediaSource(context: Context, uri: Uri): ExtractorMediaSource {
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
                context, Util.getUserAgent(context, "de.weldetia.dsbplayer"))
        return ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
    }

    fun remove(uri: Uri) {
        if (contains(uri)) {
            if (getPositionOfValue(uri) != -1) {
                val pos = getPositionOfValue(uri)
                // Re-key the remaining entries so the keys stay equal to the playlist positions
                val remaining = map.values.filterIndexed { index, _ -> index != pos }
                map.clear()
                remaining.forEachIndexed { index, value -> map[index] = value }
                super.removeMediaSource(pos)
                counter--
            } else {
                LOG.warn("Doesn't contains Uri : $uri")
            }
        }
    }

    /**
     * Only Uri.path is compared, so URIs that differ only in scheme, host or query count as the
     * same entry.
     */
    fun contains(uri: Uri): Boolean {
        return map.values.any { it.path == uri.path }
    }

    fun cleanUp() {
        if (map.isNotEmpty()) {
            map.clear()
            counter = 0
        }
        if (super.getSize() > 0) {
            super.clear()
        }
    }

    fun getCurrentUriList(): Collection<Uri> {
        return map.values
    }

    /**
     * This is a linear scan in the map's insertion order, which matches the key order because
     * remove rebuilds the map in order; it returns -1 when no path matches.
     */
    private fun getPositionOfValue(uri: Uri): Int {
        map.values.forEachIndexed { index, value ->
            if (value.path == uri.path) {
                return index
            }
        }
        return -1
    }
}
