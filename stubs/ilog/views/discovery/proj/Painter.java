/* Stand-in for ILOG Discovery's Painter, which no registry serves: the
 * paint context that the host sets, drawing on a java.awt.Graphics2D. */
package ilog.views.discovery.proj;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;

public class Painter {
  static Painter paintContext;
  Graphics2D graphics;

  public Painter(Graphics2D graphics) {
    this.graphics = graphics;
  }
  public static Painter getPaintContext() {return paintContext;}
  public static void setPaintContext(Painter painter) {paintContext = painter;}

  public Paint getPaint() {return graphics.getPaint();}
  public void setPaint(Paint paint) {graphics.setPaint(paint);}
  public void fill(Shape shape) {graphics.fill(shape);}
}
