/*
 * Gson target for a media-lookup response. A top-level status flag, message and thumbnail wrap a
 * Results object, and its medias list holds one entry per file with its URL, quality, size and
 * format flags. No field has @SerializedName, so each JSON key must equal the Java field name. The
 * getters and setters only read and write fields, and nothing here checks status, so callers must
 * do that and must expect results or medias to be null when the JSON leaves them out.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model;

import java.util.ArrayList;

public class FastInsta {

    public String url;
    public String message;
    public Results results;
    /**
     * Primitive boolean, so an absent status key reads as false, the same as an explicit false.
     */
    public boolean status;
    /**
     * Separate from Results.thumbnail; each is read from its own level of the JSON, and either can
     * differ from the other or be null.
     */
    public String thumbnail;

    public class Results {

        /**
         * url and duration are typed Object, so Gson fills them with whatever JSON value arrives:
         * a String, a Double for any number, a map for an object or a list for an array. Callers
         * must check the runtime type before casting; a duration of 12 arrives as the Double 12.0.
         */
        public Object url;
        public Object duration;
        public ArrayList<Media> medias;
        /**
         * Here the key owner maps to an object with a profile picture URL, while in Media the same
         * key name is a list; the two shapes are independent.
         */
        public Owners owner;
        public String source;
        public String thumbnail;
        /**
         * Reads false when the key is absent.
         */
        public boolean thumbnailHotlinkProtection;
        public String title;

        public class Owners {
            public String profile_pic_url;

            public Owners() {
            }

            public String getProfile_pic_url() {
                return this.profile_pic_url;
            }
        }

        public class Media {
            public boolean audioAvailable;
            public boolean cached;
            public boolean chunked;
            public String extension;
            /**
             * formattedSize is a ready-made display string and is not derived from size here.
             */
            public String formattedSize;
            /**
             * Untyped list; each element becomes a String, Double, Boolean, map or list depending
             * on the JSON.
             */
            public ArrayList<Object> owner;
            public String quality;
            public ArrayList<Object> resources;
            /**
             * A JSON number above 2147483647 or with a fractional part makes Gson abort the parse,
             * and an absent key leaves 0.
             */
            public int size;
            public String thumb;
            public String url;
            public boolean videoAvailable;

            public Media() {
            }

            public boolean isAudioAvailable() {
                return this.audioAvailable;
            }

            public boolean isVideoAvailable() {
                return this.videoAvailable;
            }

            public boolean isChunked() {
                return this.chunked;
            }

            public boolean isCached() {
                return this.cached;
            }

            public int getSize() {
                return this.size;
            }

            public String getExtension() {
                return this.extension;
            }

            public String getFormattedSize() {
                return this.formattedSize;
            }

            public String getQuality() {
                return this.quality;
            }

            public String getUrl() {
                return this.url;
            }

            public String getThumb() {
                return this.thumb;
            }

            public ArrayList<Object> getOwner() {
                return this.owner;
            }

            public ArrayList<Object> getResources() {
                return this.resources;
            }

            public void setAudioAvailable(boolean audioAvailable) {
                this.audioAvailable = audioAvailable;
            }

            public void setChunked(boolean chunked) {
                this.chunked = chunked;
            }

            public void setCached(boolean cached) {
                this.cached = cached;
            }

            public void setExtension(String extension) {
                this.extension = extension;
            }

            public void setFormattedSize(String formattedSize) {
                this.formattedSize = formattedSize;
            }

            public void setQuality(String quality) {
                this.quality = quality;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setOwner(ArrayList<Object> owner) {
                this.owner = owner;
            }

            public void setResources(ArrayList<Object> resources) {
                this.resources = resources;
            }

            public void setVideoAvailable(boolean videoAvailable) {
                this.videoAvailable = videoAvailable;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
        }

        public Results() {
        }

        public Object getDuration() {
            return this.duration;
        }

        public ArrayList<Media> getMedias() {
            return this.medias;
        }

        public String getSource() {
            return this.source;
        }

        public String getThumbnail() {
            return this.thumbnail;
        }

        public String getTitle() {
            return this.title;
        }

        public Owners getOwner() {
            return this.owner;
        }

        /**
         * Returns the untyped url, unlike FastInsta.getUrl() and Media.getUrl(), which return
         * String.
         */
        public Object getUrl() {
            return this.url;
        }

        public boolean isThumbnailHotlinkProtection() {
            return this.thumbnailHotlinkProtection;
        }

        public void setDuration(Object duration) {
            this.duration = duration;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setMedias(ArrayList<Media> medias) {
            this.medias = medias;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setThumbnailHotlinkProtection(boolean thumbnailHotlinkProtection) {
            this.thumbnailHotlinkProtection = thumbnailHotlinkProtection;
        }

        public void setUrl(Object url) {
            this.url = url;
        }
    }

    public String getUrl() {
        return this.url;
    }

    public boolean isStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public Results getResults() {
        return this.results;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setResults(Results results) {
        this.results = results;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
