/* Stand-in for ILOG Discovery's FieldExpression, which no registry serves:
 * an expression that reads one field of a record and draws it. */
package ilog.views.discovery.proj.expressions;

import ilog.views.discovery.proj.Record;
import ilog.views.discovery.proj.layouts.FieldLayout;

public abstract class FieldExpression {
  int field;
  ColorExpression color;
  double width = 1;

  /** @param fieldNames the index of the field read, "0" for the first */
  public FieldExpression(String fieldNames) {
    field = Integer.parseInt(fieldNames.trim());
  }
  public String getString(Record r) {return String.valueOf(r.getValue(field));}

  public boolean isColored() {return color != null;}
  public ColorExpression getColor() {return color;}
  public void setColor(ColorExpression color) {this.color = color;}
  public double getWidth() {return width;}
  public void setWidth(double width) {this.width = width;}

  public abstract void draw(FieldLayout l, double x, double y, double step, Record r);
}
