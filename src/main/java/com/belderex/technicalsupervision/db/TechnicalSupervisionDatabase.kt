package com.belderex.technicalsupervision.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.belderex.technicalsupervision.data.*

@Database(entities = [Archive::class, CauseOfFailure::class, CheckResult::class, IndicatorPlan::class, ObjectTechnology::class, Photocheck::class,
    Reason::class, Status::class, SystemObject::class, SystemStatus::class, WorkTypeOnObject::class, ReasonLink::class,
    AcceptFact::class, SPPObject::class, TechnologicalConditionsProjectSystem::class, Address::class, UseSystem::class],
        version = 11)

/**
 * DateConverter lets entities store date fields in columns SQLite can hold.
 */
@TypeConverters(DateConverter::class)
abstract class TechnicalSupervisionDatabase : RoomDatabase() {
    // Room generates each DAO accessor; adding a DAO here needs no other wiring.
    abstract fun appDao(): TechnicalSupervisionDao
    abstract fun objectTechnologyDao(): ObjectTechnologyDao
    abstract fun archiveDao(): ArchiveDao
    // Changing any listed entity's schema requires raising version 11, or Room fails when it opens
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
