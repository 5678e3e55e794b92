/*
 * Builds text in one StringBuilder through chainable append methods, each changing that shared
 * builder and returning the same instance, so calls can be strung together as in a(1).a("x").lf().
 * Arrays are written as comma-separated lists in square brackets. consolePrint sends the text to
 * standard output and then resets it for the next line. Inside this package the class name hides
 * java.lang.StringBuffer, so plain uses of StringBuffer here mean this class.
 */
package com.privelix.privelix.fusion.Utils;

/**
 * Wraps a StringBuilder, not synchronized, with short chainable appenders that each return this.
 */
public class StringBuffer
{
    /**
     * The only state; every append, clear and print works on this one builder, so text piles up
     * until clear or consolePrint runs.
     */
    private StringBuilder sb = new StringBuilder();

    public StringBuffer() 
    {
    }

    /**
     * Keeps the allocated capacity and drops only the content.
     */
    public StringBuffer clear()
    {
        sb.setLength(0);
        return this;
    }

    public StringBuffer a(int v)
    {
        sb.append(v);
        return this;
    }

    public StringBuffer a(long v)
    {
        sb.append(v);
        return this;
    }

    public StringBuffer a(double v)
    {
        sb.append(v);
        return this;
    }

    public StringBuffer a(String v)
    {
        // A null String is appended as the four letters null, unlike a null array, which prints as
        // <null>.
        sb.append(v);
        return this;
    }

    public StringBuffer a(boolean v)
    {
        sb.append(v);
        return this;
    }

    /**
     * A null array prints as <null>; an empty one prints as [].
     */
    public StringBuffer a(String [] a) 
    {
        // Null elements inside the array print as null, so {"x", null} gives [x,null].
        if (a==null) sb.append("<null>");
        else  {
            if (a.length > 0) {
                sb.append('[');
                // Writing the first element before the loop puts commas only between elements:
                // {1,2,3} gives [, 1, then ,2 and ,3, then ], making [1,2,3].
                sb.append(a[0]);
                for (int i = 1; i < a.length; ++i) {
                    sb.append(',');
                    sb.append(a[i]);
                }
                sb.append(']');
            } else {
                sb.append("[]");
            }
        }
        return this;
    }

    public StringBuffer a(int [] a) 
    {
        if (a==null) sb.append("<null>");
        else  {
            if (a.length > 0) {
                sb.append('[');
                sb.append(a[0]);
                for (int i = 1; i < a.length; ++i) {
                    sb.append(',');
                    sb.append(a[i]);
                }
                sb.append(']');
            } else {
                sb.append("[]");
            }
        }
        return this;
    }

    public StringBuffer a(long [] a) 
    {
        if (a==null) sb.append("<null>");
        else  {
            if (a.length > 0) {
                sb.append('[');
                sb.append(a[0]);
                for (int i = 1; i < a.length; ++i) {
                    sb.append(',');
                    sb.append(a[i]);
                }
                sb.append(']');
            } else {
                sb.append("[]");
            }
        }
        return this;
    }

    /**
     * Each element uses Java's own double formatting, e.g. 1.0 prints as 1.0, not 1.
     */
    public StringBuffer a(double [] a) {
        if (a==null) sb.append("<null>");
        else  {
            if (a.length > 0) {
                sb.append('[');
                sb.append(a[0]);
                for (int i = 1; i < a.length; ++i) {
                    sb.append(',');
                    sb.append(a[i]);
                }
                sb.append(']');
            } else {
                sb.append("[]");
            }
        }
        return this;
    }
    /**
     * Always writes a bare newline, whatever the platform's line separator.
     */
    public StringBuffer lf() 
    {
        sb.append("\n");
        return this;
    }

    /**
     * These named forms only forward to the matching a overload, picked by the parameter's
     * declared type.
     */
    public StringBuffer appendString(String v) { return a(v); }
    public StringBuffer appendInt(int v) { return a(v); }
    public StringBuffer appendLong(long v) { return a(v); }
    public StringBuffer appendDouble(double v) { return a(v); }
    public StringBuffer appendBoolean(boolean v) { return a(v); }
    public StringBuffer appendIntArray(int[] v) { return a(v); }
    public StringBuffer appendLongArray(long[] v) { return a(v); }
    public StringBuffer appendDoubleArray(double[] v) { return a(v); }

    /**
     * Returns a copy of the current text and leaves the builder as it was.
     */
    public String toString() { return sb.toString(); }

    /**
     * Prints the text, then empties it so the same buffer can build the next line.
     */
    public StringBuffer consolePrint()
    {
        // println ends the line with the platform's line separator, unlike lf.
        System.out.println(sb.toString());
        clear();
        return this;
    }
}
