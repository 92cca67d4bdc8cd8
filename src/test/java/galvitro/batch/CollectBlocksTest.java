/*
 * Checks CollectBlocks.puiconvert against a page fixture on the class path, comparing each
 * collected block's group name, cell type, column count and layout in output order, and checks
 * that input that is not JSON or does not exist throws.
 */
package galvitro.batch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

public class CollectBlocksTest {

    /**
     * getInt and getString throw when a key is absent, so this helper fits only blocks that
     * received the PUI fields.
     */
    private static void assertBlock(JSONObject block, String groupName, int cellType, int columnCount, String layout) {
        assertEquals(groupName, block.getString("groupName"));
        assertEquals(cellType, block.getInt("cellType"));
        assertEquals(columnCount, block.getInt("columnCount"));
        assertEquals(layout, block.getString("layout"));
    }

    @Test
    public void namesTheCellTypeOfEachBlock() throws Exception {
        JSONArray blocks = new JSONArray(CollectBlocks.puiconvert(getClass().getResource("/display-page.json").toString()));

        assertEquals(7, blocks.length());
        assertBlock(blocks.getJSONObject(0), "GridList_Text_Col2", CellType.PUI_GRIDLIST_TEXT_COL2, 2, "grid");
        assertBlock(blocks.getJSONObject(1), "ProductScroll_Basic", CellType.PUI_PRODUCT_SCROLL_BASIC, 1, "horizontal");
        assertBlock(blocks.getJSONObject(2), "BillBoard", CellType.PUI_BILLBOARD, 1, "custom");
        assertBlock(blocks.getJSONObject(3), "TabCarrier", CellType.PUI_TAB_CARRIER, 1, "default");
        assertBlock(blocks.getJSONObject(4), "Tabs_BoxBtn_Col3", CellType.PUI_TABS_BOXBTN_COL3, 3, "custom");

        // A recognised older type carries its cellType but no PUI fields, while an unrecognised
        // name yields -1 and no layout.
        JSONObject older = blocks.getJSONObject(5);
        assertEquals(CellType.PRODUCT_GRID, older.getInt("cellType"));
        assertFalse(older.has("columnCount") || older.has("layout"));
        assertEquals(-1, blocks.getJSONObject(6).getInt("cellType"));
        assertFalse(blocks.getJSONObject(6).has("layout"));
        assertEquals(CellType.PRODUCT_BANNER, CellType.fromString("productBanner"));
    }

    @Test
    public void throwsOnAPageThatIsNotJson() {
        // A relative resource name resolves next to this test class, so the URL points at the
        // compiled class file, which is not JSON; the missing file already fails when its stream
        // is opened.
        assertThrows(Exception.class, () -> CollectBlocks.puiconvert(getClass().getResource("CollectBlocksTest.class").toString()));
        assertThrows(Exception.class, () -> CollectBlocks.puiconvert("file:does-not-exist.json"));
    }
}
