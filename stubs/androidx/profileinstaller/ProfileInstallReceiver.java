// Stand-in for the profile installer's broadcast receiver (shipped only as an AAR): keeps the
// result code it is given.
package androidx.profileinstaller;

/**
 * Not a BroadcastReceiver here, unlike the library's receiver.
 */
public class ProfileInstallReceiver {
    public int resultCode;

    public void setResultCode(int code) {
        this.resultCode = code;
    }
}
