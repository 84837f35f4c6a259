package ilog.oadymppac;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.tree.TreePath;

/** Execution holds the variables, constraints and choice points
 * of a trace.
 */
public class Execution {
  /**
   * Keyed by name; adding a second object with the same name replaces the map entry, but both stay
   * in the array.
   */
  public Map allVariables = new HashMap(); // name -> Variable
  public Map allConstraints = new HashMap();
  /** The vector containing the constraint of a program */
  public Constraint constraints[] = new Constraint[0];
  int ccount = 0;
  /** The vector containing the variable of a program */
  public Variable variables[] = new Variable[0];
  int vcount = 0;

  public TreePath currentPath;
  /**
   * A choice point holds the event that opened it and the domain each variable had before its
   * first change under it.
   */
  static class ChoicePoint {
    Event tell;
    HashMap variables = new HashMap();
    
    ChoicePoint(Event e) {
      tell = e;
    }
    Domain getDomain(Variable v) {
      return (Domain) variables.get(v);
    }
    /**
     * The first domain stored wins, so a restore returns to the state before the choice point.
     */
    void putDomain(Variable v, Domain d) {
      // ensure there is only one domain stored for a variable per
      // choicepoint. 
      if (variables.containsKey(v)) {
	// do nothing.
      } else {
	variables.put(v,d);
      }
    }
  }

  /**
   * Index 0 of both arrays is always the dummy variable and the dummy constraint.
   */
  public Execution(){
    addVariable(Event.dummyUpdate.getVariable()); // variable 0
    addConstraint(Event.dummyConstraint); // constraint 0
  }
  
  /**
   * Return the <code>Variable</code> with the given name.
   * @param s is the name of the returned <code>Variable</code>.
   * @return a variable of a trace, or null if there is none.
   */
  public Variable getVariable(String s){
    return (Variable)allVariables.get(s);
  }
  public Constraint getConstraint(String s){
    return (Constraint)allConstraints.get(s);
  }
  /**
   * The array grows by one on each add, and the new variable's index is its array position.
   */
  public int addVariable(Variable c){
    allVariables.put(c.getName(),c);
    
    c.index=vcount;
    vcount++;
    Variable tmp[] = new Variable[vcount];
    System.arraycopy(variables,0,tmp,0,variables.length);
    variables = tmp;
    variables[c.index] = c;
    
    return c.index;
  }
  /** Associates a constraint with the program. The constraint has
   * also a unique id.
   * @return the id of the newly created constraint 
   */
  public int addConstraint(Constraint c){
    allConstraints.put(c.getName(),c);
    c.index=ccount;
    ccount++;
    Constraint tmp[] = new Constraint[ccount];
    System.arraycopy(constraints,0,tmp,0,constraints.length);
    constraints = tmp;
    constraints[c.index] = c;

    return c.index;
  }
  public Object[] getConstraints(){return constraints;}
  public Object[] getVariables() {return variables;}
  /**
   * The last choice point popped, cleared whenever a new choice point is processed; restoreDomains
   * uses it in place of the current one.
   */
  static ChoicePoint prevPoint = null;
  public void newChoicePoint(Event evt) {
    prevPoint = null;
    if(currentPath==null) {
      currentPath = new TreePath(new ChoicePoint(evt));
    } else {
      // A deeper event pushes a single child even if several levels are skipped; a shallower one
      // pops until the path length equals its depth, e.g. length 3 and depth 1 pop twice; an equal
      // depth changes nothing.
      if (evt.getDepth()>currentPath.getPathCount()) {
	currentPath = currentPath.pathByAddingChild(new ChoicePoint(evt));
      } else {
	// pop as long as needed to reach the good level.
	while(currentPath!=null && evt.getDepth()<currentPath.getPathCount()) {
	  prevPoint = (ChoicePoint)currentPath.getLastPathComponent();
	  currentPath = currentPath.getParentPath();
	}
      }
    }
  }
  public void storeDomain(Variable v, Domain d) {
    if (currentPath==null) {
      System.err.println("error: no current choice point to store domain for "
	+v.getName());
      return;
    }
    // The domain is saved in the innermost choice point only.
    ChoicePoint cp = (ChoicePoint) currentPath.getLastPathComponent();
    cp.putDomain(v,d);
  }
  // responds to a restore
  public void restoreDomains(Event e) {
    if (currentPath==null&& prevPoint==null) {
      System.err.println("error: no current choice point to restore domain for "
	+e.getPath());
      return;
    }
    // Uses the choice point just popped if there is one, otherwise the current one.
    ChoicePoint cp = (prevPoint==null) ? (ChoicePoint) currentPath.getLastPathComponent(): prevPoint;
    int utype = Update.parseType("restore");
    Set es = cp.variables.entrySet();
    for(Iterator i = es.iterator();i.hasNext(); ){
      Map.Entry entry = (Map.Entry)i.next();
      Variable v = (Variable)entry.getKey();
      if ( v==null 
	   || v == Update.emptyVar) continue;
      Domain prevDomain = (Domain) entry.getValue();
      if (prevDomain!=null) {
	// Each saved domain is recorded as a restore update on the event and also made the variable's
	// current domain.
	e.addUpdate(new Update(v, utype, prevDomain));
	// also change the current domain.
	v.setCurrentDomain(prevDomain);
      }
    }
  }
  public Event getCurrentChoicePoint() {
    if (currentPath==null) 
      return null;
    else
      return ((ChoicePoint)currentPath.getLastPathComponent()).tell;
  }
};
