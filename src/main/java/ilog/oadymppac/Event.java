package ilog.oadymppac;

import ilog.views.discovery.data.AbstractColumnInfo;

/** Event represents an event in Program */
public class Event{
  
  /**
   * Each name's position is the type code its event class passes to the constructor, e.g. "reduce"
   * is 3 and "solution" is 14.
   */
  public static String eventNames[] = {
    "null", // 0
    "new-variable",
    "new-constraint", 
    "reduce", 
    "restore",
    "wake-up", // 5
    "suspend", 
    "true",
    "reject", 
    "activate",
    "deactivate", //10
    "select-constraint", 
    "select-update",
    "tell",
    "solution" // 14
  };

  /** Factory method that creates an Event from a XML representation   **/
  public static Event makeEvent(org.w3c.dom.Node n, Trace t){
    String name = n.getNodeName();
    // Interned so that the == comparisons below match by content.
    name = name.intern();
    Event res = null;
    if(name=="new-variable") {
      res = new NewVariable(n,t);
    } else if (name=="new-constraint") {
      res = new RegularEvent(2,n,t);
    } else if (name=="reduce") {
      res = new Reduce(n,t);
    } else if (name=="restore" || name=="jumpto") {
      res = new Restore(n,t);
    } else if (name=="wake-up") {
      res = new EventWithUpdates(5,n,t);
    } else if (name=="suspend") {
      res = new RegularEvent(6,n,t);
    } else if (name=="true") {
      res = new RegularEvent(7,n,t);
    } else if (name=="reject") {
      res = new RegularEvent(8,n,t);
    } else if (name=="activate") {
      res = new RegularEvent(9,n,t);
    } else if (name=="deactivate")
      res = new RegularEvent(10,n,t);
    else if (name=="select-constraint")
      res = new RegularEvent(11,n,t);
    else if (name=="select-update")
      res = new SelectUpdate(n,t);
    else if (name=="tell" || name == "choice-point") {
      res = new RegularEvent(13,n,t);
    } else if (name=="solution") {
      res = new Solution(n,t);
    } else if (name == "new-annotation"
	       || name == "new-stage"
	       || name == "start-stage"
	       || name == "suspend-stage"
	       || name == "resume-stage"
	       || name == "end-stage")
      {
	// These names and unknown ones return null after a warning; DOM nodes such as "#text" return
	// null silently.
	AbstractColumnInfo.readWarning(name+" events are ignored.",null);
      }
    else if (!name.startsWith("#"))
      AbstractColumnInfo.readWarning(name+" events is unknown.",null);
    // 
    // XML format may be extended
    return res;
  }

  public Event(int ty,org.w3c.dom.Node n,Trace t){
    type=ty;
    constraint=dummyConstraint;

    org.w3c.dom.NamedNodeMap map = n.getAttributes();
    this.n = getInt(map,"n",0);
    time=getInt(map,"time",0);
    context = getString(map,"context","");
    activities = getString(map,"activities","");
    // The parent is read before any new choice point is opened, so an event that opens one is
    // parented by the previous choice point, not by itself.
    parent = t.getExecution().getCurrentChoicePoint(); 
    // the depth will be sought before the execution put it correctly.
    depth = getInt(map,"depth",-1); 
    // Only events with an explicit depth open a choice point; others take the parent's depth, or 0
    // at top level.
    if (depth != -1) {
      t.getExecution().newChoicePoint(this);
    } else {
      if(parent!=null)
        depth = parent.getDepth();
      else
	depth  = 0;
    }
    // A missing or zero n is taken from the parent.
    if(this.n==0){
      if(parent!=null)
        this.n=parent.n;
      else
	this.n=0;
    }
  }

  /**
   * Shared by all traces: the last constraint resolved, which events without a cname reuse.
   */
  static Constraint curConstraint=null;
  void makeConstraint(org.w3c.dom.Node n, Trace t){    
    org.w3c.dom.NamedNodeMap map = n.getAttributes();
    String cname = getString(map,"cname",null);
    if (cname==null) {
      constraint = (curConstraint!=null) 
	? curConstraint
	: ((getParent()!=null) 
	   ? getParent().constraint
	   : dummyConstraint);
      // if is is a dummy constraint, it is probably not the
      // same as the parent, but it is the best we can do.
    }
    else 
      constraint = t.getExecution().getConstraint(cname);
    // A constraint seen for the first time is created and registered; the default origin "int"
    // matches no type name, so its type is 0.
    if (constraint==null) {
      String type = getString(map,"orig","int");
      String er = getString(map,"externalrep","");
      String ir = getString(map,"internalrep","");
      constraint = new Constraint(cname,ir,er,Constraint.parseType(type));
      t.getExecution().addConstraint(constraint);
    }
    curConstraint=constraint;
  }
  String getString(org.w3c.dom.NamedNodeMap map, String name, String def){
    org.w3c.dom.Node n = map.getNamedItem(name);
    if(n==null) return def;
    return n.getNodeValue().intern();
  }
  int getInt(org.w3c.dom.NamedNodeMap map, String name,int def){
    org.w3c.dom.Node n = map.getNamedItem(name);
    if(n==null) return def;
    int res;
    try {
      String str = n.getNodeValue();
      // A leading non-digit such as a sign is dropped, so "-3" yields 3; other non-numeric values
      // return def.
      if(str.charAt(0) < '0' || str.charAt(0) > '9') 
	  str = str.substring(1);
      res = Integer.parseInt(str);
      return res;
    } catch(NumberFormatException e) {
      return def;
    }
  }
  void makeUpdates(org.w3c.dom.Node n, Trace t){
    for (org.w3c.dom.Node i = n.getFirstChild();
         i != null;
         i = i.getNextSibling()) {
      // Only "update" and "cause" children become updates; other children are ignored.
      if (i.getNodeName().equals("update")
          ||
          i.getNodeName().equals("cause")) 
      {
        Update nupdate = new Update(i,t);
        addUpdate(nupdate);
      }
    }
  }
  Event parent=null;
  public static Constraint dummyConstraint = new Constraint(".",".",".");
  Constraint constraint;
  int type = 0;
  int n;
  int depth;
  int time;
  String context;
  String activities;
  String cachedPath;
  public final int getType(){return type;}
  /**
   * Returns the path of this event, built from the <code>n</code>
   * of its ancestors.
   */  
  public String getPath(){
    // Computed once from the chain of ancestors' n, e.g. "/1/4/7"; later changes to n are not
    // reflected.
    if(cachedPath==null){
      if(parent==null)
	cachedPath = "/"+n;
      else
	cachedPath = parent.getPath()+"/"+n;
    }
    return cachedPath;
  }
  
  /** Return the number of <code>Update</code>s attached to this event.
   */ 
  public int getUpdateCount(){return 1;}
  static Update dummyUpdate = new Update(Update.emptyVar,0);
  /** Return the <code>i</code><sup>th</sup> <code>Update</code> of  this event.
   */ 
  public Update getUpdate(int i) {    
    return dummyUpdate;
  }
  /**
   * <code>getParent()</code> gets the parent event of this
   * event, that is the current choice point when this event
   * was created.
   * @return an <code>Event</code> that is parent of this
   * event or null
   */
  public Event getParent(){return parent;}
  public Constraint getConstraint() {return constraint;}
  public int getN() {return n;}
  public int getDepth(){return depth;}
  public int getTime() {return time;}
  public String getActivities(){return activities;}
  public String getContext(){return context;}
  public void setConstraint(Constraint c){constraint=c;}
  /**
   * The base event keeps no updates; subclasses that store them override this.
   */
  public void addUpdate(Update u){}
}
