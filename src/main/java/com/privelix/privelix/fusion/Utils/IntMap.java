/*
 * Maps long keys to int values over a Hashtable, returns -1 for absent keys, and exports the keys
 * or values as primitive arrays.
 */
package com.privelix.privelix.fusion.Utils;

import java.util.Hashtable;

public class IntMap
{
    private Hashtable<Long,Integer> table;
    
    /**
     * Only clone calls this, passing a fresh copy so the two maps never share a table.
     */
    private IntMap(Hashtable<Long,Integer> t)
    {
        this.table = t;
    }
    
    public IntMap()
    {
        this.table = new Hashtable<Long,Integer>();
    }
    
    public boolean hasItem(long k)
    {
        return table.get(k) != null;
    }
    
    public int getItem(long k)
    {
        Integer r = table.get(k);
        // A missing key yields -1, so a stored -1 looks the same; use hasItem to tell them apart.
        if (r == null) return -1;
        else return r;
    }
    
    public void setItem(long k, int v)
    {
        table.put(k,v);
    }
    
    public int[] values()
    {
        int i = 0;
        // Array order follows Hashtable iteration, not insertion order.
        int [] vs = new int[size()];
        for (Integer v : table.values())
            vs[i++] = v;
        return vs;
    }
    
    public long[] keys()
    {
        int i = 0;
        long [] ks = new long[size()]; 
        for (Long k : table.keySet())
            ks[i++] = k;
        return ks;
    }
    
    public int size()
    {
        return this.table.size();
    }
    
    public IntMap clone()
    {
        return new IntMap(new Hashtable<Long,Integer>(this.table));
    }
}
