package ilog.oadymppac;

class Restore extends EventWithUpdates {
  Restore(org.w3c.dom.Node n, Trace t){
    super(4,n,t);
    // If the node carries real updates they are applied; otherwise the domains saved in the choice
    // point are restored.
    if (getUpdate(0)!=Event.dummyUpdate && getUpdate(0).isUpdate()) {
    // restore the domains given by the updates.
    for (int i=0;i<getUpdateCount();i++) {
      Update u = getUpdate(i);
      if (u.isUpdate()) {
        Variable v = u.getVariable();
        v.restore(u);
      }
    }
    } else {
      //restore to the most recent domain.
      t.getExecution().restoreDomains(this);
    }
  }
}
