package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.Tools;

public class CommonTools {
  public static long[] resize(long[] numarr,int newsize)
  {
    long[] r;
    // Returns the same array, not a copy, when the size is unchanged.
    if (newsize == numarr.length) 
    {
      return numarr;
    } 
    r = new long[newsize];
    // When growing, new entries are zero; when shrinking, the tail is dropped.
    if (newsize > numarr.length) 
    {
      Tools.arraycopy(numarr,0,r,0,numarr.length);
    } 
    else 
    {
      Tools.arraycopy(numarr,0,r,0,newsize);
    }
    return r;
  }
/**
* Resize integer array.
*
* @param numarr Target array.
* @param newsize New size.
* @return New array.
*/
  public static int[] resize(int[] numarr,int newsize)
  {
    int[] r;
    if (newsize == numarr.length) 
    {
      return numarr;
    } 
    r = new int[newsize];
    if (newsize > numarr.length) 
    {
      Tools.arraycopy(numarr,0,r,0,numarr.length);
    } 
    else 
    {
      Tools.arraycopy(numarr,0,r,0,newsize);
    }
    return r;
  }
/**
* Resize double array.
*
* @param numarr Target array.
* @param newsize New size.
* @return New array.
*/
  public static double[] resize(double[] numarr,int newsize)
  {
    double[] r;
    if (newsize == numarr.length) 
    {
      return numarr;
    } 
    r = new double[newsize];
    if (newsize > numarr.length) 
    {
      Tools.arraycopy(numarr,0,r,0,numarr.length);
    } 
    else 
    {
      Tools.arraycopy(numarr,0,r,0,newsize);
    }
    return r;
  }
/**
* Search for `k` in `inst` and return the offset (-1 if the search failed).
*/
  public static int binarySearch(int[] inst,int k)
  {
    int beg = 0;
    int end = inst.length;

    // Assumes inst is not empty; an empty array throws at index 0.
    if (inst[beg] == k)       return beg;
    if (inst[end-1] == k)     return end-1;
    else while (beg < end)
    {
      // inst is ascending: a larger k moves beg up past mid, a smaller one moves end down to mid.
      int mid = (beg+end)/2;
      if      (k > inst[mid]) beg = mid+1;
      else if (k < inst[mid]) end = mid;
      else                   return mid;
    }
    return -1;
  }
  public static int binarySearch(long[] inst,long k) {
    int off = CommonTools.binarySearchL(inst,k);
    // binarySearchL returns inst.length on a miss, and the bounds check stops an out-of-range
    // read.
    return off < inst.length && inst[off] == k ? off : -1;
  }
/**
* Search for the first item larger than `k`in `inst` and return the offset. If all items of `inst` are smaller or equal to `k`
* the length of the list is returned.
*/
  public static int binarySearchR(long[] inst,long k)
  {
    int beg = 0;
    int end = inst.length;

    // Like binarySearchL this needs a nonempty ascending array.
    if (inst[beg] > k)        return beg;
    else while (beg < end-1)
    {
      int mid = (beg+end)/2;
      if      (k >= inst[mid]) beg = mid;
      else    end = mid;
    }
    return end;
  }
  // finds smallest i such that k <= inst[i].
  // i == inst.length if no such index exists.
  public static int binarySearchL(long[] inst,long k)
  {
    int beg = 0;
    int end = inst.length;

    // Invariant in the loop: inst[beg] < k, so the answer lies in (beg, end].
    if (k <= inst[beg])       return beg;
    else while (beg < end-1)
    {
      int mid = (beg+end)/2;
      if      (inst[mid] < k) beg = mid;
      else                    end = mid;
    }
    return end;
  }
/**
* Increase an integer tensor index.
*/
  public static void ndIncr(int[] idx,int[] beg,int[] end)
  {
    // Increments the last axis and carries into earlier axes like an odometer; e.g. idx {0,2}, beg
    // {0,0}, end {2,3} gives {1,0}.
    int p = idx.length-1;
    idx[p]++;
    // Axis 0 never wraps, so past the last index idx[0] ends up equal to end[0].
    while (p > 0 && idx[p] >= end[p]) {
      idx[p] = beg[p];
      idx[p-1]++;
      --p;
    }
  }
  // data given as array of (i,j,f) triplets
  /**
 * Transpose triplet sparse matrix.
 *
 * @param subi Row subscript list
 * @param subj Column subscript list
 * @param subf Value list
 * @param subj_t Column subscript list of target.
 * @param subi_t Row subscript list of target.
 * @param subf_t Value list of target.
 * @param nnz  Length of value list.
 * @param rmax Number of rows.
 * @param cmax Number of Columns.
 */
  public static void transposeTriplets(int[] subi,int[] subj,double[] subf,
      long[][] subj_t,long[][] subi_t,double[][] subf_t,
      long nnz,int rmax,int cmax) {
    // Counts are stored two slots ahead so that one prefix pass over index i+1 gives start offsets
    // at index i+1 while slot i keeps the start offsets of the preceding bucket.
    long[] substart = new long[rmax+2];
    long[] cofstart = new long[cmax+2];

    for (long k = 0; k < nnz ; ++k) {
      cofstart[subj[(int)k]+2]++;
      substart[subi[(int)k]+2]++;
    }

    for (int i = 1; i < rmax && i < Integer.MAX_VALUE ; ++i)
      substart[i+1] += substart[i];

    for (int j = 1; j < cmax && j < Integer.MAX_VALUE ; ++j)
      cofstart[j+1] += cofstart[j];

    long[] _subi = new long[(int)nnz];
    long[] _subj = new long[(int)nnz];
    double[] _subf = new double[(int)nnz];

    // Rows are visited in order, so entries within each column come out sorted by row.
    for (int i = 0, i1 = rmax; i < i1 ; ++i)
      for (long k = substart[i] ; k < substart[i+1] ; ++k)
      {
        int   j   = subj[(int)k];
        long  off = cofstart[j];
        _subi[(int)off] = i;
        _subj[(int)off] = j;
        _subf[(int)off] = subf[(int)k];
        // Advances the fill position of column j; once done, cofstart[j] is where column j+1
        // began.
        cofstart[j] = off+1;
      }
    subj_t[0] = _subj;
    subi_t[0] = _subi;
    subf_t[0] = _subf;
  }
  // works like above
  /**
 * Transpose triplet sparse matrix.
 *
 * @param subi Row subscript list
 * @param subj Column subscript list
 * @param cof Value list
 * @param subj_t Column subscript list of target.
 * @param subi_t Row subscript list of target.
 * @param cof_t Value list of target.
 * @param nnz  Length of value list.
 * @param rmax Number of rows.
 * @param cmax Number of Columns.
 */
  public static void transposeTriplets(int[] subi,int[] subj,double[] cof,
      int[][] subj_t,int[][] subi_t,double[][] cof_t,
      long nnz,int rmax,int cmax) {
    long[]    substart = new long[rmax+2];
    long[]    cofstart = new long[cmax+2];

    for (long k = 0; k < nnz ; ++k) {
      cofstart[subj[(int)k]+2] ++;
      substart[subi[(int)k]+2] ++;
    }

    for (int i = 1; i < rmax && i < Integer.MAX_VALUE ; ++i)
      substart[i+1] += substart[i];

    for (int j = 1; j < cmax && j < Integer.MAX_VALUE ; ++j)
      cofstart[j+1] += cofstart[j];

    int     i,j;
    int[]    _subi = new int[(int)nnz];
    int[]    _subj = new int[(int)nnz];
    double[] _f = new double[(int)nnz];
    long  off;

    for (i = 0; i < rmax && i < Integer.MAX_VALUE ; ++i) {
      long sk0 = substart[i],sk1 = substart[i+1];
      for (long k = sk0; k < sk1; ++k) {
        j   = subj[(int)k];
        off = cofstart[j];
        _subi[(int)off] = i;
        _subj[(int)off] = j;
        _f[(int)off] = cof[(int)k];
        ++(cofstart[j]);
      }
    }

    subj_t[0]   = _subj;
    subi_t[0] = _subi;
    cof_t[0]    = _f;
  }
  // sorts triplets first by column then by row, summing up entries
  // with equal (i,j). Result is a canonical form with no duplicates.
  /**
 * Sort triplet representation of a sparse matrix.
 *
 * @param rowsp Row subscript list
 * @param colsp Column subscript list
 * @param cofs Value list
 * @param rowsp2 Row subscript list (result)
 * @param colsp2 Column subscript list (result)
 * @param cofs2 Value list (result)
 * @param nsparse Length of value list.
 * @param m0 Number of rows.
 * @param n0 Number of Columns.
 */
  public static void tripletSort(
      int[] rowsp,int[] colsp,double[] cofs,
      int[][] rowsp2,int[][] colsp2,double[][] cofs2,
      long nsparse,int m0,int n0
      )
  {
    int[] perm_data = new int[(int)nsparse];
    long[] colptr = new long[n0+2];

    for (long i = 0 ; i < nsparse ; i++)
      ++colptr[(colsp[(int)i]) + 2];
    for (int j=1;j<n0;++j)
      colptr[j+1]+=colptr[j];
    for (long i = 0 ; i < nsparse ; i++)
    { //i indexes input data.
      int col = colsp[(int)i];
      // Bucket sort by column; colptr[col+1] serves as the running fill position of that column.
      perm_data[(int)colptr[col + 1]] = (int)i;
      ++colptr[col + 1];
    }
    
    long[] rowptr = new long[m0 + 2];
    int[] trans_perm_data = new int[(int)nsparse];

    //Count elements from input.
    //Add an offset of 2 for easy array compression.
    for (int i = 0; i < nsparse && i < Integer.MAX_VALUE ; ++i)
      rowptr[rowsp[i] + 2]++;

    //Compress rowptr from histogram to array of offsets.
    for (int j = 1; j < m0 && j < Integer.MAX_VALUE ; ++j)
      rowptr[j + 1] += rowptr[j];

    //Read (sorted) data column by column.
    for (int col = 0; col < n0 && col < Integer.MAX_VALUE ; col++)
      for (long i = colptr[col] ; i < colptr[col+1] ; ++i)
      { //(sorted) index in input
        int row = rowsp[perm_data[(int)i]];
        // A stable second pass by row over the column-sorted order gives the result sorted by row,
        // then by column.
        trans_perm_data[(int)rowptr[row + 1]] = perm_data[(int)i];
        ++rowptr[row + 1];
      }
    //Count unique entries
    int ntriplet  = 1;
    // nsparse must be at least 1; an empty input throws here.
    int prev_subi = rowsp[trans_perm_data[0]];
    int prev_subj = colsp[trans_perm_data[0]];

    for (int k = 1; k < nsparse && k < Integer.MAX_VALUE ; ++k)
    {
      int idx = trans_perm_data[k];
      if (prev_subi != rowsp[idx] || prev_subj != colsp[idx]) 
      {
        ++ntriplet;
        prev_subi = rowsp[idx];
        prev_subj = colsp[idx];
      }
    }

    int[] result_subi = new int[ntriplet];
    int[] result_subj = new int[ntriplet];
    double[] result_cof = new double[ntriplet];
    //result data
    int il = trans_perm_data[0];

    result_subi[0] = rowsp[il];
    result_subj[0] = colsp[il];
    result_cof[0]  = cofs[il];

    int k = 1;

    //input (sorted) k=1 : nsparse
    for (int k1 = 1; k1 < nsparse && k1 < Integer.MAX_VALUE ; ++k1)
    {
      int i1 = trans_perm_data[k1];
      //if same (i,j) as last one, append with accumulation
      if (result_subi[k-1] == rowsp[i1] && result_subj[k-1] == colsp[i1])
      {
        //multiple entries accumulate with addition.
        result_cof[k - 1] += cofs[i1];
      } 
      else 
      {
        //else just append a new record.
        result_subi[k] = rowsp[i1];
        result_subj[k] = colsp[i1];
        result_cof[k] = cofs[i1];
        ++k;
      }
    }

    rowsp2[0] = result_subi;
    colsp2[0] = result_subj;
    cofs2[0] = result_cof;
  }
  /**
 * Sort an integer array argwise.
 *
 * @param idx Integer array to be sorted.
 * @param key Key values the entries of idx are ordered by.
 */
  public static void argMSort(int[] idx,int[] key)
  {
    int[] intmp = new int[idx.length];

    // 1 when the latest pass wrote its result into intmp
    int sortbuf_src = 0;

    // Bottom-up merge sort with run width l doubling each pass, ping-ponging between idx and
    // intmp.
    for (int l = 1; l < idx.length ; l *= 2)
    {
      sortbuf_src = sortbuf_src == 0 ? 1 : 0;

      for (int k = 0; k < idx.length; k += l*2)
      {
        if (sortbuf_src != 0)
        {
          argMSort_merge(idx,intmp,key,k,k+l,k+2*l);
        }
        else
        {
          argMSort_merge(intmp,idx,key,k,k+l,k+2*l);
        }
      }
    }

    // After an odd number of passes the sorted data sits in intmp and is copied back.
    if (sortbuf_src != 0)      Tools.arraycopy(intmp,0,idx,0,idx.length);
  }
/**
 * Merge the sorted runs src[beg..m) and src[m..end) into dst, ordered by key.
 *
 * @param src Source array.
 * @param dst Target array.
 * @param key Key values the entries are ordered by.
 */
  private static void argMSort_merge(int[] src,int[] dst,int[] key,int beg,int m,int end)
  {
    // Clips the final runs to the array length when it is not a power-of-two multiple of the
    // width.
    end = end > src.length ? src.length : end;

    m = m > end ? end : m;

    // With only one run left it is copied unchanged so the target buffer stays complete.
    if (m == end) 
    {
      Tools.arraycopy(src,beg,dst,beg,m-beg);
      return;
    }

    int l = beg;
    int r = m;
    int s = beg;
    while (l < m && r < end)
    {
      // Ties take the right run first, so equal keys may lose their input order.
      if (key[src[l]] < key[src[r]])
      {
        dst[s] = src[l];
        ++l;
      } 
      else 
      {
        dst[s] = src[r];
        ++r;
      }
      ++s;
    }
    while (l < m) dst[s++] = src[l++];
    while (r < end) dst[s++] = src[r++];
  }
/**
 * Sort an index array argwise.
 *
 * @param subi Index list to be sorted.
 */
  public static void argQsort(long[] val,long[] subi,long[] subf,long fromIndex,long toIndex)
  {
    // With subf null only subi is permuted; otherwise subf is reordered the same way.
    if (subf==null)
      Tools.argsort(val,subi,fromIndex,toIndex);
    else
      Tools.argsort(val,subi,subf,fromIndex,toIndex);
  }

  public static void argQsort(long[] val,int[] subi,int[] subf,long fromIndex,long toIndex)
  {
    if (subf==null)
      Tools.argsort(val,subi,fromIndex,toIndex);
    else
      Tools.argsort(val,subi,subf,fromIndex,toIndex);
  }
}
