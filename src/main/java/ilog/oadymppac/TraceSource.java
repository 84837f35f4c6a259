/*
 * Builds a Trace from an XML file: each createTable call parses the file again with DOM, passes
 * every direct child of the root element to Event.makeEvent, adds the non-null events in document
 * order, and returns the filled Trace.
 */
package ilog.oadymppac;

import ilog.views.discovery.data.Table;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;

/** TraceSource reads a XML trace file into a <code>Trace</code>. */
public class TraceSource {
  File file;

  public TraceSource(File f){
    file=f;
  }

  public Table createTable(Object o) throws Exception {
    Node root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
      .parse(file).getDocumentElement();
    Trace trace = new Trace();
    // Only direct children are visited; a child for which makeEvent returns null adds no event.
    for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
      Event e = Event.makeEvent(n,trace);
      if (e!=null)
	trace.addEvent(e);
    }
    return trace;
  }
}
