/*
 * Gives Gson a second TypeToken for ModelResponse, so a JSON reply can be parsed into that model
 * class.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.fragment;

import com.google.gson.reflect.TypeToken;

import renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader.ModelResponse;

public final class InstagramDownloaderFragment$instagramObserver$1$onNext$listType$2 extends TypeToken<ModelResponse> {
}
