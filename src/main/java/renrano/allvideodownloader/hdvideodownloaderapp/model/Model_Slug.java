/*
 * Read-only holder that pairs a status flag with a Data record carrying a slug and a user-agent
 * string.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model;

public class Model_Slug {

    /**
     * Data is a non-static inner class, so each Data instance belongs to an enclosing Model_Slug.
     */
    public class Data {

        String slug;
        String user_agent;

        public Data() {}

        public String getSlug() {
            return slug;
        }

        public String getUser_agent() {
            return user_agent;
        }
    }

    boolean status;
    Data data;

    public Model_Slug() {}

    public Data getData() {
        return data;
    }

    public boolean isStatus() {
        return status;
    }
}
