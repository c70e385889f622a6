/*
 * Describes the JSON ad-settings response as a tree of Gson-mappable objects: message and status
 * at the top, then a Data block with publisher fields, a click counter and a back-press flag, and
 * beneath it publishers, then admob, which holds five ad-unit entries. Each entry carries the same
 * two values, an int read from "show_time" and a String read from "id". Fields with
 * @SerializedName take their JSON key from the annotation, and the rest use the field name itself
 * as the key. Getters only return the fields, so a key missing from the JSON leaves null for
 * objects and 0 or false for primitives.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.admodels;

import com.google.gson.annotations.SerializedName;

public class AdsModel {


    public String message;

    /**
     * Null when the response has no "data" key, so a chain such as
     * getData().getPublishers().getAdmob() throws NullPointerException at the first missing level.
     */
    public Data data;

    public boolean status;


    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public boolean isStatus() {
        return status;
    }

    public class Data
    {
        /**
         * These fields have no annotation, so the JSON keys are the snake_case field names
         * exactly, for example "publisher_id" and "back_press_ads"; renaming one of these fields
         * changes the key it reads.
         */
        public int publisher_id;

        public String publisher_name;

        public int user_click_counter;

        public boolean back_press_ads;

        public publishers publishers;

        public int getPublisher_id() {
            return publisher_id;
        }

        public String getPublisher_name() {
            return publisher_name;
        }

        public int getUser_click_counter() {
            return user_click_counter;
        }

        public boolean isBack_press_ads() {
            return back_press_ads;
        }

        public publishers getPublishers() {
            return publishers;
        }


        public class publishers
        {
            /**
             * Only the "admob" key is mapped under publishers; Gson ignores any other key in that
             * object.
             */
            @SerializedName( "admob" )
            public Admob admob;

            public Admob getAdmob() {
                return admob;
            }

            public class Admob
            {

                @SerializedName( "banner" )
                public Admob_Banner admob_banner;

                @SerializedName( "interstitial" )
                public Admob_Interstitial admob_interstitial;

                @SerializedName( "native" )
                public Admob_Native admob_native;

                @SerializedName( "open" )
                public Admob_OpenAd admob_open;

                /**
                 * Read from the "qureka" key but shaped like the other entries, with its own
                 * show_time and id.
                 */
                @SerializedName( "qureka" )
                public Qureka_Open qureka_open;

                public Admob_Banner getAdmob_banner() {
                    return admob_banner;
                }

                public Admob_Interstitial getAdmob_interstitial() {
                    return admob_interstitial;
                }

                public Admob_Native getAdmob_native() {
                    return admob_native;
                }

                public Admob_OpenAd getAdmob_open() {
                    return admob_open;
                }

                public Qureka_Open getQureka_open() {
                    return qureka_open;
                }

                public class Admob_Banner
                {
                    /**
                     * The same show_time/id pair as every other entry; a missing "show_time"
                     * leaves 0 and a missing "id" leaves null.
                     */
                    @SerializedName( "show_time" )
                    public int admob_banner_show_time;

                    @SerializedName( "id" )
                    public String admob_banner_id;

                    public int getAdmob_banner_show_time() {
                        return admob_banner_show_time;
                    }

                    public String getAdmob_banner_id() {
                        return admob_banner_id;
                    }
                }

                public class Admob_Interstitial
                {
                    @SerializedName( "show_time" )
                    public int admob_interstitial_show_time;

                    @SerializedName( "id" )
                    public String admob_interstitial_id;

                    public int getAdmob_interstitial_show_time() {
                        return admob_interstitial_show_time;
                    }

                    public String getAdmob_interstitial_id() {
                        return admob_interstitial_id;
                    }

                }

                public class Admob_Native
                {
                    @SerializedName( "show_time" )
                    public int admob_Native_show_time;

                    @SerializedName( "id" )
                    public String admob_Native_id;

                    public int getAdmob_Native_show_time() {
                        return admob_Native_show_time;
                    }

                    public String getAdmob_Native_id() {
                        return admob_Native_id;
                    }
                }

                public class Admob_OpenAd
                {
                    @SerializedName( "show_time" )
                    public int admob_OpenAd_show_time;

                    @SerializedName( "id" )
                    public String admob_OpenAd_id;

                    public int getAdmob_OpenAd_show_time() {
                        return admob_OpenAd_show_time;
                    }

                    public String getAdmob_OpenAd_id() {
                        return admob_OpenAd_id;
                    }
                }


                public class Qureka_Open
                {
                    @SerializedName( "show_time" )
                    public int querka_show_time;

                    @SerializedName( "id" )
                    public String querka_id;

                    public int getQuerka_show_time() {
                        return querka_show_time;
                    }

                    public String getQuerka_id() {
                        return querka_id;
                    }
                }
            }
        }
    }


}
