package com.belderex.technicalsupervision.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.belderex.technicalsupervision.data.*

@Database(entities = [SyncInfo::class, AddressObject::class, District::class, SystemObject::class, StatusObject::class,
    CauseOfFailureObject::class, Contractor::class, BindingObjectSystem::class, Technology::class, BindObjectTechnology::class,
    ObjectSystemId::class, WorkType::class, WorkTypeOnObject::class, Check::class, Stage::class, Indicator::class,
    IndicatorStage::class, Photo::class, IndicatorPlan::class, NewUser::class, CheckResult::class, PhotoCheck::class,
    AcceptFact::class, AcceptancePlan::class, FileResponse::class, Psd::class, SystemStatus::class, GeneratedDoc::class,
    Template::class, ControlPlan::class, Help::class, Measurement::class, Smeta::class, ModifyPlan::class, RoomType::class,
    IndicatorRoomType::class, LocalFlatDocuments::class, NotificationType::class, Notification::class, KVol::class,
    Area::class, ExecDocumentation::class, FlatDoc::class, ArchiveDocumentation::class, DocTypes::class, UserLocation::class,
    DocVid::class, DocStatusDictionary::class, RskrDoc::class, DocumentStatus::class, Archive::class,
    WorkTypeOnObjectArchive::class, IndicatorPlanArchive::class, BindObjectTechnologyArchive::class,
    PhotoCheckArchive::class, Employee::class, StatusAddress::class],
        version = 40)
// The committed _Impl also returns the auto migrations 38 to 39 (DeleteOldColumn39) and 39 to 40
// (DeleteOldColumn40); declaring them here needs the exported 38.json and 39.json schemas, which
// room-compiler reads from room.schemaLocation and which the repository does not have.

/**
 * Converters lets entities store dates, enums and id lists in columns SQLite can hold.
 */
@TypeConverters(Converters::class)
abstract class TechnicalSupervisionDatabase : RoomDatabase() {
    // Room generates each DAO accessor; adding a DAO here needs no other wiring.
    abstract fun appDao(): TechnicalSupervisionDao
    abstract fun objectTechnologyDao(): ObjectTechnologyDao
    abstract fun archiveDao(): ArchiveDao
    // Changing any listed entity's schema requires raising version 40, or Room fails when it opens
    // the existing database.
    abstract fun systemStatusDao(): SystemStatusDao
    abstract fun worktypesDao(): WorktypesDao
    abstract fun checkResultDao(): CheckResultDao
    abstract fun indicatorPlanDao(): IndicatorPlanDao
    abstract fun photoCheckDao(): PhotoCheckDao
    abstract fun acceptFactDao(): AcceptFactDao
    abstract fun sppDao(): SPPDao
    abstract fun addressDao(): AddressDao
}
