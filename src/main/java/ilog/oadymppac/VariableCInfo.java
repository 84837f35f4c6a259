/*
 * Column info for the variable column: a row's value is its update's variable index, looked up
 * among enumerated values from the outer trace's program, which need not be the enclosing instance
 * t.
 */
package ilog.oadymppac;

import ilog.views.discovery.data.ColumnDescription;
import ilog.views.discovery.data.Table;

/*
  A column used to index a variable.  
*/
class VariableCInfo extends Trace.EnumTraceCInfo{
  VariableCInfo(Trace outer, Trace t,ColumnDescription column,Table table, Object[] values){
    t.super(column,table,values);
    this.trace = outer;
  }
  private final Trace trace;
  public int getIndex(Event evt, Update u){
    return u.getVariable().getIndex();
  }
  public Object[] getEnumValues(){
    return trace.program.getVariables();
  }
}
