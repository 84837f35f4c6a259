/*
 * Reads a Domain from a small update element and checks how it prints and counts its values.
 */
package ilog.oadymppac;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.xml.sax.InputSource;

public class DomainTest {

  @Test
  public void readsEachValueAndPrintsIntervalsAndValues() throws Exception {
    // The values 9, 1, 2, 3 and the unreadable token, read as 0, together with the range 5..6,
    // give contiguous runs that print as the intervals 0..3 and 5..6.
    String xml = "<update><values> 9 1 2\n3 x </values><range from=\"5\" to=\"6\"/></update>";
    Domain d = new Domain(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                          .parse(new InputSource(new StringReader(xml))).getDocumentElement(), null);
    // a token that is no number is read as 0
    assertEquals("0..3 5..6 9", d.toString());
    // The values are 0, 1, 2, 3, 5, 6 and 9, which makes 7.
    assertEquals(7, d.cardinal());
  }
}
