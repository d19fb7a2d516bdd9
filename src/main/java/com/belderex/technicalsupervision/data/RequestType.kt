/*
 * Lists the kinds of data request, each with a numeric id and an Android string resource id, and
 * offers a map from id back to its constant. Several constants share one string resource, so the
 * text alone does not identify a request type.
 */
package com.belderex.technicalsupervision.data

import com.belderex.technicalsupervision.R

/**
 * The id is the key used by IdMap. It does not follow declaration order or ordinal, so look a
 * constant up by id rather than by ordinal.
 */
enum class RequestType(val id: Int, val stringId: Int) {
    ADDRESS_LIST(0,  R.string.updating_address),
    SYSTEM_LIST(1,  R.string.updating_systems),
    CONTRACTORS_LIST(2,  R.string.updating_contractors),
    BINDINGS_LIST(3,  R.string.updating_bindings),
    TECHNOLOGIES_LIST(4,  R.string.updating_technologies),
    BIND_OBJECT_TECH_LIST(5,  R.string.updating_bindings_object_tech),
    WORK_TYPES_LIST(6, R.string.updating_worktype),
    /**
     * Declared here but given id 44, the highest in use, while the entries below continue from 7.
     * A new entry should take 45 to keep ids unique.
     */
    WORK_TYPES_ON_OBJECT_LIST(44, R.string.updating_worktype_on_object),
    STAGE(7,  R.string.updating_stage),
    CHECK(8,  R.string.updating_check),
    INDICATORS(9,  R.string.updating_indicator),
    INDICATORS_STAGE(10,  R.string.updating_indicator_stage),
    PHOTO(11,  R.string.updating_photo_sample),
    INDICATORS_PLAN(12,  R.string.updating_indicator_plan_fact),
    USERS(13,  R.string.updating_users),
    DOCUMENTS(14,  R.string.updating_documents),
    ACCEPT_FACT(15,  R.string.updating_accepting_fact),
    STATUSES_BY_SYSTEM(16,  R.string.updating_statuses_by_system),
    CAUSES_OF_FAILURE(17,  R.string.updating_causes_of_failure_system),
    SYSTEM_STATUS(18, R.string.updating_statuses_by_system),
    TEMPLATES(19,  R.string.updating_templates),
    CONTROL_PLAN(20,  R.string.updating_control_plan),
    CHECK_RESULT(21,  R.string.updating_check_result),
    HELP(22,  R.string.updating_help),
    MEASUREMENT(23,  R.string.updating_measurement),
    /**
     * UPLOAD and NOT_ENOUGH_SPACE both use the general updating string rather than a string of
     * their own.
     */
    UPLOAD(24,  R.string.updating),
    NOT_ENOUGH_SPACE(25, R.string.updating),
    PHOTO_CHECK(26,  R.string.updating_photo_check),
    MODIFY_PLAN(27,  R.string.updating_modify_plan),
    ROOM_TYPE(28,  R.string.updating_room_type),
    INDICATOR_ROOM_TYPE(29,  R.string.updating_indicators_room_type),
    /**
     * NOTIFICATION_TYPE, AREA and DISTRICT reuse the room-type indicator string from the entry
     * above, so all four resolve to the same text.
     */
    NOTIFICATION_TYPE(30,  R.string.updating_indicators_room_type),
    AREA(31,  R.string.updating_indicators_room_type),
    DISTRICT(32, R.string.updating_indicators_room_type),

    KVOL(33, R.string.updating_kvol),
    EXEC_DOC(34, R.string.updating_kvol),
    PSD_DOC(35, R.string.updating_psd),
    SMETA(36, R.string.updating_smeta),

    ARCHIVE(37, R.string.updating_archive),

    ACT_OF_DRAIN(38, R.string.updating_act_of_drain),
    DOCUMENT_TYPES(39, R.string.updating_document_types),
    DOCUMENT_VID(40, R.string.updating_document_types),

    ARCHIVE_SPP(41, R.string.updating_archive),

    DOCUMENT_STATUS(42, R.string.updating_document_types),
    OBJECT_STATUS(43, R.string.updating_document_types),
    /**
     * The semicolon ends the constant list so that the nested IdMap object can follow.
     */
    ;

    // Read-only lookup of request types by id; a later entry wins on a shared id
    object IdMap: Map<Int, RequestType> by values().associateBy(RequestType::id)
}
