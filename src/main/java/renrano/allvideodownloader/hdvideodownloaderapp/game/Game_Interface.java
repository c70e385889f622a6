/*
 * Declares one GET request to the qureka-ad path, returning Game_Model, beside a base address
 * constant.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.game;

import retrofit2.Call;

import retrofit2.http.GET;

public interface Game_Interface {

    String Base_Url = "https://api.example/api/";

    @GET("qureka-ad")
    Call<Game_Model> gamedata();

}
