package ilog.oadymppac;

import java.util.Arrays;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/** Update represents the change of the domain of a variable in an event */

public class Update{

  /** <code>utype</code> is the kind of the update; 0 : not set. */
  static String updateTypes[] = {
    "notset",
    "initial",
    "restore",
    "solution",
    "ground",
    "any",
    "min",
    "max",
    "minmax"
  };
  public static int parseType(Object s) {
    // indexOf gives -1 for null or an unknown name, so these read as 0, "notset"; "max" gives 7.
    return Math.max(0, Arrays.asList(updateTypes).indexOf(s));
  }
  /**
   * A shared marker: isUpdate compares variables against it by identity.
   */
  public static Variable emptyVar = new Variable(".",".",".",0);
  Variable variable;
  int utype;
  Domain domain;

  public Update(Variable v, int ut){
    this(v,ut,Domain.emptyDomain);
  }

  public Update(Variable v, int ut, Domain d){
    variable=v;
    utype=ut;
    domain=d;
  }

  /** Reads an <code>&lt;update&gt;</code> or <code>&lt;cause&gt;</code> element. */
  public Update(Node n, Trace t){
    NamedNodeMap map = n.getAttributes();
    Node vname = map.getNamedItem("vname");
    if (vname!=null)
      variable = t.getExecution().getVariable(vname.getNodeValue());
    // A missing or unknown vname gives emptyVar, so variable is never null.
    if (variable==null)
      variable = emptyVar;
    Node type = map.getNamedItem("type");
    utype = parseType(type==null ? null : type.getNodeValue());
    domain = new Domain(n,t);
  }

  public Variable getVariable(){return variable;}
  public int getType(){return utype;}
  public Domain getDomain(){return domain;}
  /** Returns true if the update names a variable and gives its values. */
  public boolean isUpdate(){
    return variable!=emptyVar && !domain.isEmpty();
  }
}
