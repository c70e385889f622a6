package renrano.allvideodownloader.hdvideodownloaderapp.model.fbDownloader

/**
 * One Facebook story owner shown in the story row: profile picture (dp), name and the id used to
 * load the stories. Saved to and read from preferences as JSON by Gson.
 */
data class ModelFacebookStory(
    var dp: String? = null,
    var name: String? = null,
    var storyId: String = ""
)
