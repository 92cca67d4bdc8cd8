/*
 * Turns a JSON layer tree of a design document into a reduced layout tree for a later HTML or app
 * renderer. The caller registers rules keyed by layer name: text, image and click bindings, size
 * overrides, alignment, side-by-side chaining and repeated rows. Then diet() finds the target
 * layer and walks it with dietRecursive, which copies name, frame, colours and borders and
 * attaches every rule whose key equals the current layer's name. It also folds simple shapes into
 * their parents, inlines symbol masters from simbolJson, and finally base64-decodes any "_archive"
 * strings. Rules must be registered before diet() is called, because they are only read during the
 * walk.
 */
import galvitro.batch.CollectBlocks;
import galvitro.html.PuiSketchHtml;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class DietSketch {
	/**
	 * Page holding symbol masters; null means symbol instances keep their own layers.
	 */
	JSONObject simbolJson = null;
	/**
	 * Layer name where diet() starts its walk.
	 */
	String targetComponent = null;
	/**
	 * Each mapping below is keyed by layer name, so every layer with that name anywhere in the
	 * tree gets the same value.
	 */
	Map<String, String> textMapping = new HashMap<String, String>();
	/**
	 * Text style objects, copied as "textSpec" onto layers with the matching name.
	 */
	Map<String, JSONObject> textMappingViewSpec = new HashMap<String, JSONObject>();
	Map<String, String> imageMapping = new HashMap<String, String>();
	Map<String, String> localImageMapping = new HashMap<String, String>();
	Map<String, String> clickMapping = new HashMap<String, String>();
	/**
	 * Size codes stored in frame width or height; only the negative ones are ever recorded by
	 * addLayout.
	 */
	static final int LAYOUT_ABSOLUTE = 0;
	static final int LAYOUT_WRAP_CONTENT = -2;
	static final int LAYOUT_MATCH_PARENT = -1;
	
	/**
	 * Alignment codes written to frame "alignment".
	 */
	static final int LAYOUT_ALIGNMENT_LEFT = 3;
	static final int LAYOUT_ALIGNMENT_RIGHT = 5;
	static final int LAYOUT_ALIGNMENT_CENTER = 17;
	
	/**
	 * Orientation flags for addLinearLayoutFixed and linearLayoutRepeat.
	 */
	static final int HORIZONTAL = 0;
	static final int VERTICAL = 1;
	
	/**
	 * Width and height overrides; a layer missing from these maps keeps its source frame size.
	 */
	Map<String, Integer> layoutWidthMapping = new HashMap<String, Integer>();
	Map<String, Integer> layoutHeightMapping = new HashMap<String, Integer>();
	Map<String, Integer> layoutAlignmentMapping = new HashMap<String, Integer>();
	/**
	 * Keyed by the following layer; the value names the layer placed before it and the gap between
	 * them.
	 */
	Map<String, NextTo> layoutHNextToMapping = new HashMap<String, NextTo>();
	Map<String, NextTo> layoutVNextToMapping = new HashMap<String, NextTo>();
	/**
	 * Written as "linearLayout" on matching layers, and filled only by addLinearLayoutFixedSimple.
	 */
	Map<String, JSONObject> linearLayoutSimpleMapping = new HashMap<String, JSONObject>();
	/**
	 * Repeat descriptors; each one is attached to the parent of the layer it names.
	 */
	Map<String, JSONObject> linearLayoutRepeatMapping = new HashMap<String, JSONObject>();
	/**
	 * Pairs a preceding layer name with the margin placed before the layer that owns this entry.
	 */
	public class NextTo{
		public NextTo(String target, int margin) {
			this.target = target;
			this.margin = margin;
		}
		public String target;
		public int margin;
	}
	
	public void setSimbolJson(JSONObject simbolJson) {
		this.simbolJson = simbolJson;
	}
	
	public void setTargetComponent(String targetComponent) {
		this.targetComponent = targetComponent;
	}
	
	/**
	 * Returns a new tree; the source is changed too, since its target frame is moved to 0,0 and
	 * symbol instances get their master's layers.
	 */
	public JSONObject diet(JSONObject j) {
			
		JSONObject r = new JSONObject();
		// Depth-first search from j; when several layers share the name, the first one in
		// pre-order wins.
		JSONObject j2 = find_target(j, targetComponent);
		if(j2 == null)
			throw new IllegalArgumentException("no layer named " + targetComponent);
		// Moving the root to the origin makes every coordinate in the output relative to the
		// target layer.
		j2.optJSONObject("frame").put("x", 0);
		j2.optJSONObject("frame").put("y", 0);
			
		// The root has no parent, so parentSrc and parentR are null and its sibling index is 0.
		dietRecursive(j2, null, r, null, 0, 0);
		
		// Runs after the walk because copied "frame" and other objects may carry "_archive"
		// values.
		archive_decode(r);
		return r;
		
	}
	
	
	public void addTextMapping(String targetComponent, String jsonNode) {
		this.textMapping.put(targetComponent, jsonNode);
	}
	
	public void addTextViewSpec(String targetComponent, JSONObject jsonNode) {
		this.textMappingViewSpec.put(targetComponent, jsonNode);
	}
	
	public void addImageMapping(String targetComponent, String jsonNode) {
		imageMapping.put(targetComponent, jsonNode);
	}
	
	public void addLocalImageMapping(String targetComponent, String jsonNode) {
		localImageMapping.put(targetComponent, jsonNode);
	}
	
	public void addClickMapping(String targetComponent, String jsonNode) {
		clickMapping.put(targetComponent, jsonNode);
	}
	
	/**
	 * Only negative codes are stored, so LAYOUT_ABSOLUTE (0) or any positive size leaves that
	 * dimension at its frame value. Example: addLayout(n, -2, 0) records width -2 and no height.
	 */
	public void addLayout(String targetComponent, int width, int height) {
		if(width < 0)
			layoutWidthMapping.put(targetComponent, width);
		if(height < 0)
			layoutHeightMapping.put(targetComponent, height);
	}
	
	public void addAlignment(String targetComponent, int align) {
		layoutAlignmentMapping.put(targetComponent, align);
	}
	
	/**
	 * Reads the whole file as UTF-8 and parses it as one JSON object.
	 */
	public static JSONObject getJsonFromFile(String fileName) throws Exception {
		File f = new File(fileName); 
		FileInputStream fi = new FileInputStream(f);
		byte [] buf = fi.readAllBytes();
		String jsonString = new String(buf,"utf-8");
		fi.close();
		return new JSONObject(jsonString);
	}
	
	/**
	 * With two or more arguments, runs one command and returns. With fewer, runs fixed
	 * demonstrations that read page files from disk and print the results or write them to files.
	 */
	public static void main(String args[]) {
		
		try {
			
			// Command Line Mode
			if(args.length > 1) {
				// Matched by prefix, so "puiconvert" is tested before "c". Otherwise "puiconvert"
				// would fall into the "c" branch.
				String command = args[0];
				if(command.startsWith("puiconvert")) 
				{
					String url = args[1];
					System.out.println(CollectBlocks.puiconvert(url));
				}
				else if(command.startsWith("c")) 
				{
					// Reached for any command starting with "c". The optional third argument is a
					// JSON array of rules, and it defaults to no rules.
					String sketchDir = args[1];
					String ruleJsonString = args.length > 2 ? args[2] : "[]";
					JSONArray ruleJson = new JSONArray(ruleJsonString);
					
					DietSketch dietSketch = new DietSketch();
					
					// Every file in the pages folder is parsed. One named "Symbols" supplies
					// symbol masters, and the others are the design page.
					File dir = new File(sketchDir + "/pages");
					File [] list = dir.listFiles();
					byte [] b;
					JSONObject j = null;
					// When several non-symbol pages exist, the last one listed overwrites j. If
					// every page is "Symbols", j stays null.
					for(int i = 0 ; i< list.length ; i++)
					{
						FileInputStream fi = new FileInputStream(list[i]);
						b = fi.readAllBytes();
						fi.close();
						JSONObject thisJson = new JSONObject(new String(b,"utf-8"));
						if(thisJson.optString("name").equals("Symbols")) {
							// The file is parsed a second time here, so thisJson is used only to
							// read its name.
							JSONObject simbolJson = getJsonFromFile(sketchDir + "/pages/" + list[i].getName());
							dietSketch.setSimbolJson(simbolJson);
						}
						else {
							j = getJsonFromFile(sketchDir + "/pages/" + list[i].getName());
						}
					}
					// By default the walk starts at the page itself; a "targetComponent" rule
					// below can replace this.
					dietSketch.setTargetComponent(j.optString("name"));
					// Each rule has a "type" and a "value" object. Only select1 and select2 are
					// used, and unknown types are skipped.
					for(int i = 0 ; i < ruleJson.length() ; i++) {
						
						JSONObject rule = ruleJson.optJSONObject(i);
						String type = rule.optString("type");
						String select1 = rule.optJSONObject("value").optString("select1");
						String select2 = rule.optJSONObject("value").optString("select2");
						String select3 = rule.optJSONObject("value").optString("select3");
						String select4 = rule.optJSONObject("value").optString("select4");
						String select5 = rule.optJSONObject("value").optString("select5");
						if(type.equals("targetComponent")) {
							dietSketch.setTargetComponent(select1);
						}
						else if(type.equals("mappingText")) {
							dietSketch.addTextMapping(select1, select2);
						}
						else if(type.equals("mappingImage")) {
							dietSketch.addImageMapping(select1, select2);
						}
						else if(type.equals("mappingClick")) {
							dietSketch.addClickMapping(select1, select2);
						}
					}
					// Output depends on the exact command. "c" prints JSON, "cw" prints HTML, and
					// other commands starting with "c" print nothing.
					JSONObject r = dietSketch.diet(j);
					if("c".equals(command)) {
						System.out.println(r);
					}else if("cw".equals(command)) {
						String puiSketchHtml = PuiSketchHtml.convertToHtml(r, null);
						System.out.println(puiSketchHtml);
					}
					
					return;
				}
				return;
			}
			
			
			
			// Demonstration mode, which runs when fewer than two arguments are given.
			File f = new File("/Users/devuser/Documents/wildcard/face2/pages/33DE1235-3A4F-4E7C-B928-AF725F58075E.json"); 
			FileInputStream fi = new FileInputStream(f);
			byte [] buf = fi.readAllBytes();
			String srcJson = new String(buf,"utf-8");
			fi.close();
			
			JSONObject j = new JSONObject(srcJson);
			
			DietSketch dietSketch = new DietSketch();
			dietSketch.setTargetComponent("ContentsScroll/ThemeCategory");
			dietSketch.addClickMapping("Card/Scroll/Name", "linkUrl1");
			dietSketch.addTextMapping("4:4:4:4", "title1");
			dietSketch.addTextViewSpec("4:4:4:4", new JSONObject("{\"textSize\":12, \"textColor\":\"#ffffff\", \"alignment\":17, \"paddingLeft\":4, \"paddingRight\":4, \"paddingTop\":2, \"paddingBottom\":2}") );
			dietSketch.addImageMapping("img", "imageUrl1");
			dietSketch.addAlignment("UI/#청소기 Component", LAYOUT_ALIGNMENT_CENTER);
			dietSketch.addLayout("UI/#청소기 Component", LAYOUT_WRAP_CONTENT, LAYOUT_ABSOLUTE);
			dietSketch.addLayout("4:4:4:4", LAYOUT_WRAP_CONTENT, LAYOUT_ABSOLUTE);
			
			
			JSONObject j1 = getJsonFromFile("/Users/devuser/Documents/wildcard/ProductDeal_Shocking/pages/2D3DE24E-692C-4F98-B0A9-FEF2B759B513.json");
			JSONObject simbolJson = getJsonFromFile("/Users/devuser/Documents/wildcard/ProductDeal_Shocking/pages/A16EE791-5AB8-4888-A67B-6A39673EABCE.json");
			
			dietSketch = new DietSketch();
			dietSketch.setSimbolJson(simbolJson);
			dietSketch.setTargetComponent("ProductDeal_Shocking");
			dietSketch.addClickMapping("ProductDeal_Shocking", "linkUrl1");
			dietSketch.addClickMapping("play/btn_play/딤드추가", "linkUrl2");
			dietSketch.addImageMapping("img", "imageUrl1");
			dietSketch.addLocalImageMapping("flag_fast", "urgent_icon.png");
			dietSketch.addTextMapping("✏️상품명", "title1");
			dietSketch.addTextViewSpec("✏️상품명", new JSONObject("{\"textSize\":16, \"textColor\":\"#000000\", \"alignment\":3, \"paddingLeft\":0, \"paddingRight\":0, \"paddingTop\":0, \"paddingBottom\":0}") );
			dietSketch.addTextMapping("22,900원", "/finalDscPrice+unitTxt");
			dietSketch.addTextViewSpec("22,900원", new JSONObject("{\"textSize\":16, \"textColor\":\"#000000\", \"alignment\":3, \"paddingLeft\":0, \"paddingRight\":0, \"paddingTop\":0, \"paddingBottom\":0}") );
			dietSketch.addLayout("22,900원", LAYOUT_WRAP_CONTENT, LAYOUT_ABSOLUTE);
			dietSketch.addTextMapping("56,000원", "/sellPrice+unitTxt");
			dietSketch.addTextViewSpec("56,000원", new JSONObject("{\"stroke\":true, \"textSize\":12, \"textColor\":\"#000000\", \"alignment\":3, \"paddingLeft\":0, \"paddingRight\":0, \"paddingTop\":0, \"paddingBottom\":0}") );
			dietSketch.addLayout("56,000원", LAYOUT_WRAP_CONTENT, LAYOUT_ABSOLUTE);
			dietSketch.addTextMapping("24%", "/discountRate+'%'");
			dietSketch.addTextViewSpec("24%", new JSONObject("{\"bold\":true, \"textSize\":17, \"textColor\":\"#f43142\", \"alignment\":3, \"paddingLeft\":0, \"paddingRight\":0, \"paddingTop\":0, \"paddingBottom\":0}") );
			dietSketch.addLayout("24%", LAYOUT_WRAP_CONTENT, LAYOUT_ABSOLUTE);
			dietSketch.addTextMapping("1,330개 구매", "/selQty+'개 구매'");
			dietSketch.addTextViewSpec("1,330개 구매", new JSONObject("{\"textSize\":12, \"textColor\":\"#000000\", \"alignment\":3, \"paddingLeft\":0, \"paddingRight\":0, \"paddingTop\":0, \"paddingBottom\":0}") );
			dietSketch.addLayout("1,330개 구매", LAYOUT_WRAP_CONTENT, LAYOUT_ABSOLUTE);
			dietSketch.addLayout("가격정보", LAYOUT_WRAP_CONTENT, LAYOUT_ABSOLUTE);
			dietSketch.addLinearLayoutFixed("24%", "22,900원", 4, HORIZONTAL);
			dietSketch.addLinearLayoutFixed("22,900원", "56,000원", 4, HORIZONTAL);
			dietSketch.addLayout("무료배송", LAYOUT_WRAP_CONTENT, LAYOUT_ABSOLUTE);
			// Repeats the "무료배송t" text layer for each element of the "benefit>app" data array,
			// spaced 4 apart horizontally.
			dietSketch.linearLayoutRepeat("무료배송", 4, HORIZONTAL, "benefit>app",
					new String [] { "무료배송t", }, 
					new String [] { "textContent", }, 
					new String [] { "text", } );
			dietSketch.addLayout("무료배송t", LAYOUT_WRAP_CONTENT, LAYOUT_ABSOLUTE);
			dietSketch.addTextViewSpec("무료배송t", new JSONObject("{\"textSize\":12, \"textColor\":\"#000000\", \"alignment\":3, \"paddingLeft\":0, \"paddingRight\":6, \"paddingTop\":0, \"paddingBottom\":0}") );
			
			JSONObject r = dietSketch.diet(j1);
			System.out.println(r.toString());
			
			String puiSketchHtml = PuiSketchHtml.convertToHtml(r, null);
			System.out.println(puiSketchHtml);
			
			
			JSONObject j2 = getJsonFromFile("/Users/devuser/Documents/wildcard/ProductGrid_Ranking_Review/pages/1F304856-26DE-4BD8-AA1B-3B0092B5F834.json");
			JSONObject simbolJson2 = getJsonFromFile("/Users/devuser/Documents/wildcard/ProductGrid_Ranking_Review/pages/0683F6C8-EA50-4555-AE1C-79542C27397F.json");
			
			dietSketch = new DietSketch();
			dietSketch.setSimbolJson(simbolJson2);
			dietSketch.setTargetComponent("1set");
			dietSketch.addImageMapping("img", "imageUrl1");
			dietSketch.addLocalImageMapping("imgshoking", "shocking_icon.png");
			dietSketch.addTextMapping("✏️num", "rank");
			dietSketch.addTextViewSpec("✏️num", new JSONObject("{\"textSize\":12, \"textColor\":\"#000000\", \"alignment\":17, \"paddingLeft\":0, \"paddingRight\":0, \"paddingTop\":0, \"paddingBottom\":0}") );
			dietSketch.addTextMapping("상품명 두줄한줄 일이삼사오육칠팔구십", "title1");
			dietSketch.addTextViewSpec("상품명 두줄한줄 일이삼사오육칠팔구십", new JSONObject("{\"textSize\":14, \"textColor\":\"#000000\", \"alignment\":17, \"paddingLeft\":0, \"paddingRight\":0, \"paddingTop\":0, \"paddingBottom\":0}") );
			dietSketch.addTextMapping("판매가", "finalDscPrice");
			dietSketch.addTextViewSpec("판매가", new JSONObject("{\"textSize\":17, \"textColor\":\"#000000\", \"alignment\":17, \"paddingLeft\":0, \"paddingRight\":0, \"paddingTop\":0, \"paddingBottom\":0}") );
			dietSketch.addLayout("판매가", LAYOUT_WRAP_CONTENT, LAYOUT_ABSOLUTE);
			dietSketch.addTextMapping("원~", "unitTxt");
			dietSketch.addTextViewSpec("원~", new JSONObject("{\"textSize\":17, \"textColor\":\"#000000\", \"alignment\":17, \"paddingLeft\":0, \"paddingRight\":0, \"paddingTop\":0, \"paddingBottom\":0}") );
			dietSketch.addLinearLayoutFixed("판매가", "원~", 0, HORIZONTAL);
			dietSketch.addLayout("혜택1/혜택2", LAYOUT_WRAP_CONTENT, LAYOUT_ABSOLUTE);
			dietSketch.linearLayoutRepeat("혜택1/혜택2", 6, HORIZONTAL, "infoText",
					new String [] { "혜택1", }, 
					new String [] { "textContent", }, 
					new String [] { "text", } );
			dietSketch.addLayout("혜택1", LAYOUT_WRAP_CONTENT, LAYOUT_ABSOLUTE);
			dietSketch.addTextViewSpec("혜택1", new JSONObject("{\"textSize\":12, \"textColor\":\"#000000\", \"alignment\":3, \"paddingLeft\":0, \"paddingRight\":0, \"paddingTop\":0, \"paddingBottom\":0}") );
			dietSketch.addTextMapping("리뷰수", "/'리뷰 '+reviewCountText");
			dietSketch.addTextViewSpec("리뷰수", new JSONObject("{\"textSize\":14, \"textColor\":\"#000000\", \"alignment\":3, \"paddingLeft\":0, \"paddingRight\":0, \"paddingTop\":0, \"paddingBottom\":0}") );
			dietSketch.addLayout("리뷰수", LAYOUT_WRAP_CONTENT, LAYOUT_ABSOLUTE);
			dietSketch.addTextMapping("별점", "/satisfactionPerfectScore+'/5'");
			dietSketch.addTextViewSpec("별점", new JSONObject("{\"textSize\":14, \"textColor\":\"#000000\", \"alignment\":3, \"paddingLeft\":0, \"paddingRight\":0, \"paddingTop\":0, \"paddingBottom\":0}") );
			dietSketch.addLayout("별점", LAYOUT_WRAP_CONTENT, LAYOUT_ABSOLUTE);
			
			JSONObject r2 = dietSketch.diet(j2);
			System.out.println(r2.toString());
			FileOutputStream fo = new FileOutputStream(new File("/Users/devuser/Documents/project_shop/shop-android/_shop/src/main/assets/wildecardsample3.json"));
			fo.write(r2.toString().getBytes("utf-8"));
			fo.close();
			String puiSketchHtml2 = PuiSketchHtml.convertToHtml(r2, null);
			FileOutputStream fo2 = new FileOutputStream(new File("/Users/devuser/Documents/wildcard/sketch-loader/public/text.html"));
			fo2.write(puiSketchHtml2.getBytes("utf-8"));
			fo2.close();
			
		}catch(Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * contentNodes, contentTypes and contentJsonColumns are parallel arrays; the last two must be
	 * at least as long as the first. The descriptor is keyed by repeatNode, so a later call for
	 * the same node replaces it.
	 */
	private void linearLayoutRepeat(String repeatNode, int margin, int orientation, String targetJsonArray, String [] contentNodes, String [] contentTypes, String [] contentJsonColumns) {
		JSONObject arrayContent = new JSONObject();
		arrayContent.put("targetJson", targetJsonArray);
		arrayContent.put("targetNode", repeatNode);
		arrayContent.put("margin", margin);
		arrayContent.put("orientation", orientation);
		linearLayoutRepeatMapping.put(repeatNode, arrayContent);
		
		// Registers the bindings for each repeated item. Any type other than the three listed adds
		// no mapping.
		for(int i = 0 ; i < contentNodes.length ; i++) {
			if(contentTypes[i].equals("textContent"))
				textMapping.put(contentNodes[i], contentJsonColumns[i]);
			else if(contentTypes[i].equals("imageContent"))
				imageMapping.put(contentNodes[i], contentJsonColumns[i]);
			else if(contentTypes[i].equals("clickContent"))
				clickMapping.put(contentNodes[i], contentJsonColumns[i]);
		}
	}
	
	/**
	 * Keyed by nextTarget, so each layer has at most one predecessor per orientation. Any
	 * orientation other than HORIZONTAL is treated as vertical.
	 */
	private void addLinearLayoutFixed(String prevTarget, String nextTarget, int margin, int orientation) {
		
		if(orientation == DietSketch.HORIZONTAL)
		{
			layoutHNextToMapping.put(nextTarget, new NextTo(prevTarget, margin));
		}
		else {
			layoutVNextToMapping.put(nextTarget, new NextTo(prevTarget, margin));
		}
	}
	
	private void addLinearLayoutFixedSimple(String target, JSONObject json) {
		linearLayoutSimpleMapping.put(target, json);
	}
	
	/**
	 * Shared static state: count indexes decodedArchives across every call, in every instance.
	 */
	static int count = 0;
	static String [] decodedArchives = new String[100];
	/**
	 * Decodes a base64 string into readable text and keeps it. From the eighth call onward, it
	 * prints excerpts from this result and from the one kept four calls earlier.
	 */
	public static void printDecode(String a) {
		byte b[] =  Base64.decodeBase64(a);
		String decoded = "";
		for(int i = 0 ; i < b.length; i++) {
			// For a 10 followed by 13, only the 10 becomes a newline. The 13 then falls into the
			// control-byte branch and appears as "_13_".
			if(b[i] == 10 && i + 1 < b.length && b[i + 1] == 13) {
				decoded = decoded + "\n";
			}else if(b[i] < 32) {
				// Other bytes below 32 are written as their decimal value between underscores. For
				// example, byte 9 becomes "_9_".
				decoded = decoded + "_" + b[i] + "_";
			}else {
				decoded = decoded + (char)b[i];
			}
		}
		
		decodedArchives[count] = decoded;
		
		// Runs when count is 7 or more, which is the first time index count - 4 is 3 or higher.
		if(count >= 4 +3) {
			
			String before = decodedArchives[count - 4];
			String after = decodedArchives[count];
			
			
			// Each excerpt is 185 characters: 50 before the first "NSColorSpace" and 135 from it.
			int q1 = before.indexOf("NSColorSpace");
			int q2 = after.indexOf("NSColorSpace");
			int charsAfter = 135;
			int charsBefore = 50;
			System.out.println( before.substring(q1 - charsBefore, q1 + charsAfter) );
			System.out.println();
			System.out.println( after.substring(q2 - charsBefore, q2 + charsAfter) );
			System.out.println();
			
			System.out.println( decodedArchives[count - 4].replaceAll("_16__19_", "\n") );
			
			System.out.println();
			System.out.println();
			System.out.println("-----------------");
			System.out.println();
			System.out.println();
			
			System.out.println( decodedArchives[count].replaceAll("_16__19_", "\n") );
			
			System.out.println();
		}
		
		count++;
	}
	
	
	/**
	 * Pre-order depth-first search by "name"; returns null when no layer matches. Nodes without
	 * "layers" end their branch.
	 */
	public static JSONObject find_target(JSONObject j, String target){
		
		if(j.optString("name").equals(target)) {
			return j;
		}
		
		JSONArray layers = j.optJSONArray("layers");
		
		for(int i = 0 ; layers != null && i < layers.length() ; i++) {
			JSONObject r = find_target(layers.optJSONObject(i), target);
			if(r != null) {
				return r;
			}
		}
			
		return null;
	}
	
	/**
	 * Walks objects and arrays and replaces each "_archive" value, in place, with its
	 * base64-decoded UTF-8 text. Scalars and other values are left alone.
	 */
	public static void archive_decode(Object input) {
		if(! ( input instanceof JSONObject ) )
			return;
		
		JSONObject r = (JSONObject)input;
		
		Iterator<String> k = r.keys();
		while(k.hasNext()) {
			String key = k.next();
			
			if(key.equals("_archive")) {
				r.put(key, StringUtils.newStringUtf8(Base64.decodeBase64(r.getString("_archive"))) );
			}
			else if(r.get(key) instanceof JSONObject) {
				archive_decode(r.optJSONObject(key));
			}
			else if(r.get(key) instanceof JSONArray) {
				JSONArray ar = r.optJSONArray(key);
				for(Object a : ar) {
					archive_decode(a);
				}
			}
		}
	}

	
	/**
	 * Depth-first search of the symbol page for symbolID. A node counts as a match only if it also
	 * has "layers", so a match must carry content to inline.
	 */
	public JSONObject findSymbol(JSONObject thisJson, String symbolID) {
		String thisSymbolID = thisJson.optString("symbolID");
		
		if(symbolID.equals(thisSymbolID) && thisJson.has("layers"))
			return thisJson;
		
		JSONArray layers = thisJson.optJSONArray("layers");
		for(int i = 0 ; layers != null && i < layers.length() ; i++) {
			JSONObject r = findSymbol(layers.optJSONObject(i), symbolID);
			if(r != null) {
				return r;
			}
		}
			
		return null;
	}
	
	/**
	 * Prints the decimal value of each byte with no separators. For example, {1, 23} prints "123".
	 */
	public void print(byte []b) {
		for(int i = 0 ; i < b.length ; i++) {
			System.out.print(b[i]);
		}
		System.out.println("");
	}
	
	/**
	 * Copies one source layer into r and recurses into its visible children. parentR lets a child
	 * push values up into its parent: merged shape styles, repeat descriptors, or removal of the
	 * parent's background. hindex is the child's position among its visible siblings.
	 */
	public void dietRecursive(JSONObject src, JSONObject parentSrc, JSONObject r, JSONObject parentR, int depth, int hindex){
		
		String name = src.optString("name");
		String _class = src.optString("_class");
		r.put("_class", _class);
		
		// For a symbol instance, the source's layers are replaced with the master's layers, and
		// the walk below then descends into that content.
		if(_class.equals("symbolInstance")) {
			String symbolID = src.optString("symbolID");
			JSONObject symbol = simbolJson == null ? null : findSymbol(simbolJson, symbolID);
			if(symbol != null)
				src.put("layers", symbol.optJSONArray("layers"));
		}
		
		r.put("name", src.get("name"));

		r.put("frame", src.get("frame"));
		if(src.optBoolean("isFlippedHorizontal", false)) {
			r.put("isFlippedHorizontal", true);	
		}
		if(src.optBoolean("isFlippedVertical", false)) {
			r.put("isFlippedVertical", true);	
		}
			
		// Size and alignment overrides are written into the frame object copied from the source.
		if(layoutWidthMapping.get(name) != null) { 
			r.optJSONObject("frame").put("width", layoutWidthMapping.get(name));
			
		}
		if(layoutHeightMapping.get(name) != null) { 
			r.optJSONObject("frame").put("height", layoutHeightMapping.get(name));
		}
		if(layoutAlignmentMapping.get(name) != null) { 
			r.optJSONObject("frame").put("alignment", layoutAlignmentMapping.get(name));
		}
		if(layoutHNextToMapping.get(name) != null) { 
			r.put("hNextTo", layoutHNextToMapping.get(name).target);
			r.put("hNextToMargin", layoutHNextToMapping.get(name).margin);
		}
		if(layoutVNextToMapping.get(name) != null) { 
			r.put("vNextTo", layoutVNextToMapping.get(name).target);
			r.put("vNextToMargin", layoutVNextToMapping.get(name).margin);
		}
		if(linearLayoutSimpleMapping.get(name) != null) { 
			r.put("linearLayout", linearLayoutSimpleMapping.get(name));
		}
		
		
		// A first child with a corner radius of 10 or more, or an oval, marks the group or
		// instance as rounded.
		if(_class.equals("shapeGroup") || _class.equals("symbolInstance")) {
			JSONArray layers = src.optJSONArray("layers");
			if(layers != null && layers.length() > 0 ) {
				JSONObject firstLayer = layers.optJSONObject(0);
				if(firstLayer.optInt("fixedRadius") >= 10 || firstLayer.optString("_class").equals("oval")) {
					r.put("borderRound", true);
				}
			}
		}
		

		// Only the first fill and the first border are read.
		if(src.has("style")) {
			JSONObject style = src.optJSONObject("style");
			if(style.has("fills")) {
				JSONArray fills = style.optJSONArray("fills");
				JSONObject f = fills.optJSONObject(0);
				if(f != null && f.optBoolean("isEnabled") && f.has("color")) {
					JSONObject color = f.optJSONObject("color");
					// Colour channels in 0..1 are scaled to 0..255 and written as #AARRGGBB. For
					// example, alpha 1.0 and red 0.5 give ff and 7f.
					int al = (int)(255 * color.optDouble("alpha"));
					int red = (int)(255 * color.optDouble("red"));
					int green = (int)(255 * color.optDouble("green"));
					int blue = (int)(255 * color.optDouble("blue"));
					String bgcolor = "#" + convert(al) + convert(red) + convert(green) + convert(blue);
					// This one colour is always emitted as opaque white.
					if(bgcolor.equals("#ffb2ebf2"))
						bgcolor = "#ffffffff";
					r.put("backgroundColor", bgcolor);
				}
			}
			
			if(style.has("borders")) {
				JSONArray borders = style.optJSONArray("borders");
				JSONObject b = borders.optJSONObject(0);
				if(b != null && b.optBoolean("isEnabled")) {
					JSONObject color = b.optJSONObject("color");
					int al = (int)(255 * color.optDouble("alpha"));
					int red = (int)(255 * color.optDouble("red"));
					int green = (int)(255 * color.optDouble("green"));
					int blue = (int)(255 * color.optDouble("blue"));
					r.put("borderColor", "#" + convert(al) + convert(red) + convert(green) + convert(blue));
					r.put("borderWidth", b.optDouble("thickness"));
				}
			}
			
			if(style.has("contextSettings")) {
				JSONObject contextSettings = style.optJSONObject("contextSettings");
				// Opacity defaults to 1 when missing.
				float alpha = (float)contextSettings.optDouble("opacity", 1);
				r.put("alpha", alpha);
			}
			
			if(style.has("textStyle")) {
				JSONObject textStyle = style.optJSONObject("textStyle");
				JSONObject encodedAttributes = textStyle.optJSONObject("encodedAttributes");
			}
			
		}
		// Data bindings and styles come only from name-keyed maps.
		if(textMapping.get(name) != null) {
			r.put("textContent", textMapping.get(name));
		}
		
		if(textMappingViewSpec.get(name) != null) {
			r.put("textSpec", textMappingViewSpec.get(name));
		}
		
		if(imageMapping.get(name) != null) {
			r.put("imageContent", imageMapping.get(name));
		}
		
		if(localImageMapping.get(name) != null) {
			r.put("localImageContent", localImageMapping.get(name));
		}
		
		if(clickMapping.get(name) != null) {
			r.put("clickContent", clickMapping.get(name));
		}
		
		if(src.has("attributedString")) {
			
		}
		
		// The descriptor goes on the parent, which marks that container as the one holding the
		// repeated rows. The root has no parent, so a descriptor for it cannot be placed.
		if(linearLayoutRepeatMapping.get(name) != null) {
			JSONObject arrayContent = linearLayoutRepeatMapping.get(name);
			parentR.put("arrayContent", arrayContent);
		}
		
		
		JSONArray layers = src.optJSONArray("layers");
		JSONArray new_layers = new JSONArray();
		// The output children array is attached now. In the branches that do not recurse, it stays
		// empty.
		r.put("layers", new_layers);
		
		// A shape group whose only child is a rectangle is handled as a styled box, and its child
		// is never emitted.
		if(_class.equals("shapeGroup") && layers.length() == 1 && layers.optJSONObject(0).optString("_class").equals("rectangle")) {
			//composite merge
			if(r.has("imageContent") || r.has("localImageContent")) {
				layers = new JSONArray();
			}else if(getAreaSize(src.optJSONObject("frame")) * 2  > getAreaSize(parentSrc.optJSONObject("frame"))){
				if(r.has("borderRound"))
					parentR.put("borderRound", r.opt("borderRound"));
				
				if(r.has("borderWidth"))
					parentR.put("borderWidth", r.opt("borderWidth"));
				
				if(r.has("borderColor"))
					parentR.put("borderColor", r.opt("borderColor"));
				
				// When opacity is set, it replaces the colour's alpha byte. For example,
				// "#ff112233" with alpha 0.5 becomes "#7f112233".
				if(r.has("backgroundColor")) {
					if(r.has("alpha")) {
						int al = (int)(255 * r.optDouble("alpha"));
						String alHex = convert(al);
						String backgroundColor = r.optString("backgroundColor");
						backgroundColor = "#" + alHex + backgroundColor.substring(3);
						parentR.put("backgroundColor", backgroundColor);
					}
					else
						parentR.put("backgroundColor", r.opt("backgroundColor"));
				}
				
				// The node stays in the output but is flagged so a renderer can skip it, because
				// its style now lives on the parent.
				r.put("ignore", true);
			}
		}else if(src.has("path") && _class.equals("rectangle")) {
			// A rectangle with a path is drawn in the parent's fill colour.
			r.put("path", src.opt("path"));
			String backgroundColor = parentR.optString("backgroundColor");
			r.put("pathColor", backgroundColor);
			
			
			
			// last ends as the index of the final visible sibling, matching how hindex counts only
			// visible layers.
			int last = -1;
			for(Object l : parentSrc.optJSONArray("layers")) {
				if(((JSONObject)l).optBoolean("isVisible"))
					last++;
			}
			// When this path is the last visible child, the parent's fill is dropped, so it is
			// drawn only through the path.
			if(hindex == last) {
				parentR.remove("backgroundColor");
			}

		}else if(layers != null && layers.length() == 1 && layers.optJSONObject(0).optString("_class").equals("shapePath")) {
			r.put("path", layers.optJSONObject(0).opt("path"));
			if(r.has("backgroundColor")) {
				r.put("pathColor", r.optString("backgroundColor"));
			}
			if(r.has("borderWidth")) {
				r.put("pathWidth", r.optString("borderWidth"));
			}
			r.remove("backgroundColor");
			r.remove("borderColor");
			r.remove("borderWidth");
			layers = new JSONArray();
		}else if((layers == null || layers.length() == 0) && _class.equals("rectangle") && src.has("path") == false) {
			r.put("dontPut", true);
		}else {
			// invisibleCount turns the array index into a position among visible layers. For
			// example, if children 0 and 2 are visible, they get hindex 0 and 1.
			int invisibleCount = 0;
			for(int i = 0 ; layers != null && i < layers.length() ; i++) {
				
				JSONObject r2 = new JSONObject();
				
				if(layers.optJSONObject(i).optBoolean("isVisible")) {
					// Invisible children are never walked, and a child flagged "dontPut" is walked
					// but not added.
					dietRecursive(layers.optJSONObject(i), src, r2, r, depth + 1, i - invisibleCount);
					if(!r2.optBoolean("dontPut", false))
						new_layers.put(r2);
				}else {
					invisibleCount++;
				}
					
			}
		}
	}
	
	/**
	 * Width times height; NaN if either is missing.
	 */
	public static double getAreaSize(JSONObject frame) {
		return frame.optDouble("width") * frame.optDouble("height");
	}
	
	/**
	 * Two-digit lowercase hex for 0..255. For example, 10 gives "0a" and 255 gives "ff".
	 */
	public static String convert(int n) {
		String r = Integer.toHexString(n);
		if(r.length() < 2)
			r = "0" + r;
		return r;
	}
}
