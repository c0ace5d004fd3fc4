package de.weldetia.dsbplayer.other

import java.io.IOException

import okhttp3.MediaType
import okhttp3.ResponseBody

import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio
import okio.Source

/**
 * Um download fortschritt der laufenden downloads anzeigen zu können
 * wird die response.body() Klasse benötigt
 */
class ProgressResponseBody(private var responseBody: ResponseBody, private var progressListener: ProgressListener) : ResponseBody() {

    private var bufferedSource: BufferedSource? = null

    /**
     * Auf den source muss mit dem aktuellen progressListener eine neue source () Klasse erstellt werden
     * um über die Methoden () jederzeit den fortschritt erfassen zu können.
     */
    override fun source(): BufferedSource {
        // The counting source is created once and cached. Every read then goes through the same
        // wrapper, so totalBytesRead keeps accumulating instead of restarting at 0.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()))
        }
        return bufferedSource!!
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    private fun source(source: Source): Source {
        return object : ForwardingSource(source) {
            internal var totalBytesRead: Long = 0

            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // increment the total bytes read so far
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0
                // This runs on every read, including the final one that returns -1. That call
                // reports done = true with the total unchanged. contentLength may be -1 when the
                // length is unknown.
                progressListener.update(totalBytesRead, responseBody.contentLength(), bytesRead == -1L)
                return bytesRead
            }
        }
    }

    interface ProgressListener {
        fun update(bytesRead: Long, contentLength: Long, done: Boolean)
    }
}
