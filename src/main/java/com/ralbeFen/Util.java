/*
 * Turns a one-level XML document into a map from child element names to their text.
 */
package com.ralbeFen;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Util {

    /** The children of a flat XML document as name to text; null when it can't be read. */
    public static Map<String, String> decodeXml(String content) {
        // Any parse or configuration failure is caught, printed and turned into null, so callers
        // must check for null; a null content throws inside the try and also gives null.
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8)))
                    .getDocumentElement();
            Map<String, String> map = new HashMap<String, String>();
            NodeList children = root.getChildNodes();
            for (int i = 0; i < children.getLength(); i++) {
                Node node = children.item(i);
                // Only element children count, so whitespace between tags is skipped; a repeated
                // name keeps its last value and a nested element gives its concatenated text. For
                // example "<xml><appid>wx1</appid></xml>" gives {appid=wx1}.
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    map.put(node.getNodeName(), node.getTextContent());
                }
            }
            return map;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
