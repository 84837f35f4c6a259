/*
 * Event for a variable declaration: it parses the node's domain, finds the named variable in the
 * execution or creates and registers it, sets its initial domain, and keeps one "initial" update
 * that is returned for any index.
 */
package ilog.oadymppac;

class NewVariable extends Event{
  NewVariable(org.w3c.dom.Node n,Trace t){
    super(1,n,t);
    org.w3c.dom.NamedNodeMap map = n.getAttributes();
    String vname = getString(map,"vname","");
    Domain d = new Domain(n,t);
    Variable v = t.getExecution().getVariable(vname);
    if(v==null){
      String type = getString(map,"orig","int");
      String er = getString(map,"externalrep","");
      String ir = getString(map,"internalrep","");
      v = new Variable(vname,ir,er,Variable.parseType(type));
      t.getExecution().addVariable(v);
    }
    v.setInitialDomain(d);
    variable=new Update(v,Update.parseType("initial"),d);
  }
  Update variable = Event.dummyUpdate;
  public final Update getUpdate(int i) {
    return variable;
  }
  public final void addUpdate(Update u) {
    variable = u;
  }
}
