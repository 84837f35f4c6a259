/* Stand-in for ILOG Discovery's Record, which no registry serves:
 * the field values of one record. */
package ilog.views.discovery.proj;

public class Record {
  Object[] values;

  public Record(Object[] values) {
    this.values = values;
  }
  public Object getValue(int field) {return values[field];}
}
