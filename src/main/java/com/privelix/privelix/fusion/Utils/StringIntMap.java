/*
 * Maps string keys to int values over a Hashtable, returns -1 for absent keys, and clone yields an
 * independent copy.
 */
package com.privelix.privelix.fusion.Utils;

import java.util.Hashtable;

public class StringIntMap
{
    private Hashtable<String,Integer> table;
    
    private StringIntMap(Hashtable<String,Integer> t)
    {
        this.table = t;
    }
    
    public StringIntMap()
    {
        this.table = new Hashtable<String,Integer>();
    }
    
    public boolean hasItem(String k)
    {
        // Hashtable rejects a null key, so this, getItem and setItem throw NullPointerException
        // for null.
        return table.get(k) != null;
    }
    
    public int getItem(String k)
    {
        Integer r = table.get(k);
        if (r == null) return -1;
        else return r;
    }
    
    public void setItem(String k, int v)
    {
        table.put(k,v);
    }
    
    public int[] values()
    {
        int i = 0;
        int [] vs = new int[size()];
        for (Integer v : table.values())
            vs[i++] = v;
        return vs;
    }
    
    public String[] keys()
    {
        int i = 0;
        // The array is sized before the loop, so the table must not change while keys are copied.
        String [] ks = new String[size()]; 
        for (String k : table.keySet())
            ks[i++] = k;
        return ks;
    }
    
    public int size()
    {
        return this.table.size();
    }
    
    public StringIntMap clone()
    {
        // Copying the entries means later setItem calls on either map leave the other unchanged.
        return new StringIntMap(new Hashtable<String,Integer>(this.table));
    }
}
