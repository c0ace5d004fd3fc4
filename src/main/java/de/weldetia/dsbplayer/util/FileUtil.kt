/*
 * Gathers file helpers: File extension functions for name checks, preview lookup, tree search and
 * Base64 encoding, and a FileUtil object that reads text files, deletes folders and app data,
 * downloads remote files, saves bitmaps and takes screenshots. Folder locations all come from
 * SystemUtil, held as systemUtil. Both download functions map the server-given path onto the app's
 * files directory and refuse targets that resolve outside it. They then return an existing target
 * as is, or stream into a ".part" file that is renamed to the target once complete. Reading,
 * downloading and bitmap saving log their failures and return null or nothing instead of throwing.
 */
package de.weldetia.dsbplayer.util

import android.graphics.Bitmap
import android.util.Base64OutputStream

import com.google.common.base.Throwables

import de.weldetia.dsbplayer.data.models.json.response.RFileInformations
import de.weldetia.dsbplayer.global.App

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.Okio

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import kotlin.io.copyTo
import kotlin.io.nameWithoutExtension

/**
 * Takes the extension from the file's name alone, while the checks below pass the whole absolute
 * path.
 */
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

/**
 * Returns the first direct child whose name without extension is exactly "preview" or "Preview".
 * Other casings, nested files and a path where listFiles gives null all give null. The order of
 * listFiles is not fixed, so with both "preview.png" and "Preview.jpg" present either may be
 * returned.
 */
fun File.getPreviewFile(): File? {
    var previewFile: File? = null
    this.listFiles()?.forEach {
        if (it.nameWithoutExtension == "preview" || it.nameWithoutExtension == "Preview") {
            previewFile = it
            // forEach is inline, so this return leaves getPreviewFile at once, not just the
            // lambda.
            return previewFile
        }
    }
    return previewFile
}

fun File.toBase64(): String {
    // Flag 0 is Base64.DEFAULT, whose output carries line breaks. The whole encoded text is held
    // in memory.
    val base64Output = ByteArrayOutputStream()

    this.inputStream().use { inStream ->
        // the encoder writes its last block only when the stream is closed
        Base64OutputStream(base64Output, 0).use { base64Stream ->
            inStream.copyTo(base64Stream)
            base64Stream.flush()
        }
    }
    // Base64 text is plain ASCII, so the default charset used by toString reproduces it unchanged.
    return base64Output.toString()
}

/**
 * Walks the tree top-down, starting with this file itself, and overwrites the match each time. The
 * result is therefore the last file named exactly fileName in walk order, not the first, or null
 * if none exists.
 */
fun File.findFile(fileName: String): File? {
    var file: File? = null
    this.walk().forEach {
        if (it.name == fileName) {
            file = it
        }
    }
    return file
}

/**
 * Util class for all file based stuff
 */
@Suppress("TooManyFunctions")
object FileUtil {

    /**
     * Chunk size in bytes for both download loops and for the input buffer in download.
     */
    private const val BUFFER_SIZE = 8192
    private val LOG: Logger = LoggerFactory.getLogger(FileUtil::class.java)
    private val systemUtil = SystemUtil

    /**
     * Read the lines of a file and return them joined as one string.
     * @param targetFile the file to read
     * @param charset the charset used for decoding
     * @return String from the file, or null on error
     */
    fun readFileAsString(targetFile: File, charset: Charset = Charsets.UTF_8): String? =
        try {
            // readLine strips line terminators, so lines are joined with nothing between them:
            // "a\nb" becomes "ab", and an empty file gives "". Any Throwable, such as a missing
            // file, is logged and yields null.
            BufferedReader(InputStreamReader(FileInputStream(targetFile), charset)).use { reader ->
                val stringBuilder = StringBuilder()
                var line = reader.readLine()

                while (line != null) {
                    stringBuilder.append(line)
                    line = reader.readLine()
                }
                stringBuilder.toString()
            }
        } catch (throwable: Throwable) {
            LOG.error(Throwables.getStackTraceAsString(throwable))
            null
        }


