/*
 * Shared constants: timing and count values, the start timestamp, string keys naming dictionaries
 * and server lists, and relative help URLs.
 */
package com.belderex.technicalsupervision.api

const val MAP_KIT_KEY = "YOUR_MAP_KIT_KEY"

const val GEOKODER_KEY = "YOUR_GEOCODER_KEY"

const val ANIM_TIME = 200L

const val LIMIT = 100

/**
 * Seconds since the Unix epoch, not milliseconds; multiply by 1000 before comparing with
 * System.currentTimeMillis().
 */
const val START_DATE = 1548580859L //01/27/2019 @ 9:20am (UTC)

const val OBJECTS = "objects"

const val DOWNLOAD_URL_PREFIX = ""

const val DICT_OBJECT_STATUS = "objectstatus"

const val DICT_STAGE = "stages"

const val DICT_CONTRACTOR = "contractors"

const val SPP = "systemsobjectscontractors"

const val DICT_INDICATORS = "indicators"

const val DICT_INDICATORS_ROOM_TYPE = "indicatorsbyroomtype"

const val DICT_INDICATORS_STAGES = "stageindicators"

const val DICT_KVOL = "stagekvols"

const val DICT_TEMPLATES = "formservertemplates"

const val WORKTYPE_ON_OBJECTS = "objectjobtypes"

const val DICT_ARCHIVE = "docs"

const val DICT_SYSTEM = "systems"

const val DICT_NOTIFICATION_TYPE = "notificationtypes"

const val DICT_DISTRICT = "regions"

const val DICT_AREA = "districts"

/**
 * Unlike the lowercase keys, DICT_ADDRESS and DICT_HELP match the list titles used by getObjects
 * and getHelp. That means they can also fill the GetByTitle slot of BASE_GET_URL.
 */
const val DICT_ADDRESS = "Объекты"

const val OBJECT_TECHNOLOGIES = "objecttechnologies"

const val DICT_PHOTO = "photosamples"

const val DICT_STATUS = "status"

const val DICT_TECHNOLOGY = "technologies"

const val DICT_CHECK = "verifications"

const val DICT_DOCUMENT_TYPES = "doctypes"

const val DICT_DOCUMENT_VID = "dockinds"

const val DICT_EMPLOYEE = "employee"

const val DICT_DOCUMENTS = "regulations"

const val DICT_CONTROL_PLAN = "controlplan"

const val DICT_MEASUREMENT = "measureunits"

const val DICT_REASON = "reson"

const val DICT_DOC_STATUS = "docstatus"

const val DICT_ROOM_TYPE = "roomtypes"

const val DICT_HELP = "Инструкции пользователя"

const val HELP_URL = "system/get/manual?type=main"

/**
 * Ends with version=, so the caller appends a version string to finish the query.
 */
const val VIDEO_HELP_URL = "system/get/manual?type=version&version="

const val ARCHIVE_DAY = 90
