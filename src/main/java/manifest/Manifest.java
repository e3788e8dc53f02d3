/*
 * One node of the tree that ManifestHandler builds; it keeps the given attribute map and child
 * list as passed, so later changes to them show through.
 */
package manifest;

import java.util.List;
import java.util.Map;

/**
 * One element of a manifest: its name, attributes, text and child elements; the root also holds
 * the URI the manifest was loaded from.
 */
public final class Manifest {
    /**
     * ManifestHandler sets this on every node, children included, not only on the root.
     */
    public final String baseUri;
    public final String name;
    public final Map<String, String> attributes;
    public final String text;
    public final List<Manifest> children;

    public Manifest(String baseUri, String name, Map<String, String> attributes, String text, List<Manifest> children) {
        this.baseUri = baseUri;
        this.name = name;
        this.attributes = attributes;
        this.text = text;
        this.children = children;
    }
}