    /**
     * Create the destination folder if it does not exist.
     * @param folder the folder to create
     */
    fun createFolderIfNeeded(folder: File) {
        // mkdirs also creates missing parents. A failure is only logged, so callers cannot rely on
        // the folder existing afterwards.
        if (!folder.exists() && !folder.mkdirs()) {
            LOG.warn("Can't create directory")
        }
    }

    /**
     * Tries to delete the old existing version of the file we want to overwrite
     * @param folder the folder to look for the file
     * @param fileName the name of the file
     */
    fun removeDuplicateFileIfExist(folder: File, fileName: String) {
        val oldFile = File(folder, fileName)
        removeFile(oldFile)
    }


    /**
     * Remove one file.
     * @param file the file to remove
     */
    fun removeFile(file: File) {
        // A missing file is not an error, and a failed delete only logs a warning.
        if (file.exists() && !file.delete()) {
            LOG.warn("Can't delete file ${file.absolutePath}")
        }
    }

    private fun clearCache() {
        deleteRecursive(File(systemUtil.appDataRootDirectory, "cache"))
    }

    /**
     * Deletes cache, downloaded files and databases in that order, leaving shared preferences and
     * logs in place.
     */
    fun clearAppData() {
        clearCache()
        clearAppFiles()
        clearDB()
    }

    fun clearAppFiles() {
        deleteRecursive(systemUtil.appDsbFilesDirectory)
    }

    private fun clearDB() {
        deleteRecursive(File(systemUtil.appDataRootDirectory, "databases"))
    }

    private fun clearSharedPrefs() {
        deleteRecursive(File(systemUtil.appDataRootDirectory, "shared_prefs"))
    }

    private fun clearLogs() {
        deleteRecursive(File(systemUtil.appFilesDirectory, "logs"))
    }

    /**
     * Runs the package manager's "pm clear" for this package, which wipes all of the app's data.
     * exec only starts the process, so only a failure to start it is caught and logged.
     */
    fun clearCompleteAppData() {
        try {
            Runtime.getRuntime().exec("pm clear ${App.appContext.packageName}")
        } catch (throwable: Throwable) {
            LOG.error(Throwables.getStackTraceAsString(throwable))
        }
    }

    /**
     * Works depth-first, emptying each directory before it is deleted, since File.delete cannot
     * remove a non-empty directory. listFiles gives null for a plain file or an unreadable folder,
     * and then only path itself is deleted. Delete results are ignored, so anything left behind
     * goes unreported.
     */
    fun deleteRecursive(path: File) {
        path.listFiles()?.let {
            if (it.isNotEmpty()) {
                it.forEach { child ->
                    if (child.isDirectory) {
                        deleteRecursive(child)
                        child.delete()
                    } else {
                        child.delete()
                    }
                }
            }
        }
        path.delete()
    }


