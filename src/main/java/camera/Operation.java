package camera;

/**
 * A camera operation that an action performs.
 */
public interface Operation {
}
