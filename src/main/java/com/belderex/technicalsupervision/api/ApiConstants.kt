/*
 * Path fragments for the OData list API plus local folder locations. The GetByTitle prefixes are
 * completed with a list title and an end fragment.
 */
package com.belderex.technicalsupervision.api

import android.os.Environment
import com.belderex.technicalsupervision.data.context
import java.io.File

const val USER_URL = "sites/techsvn/_api/web/currentuser"

const val FILE_ID_URL = "/sites/techsvn/_api/web/GetFolderByServerRelativeUrl('"

/**
 * For example, BASE_GET_URL + DICT_ADDRESS + END_LIST_URL gives the getObjects path. BASE_POST_URL
 * and BASE_POST_LOCATION_URL hold the same text as this constant.
 */
const val BASE_GET_URL = "sites/techsvn/_api/web/lists/GetByTitle('"

const val BASE_GET_ARCHIVE_URL = "sites/techsvn_archive/_api/web/lists/GetByTitle('"

const val BASE_GET_DOCUMENTATION_URL = "sites/documentation/_api/web/lists/GetByTitle('"

const val BASE_POST_URL = "sites/techsvn/_api/web/lists/GetByTitle('"

const val BASE_POST_LOCATION_URL = "sites/techsvn/_api/web/lists/GetByTitle('"

const val END_LIST_URL = "')/items"

const val END_POST_LIST_URL = "')/Items"

const val FOLDER_URL = "sites/techsvn/_api/web/folders"

const val FOLDER_TYPE = "SP.Folder"

const val FOLDER_PATH = "/sites/techsvn/PhotoVerifications/"

const val METHOD_PATH = "/method"

val FILE_PATH = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path + "/DevТехнадзор")

/**
 * getExternalFilesDir returns null when shared storage is unavailable, which is why the fallback
 * is there. Reading this value needs the data package's context to be ready.
 */
val OLD_FILE_PATH = context.getExternalFilesDir(null) ?: File("")
