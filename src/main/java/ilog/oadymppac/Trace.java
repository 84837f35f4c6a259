/*
 * Turns a trace into a table with one row per update of each event. addEvent appends the event to
 * events, then, for each update, appends the event and that update to the parallel lists rowEvents
 * and rowUpdates, so row i is the pair at index i of both. getValueAt(i, j) hands that pair to
 * column j's getValue, and the columns array fixes both the column order and each cell's class.
 * Enum columns keep an array of names and pick one by the index that the row gives.
 */
package ilog.oadymppac;

import ilog.views.discovery.data.AbstractColumnInfo;
import ilog.views.discovery.data.ColumnDescription;
import ilog.views.discovery.data.Table;

import java.util.ArrayList;

/** Trace is the table of a trace: one row for each update of each event. */
public class Trace implements Table {
  /**
   * Update(Node, Trace) looks up each variable name through this Execution via getExecution.
   */
  Execution program = new Execution();
  /**
   * Holds every added event, including one with no updates, so getEventCount can exceed
   * getRowCount.
   */
  ArrayList events = new ArrayList();
  // the event and the update of each row
  ArrayList rowEvents = new ArrayList();
  /**
   * Must stay the same length as rowEvents; addEvent grows both lists together, and adding to one
   * alone would pair a row's event with another row's update.
   */
  ArrayList rowUpdates = new ArrayList();

  /** A column of the trace. */
  abstract class TraceCInfo extends AbstractColumnInfo {
    /**
     * Passes the enclosing Trace as the column's table, so a column built with this constructor
     * belongs to the Trace that creates it.
     */
    TraceCInfo(String name, Class type){
      super(new ColumnDescription(name,type),Trace.this);
    }
    TraceCInfo(ColumnDescription column, Table table){
      super(column,table);
    }
    /**
     * Gets the event and update of one row and returns that row's cell; the value should be of the
     * class given in the description.
     */
    abstract Object getValue(Event evt, Update u);
  }

  /** A column whose value is one of a set of values, given by its index. */
  abstract class EnumTraceCInfo extends TraceCInfo {
    Object[] values;
    EnumTraceCInfo(ColumnDescription column, Table table, Object[] values){
      super(column,table);
      this.values=values;
    }
    /**
     * The result indexes values, so it must lie in 0..values.length-1 or getValue throws
     * ArrayIndexOutOfBoundsException.
     */
    public abstract int getIndex(Event evt, Update u);
    public Object[] getEnumValues(){return values;}
    Object getValue(Event evt, Update u){
      // For the update column, an update of type 0 gives updateTypes[0], "notset".
      return getEnumValues()[getIndex(evt,u)];
    }
  }

  /**
   * The position of each entry is its column index, so reordering them changes getColumnName,
   * getColumnClass and getValueAt for every later column.
   */
  TraceCInfo columns[] = {
    new TraceCInfo("n",Integer.class){
      Object getValue(Event evt, Update u){return Integer.valueOf(evt.getN());}
    },
    new TraceCInfo("time",Integer.class){
      Object getValue(Event evt, Update u){return Integer.valueOf(evt.getTime());}
    },
    new TraceCInfo("depth",Integer.class){
      Object getValue(Event evt, Update u){return Integer.valueOf(evt.getDepth());}
    },
    new TraceCInfo("path",String.class){
      Object getValue(Event evt, Update u){return evt.getPath();}
    },
    new EnumTraceCInfo(new ColumnDescription("event",String.class),this,Event.eventNames){
      public int getIndex(Event evt, Update u){return evt.getType();}
    },
    new ConstraintCInfo(this,this,new ColumnDescription("constraint",Object.class),this,null),
    new VariableCInfo(this,this,new ColumnDescription("variable",Object.class),this,null),
    new EnumTraceCInfo(new ColumnDescription("update",String.class),this,Update.updateTypes){
      public int getIndex(Event evt, Update u){return u.getType();}
    },
    new TraceCInfo("domain",String.class){
      // Interning makes equal domain strings in many rows share one String instance.
      Object getValue(Event evt, Update u){return u.getDomain().toString().intern();}
    },
    new TraceCInfo("size",Integer.class){
      Object getValue(Event evt, Update u){return Integer.valueOf(u.getDomain().cardinal());}
    },
    new TraceCInfo("reduction",Double.class){
      Object getValue(Event evt, Update u){return Double.valueOf(u.getDomain().reduction());}
    },
    new TraceCInfo("context",String.class){
      Object getValue(Event evt, Update u){return evt.getContext();}
    },
    new TraceCInfo("activities",String.class){
      Object getValue(Event evt, Update u){return evt.getActivities();}
    }
  };

  public Execution getExecution(){return program;}
  /** Adds an event and a row for each of its updates. */
  public void addEvent(Event e){
    events.add(e);
    // An event with zero updates is kept in events but adds no row.
    for (int i=0;i<e.getUpdateCount();i++) {
      rowEvents.add(e);
      rowUpdates.add(e.getUpdate(i));
    }
  }
  public int getEventCount(){return events.size();}
  public int getRowCount(){return rowEvents.size();}
  public int getColumnCount(){return columns.length;}
  public String getColumnName(int j){
    return columns[j].getDescription().getName();
  }
  public Class getColumnClass(int j){
    return columns[j].getDescription().getType();
  }
  public Object getValueAt(int i, int j){
    // Row i takes the event and update stored at the same index; a bad i or j throws from the list
    // or the array.
    return columns[j].getValue((Event)rowEvents.get(i),(Update)rowUpdates.get(i));
  }
}
