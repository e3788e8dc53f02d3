/*
 * Called with the TokenResponse of an operation that yields a token.
 */
package app.transport;

public interface TokenResponseCallback {
    void success(TokenResponse response);
}
