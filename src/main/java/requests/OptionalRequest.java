/*
 * A Request marker that adds no members of its own.
 */
package requests;

public interface OptionalRequest extends Request {
}
