/*
 * Holds one profile as plain fields with accessors and inherits display_type from BannerModel. It
 * converts from UserModel in two ways. The constructor maps the description and both
 * high-resolution picture URLs, while convert maps the privacy and verified flags and the standard
 * picture URL. Both parse UserModel's string user_id into the numeric pk, and UserModel.convert
 * does the reverse.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.dp_download.models;

public class InstaUserModel extends BannerModel {
    public String biography;
    /**
     * Only setFriendship_status sets this; no constructor or converter fills it, so
     * getFriendship_status returns null until that setter is called.
     */
    private Friendship_status friendship_status;
    public String full_name;
    public long pk;
    public String profile_pic_id;
    public String profile_pic_url;
    public String profile_pic_url_hd;
    public String username;
    /**
     * Both flags default to false. The UserModel constructor leaves them at that default, whereas
     * convert copies them.
     */
    public boolean is_private = false;
    boolean is_verified = false;

    public InstaUserModel() {
    }

    /**
     * Long.parseLong runs first and throws NumberFormatException if user_id is null or not a
     * decimal long, such as "abc". hd_dp becomes profile_pic_url and hd_dp2 becomes
     * profile_pic_url_hd. dp, the two flags, createdDate and id are not copied.
     */
    public InstaUserModel(UserModel user) {
        setPk(Long.parseLong(user.getUser_id()));
        setProfile_pic_url(user.getHd_dp());
        setProfile_pic_url_hd(user.getHd_dp2());
        setUsername(user.getUsername());
        setFull_name(user.getName());
        setBiography(user.getDescription());
    }

    /**
     * Unlike the constructor, this takes dp rather than hd_dp as profile_pic_url and copies
     * is_private and is_verified. It leaves biography and profile_pic_url_hd null. A user_id of
     * "12345" yields pk 12345, while a non-numeric id throws NumberFormatException before any
     * model is returned.
     */
    public static InstaUserModel convert(UserModel generalModel) {
        InstaUserModel userModel = new InstaUserModel();
        userModel.setUsername(generalModel.getUsername());
        userModel.setIs_private(generalModel.isIs_private());
        userModel.setIs_verified(generalModel.isIs_verified());
        userModel.setPk(Long.parseLong(generalModel.getUser_id()));
        userModel.setFull_name(generalModel.getName());
        userModel.setProfile_pic_url(generalModel.getDp());
        return userModel;
    }

    public String getBiography() {
        return biography;
    }

    public Friendship_status getFriendship_status() {
        return friendship_status;
    }

    public String getFull_name() {
        return full_name;
    }

    public long getPk() {
        return pk;
    }

    public String getProfile_pic_id() {
        return profile_pic_id;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    public String getProfile_pic_url_hd() {
        return profile_pic_url_hd;
    }

    public String getUsername() {
        return username;
    }

    public boolean isIs_private() {
        return is_private;
    }

    public boolean isIs_verified() {
        return is_verified;
    }

    public void setBiography(String biography) {
        this.biography = biography;
    }

    public void setFriendship_status(Friendship_status friendship_status) {
        this.friendship_status = friendship_status;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public void setIs_private(boolean is_private) {
        this.is_private = is_private;
    }

    public void setIs_verified(boolean is_verified) {
        this.is_verified = is_verified;
    }

    public void setPk(long pk) {
        this.pk = pk;
    }

    public void setProfile_pic_id(String profile_pic_id) {
        this.profile_pic_id = profile_pic_id;
    }

    public void setProfile_pic_url(String profile_pic_url) {
        this.profile_pic_url = profile_pic_url;
    }

    public void setProfile_pic_url_hd(String profile_pic_url_hd) {
        this.profile_pic_url_hd = profile_pic_url_hd;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Holds five relationship flags, each false until set. Its is_private is separate from the
     * outer class's is_private field, and nothing here keeps the two in step.
     */
    public static class Friendship_status {
        private boolean following;
        private boolean incoming_request;
        private boolean is_bestie;
        private boolean is_private;
        private boolean outgoing_request;

        public boolean isFollowing() {
            return following;
        }

        public boolean isIncoming_request() {
            return incoming_request;
        }

        public boolean isIs_bestie() {
            return is_bestie;
        }

        public boolean isIs_private() {
            return is_private;
        }

        public boolean isOutgoing_request() {
            return outgoing_request;
        }

        public void setFollowing(boolean following) {
            this.following = following;
        }

        public void setIncoming_request(boolean incoming_request) {
            this.incoming_request = incoming_request;
        }

        public void setIs_bestie(boolean is_bestie) {
            this.is_bestie = is_bestie;
        }

        public void setIs_private(boolean is_private) {
            this.is_private = is_private;
        }

        public void setOutgoing_request(boolean outgoing_request) {
            this.outgoing_request = outgoing_request;
        }
    }
}
