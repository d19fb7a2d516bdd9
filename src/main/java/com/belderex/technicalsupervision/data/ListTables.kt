package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Список таблиц
 */
data class ListTables(

    @SerializedName("objects")
    val objects: BaseListResponse<AddressObject>?,                                      //Адресные объекты

    @SerializedName("objectjobtypes")
    val workTypeOnObjects: BaseListResponse<WorkTypeOnObject>?,                         //Обект для которых назначены виды работ

    @SerializedName("objecttechnologies")
    val objectTechnology: BaseListResponse<BindObjectTechnology>?,                      //Технологии, назначенные для адресных объектов

    @SerializedName("acceptancefact")
    val acceptFacts: BaseListResponse<AcceptFact>?,                                     //Факты приемки объектов

    @SerializedName("toarchive")
    val archives: BaseListResponse<Archive>?,                              //Объекты, отправленные в архив

    @SerializedName("systemsobjectscontractors")
    val spp: BaseListResponse<BindingObjectSystem>?,                   //СПП

    @SerializedName("acceptanceplan")
    val indicatorsPlan: BaseListResponse<IndicatorPlan>?,                    //Планирование приемки

    @SerializedName("modifyplan")
    val modifyPlan: BaseListResponse<ModifyPlan>?,                           //Список этапов плана в текущем плане

    @SerializedName("flatdocuments")
    val flatDocumentation: BaseListResponse<FlatDoc>?,               //Абстрактная документация

    @SerializedName("systemstatus")
    val systemStatus: BaseListResponse<SystemStatus>?,               //Статусы технических систем

    @SerializedName("verificationresults")
    val checkResults: BaseListResponse<CheckResult>?,                //Результаты проверок

    @SerializedName("photoverifications")
    val photoVerificatons: BaseListResponse<PhotoCheck>?,            //Фотоотчет проверок

    @SerializedName("contractors")
    val contractors: BaseListResponse<Contractor>?,                  //Контрактор

    @SerializedName("systems")
    val systems: BaseListResponse<SystemObject>?,                    //Тех. системы

    @SerializedName("regions")
    val districts: BaseListResponse<District>?,                      //Округ

    @SerializedName("districts")
    val areas: BaseListResponse<Area>?,                              //Район

    @SerializedName("reson")
    val resons: BaseListResponse<CauseOfFailureObject>?,             //Причина несостоявшейся приемки

    @SerializedName("employee")
    val employees: BaseListResponse<Employee>?,                      //Сотрудник

    @SerializedName("status")
    val statuses: BaseListResponse<StatusObject>?,                   //Статус

    @SerializedName("stageindicators")
    val stageIndicators: BaseListResponse<IndicatorStage>?,          //Стадии показателей

    @SerializedName("technologies")
    val technologies: BaseListResponse<Technology>?,                 //Технологии

    @SerializedName("stagekvols")
    val kvols: BaseListResponse<KVol>?,                              //Стадии

    @SerializedName("doctypes")
    val docTypes: BaseListResponse<DocTypes>?,                       //Типы документов

    @SerializedName("docstatus")
    val docStatus: BaseListResponse<DocStatusDictionary>?,           //Статус документов

    @SerializedName("regulations")
    val regulations: BaseListResponse<FileResponse>?,                //Нормативная документация

    @SerializedName("measureunits")
    val measureUnits: BaseListResponse<Measurement>?,                //Единицы измерения

    @SerializedName("roomtypes")
    val roomTypes: BaseListResponse<RoomType>?,                      //Типы помещений

    @SerializedName("indicatorsbyroomtype")
    val indicatorsByRoomType: BaseListResponse<IndicatorRoomType>?,  //Связка показателей и типов помещений

    @SerializedName("photosamples")
    val photoSamples: BaseListResponse<Photo>?,                      //Эталоны

    @SerializedName("formservertemplates")
    val templates: BaseListResponse<Template>?,                      //Шаблоны форм

    @SerializedName("verifications")
    val checks: BaseListResponse<Check>?,                            //Проверки

    @SerializedName("objectstatus")
    val objectStatus: BaseListResponse<StatusAddress>?,              //Статус объекта

    @SerializedName("dockinds")
    val docKinds: BaseListResponse<DocVid>?,                         //Виды документов

    @SerializedName("controlplan")
    val controlPlan: BaseListResponse<ControlPlan>?,                 //ПОУК

    @SerializedName("indicators")
    val indicators: BaseListResponse<Indicator>?,                    //Показатели

    @SerializedName("stages")
    val stages: BaseListResponse<Stage>?,                            //Этапы

    @SerializedName("notificationtypes")
    val notificationTypes: BaseListResponse<NotificationType>?,      //Типы оповещений

    @SerializedName("totalDataCount")
    val totalDataCount: Int?,

    @SerializedName("dataCount")
    val dataCount: Int?

) : BaseData(), Serializable
