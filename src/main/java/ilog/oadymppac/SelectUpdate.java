/*
 * Event for choosing a variable update: it finds or creates the named variable as NewVariable
 * does, but records an update typed by the type attribute, default "notset", with no domain; that
 * single update is returned for any index and replaced by addUpdate.
 */
package ilog.oadymppac;

/* Event carrying the variable update selected for propagation.
*/
class SelectUpdate extends Event {
  SelectUpdate(org.w3c.dom.Node n,Trace t){
    super(12,n,t);
    org.w3c.dom.NamedNodeMap map = n.getAttributes();
    String vname = getString(map,"vname","");
    new Domain(n,t);
    Variable v = t.getExecution().getVariable(vname);
    if(v==null){
      String type = getString(map,"orig","int");
      String er = getString(map,"externalrep","");
      String ir = getString(map,"internalrep","");
      v = new Variable(vname,ir,er,Variable.parseType(type));
      t.getExecution().addVariable(v);
    }
    String type=getString(map,"type","notset");
    update = new Update(v,Update.parseType(type));
  }
  
  Update update = Event.dummyUpdate;
  
  public final Update getUpdate(int i) {
    return update;
  }
  public final void addUpdate(Update u) {
    update = u;
  }
}
