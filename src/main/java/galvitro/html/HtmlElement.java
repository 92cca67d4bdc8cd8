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
    
    public void setStyle(String sel, String prop) {
        style.put(sel, prop);
    }
    
    public void setAttribute(String sel, String prop) {
        attribute.put(sel, prop);
    }
    
    public String toStringHead() {
        String t="";
        for (Object key: style.keySet().toArray()) {
        	t+=key+":"+style.get(key.toString())+";";
        }
        String tattr="";
        for (Object key: attribute.keySet().toArray()) {
            tattr+=key+"='"+attribute.get(key.toString())+"' ";
        }
        
        String tdepth="";
        for(int i=0;i<depth;i++) {
        	tdepth+='\t';
        }
        t = tdepth+"<div "+tattr+" style='"+t+"'>\n";
        
        if( href!=null ) {
        	String a = "";
        	a+= tdepth+"<a href='"+href+"'>\n";
        	a+=t;
        	t=a;
        }
                
        return t;
    }
    public String toStringTail() {
    	
    	String tdepth="";
        for(int i=0;i<depth;i++) {
        	tdepth+='\t';
        }
        
    	
        String t1 = tdepth+"</div>\n";
        
        if( href!=null ) {
        	String t2="";
        	t2+=t1;
        	t2+=tdepth+"</a>\n";
        	t1=t2;
        }
        
        return t1;
    }
    
    
    String innerText = null;
    public String toStringInner() {
    	if( innerText!=null ) {
        	String tdepth="";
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
