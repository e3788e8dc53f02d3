/*
 * Builds a Manifest tree from an XmlPullParser by recursive descent. parse moves to the root start
 * tag, and readElement reads one element, calling itself for each child start tag. Each call
 * returns once it has consumed its own END_TAG, so the parser is always left just past the element
 * it read.
 */
package manifest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the manifest's root element and everything in it.
 */
public final class ManifestHandler {
    public final String baseUri;

    public ManifestHandler(String baseUri) {
        this.baseUri = baseUri;
    }

    public Manifest parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        // Moves to the root's start tag; nextTag throws if anything other than whitespace comes
        // before it.
        parser.nextTag();
        return readElement(parser);
    }

    private Manifest readElement(XmlPullParser parser) throws XmlPullParserException, IOException {
        String name = parser.getName();
        Map<String, String> attributes = new LinkedHashMap<>();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        StringBuilder text = new StringBuilder();
        List<Manifest> children = new ArrayList<>();
        int event;
        // The first END_TAG seen here belongs to this element, because each child's end tag is
        // consumed by its recursive call.
        while ((event = parser.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                children.add(readElement(parser));
            } else if (event == XmlPullParser.TEXT) {
                // Text from every TEXT event is joined, including text that lies between child
                // elements.
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_DOCUMENT) {
                // A document that ends inside the element is reported as a parse error that names
                // the element.
                throw new XmlPullParserException("Unexpected end of document in <" + name + ">", parser, null);
            }
        }
        // Only the ends are trimmed: " hi " becomes "hi", and an element holding only whitespace
        // gets "".
        return new Manifest(this.baseUri, name, attributes, text.toString().trim(), children);
    }
}
