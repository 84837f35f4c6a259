/* Example playing the part of the ILOG Discovery projection view, which no
 * registry serves: draws each argument as one record with a
 * BitFieldExpression, side by side, and writes a PNG.
 * Run: java -cp target/classes ilog.views.discovery.proj.ProjectionExample OUT.png "{1, 5, 7}" ... */
package ilog.views.discovery.proj;

import ilog.oadymppac.proj.BitFieldExpression;
import ilog.views.discovery.proj.layouts.FieldLayout;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class ProjectionExample {
  // pixels: the width of a record's column and the height of all bits
  static final int COLUMN = 20, HEIGHT = 320;

  public static void main(String[] args) throws IOException {
    int records = args.length - 1;
    BufferedImage image = new BufferedImage((2 * records + 1) * COLUMN, HEIGHT,
                                            BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setPaint(Color.WHITE);
    g.fillRect(0, 0, image.getWidth(), HEIGHT);
    // one unit across is one column; records go across, bits down
    g.scale(COLUMN, 1);
    Painter.setPaintContext(new Painter(g));
    BitFieldExpression expression = new BitFieldExpression();
    expression.setColor(r -> Color.BLUE);
    // a mark is as high as one bit
    expression.setWidth(0.1);
    FieldLayout layout = new FieldLayout(false, false);
    for (int i = 0; i < records; i++)
      expression.draw(layout, 2 * i + 1, 0, HEIGHT, new Record(new Object[] {args[i + 1]}));
    g.dispose();
    ImageIO.write(image, "png", new File(args[0]));
  }
}
