package de.weldetia.dsbplayer.util

import android.util.Base64OutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.io.copyTo
import kotlin.io.nameWithoutExtension

fun File.getFileExtension(): String {
    return this.name.getFileExtension()
}

fun File.getFileName(outputFile: File): String {
    return this.absolutePath.getFileName()
}

fun File.isClassFile(): Boolean {
    return this.absolutePath.getFileExtension() == "class"
}

fun File.isXAPFile(): Boolean {
    return this.absolutePath.getFileExtension() == "xap"
}

fun File.isZippable(): Boolean {
    return this.absolutePath.getFileExtension() == "xap"
}

fun File.getPreviewFile(): File? {
    var previewFile: File? = null
    // listFiles is null for non-directories or read errors, giving null.
    this.listFiles()?.forEach {
        // Only these two spellings match, with any extension; the first in listing order wins.
        if (it.nameWithoutExtension == "preview" || it.nameWithoutExtension == "Preview") {
            previewFile = it
            return previewFile
        }
    }
    return previewFile
}

fun File.toBase64(): String {
    val base64Output = ByteArrayOutputStream()

    this.inputStream().use { inStream ->
        // the encoder writes its last block only when the stream is closed
        Base64OutputStream(base64Output, 0).use { base64Stream ->
            inStream.copyTo(base64Stream)
            base64Stream.flush()
        }
    }
    return base64Output.toString()
}

fun File.findFile(fileName: String): File? {
    var file: File? = null
    // walk visits this file too, top-down; the last match is kept.
    this.walk().forEach {
        if (it.name == fileName) {
            file = it
        }
    }
    return file
}
