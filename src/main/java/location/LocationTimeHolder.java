/*
 * Gets and sets the time of the last location, held as a long.
 */
package location;

public interface LocationTimeHolder {
    long getLastLocationTime();

    void setLastLocationTime(long timestamp);
}
