/*
 * Copies the example trace to a temporary file, runs the reader on it, and checks the
 * tab-separated text that it writes: a header line of column names, a line of column classes, a
 * blank line, then one line per update row.
 */
package ilog.oadymppac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.junit.Test;

public class TraceTableTest {

  @Test
  public void writesOneRowPerUpdateOfTheExampleTrace() throws Exception {
    File xml = File.createTempFile("trace", ".xml");
    Files.copy(new File("examples/trace.xml").toPath(), xml.toPath(),
               StandardCopyOption.REPLACE_EXISTING);
    String name = xml.getName();
    // The text file is named after the temporary file, with .txt in place of .xml, and is resolved
    // against the working directory, not the temporary directory.
    File txt = new File(name.substring(0, name.length() - 4) + ".txt");
    try {
      // Calling run rather than start does the reading on the test's own thread, so the text file
      // is complete when it is read next.
      new ilog.oadymppac.Test.ReadingThread(xml).run();
      List<String> lines = Files.readAllLines(txt.toPath());
      assertEquals("n\ttime\tdepth\tpath\tevent\tconstraint\tvariable\tupdate"
                   + "\tdomain\tsize\treduction\tcontext\tactivities", lines.get(0));
      assertEquals("Integer\tInteger\tInteger\tString\tString\tObject\tObject"
                   + "\tString\tString\tInteger\tDouble\tString\tString", lines.get(1));
      assertEquals("", lines.get(2));
      // Three header lines plus 14 update rows.
      assertEquals(3 + 14, lines.size());
      // the domain after each reduce, then the choice point's domains
      assertEquals("1\t1\t0\t/1\tnew-variable\t.\tx\tinitial\t1..5 7 9\t7\t0.0\t-\t-", lines.get(3));
      assertEquals("4\t4\t0\t/4\treduce\tx < 9\tx\tmax\t1..5 7\t6\t0.8571428571428571\t-\t-", lines.get(6));
      assertEquals("6\t6\t1\t/5/6\treduce\tx = 1\tx\tground\t1\t1\t0.16666666666666666\t-\t-", lines.get(8));
      assertEquals("8\t8\t1\t/5/8\tselect-update\t.\tx\tground\t-\t0\t0.0\t-\t-", lines.get(10));
      assertEquals("10\t10\t1\t/5/10\tsolution\tx < 9\ty\tsolution\t1..3\t3\t0.75\t-\t-", lines.get(13));
      // These two restore rows are checked with contains, so their order within the file is not
      // asserted.
      assertTrue(lines.contains("11\t11\t0\t/5/11\trestore\tx < 9\tx\trestore\t1..5 7\t6\t0.8571428571428571\t-\t-"));
      assertTrue(lines.contains("11\t11\t0\t/5/11\trestore\tx < 9\ty\trestore\t0..3\t4\t0.0\t-\t-"));
      // Index 16 is the last of the 17 lines.
      assertEquals("12\t12\t0\t/12\trestore\tx < 9\tx\tany\t1..5 7 9\t7\t1.1666666666666667\t-\t-", lines.get(16));
    } finally {
      // Both files are deleted even when an assertion fails.
      xml.delete();
      txt.delete();
    }
  }
}
