/*
 * Gives Gson a TypeToken for ModelImageVideoDownloader, so a JSON reply can be parsed into that
 * model class.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.fragment;

import com.google.gson.reflect.TypeToken;

import renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader.ModelImageVideoDownloader;

public final class InstagramDownloaderFragment$instagramObserver$1$onNext$listType$3 extends TypeToken<ModelImageVideoDownloader> {
}
