/*
 * Positions three labels of one screen as fractions of the screen's width and height, after a
 * library-wide scaling pass over every view in the map. Each key must be in views, since a missing
 * one makes get return null and .vw throw.
 */
package edoardo.magicmemory.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_computer 
{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
{
// Both scaling calls run before the explicit setters below, so the values set afterwards replace
// what scaling gave those properties.
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
//lblpass
views.get("lblpass").vw.setTop((int)(0.57*height));
views.get("lblpass").vw.setLeft((int)(0.35*width));
views.get("lblpass").vw.setHeight((int)(0.09*height));
//lblback
views.get("lblback").vw.setTop((int)(0.8*height));
views.get("lblback").vw.setLeft((int)(width*0.05));
views.get("lblback").vw.setWidth((int)(width*0.9));
views.get("lblback").vw.setHeight((int)(0.08*height));
//label1
views.get("label1").vw.setTop((int)(height*0.90));
views.get("label1").vw.setLeft((int)(width*0.05));
views.get("label1").vw.setWidth((int)(width*0.90));

}
}
