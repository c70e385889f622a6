package worker

import org.greenrobot.eventbus.EventBus
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDownloadItems
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Single background worker of AdvanceDownloaderService. submit hands the service's current
 * download list to the in-progress screen ("FIND_MY_LIST"): a copy of the list is posted on the
 * EventBus, where InProgressFragment.receiveAllDownList takes it on the main thread.
 */
class WorkerPool private constructor() {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun submit(items: ArrayList<VideoDownloadItems>) {
        val snapshot = ArrayList(items)
        executor.execute { EventBus.getDefault().post(snapshot) }
    }

    companion object {
        @Volatile
        private var instance: WorkerPool? = null

        @JvmStatic
        fun getInstance(): WorkerPool =
            instance ?: synchronized(this) { instance ?: WorkerPool().also { instance = it } }
    }
}
