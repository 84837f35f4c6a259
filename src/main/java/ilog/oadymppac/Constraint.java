/*
 * Holds one trace constraint: its interned name, internal and external text forms, a type code
 * from parseType, and the index that Execution.addConstraint sets to its position in the
 * constraints array.
 */
package ilog.oadymppac;

import java.util.ArrayList;

/** Constraint represents a constraint in Program */

public class Constraint{
  
  /** <code>ctype</code> has the following meanings:
   *- 0 : the constraint type is not set.
   *- 1 : a user-defined constraint.
   *- 2 : system defined (artificial) constraint.
   */
  static String constraintTypes[] = {
    "notset",
    "user",
    "system"
  };
  /**
   * Returns the position of s among constraintTypes by equals, so "user" gives 1; null or an
   * unlisted word such as "int" gives 0.
   */
  public static int parseType(Object s) {
    if (s==null) return 0;
    for (int i=0;i<constraintTypes.length;i++)
      if (constraintTypes[i].equals(s))
	return i;
    return 0;
  }
  String cname;
  String irep;
  String erep;
  int ctype;
  int index;

  public Constraint(String name, String ir,  String er){
    cname=name.intern();
    irep=ir;
    erep=er;
    ctype=0;
  }

  public Constraint(String name, String ir,  String er, int ct){
    cname=name.intern();
    irep=ir;
    erep=er;
    ctype=ct;
  }

  public String getName(){return cname;}
  public String getInternalRep(){return irep;}
  public String getExternalRep(){return erep;}
  public int getType(){return ctype;}
  public int getIndex(){return index;}
  public int getVariableCount(){return 0;}
  public Variable getVariable(int i){
    return (Variable)variables.get(i);
  }
  ArrayList variables = null;
  /**
   * Shows the first non-empty text among the external form, then the internal form, then the name,
   * falling back to an empty string.
   */
  public String toString(){
    if(erep!=null && !"".equals(erep))
      return erep;
    if(irep!=null && !"".equals(irep))
      return irep;
    if(cname!=null)
      return cname;
    return "";
  }
}
