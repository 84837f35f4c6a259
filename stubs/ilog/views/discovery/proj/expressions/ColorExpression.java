/* Stand-in for the colour of an ILOG Discovery expression, which no
 * registry serves: the paint of a record. */
package ilog.views.discovery.proj.expressions;

import ilog.views.discovery.proj.Record;

import java.awt.Paint;

public interface ColorExpression {
  Paint getPaint(Record r);
}
