/*
 * Lays out a screen with a top image, a bottom bar split into two halves, and a grid of image
 * buttons, all sized as fractions of width and height after a library-wide scaling pass. The bar's
 * height is set first and then read back for its two buttons, so that order matters. imghelp is
 * sized to cover the whole screen.
 */
package edoardo.magicmemory.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_first 
{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
{
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
//imageview1
views.get("imageview1").vw.setHeight((int)(0.27*height));
views.get("imageview1").vw.setWidth((int)(1*width));
//panel1
views.get("panel1").vw.setHeight((int)(0.09*height));
views.get("panel1").vw.setWidth((int)(1*width));
// Top equals height minus the bar's own height, so the bar sits on the bottom edge; with height
// 1000 that is 1000 - 90 = 910.
views.get("panel1").vw.setTop((int)(1*height)-(int)(0.09*height));
//imgother
views.get("imgother").vw.setWidth((int)(0.5*width));
// Reads panel1's height back, so this must follow panel1's setHeight above.
views.get("imgother").vw.setHeight(views.get("panel1").vw.getHeight());
views.get("imgother").vw.setLeft((int)(0*scale));
//imgexit
views.get("imgexit").vw.setWidth((int)(0.5*width));
views.get("imgexit").vw.setHeight(views.get("panel1").vw.getHeight());
// Starts at half the width, so with imgother at 0 the two halves fill the bar.
views.get("imgexit").vw.setLeft((int)(0.5*width));
//imggallery
views.get("imggallery").vw.setHeight((int)(0.1*height));
views.get("imggallery").vw.setTop((int)(0.34*height));
//imgfilemanger
views.get("imgfilemanger").vw.setHeight((int)(0.1*height));
views.get("imgfilemanger").vw.setTop((int)(0.45*height));
//imgcomputer
views.get("imgcomputer").vw.setLeft((int)(0*scale));
views.get("imgcomputer").vw.setWidth((int)(0.5*width));
views.get("imgcomputer").vw.setHeight((int)(0.28*height));
views.get("imgcomputer").vw.setTop((int)(0.58*height));
//imglist
views.get("imglist").vw.setLeft((int)(0.49*width));
views.get("imglist").vw.setWidth((int)(0.5*width));
views.get("imglist").vw.setHeight((int)(0.28*height));
views.get("imglist").vw.setTop((int)(0.58*height));
//imghelp
views.get("imghelp").vw.setWidth((int)(1*width));
views.get("imghelp").vw.setHeight((int)(1*height));
views.get("imghelp").vw.setTop((int)(0*scale));
views.get("imghelp").vw.setLeft((int)(0*scale));

}
}
