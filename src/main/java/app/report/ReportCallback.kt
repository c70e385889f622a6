package app.report

import android.widget.Toast
import app.download.ui.ReportFragment
import renrano.allvideodownloader.hdvideodownloaderapp.R
import renrano.allvideodownloader.hdvideodownloaderapp.model.ModelFeedback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Outcome of a sent problem report. A successful answer empties the form and closes the report
 * screen; a failed or unsuccessful one only shows the error toast, so the report can be sent again.
 * Nothing is done once the fragment has left its activity.
 */
class ReportCallback(private val fragment: ReportFragment) : Callback<ModelFeedback> {
    override fun onResponse(call: Call<ModelFeedback>, response: Response<ModelFeedback>) {
        val context = fragment.context ?: return
        if (!response.isSuccessful) {
            Toast.makeText(context, context.getString(R.string.error), Toast.LENGTH_SHORT).show()
            return
        }
        fragment.clearForm()
        fragment.closeScreen()
    }

    override fun onFailure(call: Call<ModelFeedback>, t: Throwable) {
        val context = fragment.context ?: return
        Toast.makeText(context, context.getString(R.string.error), Toast.LENGTH_SHORT).show()
    }
}
