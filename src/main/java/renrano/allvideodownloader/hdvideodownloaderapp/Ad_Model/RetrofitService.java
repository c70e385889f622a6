package renrano.allvideodownloader.hdvideodownloaderapp.Ad_Model;

import J9.h_2;

import M9.f_2;

import renrano.allvideodownloader.hdvideodownloaderapp.model.DpCreatorData;
import renrano.allvideodownloader.hdvideodownloaderapp.model.HashTagData;

/**
 * Each method binds one relative path string to a call that yields the matching model type.
 */
public interface RetrofitService
{
    @f_2("dp-creator-categories")
    h_2<DpCreatorData> getDpCreator();

    @f_2("hashtag-categories")
    h_2<HashTagData> getHashTag();
}
