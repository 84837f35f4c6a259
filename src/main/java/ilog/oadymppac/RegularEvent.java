/*
 * Event whose only added content is its resolved constraint.
 */
package ilog.oadymppac;

class RegularEvent extends Event {
  RegularEvent(int ty, org.w3c.dom.Node n,Trace t){
    super(ty,n,t);
    makeConstraint(n,t);
  }
}
