package com.belderex.technicalsupervision.ui.activities.load_psd

import java.io.File
import java.io.InputStream

class PathUtil {
    /** Writes the stream to dir/name, creating dir; the stream is closed afterwards. */
    fun writeFileToDir(dir: String, name: String?, input: InputStream): File? =
        input.use { writeFileToDir(dir, name, it.readBytes()) }
}

/** Writes bytes to dir/name, creating dir; null when there is no name. */
fun writeFileToDir(dir: String, name: String?, bytes: ByteArray): File? {
    if (name == null) return null
    val file = File(dir, name)
    file.parentFile?.mkdirs()
    file.writeBytes(bytes)
    return file
}
