/* Stand-in for ILOG Discovery's ColumnDescription, which no registry
 * serves: the name of a column and the class of its values. */
package ilog.views.discovery.data;

public class ColumnDescription {
  String name;
  Class type;

  public ColumnDescription(String name, Class type) {
    this.name = name;
    this.type = type;
  }
  public String getName() {return name;}
  public Class getType() {return type;}
}
