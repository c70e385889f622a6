package renrano.allvideodownloader.hdvideodownloaderapp.interfaces;

import M9.f_2;
import M9.i_2;
import M9.y_2;

import renrano.allvideodownloader.hdvideodownloaderapp.model.Model_FullDetailModel;
import renrano.allvideodownloader.hdvideodownloaderapp.model.Model_Story;

import i6.s_2;

import u8.b_2;

/**
 * All three calls take the same url, cookie and user-agent strings. Only the declared result type
 * differs between them.
 */
public interface Interface_APIServices {
    @f_2
    b_2<s_2> callResult(@y_2 String url, @i_2("Cookie") String cookie, @i_2("User-Agent") String userAgent);

    @f_2
    b_2<Model_FullDetailModel> getFullDetailInfoApi(@y_2 String url, @i_2("Cookie") String cookie, @i_2("User-Agent") String userAgent);

    @f_2
    b_2<Model_Story> getStoriesApi(@y_2 String url, @i_2("Cookie") String cookie, @i_2("User-Agent") String userAgent);
}
