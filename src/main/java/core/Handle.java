package core;

/**
 * The channel an action or handler is bound to.
 */
public interface Handle {
}
