// Stand-in for WorkManager's CoroutineWorker
package androidx.work

import android.content.Context
import kotlinx.coroutines.runBlocking

abstract class CoroutineWorker(appContext: Context, params: WorkerParameters) : ListenableWorker(appContext, params) {
    abstract suspend fun doWork(): ListenableWorker.Result

    /**
     * Blocks until doWork returns; WorkManager's version runs asynchronously.
     */
    override fun startWork(): ListenableWorker.Result = runBlocking { doWork() }
}
