/*
 * Checks the drawing of BitFieldExpression in three ways: through the example program, by writing
 * a PNG and sampling one pixel per bit; by drawing directly, to check the colour used and that the
 * graphics paint stays in force; and by drawing after setNumBits(64), to check that all 64 bits
 * are marked. Each direct test sets the shared paint context before drawing.
 */
package ilog.oadymppac.proj;

import static org.junit.Assert.assertEquals;

import ilog.views.discovery.proj.Painter;
import ilog.views.discovery.proj.ProjectionExample;
import ilog.views.discovery.proj.Record;
import ilog.views.discovery.proj.layouts.FieldLayout;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;

public class BitFieldExpressionTest {

  @Test
  public void exampleDrawsOneMarkPerListedBit() throws Exception {
    File png = File.createTempFile("bits", ".png");
    try {
      // The first argument is the output file; each later one is one record's set of bits.
      ProjectionExample.main(new String[] {png.getPath(), "{1, 5, 7}", "{0, 31}"});
      BufferedImage image = ImageIO.read(png);
      List[] bits = {Arrays.asList(1, 5, 7), Arrays.asList(0, 31)};
      for (int r = 0; r < bits.length; r++) {
        // each record's column, 20 pixels wide, with one column between
        int x = (2 * r + 1) * 20 + 10;
        for (int b = 0; b < 32; b++) {
          Color expected = bits[r].contains(b) ? Color.BLUE : Color.WHITE;
          // The image is 320 pixels high for 32 bits, so each bit has 10 rows; bit 5 is sampled at
          // y 55.
          assertEquals("record " + r + " bit " + b, expected.getRGB(), image.getRGB(x, b * 10 + 5));
          // The column to the left of each record, whether margin or gap, must stay white.
          assertEquals(Color.WHITE.getRGB(), image.getRGB(x - 20, b * 10 + 5));
        }
      }
    } finally {
      png.delete();
    }
  }

  @Test
  public void drawsInItsColourAndKeepsThePaintInForce() {
    // With no scaling, one unit is one pixel, and a step of 32 over a height of 32 gives each bit
    // one row.
    BufferedImage image = new BufferedImage(4, 32, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    // The first draw sets no colour, so its mark comes out in this current paint.
    g.setPaint(Color.RED);
    Painter.setPaintContext(new Painter(g));
    BitFieldExpression e = new BitFieldExpression();
    e.setWidth(0.1);
    FieldLayout layout = new FieldLayout(false, false);
    // Record at x 0 with bit 2 sets pixel (0, 2).
    e.draw(layout, 0, 0, 32, new Record(new Object[] {"{2}"}));
    e.setColor(r -> Color.GREEN);
    e.draw(layout, 1, 0, 32, new Record(new Object[] {"{4}"}));
    // After the green draw, the graphics paint is still red.
    assertEquals(Color.RED, g.getPaint());
    assertEquals(Color.RED.getRGB(), image.getRGB(0, 2));
    assertEquals(Color.GREEN.getRGB(), image.getRGB(1, 4));
    // The pixels of a new TYPE_INT_RGB image start at 0, which is black, so an unmarked bit leaves
    // black.
    assertEquals(Color.BLACK.getRGB(), image.getRGB(1, 2));
  }

  @Test
  public void drawsMoreBitsThanItFirstHeld() {
    // One pixel row for each of the 64 bits.
    BufferedImage image = new BufferedImage(1, 64, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setPaint(Color.RED);
    Painter.setPaintContext(new Painter(g));
    BitFieldExpression e = new BitFieldExpression();
    // With 64 bits set, bits 32 to 63 must be drawn as well as the first 32.
    e.setNumBits(64);
    e.setWidth(0.1);
    // Builds "{0, 1, ..., 63}" in the same form as the other records' strings.
    StringBuilder bits = new StringBuilder("{0");
    for (int b = 1; b < 64; b++)
      bits.append(", ").append(b);
    e.draw(new FieldLayout(false, false), 0, 0, 64, new Record(new Object[] {bits + "}"}));
    for (int b = 0; b < 64; b++)
      assertEquals("bit " + b, Color.RED.getRGB(), image.getRGB(0, b));
  }
}
