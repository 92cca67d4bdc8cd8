/*
 * Fetches a JSON page from a URL, walks every nested object and array, and returns the text of a
 * JSON array holding one summary block for each object that carries a groupName key. puiconvert
 * opens and parses the page. collect recurses over the tree and fills one shared output array.
 * convert turns each group name into a block through CellType's lookups.
 */
package galvitro.batch;

import java.io.InputStream;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class CollectBlocks {

    public static String puiconvert(String url) throws Exception {
        JSONObject page;
        // The body must parse as a single JSON object; a bad URL, a read error or a parse error is
        // thrown to the caller, and try-with-resources closes the stream in every case.
        try (InputStream in = new URL(url).openStream()) {
            page = new JSONObject(new JSONTokener(in));
        }

        JSONArray blocks = new JSONArray();
        collect(page, blocks);
        return blocks.toString();
    }

    // every object with a groupName, a block before the blocks nested inside it
    private static void collect(Object node, JSONArray blocks) {
        if (node instanceof JSONObject) {
            JSONObject o = (JSONObject) node;
            if (o.has("groupName")) {
                blocks.put(convert(o.optString("groupName")));
            }
            // Recursion goes into every value, so a groupName object nested inside another block's
            // object adds its own block after its parent's; scalar values match neither branch and
            // add nothing.
            for (String key : o.keySet()) {
                collect(o.get(key), blocks);
            }
        } else if (node instanceof JSONArray) {
            for (Object a : (JSONArray) node) {
                collect(a, blocks);
            }
        }
    }

    private static JSONObject convert(String groupName) {
        int cellType = CellType.fromString(groupName);
        JSONObject block = new JSONObject();
        block.put("groupName", groupName);
        block.put("cellType", cellType);
        if (CellType.isPuiCell(cellType)) {
            block.put("columnCount", CellType.getPuiColumnCount(cellType));
            // If none of the four checks match, layout stays null, and org.json's put with a null
            // value stores no layout key.
            String layout = null;
            if (CellType.isPuiGridCell(cellType)) {
                layout = "grid";
            } else if (CellType.isPuiHorizontalCell(cellType)) {
                layout = "horizontal";
            } else if (CellType.isPuiCustomCell(cellType)) {
                layout = "custom";
            } else if (CellType.isDefaultCell(cellType)) {
                layout = "default";
            }
            block.put("layout", layout);
        }
        return block;
    }
}