    /**
     * Downloads a file from the internet and caches it in the app's file system.
     * @param fileInfo information about the files e.g. name, url
     */
    fun download(fileInfo: RFileInformations): File? {
        try {
            val downloadUrl: String = fileInfo.fileUrl
            val fileName = fileInfo.fileName
            val rootFolder = systemUtil.appDsbFilesDirectory.absolutePath
            val filePath: String = fileInfo.filePath!!
            // Exactly "#contentroot#" is swapped for the files directory. "#root#\Screens" has
            // "#root#" swapped and its backslash turned into a slash. Any other path goes through
            // replaceString with "^#contentroot#", and then every backslash, matched by the regex
            // \\, becomes a slash.
            val targetFolder =
                when (filePath) {
                    "#contentroot#" -> filePath.replaceString("#contentroot#", rootFolder)
                    "#root#\\Screens" -> filePath.replaceString("#root#", rootFolder).replace("\\", "/")
                    else -> filePath
                        .replaceString("^#contentroot#", rootFolder)
                        .replace("\\\\".toRegex(), "/")
                }

            val file = File("$targetFolder/$fileName")
            // Canonical resolution catches ".." segments in the server path, so the write cannot
            // land outside the files directory.
            if (!isInsideFolder(file, systemUtil.appDsbFilesDirectory)) {
                throw IOException("Target path outside of files directory: $targetFolder/$fileName")
            }
            // Data reaches the target name only after a complete download, so an existing target
            // is taken as finished and returned without any network access.
            if (file.exists() || file.length() > 0) return file

            // Only spaces are percent-encoded; every other character is passed on as given.
            val url = URL(downloadUrl.replace(" ", "%20"))
            val connection = url.openConnection()
            connection.connectTimeout = 30000
            connection.connect()
            val totalFileLength = connection.contentLength

            // openStream makes a new connection for the body, separate from the one above that
            // only supplied the length.
            val input = BufferedInputStream(url.openStream(), BUFFER_SIZE)
            // The data goes to a ".part" file that takes the target's name only once complete, so
            // a download cut short, even by the process ending, never stands at the target path.
            val partFile = File("$targetFolder/$fileName.part")
            try {
                val folder = File(targetFolder)
                // FileOutputStream fails when the parent folder is missing, so the folder is
                // created before the .part file is opened.
                if (!folder.exists()) folder.mkdirs()

                var progress: Long = 0
                var progressPercent: Long = 0
                LOG.info("Start downloading $targetFolder/$fileName")
                FileOutputStream(partFile).use { fileOutput ->
                    val buffer = ByteArray(BUFFER_SIZE)
                    var bytesRead: Int
                    while (input.read(buffer).also { bytesRead = it } != -1) {
                        progress += bytesRead.toLong()
                        // Whole percent, logged only when it changes: after 8192 of 16384 bytes
                        // this is 50.
                        val newProgressPercent = progress * 100 / totalFileLength
                        fileOutput.write(buffer, 0, bytesRead)
                        if (newProgressPercent != progressPercent) {
                            LOG.info("Download file $fileName: $newProgressPercent%")
                            progressPercent = newProgressPercent
                        }
                    }

                    fileOutput.flush()
                }
                // renameTo reports failure as false instead of throwing, so the exception here
                // routes the failure to the cleanup below.
                if (!partFile.renameTo(file)) throw IOException("Cannot rename $partFile to $file")
            } catch (throwable: Throwable) {
                // An incomplete file would otherwise be taken as a finished download later.
                partFile.delete()
                throw throwable
            } finally {
                // Runs on success and failure alike, so the network stream is closed even after a
                // failed write or rename.
                input.close()
            }

            GlobalScope.launch {
                LOG.info("Download succeeded for $targetFolder/$fileName")
            }

            return file
        } catch (throwable: Throwable) {
            LOG.error(Throwables.getStackTraceAsString(throwable))
            return null
        }
    }

