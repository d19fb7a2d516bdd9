package com.belderex.technicalsupervision.ext

import android.webkit.MimeTypeMap
import com.belderex.technicalsupervision.api.FILE_PATH
import okhttp3.ResponseBody
import java.io.File
import java.io.IOException
import java.util.Calendar

/**
 * Writes the body to fileName under FILE_PATH, creating missing folders, and closes the body.
 * Returns false for a null fileName or a failed write.
 */
fun ResponseBody.writeResponseBodyToDisk(fileName: String?): Boolean {
    if (fileName == null) return false
    return try {
        val file = File(FILE_PATH, fileName)
        file.parentFile?.mkdirs()
        byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        true
    } catch (e: IOException) {
        false
    }
}

/**
 * True when the file at this path is missing, or older than the server's modified date when one
 * is given.
 */
fun String?.needFileDownload(modified: Calendar?): Boolean {
    val file = File(this ?: return true)
    return !file.exists() || (modified != null && file.lastModified() < modified.timeInMillis)
}

fun needFileDownloadWithDateCreate(path: String?, created: Calendar?): Boolean = path.needFileDownload(created)

fun String?.isPdf(): Boolean = this?.endsWith(".pdf", ignoreCase = true) == true

/**
 * The viewer shows PDFs and images; a document not downloaded yet (null path) can still be
 * fetched.
 */
fun canOpenRskrDoc(localPath: String?): Boolean {
    if (localPath == null || localPath.isPdf()) return true
    val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(localPath).extension.lowercase())
    return type?.startsWith("image/") == true
}
