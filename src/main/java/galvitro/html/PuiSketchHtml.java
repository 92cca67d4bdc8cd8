/*
 * Turns a nested JSON layer tree into nested div markup. convertToHtml starts the recursion at
 * depth 0. Each layer becomes an HtmlElement whose frame gives its pixel box and whose content
 * keys give text, an image or a link. Its "layers" array is converted recursively and placed
 * inside it. Content values pass through bindKey, which fills them from sample data or leaves a
 * {{key}} placeholder.
 */
package galvitro.html;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PuiSketchHtml {

    public static String convertToHtml(JSONObject layer, JSONObject sampleData) {
        return convertToHtmlRecursive(layer, 0, sampleData);
    }

    /**
     * With no sample data the key becomes a placeholder, so "title" yields {{title}}. Otherwise a
     * missing key gives optString's empty string. Either result is escaped.
     */
    public static String bindKey(String key, JSONObject sampleData) {
    	if(sampleData==null) {
    		return escape("{{"+key+"}}");
    	} else {
    		return escape(sampleData.optString(key));
    	}
    }

    // values go into the page as text or into single-quoted attributes
    private static String escape(String s) {
    	return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }
    
    private static String convertToHtmlRecursive(JSONObject layer, int depth, JSONObject sampleData) {
        JSONObject frame = layer.optJSONObject("frame");
        int x = frame.optInt("x"), y = frame.optInt("y"), w = frame.optInt("width"), h = frame.optInt("height");
        String name = layer.optString("name");

        HtmlElement e = new HtmlElement();
        // Only the root is relatively positioned, so each child's left and top are measured from
        // its parent's box.
        if( depth==0 )
        	e.setStyle("position","relative");
        else
        	e.setStyle("position","absolute");
        
        e.setStyle("left",x + "px");
        e.setStyle("top", y + "px");
        e.setStyle("width", w + "px");
        e.setStyle("height", h + "px");
        
        e.setDepth( depth );
        
        e.setAttribute("class", "cl");
        e.setAttribute("cl-name", escape(name));
        e.setAttribute("cl-depth", depth+"");
        

        // Only one content kind applies, checked in this order: text, then image, then link.
        if (layer.has("textContent")) {
        	e.setInnerText( bindKey( layer.optString("textContent"), sampleData));
        } else if ( layer.has("imageContent")) {
        	// The src value is already escaped by bindKey, and the tag goes in as inner text,
        	// which HtmlElement writes without escaping.
        	e.setInnerText("<img style='position:absolute;height:"+h+"px;width:"+w+"px;' src='"+bindKey( layer.optString("imageContent"), sampleData)+"' >");
        } else if (layer.has("clickContent")) {
        	e.setHref( bindKey( layer.optString("clickContent"), sampleData));
        }
        
        List<String> childElements = new ArrayList<String>();
        JSONArray children = layer.optJSONArray("layers");
        for ( int i = 0; children != null && i < children.length(); i++) {
            childElements.add( convertToHtmlRecursive(children.optJSONObject(i), depth + 1, sampleData) );
        }
      
        String childrenString = "";
        for ( int i = 0; i < childElements.size(); i++) {
            childrenString = childrenString + childElements.get(i);
        }

        // Children are emitted before the element's own inner content, so its text or image
        // follows the nested layers in the markup.
        return e.toStringHead() + childrenString + e.toStringInner() + e.toStringTail();
    }
}
