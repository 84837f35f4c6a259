/* Stand-in for ILOG Discovery's AbstractColumnInfo, which no registry
 * serves: a column of a table, and the warnings given while reading data. */
package ilog.views.discovery.data;

public abstract class AbstractColumnInfo {
  ColumnDescription description;

  public AbstractColumnInfo(ColumnDescription description, Table table) {
    this.description = description;
  }
  public ColumnDescription getDescription() {return description;}

  /** Prints a warning about the data being read on standard error. */
  public static void readWarning(String message, Object source) {
    System.err.println("warning: " + message + (source == null ? "" : " " + source));
  }
}
