/*
 * Receives profile-installation outcomes: a compression notice, and result codes with their data.
 */
package profiling;

/**
 * Told how a profile installation went.
 */
public interface ResultCallback {
    void onProfileCompressed();

    void onResultReceived(int code, Object data);
}
