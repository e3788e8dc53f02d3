/*
 * Keeps the BinaryMessenger through which purchase callbacks reach the Dart side; the messenger is
 * fixed once built.
 */
package billing;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * The Dart side's purchase callbacks, reached through messenger.
 */
public final class PurchasesCallbackApi {
    public final BinaryMessenger messenger;

    public PurchasesCallbackApi(BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}
