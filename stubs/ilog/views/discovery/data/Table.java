/* Stand-in for ILOG Discovery's Table, which no registry serves:
 * the table methods that the trace implements and the program calls. */
package ilog.views.discovery.data;

public interface Table {
  int getRowCount();
  int getColumnCount();
  String getColumnName(int column);
  Class getColumnClass(int column);
  Object getValueAt(int row, int column);
}
