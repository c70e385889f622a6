/*
 * Mirrors a nested JSON response of "items", each with a "carousel_media" list, an
 * "image_versions2" object of candidate URLs and a "video_versions" list of URLs. Carousel entries
 * repeat the same image and video split with their own nested types. Only the items field has an
 * explicit key; every other field maps by its Java name, so renaming any of them changes which
 * JSON key it reads.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelImageVideoDownloader {
    /**
     * The only field in this tree with an explicit key; the rest rely on their Java names matching
     * the JSON keys.
     */
    @SerializedName("items")
    ArrayList<Items> items;

    public ArrayList<Items> getItems() {
        return items;
    }

    /**
     * An item carries a "carousel_media" list plus its own "image_versions2" and "video_versions";
     * any of the three is null when its key is missing.
     */
    public class Items {

        public ArrayList<Carousel_media> carousel_media;
        public ImageVersion2 image_versions2;
        public ArrayList<Videos> video_versions;

        public class Videos {
            public String url;

            public String getUrl() {
                return url;
            }
        }


        public ArrayList<Carousel_media> getCarousel_media() {
            return carousel_media;
        }

        public ImageVersion2 getImage_versions2() {
            return image_versions2;
        }

        public ArrayList<Videos> getVideo_versions() {
            return video_versions;
        }

        public class Carousel_media {
            /**
             * Package-private and read through getImage_versions2. Typed as ImageVersionMulti
             * rather than the item-level ImageVersion2, though both hold candidate URLs.
             */
            ImageVersionMulti image_versions2;
            public ArrayList<VideoVersion> video_versions;

            public ImageVersionMulti getImage_versions2() {
                return image_versions2;
            }

            public ArrayList<VideoVersion> getVideo_versions() {
                return video_versions;
            }

            public class ImageVersionMulti {
                ArrayList<Candidates2> candidates;

                public ArrayList<Candidates2> getCandidates() {
                    return candidates;
                }

                public class Candidates2 {
                    String url;

                    public String getUrl() {
                        return url;
                    }
                }

            }

            public class VideoVersion {
                public String url;

                public String getUrl() {
                    return url;
                }
            }
        }


        public class ImageVersion2 {
            ArrayList<Candidates> candidates;

            public ArrayList<Candidates> getCandidates() {
                return candidates;
            }

            public class Candidates {
                String url;

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
