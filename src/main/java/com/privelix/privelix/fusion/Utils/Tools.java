package com.privelix.privelix.fusion.Utils;

import com.privelix.privelix.fusion.ValueConversionError;

/**
 * Static helpers of the fusion layer: array copies, number conversions of parameter text and
 * index sorting.
 */
public class Tools
{
  public static int[]    arraycopy(int[] a)    { return a.clone(); }
  public static long[]   arraycopy(long[] a)   { return a.clone(); }
  public static double[] arraycopy(double[] a) { return a.clone(); }

  /** Copies n entries of one array into another of the same element type. */
  public static void arraycopy(Object src, long srcpos, Object dst, long dstpos, long n)
  {
    System.arraycopy(src, (int)srcpos, dst, (int)dstpos, (int)n);
  }

  public static double sqrt(double v) { return Math.sqrt(v); }

  /** Parses a decimal integer; other text gives ValueConversionError. */
  public static int toInt(String v)
  {
    try { return Integer.parseInt(v); }
    catch (NumberFormatException e) { throw new ValueConversionError("Cannot convert '"+v+"' to int"); }
  }

  /** Parses a double (NaN and Infinity included); other text gives ValueConversionError. */
  public static double toDouble(String v)
  {
    try { return Double.parseDouble(v); }
    catch (NumberFormatException e) { throw new ValueConversionError("Cannot convert '"+v+"' to double"); }
  }

  /**
   * Sorts the index list idx[from..to) so that key[idx[k]] ascends; equal keys keep their
   * order. The second form breaks ties by key2[idx[k]].
   */
  public static void argsort(long[] idx, long[] key, long from, long to)                { argsort(idx, key, null, from, to); }
  public static void argsort(long[] idx, long[] key, long[] key2, long from, long to)
  {
    java.util.Comparator<Long> c = (a, b) -> key[(int)(long)a] != key[(int)(long)b] ? Long.compare(key[(int)(long)a], key[(int)(long)b])
                                           : key2 == null ? 0 : Long.compare(key2[(int)(long)a], key2[(int)(long)b]);
    sort(idx, c, from, to);
  }
  public static void argsort(long[] idx, int[] key, long from, long to)                 { argsort(idx, key, null, from, to); }
  public static void argsort(long[] idx, int[] key, int[] key2, long from, long to)
  {
    java.util.Comparator<Long> c = (a, b) -> key[(int)(long)a] != key[(int)(long)b] ? Integer.compare(key[(int)(long)a], key[(int)(long)b])
                                           : key2 == null ? 0 : Integer.compare(key2[(int)(long)a], key2[(int)(long)b]);
    sort(idx, c, from, to);
  }

  private static void sort(long[] idx, java.util.Comparator<Long> c, long from, long to)
  {
    Long[] t = new Long[(int)(to-from)];
    for (int i = 0; i < t.length; ++i) t[i] = idx[(int)from+i];
    java.util.Arrays.sort(t, c);
    for (int i = 0; i < t.length; ++i) idx[(int)from+i] = t[i];
  }
}
