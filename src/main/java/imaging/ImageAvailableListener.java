/*
 * Told when the given image reader has an image ready.
 */
package imaging;

public interface ImageAvailableListener {
    void onImageAvailable(ImageReaderHandle imageReader);
}
