package app.network;

import retrofit2.Retrofit;

/**
 * Holds the feedback API client. ReportFragment's submit click builds it on first use and
 * reuses it for every later report.
 */
public final class ResultUtils {
    public static Retrofit retrofit;

    private ResultUtils() {
    }
}
