/*
 * Event that reads its constraint and its update or cause children; with none read it reports one
 * placeholder update, so code iterating updates still sees one.
 */
package ilog.oadymppac;

import java.util.ArrayList;

class EventWithUpdates extends Event{
  EventWithUpdates(int ty, org.w3c.dom.Node n,Trace t){
    super(ty,n,t);
    makeConstraint(n,t);
    makeUpdates(n,t);
  }
  ArrayList updates=new ArrayList();
  public final int getUpdateCount(){
    if(updates.size()>0) return updates.size();
    else return 1;
  }
  public final Update getUpdate(int i) {
    if (updates.size()==0)
      return dummyUpdate;
    else
      return (Update)(updates.get(i));
  }
  public void addUpdate(Update u){updates.add(u);}
}
