package ilog.oadymppac;

class Reduce extends EventWithUpdates {
  Reduce(org.w3c.dom.Node n, Trace t){
    super(3,n,t);
    // This will compute the correct reduction of the domain.
    for (int i=0;i<getUpdateCount();i++) {
      Update u = getUpdate(i);
      if (u.isUpdate()) {
        Variable v = u.getVariable();
        // Reduce returns the previous domain; it is saved only under a choice point, and only the
        // first per choice point is kept.
        Domain prevDomain = v.reduce(u);
        if (prevDomain!=null && parent!=null)
          t.getExecution().storeDomain(v,prevDomain);
      }
    }
  }
}
