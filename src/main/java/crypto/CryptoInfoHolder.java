/*
 * Wraps one MediaCodec.CryptoInfo so it can be passed to BufferEnqueuer.queueSecureInputBuffer.
 */
package crypto;

import android.media.MediaCodec;

public final class CryptoInfoHolder {
    public final MediaCodec.CryptoInfo cryptoInfo;

    public CryptoInfoHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.cryptoInfo = cryptoInfo;
    }
}
