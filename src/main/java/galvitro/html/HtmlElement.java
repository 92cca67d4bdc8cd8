/*
 * Builds the indented markup for one positioned div. Callers set its styles, attributes, optional
 * link and inner text, then emit toStringHead, any nested content, toStringInner and toStringTail,
 * in that order. Depth sets the tab indentation and should be set before emitting. No values are
 * escaped here.
 */
package galvitro.html;

import java.util.HashMap;
import java.util.Map;

public class HtmlElement {

	Map<String, String> style = new HashMap<String, String>();
    Map<String, String> attribute = new HashMap<String, String>();
    
    String href = null;
    
    public void setHref(String href) {
    	this.href = href;
    }
    
    public void setStyle(String property, String value) {
        style.put(property, value);
    }
    
    public void setAttribute(String name, String value) {
        attribute.put(name, value);
    }
    
    /**
     * Styles are joined as "key:value;" and attributes as "key='value' ", each in HashMap
     * iteration order, which is not fixed. When href is set, the link tag is placed before the div
     * line at the same indentation.
     */
    public String toStringHead() {
        String t="";
        for (String key: style.keySet()) {
        	t+=key+":"+style.get(key)+";";
        }
        String tattr="";
        for (String key: attribute.keySet()) {
            tattr+=key+"='"+attribute.get(key)+"' ";
        }
        
        String tdepth="";
        for(int i=0;i<depth;i++) {
        	tdepth+='\t';
        }
        t = tdepth+"<div "+tattr+" style='"+t+"'>\n";
        
        if( href!=null ) {
        	t = tdepth+"<a href='"+href+"'>\n"+t;
        }
                
        return t;
    }
    public String toStringTail() {
    	
    	String tdepth="";
        for(int i=0;i<depth;i++) {
        	tdepth+='\t';
        }
        
    	
        // The div is closed before the link, mirroring the head, which opens the link first.
        String t1 = tdepth+"</div>\n";
        
        if( href!=null ) {
        	t1+=tdepth+"</a>\n";
        }
        
        return t1;
    }
    
    
    String innerText = null;
    public String toStringInner() {
    	if( innerText!=null ) {
        	String tdepth="";
            // Inner text is indented one tab deeper than the element's own tags.
            for(int i=0;i<depth+1;i++) {
            	tdepth+='\t';
            }
            return tdepth+innerText+"\n";
        } else {
        	return "";
        }
    }
    public void setInnerText(String v) {
    	innerText = v;
    }
    
    int depth =0;
    public void setDepth(int d) {
    	depth = d;
    }
    
    
}
