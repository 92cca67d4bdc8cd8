/*
 * Exercises the Sketch-to-component conversion end to end. Most tests run DietSketch.main on the
 * sample sketch directory with a mode and a rule list and read back what it prints: mode c output
 * is parsed as JSON and mode cw output is checked as HTML. That JSON is also fed to
 * PuiSketchHtml.convertToHtml, archive_decode is tested on its own, and the last test drives the
 * conversion through DietSketch's setter methods instead of rule JSON. The helpers run and layer
 * are shared by all the tests.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import galvitro.html.PuiSketchHtml;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class DietSketchTest {

	static final String SKETCH = "src/test/resources/sketch";
	/**
	 * Rule list passed as the third argument: targetComponent makes the Card layer the output
	 * root, and each mapping pairs a layer name in select1 with a data key in select2; the tests
	 * show that the text, image and click keys land on their layers, while the colour key color1
	 * never appears in the output.
	 */
	static final String RULES = "[{\"type\":\"targetComponent\",\"value\":{\"select1\":\"Card\"}},"
			+ "{\"type\":\"mappingText\",\"value\":{\"select1\":\"title\",\"select2\":\"title1\"}},"
			+ "{\"type\":\"mappingImage\",\"value\":{\"select1\":\"img\",\"select2\":\"imageUrl1\"}},"
			+ "{\"type\":\"mappingClick\",\"value\":{\"select1\":\"button\",\"select2\":\"linkUrl1\"}},"
			+ "{\"type\":\"mappingColor\",\"value\":{\"select1\":\"dot\",\"select2\":\"color1\"}}]";

	static String run(String... args) {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Autoflush and UTF-8 on both the write and the read side keep non-ASCII output intact;
		// restoring the stream in finally means a main that throws cannot leave later tests with a
		// redirected System.out.
		System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
		try {
			DietSketch.main(args);
		} finally {
			System.setOut(out);
		}
		return buf.toString(StandardCharsets.UTF_8);
	}

	/**
	 * Searches only the direct children of parent and returns the first one whose name matches
	 * exactly, or null if none does; a parent with no layers array makes getJSONArray throw.
	 */
	static JSONObject layer(JSONObject parent, String name) {
		for (Object l : parent.getJSONArray("layers")) {
			if (((JSONObject) l).getString("name").equals(name))
				return (JSONObject) l;
		}
		return null;
	}

	@Test
	public void convertsTheTargetWithItsMappings() {
		String out = run("c", SKETCH, RULES);
		JSONObject card = new JSONObject(out);
		assertEquals("Card", card.getString("name"));
		assertEquals("artboard", card.getString("_class"));
		// The target component is printed as an artboard moved to the origin.
		assertEquals(0, card.getJSONObject("frame").getInt("x"));
		assertEquals(0, card.getJSONObject("frame").getInt("y"));
		assertEquals("title1", layer(card, "title").getString("textContent"));
		assertEquals("imageUrl1", layer(card, "img").getString("imageContent"));
		assertEquals("linkUrl1", layer(card, "button").getString("clickContent"));
		assertFalse(out.contains("color1"));

		// With an empty rule list no target is picked, so the whole page is printed and Card stays
		// one of its layers.
		JSONObject page = new JSONObject(run("c", SKETCH, "[]"));
		assertEquals("Page 1", page.getString("name"));
		assertEquals("Card", layer(page, "Card").getString("name"));
	}

	@Test
	public void printsTheConversionAsHtml() {
		String html = run("cw", SKETCH, RULES);
		assertTrue(html.startsWith("<div class='cl' cl-name='Card' cl-depth='0'"));
		assertTrue(html.contains("{{title1}}"));
		assertTrue(html.contains("src='{{imageUrl1}}'"));
		// A click mapping wraps the layer's div in an anchor, and each nesting level adds one tab
		// of indent and one to cl-depth, as the label two levels down shows.
		assertTrue(html.contains("<a href='{{linkUrl1}}'>\n\t<div class='cl' cl-name='button' cl-depth='1'"));
		assertTrue(html.contains("\t\t<div class='cl' cl-name='label' cl-depth='2'"));
	}

	@Test
	public void slimsLayersByTheirRules(@TempDir Path dir) throws Exception {
		JSONObject card = new JSONObject(run("c", SKETCH, RULES));

		// empty fills and borders give no colours
		assertFalse(layer(card, "title").has("backgroundColor") || layer(card, "title").has("borderColor"));

		// a shape group of one rectangle over half its parent is merged into it
		JSONObject bg = layer(card, "bg");
		assertTrue(bg.getBoolean("ignore"));
		assertEquals("#ffff0000", bg.getString("backgroundColor"));
		assertEquals(0.5, bg.getDouble("alpha"));
		// Colours are written as #AARRGGBB: bg's opaque red at alpha 0.5 gives 0.5 × 255 = 127.5,
		// stored as 7f on the parent, which also takes the group's border.
		assertEquals("#7fff0000", card.getString("backgroundColor"));
		assertEquals("#ff000000", card.getString("borderColor"));
		assertEquals(2, card.getDouble("borderWidth"));
		assertTrue(card.getBoolean("borderRound"));
		JSONObject dot = layer(card, "dot");
		// dot is not merged and keeps its own fill, and img ends up with an empty layers array.
		assertFalse(dot.has("ignore"));
		assertEquals("#ff00ff00", dot.getString("backgroundColor"));
		assertEquals(0, layer(card, "img").getJSONArray("layers").length());

		// hidden layers and rectangles with no path are left out
		assertEquals(6, card.getJSONArray("layers").length());
		assertEquals(null, layer(card, "draft note"));
		assertEquals(null, layer(card, "spacer"));

		// a symbol instance takes the master's layers; a group of one shapePath becomes a path
		JSONObject icon = layer(layer(card, "button"), "icon");
		assertEquals(3, icon.getJSONObject("path").getJSONArray("points").length());
		assertEquals("#ff0000ff", icon.getString("pathColor"));
		assertFalse(icon.has("backgroundColor"));
		assertEquals(0, icon.getJSONArray("layers").length());

		// a rectangle with a path takes its parent's colour, and the last one takes it away
		JSONObject badge = layer(card, "badge");
		assertTrue(badge.getBoolean("borderRound"));
		assertFalse(badge.has("backgroundColor"));
		assertEquals("#ffffffff", layer(badge, "tick").getString("pathColor"));

		// with no Symbols page a symbol instance keeps its own frame and no layers
		Files.createDirectories(dir.resolve("pages"));
		// Only the page holding Card is copied, so this temporary sketch has no Symbols page.
		Files.copy(Path.of(SKETCH, "pages/8F1D3A27-6B4C-4E9A-B2D5-3C7E1F0A9B84.json"), dir.resolve("pages/page.json"));
		JSONObject alone = new JSONObject(run("c", dir.toString(), RULES));
		assertEquals(24, layer(alone, "button").getJSONObject("frame").getInt("height"));
		assertEquals(0, layer(alone, "button").getJSONArray("layers").length());
	}

	@Test
	public void fillsTheHtmlFromADataItem() {
		JSONObject card = new JSONObject(run("c", SKETCH, RULES));
		// Each placeholder key in the HTML is looked up in data and replaced by its value, so no
		// {{ is left once every key is supplied.
		JSONObject data = new JSONObject("{\"title1\":\"Robot cleaner\",\"imageUrl1\":\"cleaner.jpg\",\"linkUrl1\":\"app://product/7\"}");
		String html = PuiSketchHtml.convertToHtml(card, data);
		assertTrue(html.contains("\t\tRobot cleaner\n"));
		assertTrue(html.contains("src='cleaner.jpg'"));
		assertTrue(html.contains("<a href='app://product/7'>"));
		assertFalse(html.contains("{{"));

		// values and names are escaped; a layer without layers is a leaf
		card.put("name", "Card's <i>");
		card.getJSONArray("layers").put(new JSONObject("{\"name\":\"note\",\"frame\":{},\"textContent\":\"note1\"}"));
		// The image value carries quotes and the link carries an ampersand, so escaping is checked
		// inside both attribute values as well as in text.
		data = new JSONObject("{\"title1\":\"<b>Tom's</b>\",\"imageUrl1\":\"a.jpg' onerror='x\",\"linkUrl1\":\"app://p?a=1&b=2\",\"note1\":\"N\"}");
		html = PuiSketchHtml.convertToHtml(card, data);
		assertTrue(html.contains("cl-name='Card&#39;s &lt;i&gt;'"));
		assertTrue(html.contains("\t\t&lt;b&gt;Tom&#39;s&lt;/b&gt;\n"));
		assertTrue(html.contains("src='a.jpg&#39; onerror=&#39;x'"));
		assertTrue(html.contains("<a href='app://p?a=1&amp;b=2'>"));
		assertTrue(html.contains("cl-name='note' cl-depth='1'"));
	}

	@Test
	public void decodesEachArchive() {
		// The payload is UTF-8 text with non-ASCII characters, Base64-encoded as an _archive
		// value.
		String archive = Base64.getEncoder().encodeToString("bplist00 한글".getBytes(StandardCharsets.UTF_8));
		JSONObject j = new JSONObject().put("text", new JSONObject().put("_archive", archive))
				.put("layers", new JSONArray().put(new JSONObject().put("_archive", archive)));
		// A single call must decode both the _archive in a nested object and the one in an object
		// inside an array, replacing each value in place.
		DietSketch.archive_decode(j);
		assertEquals("bplist00 한글", j.getJSONObject("text").getString("_archive"));
		assertEquals("bplist00 한글", j.getJSONArray("layers").getJSONObject(0).getString("_archive"));
	}

	@Test
	public void appliesTheSampleRuleSet() throws Exception {
		DietSketch dietSketch = new DietSketch();
		// The symbols page is loaded first so that the button instance can take the master's
		// layers, including the label that the repeat rule targets.
		dietSketch.setSimbolJson(DietSketch.getJsonFromFile(SKETCH + "/pages/0E2C7B61-5F3A-4D8B-9C1E-7A4B2D9F6E10.json"));
		dietSketch.setTargetComponent("Card");
		dietSketch.addLocalImageMapping("img", "urgent_icon.png");
		dietSketch.addTextMapping("title", "title1");
		dietSketch.addTextViewSpec("title", new JSONObject("{\"textSize\":16, \"alignment\":3}"));
		dietSketch.addLayout("title", DietSketch.LAYOUT_WRAP_CONTENT, DietSketch.LAYOUT_ABSOLUTE);
		dietSketch.addAlignment("title", DietSketch.LAYOUT_ALIGNMENT_CENTER);
		// addLinearLayoutFixed and linearLayoutRepeat are private, so they are reached by
		// reflection; the parameter types must match the declaration exactly, for example
		// int.class rather than Integer.class.
		Method fixed = DietSketch.class.getDeclaredMethod("addLinearLayoutFixed", String.class, String.class, int.class, int.class);
		fixed.setAccessible(true);
		// As the assertions show, the second layer is placed next to the first: button gets
		// hNextTo title with margin 4, and the next call gives dot vNextTo title with margin 2.
		fixed.invoke(dietSketch, "title", "button", 4, DietSketch.HORIZONTAL);
		fixed.invoke(dietSketch, "title", "dot", 2, DietSketch.VERTICAL);
		Method repeat = DietSketch.class.getDeclaredMethod("linearLayoutRepeat", String.class, int.class, int.class, String.class,
				String[].class, String[].class, String[].class);
		repeat.setAccessible(true);
		// The arguments are the node to repeat, the margin, the orientation, the targetJson value,
		// and parallel arrays of layer names, content fields and values; the result lands as
		// arrayContent on label's parent, button, and label's textContent becomes text.
		repeat.invoke(dietSketch, "label", 6, DietSketch.HORIZONTAL, "benefit>app",
				new String[] { "label" }, new String[] { "textContent" }, new String[] { "text" });

		JSONObject card = dietSketch.diet(DietSketch.getJsonFromFile(SKETCH + "/pages/8F1D3A27-6B4C-4E9A-B2D5-3C7E1F0A9B84.json"));

		JSONObject title = layer(card, "title");
		assertEquals(16, title.getJSONObject("textSpec").getInt("textSize"));
		// The wrap-content width comes out as -2, while the absolute height keeps the layer's own
		// 20; the centre alignment is stored as 17.
		assertEquals(-2, title.getJSONObject("frame").getInt("width"));
		assertEquals(20, title.getJSONObject("frame").getInt("height"));
		assertEquals(17, title.getJSONObject("frame").getInt("alignment"));
		JSONObject img = layer(card, "img");
		assertEquals("urgent_icon.png", img.getString("localImageContent"));
		assertEquals(0, img.getJSONArray("layers").length());
		JSONObject button = layer(card, "button");
		assertEquals("title", button.getString("hNextTo"));
		assertEquals(4, button.getInt("hNextToMargin"));
		assertEquals("title", layer(card, "dot").getString("vNextTo"));
		assertEquals(2, layer(card, "dot").getInt("vNextToMargin"));
		JSONObject arrayContent = button.getJSONObject("arrayContent");
		assertEquals("benefit>app", arrayContent.getString("targetJson"));
		assertEquals("label", arrayContent.getString("targetNode"));
		assertEquals(6, arrayContent.getInt("margin"));
		assertEquals(DietSketch.HORIZONTAL, arrayContent.getInt("orientation"));
		assertEquals("text", layer(button, "label").getString("textContent"));
	}
}
