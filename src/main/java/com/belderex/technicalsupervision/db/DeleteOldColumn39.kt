/*
 * Room auto-migration spec that overrides no hook, so it adds no steps of its own.
 */
package com.belderex.technicalsupervision.db

import androidx.room.migration.AutoMigrationSpec

class DeleteOldColumn39 : AutoMigrationSpec
