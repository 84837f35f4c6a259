package ilog.oadymppac;

/** Variable represents a variable in Program */

public class Variable{

  /** The type of a variable has the meanings of a constraint type. */
  public static int parseType(Object s) {
    // Variable and constraint types are parsed from one list of names.
    return Constraint.parseType(s);
  }
  String vname;
  String irep;
  String erep;
  int vtype;
  int index;
  Domain initialDomain = Domain.emptyDomain;
  Domain currentDomain = Domain.emptyDomain;

  public Variable(String name, String ir,  String er, int vt){
    // name must not be null, as it is interned.
    vname=name.intern();
    irep=ir;
    erep=er;
    vtype=vt;
  }

  public String getName(){return vname;}
  public int getIndex(){return index;}
  public Domain getCurrentDomain(){return currentDomain;}
  public void setCurrentDomain(Domain d){currentDomain=d;}
  /**
   * The current domain starts from the initial one.
   */
  public void setInitialDomain(Domain d){
    initialDomain=d;
    currentDomain=d;
  }
  /** Removes the values of <code>u</code> from the current domain.
   * @return the domain before the update
   */
  public Domain reduce(Update u){
    // The update's domain is replaced by the result, so a second reduce with the same update would
    // remove the new domain instead.
    return change(u, currentDomain.diff(u.getDomain()));
  }
  /** Adds the values of <code>u</code> to the current domain. */
  public void restore(Update u){
    change(u, currentDomain.add(u.getDomain()));
  }
  // the update then holds the domain after the event
  Domain change(Update u, Domain d){
    // prev is returned so the caller keeps the domain from before the update.
    Domain prev=currentDomain;
    currentDomain=d;
    u.domain=d;
    return prev;
  }
  /**
   * The external name comes first, then the internal one, then the name; empty strings are
   * skipped.
   */
  public String toString(){
    if(erep!=null && !"".equals(erep))
      return erep;
    if(irep!=null && !"".equals(irep))
      return irep;
    if(vname!=null)
      return vname;
    return "";
  }
}
