/*
 * Captures CopyOnWriteArrayList<TweetModel> as a runtime Type; TwitterManager's static initializer
 * passes it to Gson.fromJson.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.xTwitter;

import com.google.gson.reflect.TypeToken;

import renrano.allvideodownloader.hdvideodownloaderapp.model.twitterGraph.TweetModel;

import java.util.concurrent.CopyOnWriteArrayList;

class TwitterManager$1 extends TypeToken<CopyOnWriteArrayList<TweetModel>> {
    public TwitterManager$1() {
    }
}
