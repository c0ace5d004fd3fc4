/*
 * Extracts a zip into a folder named after the archive under the app's DSB files directory, and
 * builds deflate-compressed zips in the app's temp directory, using zip4j. Extraction checks every
 * entry's resolved path before writing anything. Failures are logged rather than thrown, and the
 * target location is returned either way.
 */
package de.weldetia.dsbplayer.util

import java.io.File
import java.util.ArrayList

import kotlin.io.copyTo

import net.lingala.zip4j.core.ZipFile
import net.lingala.zip4j.model.FileHeader
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.util.Zip4jConstants

import org.slf4j.LoggerFactory

object ZipUtil {
    private val LOG = LoggerFactory.getLogger(ZipUtil::class.java)
    private val systemUtil : SystemUtil = SystemUtil

    fun unzip(outputFile: File) : File {
        // The slice runs from the last "/" to the last ".", so it keeps the leading slash and
        // drops the extension: ".../plan.zip" becomes "/plan". This runs before the try, so an
        // exception here reaches the caller.
        val unzipName = outputFile.absolutePath.substring(outputFile.absolutePath.lastIndexOf("/"),
                                                          outputFile.absolutePath.lastIndexOf("."))
        val unzipLocation = File(systemUtil.appDsbFilesDirectory.absolutePath + unzipName)
        try {
            val zipFile = ZipFile(outputFile)
            if (zipFile.isValidZipFile) {
                val base = unzipLocation.canonicalFile
                // Every entry is checked first, so a single entry that resolves outside the target
                // skips the whole archive and nothing is extracted.
                val outside = zipFile.fileHeaders.filterIsInstance<FileHeader>()
                    .firstOrNull { !isInside(base, File(base, it.fileName)) }
                if (outside == null) {
                    zipFile.extractAll(unzipLocation.absolutePath)
                } else {
                    LOG.error("File ${zipFile.file.absolutePath} contains entry ${outside.fileName} outside of the target directory!")
                }
            } else {
                LOG.error("File ${zipFile.file.absolutePath} is no valid zip file!")
            }
        } catch (e: Exception) {
            LOG.error(e.message)
            e.printStackTrace()
            // Removes anything partly extracted before the failure.
            unzipLocation.deleteRecursively()
        }

        return unzipLocation
    }

    private fun isInside(base: File, target: File): Boolean {
        val canonical = target.canonicalPath
        // Adding the separator stops a sibling such as /dir/plan2/x from matching the base
        // /dir/plan. The base passed in is already canonical.
        return canonical == base.path || canonical.startsWith(base.path + File.separator)
    }

    /**
     * Each input is first copied, overwriting, into the temp directory under its own name, and the
     * copies are zipped into <zipName>.zip there. Two inputs with the same name share one copy,
     * with the later copy overwriting the earlier.
     */
    fun zip(zipName: String, vararg files: File) : File {
        val zipFile = ZipFile(File(SystemUtil.appTmpDirectory, "$zipName.zip"))
        val parameters = ZipParameters().apply {
            compressionMethod = Zip4jConstants.COMP_DEFLATE
            compressionLevel = Zip4jConstants.DEFLATE_LEVEL_ULTRA
        }

        val list: ArrayList<File> = ArrayList()
        files.forEach {
            list.add(it.copyTo(File(SystemUtil.appTmpDirectory, it.name), true))
        }
        zipFile.addFiles(list, parameters)

        return zipFile.file
    }
}
