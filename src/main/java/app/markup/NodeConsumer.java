/*
 * Applies one of two actions to each item, chosen by mode. Mode 0 collects plain text from jsoup
 * nodes into the StringBuilder payload. Any other mode copies the String key of the Map.Entry
 * payload into the H field of each Tag.
 */
package app.markup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.parser.Tag;

public final class NodeConsumer implements Consumer {
    public final Object payload;
    public final int mode;

    public NodeConsumer(int mode, Object wrap) {
        this.mode = mode;
        this.payload = wrap;
    }

    @Override
    public void accept(Object item) {
        Object w = payload;
        switch (mode) {
            case 0 -> {
                Node node = (Node) item;
                List children = Element.M;
                StringBuilder builder;
                // TextNodes add their whole text and br elements add a newline; other nodes add
                // nothing. For example, text a, br, text b yields a, a newline, then b.
                if (node instanceof TextNode) {
                    builder = (StringBuilder)w;
                    String text = ((TextNode)node).getWholeText();
                    builder.append(text);
                } else if (node.nameIs("br")) {
                    ((StringBuilder)w).append("\n");
                }

            }
            default -> {
                Tag t = (Tag)item;
                HashMap tags = Tag.P;
                String key = ((String)((Map.Entry)w).getKey());
                t.H = key;
            }
        }
    }
}