    /**
     * Uses the same path mapping, containment check and .part scheme as download, but fetches
     * through OkHttp. The target folder is created before the existing-file check.
     */
    fun downloadOkHttp(fileInfo: RFileInformations): File? {
        var input: BufferedSource? = null
        var output: BufferedSink? = null
        var buffer: Buffer? = null
        var partFile: File? = null

        try {
            val downloadUrl: String = fileInfo.fileUrl
            val fileName = fileInfo.fileName
            val rootFolder = systemUtil.appDsbFilesDirectory.absolutePath
            val filePath: String = fileInfo.filePath!!
            val targetFolder =
                when (filePath) {
                    "#contentroot#" -> filePath.replaceString("#contentroot#", rootFolder)
                    "#root#\\Screens" -> filePath
                        .replaceString(
                            "#root#",
                            rootFolder
                        ).replace("\\", "/")
                    else -> filePath
                        .replaceString("^#contentroot#", rootFolder)
                        .replace("\\\\".toRegex(), "/")
                }

            val file = File("$targetFolder/$fileName")
            if (!isInsideFolder(file, systemUtil.appDsbFilesDirectory)) {
                throw IOException("Target path outside of files directory: $targetFolder/$fileName")
            }

            val fileInput = File(targetFolder)
            if (!fileInput.exists()) fileInput.mkdirs()

            if (file.exists() || file.length() > 0) return file


            val request = Request.Builder()
                .url(downloadUrl.replace(" ", "%20"))
                .build()

            // At BASIC level the interceptor logs request and response lines, with status, time
            // and size, to debug, without headers or bodies.
            val interceptor = HttpLoggingInterceptor { message -> LoggerFactory.getLogger(FileUtil::class.java).debug(message) }

            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)

            val client = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build()

            val response = client.newCall(request).execute()
            // Any status outside 2xx closes the response and fails, so an error page is never
            // stored as the file.
            if (!response.isSuccessful) {
                response.close()
                throw IOException("Unexpected HTTP status ${response.code()} for $downloadUrl")
            }

            val body = response.body()
            val totalFileLength = body?.contentLength()
            input = body?.source()

            // As in download(), the data goes to a ".part" file renamed to the target once
            // complete. Okio.sink on a File truncates any existing content.
            partFile = File("$targetFolder/$fileName.part")
            output = Okio.buffer(Okio.sink(partFile))

            // Reading straight into the sink's own buffer avoids a second copy. emit then writes
            // each chunk through to the file, so the buffer does not grow with the download.
            buffer = output.buffer()
            var total = 0L

            var progressPercent: Long = 0

            while (true) {
                // Reads up to BUFFER_SIZE bytes per call and returns -1 at the end of the body.
                val bytesRead = input!!.read(buffer, BUFFER_SIZE.toLong())
                if (bytesRead == -1L) break
                output.emit()

                total += bytesRead
                val newProgressPercent = total * 100 / totalFileLength!!
                if (newProgressPercent != progressPercent) {
                    LOG.info("Download file $fileName: $newProgressPercent%")
                    progressPercent = newProgressPercent
                }
            }

            // All bytes are in the .part file before it takes the target's name.
            output.flush()
            output.close()
            input?.close()
            if (!partFile.renameTo(file)) throw IOException("Cannot rename $partFile to $file")
            return file
        } catch (ex: Exception) {
            output?.flush()
            output?.close()
            buffer?.clear()
            input?.close()
            partFile?.delete()
            LOG.error(Throwables.getStackTraceAsString(ex))

            return null
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the comparison. The added separator
     * stops a sibling such as files2/x from passing as inside files, and the folder itself does
     * not count as inside.
     */
    private fun isInsideFolder(file: File, folder: File): Boolean {
        val basePath = folder.canonicalPath.trimEnd(File.separatorChar) + File.separator
        return file.canonicalPath.startsWith(basePath)
    }

    /**
     * Create a file from a bitmap and save it to the disk.
     * @param bitmap the bitmap from which the file is to be created
     * @param outputFile the file where the bitmap is to be saved
     */
    fun saveBitmapToFile(bitmap: Bitmap?, outputFile: File) {
        // A null bitmap returns silently. The parent folder is created first because
        // FileOutputStream fails when it is missing.
        if (bitmap == null) return
        outputFile.parentFile.mkdirs()
        // PNG is lossless and keeps the alpha channel
        try {
            BufferedOutputStream(FileOutputStream(outputFile)).use { os ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
                os.flush()
            }
            LOG.info("Saved Bitmap to file: ${outputFile.path}")
        } catch (e: IOException) {
            // Only IOException is caught, so any other failure reaches the caller.
            LOG.error("IoException while saving bitmap to file", e)
        }
    }

    /**
     * Takes a screenshot with "/system/bin/screencap" and saves it to the app's screenshots directory.
     */
    fun takeScreenshotOverAdb(): File {
        // The name is the same on every call, and the File is returned without checking that the
        // command produced it.
        val file = File(systemUtil.appScreenshotsDirectory, "screenshot.png")
        val command = "/system/bin/screencap -p ${file.absolutePath}\n"
        runCmd(command, true)
        return file
    }
}
