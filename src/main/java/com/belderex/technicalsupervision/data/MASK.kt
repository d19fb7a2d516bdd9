/*
 * Maps each constant to a double-brace placeholder token as title; all but the last two are
 * literal text, while INDICATOR_ID and STAGE_INDICATOR_ID hold regular-expression source.
 */
package com.belderex.technicalsupervision.data

enum class MASK(val title: String) {
    DATE_ACT("{{DateAct}}"),
    USER("{{User}}"),

    ADRESS("{{Adress}}"),
    DOGOVOR("{{Dogovor}}"),
    CONTRACTOR("{{Contractor}}"),
    MESSAGE_TITLE("{{MessageTitle}}"),
    MESSAGE_TEXT("{{MessageText}}"),
    DEADLINE("{{DeadLine}}"),

    MESSAGE_PHOTO("{{MessagePhoto}}"),
    ENTRANCE_PHOTO("{{EntrancePhoto}}"),
    FLOOR_PHOTO("{{FloorPhoto}}"),
    FLAT_PHOTO("{{FlatPhoto}}"),

    GROUP_START("{{GroupStart}}"),
    GROUP_END("{{GroupEnd}}"),

    DATE_PHOTO("{{DatePhoto}}"),

    Table("{{Table}}"),
    TableTwo("{{Table2}}"),
    TableOne("{{Table1}}"),
    ITN_SIGNATURE("{{ItnSignature}}"),
    ORG_SIGNATURE("{{Org}}"),
    CONTR_SIGNATURE("{{ContrSignature}}"),
    OTHER_SIGNATURE("{{OtherSignature}}"),
    ITN_SIGNATURE_NAME("{{Inspector}}"),
    DISTR("{{Distr}}"),
    OTHER_SIGNATURE_NAME("{{Person}}"),
    CONTR_SIGNATURE_NAME("{{Contr}}"),
    /**
     * As a regex, {{Ind12}} matches with group 1 empty and group 2 = 12; {{InvertInd12}} sets
     * group 1 to Invert.
     */
    INDICATOR_ID("\\{\\{(Invert)?Ind(\\d+)\\}\\}"),
    STAGE_INDICATOR_ID("\\{\\STInd(\\d+)\\}\\}")

}
