/* Stand-in for ILOG Discovery's FieldLayout, which no registry serves:
 * how the fields of the records are laid out. */
package ilog.views.discovery.proj.layouts;

public class FieldLayout {
  boolean parallel;
  boolean vertical;

  public FieldLayout(boolean parallel, boolean vertical) {
    this.parallel = parallel;
    this.vertical = vertical;
  }
  public boolean isParallel() {return parallel;}
  public boolean isVertical() {return vertical;}
}
