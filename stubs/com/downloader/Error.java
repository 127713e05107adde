// Stand-in for PRDownloader (com.downloader): why a download failed (not served / native library cannot load on the JVM).
package com.downloader;

/**
 * PRDownloader's Error also carries the header fields of the failed response, with getters and
 * setters for them; this stub has none.
 */
public class Error {
    private boolean isServerError;
    private boolean isConnectionError;
    private String serverErrorMessage;
    private int responseCode;
    private Throwable connectionException;

    public Error() {
    }

    /** An HTTP error status from the server. */
    static Error server(int responseCode, String message) {
        Error e = new Error();
        e.isServerError = true;
        e.responseCode = responseCode;
        e.serverErrorMessage = message;
        return e;
    }

    /** A failure to connect, read or write. */
    static Error connection(Throwable cause) {
        Error e = new Error();
        e.isConnectionError = true;
        e.connectionException = cause;
        return e;
    }

    public boolean isServerError() {
        return isServerError;
    }

    public void setServerError(boolean serverError) {
        isServerError = serverError;
    }

    public boolean isConnectionError() {
        return isConnectionError;
    }

    public void setConnectionError(boolean connectionError) {
        isConnectionError = connectionError;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }

    public void setServerErrorMessage(String serverErrorMessage) {
        this.serverErrorMessage = serverErrorMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public Throwable getConnectionException() {
        return connectionException;
    }

    public void setConnectionException(Throwable connectionException) {
        this.connectionException = connectionException;
    }

    @Override
    public String toString() {
        return "Error{server=" + isServerError + ", connection=" + isConnectionError
                + ", code=" + responseCode + ", message=" + serverErrorMessage
                + ", exception=" + connectionException + "}";
    }
}
