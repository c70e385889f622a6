package app.notification

import android.util.SparseArray
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo

/**
 * Per-task progress bookkeeping of DownloadNotificationManager: for every running task, the
 * downloaded bytes of each block and in total, and a speed calculator per block and for the task.
 * A model is created when the task's breakpoint info is ready and dropped when the task ends.
 */
class TaskProgressModels {
    class Model(val id: Int) {
        var info: BreakpointInfo? = null
        var currentOffset = 0L
        val blockCurrentOffsetMap = SparseArray<Long>()
        val blockSpeeds = SparseArray<SpeedCalculator>()
        val taskSpeed = SpeedCalculator()

        /** Starts every block at the offset the info already holds, as on a resumed download. */
        fun onInfoValid(info: BreakpointInfo) {
            this.info = info
            currentOffset = info.totalOffset
            blockCurrentOffsetMap.clear()
            blockSpeeds.clear()
            for (index in 0 until info.blockCount) {
                blockCurrentOffsetMap.put(index, info.getBlock(index).currentOffset)
                blockSpeeds.put(index, SpeedCalculator())
            }
        }
    }

    private val models = SparseArray<Model>()

    /** A fresh model for the task, filled from its info. */
    @Synchronized
    fun addAndGetModel(task: DownloadTask, info: BreakpointInfo?): Model {
        val model = Model(task.id)
        if (info != null) {
            model.onInfoValid(info)
        }
        models.put(task.id, model)
        return model
    }

    /** The task's model; one is rebuilt from the info when none is kept (null without info). */
    @Synchronized
    fun getOrRecoverModel(task: DownloadTask, info: BreakpointInfo?): Model? {
        val model = models.get(task.id)
        if (model != null || info == null) {
            return model
        }
        return addAndGetModel(task, info)
    }

    /** Removes and returns the task's model, or a new one when none was kept. */
    @Synchronized
    fun removeOrCreate(task: DownloadTask, info: BreakpointInfo?): Model {
        val model = models.get(task.id)
        models.remove(task.id)
        if (model != null) {
            return model
        }
        val created = Model(task.id)
        if (info != null) {
            created.onInfoValid(info)
        }
        return created
    }
}
