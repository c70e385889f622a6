/*
 * Holds one stored profile as plain fields with accessors, keeping the user id as a String next to
 * a separate int id. The static convert builds one from an InstaUserModel, reversing
 * InstaUserModel's constructor and convert.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.dp_download.models;

public class UserModel {
    private String createdDate;
    private String description;
    private String dp;
    private String hd_dp;
    private String hd_dp2;
    /**
     * Stays 0 unless setId is called; convert sets neither this nor createdDate.
     */
    private int id;
    private boolean is_private;
    private boolean is_verified;
    private String name;
    private String user_id;
    private String username;

    /**
     * The numeric pk becomes a decimal string, so pk 987 gives "987", which InstaUserModel's
     * Long.parseLong turns back into 987. dp and hd_dp both receive profile_pic_url, so
     * profile_pic_url_hd is not carried over. hd_dp2, description, createdDate and id keep their
     * defaults.
     */
    public static UserModel convert(InstaUserModel instaUserModel) {
        UserModel userModel = new UserModel();
        userModel.setUsername(instaUserModel.getUsername());
        userModel.setIs_private(instaUserModel.isIs_private());
        userModel.setIs_verified(instaUserModel.isIs_verified());
        userModel.setUser_id("" + instaUserModel.getPk());
        userModel.setName(instaUserModel.getFull_name());
        userModel.setDp(instaUserModel.getProfile_pic_url());
        userModel.setHd_dp(instaUserModel.getProfile_pic_url());
        return userModel;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDescription() {
        return description;
    }

    public String getDp() {
        return dp;
    }

    public String getHd_dp() {
        return hd_dp;
    }

    public String getHd_dp2() {
        return hd_dp2;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUser_id() {
        return user_id;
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

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDp(String dp) {
        this.dp = dp;
    }

    public void setHd_dp(String hd_dp) {
        this.hd_dp = hd_dp;
    }

    public void setHd_dp2(String hd_dp2) {
        this.hd_dp2 = hd_dp2;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_private(boolean is_private) {
        this.is_private = is_private;
    }

    public void setIs_verified(boolean is_verified) {
        this.is_verified = is_verified;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
