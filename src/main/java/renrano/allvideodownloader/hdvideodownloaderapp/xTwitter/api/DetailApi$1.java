/*
 * Captures List<TweetModel.MediaModel> so parseTweet can have Gson map the media JSON array into
 * model objects.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.xTwitter.api;

import com.google.gson.reflect.TypeToken;

import renrano.allvideodownloader.hdvideodownloaderapp.model.twitterGraph.TweetModel;

import java.util.List;

class DetailApi$1 extends TypeToken<List<TweetModel.MediaModel>> {
    public DetailApi$1() {
    }
}
