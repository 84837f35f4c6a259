package ilog.oadymppac.proj;

import ilog.views.discovery.proj.Painter;
import ilog.views.discovery.proj.Record;
import ilog.views.discovery.proj.expressions.FieldExpression;
import ilog.views.discovery.proj.layouts.FieldLayout;

import java.awt.Paint;
import java.awt.geom.Rectangle2D;
import java.util.StringTokenizer;

/**
 * An expression that reads a list of bit positions from a field, such as
 * "{1, 5, 7}", and draws one mark per listed bit, placed according to the
 * bit position relative to the number of bits.
 */
public class BitFieldExpression extends FieldExpression {
  
  int numBits = 32;
  
  /**
   * Default constructor.
   */
  public BitFieldExpression() {
    this("0");
  }
  

  /**
   * Constructor.
   * @param fieldNames The field expression passed to the base class.
   */
  public BitFieldExpression(String fieldNames) {
    super(fieldNames);
  }

  /**
   * One rectangle is shared by all instances and reset before every fill.
   */
  static Rectangle2D.Double rect = new Rectangle2D.Double();
  int[] curArray = new int[numBits];

  // Parses the bit positions into curArray and returns how many tokens were read.
  int fillBits(String s) {
    StringTokenizer st = new StringTokenizer(s, "{, }");
    int res = 0;
    // The array only grows, to fit the token count, and never shrinks, so later slots may hold
    // values from earlier records.
    if (st.countTokens() > curArray.length)
      curArray = new int[st.countTokens()];
    while (st.hasMoreTokens()) {
      String s2 = st.nextToken();
      try {
        // A token that is not an integer still counts, and its slot keeps whatever value it held
        // before.
        curArray[res] = Integer.parseInt(s2);
      } catch (NumberFormatException ex) {
      }
      res++;
    }
    return res;
  }

  /**
   * Draw the expression in a layout container.
   * @param l The parent layout container.
   * @param x The X coordinate in the target <code>Painter</code>.
   * @param y The Y coordinate in the target <code>Painter</code>.
   * @param step The step size.
   * @param r The attribute record containing the data to draw.
   */
  @Override
  public void draw(FieldLayout l, double x, double y, double step, Record r) {
    final Painter c = Painter.getPaintContext();

    String curs = getString(r);
    int bitsSet = fillBits(curs);
    double len = numBits;
    // A zero or negative bit count falls back to 1, so positions are never divided by zero.
    if (len <= 0)
      len = 1d;
    Paint p = null;
    if (isColored()) {
      // Save the current color.
      p = c.getPaint();
      // Set the new color representing the expression.
      c.setPaint(getColor().getPaint(r));
    }
    for (int i=0; i<bitsSet; i++) {
      double cur = curArray[i];
      double y1 = y, x1 = x;
      if (l.isParallel()) {
        if (l.isVertical()) {
          y1 += cur / len;
        } else {
          x1 += cur / len;
        }
      } else {
        // Across the axis the offset scales with step: with 32 bits, bit 8 and step 10, the mark
        // starts 2.5 further on.
        if (l.isVertical()) {
          x1 += step * cur / len;
        } else {
          y1 += step * cur / len;  
        }
      }
      // Mark thickness shrinks as bits grow: a width of 1 with 32 bits gives 10 / 32 = 0.3125.
      cur = getWidth() * 10d / len;
      if (l.isParallel()) {
        if (l.isVertical())
          rect.setFrame(x1, y1, step, cur);
        else
          rect.setFrame(x1, y1, cur, step);
      } else {
        if (l.isVertical())
          rect.setFrame(x1, y1, step * cur, 1d);
        else
          rect.setFrame(x1, y1, 1d, step * cur);
      }
      c.fill(rect);
    }
    if (p != null) {
      // Restore the previous color.
      c.setPaint(p);
    }
  }
  
  public int getNumBits() {
    return numBits;
  }
  public void setNumBits(int numBits) {
    this.numBits = numBits;
  }
  
  public static int serialVersion = 0;
  public static String[] serializedProperties = {"numBits"};
}
