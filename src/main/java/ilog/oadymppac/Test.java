/*
 * Loads a trace XML file, named in args or picked in a file dialog, on a background thread and
 * dumps the resulting table as tab-separated text. The output goes to the working directory under
 * the input's base name plus .txt, or to standard error if it cannot be opened.
 */
package ilog.oadymppac;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

import javax.swing.JFileChooser;
import javax.swing.UIManager;

public class Test {
  protected String _fileName=null;
  public Test(){
    doIt();
  }
  public Test(String f){
    _fileName=f;
    doIt();
  }
  void doIt(){
    File file=null;
    if(_fileName==null){
      JFileChooser fc = new JFileChooser(".");
      fc.setDialogTitle("Choose XML file");
      fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
      
      int returnVal = fc.showOpenDialog(null);
      
      // Cancel or a dialog error leaves file null, so nothing is read.
      switch (returnVal) {
      case JFileChooser.CANCEL_OPTION:
      case JFileChooser.ERROR_OPTION:
	break;
      default:
	file = fc.getSelectedFile();
      }
    } else {
      file = new File(_fileName);
    }
    if(file!=null && file.canRead()){
      try{
        // Reading runs on its own thread; exceptions raised inside run are reported there, not
        // here.
        ReadingThread t = new ReadingThread(file);
        t.start();
      }catch(Exception exc){
        System.err.print(exc.toString()+":");      
        exc.printStackTrace();
      }
    }
  }
  static class ReadingThread extends Thread {
    File file;
    Trace result;
    ReadingThread(File f){
      file=f;
    }
    public void run(){
      try{
        TraceSource source = new TraceSource(file);
        result = (Trace)source.createTable(null);
        System.err.println("model loaded. "+
            result.getEventCount()+" "+
            result.getRowCount());
      }catch(Exception exc){
        System.err.print(exc.toString()+":");      
        exc.printStackTrace();
      }
      PrintStream out = System.err;
      try {
	String fname = file.getName();
	int ndx = fname.lastIndexOf('.');
	// Strips the extension, e.g. trace.xml becomes trace; a name with no dot makes lastIndexOf
	// return -1, substring throws, and output stays on standard error.
	fname = fname.substring(0,ndx);
	out = new PrintStream(new FileOutputStream(fname+".txt"));
      } catch (Exception e){
	out=System.err;
      }
      // Output is a row of column names, a row of type names, a blank line, then one line per
      // table row.
      for(int j=0;j<result.getColumnCount();j++){
	if(j>0)
	  out.print("\t");
	out.print(result.getColumnName(j));
      }
      out.println();
      for(int j=0;j<result.getColumnCount();j++){
	if(j>0)
	  out.print("\t");
	// Drops the first ten characters of the class name, so java.lang.Integer prints as Integer.
	String str=result.getColumnClass(j).getName().substring(10);
	out.print(str);
      }
      out.println();
      out.println();
      for(int i=0;i<result.getRowCount();i++){
	for(int j=0;j<result.getColumnCount();j++){
	  if(j>0)
	    out.print("\t");
	  String s = result.getValueAt(i,j).toString();
	  if(s==null || s==" " || s=="")
	    s="-";
	  out.print(s);
	}
	out.println();
      }
      out.close();
      System.err.println("file written");
    }
  }
    public static void main(String args[]){
    try{
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    } catch (Exception e) {
      System.err.println("System look and feel not available");
    } 
    if(args.length>0){
      new Test(args[0]);
    } else {
      new Test();
    }
  }
}
