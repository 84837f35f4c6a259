package ilog.oadymppac;

/**
   Solution records the current domain of every variable when a
   solution is found.
*/
class Solution extends EventWithUpdates {
  int val=0;
  Solution(org.w3c.dom.Node n, Trace t){
    super(14,n,t);
    // A missing or non-numeric val gives 0.
    val = getInt(n.getAttributes(),"val",0);
    Object o[] = t.getExecution().getVariables();
    int sol = Update.parseType("solution");
    // Takes a snapshot of every registered variable's current domain in index order, skipping the
    // dummy variable.
    for(int i=0;i <o.length;i++){
      Variable v = (Variable)o[i];
      if(v==null || v == Update.emptyVar) continue;
      Update u = new Update(v,sol,v.getCurrentDomain());
      addUpdate(u);
    }
  }
  public int getValue(){return val;}
}
