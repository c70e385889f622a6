/*
 * Gson target for a response whose items list holds entries, each with an id, a user, image
 * candidates, video versions and a carousel_media list whose elements carry their own image
 * candidates and video versions. Only items carries @SerializedName; every nested field is bound
 * by its exact Java name. The nested classes are inner classes that expose only getters besides
 * their public fields.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Model_Json {
    @SerializedName("items")
    ArrayList<Items> items;

    public class Items {
        public ArrayList<Carousel_media> carousel_media;
        public String id;
        public ImageVersion2 image_versions2;
        public UserClass user;
        public ArrayList<Videos> video_versions;

        public class Carousel_media {
            /**
             * Package-private, unlike video_versions beside it; read it through
             * getImage_versions2().
             */
            ImageVersionMulti image_versions2;
            public ArrayList<VideoVersion> video_versions;

            public class ImageVersionMulti {
                ArrayList<Candidates2> candidates;

                /**
                 * Candidates2 and ImageVersion2.Candidates each have the same single url field,
                 * but they are separate types, so a list of one cannot be passed where the other
                 * is expected.
                 */
                public class Candidates2 {
                    String url;

                    public Candidates2() {
                    }

                    public String getUrl() {
                        return this.url;
                    }
                }

                public ImageVersionMulti() {
                }

                public ArrayList<Candidates2> getCandidates() {
                    return this.candidates;
                }
            }

            /**
             * Same shape as Items.Videos but a distinct type, for the same reason.
             */
            public class VideoVersion {
                public String url;

                public VideoVersion() {
                }

                public String getUrl() {
                    return this.url;
                }
            }

            public Carousel_media() {
            }

            public ImageVersionMulti getImage_versions2() {
                return this.image_versions2;
            }

            public ArrayList<VideoVersion> getVideo_versions() {
                return this.video_versions;
            }
        }

        public class ImageVersion2 {
            ArrayList<Candidates> candidates;

            public class Candidates {
                String url;

                public Candidates() {
                }

                public String getUrl() {
                    return this.url;
                }
            }

            public ImageVersion2() {
            }

            public ArrayList<Candidates> getCandidates() {
                return this.candidates;
            }
        }

        public class UserClass {
            public String full_name;
            /**
             * pk is a String, and Gson's string adapter also accepts a JSON number and keeps its
             * literal digits, so an id such as 1234567890123456789 stays exact instead of being
             * rounded as a double would round it.
             */
            public String pk;
            public String profile_pic_url;
            public String username;

            public UserClass() {
            }

            public String getPk() {
                return this.pk;
            }

            public String getUsername() {
                return this.username;
            }

            public String getFull_name() {
                return this.full_name;
            }

            public String getProfile_pic_url() {
                return this.profile_pic_url;
            }
        }

        /**
         * Holds one url per video version of the top-level entry; carousel elements use
         * VideoVersion instead.
         */
        public class Videos {
            public String url;

            public Videos() {
            }

            public String getUrl() {
                return this.url;
            }
        }

        public Items() {
        }

        public ArrayList<Carousel_media> getCarousel_media() {
            return this.carousel_media;
        }

        public ImageVersion2 getImage_versions2() {
            return this.image_versions2;
        }

        public ArrayList<Videos> getVideo_versions() {
            return this.video_versions;
        }

        public String getId() {
            return this.id;
        }

        public UserClass getUser() {
            return this.user;
        }
    }

    public ArrayList<Items> getItems() {
        return this.items;
    }
}
