// Stand-in for the download engine that no registry serves: why a download failed: the server
// answered with an error code, or the connection or the file failed.
package downloader;

public final class ResultStatus {
    private final boolean serverError;
    private final int responseCode;
    private final String serverErrorMessage;
    private final Exception connectionException;

    private ResultStatus(boolean serverError, int responseCode, String serverErrorMessage,
                         Exception connectionException) {
        this.serverError = serverError;
        this.responseCode = responseCode;
        this.serverErrorMessage = serverErrorMessage;
        this.connectionException = connectionException;
    }

    static ResultStatus server(int responseCode, String message) {
        return new ResultStatus(true, responseCode, message, null);
    }

    static ResultStatus connection(Exception e) {
        return new ResultStatus(false, 0, null, e);
    }

    public boolean isServerError() {
        return serverError;
    }

    public boolean isConnectionError() {
        return !serverError;
    }

    /** HTTP status of a server error, 0 for a connection error. */
    public int getResponseCode() {
        return responseCode;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }

    public Exception getConnectionException() {
        return connectionException;
    }

    @Override
    public String toString() {
        return serverError ? "ServerError " + responseCode + ": " + serverErrorMessage
                : "ConnectionError: " + connectionException;
    }
}
