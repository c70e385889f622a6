package tasks;

import app.download.tasks.DownloadViewModel;

import renrano.allvideodownloader.hdvideodownloaderapp.model.HashTagData;

import java.io.IOException;

import retrofit2.Response;

/**
 * Background load for a DownloadViewModel, run on the repository's io executor. Kind 8 fetches
 * the hashtag categories: the list goes to resultLiveData, and a failure's message goes to
 * errorLiveData.
 */
public final class LoadTask implements Runnable {
    public final int kind;
    public final Object target;

    public LoadTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        DownloadViewModel viewModel = (DownloadViewModel) target;
        try {
            // Already off the main thread, so the call runs synchronously here.
            Response<HashTagData> response = viewModel.repository.preferences.getHashTag().execute();
            HashTagData body = response.body();
            if (response.isSuccessful() && body != null && !Boolean.FALSE.equals(body.getSuccess())) {
                viewModel.resultLiveData.postValue(body.getData());
            } else {
                String message = body != null && body.getMessage() != null ? body.getMessage() : response.message();
                viewModel.errorLiveData.postValue(message);
            }
        } catch (IOException e) {
            viewModel.errorLiveData.postValue(String.valueOf(e.getMessage()));
        }
    }
}
