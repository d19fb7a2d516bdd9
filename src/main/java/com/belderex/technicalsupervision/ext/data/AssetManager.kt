/*
 * Mirrors an asset tree onto storage: a path with no listed children is streamed as one file,
 * otherwise each child is copied into a same-named directory by recursion.
 */
package com.belderex.technicalsupervision.ext.data

import android.content.res.AssetManager
import java.io.File
import java.io.FileOutputStream
import kotlin.io.copyTo
import kotlin.io.use

/**
 * [AssetManager] copy whole asset directory to writable directory on Android storage
 */
fun AssetManager.copyRecursively(assetPath: String, targetFile: File) {
    val list = list(assetPath)
    if (list.isNullOrEmpty()) {
        open(assetPath).use { inputStream ->
            FileOutputStream(targetFile.absolutePath).use { outputStream ->
                inputStream.copyTo(outputStream)
                outputStream.flush()
            }
        }
    } else {
        // mkdir creates one level only, so the first target's parent must already exist.
        targetFile.apply {
            delete()
            mkdir()
        }
        list.forEach { fileName ->
            copyRecursively(
                "$assetPath/$fileName",
                File(targetFile, fileName)
            )
        }
    }
}
