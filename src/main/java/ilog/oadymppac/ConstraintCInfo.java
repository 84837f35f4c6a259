/*
 * Column info for the constraint column: a row's value is its event's constraint index, looked up
 * among enumerated values from the outer trace's program, which need not be the enclosing instance
 * t.
 */
package ilog.oadymppac;

import ilog.views.discovery.data.ColumnDescription;
import ilog.views.discovery.data.Table;

/*
  A column used to index a constraint.  
*/
class ConstraintCInfo extends Trace.EnumTraceCInfo{
  ConstraintCInfo(Trace outer, Trace t,ColumnDescription column,Table table, Object[] values){
    t.super(column,table,values);
    this.trace = outer;
  }
  private final Trace trace;
  public int getIndex(Event evt, Update u){
    return evt.getConstraint().getIndex();
  }
  public Object[] getEnumValues(){
    return trace.program.getConstraints();
  }
}
