package com.belderex.technicalsupervision.work_manager

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Context
import android.os.Bundle
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.background.systemjob.SystemJobService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * What Android's JobScheduler does and Robolectric doesn't: once a job's delay has passed and its
 * constraints hold, the system starts the service it names (WorkManager's SystemJobService, which
 * WorkManager 2.7 schedules every work through on API 23+) for that job.
 */
object ScheduledJobs {

    /** The jobs WorkManager has scheduled for the work tagged [tag]. */
    fun pending(tag: String): List<JobInfo> {
        val context = RuntimeEnvironment.getApplication()
        val ids = WorkManager.getInstance(context).getWorkInfosByTag(tag).get()
            .filter { it.state == WorkInfo.State.ENQUEUED }.map { it.id.toString() }
        val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        return scheduler.allPendingJobs.filter { it.extras.getString("EXTRA_WORK_SPEC_ID") in ids }
    }

    /** The system starts [job] as its time and constraints have come. */
    fun run(job: JobInfo) {
        val service = Robolectric.buildService(SystemJobService::class.java).create().get()
        service.onStartJob(JobParameters(null, null, job.id, job.extras, Bundle(), null, 0, false, false, false, null, null, null))
    }
}
