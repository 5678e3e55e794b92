package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.Tools;

/**
 * Allocator of blocks of element indexes (variables, cone elements, cones). Each block owns a
 * list of element indexes below capacity(); block ids lie below block_capacity(). Freed
 * elements and block ids are reused before the capacities grow, and fresh ones are handed out
 * lowest first, so the first element ever allocated is 0.
 */
class LinkedBlocks
{
  /** Element indexes of each block; null for a free block id. */
  private int[][] blocks;
  /** Free element indexes, the next one to hand out on top; as long as capacity(). */
  private int[] free_elm;
  private int   num_free_elm;
  /** Free block ids, the next one to hand out on top; as long as block_capacity(). */
  private int[] free_blk;
  private int   num_free_blk;
  /** Number of element indexes made so far. */
  private int   elm_cap;

  public LinkedBlocks()
  {
    blocks = new int[128][];
    free_blk = new int[128];
    for (int i = 0; i < 128; ++i) free_blk[i] = 127-i;
    num_free_blk = 128;
    free_elm = new int[128];
    for (int i = 0; i < 128; ++i) free_elm[i] = 127-i;
    num_free_elm = 128;
    elm_cap = 128;
  }

  public LinkedBlocks(LinkedBlocks o)
  {
    blocks = new int[o.blocks.length][];
    for (int i = 0; i < blocks.length; ++i)
      blocks[i] = o.blocks[i] != null ? Tools.arraycopy(o.blocks[i]) : null;
    free_elm = Tools.arraycopy(o.free_elm);
    num_free_elm = o.num_free_elm;
    free_blk = Tools.arraycopy(o.free_blk);
    num_free_blk = o.num_free_blk;
    elm_cap = o.elm_cap;
  }

  /** Number of element indexes; every element index is below it. */
  public int capacity()       { return elm_cap; }
  /** Number of block ids; every block id is below it. */
  public int block_capacity() { return blocks.length; }

  /** Allocates a block of n elements and returns its id. */
  public int alloc(int n)
  {
    if (num_free_elm < n)
    {
      // The new indexes go under the free ones already there, highest first, so the old free
      // ones are used first and the new ones come out in increasing order.
      int grow = Math.max(elm_cap, n-num_free_elm);
      int[] nfree = new int[elm_cap+grow];
      for (int i = 0; i < grow; ++i) nfree[i] = elm_cap+grow-1-i;
      Tools.arraycopy(free_elm, 0, nfree, grow, num_free_elm);
      free_elm = nfree;
      num_free_elm += grow;
      elm_cap += grow;
    }
    if (num_free_blk == 0)
    {
      int cap = blocks.length;
      int[][] nblocks = new int[cap*2][];
      Tools.arraycopy(blocks, 0, nblocks, 0, cap);
      blocks = nblocks;
      free_blk = new int[cap*2];
      for (int i = 0; i < cap; ++i) free_blk[i] = 2*cap-1-i;
      num_free_blk = cap;
    }
    int id = free_blk[--num_free_blk];
    int[] elms = new int[n];
    for (int i = 0; i < n; ++i) elms[i] = free_elm[--num_free_elm];
    blocks[id] = elms;
    return id;
  }

  /** Frees a block; its elements and its id become free for reuse. */
  public void free(int id)
  {
    int[] elms = blocks[id];
    blocks[id] = null;
    for (int i = elms.length-1; i >= 0; --i) free_elm[num_free_elm++] = elms[i];
    free_blk[num_free_blk++] = id;
  }

  /** Number of elements in a block, or -1 if the id is not an allocated block. */
  public int blocksize(int id)
  {
    return (id >= 0 && id < blocks.length && blocks[id] != null) ? blocks[id].length : -1;
  }

  /** Copies the element indexes of a block into target from offset on. */
  public void get(int id, int[] target, int offset)
  {
    Tools.arraycopy(blocks[id], 0, target, offset, blocks[id].length);
  }

  /** Largest element index in a block, -1 for an empty block. */
  public int maxidx(int id)
  {
    int r = -1;
    for (int e : blocks[id]) if (e > r) r = e;
    return r;
  }
}
